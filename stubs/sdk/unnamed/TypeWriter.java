package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/** Writes one value as JSON (fastjson's ObjectSerializer). */
public interface TypeWriter {
    void write(JsonWriter writer, Object object, Object fieldName, Type fieldType, int features) throws IOException;
}
