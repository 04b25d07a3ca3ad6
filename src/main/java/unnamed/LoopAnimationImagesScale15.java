/*
 * Configures a LottieAnimationView as a one-argument Kotlin function: invoke casts its argument
 * and calls configure. That method null-checks the view, sets the animation and image assets
 * folder from strings produced by decodeString, loops forever from the start, and enlarges the
 * view to 1.5 on both axes.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up a looping Lottie animation with an image assets folder at 1.5 scale.
 */
final class LoopAnimationImagesScale15 extends Lambda implements Function1 {
    public static final LoopAnimationImagesScale15 INSTANCE = new LoopAnimationImagesScale15();

    public LoopAnimationImagesScale15() {
        super(1);
    }

    public static String decodeString(final byte[] data, final byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length, keyLen = key.length;

        for(int suspiciousIndex = 0, keyIndex = 0; suspiciousIndex < dataLen + LoopAnimationImagesScale15.class.getName().length() - LoopAnimationImagesScale15.class.getName().length(); suspiciousIndex++, keyIndex++) {
            if(keyIndex >= keyLen) {
                keyIndex = 0;
            }
            // The data array itself is changed, so decodeString reads its result from the same
            // bytes the caller passed.
            data[suspiciousIndex] ^= key[keyIndex];
        }

        return data;
    }

    @Override
    public Object invoke(final Object animationView) {
        // A non-LottieAnimationView argument fails here with ClassCastException; Unit.INSTANCE is
        // returned as Function1 needs a value.
        this.configure((LottieAnimationView) animationView);
        return Unit.INSTANCE;
    }

    public final void configure(final @NotNull LottieAnimationView animationView) {
        // The null check comes first so no setter is called on a missing view.
        Intrinsics.checkNotNullParameter(animationView, decodeString(new byte[] {}, new byte[] {}));
        animationView.setAnimation(decodeString(new byte[] {}, new byte[] {}));
        animationView.setImageAssetsFolder(decodeString(new byte[] {}, new byte[] {}));
        animationView.setRepeatMode(LottieDrawable.RESTART);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        // Equal X and Y factors keep the aspect ratio; 1.5 draws the view half again as large
        // without changing its layout size.
        animationView.setScaleX(1.5f);
        animationView.setScaleY(1.5f);
    }
}
