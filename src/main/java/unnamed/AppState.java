package unnamed;

// The app is ready to start its services once the user has agreed to the privacy terms.
public final class AppState {
    private AppState() {
    }

    public static boolean isReady() {
        return AppPreferences.getInstance().getInitFlag();
    }
}
