package unnamed;

/** The source that reads local files (ExoPlayer's FileDataSource), Request's default upstream. */
public final class FileDataSource implements Cache {
}
