package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an API whose shape may still change (the library copies' own marker). */
@Retention(RetentionPolicy.CLASS)
public @interface Experimental {
}
