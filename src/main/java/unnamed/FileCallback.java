package unnamed;

import java.io.File;

public interface FileCallback {
    /**
     * Reports the result for a file.
     *
     * @param success <code>True</code> if the operation succeeded.
     * @param file The file.
     */
    void onFileReady(boolean success, File file);
}
