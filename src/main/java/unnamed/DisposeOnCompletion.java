/*
 * Completion handler attached to a Job that disposes the given handle when invoked, whatever the
 * cause. The Object overload casts its argument to Throwable, forwards it, and returns Unit so it
 * fits a function-style call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class DisposeOnCompletion extends CompletionHandler<Job> {
    public final DisposableHandle handle;

    public DisposeOnCompletion(@NotNull Job job, @NotNull DisposableHandle handle) {
        super(job);
        this.handle = handle;
    }

    @Override
    public Object invoke(Object cause) {
        // A non-Throwable argument fails here with ClassCastException; null passes through
        // unchanged.
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void invoke(@Nullable Throwable cause) {
        handle.dispose();
    }

    @NotNull
    @Override
    public String toString() {
        return "DisposeOnCompletion[" + handle + "]";
    }
}
