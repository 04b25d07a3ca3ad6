package unnamed;

import java.util.Random;
import org.jetbrains.annotations.NotNull;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.random.AbstractPlatformRandom;

public final class RandomKt {

    /**
     * Returns an instance of [java.util.Random] based on this instance of [kotlin.random.Random].
     *
     * If this value already wraps a `java.util.Random`, that instance is returned.
     * Otherwise a wrapping `java.util.Random` is returned.
     */
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final Random asJavaRandom(@NotNull kotlin.random.Random kotlinRandom) {
        Intrinsics.checkNotNullParameter(kotlinRandom, "<this>");
        AbstractPlatformRandom platformRandom = kotlinRandom instanceof AbstractPlatformRandom ? (AbstractPlatformRandom) kotlinRandom : null;
        Random random = platformRandom == null ? null : platformRandom.getImpl();
        return random == null ? new JavaRandomAdapter(kotlinRandom) : random;
    }

    /**
     * Returns an instance of [kotlin.random.Random] based on this instance of [java.util.Random].
     *
     * If this value already wraps a [kotlin.random.Random], that instance is returned.
     * Otherwise a wrapping [kotlin.random.Random] is returned.
     */
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final kotlin.random.Random asKotlinRandom(@NotNull Random javaRandom) {
        Intrinsics.checkNotNullParameter(javaRandom, "<this>");
        JavaRandomAdapter adapter = javaRandom instanceof JavaRandomAdapter ? (JavaRandomAdapter) javaRandom : null;
        kotlin.random.Random kotlinRandom = adapter == null ? null : adapter.getImpl();
        return kotlinRandom == null ? new RandomHelperAdapter(javaRandom) : kotlinRandom;
    }

    /** Constructs a Double value from the bits of two integers. */
    public static final double nextDoubleFromBits(int highBits26, int lowBits27) {
        return (((long) highBits26 << 27) + lowBits27) / ((double) (1L << 53));
    }

    /**
     * Returns the default implementation of [kotlin.random.Random].
     */
    @InternalApi
    public static final kotlin.random.Random defaultRandom() {
        return PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();
    }
}
