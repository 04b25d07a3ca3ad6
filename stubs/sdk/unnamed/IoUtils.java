package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closes a stream, ignoring a failure to close it. */
public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
