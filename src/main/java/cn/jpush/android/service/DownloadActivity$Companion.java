/*
 * Holds XOR helpers and a launch helper: launch puts a DanceBean into an Intent extra and starts
 * DownloadActivity, which later reads that same extra back.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import com.torsatro.zudnyiorit.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DownloadActivity$Companion {
    private DownloadActivity$Companion() {
    }

    /**
     * DownloadActivity builds its single companion through this constructor, passing null; it only
     * delegates to the private constructor.
     */
    public DownloadActivity$Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * The input array is changed by xorBytes before the String is built, so callers must not reuse
     * it.
     */
    public static String xorDecode(byte[] bytes, byte[] key) {
        byte[] result = xorBytes(bytes, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    /* XORs the data in place with the key, repeating the key as needed. */
    public static byte[] xorBytes(byte[] bytes, byte[] key) {
        // The key index wraps independently of the data index: with 5 data bytes and a 2-byte key,
        // keys 0,1,0,1,0 are used. A non-empty array with an empty key throws
        // ArrayIndexOutOfBoundsException at key[0].
        int length = bytes.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            bytes[i] ^= key[k];
            i++;
            k++;
        }
        return bytes;
    }

    /**
     * The extra key written here must match the one getDanceBean reads in DownloadActivity, or
     * that read finds nothing and throws.
     */
    public final void launch(@NotNull Context context, @NotNull DanceBean bean) {
        Intrinsics.checkNotNullParameter(context, xorDecode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(bean, xorDecode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra(xorDecode(new byte[]{}, new byte[]{}), bean);
        context.startActivity(intent);
    }
}
