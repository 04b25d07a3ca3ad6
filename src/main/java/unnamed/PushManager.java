package unnamed;

import android.content.Context;

// The push service, started after the privacy terms are agreed.
public final class PushManager {
    private PushManager() {
    }

    public static void init(Context context) {
    }
}
