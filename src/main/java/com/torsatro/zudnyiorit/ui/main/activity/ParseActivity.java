/*
 * Shows a static screen with a transparent status bar and dark system-bar icons, and closes when
 * one view in its layout is tapped. It has its own XOR-based decodeString, which is used only for
 * the parameter null check in the click handler.
 */
package com.torsatro.zudnyiorit.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class ParseActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.l11l1lLlLlLlLll);
        // fitsSystemWindows(false) lets the layout extend under the transparent status bar instead
        // of being inset below it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();
        initView();
    }

    // XOR данных с повторяющимся ключом
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int indexData = 0;
        int indexKey = 0;
        // One pass per data byte; the class-name length terms cancel, and the key index wraps to
        // reuse the key from its start.
        while (indexData < dataLength + ParseActivity.class.getName().length() - ParseActivity.class.getName().length()) {
            if (indexKey >= keyLength) {
                indexKey = 0;
            }
            data[indexData] ^= key[indexKey];
            indexData++;
            indexKey++;
        }
        return data;
    }

    private final void initView() {
        // The click goes through onBackClicked, which only finishes the activity.
        findViewById(R.id.i11iI1iI1i1iIiIi).setOnClickListener(view -> {
            onBackClicked(ParseActivity.this, view);
        });
    }

    /**
     * The input array is changed in place before being read as UTF-8.
     */
    public static String decodeString(byte[] input, byte[] key) {
        byte[] decodedBytes = xorBytes(input, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Finishing is the only action; no result is set for the caller.
     */
    private static final void onBackClicked(ParseActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                new byte[]{}));
        activity.finish();
    }
}
