package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names a type's subtypes and the property that tells them apart (fastjson's JSONType seeAlso/typeKey). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SubtypeRegistry {
    Class<?>[] seeAlso();

    String typeKey();
}
