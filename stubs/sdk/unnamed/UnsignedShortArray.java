package unnamed;

/** An array of unsigned shorts held as short[] (kotlin's UShortArray, whose members Java cannot call). */
public final class UnsignedShortArray {
    public static short[] create(int size) {
        return new short[size];
    }

    public static void set(short[] array, int index, short value) {
        array[index] = value;
    }
}
