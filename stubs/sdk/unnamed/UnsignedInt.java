package unnamed;

/** A boxed unsigned int (kotlin's UInt, whose members Java cannot call): the raw bits. */
public final class UnsignedInt {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    public static int of(int value) {
        return value;
    }

    public int unboxValue() {
        return value;
    }
}
