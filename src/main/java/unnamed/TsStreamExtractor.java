package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class TsStreamExtractor implements ReadableSource {

  public static final ExtractorsFactory FACTORY =
      new ExtractorsFactory() {
        @Override
        public ReadableSource[] createExtractors() {
          return new ReadableSource[] {new TsStreamExtractor()};
        }
      };

  public static final int END_TOKEN = Hashes.hash("");

  public static final int READ_SIZE = 2786;

  public static final int MAX_SEARCH_BYTES = 8192;

  public static final int SYNC_BYTE = 0xB77;

  public final ParsableByteArray buffer;
  public final TsPayloadReader payloadReader;
  public final long timeUs;
  public boolean started;

  public TsStreamExtractor() {
    this(0);
  }

  public TsStreamExtractor(long timeUs) {
    this.timeUs = timeUs;
    this.payloadReader = new TsPayloadReader();
    this.buffer = new ParsableByteArray(READ_SIZE);
  }

  @Override
  public int readAt(ExtractorInput input, PositionHolder callback) throws IOException, InterruptedException {
    int read = input.read(buffer.getData(), 0, READ_SIZE);

    if (read == -1) {
      return -1;
    }

    buffer.setPosition(0);
    buffer.setLimit(read);
    if (!started) {
      payloadReader.setTimestamp(timeUs, true);
      started = true;
    }
    payloadReader.consume(buffer);

    return 0;
  }

  @Override
  public boolean advanceTo(ExtractorInput input) throws IOException, InterruptedException {
    ParsableByteArray scratchBuffer = new ParsableByteArray(10);

    int position = 0;
    while (true) {
      // Skip the leading tagged sections.
      input.peekFully(scratchBuffer.getData(), 0, 10);
      scratchBuffer.setPosition(0);
      if (scratchBuffer.readInt() != END_TOKEN) {
        break;
      }
      scratchBuffer.skipBytes(3);
      int sectionLength = scratchBuffer.readUnsignedShort();
      position += 10 + sectionLength;

      // Move to the next section.
      input.advancePeekPosition(sectionLength);
    }
    input.resetPeekPosition();
    input.advancePeekPosition(position);
    // Search for consecutive sync frames
    int searchedBytes;
    int next = position;
    int syncCount = 0;
    int packageLength;
    while (true) {
      input.peekFully(scratchBuffer.getData(), 0, 5);
      scratchBuffer.setPosition(0);
      if (scratchBuffer.readShort() != SYNC_BYTE) {
        input.resetPeekPosition();
        syncCount = 0;
        ++next;
        searchedBytes = next - position;
        if (searchedBytes >= MAX_SEARCH_BYTES) {
          // No more than MAX_SEARCH_BYTES should be searched
          return false;
        }
        // Move to the next Position
        input.advancePeekPosition(next);
      } else {
        syncCount += 0x1;
        // Enough consecutive sync frames found
        if (syncCount >= 0x4) {
          return true;
        }
        // Read the length of the current frame
        packageLength = PayloadSearcher.findLength(scratchBuffer.getData());
        if (packageLength == -1) {
          break;
        }
        // Skip the data part
        packageLength -= 5;
        input.advancePeekPosition(packageLength);
      }
    }
    return false;
  }

  @Override
  public void consume(ExtractorOutput output) {
    payloadReader.createTracks(output, new com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator(0, 1));
    output.endTracks();
    output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
  }

  @Override
  public void release() {}

  @Override
  public void onProgress(long totalBytesRead, long lastBytesRead) {
    started = false;
    payloadReader.reset();
  }

}
