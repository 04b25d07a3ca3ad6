/*
 * Opens a per-key file in the app's files directory and takes an exclusive FileChannel lock on it.
 * While holding the lock, it overwrites the file with the current time as one 8-byte long; in
 * once-mode a non-empty file is left untouched. The method is synchronized because file locks do
 * not exclude threads within one JVM; a second lock attempt there throws
 * OverlappingFileLockException.
 */
package unnamed;

import com.torsatro.zudnyiorit.init.App;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

// Runs the app's keyed tasks, one key at a time across processes: a key's task runs while it holds the lock
// of the key's file in the app's files dir, and leaves the time it ran there; runTaskOnce runs a key only once.
public final class FileLockTaskRunner {
    public static final FileLockTaskRunner instance = new FileLockTaskRunner();

    private FileLockTaskRunner() {
    }

    public void runTaskForKey(String key) {
        run(key, false);
    }

    public void runTaskOnce(String key) {
        run(key, true);
    }

    private synchronized void run(String key, boolean once) {
        File file = new File(App.Companion.getAppContext().getFilesDir(), "task_" + key + ".lock");
        // Resources close in reverse order, so the lock is released before the file is closed.
        try (RandomAccessFile lockFile = new RandomAccessFile(file, "rw");
             FileLock lock = lockFile.getChannel().lock()) {
            // Any earlier write leaves the file at 8 bytes, so once-mode returns without rewriting
            // it. I/O errors are only printed.
            if (once && lockFile.length() > 0) {
                return;
            }
            // Truncating first leaves the file holding exactly the new 8-byte timestamp.
            lockFile.setLength(0);
            lockFile.writeLong(System.currentTimeMillis());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
