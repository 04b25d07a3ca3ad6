package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.Registry;

/**
 * A module whose component registration does nothing unless overridden.
 */
public abstract class LibraryGlideModule implements RegistersComponents {

  @Override
  public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide,
      @NonNull Registry registry) {
    // No-op.
  }

}
