package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import java.util.Map;

/** What identifies one load (Glide's package-private EngineKey): the values RequestFactory builds it from. */
public final class RequestKey {
    public final Object model;
    public final Key signature;
    public final int width;
    public final int height;
    public final Map<Class<?>, Transformation<?>> transformations;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final Options options;

    public RequestKey(Object model, Key signature, int width, int height, Map<Class<?>, Transformation<?>> transformations,
            Class<?> resourceClass, Class<?> transcodeClass, Options options) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformations = transformations;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.options = options;
    }
}
