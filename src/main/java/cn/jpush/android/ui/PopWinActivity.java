package cn.jpush.android.ui;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the calendar (Life tab, slot 2).
public final class PopWinActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
    }
}
