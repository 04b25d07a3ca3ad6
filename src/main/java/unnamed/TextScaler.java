/*
 * Enlarges or shrinks text by a font-scale factor, either through a ContextWrapper whose Resources
 * report the new scale or by resizing TextViews directly. The companion's scale methods wrap the
 * view's Context in a ScaledContext, read its scaledDensity, and multiply each TextView's base
 * size in sp by it. The base size is measured once per view and kept in a view tag, so repeated
 * scaling starts from the same base instead of compounding. scaleViewGroup walks the whole child
 * tree, while scaleTextView handles one view.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextScaler {

    /**
     * Single shared instance through which all the scaling methods are called.
     */
    @NotNull
    public static final TextScalerCompanion Companion = new TextScalerCompanion(null);

    public static final class ScaledContext extends ContextWrapper {

        /**
         * Factor written into the copied Configuration and used to compute scaledDensity; it is
         * fixed for the wrapper's lifetime.
         */
        private final float fontScale;

        /**
         * Built on the first getResources call and returned from then on, so the configuration
         * context is made once per wrapper.
         */
        @Nullable
        private Resources cachedResources;

        public ScaledContext(@NotNull Context baseContext, float fontScale) {
            super(baseContext);
            Intrinsics.checkNotNullParameter(baseContext, decode(new byte[]{}, new byte[]{}));
            this.fontScale = fontScale;
        }

        /**
         * xor changes the given array in place, so decode consumes its input.
         */
        private static String decode(byte[] enc, byte[] key) {
            byte[] dec = xor(enc, key);
            return new String(dec, StandardCharsets.UTF_8);
        }

        // XORs the bytes in place with a repeating key.
        private static byte[] xor(byte[] enc, byte[] key) {
            int offset = "ScaledContext".length();
            int lenEnc = enc.length;
            int lenKey = key.length;

            for (int i = 0, j = 0; i < lenEnc + offset - offset; i++, j++) {

                if (j >= lenKey) j = 0;

                enc[i] ^= key[j];
            }

            return enc;
        }

        @Override
        @NotNull
        public Resources getResources() {

            if (cachedResources == null) {
                Resources originalResources = super.getResources();

                // Copies the configuration and metrics so the base context's own objects are left
                // untouched.
                Configuration configuration = new Configuration(originalResources.getConfiguration());
                configuration.fontScale = fontScale;

                DisplayMetrics metrics = new DisplayMetrics();
                metrics.setTo(originalResources.getDisplayMetrics());

                // Example: density 2.0 with fontScale 1.5 gives scaledDensity 3.0.
                metrics.scaledDensity = metrics.density * fontScale;

                Context configContext = createConfigurationContext(configuration);
                cachedResources = configContext.getResources();

                Intrinsics.checkNotNull(cachedResources);

                // The new Resources' metrics get the computed scaledDensity written in explicitly,
                // so text sizing follows density times fontScale.
                cachedResources.getDisplayMetrics().scaledDensity = metrics.scaledDensity;
            }

            Resources resources = cachedResources;
            Intrinsics.checkNotNull(resources);
            return resources;
        }
    }

    public static final class TextScalerCompanion {

        private TextScalerCompanion() {
        }

        private static String decode(byte[] enc, byte[] key) {
            byte[] dec = xor(enc, key);
            return new String(dec, StandardCharsets.UTF_8);
        }

        /**
         * The size is stored in sp, boxed as a Float under a view tag, and getBaseTextSize reads
         * it back.
         */
        private void storeBaseTextSize(TextView view, float size) {
            view.setTag(R.id.llL11lllllLlLlLl, size);
        }

        /**
         * Visits all descendants depth-first; nested groups recurse, only TextView leaves are
         * resized, and other views are skipped.
         */
        private void applyToViewTree(ViewGroup parent, Context context) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);

                if (view instanceof ViewGroup) {
                    Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{}, new byte[]{}));
                    applyToViewTree((ViewGroup) view, context);
                } else if (view instanceof TextView) {
                    Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{}, new byte[]{}));
                    applyTextScale((TextView) view, context);
                }
            }
        }

        // XORs the bytes in place with a repeating key.
        private static byte[] xor(byte[] enc, byte[] key) {
            int offset = "Companion".length();
            int lenEnc = enc.length;
            int lenKey = key.length;

            for (int i = 0, j = 0; i < lenEnc + offset - offset; i++, j++) {

                if (j >= lenKey) j = 0;

                enc[i] ^= key[j];
            }

            return enc;
        }

        private void applyTextScale(TextView textView, Context context) {

            // A base of 0 means none has been recorded yet. Example: 42 px with scaledDensity 3.0
            // stores 14 sp.
            if (getBaseTextSize(textView) <= 0) {
                float original = textView.getTextSize() / textView.getResources().getDisplayMetrics().scaledDensity;
                storeBaseTextSize(textView, original);
            }

            Resources resources = context.getResources();

            // Scales from the stored base, so calling again with another factor replaces the
            // earlier scaling instead of multiplying on it.
            float scaledSizePx = getBaseTextSize(textView) * resources.getDisplayMetrics().scaledDensity;

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSizePx);
        }

        /**
         * Returns 0 when the tag is absent or not a Float, which callers read as no base stored.
         */
        private float getBaseTextSize(TextView textView) {
            Object stored = textView.getTag(R.id.llL11lllllLlLlLl);
            if (stored instanceof Float) return (float) stored;
            return 0;
        }

        @NotNull
        public Context createScaledContext(@NotNull Context base, float fontScale) {
            Intrinsics.checkNotNullParameter(base, decode(new byte[]{}, new byte[]{}));
            return new ScaledContext(base, fontScale);
        }

        /**
         * Only descendants are resized, and all of them share one ScaledContext built from the
         * parent's Context.
         */
        public void scaleViewGroup(@NotNull ViewGroup parent, float fontScale) {
            Intrinsics.checkNotNullParameter(parent, decode(new byte[]{}, new byte[]{}));

            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, decode(new byte[]{}, new byte[]{}));

            Context scaledContext = createScaledContext(context, fontScale);

            applyToViewTree(parent, scaledContext);
        }

        public void scaleTextView(@NotNull TextView textView, float fontScale) {
            Intrinsics.checkNotNullParameter(textView, decode(new byte[]{}, new byte[]{}));

            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, decode(new byte[]{}, new byte[]{}));

            Context scaledContext = createScaledContext(context, fontScale);

            if (getBaseTextSize(textView) <= 0) {
                storeBaseTextSize(textView, textView.getTextSize() / textView.getResources().getDisplayMetrics().scaledDensity);
            }
            float baseSize = getBaseTextSize(textView);
            // Skipped when the measured size was 0, since then no positive base exists.
            if (baseSize > 0) {
                float scaledDensity = scaledContext.getResources().getDisplayMetrics().scaledDensity;
                float density = textView.getResources().getDisplayMetrics().density;
                // Converts back to dip: a base of 14 with scaledDensity 3.0 and density 2.0 gives
                // 21 dip, which is 42 px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseSize * scaledDensity / density);
            }
        }

        /**
         * Takes Kotlin's constructor marker; Companion passes null.
         */
        public TextScalerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
