package unnamed;

import kotlin.random.AbstractPlatformRandom;

/** A Kotlin Random that draws from a java.util.Random (what RandomKt.asKotlinRandom hands out). */
public final class RandomHelperAdapter extends AbstractPlatformRandom {
    public final java.util.Random impl;

    public RandomHelperAdapter(java.util.Random impl) {
        this.impl = impl;
    }

    @Override
    public java.util.Random getImpl() {
        return impl;
    }
}
