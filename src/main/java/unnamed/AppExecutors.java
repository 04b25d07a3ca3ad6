/*
 * Supplies two shared executors and a test helper that stops an ExecutorService and waits for it.
 * One executor runs each task on the calling thread at once, and the other posts it to the UI
 * thread through Glide's Util. The getters return the same static instances as the public fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.util.Util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {
    /**
     * Runs the command synchronously inside execute, so the caller blocks until it finishes and
     * sees any exception it throws.
     */
    public static final Executor immediate = new Executor(){
        @Override
        public void execute(@NonNull Runnable command) {
            command.run();
        }
    };

    public static final Executor mainThread = new Executor(){
        @Override
        public void execute(@NonNull Runnable command) {
            Util.postOnUiThread(command);
        }
    };

    @VisibleForTesting
    public static void shutdownAndAwait(ExecutorService executor) {
        // Interrupts running tasks and drops queued ones first, then waits up to 5 seconds. If
        // that fails it retries once with another 5 seconds, and throws if the executor still has
        // not stopped.
        executor.shutdownNow();
        try {
            if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                executor.shutdownNow();
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    throw new RuntimeException("Failed to shutdown");
                }
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            // Restores the interrupt flag after forcing shutdown, so code further up the stack can
            // still see that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }


    public static Executor getMainThread() {
        return mainThread;
    }

    public static Executor getImmediate() {
        return immediate;
    }

    
}
