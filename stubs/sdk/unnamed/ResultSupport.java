package unnamed;

import kotlin.Result;

/** Reads a kotlin.Result held as Object (its exceptionOrNull cannot be called from Java). */
public final class ResultSupport {
    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
