package unnamed;

import kotlin.Result;

// kotlin.Result's inline-class members under names javac can call: a result is the value itself, or the
// Result.Failure that ResultKt.createFailure makes of a throwable.
final class RunResult {
    private RunResult() {
    }

    static Object wrap(Object value) {
        return value;
    }

    static Object box(Object value) {
        return value;
    }

    static boolean isFailure(Object value) {
        return value instanceof Result.Failure;
    }
}
