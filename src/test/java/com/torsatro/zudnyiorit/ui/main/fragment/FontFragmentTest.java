/*
 * Checks the font-size screen: a seek bar whose steps rescale two preview texts, a starting step
 * read from the stored system font scale, and an apply button that writes
 * Settings.System.FONT_SCALE. Each test opens a fresh screen through openFontSize, moves the bar
 * with key presses through stepRight and reads the stored value back through fontScale. Write
 * permission must be set with setCanWrite before the screen opens, because apply branches on it:
 * allowed writes at once, while denied shows a dialog, starts the write-settings screen for a
 * result and writes only when that result comes back.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;
import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FontFragmentTest {

    private ScreenCaptureRequestActivity openFontSize() {
        // The cast pins which activity class the row opens, so a different class fails here with a
        // ClassCastException before any assertion runs.
        return (ScreenCaptureRequestActivity) AppLaunch.mineRow(R.id.nnNnnmnNmnmnNnn);
    }

    // One step to the right on the bar, as a user's key press does.
    private static void stepRight(SeekBar bar) {
        // AbsSeekBar handles DPAD_RIGHT by adding its key increment with fromUser set to true, so
        // the screen's listener reacts as it would to a person; these tests expect each press to
        // move the bar by exactly one, for example from 1 to 2.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    // What Settings.System.canWrite answers: the app-op the write-settings screen switches.
    private static void setCanWrite(boolean allowed) {
        // The mode is keyed by this process's uid and the app's own package, so it is the mode
        // that the app under test sees when it checks whether it may write.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static float fontScale(Activity activity) {
        // -1 is returned only while FONT_SCALE has never been stored, so a -1 reading proves that
        // nothing was written.
        return Settings.System.getFloat(activity.getContentResolver(), Settings.System.FONT_SCALE, -1f);
    }

    @Test
    public void seekBarStepRescalesThePreviews() {
        ScreenCaptureRequestActivity activity = openFontSize();
        SeekBar bar = activity.findViewById(R.id.seek_font_scale);
        TextView large = activity.findViewById(R.id.tv_preview_large);
        TextView small = activity.findViewById(R.id.tv_preview_small);
        // With no stored scale the bar starts at step 1, and both preview sizes are captured there
        // as the baseline.
        assertEquals(1, bar.getProgress());
        float largeBefore = large.getTextSize();
        float smallBefore = small.getTextSize();

        stepRight(bar);

        assertEquals(2, bar.getProgress());
        // One step right multiplies both previews by 1.15, the same factor that apply later
        // stores; the 0.5 px tolerance absorbs rounding to whole pixels.
        assertEquals(largeBefore * 1.15f, large.getTextSize(), 0.5f);
        assertEquals(smallBefore * 1.15f, small.getTextSize(), 0.5f);
    }

    @Test
    public void previewsShowTheChosenScaleWhateverTheDeviceFontScale() {
        // A device font scale of 1.3 would enlarge sp text, yet the large preview must stay at 24
        // × density pixels, so its size depends only on the bar's step.
        RuntimeEnvironment.setFontScale(1.3f);
        ScreenCaptureRequestActivity activity = openFontSize();
        TextView large = activity.findViewById(R.id.tv_preview_large);
        assertEquals(24 * activity.getResources().getDisplayMetrics().density, large.getTextSize(), 0.5f);
    }

    @Test
    public void opensOnTheSystemFontScale() {
        // Storing 1.3 before the screen opens makes the bar start at step 3, so the starting step
        // comes from Settings.System and not from the configuration that test 73 changes.
        Settings.System.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.FONT_SCALE, 1.3f);
        SeekBar bar = openFontSize().findViewById(R.id.seek_font_scale);
        assertEquals(3, bar.getProgress());
    }

    @Test
    public void applyWritesTheSystemFontScaleWhenAllowed() {
        setCanWrite(true);
        ScreenCaptureRequestActivity activity = openFontSize();
        stepRight(activity.findViewById(R.id.seek_font_scale));
        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals(1.15f, fontScale(activity), 0.001f);
    }

    @Test
    public void applyWithoutPermissionLeadsToThePermissionScreenThenWrites() {
        setCanWrite(false);
        ScreenCaptureRequestActivity activity = openFontSize();
        stepRight(activity.findViewById(R.id.seek_font_scale));
        activity.findViewById(R.id.btn_apply).performClick();
        // When writing is denied, the click stores nothing and the value still reads -1; a dialog
        // is shown instead.
        assertEquals(-1f, fontScale(activity), 0f);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirming the dialog dismisses it and starts ACTION_MANAGE_WRITE_SETTINGS for a result,
        // so the chosen 1.15 must stay pending until that result arrives.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.intent.getAction());

        // Permission is granted before RESULT_OK is delivered, because the write after the return
        // still depends on canWrite; idling runs any posted work before the stored value is
        // checked.
        setCanWrite(true);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.15f, fontScale(activity), 0.001f);
    }
}
