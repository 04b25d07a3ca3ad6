package unnamed;

import java.lang.reflect.Type;

/** Reads one value from JSON (fastjson's ObjectDeserializer under the names MultimapConverter gives it). */
public interface TypeReader {
    <T> T read(JsonParser parser, Type type, Object fieldName);

    int getFeatures();
}
