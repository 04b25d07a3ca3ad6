/*
 * Sets the shared host layout and fills its container with the fragment from
 * CalculatorFragment.Companion.createInstance.
 */
package com.sigmob.sdk.videoAd;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.fragment.CalculatorFragment;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the calculator (Life tab, slot 0).
public final class BaseAdActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // Guarded by the null check so that recreation, which restores the old fragment, does not
        // add a second calculator.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.host_container, CalculatorFragment.Companion.createInstance()).commit();
    }
}
