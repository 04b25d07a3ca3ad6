/*
 * Contract for a media extractor: sniff checks whether the input matches, init receives the
 * output, seek repositions, read returns one of the codes below, and release frees resources.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;

public interface ReadableSource {
    /**
     * Tells the caller to continue reading from the position that read stored in seekPosition.
     */
    public static final int RESULT_SEEK = 1;
    public static final int RESULT_END_OF_INPUT = -1;
    public static final int RESULT_CONTINUE = 0;

    boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

    void init(ExtractorOutput output);

    void seek(long position, long timeUs);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException;

    void release();
}
