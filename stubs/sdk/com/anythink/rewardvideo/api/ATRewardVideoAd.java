/*
 * Stand-in for the AnyThink ad SDK's rewarded video: it answers with no ad. load() ends in
 * onRewardedVideoAdFailed on the main thread, isAdReady() stays false and show() shows nothing.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(new AdError("4001", "no ad for placement " + placementId));
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
