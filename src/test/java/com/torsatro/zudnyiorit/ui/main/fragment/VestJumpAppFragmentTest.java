/*
 * Checks the more-apps screen: both of its app lists start empty, tapping an app that is not
 * installed shows a toast and starts nothing, and isAppInstalled answers from the PackageManager.
 * Because the lists have no items, the first test installs a one-app VestJumpAppAdapter on the
 * first list, reusing the click handler read by reflection from the screen's own adapter, so that
 * the tap reaches the fragment's real handler. The second test calls isAppInstalled directly
 * before and after the shadow PackageManager learns of a package.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mbridge.msdk.activity.MBCommonActivity;
import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.VestJumpApp;
import com.torsatro.zudnyiorit.ui.main.adapter.VestJumpAppAdapter;

import java.lang.reflect.Field;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VestJumpAppFragmentTest {

    @Test
    @SuppressWarnings("unchecked")
    public void anAppThatIsNotInstalledToasts() throws Exception {
        Activity power = AppLaunch.mineRow(R.id.l1lL1lL111lLlL1lL);
        power.findViewById(R.id.i1iIiIi1iIiiI1iiI).performClick();
        MBCommonActivity screen = (MBCommonActivity) AppLaunch.next(power);
        RecyclerView first = screen.findViewById(R.id.llLlLlLlLll1lL1l1);
        RecyclerView second = screen.findViewById(R.id.llLlL1l1l111);
        // both app lists are empty in the source
        assertEquals(0, first.getAdapter().getItemCount());
        assertEquals(0, second.getAdapter().getItemCount());

        // one app, handed through the adapter to the fragment's own click handler
        Field handler = VestJumpAppAdapter.class.getDeclaredField("clickListener");
        handler.setAccessible(true);
        Function1<VestJumpApp, Unit> onClick = (Function1<VestJumpApp, Unit>) handler.get(first.getAdapter());
        first.setAdapter(new VestJumpAppAdapter(Collections.singletonList(
                new VestJumpApp(R.drawable.mine_avatar, "app", "app://open")), onClick));
        // A RecyclerView creates child views only during layout, so it is measured at 1080 wide
        // and at most 1920 tall and then laid out, giving getChildAt(0) a row to click.
        first.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        first.layout(0, 0, 1080, first.getMeasuredHeight());
        first.getChildAt(0).performClick();

        // its package name is a hidden string (empty), so it is never installed: a toast, nothing started
        assertEquals(1, ShadowToast.shownToastCount());
        // No activity may be started, and exactly one toast must be shown.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void installedCheckAsksThePackageManager() {
        Context context = RuntimeEnvironment.getApplication();
        VestJumpAppFragment fragment = VestJumpAppFragment.Companion.newFragment();
        // The answer is false until the shadow PackageManager is told about the package and true
        // after; a blank package name or a null context must give false instead of an exception.
        assertFalse(VestJumpAppFragment.isAppInstalled(fragment, context, "other.app"));
        PackageInfo other = new PackageInfo();
        other.packageName = "other.app";
        shadowOf(context.getPackageManager()).installPackage(other);
        assertTrue(VestJumpAppFragment.isAppInstalled(fragment, context, "other.app"));
        assertFalse(VestJumpAppFragment.isAppInstalled(fragment, context, ""));
        assertFalse(VestJumpAppFragment.isAppInstalled(fragment, null, "other.app"));
    }
}
