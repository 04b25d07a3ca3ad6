/*
 * Serves reads from an in-memory byte array. open creates a fresh stream positioned at the offset
 * and read pulls from that stream, so open must come before read. length is always the full array
 * size, whatever the offset.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class ByteArrayDataSource implements DataSource {

    public final byte[] data;
    public ByteArrayInputStream stream;

    public ByteArrayDataSource(byte[] bytes) {
        data = bytes;
    }

    @Override
    public void close() throws DataSourceException {
        // no op
    }

    @Override
    public void open(long offset) throws DataSourceException {
        stream = new ByteArrayInputStream(data);
        // skip stops at the end of the array, so an offset past the length leaves the stream empty
        // and read returns -1.
        stream.skip(offset);
    }

    @Override
    public long length() throws DataSourceException {
        return data.length;
    }

    @Override
    public int read(byte[] buffer) throws DataSourceException {
        return stream.read(buffer, 0, buffer.length);
    }

}
