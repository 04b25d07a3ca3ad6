/*
 * Applies ImmersionBar's transparent status bar with dark icons to an activity. initStatusBar does
 * the same thing as applyStatusBar.
 */
package unnamed;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

// The status bar the app's screens and ads share: transparent, with dark icons.
public final class ImmersionBarHelper {
    private ImmersionBarHelper() {
    }

    public static void applyStatusBar(Activity activity) {
        // init() comes last because the calls before it only record settings on the builder.
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init();
    }

    public static void initStatusBar(Activity activity) {
        applyStatusBar(activity);
    }
}
