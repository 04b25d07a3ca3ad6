package com.mbridge.msdk.activity;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the more-apps page (power-saving page).
public final class MBCommonActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
    }
}
