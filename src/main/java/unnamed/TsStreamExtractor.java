/*
 * Detects and reads a raw AC-3 style stream for the ExoPlayer extractor pipeline. sniff skips
 * leading tagged sections, then needs four back-to-back sync frames found within 8192 candidate
 * offsets. init registers the tracks through the payload reader and declares the stream
 * unseekable. Each read pulls one chunk into a reused buffer and hands it to the payload reader,
 * signalling the packet start once after construction or seek.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class TsStreamExtractor implements ReadableSource {

  /**
   * Each call returns one new extractor, so separate extractors do not share a buffer or payload
   * reader state.
   */
  public static final ExtractorsFactory FACTORY =
      new ExtractorsFactory() {
        @Override
        public ReadableSource[] createExtractors() {
          return new ReadableSource[] {new TsStreamExtractor()};
        }
      };

  public static final int SECTION_TAG = Util.getIntegerCodeForString("");

  /**
   * Capacity of the reused buffer and the most bytes read asks for in one call.
   */
  public static final int READ_SIZE = 2786;

  /**
   * Limit on how many start offsets past the tagged sections sniff tries before returning false.
   */
  public static final int MAX_SEARCH_BYTES = 8192;

  /**
   * Compared with the first two peeked bytes of each candidate frame read as a signed short; the
   * value is below 0x8000, so the sign has no effect.
   */
  public static final int SYNC_WORD = 0xB77;

  public final ParsableByteArray buffer;
  public final TsPayloadReader payloadReader;
  public final long timeUs;
  /**
   * False until the first read after construction or seek; it gates the single packetStarted call.
   */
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
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException {
    // Reads into the start of the backing array, overwriting the previous chunk; a short read is
    // accepted, and only end of input stops reading.
    int read = input.read(buffer.getData(), 0, READ_SIZE);

    if (read == C.RESULT_END_OF_INPUT) {
      return RESULT_END_OF_INPUT;
    }

    // Resetting position and limit exposes exactly this call's bytes: a 1000-byte read shows
    // offsets 0 to 999 although capacity is 2786.
    buffer.setPosition(0);
    buffer.setLimit(read);
    if (!started) {
      // Uses the constructor's timeUs rather than a seek time, since seek only clears the flag.
      payloadReader.packetStarted(timeUs, true);
      started = true;
    }
    payloadReader.consume(buffer);

    return RESULT_CONTINUE;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
    ParsableByteArray scratchBuffer = new ParsableByteArray(10);

    int position = 0;
    while (true) {
      // Skip the leading tagged sections.
      input.peekFully(scratchBuffer.getData(), 0, 10);
      scratchBuffer.setPosition(0);
      if (scratchBuffer.readInt() != SECTION_TAG) {
        break;
      }
      // Header layout as read: a four-byte tag, three skipped bytes, then a two-byte length, so a
      // section of length 100 moves position by 110.
      scratchBuffer.skipBytes(3);
      int sectionLength = scratchBuffer.readUnsignedShort();
      position += 10 + sectionLength;

      // Move to the next section.
      input.advancePeekPosition(sectionLength);
    }
    // Rewinds and re-peeks to position so the sync search begins right after the last tagged
    // section.
    input.resetPeekPosition();
    input.advancePeekPosition(position);
    // Search for consecutive sync frames
    int searchedBytes;
    int next = position;
    int syncCount = 0;
    int frameSize;
    while (true) {
      input.peekFully(scratchBuffer.getData(), 0, 5);
      scratchBuffer.setPosition(0);
      if (scratchBuffer.readShort() != SYNC_WORD) {
        input.resetPeekPosition();
        syncCount = 0;
        // The candidate start slides by one byte, and because the peek was reset,
        // advancePeekPosition takes next as an offset from the stream start.
        ++next;
        searchedBytes = next - position;
        if (searchedBytes >= MAX_SEARCH_BYTES) {
          // No more than MAX_SEARCH_BYTES should be searched
          return false;
        }
        // Move to the next Position
        input.advancePeekPosition(next);
      } else {
        // Any mismatch resets syncCount, so four valid headers in a row are required.
        syncCount++;
        // Enough consecutive sync frames found
        if (syncCount >= 4) {
          return true;
        }
        // Read the length of the current frame
        frameSize = Ac3Util.parseAc3SyncframeSize(scratchBuffer.getData());
        // A header whose size cannot be parsed ends the search with false instead of sliding
        // further.
        if (frameSize == C.LENGTH_UNSET) {
          break;
        }
        // Skip the data part
        frameSize -= 5;
        // The five header bytes are already peeked, so a 1536-byte frame advances 1531 bytes to
        // land on the next header.
        input.advancePeekPosition(frameSize);
      }
    }
    return false;
  }

  @Override
  public void init(ExtractorOutput output) {
    payloadReader.createTracks(output, new com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator(0, 1));
    output.endTracks();
    // The seek map has no seek points and an unknown duration (C.TIME_UNSET).
    output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
  }

  @Override
  public void release() {}

  @Override
  public void seek(long position, long timeUs) {
    // The position and time arguments are ignored; only the start flag and the reader state are
    // reset.
    started = false;
    payloadReader.seek();
  }

}
