/*
 * A spirit-level screen that reads the accelerometer, smooths each axis with a low-pass filter to
 * estimate gravity, and turns that estimate into pitch and roll in degrees. Results reach a level
 * view and two text views at most once per 100 ms. onCreate must run first because it sets up the
 * sensor manager and accelerometer. The listener is registered in onResume only if an
 * accelerometer exists, and it is unregistered in onPause.
 */
package com.valratra.im.uikit.internal.picture;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.views.LevelMeasureView;

import java.nio.charset.StandardCharsets;

public final class PictureBaseActivity extends AppCompatActivity implements SensorEventListener {
    public LevelMeasureView levelView;
    public TextView textY;
    public TextView textX;

    public SensorManager sensorManager;
    public Sensor accelerometer;

    // UI更新相关
    public long lastUpdateTime;
    /**
     * Events that arrive sooner than this still feed the filter but skip the view update.
     */
    public final int updateIntervalMillis = 100; // 10Hz

    // 低通滤波相关
    public final float alpha = 0.8f;
    public final float[] gravity = new float[3];

    /**
     * Each axis reading minus its current gravity estimate.
     */
    public final float[] linearAcceleration = new float[3];

    // 加密解密工具
    public static byte[] xorBytes(byte[] key1, byte[] key2) {
        int keyLen1 = key1.length;
        int keyLen2 = key2.length;
        int len = PictureBaseActivity.class.getName().length() + keyLen1 - PictureBaseActivity.class.getName().length();

        int j = 0;
        for (int i = 0; i < len; i++) {
            if (j >= keyLen2) {
                j = 0;
            }
            key1[i] = (byte) (key1[i] ^ key2[j]);
            j++;
        }

        return key1;
    }

    /**
     * The encrypted array is overwritten before being decoded as UTF-8.
     */
    public static String decryptString(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i1iIiiiIiiIiii1);

        this.levelView = findViewById(R.id.oOOOoOOoOOOOooOoOo);
        this.textY = findViewById(R.id.nnNnnNmmmmmmmm);
        this.textX = findViewById(R.id.iiI1iIiiIi1iiiIiI);

        this.sensorManager = this.getSystemService(SensorManager.class);

        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer, onResume never registers a listener, so the views are never
        // updated.
        if (this.accelerometer == null) {
            Toast.makeText(this, decryptString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor accelerometer = this.accelerometer;
        if (accelerometer != null) {
            this.sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any other sensor type is ignored.
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        // The filter runs on every event, before the throttle, so the gravity estimate does not
        // depend on the UI rate.
        for (int i = 0; i < 3; i++) {
            this.gravity[i] = (this.alpha * this.gravity[i]) + ((1 - this.alpha) * event.values[i]);
            this.linearAcceleration[i] = event.values[i] - this.gravity[i];
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastUpdateTime < this.updateIntervalMillis) {
            return;
        }
        this.lastUpdateTime = currentTime;

        // A device lying flat, with gravity (0,0,9.8), gives 0 for both angles; x = -9.8 with z =
        // 0 gives a pitch of 90.
        float pitch = (float)Math.toDegrees((float)Math.atan2(-this.gravity[0], this.gravity[2]));
        float roll = (float)Math.toDegrees((float)Math.atan2(this.gravity[1], this.gravity[2]));
        // Makes sure the views are changed on the UI thread.
        this.runOnUiThread(() -> updateAngleViews(this, pitch, roll));
    }


    public static final void updateAngleViews(PictureBaseActivity activity, float pitch, float roll) {
        // Degrees are scaled by 100 and truncated, so 12.345 becomes 1234.
        activity.levelView.setOffsetDegreeX((int) (pitch*100));


        activity.levelView.setOffsetDegreeY((int) (roll*100));

        // The raw float is appended after the formatted text.
        String displayRoll = String.format(decryptString(new byte[]{}, new byte[]{}), roll) + roll;
        activity.textY.setText(displayRoll);


        String displayPitch = String.format(decryptString(new byte[]{}, new byte[]{}), pitch) + pitch;
        activity.textX.setText(displayPitch);
    }


    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


}
