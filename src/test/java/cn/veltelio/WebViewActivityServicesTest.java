/*
 * Robolectric tests of what launching WebViewActivity starts, with and without the consent flag.
 * Without it, there are no analytics events, no device-info upload and no push flag, and
 * destroying the activity cancels its status timer. With it, push is enabled, the counter moves,
 * the device facts are uploaded, and the interstitial request ends with no ad shown. Counts are
 * read before launch and compared after, so records left from earlier runs do not matter.
 */
package cn.veltelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torsatro.zudnyiorit.AppLaunch;

import java.util.List;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import analytics.AnalyticsService;
import unnamed.AppPreferences;
import unnamed.MmkvCounter;
import unnamed.ProviderSettings;
import unnamed.PushManager;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityServicesTest {

    // Starts the app as the launcher does; the ad work runs on background dispatchers, then on the main looper.
    private static ActivityController<WebViewActivity> launch() {
        return Robolectric.buildActivity(WebViewActivity.class, AppLaunch.launcherIntent()).setup();
    }

    /**
     * Polls up to 300 times, 10 ms apart (about 3 s), draining the main looper each round so work
     * posted back from background threads runs. Returns false if the condition never held.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void withoutConsentNothingStarts() throws InterruptedException {
        int events = AnalyticsService.getEvents().size();
        int uploads = AnalyticsService.getDeviceInfoUploads().size();
        ActivityController<WebViewActivity> controller = launch();

        // Gives background work 300 ms to post, then runs what it posted, so the equality checks
        // below would catch a late event.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(events, AnalyticsService.getEvents().size());
        assertEquals(uploads, AnalyticsService.getDeviceInfoUploads().size());
        assertFalse(AppPreferences.getInstance().getBooleanValue(PushManager.KEY_PUSH_ENABLED, false));
        WebViewActivity activity = controller.get();
        controller.pause().stop().destroy();
        // the periodic status check ends with the activity
        assertThrows(IllegalStateException.class, () -> activity.adStatusTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1));
    }

    @Test
    public void withConsentServicesStartAndTheInterstitialEndsInNoAd() throws InterruptedException {
        // Set before launch so the activity takes the consent path from onCreate.
        AppPreferences.getInstance().putBooleanValue(AppPreferences.KEY_INIT_FLAG, true);
        int events = AnalyticsService.getEvents().size();
        int uploads = AnalyticsService.getDeviceInfoUploads().size();
        ActivityController<WebViewActivity> controller = launch();
        WebViewActivity activity = controller.get();

        // Checked without waiting, so the flag must already be set when setup returns.
        assertTrue(AppPreferences.getInstance().getBooleanValue(PushManager.KEY_PUSH_ENABLED, false));
        int next = MmkvCounter.INSTANCE.nextValue();
        // One increment must change the counter's next value.
        MmkvCounter.INSTANCE.incrementCounter();
        assertNotEquals(next, MmkvCounter.INSTANCE.nextValue());
        assertTrue(waitFor(() -> AnalyticsService.getDeviceInfoUploads().size() > uploads));
        // the interstitial asked for on resume: its request, then the SDK's no-ad answer; nothing is shown
        assertTrue(waitFor(() -> AnalyticsService.getEvents().size() >= events + 2));
        List<AnalyticsService.Event> sent = AnalyticsService.getEvents();
        // Asserts equality rather than "at least", so any third event fails the test.
        assertEquals(events + 2, sent.size());
        assertFalse(activity.interstitialAd.isAdReady());
        // The show counter stays 0 because no ad was displayed.
        assertEquals(0, ProviderSettings.INSTANCE.getCounter(activity));
        controller.pause().stop().destroy();
    }
}
