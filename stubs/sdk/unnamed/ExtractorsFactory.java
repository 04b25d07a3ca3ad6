package unnamed;

/** Makes the ReadableSource extractors for a stream. */
public interface ExtractorsFactory {
    ReadableSource[] createExtractors();
}
