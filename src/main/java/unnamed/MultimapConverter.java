/*
 * Converts Guava multimaps to and from JSON, shared as one static instance. Writing emits the
 * multimap's map view, so each key maps to its value collection, and non-multimap objects are
 * ignored. Reading handles only a target whose raw type is ArrayListMultimap, returning null for
 * any other type.
 */
package unnamed;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Multimap支持
 */
public class MultimapConverter implements TypeWriter, TypeReader {
    public static MultimapConverter INSTANCE = new MultimapConverter();

    @Override
    public void write(JsonWriter writer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        if (object instanceof Multimap) {
            writer.writeMap(((Multimap) object).asMap());
        }
    }

    @Override
    public int getFeatures() {
        return 0;
    }

    @Override
    public <T> T read(JsonParser parser, Type type, Object fieldName) {
        if ((type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type) != ArrayListMultimap.class) {
            return null;
        }

        ArrayListMultimap multimap = ArrayListMultimap.create();
        Map<String, Object> values = parser.getMap();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // A collection value adds every element under its key, and any other value becomes one
            // entry. For example, {"a":[1,2],"b":3} yields a with 1 and 2, and b with 3.
            if (value instanceof Collection) {
                multimap.putAll(entry.getKey(), (List) value);
            } else {
                multimap.put(entry.getKey(), value);
            }
        }
        return (T) multimap;
    }
}
