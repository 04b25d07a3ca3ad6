/*
 * Describes the sending side of a channel: suspending and non-blocking sends, a select clause,
 * closing, and a close handler. DefaultImpls supplies the optional-argument form of close and two
 * empty helpers.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlin.Deprecated;
import kotlinx.coroutines.selects.SelectClause2;

public interface SendChannel<E> {
    @NotNull
    SelectClause2<E, SendChannel<E>> getOnSend();

    boolean isClosedForSend();

    boolean isFull();

    boolean close(@Nullable Throwable cause);

    boolean offer(E element);

    @Nullable
    Object send(E element, @NotNull Continuation<? super Unit> continuation);

    @ExperimentalCoroutinesApi
    void invokeOnClose(@NotNull Function1<? super Throwable, Unit> handler);

    /**
     * Static helpers stand in for interface default methods and default arguments.
     */
    public static final class DefaultImpls {
        public static boolean close(SendChannel channel, Throwable cause, int defaultMask, Object marker) {
            // A non-null marker means a super call with defaults, which this path rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            } else {
                // Bit 1 marks cause as omitted, so defaultMask 1 calls close(null) and defaultMask
                // 0 passes cause through.
                return channel.close((defaultMask & 1) != 0 ? null : cause);
            }
        }

        @Deprecated(
                level = DeprecationLevel.ERROR,
                message = "Will be removed in next releases without replacement"
        )
        @ExperimentalCoroutinesApi
        public static void legacyDefault() {
        }

        @ExperimentalCoroutinesApi
        public static void invokeOnCloseDefault() {
        }
    }
}
