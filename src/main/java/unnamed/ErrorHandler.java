/*
 * A single stateless instance with three helpers. They turn a refused answer's code and message
 * into display text, log a failure as a warning with its stack trace, and return an exception's
 * localized message.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Messages for failed dance API requests, and their log.
 */
public final class ErrorHandler {
    @NotNull
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    private ErrorHandler() {
    }

    /** The server's message for a refused request, or its code when it sent none. */
    @NotNull
    public final String errorMessage(int code, @Nullable String message) {
        // An empty message counts as missing: code 404 without a message gives "error 404".
        return message == null || message.isEmpty() ? "error " + code : message;
    }

    public final void report(@NotNull String tag, @NotNull Exception exception) {
        // String.valueOf turns a null exception message into the text "null".
        Log.w(tag, String.valueOf(exception.getMessage()), exception);
    }

    @Nullable
    public final String messageFor(@NotNull Context context, @NotNull Exception exception) {
        // Null when the exception carries no message.
        return exception.getLocalizedMessage();
    }
}
