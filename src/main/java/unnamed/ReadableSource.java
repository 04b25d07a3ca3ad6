package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;

public interface ReadableSource {
    public static final int STATE_BUSY = 1;
    public static final int STATE_NONE = -1;
    public static final int STATE_READY = 0;

    boolean advanceTo(ExtractorInput expectedPresentationTime) throws IOException, InterruptedException;

    void consume(ExtractorOutput dataResponseHandler);

    void onProgress(long bytesCurrent, long bytesTotal);

    int readAt(ExtractorInput position, PositionHolder inputMarginOfError) throws IOException, InterruptedException;

    void release();
}
