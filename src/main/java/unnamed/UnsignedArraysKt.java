/*
 * Static helpers over collections of unsigned wrappers. The sum functions add element values in
 * iteration order, widening bytes and shorts without sign extension. The toXArray functions
 * allocate an array sized to the collection and fill it in iteration order. An empty input gives a
 * sum of 0 or an empty array. Every method first checks its receiver, and a null receiver throws
 * NullPointerException.
 */
package unnamed;

import java.util.Collection;
import org.jetbrains.annotations.NotNull;
import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.jvm.JvmName;
import kotlin.jvm.internal.Intrinsics;

public class UnsignedArraysKt {
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @JvmName(name = "sumOfUByte")
    public static final int sumOfUByte(@NotNull Iterable<UnsignedByte> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        int sum = 0;

        for (UnsignedByte element : iterable) {
            // Masking with 0xff stops sign extension: a stored byte -1 becomes 255, so two such
            // elements sum to 510 rather than -2.
            sum = UnsignedInt.of(sum + UnsignedInt.of(element.unbox() & 0xff));
        }

        return sum;
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    @ExperimentalUnsignedTypes
    public static final int[] toIntArray(@NotNull Collection<UnsignedInt> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // The array is sized once from size(), and index advances with iteration so elements keep
        // their collection order.
        int[] result = UnsignedIntArray.create(collection.size());
        int index = 0;

        for (UnsignedInt element : collection) {
            UnsignedIntArray.set(result, index++, element.unboxValue());
        }

        return result;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @JvmName(name = "sumOfUInt")
    public static final int sumOfUInt(@NotNull Iterable<UnsignedInt> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        int sum = 0;

        for (UnsignedInt element : iterable) {
            // Plain int addition wraps silently: unsigned 4,294,967,295 (int -1) plus 1 gives 0.
            sum = UnsignedInt.of(sum + element.unboxValue());
        }

        return sum;
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    @ExperimentalUnsignedTypes
    public static final long[] toLongArray(@NotNull Collection<UnsignedLong> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // Same fill pattern as toIntArray, with long elements stored in order.
        long[] result = UnsignedLongArray.create(collection.size());
        int index = 0;

        for (UnsignedLong element : collection) {
            UnsignedLongArray.set(result, index++, element.unboxValue());
        }

        return result;
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    @ExperimentalUnsignedTypes
    public static final byte[] toByteArray(@NotNull Collection<UnsignedByte> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // Same fill pattern as toIntArray, storing each element's raw byte.
        byte[] result = UnsignedByteArray.create(collection.size());
        int index = 0;

        for (UnsignedByte element : collection) {
            UnsignedByteArray.set(result, index++, element.unbox());
        }

        return result;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @JvmName(name = "sumOfUShort")
    public static final int sumOfUShort(@NotNull Iterable<UnsignedShort> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        int sum = 0;

        for (UnsignedShort element : iterable) {
            // Masking with 0xffff widens without sign: a stored short -1 counts as 65535.
            sum = UnsignedInt.of(sum + UnsignedInt.of(element.unbox() & 0xffff));
        }

        return sum;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @JvmName(name = "sumOfULong")
    public static final long sumOfULong(@NotNull Iterable<UnsignedLong> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        long sum = 0L;

        for (UnsignedLong element : iterable) {
            // Long addition wraps modulo 2^64, so an unsigned overflow silently restarts from
            // zero.
            sum = UnsignedLong.of(sum + element.unboxValue());
        }

        return sum;
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    @ExperimentalUnsignedTypes
    public static final short[] toShortArray(@NotNull Collection<UnsignedShort> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // Same fill pattern as toIntArray, storing each element's raw short.
        short[] result = UnsignedShortArray.create(collection.size());
        int index = 0;

        for (UnsignedShort element : collection) {
            UnsignedShortArray.set(result, index++, element.unbox());
        }

        return result;
    }
}
