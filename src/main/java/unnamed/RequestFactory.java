/*
 * Constructs a RequestKey from the model, signature, target width and height, transformations,
 * resource and transcode classes and Glide Options. Each argument is passed straight through
 * unchanged.
 */
package unnamed;

import java.util.Map;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

public class RequestFactory {
    public RequestKey buildKey(Object model, Key signature, int width, int height, Map<Class<?>, Transformation<?>> transformations, Class<?> resourceClass, Class<?> transcodeClass, Options options) {
        return new RequestKey(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    }
}
