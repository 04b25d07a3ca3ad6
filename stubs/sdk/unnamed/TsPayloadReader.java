package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads AC-3 payload for TsStreamExtractor; the reading is ExoPlayer's Ac3Reader, whose packetStarted now takes
 * flags where TsStreamExtractor passes whether the data is aligned.
 */
public final class TsPayloadReader {
    public final Ac3Reader reader = new Ac3Reader();

    public void packetStarted(long timeUs, boolean dataAligned) {
        reader.packetStarted(timeUs, dataAligned
                ? com.google.android.exoplayer2.extractor.ts.TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR : 0);
    }

    public void consume(ParsableByteArray data) throws ParserException {
        reader.consume(data);
    }

    public void createTracks(ExtractorOutput output,
            com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator idGenerator) {
        reader.createTracks(output, idGenerator);
    }

    public void seek() {
        reader.seek();
    }
}
