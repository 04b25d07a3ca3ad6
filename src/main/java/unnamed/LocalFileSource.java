/*
 * Serves a byte range of a local file to DataSpec requests and reports progress to an optional
 * TransferObserver. open must come first: it opens the URI's path read-only, seeks to the
 * requested position and records how many bytes may still be read. read hands out at most that
 * many bytes and returns -1 once none remain. close releases the file and fires the end callback
 * only if open succeeded. Every IOException is wrapped in LocalFileSourceException.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class LocalFileSource implements ByteSource {
    public static class LocalFileSourceException extends IOException {
        public LocalFileSourceException(IOException cause) { super(cause); }
    }

    public final TransferObserver<? super LocalFileSource> listener;
    public RandomAccessFile file;
    public Uri uri;
    public long bytesRemaining;
    public boolean opened;

    public LocalFileSource() {
        this(null);
    }

    public LocalFileSource(TransferObserver<? super LocalFileSource> listener) {
        this.listener = listener;
    }

    @Override
    public long open(DataSpec request) throws LocalFileSourceException {
        try {
            uri = request.uri;
            file = new RandomAccessFile(request.uri.getPath(), "r");
            file.seek(request.position);
            // A length of -1 means read to the end of the file. For example, a 1000-byte file
            // opened at position 200 gives 800 bytes remaining.
            bytesRemaining = request.length == -1L ? file.length() - request.position : request.length;
            // A position past the end gives a negative count, for example 1200 in a 1000-byte file
            // gives -200. The resulting EOFException is then wrapped by the catch below.
            if (bytesRemaining < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new LocalFileSourceException(e);
        }
        // This is reached only after a successful open, so a failed open never triggers
        // onTransferEnd in close.
        opened = true;
        if (listener != null) {
            listener.onTransferStart(this, request);
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws LocalFileSourceException {
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        } else {
            int bytesRead;
            try {
                // The request is clamped to the bytes remaining, and the int cast cannot overflow
                // because the minimum never exceeds readLength.
                bytesRead = file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
            } catch (IOException e) {
                throw new LocalFileSourceException(e);
            }
            // A -1 from the file is passed straight back to the caller without changing
            // bytesRemaining or notifying the listener.
            if (bytesRead > 0) {
                bytesRemaining -= bytesRead;
                if (listener != null) {
                    listener.onBytesTransferred(this, bytesRead);
                }
            }
            return bytesRead;
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws LocalFileSourceException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new LocalFileSourceException(e);
        } finally {
            // The file reference is cleared and the end callback runs even when close throws, so a
            // second close does not notify twice.
            file = null;
            if (opened) {
                opened = false;
                if (listener != null) {
                    listener.onTransferEnd(this);
                }
            }
        }
    }
}
