package unnamed;

import java.util.Map;

// Uploads the device facts.
public final class ReportClient {
    private ReportClient() {
    }

    public static void uploadDeviceInfo(Map<String, String> deviceInfo) {
    }
}
