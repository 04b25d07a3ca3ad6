package com.torsatro.zudnyiorit.views;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.MaybeNull;

public final class UrlLoadingWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(@MaybeNull WebView view, @MaybeNull WebResourceRequest request) {
        if (view != null) {
            view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
        }
        return true;
    }

    @Override
    public void onPageStarted(@MaybeNull WebView view, @MaybeNull String url, @MaybeNull Bitmap favicon) {
    }

    @Override
    public void onPageFinished(@MaybeNull WebView view, @MaybeNull String url) {
    }

    @Override
    public void onReceivedHttpError(@MaybeNull WebView view, @MaybeNull WebResourceRequest request,

                                    @MaybeNull WebResourceResponse errorResponse) {
    }
}
