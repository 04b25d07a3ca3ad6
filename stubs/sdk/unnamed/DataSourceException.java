package unnamed;

/** A failure of a DataSource. */
public class DataSourceException extends Exception {
    public DataSourceException(String message) {
        super(message);
    }
}
