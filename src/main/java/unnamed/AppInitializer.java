package unnamed;

import android.app.Activity;

// Starts the app's ad side once the user has agreed to the privacy terms: the ad SDK and its show counter.
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Activity activity) {
        MmkvCounter.INSTANCE.init(activity);
        AdLoader.INSTANCE.initialize(activity);
    }
}
