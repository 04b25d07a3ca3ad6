package unnamed;

/** A java.util.Random that draws its bits from a Kotlin Random (what RandomKt.asJavaRandom hands out). */
public final class JavaRandomAdapter extends java.util.Random {
    public final kotlin.random.Random impl;

    public JavaRandomAdapter(kotlin.random.Random impl) {
        this.impl = impl;
    }

    public kotlin.random.Random getImpl() {
        return impl;
    }

    /**
     * setSeed is accepted here; Kotlin's adapter throws.
     */
    @Override
    protected int next(int bits) {
        return impl.nextBits(bits);
    }
}
