package cn.jpush.android.api;

import android.graphics.Color;
import android.media.AudioRecord;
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
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstrumentedActivity extends UmengNotifyClickActivity {
    public ImageView closeButton;
    public TextView minLevelView;
    public TextView averageLevelView;
    public TextView maxLevelView;
    public WaveformView waveformView;
    public double minLevel;
    public double maxLevel;
    public double averageLevel;
    @Nullable
    public AudioRecord audioRecord;
    public volatile boolean recording;
    public final int sampleRate = 44100;
    // Mono channel (16), 16-bit PCM (2)
    public final int bufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
    public final int refreshInterval = 100;
    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NotNull
    public List<Double> levels = new ArrayList();

    public static final void onCloseClick(InstrumentedActivity activity, View view) {
        activity.stopRecording();
        activity.finish();
    }

    public static final void updateLevels(InstrumentedActivity activity, double decibel, double rms) {
        activity.addLevel(decibel);
        activity.waveformView.addSample((float) rms);
    }

    public static final void startReadLoop(InstrumentedActivity activity) {
        activity.readAudioLoop();
    }

    public final double computeRms(short[] buffer, int size) {
        double sum = 0.0D;

        for (int i = 0; i < size; ++i) {
            short s = buffer[i];
            sum += (double)(s * s);
        }

        return Math.sqrt(sum / (double)size);
    }

    // Converts an RMS amplitude into an approximate decibel value relative to full scale, offset by 90
    public final double toDecibel(double rms) {
        if (rms > 0.0D) {
            double db = 20.0D * Math.log10(rms / (double)32767.0F) + (double)90.0F;
            return db;
        } else {
            return 0.0D;
        }
    }

    public final void addLevel(double decibel) {
        double clamped = decibel < 0.0D ? 0.0D : (decibel > (double)120.0F ? 120.0D : decibel);
        this.levels.add(clamped);
        if (this.levels.size() == 1 || clamped < this.minLevel) {
            this.minLevel = clamped;
        }

        if (clamped > this.maxLevel) {
            this.maxLevel = clamped;
        }

        // Average over the most recent 50 readings
        this.averageLevel = CollectionsKt.averageOfDouble((Iterable)CollectionsKt.takeLast(this.levels, 50));
        this.updateDisplay(this.minLevel, this.averageLevel, this.maxLevel);
    }

    public final void updateDisplay(double min, double avg, double max) {
        TextView textView;
        if (this.minLevelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView = null;
        } else {
            textView = this.minLevelView;
        }

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] args = new Object[]{min};
        textView.setText((CharSequence)(String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(args, args.length)) + min));
        if (this.averageLevelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView = null;
        } else {
            textView = this.averageLevelView;
        }

        args = new Object[]{avg};
        textView.setText((CharSequence)(String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(args, args.length)) + avg));
        if (this.maxLevelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView = null;
        } else {
            textView = this.maxLevelView;
        }

        args = new Object[]{max};
        textView.setText((CharSequence)(String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(args, args.length)) + max));

        // The average level picks which view gets colored and with which color
        TextView coloredView;
        int color;
        if (avg <= (double)20.0F) {
            coloredView = this.minLevelView;
            color = Color.GREEN;
        } else if (avg <= (double)40.0F) {
            coloredView = this.averageLevelView;
            color = this.getColor(R.color.sound_level_medium);
        } else if (!(avg <= (double)60.0F)) {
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
            AudioRecord record = new AudioRecord(1, this.sampleRate, 16, 2, this.bufferSize);
            this.audioRecord = record;
            if (record.getState() != 1) {
                record.release();
                return;
            }

            record = this.audioRecord;
            if (record != null) {
                record.startRecording();
            }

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
                AudioRecord record = this.audioRecord;
                int readCount = record != null ? record.read(buffer, 0, this.bufferSize) : 0;
                if (readCount > 0) {
                    double rms = computeRms(buffer, readCount);
                    double db = toDecibel(rms);
                    Handler handler = this.mainHandler;
                    Runnable update = () -> updateLevels(InstrumentedActivity.this, db, rms);
                    handler.post(update);
                }

                Thread.sleep(50L);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }

    }

    public final void stopRecording() {
        this.recording = false;
        AudioRecord record = this.audioRecord;
        if (record != null) {
            AudioRecord activeRecord = record.getState() == 1 ? record : null;
            if (activeRecord != null) {
                activeRecord.stop();
                activeRecord.release();
            }
        }

        this.audioRecord = (AudioRecord)null;
    }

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
        this.updateDisplay((double)0.0F, (double)0.0F, (double)0.0F);
    }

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
        this.setContentView(R.layout.activity_sound_level);
        ImmersionBar immersionBar = ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false);
        immersionBar.init();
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
        super.onPause();
    }

    // XORs the data in place with the key, repeating the key as needed
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLength = key.length;

        int keyIndex = 0;
        for(int i = 0; i < ((InstrumentedActivity.class.getName()).length() + data.length) - (InstrumentedActivity.class.getName()).length(); ++i) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[i] = (byte)(data[i] ^ key[keyIndex++]);
        }

        return data;
    }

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
