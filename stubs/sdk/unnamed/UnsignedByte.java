package unnamed;

/** A boxed unsigned byte (kotlin's UByte, whose members Java cannot call): the raw bits. */
public final class UnsignedByte {
    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    public byte unbox() {
        return value;
    }
}
