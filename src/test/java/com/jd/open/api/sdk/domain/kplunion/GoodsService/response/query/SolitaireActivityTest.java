/*
 * Robolectric test that opens SolitaireActivity from its row on the Mine tab. It checks which URL
 * the web view loaded and that the toolbar's up button finishes the activity.
 */
package com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.views.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolitaireActivityTest {

    @Test
    public void loadsItsPageIntoTheWebViewAndHomeFinishes() {
        // started from the Mine tab's row
        SolitaireActivity activity = (SolitaireActivity) AppLaunch.mineRow(R.id.mmMmMmMmmnmMmMmMmMm);

        // the page's URL is a hidden string: it yields "" and that is what the web view is given
        CustomWebView page = activity.findViewById(R.id.web_view);
        // The real WebView is the first child of CustomWebView; Robolectric's shadow records the
        // last URL loaded into it.
        assertEquals("", shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ActionBar bar = activity.getSupportActionBar();
        assertNotNull(bar);
        // The action bar must show the up arrow, which is the flag that gives the toolbar its
        // navigation button.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ImageButton home = null;
        // The navigation button is the toolbar's ImageButton child. The loop keeps the last one
        // found, so a null means no button was added.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                home = (ImageButton) toolbar.getChildAt(i);
            }
        }
        assertNotNull(home);
        assertFalse(activity.isFinishing());
        home.performClick();
        // Robolectric reports the finish() call through isFinishing.
        assertTrue(activity.isFinishing());
    }
}
