package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The test coroutine context CoroutineTestUtils runs a test body in: it keeps the exceptions nobody caught. */
public final class TestScope {
    public final List<Throwable> uncaughtExceptions = new ArrayList<>();

    public List<Throwable> getUncaughtExceptions() {
        return uncaughtExceptions;
    }
}
