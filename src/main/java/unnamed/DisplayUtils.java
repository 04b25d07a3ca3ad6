/*
 * Screen-size, density-conversion, notch-detection and view-layout helpers for Android. Resource
 * names, service names, class names and method names are built at call time by xorDecode, which
 * XORs a byte array with a repeating key and reads the result as UTF-8. getUsableHeightDp ties the
 * pieces together: it switches the activity to immersive mode, reads the real screen height,
 * subtracts a resource dimension when hasNotch reports a cutout, and converts the result to dp.
 * The notch check runs several independent probes, the public cutout API first and then reflective
 * and feature lookups, and stops at the first one that reports true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class DisplayUtils {

    /**
     * Passed as the int argument to the reflectively found method in hasReflectiveIntFlag.
     */
    public static final int FLAG_MASK = 0x20;
    public static final int SECONDARY_FLAG_MASK = 8;

    /**
     * The encoded array is overwritten in place by xorBytes before it is wrapped as UTF-8, so a
     * caller cannot reuse it expecting the original bytes. The key must be non-empty whenever the
     * data is non-empty, or the first XOR throws ArrayIndexOutOfBoundsException.
     */
    public static String xorDecode(byte[] encoded, byte[] key) {
        byte[] decoded = xorBytes(encoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the loop runs exactly data.length
        // times.
        for (int i = 0; i < (dataLength + DisplayUtils.class.getName().length() - DisplayUtils.class.getName().length()); i++) {
            // Wraps the key index so that a key shorter than the data repeats. With a 3-byte key,
            // data index 3 uses key[0] again.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    // Returns an empty string when neither pattern is found.
    public static String normalizeString(String value) {
        String result = "";
        // Null or empty input returns at once, before any pattern is decoded.
        if (TextUtils.isEmpty(value))
            return "";
        String firstReplacement = xorDecode(new byte[]{}, new byte[]{});
        String secondReplacement = xorDecode(new byte[]{}, new byte[]{});
        // Only the first pattern found is replaced. If it matches, the second pattern is never
        // checked, even when it is also present.
        if (value.contains(xorDecode(new byte[]{}, new byte[]{}))) {
            result = value.replace(xorDecode(new byte[]{}, new byte[]{}), firstReplacement);
        } else if (value.contains(xorDecode(new byte[]{}, new byte[]{}))) {
            result = value.replace(xorDecode(new byte[]{}, new byte[]{}), secondReplacement);
        }
        return result;
    }

    /**
     * Looks up a dimension resource by name, type and package and returns its pixel size as a
     * float. getIdentifier returns 0 when no such resource exists, so that case gives 0.
     */
    public static float getResourceDimension(Context context) {
        int resourceId = context.getApplicationContext().getResources().getIdentifier(xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));
        return resourceId > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(resourceId) : 0f;
    }

    public static int getRealScreenHeight(Context context) {
        // The decoded service name must resolve to a WindowManager, or the cast fails.
        WindowManager windowManager = (WindowManager) context.getSystemService(xorDecode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, unlike the resource metrics that
        // getScreenHeight reads.
        display.getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Returns the width in dp as a float with 0.5 added, so the fraction is kept: 1080 px at
     * density 2.75 gives 392.73 + 0.5 = 393.23. A non-positive density is treated as 1 to avoid
     * dividing by zero.
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        if (density <= 0f)
            density = 1f;
        return displayMetrics.widthPixels / density + 0.5f;
    }

    /**
     * Reads the application context's resource metrics, not the real display metrics that
     * getRealScreenSize uses.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * As a side effect this hides the system UI before it measures. The result is the real height,
     * minus the resource dimension when a notch is reported, converted by pxToDp. For example,
     * 2400 px minus 100 px at density 2.5 gives 920.5, which becomes 920 dp.
     */
    public static float getUsableHeightDp(Activity act) {
        hideSystemUi(act);
        int rawHeight = getRealScreenHeight(act);
        boolean hasnotch = hasNotch(act);
        int usablePx = rawHeight;
        if (hasnotch) {
            // The float dimension is subtracted and the result is truncated toward zero.
            usablePx = (int) (rawHeight - getResourceDimension(act));
        }
        return pxToDp(act, usablePx);
    }

    /**
     * Any Exception thrown while loading the decoded class name counts as unavailable.
     */
    public static boolean isClassAvailable() {
        try {
            Class.forName(xorDecode(new byte[]{}, new byte[]{}));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The || chain short-circuits, so no probe after the first true one runs.
     */
    public static boolean hasNotch(Activity act) {
        if (
                hasDisplayCutout(act) ||
                        queryIntValue(xorDecode(new byte[]{}, new byte[]{}), act) == 1 ||
                        hasReflectiveNoArgCheck(act) ||
                        hasNamedFeature(act) ||
                        hasReflectiveIntFlag(act)
        ){
            return true;
        }
        return false;
    }

    /**
     * getDisplayCutout needs API 28. Below that level, or when the decor view has no root insets
     * yet, the method returns false. The version check guards only the try block.
     */
    public static boolean hasDisplayCutout(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        try {
            WindowInsets windowInsets = act.getWindow().getDecorView().getRootWindowInsets();
            return (windowInsets != null ? windowInsets.getDisplayCutout() : null) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Loads a class through the context's class loader and invokes its int-taking method with
     * FLAG_MASK. Only a static method can succeed, because the Class object is passed as the
     * receiver. Any Throwable, including a null or non-boolean result, gives false.
     */
    public static boolean hasReflectiveIntFlag(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class featureClass = cl.loadClass(xorDecode(new byte[]{}, new byte[]{}));
            Method featureMethod = featureClass.getMethod(xorDecode(new byte[]{}, new byte[]{}), Integer.TYPE);
            int flag = FLAG_MASK;
            return (boolean) featureMethod.invoke(featureClass, flag);
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * The no-argument counterpart of hasReflectiveIntFlag, with the same static-only invocation
     * and catch-all false result.
     */
    public static boolean hasReflectiveNoArgCheck(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class featureClass = cl.loadClass(xorDecode(new byte[]{}, new byte[]{}));
            Method method = featureClass.getMethod(xorDecode(new byte[]{}, new byte[]{}));
            return (boolean) method.invoke(featureClass);
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean hasNamedFeature(Context act) {
        // If normalizeString finds neither of its patterns, the feature name passed to
        // hasSystemFeature is empty.
        String namedFeature = normalizeString(xorDecode(new byte[]{}, new byte[]{}));
        return act.getPackageManager().hasSystemFeature(namedFeature);
    }

    // Reflectively calls a static (String, int) lookup; 0 when unavailable.
    public static int queryIntValue(String name, Activity act) {
        // Skips the lookup entirely when the class checked by isClassAvailable cannot be loaded.
        if (!isClassAvailable())
            return 0;
        try {
            ClassLoader cl = act.getClassLoader();
            Class targetClass = cl.loadClass(xorDecode(new byte[]{}, new byte[]{}));
            Class[] typeArgs = {String.class, int.class};
            Method lookup = targetClass.getMethod(xorDecode(new byte[]{}, new byte[]{}), typeArgs);
            // Passes the given name and 0 as the two arguments, then unboxes the result to int.
            return (int) lookup.invoke(targetClass, new Object[]{new String(name), new Integer(0)});
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Rounds to the nearest int by adding 0.5 before truncating: 100 px at density 3 gives 33.33 +
     * 0.5, which becomes 33. A non-positive density is treated as 1.
     */
    public static int pxToDp(Context context, float pxValue) {
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        float scale = displayMetrics.density;
        if (scale <= 0)
            scale = 1;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses the same rounding but has no density guard: 10 dp at density 2.625 gives 26.25 + 0.5,
     * which becomes 26 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Hides the navigation bar in immersive mode and makes it translucent.
     */
    public static void hideSystemUi(Activity act) {
        // A null activity is ignored, and any Exception while changing the window, such as a
        // missing window, is printed and swallowed.
        if (act == null)
            return;
        try {
            act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the view only when its parent is a ViewGroup. A null view, or a parent of any other
     * type, is left as it is.
     */
    public static void removeFromParent(View v) {
        if (v == null)
            return;
        ViewParent p = v.getParent();
        if (p instanceof ViewGroup)
            ((ViewGroup) p).removeView(v);
    }

    /**
     * Writes the width and height into the existing layout params only when the parent is a
     * FrameLayout, RelativeLayout or LinearLayout; for any other parent nothing changes. The view
     * must already hold params of the matching subclass, or the cast throws ClassCastException.
     */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (view.getParent() instanceof FrameLayout) {
            layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }


    /**
     * Returns {width, height} from the real display metrics, and {0, 0} for a null context.
     */
    public static int[] getRealScreenSize(Context context) {
        int[] dim = {0, 0};
        if (context == null)
            return dim;
        WindowManager windowManager = (WindowManager) context.getSystemService(xorDecode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        dim[0] = displayMetrics.widthPixels;
        dim[1] = displayMetrics.heightPixels;
        return dim;
    }
}
