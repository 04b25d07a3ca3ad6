/*
 * Callback for the start and the percentage progress of a download, with a nested implementation
 * that ignores both events.
 */
package unnamed;

import java.io.IOException;

/**
 * Receives start and progress events.
 */
public interface ProgressListener {

    /**
     * For places where a listener is required but no reporting is wanted.
     */
    final class NoOpProgressListener implements ProgressListener {
        @Override
        public void onStart() throws IOException {
            // Do nothing.
        }
        @Override
        public void onProgress(int downloadPercentage) throws IOException {
            // Do nothing.
        }
    }

    void onStart() throws IOException;

    void onProgress(int downloadPercentage) throws IOException;
}
