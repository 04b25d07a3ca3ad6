package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/** A value that writes itself as JSON (fastjson's JSONSerializable). */
public interface JsonAdapter {
    void write(JsonWriter writer, Object fieldName, Type fieldType, int features) throws IOException;
}
