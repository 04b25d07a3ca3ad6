/*
 * Holds, for this process, the time in milliseconds when an ad was last shown.
 */
package unnamed;

// The app's current session: when it last showed an ad.
public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();

    /**
     * volatile, so a write from any thread is visible to other threads without locking.
     */
    private volatile long lastAdShownAt;

    private SessionManager() {
    }

    public void onAdShown() {
        lastAdShownAt = System.currentTimeMillis();
    }
}
