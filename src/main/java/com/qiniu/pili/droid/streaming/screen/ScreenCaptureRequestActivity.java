package com.qiniu.pili.droid.streaming.screen;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the font size page (Mine tab, two rows).
public final class ScreenCaptureRequestActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
    }
}
