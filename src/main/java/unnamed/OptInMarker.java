package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KotlinTarget(allowedTargets = {KotlinTargetKind.ANNOTATION_CLASS})
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.ANNOTATION_TYPE})
@KotlinDocumented
@KotlinRetention(KotlinRetentionKind.BINARY)
@SinceVersion(version = "1.3")
@OptInRequirement(level = OptInRequirement.Level.ERROR)
public @interface OptInMarker {
}
