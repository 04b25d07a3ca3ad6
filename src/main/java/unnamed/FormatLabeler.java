package unnamed;

import com.google.android.exoplayer2.Format;

/** Generates labels for {@link Format}s. */
public interface FormatLabeler {

  /**
   * Returns a label for the provided {@link Format}.
   */
  String toLabel(Format format);
}
