package unnamed;

import com.google.android.exoplayer2.audio.Ac3Util;

/** The length of the AC-3 sync frame that starts a header (ExoPlayer's Ac3Util). */
public final class PayloadSearcher {
    public static int findLength(byte[] header) {
        return Ac3Util.parseAc3SyncframeSize(header);
    }
}
