package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/** A source of bytes opened for one request (ExoPlayer's DataSource in the shape LocalFileSource implements). */
public interface ByteSource {
    long open(DataSpec request) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
