/*
 * Inflates the shared host layout and adds the fragment made by
 * VestJumpAppFragment.Companion.newFragment to its container.
 */
package com.mbridge.msdk.activity;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.fragment.VestJumpAppFragment;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the more-apps page (power-saving page).
public final class MBCommonActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // Only on a fresh start, because after recreation the fragment manager brings back the old
        // fragment and adding here too would show two.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.host_container, VestJumpAppFragment.Companion.newFragment()).commit();
    }
}
