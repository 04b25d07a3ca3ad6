/*
 * Sets the shared host layout and adds a new MainFragment to its container.
 */
package io.rong.push.notification;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.fragment.MainFragment;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the power-saving page (Mine tab).
public final class RongBridgeActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // Done only on first creation; on recreation the restored MainFragment is kept, and a
        // second add would duplicate it.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.host_container, MainFragment.Companion.newInstance()).commit();
    }
}
