package unnamed;

/** A source of media data (ExoPlayer's DataSource) under the name Request uses, and its factory. */
public interface Cache {
    /** Makes a Cache. */
    interface Factory {
        Cache create();
    }
}
