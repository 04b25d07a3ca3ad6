package unnamed;

/** Holds the source that yields no data (ExoPlayer's DummyDataSource), under the name Request reads it by. */
public final class Priority {
    public static final Cache NORMAL = new Cache() {
    };
}
