/*
 * Gates logging calls behind compile-time boolean flags, one per level, and checks the matching
 * flag at the start of each method. The format variants render their arguments with Locale.US.
 * Stack traces are printed through printThrowable, which logCause uses to show the root-most
 * immediate cause.
 */
package unnamed;

import java.util.Locale;

public class LogUtil {
    /**
     * All flags are constants set to true, so every guard passes; setting one to false makes its
     * methods return at once.
     */
    public static final boolean debugEnabled = true;
    public static final boolean verboseEnabled = true;
    public static final boolean infoEnabled = true;
    public static final boolean warnEnabled = true;
    public static final boolean errorEnabled = true;

    public static void printThrowable(Throwable t) {
        // printStackTrace writes to standard error; a null t throws NullPointerException.
        t.printStackTrace();
    }

    public static void logDebug(String tag, String msg) {
        if (!debugEnabled) return;
    }

    public static void logInfo(String tag, String msg) {
        if (!infoEnabled) return;
    }

    public static void logDebugFormat(String tag, String format, Object... args) {
        if (!debugEnabled) return;
        // Locale.US keeps number formatting fixed, so "%.1f" with 1.5 gives "1.5" under any
        // default locale; a pattern that does not match its arguments throws here.
        String.format(Locale.US, format, args);
    }

    public static void logInfoFormat(String tag, String format, Object... args) {
        if (!infoEnabled) return;
        String.format(Locale.US, format, args);
    }

    public static void logWarn(String tag, String message, Throwable t) {
        if (!warnEnabled) return;
    }

    public static void logVerbose(String tag, String msg, Throwable t) {
        if (!verboseEnabled) return;
    }

    public static void logTrace(String tag, String msg) {
        // Trace calls share warnEnabled rather than having a flag of their own.
        if (!warnEnabled) return;
    }

    public static void logTraceThrowable(String tag, String format, Throwable t) {
        if (!warnEnabled) return;
    }

    public static void logInfoThrowable(String tag, String message, Throwable throwable) {
        if (!warnEnabled) return;
    }

    public static void logWarnMessage(String tag, String message) {
        if (!warnEnabled) return;
    }

    public static void logVerboseFormat(String tag, String format, Object... args) {
        if (!verboseEnabled) return;
        String.format(Locale.US, format, args);
    }

    public static void logCause(Throwable t) {
        if (!errorEnabled) return;
        // A wrapper's cause is printed in its place, so a RuntimeException wrapping an IOException
        // prints the IOException's trace; a null t throws here.
        Throwable cause = t.getCause();
        printThrowable(cause == null ? t : cause);
    }

    public static void logErrorFormat(String tag, String format, Object... args) {
        if (!errorEnabled) return;
        String.format(Locale.US, format, args);
    }

    public static void logWarnFormat(String tag, String format, Object... args) {
        if (!warnEnabled) return;
        String.format(Locale.US, format, args);
    }

    public static void logErrorThrowable(String tag, String message, Throwable throwable) {
        if (!errorEnabled) return;
    }

    public static void logError(String tag, String message) {
        if (!errorEnabled) return;
    }
}
