package unnamed;

/** The order in which BitmapPreFillRunner allocates Bitmaps. */
public interface PreFillQueue {
    boolean isEmpty();

    PreFillKey next();
}
