/*
 * Sets the shared host layout and puts a new FontFragment into its container.
 */
package com.qiniu.pili.droid.streaming.screen;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.fragment.FontFragment;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the font size page (Mine tab, two rows).
public final class ScreenCaptureRequestActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // With saved state present the fragment manager restores the earlier FontFragment, so
        // adding is skipped to avoid a duplicate.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.host_container, FontFragment.Companion.newInstance()).commit();
    }
}
