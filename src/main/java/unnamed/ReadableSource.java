package unnamed;

import java.io.IOException;

public interface ReadableSource {
    public static final int STATE_BUSY = 1;
    public static final int STATE_NONE = -1;
    public static final int STATE_READY = 0;

    boolean advanceTo(SourceInput expectedPresentationTime) throws IOException, InterruptedException;

    void consume(SourceOutput dataResponseHandler);

    void onProgress(long bytesCurrent, long bytesTotal);

    int readAt(SourceInput position, SeekPosition inputMarginOfError) throws IOException, InterruptedException;

    void release();
}
