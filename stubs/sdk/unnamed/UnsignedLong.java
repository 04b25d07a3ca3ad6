package unnamed;

/** A boxed unsigned long (kotlin's ULong, whose members Java cannot call): the raw bits. */
public final class UnsignedLong {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    public static long of(long value) {
        return value;
    }

    public long unboxValue() {
        return value;
    }
}
