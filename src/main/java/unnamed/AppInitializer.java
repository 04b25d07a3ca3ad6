package unnamed;

import android.content.Context;

// Starts the app's SDKs once the user has agreed to the privacy terms.
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Context context) {
    }
}
