package unnamed;

/** A source of bytes that can be sought and read (the video cache's Source under the names ByteArrayDataSource gives it). */
public interface DataSource {
    void close() throws DataSourceException;

    void seek(long position) throws DataSourceException;

    long length() throws DataSourceException;

    int read(byte[] buffer) throws DataSourceException;
}
