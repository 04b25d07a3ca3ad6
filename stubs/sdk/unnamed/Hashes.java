package unnamed;

import com.google.android.exoplayer2.util.Util;

/** The integer code of a short tag string, its characters packed big-endian (ExoPlayer's Util.getIntegerCodeForString). */
public final class Hashes {
    public static int hash(String tag) {
        return Util.getIntegerCodeForString(tag);
    }
}
