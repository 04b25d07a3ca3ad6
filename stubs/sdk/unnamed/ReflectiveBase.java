package unnamed;

/** A callable reference: its receiver, owner, name and signature, and what it resolves to (kotlin's CallableReference). */
public abstract class ReflectiveBase {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public ReflectedCallable reflected;

    public ReflectiveBase() {
        this(null);
    }

    public ReflectiveBase(Object receiver) {
        this(receiver, null, null, null, 0);
    }

    public ReflectiveBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract ReflectedCallable computeReflected();

    public ReflectedCallable getReflected() {
        if (reflected == null) {
            reflected = computeReflected();
        }
        if (reflected == this) {
            throw new UnsupportedOperationException("Reflection is not available");
        }
        return reflected;
    }
}
