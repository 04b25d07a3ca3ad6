/*
 * Builds a FrameLayout and offers a static helper that turns bytes into text by XOR with a
 * repeating key, then UTF-8 decoding. The two shorter constructors pass through the mask
 * constructor, which puts null or 0 in place of flagged arguments. Each public constructor then
 * null-checks the context, naming it with a decodeString result.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.annotation.Keep;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DecodingFrameLayout extends FrameLayout {
    @Keep
    public DecodingFrameLayout(@NotNull Context context) {
// Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context,
            decodeString(new byte[]{},
                         new byte[]{}));
    }

    @Keep
    public DecodingFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
// Mask 4 sets only bit 4, so attrs is kept and defStyleAttr becomes 0.
this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context,
            decodeString(new byte[]{},
                         new byte[]{}));
    }

    @Keep
    public DecodingFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context,
            decodeString(new byte[]{}, new byte[]{}));
    }

    public DecodingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask, DefaultConstructorMarker defaultConstructorMarker) {
this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decodedBytes = xorBytes(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // Adding and then subtracting the class name length cancels out, so the loop covers
        // exactly dataLength bytes.
        for (int index = 0; index < dataLength + DecodingFrameLayout.class.getName().length() - DecodingFrameLayout.class.getName().length(); index++) {
            if (keyIndex >= keyLength) {keyIndex = 0;}
            // XOR writes back into the caller's array, and that same array is returned.
            data[index] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }
}
