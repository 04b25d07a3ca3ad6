/*
 * Relays the AnyThink interstitial events for one show request to tracking, shared counters and
 * the caller's callback. AdLoader.showInterstitial builds it with the ad instance, activity,
 * placement and callback it belongs to. A completed load is shown only while AdLoader's
 * interstitial pending flag is true. A successful show clears that flag and the show-in-progress
 * flag, updates the session, MmkvCounter and provider counters, and then calls onShow. Both a
 * close and a load failure end in onClose, so the caller can wait for that single signal. The
 * video start, end and error events only check their argument.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InterstitialAdListener implements ATInterstitialListener {

    /**
     * The ad whose events this listener receives; onInterstitialAdLoaded shows this same instance.
     */
    final ATInterstitial interstitialAd;
    final Activity activity;
    final String placementId;
    final AdCloseCallback callback;

    public InterstitialAdListener(ATInterstitial interstitialAd, Activity activity, String placementId, AdCloseCallback callback) {
        this.interstitialAd = interstitialAd;
        this.activity = activity;
        this.placementId = placementId;
        this.callback = callback;
    }

    /**
     * Same in-place XOR-then-UTF-8 helper as AdLoader.decode; the input array is modified.
     */
    public static String decode(byte[] bytes, byte[] keyBytes) {
        byte[] decoded = xorBytes(bytes, keyBytes);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Needs a non-empty key whenever data is non-empty; bytes are XORed in place with the key
     * repeated from index 0.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        String dummy = InterstitialAdListener.class.getName();
        // the class name length is added and subtracted again, so the bound is dataLen
        int baseSize = dataLen + dummy.length() - dummy.length();
        int keyIndex = 0;

        for (int i = 0; i < baseSize; i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            // XOR operation
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    @Override
    public void onInterstitialAdClicked(@NotNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
        try {
            // Tracking is wrapped so that a failure while reporting the click does not propagate
            // back into the SDK callback.
            AdTracker.track(atAdInfo, atAdInfo.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdClose(@NotNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
        // No flags change on close; they were already cleared when the ad was shown.
        callback.onClose();
    }

    @Override
    public void onInterstitialAdLoadFail(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, decode(new byte[]{}, new byte[]{}));
        // A load failure carries no ATAdInfo, so the placement given at construction is reported;
        // onClose follows so the caller is not left waiting.
        AdTracker.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        callback.onClose();
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Once an earlier interstitial has been shown (flag false), a later load still completes
        // but is neither shown nor tracked.
        if (AdLoader.isInterstitialPending()) {
            interstitialAd.show(activity);
            AdTracker.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInterstitialAdShow(@NotNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
        // The flags are cleared before the try block, so they change even if a counter update
        // below throws.
        AdLoader.setInterstitialPending(false);
        AdLoader.setShowInProgress(false);
        // These steps run in order; if one throws, the later ones, including callback.onShow, are
        // skipped and the exception is only printed.
        try {
            SessionManager.INSTANCE.onAdShown();
            MmkvCounter.INSTANCE.incrementCounter();
            AdTracker.track(atAdInfo, atAdInfo.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            ProviderSettings.INSTANCE.incrementCounter(activity);
            callback.onShow();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdVideoEnd(@NotNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoError(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoStart(@NotNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
    }
}
