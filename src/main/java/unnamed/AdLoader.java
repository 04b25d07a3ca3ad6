/*
 * Shows AnyThink interstitial and rewarded-video ads for a given activity and placement, and keeps
 * process-wide flags that the ad listeners read and clear. Each show call records the placement,
 * builds a fresh ad object and attaches a listener that reports back through the caller's
 * AdCloseCallback. It then either shows an already-ready ad after a one-second delay on the main
 * thread, or starts a load whose completion the listener turns into a show. The pending flags
 * start true, and in the shown code the listeners set them to false once an ad of that kind is
 * shown.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdLoader {

    /**
     * Singleton instance; the show methods are instance methods reached through it, while the flag
     * accessors are static.
     */
    @NotNull
    public static final AdLoader INSTANCE = new AdLoader();
    /**
     * Placement of the most recent showInterstitial call; overwritten on every call and null until
     * the first one.
     */
    @Nullable
    private static String interstitialPlacementId;
    /**
     * Placement of the most recent showRewardVideo call; overwritten on every call and null until
     * the first one.
     */
    @Nullable
    private static String rewardPlacementId;
    /**
     * Read by InterstitialAdListener.onInterstitialAdLoaded to decide whether a finished load is
     * shown; the listener clears it when an interstitial is shown.
     */
    private static boolean interstitialPending = true;
    /**
     * Cleared by both listeners when an ad starts showing; none of the shown code reads it.
     */
    private static boolean showInProgress = true;
    /**
     * Read by RewardVideoAdListener.onRewardedVideoAdLoaded to decide whether a finished load is
     * played; cleared at play start.
     */
    private static boolean rewardPending = true;

    private AdLoader() {
    }

    /**
     * XORs the bytes with the repeating key and reads the result as UTF-8; because xorBytes works
     * in place, the caller's array is changed too.
     */
    public static String decode(byte[] bytes, byte[] keyBytes) {
        byte[] decoded = xorBytes(bytes, keyBytes);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public static final void setRewardPending(boolean pending) {
        rewardPending = pending;
    }

    /**
     * The key must be non-empty whenever data is non-empty, or key[0] throws
     * ArrayIndexOutOfBoundsException. Example: data {0x41,0x42,0x43} with key {0x01,0x02} uses key
     * indexes 0,1,0 and yields {0x40,0x40,0x42}.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        String dummy = AdLoader.class.getName();
        // the class name length is added and subtracted again, so the bound is dataLen
        int baseSize = dataLen + dummy.length() - dummy.length();
        int keyIndex = 0;

        for (int i = 0; i < baseSize; i++) {
            // Wraps the key index back to 0 once it reaches keyLen, so the key repeats over longer
            // data.
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            // XOR operation
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static final void setShowInProgress(boolean inProgress) {
        showInProgress = inProgress;
    }

    public static final void setInterstitialPending(boolean pending) {
        interstitialPending = pending;
    }

    public static final boolean isRewardPending() {
        return rewardPending;
    }

    public static final boolean isInterstitialPending() {
        return interstitialPending;
    }

    public final void showInterstitial(@NotNull Activity activity, @NotNull String placementId, @NotNull AdCloseCallback callback) {
        Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(placementId, decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, decode(new byte[]{}, new byte[]{}));
        // Any exception from status-bar setup, tracking or the SDK is printed and swallowed; in
        // that case the callback receives neither onShow nor onClose.
        try {
            ImmersionBarHelper.initStatusBar(activity);
            AdTracker.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            interstitialPlacementId = placementId;
            // A new ad object per call; the listener keeps this same instance so a completed load
            // shows it.
            ATInterstitial interstitialAd = new ATInterstitial(activity, interstitialPlacementId);
            interstitialAd.setAdListener(new InterstitialAdListener(interstitialAd, activity, placementId, callback));
            // If the SDK already has an ad ready, showing is deferred one second on the main
            // dispatcher by the coroutine. Otherwise a load starts, and the listener shows the ad
            // when it loads, but only while the interstitial pending flag is still true.
            if (interstitialAd.isAdReady()) {
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowInterstitialCoroutine(interstitialAd, activity, null));
            } else {
                interstitialAd.load();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void showRewardVideo(@NotNull Activity activity, @NotNull String placementId, @NotNull AdCloseCallback callback) {
        Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(placementId, decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, decode(new byte[]{}, new byte[]{}));
        try {
            ImmersionBarHelper.initStatusBar(activity);
            AdTracker.track(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            rewardPlacementId = placementId;
            ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(activity, rewardPlacementId);
            rewardVideoAd.setAdListener(new RewardVideoAdListener(rewardVideoAd, activity, placementId, callback));
            // Same ready-or-load choice as for interstitials; after a load, the listener checks
            // the reward pending flag instead.
            if (rewardVideoAd.isAdReady()) {
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowRewardVideoCoroutine(rewardVideoAd, activity, null));
            } else {
                rewardVideoAd.load();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only checks that the activity is non-null; no other setup happens here.
     */
    public final void initialize(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
    }
}
