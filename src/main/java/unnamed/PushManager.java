/*
 * Records push as enabled in AppPreferences under push_enabled. init first resolves the
 * Application from any context and then calls setEnabled.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

// The push service, started after the privacy terms are agreed; the app's settings keep whether it is on.
public final class PushManager {
    public static final String KEY_PUSH_ENABLED = "push_enabled";

    private PushManager() {
    }

    public static void init(Context context) {
        setEnabled((Application) context.getApplicationContext());
    }

    public static void setEnabled(Application application) {
        // This class only ever writes true.
        AppPreferences.getInstance().putBooleanValue(KEY_PUSH_ENABLED, true);
    }
}
