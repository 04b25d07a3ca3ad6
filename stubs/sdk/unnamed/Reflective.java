package unnamed;

/** A property reference with one receiver (kotlin's KProperty1 under the names ReflectedMethod uses). */
public interface Reflective extends ReflectedCallable {
    Spec getRawSpec();

    Object get(Object receiver);

    Object getValue(Object receiver);

    Object invoke(Object receiver);

    /** How the property is read. */
    interface Spec {
    }
}
