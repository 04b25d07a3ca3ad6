/*
 * Sets the shared host layout and adds the fragment from CalculatHomeFragment.FACTORY.create to
 * its container.
 */
package com.valratra.im.uikit.internal.preview;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.fragment.CalculatHomeFragment;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the health calculators (Life tab, slot 4).
public final class GifPreviewActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // No add on recreation, because the fragment manager restores the earlier fragment and
        // adding again would stack a copy over it.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.host_container, CalculatHomeFragment.FACTORY.create()).commit();
    }
}
