package unnamed;

/** An array of unsigned bytes held as byte[] (kotlin's UByteArray, whose members Java cannot call). */
public final class UnsignedByteArray {
    public static byte[] create(int size) {
        return new byte[size];
    }

    public static void set(byte[] array, int index, byte value) {
        array[index] = value;
    }
}
