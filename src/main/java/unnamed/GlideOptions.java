/*
 * Gives each Glide load its own new RequestOptions with Glide's defaults, so a caller's changes
 * stay with that caller.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;

// The app's default options for a Glide request (the avatar on the Mine tab).
public final class GlideOptions {
    private GlideOptions() {
    }

    public static RequestOptions defaultOptions() {
        return new RequestOptions();
    }
}
