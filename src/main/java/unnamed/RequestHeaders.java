/*
 * Supplies HTTP header maps: EMPTY gives none, and DEFAULT forwards to Glide's default headers.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface RequestHeaders {
  /**
   * Returns a map of headers.
   */
  Map<String, String> getHeaders();

  /**
   * Instance that provides no headers.
   */
  @Deprecated
  RequestHeaders EMPTY = new RequestHeaders() {
    @Override
    public Map<String, String> getHeaders() {
      // Collections.emptyMap is immutable, so callers cannot add entries to it.
      return Collections.emptyMap();
    }
  };

  /**
   * As a method reference, it reads Glide's Headers.DEFAULT each time getHeaders runs.
   */
  RequestHeaders DEFAULT = com.bumptech.glide.load.model.Headers.DEFAULT::getHeaders;

}
