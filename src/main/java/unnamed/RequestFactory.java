package unnamed;

import java.util.Map;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

public class RequestFactory {
    public RequestKey createRequest(Object model, Key signature, int width, int height, Map<Class<?>, Transformation<?>> map, Class<?> target, Class<?> target2, Options options) {
        return new RequestKey(model, signature, width, height, map, target, target2, options);
    }
}
