package unnamed;

/** A select clause being decided (kotlinx-coroutines' SelectInstance as HandoffQueue calls it). */
public interface SelectInstance<R> {
    Object performAtomicTrySelect(Object descriptor);
}
