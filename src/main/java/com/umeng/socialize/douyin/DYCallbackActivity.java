package com.umeng.socialize.douyin;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the dance categories (power-saving page).
public final class DYCallbackActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
    }
}
