/*
 * Stand-in for the AnyThink ad SDK's interstitial ad: it answers with no ad. load() ends in
 * onInterstitialAdLoadFail on the main thread, isAdReady() stays false and show() shows nothing.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(new AdError("4001", "no ad for placement " + placementId));
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
