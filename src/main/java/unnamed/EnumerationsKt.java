/*
 * Adapts a java.util.Enumeration into a lazy Kotlin Sequence by wrapping it in an iterator. As
 * with SequencesKt.asSequence over an iterator, the sequence can be iterated only once.
 */
package unnamed;

import java.util.Enumeration;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import kotlin.internal.InlineOnly;

public class EnumerationsKt {
    @InlineOnly
    public static final <T> Sequence<T> asSequence(Enumeration<T> enumeration) {
        Intrinsics.checkNotNullParameter(enumeration, "<this>");
        return SequencesKt.asSequence(CollectionsKt.iterator(enumeration));
    }
}
