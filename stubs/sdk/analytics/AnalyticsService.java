/*
 * Stand-in for the analytics service the app reports to (an outside server, not rebuilt here): it keeps
 * every event and every device-info upload it receives, in order, in memory.
 */
package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsService {
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private static final List<Map<String, String>> deviceInfoUploads = Collections.synchronizedList(new ArrayList<>());

    private AnalyticsService() {
    }

    public static void onEvent(String name, Map<String, String> attributes) {
        events.add(new Event(name, attributes));
    }

    public static void uploadDeviceInfo(Map<String, String> deviceInfo) {
        deviceInfoUploads.add(new LinkedHashMap<>(deviceInfo));
    }

    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static List<Map<String, String>> getDeviceInfoUploads() {
        synchronized (deviceInfoUploads) {
            return new ArrayList<>(deviceInfoUploads);
        }
    }

    public static final class Event {
        public final String name;
        public final Map<String, String> attributes;

        Event(String name, Map<String, String> attributes) {
            this.name = name;
            this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        }
    }
}
