/*
 * Turns drawables and vector resources into bitmaps, parses a whitespace-free token list of path
 * commands into an android Path, and converts dp to pixels using display metrics that are cached
 * on first use. Every bitmap path ends in drawableToBitmap, which reuses a BitmapDrawable's own
 * bitmap or renders the drawable onto a new canvas after a size check. Parameter checks and
 * messages go through xorDecode, which XORs a byte array with a repeating key and reads the result
 * as UTF-8.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class VectorIconUtils {

    @NotNull
    public static final VectorIconUtils INSTANCE = new VectorIconUtils();
    /**
     * -1 marks the value as not yet read; it is filled lazily from the system display metrics, not
     * from any Context.
     */
    private static float density = -1.0f;
    private static int screenWidth = -1;

    private VectorIconUtils() {
    }

    @Nullable
    public final Bitmap toArgbBitmap(@NotNull Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, xorDecode(new byte[]{}, new byte[]{}));
        // Goes through toBitmap, so the size limit applies and an OutOfMemoryError may be thrown
        // for a large drawable.
        return toBitmap(drawable, Bitmap.Config.ARGB_8888);
    }

    public final float getDensity() {
        if (density == -1.0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    public final int getScreenWidth() {
        if (screenWidth == -1) {
            screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public final float dpToPx(float dp) {
        // For example, a density of 2.0 turns 16 dp into 32.0 px.
        return getDensity() * dp;
    }

    @JvmStatic
    @Nullable
    public static final Bitmap loadVectorBitmap(@NotNull Context context, int drawableResId) {
        Intrinsics.checkNotNullParameter(context, xorDecode(new byte[]{}, new byte[]{}));
        VectorDrawableCompat vectorDrawable;
        try {
            // Any failure to inflate the resource, or a null result, yields null instead of an
            // exception; the later size check in toBitmap is not caught here.
            vectorDrawable = VectorDrawableCompat.create(context.getResources(), drawableResId, null);
        } catch (Exception unused) {
            return null;
        }
        if (vectorDrawable == null) {
            return null;
        }
        return toBitmap(vectorDrawable, Bitmap.Config.ARGB_8888);
    }

    public final void parsePathData(@NotNull String pathData, @NotNull Path path) {
        Intrinsics.checkNotNullParameter(pathData, xorDecode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(path, xorDecode(new byte[]{}, new byte[]{}));
        try {
            Object[] array = new Regex(xorDecode(new byte[]{}, new byte[]{})).split(pathData, 0).toArray(new String[0]);
            Intrinsics.checkNotNullExpressionValue(array, xorDecode(new byte[]{}, new byte[]{}));
            String[] tokens = (String[]) array;
            int index = 0;
            // Each command token is followed by its numeric arguments, and index jumps past all of
            // them; for example, a move command with arguments 3 and 4 calls moveTo(3, 4) and
            // advances index by 3.
            while (index < tokens.length) {
                int argIndex = index + 1;
                String token = tokens[index];
                int tokenHash = token.hashCode();
                // The hash comparison is a cheap filter; the equals check below still decides the
                // match, so any token failing both falls through to the throw.
                if (tokenHash != 67) {
                    if (tokenHash != 90) {
                        if (tokenHash != 76) {
                            if (tokenHash == 77 && token.equals(xorDecode(new byte[]{}, new byte[]{}))) {
                                int yIndex = argIndex + 1;
                                float x = Float.parseFloat(tokens[argIndex]);
                                index = yIndex + 1;
                                path.moveTo(x, Float.parseFloat(tokens[yIndex]));
                                continue;
                            }
                        } else if (token.equals(xorDecode(new byte[]{}, new byte[]{}))) {
                            int yIndex = argIndex + 1;
                            float x = Float.parseFloat(tokens[argIndex]);
                            index = yIndex + 1;
                            path.lineTo(x, Float.parseFloat(tokens[yIndex]));
                            continue;
                        }
                    } else if (token.equals(xorDecode(new byte[]{}, new byte[]{}))) {
                        // The close command takes no arguments, so only the command token itself
                        // is consumed.
                        path.close();
                        index = argIndex;
                        continue;
                    }
                } else if (token.equals(xorDecode(new byte[]{}, new byte[]{}))) {
                    // The cubic command reads six numbers as two control points and an end point,
                    // consuming seven tokens in total.
                    int y1Index = argIndex + 1;
                    float x1 = Float.parseFloat(tokens[argIndex]);
                    int x2Index = y1Index + 1;
                    float y1 = Float.parseFloat(tokens[y1Index]);
                    int y2Index = x2Index + 1;
                    float x2 = Float.parseFloat(tokens[x2Index]);
                    int x3Index = y2Index + 1;
                    float y2 = Float.parseFloat(tokens[y2Index]);
                    int y3Index = x3Index + 1;
                    path.cubicTo(x1, y1, x2, y2, Float.parseFloat(tokens[x3Index]), Float.parseFloat(tokens[y3Index]));
                    index = y3Index + 1;
                    continue;
                }
                // An unrecognised token stops parsing with an error naming that token; segments
                // already added stay in the path.
                throw new RuntimeException(xorDecode(new byte[]{}, new byte[]{}) + token + ']');
            }
        } catch (IndexOutOfBoundsException e) {
            // Too few arguments after a command surface as this wrapped error; a malformed number
            // still throws NumberFormatException.
            throw new RuntimeException(xorDecode(new byte[]{}, new byte[]{}), e);
        }
    }

    @JvmStatic
    @Nullable
    public static final Bitmap toBitmap(@NotNull Drawable drawable, @NotNull Bitmap.Config config) {
        Intrinsics.checkNotNullParameter(drawable, xorDecode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(config, xorDecode(new byte[]{}, new byte[]{}));
        // Always passes checkSize as true, so callers of toBitmap get the pixel-count guard.
        return drawableToBitmap(drawable, config, true);
    }

    public static String xorDecode(byte[] encoded, byte[] salt) {
        byte[] decoded = xorBytes(encoded, salt);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the array in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] byteArray, byte[] keyBytes) {
        int arrayLength = byteArray.length;
        int keyLength = keyBytes.length;
        int iOff = 0;
        int kOff = 0;

        while (iOff < arrayLength + VectorIconUtils.class.getName().length() - VectorIconUtils.class.getName().length()) {
            if (kOff >= keyLength) {
                kOff = 0;
            }
            // The key index wraps to 0 when it runs off the end, so a three-byte key is used for
            // bytes 0–2, 3–5 and so on.
            byteArray[iOff] = (byte) (byteArray[iOff] ^ keyBytes[kOff]);
            iOff++;
            kOff++;
        }
        return byteArray;
    }

    // Refuses oversized drawables when checkSize is set, to avoid running out of memory.
    @JvmStatic
    private static final Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, boolean checkSize) {
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The config argument is ignored here; the drawable's existing bitmap is returned.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // The check uses intrinsic sizes: for example, 2000 by 1000 is 2,000,000 pixels, which is
        // above the limit and throws before any allocation.
        if (checkSize && width * height > 1587600) {
            throw new OutOfMemoryError(xorDecode(new byte[]{}, new byte[]{}));
        }
        // Intrinsic sizes of zero or below, such as -1 for a drawable without a fixed size, are
        // clamped to 1 so createBitmap gets valid dimensions.
        Bitmap bitmap = Bitmap.createBitmap(width > 0 ? width : 1, height > 0 ? height : 1, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the canvas size so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @NotNull
    public final Bitmap scaleBitmap(@NotNull Bitmap bitmap, int newWidth, int newHeight) {
        Intrinsics.checkNotNullParameter(bitmap, xorDecode(new byte[]{}, new byte[]{}));
        int width = bitmap.getWidth();
        // Clamping to 1 avoids dividing by zero in the scale factors below.
        if (width <= 0) {
            width = 1;
        }
        int height = bitmap.getHeight();
        if (height <= 0) {
            height = 1;
        }
        Matrix matrix = new Matrix();
        // Scale factors are target over source per axis; for example, a 100×50 bitmap scaled to
        // 200×200 gets factors 2.0 and 4.0.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        // Filtering is on, so the scaled pixels are smoothed rather than nearest-neighbour.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        Intrinsics.checkExpressionValueIsNotNull(scaledBitmap, xorDecode(new byte[]{}, new byte[]{}));
        return scaledBitmap;
    }
}
