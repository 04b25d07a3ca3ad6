package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread (what AppExecutors calls). */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
