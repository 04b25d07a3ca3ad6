package unnamed;

import java.util.Random;
import org.jetbrains.annotations.NotNull;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.random.AbstractPlatformRandom;

public final class RandomKt {

    /**
     * Returns an instance of [java.util.Random] based on this instance of [RandomHelper].
     *
     * If this value already wraps a `java.util.Random`, that instance is returned.
     * Otherwise a wrapping `java.util.Random` is returned.
     */
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final Random asJavaRandom(@NotNull kotlin.random.Random $this$asJavaRandom) {
        Intrinsics.checkNotNullParameter($this$asJavaRandom, "<this>");
        AbstractPlatformRandom platformRandom = $this$asJavaRandom instanceof AbstractPlatformRandom ? (AbstractPlatformRandom) $this$asJavaRandom : null;
        Random random = platformRandom == null ? null : platformRandom.getImpl();
        return random == null ? new JavaRandomAdapter($this$asJavaRandom) : random;
    }

    /**
     * Returns an instance of [RandomHelper] based on this instance of [java.util.Random].
     *
     * If this value already wraps a [RandomHelper], that instance is returned.
     * Otherwise a wrapping [RandomHelper] is returned.
     */
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final kotlin.random.Random asKotlinRandom(@NotNull Random $this$asKotlinRandom) {
        Intrinsics.checkNotNullParameter($this$asKotlinRandom, "<this>");
        JavaRandomAdapter adapter = $this$asKotlinRandom instanceof JavaRandomAdapter ? (JavaRandomAdapter) $this$asKotlinRandom : null;
        kotlin.random.Random kotlinRandomHelper = adapter == null ? null : adapter.getImpl();
        return kotlinRandomHelper == null ? new RandomHelperAdapter($this$asKotlinRandom) : kotlinRandomHelper;
    }

    /** Constructs a Double value from the bits of two integers. */
    public static final double nextDoubleFromBits(int highBits26, int lowBits27) {
        return (((long) highBits26 << 27) + lowBits27) / ((double) (1L << 53));
    }

    /**
     * Returns the default implementation of [RandomHelper].
     */
    @InternalApi
    public static final kotlin.random.Random defaultRandom() {
        return PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();
    }
}
