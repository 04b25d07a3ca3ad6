package unnamed;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/** Glide's package-private AppliesOptions, which GlideModuleBase implements. */
public interface GlideModuleRegistrar {
    void applyOptions(Context context, GlideBuilder builder);
}
