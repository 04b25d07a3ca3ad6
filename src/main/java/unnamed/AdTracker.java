package unnamed;

import com.anythink.core.api.ATAdInfo;

// Reports ad events; the callers name the one report several ways.
public final class AdTracker {
    private AdTracker() {
    }

    public static void track(ATAdInfo info, String placementId, String event, String detail) {
    }

    public static void trackEvent(ATAdInfo info, String placementId, String event, String detail) {
        track(info, placementId, event, detail);
    }

    public static void reportAd(ATAdInfo info, String placementId, String event, String detail) {
        track(info, placementId, event, detail);
    }

    public static void track(String event) {
    }

    public static void report(String event) {
        track(event);
    }
}
