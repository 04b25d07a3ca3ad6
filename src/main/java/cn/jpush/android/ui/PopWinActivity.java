/*
 * Inflates the shared host layout and places a new CalendarFragment in its container.
 */
package cn.jpush.android.ui;

import android.os.Bundle;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.fragment.CalendarFragment;
import com.umeng.message.UmengNotifyClickActivity;

// Hosts the calendar (Life tab, slot 2).
public final class PopWinActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // Skipped when the activity is recreated, because the fragment manager restores the
        // earlier fragment itself and adding again would stack a second copy.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.host_container, CalendarFragment.Companion.newInstance()).commit();
    }
}
