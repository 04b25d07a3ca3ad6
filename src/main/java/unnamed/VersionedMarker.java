package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Version(version = "1.5")
@Marker
@AllowedTargets(allowedTargets = AnnotationTarget.CLASS)
@Documented
@RetainedAt(RetentionLevel.RUNTIME)
public @interface VersionedMarker {
}
