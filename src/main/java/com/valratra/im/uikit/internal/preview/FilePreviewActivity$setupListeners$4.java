/*
 * Forwards protractor angle changes to the activity's angle label. The protractor calls invoke
 * with a boxed number, which is narrowed to a float and written as a whole number to the label
 * fetched through the activity's static accessor.
 */
package com.valratra.im.uikit.internal.preview;

import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilePreviewActivity$setupListeners$4 extends Lambda implements Function1 {

    public final FilePreviewActivity activity;

    public FilePreviewActivity$setupListeners$4(FilePreviewActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object angle) {
        setAngleText(((Number) angle).floatValue());
        return Unit.INSTANCE;
    }

    public final void setAngleText(float angle) {
        TextView text = FilePreviewActivity.getAngleText(activity);
        // The Kotlin throw helper never returns, so the assignment after it and setText on a null
        // label are never reached.
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            text = null;
        }
        // The int cast truncates toward zero, so 45.9 shows as "45" and -12.7 as "-12".
        text.setText(((int) angle) + "");
    }

    // XORs data in place with a repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int len = data.length, klen = key.length;
        for (int i = 0, j = 0; i < len; i++, j++) {
            if (j >= klen) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    public static String decryptString(byte[] encoded, byte[] keyBytes) {
        byte[] decrypted = xorBytes(encoded, keyBytes);
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
