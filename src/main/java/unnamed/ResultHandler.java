/*
 * Single-method interface: apply takes a Block of T and returns a T.
 */
package unnamed;

public interface ResultHandler<T> {
    T apply(Block<T> block);
}
