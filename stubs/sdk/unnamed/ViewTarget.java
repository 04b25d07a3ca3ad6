package unnamed;

/** The media cache a Request reads through (ExoPlayer's Cache); Request only passes it on. */
public interface ViewTarget {
}
