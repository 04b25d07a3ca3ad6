package com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.views.CustomWebView;
import com.umeng.message.UmengNotifyClickActivity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import unnamed.StatusBarHelper;

public final class SolitaireActivity extends UmengNotifyClickActivity {

    public static byte[] XorEncryption(byte[] data, byte[] key) {
        for (int i = 0, j = 0; i < data.length + SolitaireActivity.class.getName().length() - SolitaireActivity.class.getName().length(); i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    public static String decodeXor(byte[] data, byte[] key) {
        return new String(XorEncryption(data, key), StandardCharsets.UTF_8);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solitaire);
        StatusBarHelper.factory.attach(this).makeStatusBarTransparent().addDarkScrim();
        if (StatusBarHelper.factory.isSupported()) {
            ViewGroup header = findViewById(R.id.header_container);
            int statusBarHeight = StatusBarHelper.factory.getStatusBarHeight();
            header.setPadding(0, statusBarHeight, 0, 0);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CustomWebView webView = findViewById(R.id.web_view);
        String url = decodeXor(new byte[]{}, new byte[]{});
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, decodeXor(new byte[]{}, new byte[]{}));
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
