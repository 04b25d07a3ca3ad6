package unnamed;

import android.app.Activity;

// Counts the ads shown.
public final class AdShowHandler {
    public static final AdShowHandler INSTANCE = new AdShowHandler();

    private AdShowHandler() {
    }

    public void incrementCounter(Activity activity) {
    }
}
