/*
 * Sets the shared host layout and adds the fragment from MainDanceFragment.companion.create to its
 * container.
 */
package com.umeng.socialize.douyin;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.fragment.MainDanceFragment;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the dance categories (power-saving page).
public final class DYCallbackActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // Added only without saved state, because the fragment manager restores the earlier
        // fragment and a second add would overlap it.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.host_container, MainDanceFragment.companion.create()).commit();
    }
}
