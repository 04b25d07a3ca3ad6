package unnamed;

/** A source of bytes that is opened at an offset and read (the video cache's Source). */
public interface DataSource {
    void close() throws DataSourceException;

    void open(long offset) throws DataSourceException;

    long length() throws DataSourceException;

    int read(byte[] buffer) throws DataSourceException;
}
