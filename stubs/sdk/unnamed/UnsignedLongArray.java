package unnamed;

/** An array of unsigned longs held as long[] (kotlin's ULongArray, whose members Java cannot call). */
public final class UnsignedLongArray {
    public static long[] create(int size) {
        return new long[size];
    }

    public static void set(long[] array, int index, long value) {
        array[index] = value;
    }
}
