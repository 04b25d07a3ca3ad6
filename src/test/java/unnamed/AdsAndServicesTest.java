/*
 * Robolectric tests that run the app's ad and widget code against the stub ad SDK and the
 * in-memory analytics log. The log is static and keeps events from earlier calls, so each test
 * notes the event count before acting and checks only the events added after it. The ad tests
 * check the close and show callbacks, the shown-ad counter and the reported placement ids. The
 * widget test checks that updating widgets turns push on and is reported once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics.AnalyticsService;

@RunWith(RobolectricTestRunner.class)
public class AdsAndServicesTest {

    /**
     * Counts calls on each callback, so a test can tell an ad that closed without showing (closed
     * 1, shown 0) from one that was shown.
     */
    private static final class Callback implements AdCloseCallback {
        int closed;
        int shown;

        @Override
        public void onClose() {
            closed++;
        }

        @Override
        public void onShow() {
            shown++;
        }
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * getEvents returns a copy, so the sublist does not change under the test; from must not
     * exceed the current count or subList throws.
     */
    private static List<AnalyticsService.Event> eventsSince(int from) {
        List<AnalyticsService.Event> events = AnalyticsService.getEvents();
        return events.subList(from, events.size());
    }

    @Test
    public void loadsEndInTheNoAdCallbackAndShowNothing() {
        Activity activity = activity();
        Callback interstitial = new Callback();
        Callback reward = new Callback();
        int before = AnalyticsService.getEvents().size();

        AdLoader.INSTANCE.showInterstitial(activity, "interstitial-1", interstitial);
        AdLoader.INSTANCE.showRewardVideo(activity, "reward-1", reward);
        // The stub loads post their failure to the main looper, and idling runs those posts;
        // without this step neither callback would have fired yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, interstitial.closed);
        assertEquals(0, interstitial.shown);
        assertEquals(1, reward.closed);
        assertEquals(0, reward.shown);
        assertEquals(0, ProviderSettings.INSTANCE.getCounter(activity));
        // each: the request, then the failure
        List<AnalyticsService.Event> events = eventsSince(before);
        // Expected order: both requests first, then the two failures in the order the looper runs
        // their posts, interstitial first, at indexes 2 and 3.
        assertEquals(4, events.size());
        assertEquals("interstitial-1", events.get(2).attributes.get("placement_id"));
        assertEquals("reward-1", events.get(3).attributes.get("placement_id"));
    }

    @Test
    public void aShownAdIsCountedAndReported() {
        Activity activity = activity();
        Callback callback = new Callback();
        ATInterstitial ad = new ATInterstitial(activity, "interstitial-2");
        InterstitialAdListener listener = new InterstitialAdListener(ad, activity, "interstitial-2", callback);
        int before = AnalyticsService.getEvents().size();

        // Calls the listener directly, since the stub interstitial never shows; a second call
        // checks that every show is counted and reported, not just the first.
        listener.onInterstitialAdShow(new ATAdInfo("interstitial-2"));
        listener.onInterstitialAdShow(new ATAdInfo("interstitial-2"));

        assertEquals(2, callback.shown);
        assertEquals(2, ProviderSettings.INSTANCE.getCounter(activity));
        assertFalse(AdLoader.isInterstitialPending());
        List<AnalyticsService.Event> events = eventsSince(before);
        assertEquals(2, events.size());
        assertEquals("interstitial-2", events.get(0).attributes.get("placement_id"));
    }

    @Test
    public void widgetsEnablePushAndAreReportedOnce() {
        Activity activity = activity();
        AppPreferences.getInstance().putBooleanValue(AppPreferences.KEY_INIT_FLAG, true);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(activity, "unnamed.SomeWidget");
        // Registers one provider and binds widget id 7 to it in the shadow manager, so
        // updateWidgets finds an installed widget.
        shadowOf(AppWidgetManager.getInstance(activity)).addInstalledProvider(info);
        shadowOf(AppWidgetManager.getInstance(activity)).addBoundWidget(7, info);
        int before = AnalyticsService.getEvents().size();

        WidgetHelper.instance.updateWidgets(activity);
        // The second update must not report again, since only one event is expected.
        WidgetHelper.instance.updateWidgets(activity);

        assertTrue(AppPreferences.getInstance().getBooleanValue(PushManager.KEY_PUSH_ENABLED, false));
        assertEquals(1, eventsSince(before).size());
    }
}
