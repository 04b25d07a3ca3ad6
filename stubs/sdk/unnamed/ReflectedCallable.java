package unnamed;

/** What a reference resolves to (kotlin's KCallable as ReflectedMethod uses it). */
public interface ReflectedCallable {
}
