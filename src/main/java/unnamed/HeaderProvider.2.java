package unnamed;

import java.util.Collections;
import java.util.Map;

public interface HeaderProvider {
  /**
   * Returns a map of headers.
   */
  Map<String, String> getHeaders();

  /**
   * Instance that provides no headers.
   */
  @Deprecated
  HeaderProvider EMPTY = new HeaderProvider() {
    @Override
    public Map<String, String> getHeaders() {
      return Collections.emptyMap();
    }
  };

  HeaderProvider DEFAULT = new DefaultHeaders.Builder().build();

}
