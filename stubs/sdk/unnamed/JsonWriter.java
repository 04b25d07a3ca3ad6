package unnamed;

import java.util.Map;

/** The JSON output the converters write to (fastjson's JSONSerializer under the names they call). */
public abstract class JsonWriter {
    public abstract void writeMap(Map<?, ?> map);

    public abstract void nullValue();
}
