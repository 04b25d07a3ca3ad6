/*
 * Keeps link navigation inside the WebView that raised it by reloading each requested URL there.
 * Each load is reported as handled. The page-start, page-finish and HTTP-error callbacks are left
 * empty.
 */
package com.torsatro.zudnyiorit.views;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.Nullable;

public final class UrlLoadingWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        // Returning true tells the WebView that the client has handled the request. The original
        // navigation is then cancelled, and only this loadUrl runs.
        if (view != null) {
            view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
        }
        return true;
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
    }

    @Override
    public void onReceivedHttpError(@Nullable WebView view, @Nullable WebResourceRequest request,

                                    @Nullable WebResourceResponse errorResponse) {
    }
}
