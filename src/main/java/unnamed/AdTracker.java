/*
 * Sends ad events to AnalyticsService. The four-argument track builds an ordered map of
 * placement_id and detail, the one-argument track sends an empty map, and trackEvent, reportAd and
 * report only forward to these.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsService;

// Reports ad events to the analytics service; the callers name the one report several ways.
public final class AdTracker {
    private AdTracker() {
    }

    public static void track(ATAdInfo info, String placementId, String event, String detail) {
        Map<String, String> attributes = new LinkedHashMap<>();
        // The shown ad's own placement wins, and placementId is used only when info is null; for
        // example, info null with placementId "p1" reports "p1".
        attributes.put("placement_id", info != null ? info.getPlacementId() : placementId);
        attributes.put("detail", detail);
        AnalyticsService.onEvent(event, attributes);
    }

    public static void trackEvent(ATAdInfo info, String placementId, String event, String detail) {
        track(info, placementId, event, detail);
    }

    public static void reportAd(ATAdInfo info, String placementId, String event, String detail) {
        track(info, placementId, event, detail);
    }

    public static void track(String event) {
        AnalyticsService.onEvent(event, Collections.emptyMap());
    }

    public static void report(String event) {
        track(event);
    }
}
