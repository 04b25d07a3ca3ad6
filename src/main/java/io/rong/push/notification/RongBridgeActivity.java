package io.rong.push.notification;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the power-saving page (Mine tab).
public final class RongBridgeActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
    }
}
