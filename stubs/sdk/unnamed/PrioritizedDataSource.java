package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

/**
 * A source that reads only when its priority has the turn (ExoPlayer's PriorityDataSource, which takes the library's
 * PriorityTaskManager; this one takes the PriorityTurnstile that Request holds).
 */
public final class PrioritizedDataSource implements DataSource {
    public final DataSource upstream;
    public final PriorityTurnstile turnstile;
    public final int priority;

    public PrioritizedDataSource(DataSource upstream, PriorityTurnstile turnstile, int priority) {
        this.upstream = upstream;
        this.turnstile = turnstile;
        this.priority = priority;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        turnstile.checkTurn(priority);
        return upstream.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        turnstile.checkTurn(priority);
        return upstream.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }
}
