package unnamed;

import java.util.Enumeration;

public class EnumerationsKt extends EnumerationsBase {
    @Experimental
    public static final <T> Sequence<T> asSequence(Enumeration<T> enumeration) {
        Intrinsics.checkNotNullParameter(enumeration, "<this>");
        return SequencesKt.asSequence(IteratorsKt.toIterator(enumeration));
    }
}
