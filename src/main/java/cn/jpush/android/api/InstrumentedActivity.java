/*
 * Shows a live microphone sound-level meter: onCreate inflates the layout, looks up the views,
 * wires the close button and starts a 16-bit mono AudioRecord at 44100 Hz. A background thread
 * runs readAudioLoop, turning each buffer into an RMS amplitude and a decibel estimate, and posts
 * both to the main-thread handler so addLevel and the waveform are updated on the UI thread. The
 * volatile recording flag is the only thing that ends that loop; stopRecording clears it and
 * releases the recorder, and it runs from both the close button and onDestroy.
 */
package cn.jpush.android.api;

import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.views.WaveformView;
import com.umeng.message.UmengNotifyClickActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstrumentedActivity extends UmengNotifyClickActivity {
    public ImageView closeButton;
    public TextView minLevelView;
    public TextView averageLevelView;
    public TextView maxLevelView;
    public WaveformView waveformView;
    /**
     * Running min, max and recent average of the clamped decibel readings, always in the 0 to 120
     * range.
     */
    public double minLevel;
    public double maxLevel;
    public double averageLevel;
    @Nullable
    public AudioRecord audioRecord;
    /**
     * Written by the UI thread and read by the background read loop, so it is volatile; once
     * false, the loop exits after its current pass.
     */
    public volatile boolean recording;
    public final int sampleRate = 44100;
    /**
     * Computed once at construction and used both as the recorder's buffer size and as the length
     * of the sample array in readAudioLoop.
     */
    public final int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    public final int refreshInterval = 100;
    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NotNull
    public List<Double> levels = new ArrayList();

    public static final void onCloseClick(InstrumentedActivity activity, View view) {
        activity.stopRecording();
        activity.finish();
    }

    /**
     * Runs on the main thread via mainHandler: the decibel value drives the text readouts, the raw
     * RMS drives the waveform.
     */
    public static final void updateLevels(InstrumentedActivity activity, double decibel, double rms) {
        activity.addLevel(decibel);
        activity.waveformView.addSample((float) rms);
    }

    public static final void startReadLoop(InstrumentedActivity activity) {
        activity.readAudioLoop();
    }

    /**
     * Root mean square of the first size samples; the caller only passes size > 0, so the division
     * is never by zero. For samples 3 and -4: sqrt((9+16)/2) ≈ 3.54.
     */
    public final double computeRms(short[] buffer, int size) {
        double sum = 0.0D;

        for (int i = 0; i < size; ++i) {
            short s = buffer[i];
            sum += s * s;
        }

        return Math.sqrt(sum / size);
    }

    // Converts an RMS amplitude into an approximate decibel value relative to full scale, offset by 90
    public final double toDecibel(double rms) {
        // Zero or negative RMS would make log10 undefined or negative infinity, so silence maps to
        // 0. Example: rms 3276.7 gives 20*log10(0.1)+90 = 70; a full-scale rms of 32767 gives 90.
        if (rms > 0.0D) {
            return 20.0D * Math.log10(rms / Short.MAX_VALUE) + 90.0D;
        } else {
            return 0.0D;
        }
    }

    public final void addLevel(double decibel) {
        // Clamps to 0..120, e.g. -5 becomes 0 and 130 becomes 120.
        double clamped = decibel < 0.0D ? 0.0D : (decibel > 120.0D ? 120.0D : decibel);
        this.levels.add(clamped);
        // The first reading must set the minimum, otherwise the initial 0.0 would stay the minimum
        // forever.
        if (this.levels.size() == 1 || clamped < this.minLevel) {
            this.minLevel = clamped;
        }

        if (clamped > this.maxLevel) {
            this.maxLevel = clamped;
        }

        // Average over the most recent 50 readings
        this.averageLevel = CollectionsKt.averageOfDouble(CollectionsKt.takeLast(this.levels, 50));
        this.updateDisplay(this.minLevel, this.averageLevel, this.maxLevel);
    }

    /**
     * Expects all three level views to be assigned; a missing one goes through the Kotlin
     * uninitialized-property helper instead of reaching setText.
     */
    public final void updateDisplay(double min, double avg, double max) {
        TextView textView;
        if (this.minLevelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView = null;
        } else {
            textView = this.minLevelView;
        }

        Object[] args = new Object[]{min};
        textView.setText(String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(args, args.length)) + min);
        if (this.averageLevelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView = null;
        } else {
            textView = this.averageLevelView;
        }

        args = new Object[]{avg};
        textView.setText(String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(args, args.length)) + avg);
        if (this.maxLevelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView = null;
        } else {
            textView = this.maxLevelView;
        }

        args = new Object[]{max};
        textView.setText(String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(args, args.length)) + max);

        // The average level picks which view gets colored and with which color
        TextView coloredView;
        int color;
        // Bands by average: up to 20 green on the min view, up to 40 the medium color on the
        // average view, up to 60 the loud color on the max view, above 60 red on the max view. An
        // average of 35 colors the average view with the medium color.
        if (avg <= 20.0D) {
            coloredView = this.minLevelView;
            color = Color.GREEN;
        } else if (avg <= 40.0D) {
            coloredView = this.averageLevelView;
            color = this.getColor(R.color.sound_level_medium);
        } else if (!(avg <= 60.0D)) {
            coloredView = this.maxLevelView;
            color = Color.RED;
        } else {
            coloredView = this.maxLevelView;
            color = this.getColor(R.color.sound_level_loud);
        }
        coloredView.setTextColor(color);
    }

    public final void initRecording() {
        this.startRecording();
    }

    public final void startRecording() {
        try {
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, this.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, this.bufferSize);
            this.audioRecord = record;
            // A recorder that failed to initialize is released and no read thread starts, so
            // recording stays false.
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return;
            }

            record.startRecording();

            // The flag is set before the thread starts so the loop's first check sees true.
            this.recording = true;
            Thread readThread = new Thread(() -> {
                startReadLoop(InstrumentedActivity.this);
            });
            readThread.start();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }

    public final void readAudioLoop() {
        try {
            short[] buffer = new short[this.bufferSize];

            while (this.recording) {
                // Reads the field into a local each pass, since stopRecording may null it from
                // another thread; a null recorder yields a count of 0 and nothing is posted.
                AudioRecord record = this.audioRecord;
                int readCount = record != null ? record.read(buffer, 0, this.bufferSize) : 0;
                if (readCount > 0) {
                    // Only the readCount samples actually filled are measured, not the whole
                    // buffer.
                    double rms = computeRms(buffer, readCount);
                    double db = toDecibel(rms);
                    this.mainHandler.post(() -> updateLevels(InstrumentedActivity.this, db, rms));
                }

                // Sleeps between reads so level updates arrive at most about every 50 ms plus read
                // time.
                Thread.sleep(50L);
            }
        } catch (Throwable t) {
            // Any throwable, including InterruptedException from sleep, ends the thread and is
            // rethrown unchanged.
            throw rethrow(t);
        }

    }

    public final void stopRecording() {
        // The flag is cleared first so the read loop stops issuing new reads.
        this.recording = false;
        AudioRecord record = this.audioRecord;
        if (record != null) {
            // stop and release run only on a recorder in the initialized state.
            AudioRecord activeRecord = record.getState() == AudioRecord.STATE_INITIALIZED ? record : null;
            if (activeRecord != null) {
                activeRecord.stop();
                activeRecord.release();
            }
        }

        this.audioRecord = null;
    }

    /**
     * Needs setContentView to have run first; it finishes by drawing the initial 0, 0, 0 readout,
     * which falls in the green band on the min view.
     */
    public final void findViews() {
        View view = this.findViewById(R.id.close_button);
        Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        this.closeButton = (ImageView)view;
        view = this.findViewById(R.id.min_level_text);
        Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        this.minLevelView = (TextView)view;
        view = this.findViewById(R.id.average_level_text);
        Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        this.averageLevelView = (TextView)view;
        view = this.findViewById(R.id.max_level_text);
        Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        this.maxLevelView = (TextView)view;
        view = this.findViewById(R.id.waveform_view);
        Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        this.waveformView = (WaveformView)view;
        this.updateDisplay(0.0D, 0.0D, 0.0D);
    }

    /**
     * Must follow findViews, which assigns closeButton.
     */
    public final void bindCloseButton() {
        View button = this.closeButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            button = null;
        }

        button.setOnClickListener(view -> onCloseClick(InstrumentedActivity.this, view));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViews can look up the views.
        this.setContentView(R.layout.activity_sound_level);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();
        this.findViews();
        this.bindCloseButton();
        this.initRecording();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.stopRecording();
    }

    @Override
    public void onPause() {
        // Recording keeps running while paused; it stops only in onDestroy or via the close
        // button.
        super.onPause();
    }

    // XORs the data in place with the key, repeating the key as needed
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLength = key.length;

        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the loop runs over exactly
        // data.length bytes.
        for(int i = 0; i < ((InstrumentedActivity.class.getName()).length() + data.length) - (InstrumentedActivity.class.getName()).length(); ++i) {
            // Wraps the key index so a key shorter than the data is reused from its start.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[i] = (byte)(data[i] ^ key[keyIndex++]);
        }

        return data;
    }

    /**
     * XORs in place, so the passed data array is overwritten, then reads the result as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static final <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
