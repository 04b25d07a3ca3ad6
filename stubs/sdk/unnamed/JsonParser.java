package unnamed;

import java.util.Map;

/** The JSON input a TypeReader reads from (fastjson's parser as MultimapConverter calls it). */
public interface JsonParser {
    Map<String, Object> getMap();
}
