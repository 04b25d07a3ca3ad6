package unnamed;

/** A boxed unsigned short (kotlin's UShort, whose members Java cannot call): the raw bits. */
public final class UnsignedShort {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    public short unbox() {
        return value;
    }
}
