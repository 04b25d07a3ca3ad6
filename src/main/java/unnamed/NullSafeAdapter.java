package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public class NullSafeAdapter implements TypeWriter {

    public static NullSafeAdapter INSTANCE = new NullSafeAdapter();

    @Override
    public void write(JsonWriter jsonWriter, Object instance, Object src, Type type, int references) throws IOException {
        JsonAdapter adapter = (JsonAdapter) instance;
        if (adapter == null) {
            jsonWriter.nullValue();
        } else {
            adapter.write(jsonWriter, src, type, references);
        }
    }
}
