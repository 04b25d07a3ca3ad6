/*
 * Exercises the tools reached from the Life tab of the launcher's main screen: magnifier,
 * protractor, spirit level, sound meter, flashlight, and the permission explanation shown before a
 * tool opens. A tool is reached by clicking its slot in the main activity's current fragment
 * through clickSlot, which returns the intent the click started; AppLaunch.open then turns that
 * intent into the running tool. Camera, sensor, audio and permission state is faked with
 * Robolectric shadows before the click, because the tools read it as they open. tearDown clears
 * the audio source that ShadowAudioRecord holds statically, so one test's fake sound cannot reach
 * the next.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.views.LevelMeasureView;
import com.torsatro.zudnyiorit.views.WaveformView;
import com.valratra.im.uikit.chatlist.ChatListActivity;
import com.valratra.im.uikit.internal.picture.PictureBaseActivity;
import com.valratra.im.uikit.internal.preview.FilePreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.InstrumentedActivity;
import cn.veltelio.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class LifeToolsTest {
    /**
     * Permissions granted on this Application and services looked up from it are the ones the
     * launched screens see.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    private static void idle() {
        // Runs every task queued on the main looper now; Robolectric's paused looper otherwise
        // leaves posted work waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the Life tab of the launcher's screen
    private static WebViewActivity lifeTab() {
        WebViewActivity main = (WebViewActivity) AppLaunch.start();
        AppLaunch.tab(main, main.lifeTabView);
        return main;
    }

    private static Intent clickSlot(WebViewActivity host, int id) {
        // Idling after the click lets a posted start go through; getNextStartedActivity gives null
        // when nothing was started, which is how test 464 tells a permission prompt from an opened
        // tool.
        host.currentFragment.requireView().findViewById(id).performClick();
        idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are set to the same moment, and metaState is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is returned to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void magnifierTurnsTheTorchOnAndTheSliderZooms() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ChatListActivity magnifier = (ChatListActivity) AppLaunch.open(clickSlot(lifeTab(), R.id.mmMmmmMmmMmnmMnm));

        // In CameraX a torch state of 1 is ON, so the magnifier must switch the torch on as soon
        // as it opens with the camera granted; its zoom range must run from 1 to 8.
        assertEquals(Integer.valueOf(1), magnifier.cameraInfo.getTorchState().getValue());
        assertEquals(1.0F, magnifier.getMinZoomRatio(), 0.0F);
        assertEquals(8.0F, magnifier.getMaxZoomRatio(), 0.0F);

        View slider = magnifier.findViewById(R.id.nmnnNnNnnnnNnNnNm);
        com.jaygoo.widget.RangeSeekBar bar = (com.jaygoo.widget.RangeSeekBar) slider;
        // Touching 75% of the way along the bar's track sets its progress three quarters up, and
        // the zoom maps linearly onto the range: 1 + (8 − 1) × 0.75 = 6.25, checked within 0.01.
        float x = bar.getProgressLeft() + bar.getProgressWidth() * 0.75F;
        touch(slider, MotionEvent.ACTION_DOWN, x, slider.getHeight() / 2.0F);
        touch(slider, MotionEvent.ACTION_UP, x, slider.getHeight() / 2.0F);
        idle();
        assertEquals(1.0F + 7.0F * 0.75F, magnifier.cameraInfo.getZoomState().getValue().getZoomRatio(), 0.01F);
    }

    @Test
    public void protractorMeasuresOnlyWhileMeasuringAndTheButtonCyclesItsStates() {
        FilePreviewActivity protractor = (FilePreviewActivity) AppLaunch.open(clickSlot(lifeTab(), R.id.oOOOoOoOoOoOoOOOOoOOo));
        View dial = protractor.findViewById(R.id.protractor_view);
        float centerX = dial.getWidth() / 2.0F;
        // Angles are measured around a point 80% of the way down the dial, not its middle, so
        // every touch is placed relative to that point.
        float centerY = dial.getHeight() * 0.8F;
        View measure = protractor.findViewById(R.id.measure_button);

        // idle: a touch measures nothing
        touch(dial, MotionEvent.ACTION_DOWN, centerX + 50, centerY - 50);
        // Before measure is pressed, a touch leaves the angle text empty.
        assertEquals("", text(protractor, R.id.angle_text));

        // measuring: the angle follows the finger, read from the left end of the scale
        measure.performClick();
        touch(dial, MotionEvent.ACTION_DOWN, centerX + 50, centerY - 50);
        // The point 50 px right and 50 px up lies 45° from the right-hand horizontal, reported as
        // 180 − 45 = 135; the mirrored point 50 px left reads 45, so a move updates the reading
        // just as a down does.
        assertEquals("135", text(protractor, R.id.angle_text));
        touch(dial, MotionEvent.ACTION_MOVE, centerX - 50, centerY - 50);
        assertEquals("45", text(protractor, R.id.angle_text));

        // frozen: the reading stays
        measure.performClick();
        // A touch straight above the centre would read 90, so seeing 45 here shows the reading is
        // held.
        touch(dial, MotionEvent.ACTION_DOWN, centerX, centerY - 50);
        assertEquals("45", text(protractor, R.id.angle_text));

        // back to idle: the reading is cleared and touches are ignored again
        measure.performClick();
        touch(dial, MotionEvent.ACTION_DOWN, centerX, centerY - 50);
        assertEquals("", text(protractor, R.id.angle_text));
        // The third press resets both flags; this is the last state of the three-press cycle.
        assertFalse(protractor.measuring || protractor.frozen);

        protractor.findViewById(R.id.info_icon).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        protractor.findViewById(R.id.back_button).performClick();
        // The back button finishes the screen instead of leaving it open.
        assertTrue(protractor.isFinishing());
    }

    @Test
    public void spiritLevelFollowsTheFilteredAccelerometer() throws Exception {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before the level opens so that it is present when the level
        // registers its listener.
        shadowOf(sensors).addSensor(accelerometer);
        PictureBaseActivity level = (PictureBaseActivity) AppLaunch.open(clickSlot(lifeTab(), R.id.nmmnNnNnNnNnm));
        LevelMeasureView bubble = level.findViewById(R.id.oOOOoOOoOOOOooOoOo);

        // gravity after one event is a fifth of it: pitch = atan2(0.6, 1.8), roll = atan2(0.4, 1.8)
        float[] tilted = {-3.0F, 2.0F, 9.0F};
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, tilted).build());
        idle();
        // After one event gravity is 0.2 × (−3, 2, 9) = (−0.6, 0.4, 1.8); atan(0.6 / 1.8) = 18.43°
        // and atan(0.4 / 1.8) = 12.53°, and the bubble stores them in hundredths as ints, 1843 and
        // 1252 (12.529 cut down), while the texts show two decimals.
        assertEquals(1843, (int) ReflectionHelpers.getField(bubble, "offsetX"), 1);
        assertEquals(1252, (int) ReflectionHelpers.getField(bubble, "offsetY"), 1);
        assertEquals(18.43, Float.parseFloat(text(level, R.id.iiI1iIiiIi1iiiIiI)), 0.01);
        assertEquals(12.53, Float.parseFloat(text(level, R.id.nnNnnNmmmmmmmm)), 0.01);

        // the view is updated at most ten times a second, from the filtered gravity: now (-0.48, 0.32, 3.24)
        Thread.sleep(110);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.0F, 0.0F, 9.0F}).build());
        // The second event blends 0.8 × the old gravity with 0.2 × (0, 0, 9), giving atan(0.48 /
        // 3.24) = 8.43° and atan(0.32 / 3.24) = 5.64°, hence 842 and 564; without the 110 ms wait
        // the view would keep 1843 and 1252.
        assertEquals(842, (int) ReflectionHelpers.getField(bubble, "offsetX"), 1);
        assertEquals(564, (int) ReflectionHelpers.getField(bubble, "offsetY"), 1);

        level.onPause();
        // Pausing must unregister the level, so the accelerometer stops feeding it.
        assertFalse(shadowOf(sensors).hasListener(level));
    }

    @Test
    public void soundMeterShowsTheDecibelsOfWhatItHearsUntilClosed() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Every read fills the requested span with 1000 and reports it all as read, a
                // constant signal whose RMS is exactly 1000.
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 1000);
                return sizeInShorts;
            }
        });
        InstrumentedActivity meter = (InstrumentedActivity) AppLaunch.open(clickSlot(lifeTab(), R.id.l1ll1lL1lllLlLllL));
        // Recording runs off the main thread, so this polls up to 200 × 10 ms, about 2 s, idling
        // each time so posted display updates run, until at least two levels have been recorded.
        for (int i = 0; i < 200 && meter.levels.size() < 2; i++) {
            Thread.sleep(10);
            idle();
        }

        // rms 1000 of 32767 is about -29.7 dBFS, shown as 60.3 - 0.6
        double expected = 20.0 * Math.log10(1000.0 / 32767.0) + 90.0;
        // With every sample equal, min, average and max must all come out as the same value, 90
        // plus the dBFS level.
        assertTrue(meter.levels.size() >= 2);
        assertEquals(expected, meter.minLevel, 0.01);
        assertEquals(expected, meter.averageLevel, 0.01);
        assertEquals(expected, meter.maxLevel, 0.01);
        for (int id : new int[]{R.id.min_level_text, R.id.average_level_text, R.id.max_level_text}) {
            assertEquals(expected, Double.parseDouble(text(meter, id)), 0.01);
        }
        // The waveform keeps raw sample amplitudes, not decibels, so its first entry is the 1000
        // the source produced.
        List<Float> samples = ReflectionHelpers.getField((WaveformView) meter.findViewById(R.id.waveform_view), "samples");
        assertEquals(1000.0F, samples.get(0), 0.01F);

        meter.findViewById(R.id.close_button).performClick();
        // Closing must stop the recording loop, drop the AudioRecord and finish the screen.
        assertFalse(meter.recording);
        assertNull(meter.audioRecord);
        assertTrue(meter.isFinishing());
    }

    @Test
    public void soundMeterColoursOneLevelTextByTheAverage() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The meter is built straight from the slot's intent, and recording is stopped first so
        // that no reading from audio lands between the direct updateDisplay calls.
        InstrumentedActivity meter = Robolectric.buildActivity(InstrumentedActivity.class,
                clickSlot(lifeTab(), R.id.l1ll1lL1lllLlLllL)).setup().get();
        meter.stopRecording();
        // updateDisplay takes min, average and max: an average of 30 colours the average text
        // medium, an average of 50 colours the max text loud, and 90 with a max of 100 turns the
        // max text red.
        meter.updateDisplay(0, 30, 70);
        assertEquals(app.getColor(R.color.sound_level_medium), ((TextView) meter.findViewById(R.id.average_level_text)).getCurrentTextColor());
        meter.updateDisplay(0, 50, 70);
        assertEquals(app.getColor(R.color.sound_level_loud), ((TextView) meter.findViewById(R.id.max_level_text)).getCurrentTextColor());
        meter.updateDisplay(0, 90, 100);
        assertEquals(android.graphics.Color.RED, ((TextView) meter.findViewById(R.id.max_level_text)).getCurrentTextColor());
    }

    @Test
    public void flashlightLightsTheFirstCameraWithAFlashWhileShown() {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Camera "0" has no FLASH_INFO_AVAILABLE and camera "1" has it, so a lit "1" shows that
        // cameras without a flash are skipped.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraCharacteristics withFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(withFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("1", withFlash);

        WebViewActivity host = lifeTab();
        clickSlot(host, R.id.llLlLlLlL1lLll11);
        LifeAssistantFragment life = (LifeAssistantFragment) host.currentFragment;
        // The flashlight is a DialogFragment, the only child of the Life fragment, and the torch
        // is on while it is shown.
        DialogFragment dialog = (DialogFragment) life.getChildFragmentManager().getFragments().get(0);
        assertTrue(shadowOf(cameras).getTorchMode("1"));

        dialog.requireView().findViewById(R.id.flash_light_root).performClick();
        idle();
        // Tapping the dialog's root dismisses it; after idling it is gone from the child manager
        // and the torch is off, so the torch lasts exactly as long as the dialog.
        assertTrue(life.getChildFragmentManager().getFragments().isEmpty());
        assertFalse(shadowOf(cameras).getTorchMode("1"));
    }

    /**
     * The explanation must show both buttons, the positive one labelled with the platform's OK
     * text.
     */
    private void assertOkShown(AlertDialog dialog) {
        assertTrue(dialog.isShowing());
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals(app.getString(android.R.string.ok), ok.getText().toString());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void aMissingPermissionIsExplainedThenAskedForAndTheToolOpensWhenGranted() {
        WebViewActivity host = lifeTab();
        // With no permissions granted, the sound meter's slot starts nothing and shows the
        // explanation instead; the magnifier's slot then does the same.
        assertNull(clickSlot(host, R.id.l1ll1lL1lllLlLllL));
        assertOkShown(ShadowAlertDialog.getLatestAlertDialog());

        assertNull(clickSlot(host, R.id.mmMmmmMmmMmnmMnm));
        AlertDialog explain = ShadowAlertDialog.getLatestAlertDialog();
        assertOkShown(explain);
        explain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // utilcode asks through its own screen; the person grants the camera
        Intent ask = shadowOf(app).getNextStartedActivity();
        // The intent must resolve, which requires utilcode's request screen to be declared in the
        // app's merged manifest.
        assertNotNull(app.getPackageManager().resolveActivity(ask, 0));
        UtilsTransActivity asking = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        // The grant is recorded before the result is delivered, so it already holds when the
        // request screen reacts to the result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Once the camera is granted, the magnifier opens without another click.
        assertEquals(ChatListActivity.class.getName(), opened.getComponent().getClassName());
    }
}
