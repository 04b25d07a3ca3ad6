/*
 * Relays the AnyThink rewarded-video events for one show request to tracking, shared counters and
 * the caller's callback. AdLoader.showRewardVideo builds it with the ad instance, activity,
 * placement and callback. A completed load is played only while AdLoader's reward pending flag is
 * true. The show-side work happens on play start: it clears the reward pending and
 * show-in-progress flags, updates the session, MmkvCounter and provider counters, and calls
 * onShow. Closing and load failure both end in onClose. The reward, play-end and play-failure
 * events only check their argument.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardVideoAdListener implements ATRewardVideoListener {

    /**
     * The ad whose events this listener receives; onRewardedVideoAdLoaded plays this same
     * instance.
     */
    final ATRewardVideoAd rewardVideoAd;
    final Activity activity;
    final String placementId;
    final AdCloseCallback callback;

    public RewardVideoAdListener(ATRewardVideoAd rewardVideoAd, Activity activity, String placementId, AdCloseCallback callback) {
        this.rewardVideoAd = rewardVideoAd;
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
        String dummy = RewardVideoAdListener.class.getName();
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
    public void onReward(@NotNull ATAdInfo atAdInfo) {
        // The reward event only checks its argument; no reward is granted or recorded here.
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdClosed(@NotNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
        // No flags change on close; play start already cleared them.
        callback.onClose();
    }

    @Override
    public void onRewardedVideoAdFailed(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, decode(new byte[]{}, new byte[]{}));
        // A failed load has no ATAdInfo, so the constructor's placement is reported; onClose then
        // tells the caller the request is over.
        AdTracker.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        callback.onClose();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // If a rewarded video has already started playing (flag false), later loads complete
        // without being shown or tracked.
        if (AdLoader.isRewardPending()) {
            rewardVideoAd.show(activity);
            AdTracker.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(@NotNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
        try {
            // Wrapped so that a tracking failure is printed instead of escaping into the SDK
            // callback.
            AdTracker.track(atAdInfo, atAdInfo.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(@NotNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayFailed(@Nullable AdError adError, @NotNull ATAdInfo atAdInfo) {
        // The error may be null, so only the ATAdInfo argument is checked.
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayStart(@NotNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNullParameter(atAdInfo, decode(new byte[]{}, new byte[]{}));
        // Cleared before the try block so the flags change even if a counter update below throws.
        AdLoader.setRewardPending(false);
        AdLoader.setShowInProgress(false);
        // Runs in order; an exception skips the remaining steps, including callback.onShow, and is
        // only printed.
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
}
