/*
 * Counts this app's home-screen widgets and acts on the count. Fewer than three widgets enables
 * push handling, and at least one widget records a tracking event a single time. Preference keys
 * and event names come from xorToString, which XORs a byte array with a repeating key and decodes
 * the result as UTF-8. The singleton instance holds no state, and updateWidgets does nothing until
 * AppState reports ready.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;

import com.torsatro.zudnyiorit.init.App;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WidgetHelper {
    @NotNull
    public static final WidgetHelper instance = new WidgetHelper();

    private WidgetHelper() {
    }

    public static String xorToString(byte[] bytes, byte[] key) {
        return new String(xorBytes(bytes, key), StandardCharsets.UTF_8);
    }

    // XORs the bytes in place with the repeating key
    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        int i = 0;
        int j = 0;
        // The class-name lengths cancel out, so the loop runs once per input byte.
        while (i < WidgetHelper.class.getName().length() + bytes.length - WidgetHelper.class.getName().length()) {
            // The key index wraps around, so a 3-byte key over 5 bytes uses key indices 0, 1, 2,
            // 0, 1. An empty key with non-empty input reads key[0] and throws
            // ArrayIndexOutOfBoundsException.
            if (j >= key.length) {
                j = 0;
            }
            bytes[i] ^= key[j];
            i++;
            j++;
        }
        return bytes;
    }

    /**
     * Keeps only providers whose package matches this app's package, then sums the widget ids
     * placed for each one. For example, providers with 2 and 1 placed widgets give 3, and a null
     * provider list gives 0.
     */
    private final int countWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        Iterable<AppWidgetProviderInfo> source = manager.getInstalledProviders();
        Collection<AppWidgetProviderInfo> ownProviders = null;
        if (source != null) {

            ownProviders = new ArrayList<>();
            for (AppWidgetProviderInfo providerInfo : source) {

                if (Intrinsics.areEqual(providerInfo.provider.getPackageName(), context.getPackageName())) {
                    ownProviders.add(providerInfo);
                }
            }

        }
        int count = 0;
        if (ownProviders != null) {
            for (AppWidgetProviderInfo providerInfo : ownProviders) {
                count += manager.getAppWidgetIds(new ComponentName(context, providerInfo.provider.getClassName())).length;
            }
        }
        return count;
    }

    public final void updateWidgets(@NotNull Context context) {
        // Rejects a null context before any widget lookup.
        Intrinsics.checkNotNullParameter(context, xorToString(new byte[]{}, new byte[]{}));
        if (AppState.isReady()) {
            int widgetCount = countWidgets(context);
            if (widgetCount < 3) {
                PushManager.setEnabled(App.companion.getApplication());
            }
            if (widgetCount >= 1) {
                // the event is tracked only once
                if (AppPreferences.getInstance().getBooleanValue(xorToString(new byte[]{}, new byte[]{}), false)) {
                    return;
                }
                AdTracker.track(xorToString(new byte[]{}, new byte[]{}));
                // The flag is written only after the event is tracked, and once set it makes later
                // calls return early.
                AppPreferences.getInstance().putBooleanValue(xorToString(new byte[]{}, new byte[]{}),
                        true);
            }
        }
    }
}
