/*
 * Runs a test body against a TestScope, then throws an AssertionError if the scope recorded any
 * uncaught exception that is not a CancellationException. The $default variant creates a fresh
 * TestScope when bit 1 of the mask is set, for calls that pass no scope.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.CancellationException;
import org.jetbrains.annotations.NotNull;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.Deprecated;
import kotlin.jvm.functions.Function1;

public final class CoroutineTestUtils {
    @Deprecated(
            level = DeprecationLevel.WARNING,
            message = "This API has been deprecated to integrate with Structured Concurrency.",
            replaceWith = @ReplaceWith(expression = "testContext.runBlockingTest(testBody)",
                    imports = "kotlin.coroutines.test")
    )
    public static final void withTestContext(
            @NotNull TestScope testContext,
            @NotNull Function1<? super TestScope, Unit> testBody
    ) {
        testBody.invoke(testContext);
        Iterable<Throwable> exceptions = testContext.getUncaughtExceptions();
        // any uncaught exception other than a cancellation fails the test
        boolean onlyCancellations = true;
        // An iterable that is not a Collection is always walked; a Collection is walked only when
        // non-empty. An empty list therefore leaves onlyCancellations true, and the test passes.
        if (!(exceptions instanceof Collection) || !((Collection) exceptions).isEmpty()) {
            for (Throwable exception : exceptions) {
                if (!(exception instanceof CancellationException)) {
                    onlyCancellations = false;
                    break;
                }
            }
        }
        if (!onlyCancellations) {
            // The message reads the exceptions from the scope again, so it lists all of them,
            // cancellations included.
            throw new AssertionError("Coroutine encountered unhandled exceptions:\n"
                    + testContext.getUncaughtExceptions());
        }
    }

    public static void withTestContext$default(TestScope testContext, Function1 testBody, int mask, Object marker) {
        // For example, mask 1 discards testContext and uses new TestScope(), while mask 0 passes
        // testContext through.
        withTestContext((mask & 1) != 0 ? new TestScope() : testContext, testBody);
    }
}
