/*
 * Holds a Key together with an arbitrary value, both set once in the constructor and never
 * reassigned.
 */
package unnamed;

public final class TypedValue {
    public final Key key;

    public final Object value;

    public TypedValue(Key key, Object value) {
        this.key = key;
        this.value = value;
    }
}
