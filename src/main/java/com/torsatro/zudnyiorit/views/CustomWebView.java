/*
 * Wraps an Android WebView in a RelativeLayout so that a layout can host a configured browser
 * view. Each constructor calls setupWebView, which creates the child view, adds it and then
 * applies settings and clients. loadUrl and loadPrefixedUrl forward to that single child.
 * destroyWebView tears the child down, and because the field is never recreated, it has to be the
 * last call.
 */
package com.torsatro.zudnyiorit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public final class CustomWebView extends RelativeLayout {

    private WebView webView;

    public CustomWebView(@NotNull Context context) {
        super(context);
        setupWebView(context);
    }

    public CustomWebView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupWebView(context);
    }

    public CustomWebView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupWebView(context);
    }

    private final void setupWebView(Context context) {
        webView = new WebView(context);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);

        addView(webView);

        initWebView();
    }

    private final void initWebView() {
        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are turned on, and the page may read file and content URLs.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebViewClient(new UrlLoadingWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Consume long clicks so no context menu appears
        webView.setOnLongClickListener((View view) -> {
            return true;
        });
    }

    // XORs data in place with the repeating key and returns it
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int lengthA = data.length;
        int lengthB = key.length;
        int bIndex = 0;

        // The two class-name lengths cancel out, so the bound is data.length and each byte is
        // XORed exactly once.
        for (int i = 0; i < lengthA + CustomWebView.class.getName().length() - CustomWebView.class.getName().length(); i++) {
            // Wrapping bIndex repeats the key: a 2-byte key over 5 data bytes uses key indices
            // 0,1,0,1,0. If the key is empty and data is not, the first key read fails.
            if (bIndex >= lengthB) {
                bIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[bIndex]);
            bIndex++;
        }
        return data;
    }

    public static String decodeXorString(byte[] cipherText, byte[] key) {
        byte[] decodedBytes = xorBytes(cipherText, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    public final void loadUrl(@NotNull String url) {
        webView.loadUrl(url);
    }

    public final void loadPrefixedUrl(@NotNull String url) {
        // Both arrays are built fresh on each call, so the in-place XOR leaves no state between
        // calls. The decoded text goes in front of url.
        webView.loadUrl(decodeXorString(new byte[]{}, new byte[]{}) + url);
    }


    public final void destroyWebView() {
        // Loading is stopped and history and cache are cleared before destroy(), since a destroyed
        // WebView must not be used. The field still points at it afterward.
        webView.stopLoading();
        webView.clearHistory();
        webView.clearCache(true);
        webView.removeAllViews();
        webView.destroy();
    }
}
