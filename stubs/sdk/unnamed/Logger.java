package unnamed;

import android.util.Log;

/** The video player's debug log, as HeaderProvider writes to it. */
public final class Logger {
    public static void log(String message) {
        Log.d("Logger", message);
    }
}
