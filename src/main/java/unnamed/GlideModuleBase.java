/*
 * A base Glide module whose applyOptions does nothing, leaving the builder's defaults, and which
 * turns manifest parsing on.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class GlideModuleBase extends LibraryGlideModule implements GlideModuleRegistrar {

  @Override
  public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
  }

  public boolean isManifestParsingEnabled() {
    return true;
  }
}
