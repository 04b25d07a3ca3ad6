/*
 * Draws over the status bar area of an activity: it can make the bar transparent with content laid
 * out beneath it, and add a view as tall as the status bar over the activity's content, either a
 * fixed translucent black one or one of any colour. The height is read once when the class loads.
 * Instances come only from Factory.attach, and every instance method returns the helper so calls
 * can be chained.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;

import com.torsatro.zudnyiorit.init.App;

import java.nio.charset.StandardCharsets;

public final class StatusBarHelper {
  @NotNull
  public static final Factory factory = new Factory();

  /**
   * A private tag object matches only itself, so findViewWithTag finds only the view this class
   * added, and later calls from any instance reuse it instead of stacking another.
   */
  @NotNull
  private static final Object overlayTag = new Object();
  /**
   * Alpha out of 255, about 17 percent black.
   */
  private static final int scrimAlpha = 44;
  @NotNull
  private static final Object scrimTag = new Object();
  private static int statusBarHeight;

  static {
      // Runs at class load, so the App process context must be ready before this class is first
      // used. A resource id of 0 means not found, which leaves the height at 0 and makes every
      // added view zero pixels tall.
      Resources res = App.Companion.getProcessKey().getResources();
      int resourceId = res.getIdentifier(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
      statusBarHeight = resourceId > 0 ? res.getDimensionPixelOffset(resourceId) : 0;

  }

  @NotNull
  private final Activity activity;

  private StatusBarHelper(final Activity activity) {
    super();
    this.activity = activity;
  }

  public static String decodeString(byte[] src, byte[] key) {
      byte[] decrypted = xorBytes(src, key);
      return new String(decrypted, StandardCharsets.UTF_8);
  }

  // XORs the input in place with the key, repeating the key as needed
  private static byte[] xorBytes(byte[] input, byte[] key) {
      int inputLength = input.length;
      int keyLength = key.length;
      int i = 0;
      int j = 0;
      // The added and subtracted class-name lengths cancel, so the loop runs once per input byte;
      // an empty key with non-empty input throws ArrayIndexOutOfBoundsException at key[0].
      while (i < inputLength + StatusBarHelper.class.getName().length() - StatusBarHelper.class.getName().length()) {
          if (j >= keyLength) {
              j = 0;
          }
          input[i] = (byte) (input[i] ^ key[j]);
          i++;
          j++;
      }
      return input;
  }


  public static final class Factory {
    private Factory() {
      super();
    }

    public static String decodeString(byte[] src, byte[] key) {
        byte[] decrypted = xorBytes(src, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // XORs the input in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] input, byte[] key) {
        int inputLength = input.length;
        int keyLength = key.length;
        int i = 0;
        int j = 0;
        // Same bound as the outer xorBytes, one pass per input byte.
        while (i < inputLength + Factory.class.getName().length() - Factory.class.getName().length()) {
            if (j >= keyLength) {
                j = 0;
            }
            input[i] = (byte) (input[i] ^ key[j]);
            i++;
            j++;
        }
        return input;
    }

    @NotNull public final StatusBarHelper attach(@NotNull Activity activity) {
      return new StatusBarHelper(activity);
    }

    public final boolean isSupported() {
      return true;
    }

    public final int getStatusBarHeight() {
      return StatusBarHelper.getStatusBarHeight();
    }
  }

  /**
   * Removes only the view from addDarkScrim; a view from addScrim has another tag and stays.
   */
  public final void removeOverlay() {
    ViewGroup viewGroup = activity.findViewById(android.R.id.content);
    if (viewGroup == null) {
      return;
    }

    View overlay = viewGroup.findViewWithTag(overlayTag);

      if (overlay == null) return;
      viewGroup.removeView(overlay);
  }

  @NotNull public final StatusBarHelper makeStatusBarTransparent() {
    Window window = activity.getWindow();
    // These layout flags let the content extend under the status bar, which the transparent colour
    // then shows through.
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    window.setStatusBarColor(Color.TRANSPARENT);
    return this;
  }

  @NotNull public final StatusBarHelper addDarkScrim() {
    ViewGroup viewGroup = activity.findViewById(android.R.id.content);
    if (viewGroup == null) {
      return this;
    }

    View overlay = viewGroup.findViewWithTag(overlayTag);

    // Created once and reused, so repeated calls only reset the colour; it is added last to the
    // content view and so drawn after its existing children.
    if (overlay == null) {
        overlay = new View(viewGroup.getContext());
        overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        overlay.setTag(overlayTag);
        viewGroup.addView(overlay);
    }

    overlay.setBackgroundColor(Color.argb(scrimAlpha, 0, 0, 0));
    return this;
  }

    @NotNull
    public final StatusBarHelper addScrim(@ColorInt int colour) {
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        if (viewGroup == null) {
            return this;
        }

        View scrim = viewGroup.findViewWithTag(scrimTag);

        if (scrim == null) {
            scrim = new View(viewGroup.getContext());
            scrim.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            scrim.setTag(scrimTag);
            viewGroup.addView(scrim);
        }

        scrim.setBackgroundColor(colour);
        return this;
    }

    public static final int getStatusBarHeight() {
        return statusBarHeight;
    }
}
