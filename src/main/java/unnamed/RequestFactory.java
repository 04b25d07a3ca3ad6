package unnamed;

import java.util.Map;

public class RequestFactory {
    public RequestKey createRequest(Object model, KeySignature signature, int width, int height, Map<Class<?>, Transform<?>> map, Class<?> target, Class<?> target2, OptionSet options) {
        return new RequestKey(model, signature, width, height, map, target, target2, options);
    }
}
