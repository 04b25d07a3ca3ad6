/*
 * Converts objects to JSON text and back with one shared Gson instance.
 */
package unnamed;

import com.google.gson.Gson;

// JSON of the app's data classes, on Gson.
public final class JsonHelper {
    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    // null for an empty or blank text.
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        // A null object yields the text "null".
        return GSON.toJson(object);
    }
}
