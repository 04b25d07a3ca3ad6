package unnamed;

import java.util.Map;

/** Gives the headers to send with a request for a URL (the video cache's header injector). */
public interface HeaderSource {
    Map<String, String> getHeaders(String url);
}
