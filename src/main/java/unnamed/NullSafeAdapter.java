/*
 * Writes a JsonAdapter field value: null becomes a JSON null, and anything else delegates to the
 * adapter with the same field name, type and features.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public class NullSafeAdapter implements TypeWriter {

    public static NullSafeAdapter INSTANCE = new NullSafeAdapter();

    @Override
    public void write(JsonWriter writer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // An object that is not a JsonAdapter fails this cast with ClassCastException.
        JsonAdapter adapter = (JsonAdapter) object;
        if (adapter == null) {
            writer.nullValue();
        } else {
            adapter.write(writer, fieldName, fieldType, features);
        }
    }
}
