package unnamed;

/** An array of unsigned ints held as int[] (kotlin's UIntArray, whose members Java cannot call). */
public final class UnsignedIntArray {
    public static int[] create(int size) {
        return new int[size];
    }

    public static void set(int[] array, int index, int value) {
        array[index] = value;
    }
}
