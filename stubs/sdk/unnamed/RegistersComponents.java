package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/** Glide's package-private RegistersComponents, which LibraryGlideModule implements. */
public interface RegistersComponents {
    void registerComponents(Context context, Glide glide, Registry registry);
}
