/*
 * Returns one shared static header map for any URL and logs its size.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HeaderProvider implements HeaderSource {
    /**
     * Mutable and static, so all instances share these entries.
     */
    public static final Map<String, String> HEADERS = new HashMap<>();

    @Override
    public Map<String, String> getHeaders(String url) {
        Logger.log("****** proxy addHeaders ****** " + HEADERS.size());
        return HEADERS;
    }
}
