/*
 * Passes a device-info map straight to AnalyticsService.uploadDeviceInfo; this class does no
 * filtering or copying of its own.
 */
package unnamed;

import java.util.Map;

import analytics.AnalyticsService;

// Uploads the device facts to the analytics service.
public final class ReportClient {
    private ReportClient() {
    }

    public static void uploadDeviceInfo(Map<String, String> deviceInfo) {
        AnalyticsService.uploadDeviceInfo(deviceInfo);
    }
}
