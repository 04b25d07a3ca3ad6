package unnamed;

/** The result that asks an atomic operation to be tried again (kotlinx-coroutines' RETRY_ATOMIC). */
public final class AtomicSupport {
    public static final NamedValue RETRY_ATOMIC = new NamedValue("RETRY_ATOMIC");
}
