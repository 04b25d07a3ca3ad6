package unnamed;

/** Resolves a reference; without full reflection a reference stands for itself (as in kotlin's Reflection). */
public final class ReflectionFactory {
    public static ReflectedCallable createReflected(Reflective reference) {
        return reference;
    }
}
