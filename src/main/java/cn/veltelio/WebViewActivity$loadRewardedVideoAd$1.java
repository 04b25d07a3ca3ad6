/*
 * Listens for rewarded video events for WebViewActivity. It shows the video as soon as it loads,
 * and it reports play clicks, play starts and load failures through AdTracker. The activity and
 * placement id are fixed at construction. onRewardedVideoAdLoaded depends on the activity's
 * rewarded ad field already being assigned. The counter in ProviderSettings is incremented when
 * playback starts, not when the reward callback fires. The other callbacks only null-check their
 * arguments.
 */
package cn.veltelio;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AdTracker;
import unnamed.ProviderSettings;

public final class WebViewActivity$loadRewardedVideoAd$1 implements ATRewardVideoListener {
    public final String placementId;
    public final WebViewActivity activity;

    // XORs the data in place with the repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        // Adding and then subtracting the class-name length leaves the bound at data.length;
        // keyIndex resets to zero after the last key byte, so a 3-byte key over 7 bytes uses
        // indices 0,1,2,0,1,2,0.
        for (int i = 0; i < dataLen + WebViewActivity$loadRewardedVideoAd$1.class.getName().length() - WebViewActivity$loadRewardedVideoAd$1.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte)(data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String decryptString(byte[] encrypted, byte[] key) {
        // The input array is modified in place before the UTF-8 decode, so callers must not reuse
        // it.
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public WebViewActivity$loadRewardedVideoAd$1(WebViewActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void onReward(@NotNull ATAdInfo info) {
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdClosed(@NotNull ATAdInfo info) {
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdFailed(@NotNull AdError error) {
        Intrinsics.checkNotNullParameter(error, decryptString(new byte[]{}, new byte[]{}));
        // On a load failure no ad info is available, so null is sent together with the stored
        // placement id.
        AdTracker.trackEvent(null, this.placementId, decryptString(new byte[]{}, new byte[]{}), decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The rewarded ad instance is taken from the activity through the synthetic accessor and
        // must be non-null or checkNotNull throws.
        ATRewardVideoAd rewardedVideoAd = WebViewActivity.access$getRewardVideoAd(this.activity);
        Intrinsics.checkNotNull(rewardedVideoAd);
        // Showing and tracking happen only when the SDK reports the ad ready; a not-ready ad is
        // silently ignored.
        if (rewardedVideoAd.isAdReady()) {
            AdTracker.trackEvent(null, this.placementId, decryptString(new byte[]{}, new byte[]{}), decryptString(new byte[]{}, new byte[]{}));
            rewardedVideoAd.show(this.activity);
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(@NotNull ATAdInfo info) {
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
        // Any exception from tracking is printed and swallowed so the SDK callback returns
        // normally.
        try {
            AdTracker.trackEvent(info, info.getPlacementId(), decryptString(new byte[]{}, new byte[]{}), decryptString(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(@NotNull ATAdInfo info) {
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayFailed(@Nullable AdError error, @NotNull ATAdInfo info) {
        // Only info is checked because the error parameter is declared nullable for this callback.
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayStart(@NotNull ATAdInfo info) {
        Intrinsics.checkNotNullParameter(info, decryptString(new byte[]{}, new byte[]{}));
        try {
            // Tracking runs first; if it throws, the counter increment below is skipped.
            AdTracker.trackEvent(info, info.getPlacementId(), decryptString(new byte[]{}, new byte[]{}), decryptString(new byte[]{}, new byte[]{}));
            // The increment is tied to playback start, so a video started but closed early still
            // counts.
            ProviderSettings.INSTANCE.incrementCounter(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
