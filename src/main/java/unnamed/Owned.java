package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a field whose value belongs to the object that holds it. */
@Retention(RetentionPolicy.CLASS)
public @interface Owned {
}
