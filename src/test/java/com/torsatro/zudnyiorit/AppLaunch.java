/*
 * Test helper that starts the app's launcher activity under Robolectric and follows it screen by
 * screen. open builds whichever activity an intent names and runs it through create, start and
 * resume. next takes the intent the previous screen sent. Every step idles the main looper, so
 * posted work has run before the test asserts.
 */
package com.torsatro.zudnyiorit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.veltelio.WebViewActivity;

// Starts the app the way a launcher does, and follows the screens it starts.
public final class AppLaunch {
    private AppLaunch() {
    }

    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, so tests follow whichever activity is
        // declared there.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public static Activity start() {
        return open(launcherIntent());
    }

    // Clicks a bottom tab of the main screen; returns the view of the page it shows.
    public static View tab(WebViewActivity main, View tab) {
        tab.performClick();
        idle();
        // requireView throws if the fragment shown has no view, so tab fails at once instead of
        // returning null.
        return main.currentFragment.requireView();
    }

    // From the launcher: the Mine tab, then one of its rows; returns the screen the row opens.
    public static Activity mineRow(int row) {
        WebViewActivity main = (WebViewActivity) start();
        tab(main, main.mineTabView).findViewById(row).performClick();
        return next(main);
    }

    // The screen the given one started last, created from the very intent it sent.
    public static Activity next(Activity from) {
        idle();
        // getNextStartedActivity consumes the intent and returns null if nothing was started, in
        // which case open fails on intent.getComponent().
        return open(shadowOf(from).getNextStartedActivity());
    }

    public static Activity open(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
