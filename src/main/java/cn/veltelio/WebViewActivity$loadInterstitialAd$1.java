/*
 * Listens for interstitial ad events for WebViewActivity. It shows the ad as soon as it loads, and
 * it reports clicks, shows and load failures through AdTracker. The activity and placement id are
 * captured once at construction. onInterstitialAdLoaded reads the activity's interstitial
 * instance, so that instance must be assigned before loading finishes. A show also increments a
 * ProviderSettings counter for the activity, while the remaining callbacks only check their
 * argument for null.
 */
package cn.veltelio;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import unnamed.AdTracker;
import unnamed.ProviderSettings;

public final class WebViewActivity$loadInterstitialAd$1 implements ATInterstitialListener {
    public final String placementId;
    public final WebViewActivity activity;

    // XORs the data in place with the repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        // The loop runs exactly data.length times because the class-name length is added and then
        // subtracted in the bound; the key index wraps, so a 5-byte array with a 2-byte key uses
        // key bytes 0,1,0,1,0.
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen + WebViewActivity$loadInterstitialAd$1.class.getName().length() - WebViewActivity$loadInterstitialAd$1.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte)(data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String decryptString(byte[] encrypted, byte[] key) {
        // The caller's array is overwritten in place, and the bytes are then decoded as UTF-8.
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public WebViewActivity$loadInterstitialAd$1(WebViewActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void onInterstitialAdClicked(@NotNull ATAdInfo info) {
        // A null info throws here, before any tracking is attempted.
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
        // Exceptions from tracking are printed and swallowed so they do not propagate into the ad
        // SDK's callback.
        try {
            AdTracker.trackEvent(info, info.getPlacementId(), decryptString(new byte[]{}, new byte[]{}), decryptString(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdClose(@NotNull ATAdInfo info) {
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdLoadFail(@NotNull AdError error) {
        Intrinsics.checkNotNullParameter(error, decryptString(new byte[]{}, new byte[]{}));
        // A failed load has no ATAdInfo, so null is passed and the placement id captured at
        // construction is used instead.
        AdTracker.trackEvent(null, this.placementId, decryptString(new byte[]{}, new byte[]{}), decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Reads the activity's interstitial through the synthetic accessor; checkNotNull throws if
        // the field is unset at this point.
        ATInterstitial interstitialAd = WebViewActivity.access$getInterstitialAd(this.activity);
        Intrinsics.checkNotNull(interstitialAd);
        // The load is tracked and the ad shown only when it reports ready; otherwise this callback
        // does nothing.
        if (interstitialAd.isAdReady()) {
            AdTracker.trackEvent(null, this.placementId, decryptString(new byte[]{}, new byte[]{}), decryptString(new byte[]{}, new byte[]{}));
            interstitialAd.show(this.activity);
        }
    }

    @Override
    public void onInterstitialAdShow(@NotNull ATAdInfo info) {
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
        try {
            AdTracker.trackEvent(info, info.getPlacementId(), decryptString(new byte[]{}, new byte[]{}), decryptString(new byte[]{}, new byte[]{}));
            // The counter runs only after trackEvent returns, so a throwing tracker leaves the
            // count unchanged.
            ProviderSettings.INSTANCE.incrementCounter(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdVideoEnd(@NotNull ATAdInfo info) {
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoError(@NotNull AdError error) {
        Intrinsics.checkNotNullParameter(error, decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoStart(@NotNull ATAdInfo info) {
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
    }
}
