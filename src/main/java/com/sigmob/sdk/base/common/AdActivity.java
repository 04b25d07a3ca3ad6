/*
 * Sets the shared host layout and puts a new InfoFragment into the host container.
 */
package com.sigmob.sdk.base.common;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.fragment.InfoFragment;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the news (Mine tab).
public final class AdActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // Runs only on a first creation, because a restored activity already gets its InfoFragment
        // back from the fragment manager.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.host_container, InfoFragment.Companion.newInstance()).commit();
    }
}
