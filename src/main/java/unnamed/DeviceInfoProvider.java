/*
 * Collects the brand, model and SDK level from android.os.Build into an ordered map for reporting.
 */
package unnamed;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

// The device facts the app reports.
public final class DeviceInfoProvider {
    private DeviceInfoProvider() {
    }

    public static Map<String, String> getDeviceInfo(boolean detailed) {
        // LinkedHashMap keeps insertion order, so the keys always come out as brand, model, sdk.
        Map<String, String> info = new LinkedHashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        return info;
    }
}
