package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

/** Told when a source starts, moves bytes and ends (ExoPlayer's generic TransferListener of 2.0-2.7). */
public interface TransferObserver<S> {
    void onTransferStart(S source, DataSpec request);

    void onBytesTransferred(S source, int bytesTransferred);

    void onTransferEnd(S source);
}
