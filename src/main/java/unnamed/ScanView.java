/*
 * Spins an image in an inflated layout using two linear ValueAnimators that both add to one shared
 * angle. rotationAnimator repeats forever as an idle spin. sweepAnimator runs 3000 ms passes, and
 * its end listener restarts it for as long as scanning is true. startScan sets the flag and starts
 * a pass; stopScan only clears the flag, so the current pass finishes first. The end listener then
 * reports onScanStop and hands over to rotationAnimator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScanView extends FrameLayout {

    /**
     * Optional callback; while it is null, scan start and stop are not reported.
     */
    @Nullable
    private ScanListener scanListener;
    @NotNull
    private ValueAnimator rotationAnimator;
    @NotNull
    private ValueAnimator sweepAnimator;
    /**
     * Checked by the sweep end listener to decide whether another pass runs.
     */
    private boolean scanning;

    /**
     * The image angle in degrees, shared by both update listeners. Because of % 360 it stays
     * between -360 and 360.
     */
    private float rotation;
    /**
     * Only rotateWithDirection reads this, so it changes the direction of the sweep, not of the
     * idle spin.
     */
    private boolean reverse;
    /**
     * Field initializers run after the superclass constructor and before each constructor body, so
     * the layout is attached before findViewById is called.
     */
    private final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.iiIiii1iiIiiii, this, true);

    public interface ScanListener {
        void onScanStart();
        void onScanStop();
    }

    /**
     * Stores the direction used by later sweep frames. start is skipped if the spin is already
     * running, so repeated calls don't restart it.
     */
    public final void startRotation(boolean reverse, boolean resumeImmediately) {
        this.reverse = reverse;
        if (!this.rotationAnimator.isRunning()) {
            this.rotationAnimator.start();
        }
    }

    public final void startScan() {
        // Setting this before start means that, if a pass is already running, its end listener
        // loops again instead of handing over to the idle spin.
        this.scanning = true;
        if (!this.sweepAnimator.isRunning()) {
            this.sweepAnimator.start();
            // onScanStart fires only when a new pass begins. The idle spin is not cancelled here,
            // so both animators can add to the angle at the same time.
            if (this.scanListener != null) {
                this.scanListener.onScanStart();
            }
        }
    }

    public final void stopScan() {
        // The current pass runs to its end, which can take up to 3000 ms, before onScanStop is
        // reported.
        this.scanning = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is cleared first so that cancelling the sweep sends its end listener down the
        // stop branch, which starts rotationAnimator. rotationAnimator is cancelled last so that
        // this spin is stopped too.
        stopScan();
        this.sweepAnimator.cancel();
        this.rotationAnimator.cancel();
    }

    public final void setScanListener(@Nullable ScanListener listener) {
        this.scanListener = listener;
    }

    public ScanView(@NotNull Context context) {
        super(context);
        // This can be null if the layout lacks this id; the rotate helpers check for that.
        ImageView imageView = contentView.findViewById(R.id.l1lLl1llL111lLlL);
        this.rotationAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);

        this.rotationAnimator.setDuration(6000L);
        this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.rotationAnimator.setInterpolator(new LinearInterpolator());
        // The animated value is ignored, and each frame adds 3.0006 degrees. Spin speed therefore
        // follows the frame rate, about 180 degrees per second at 60 frames per second.
        this.rotationAnimator.addUpdateListener(animation -> rotateHalfStep(this, 6.0012F, imageView, animation));

        this.sweepAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);

        // There is no repeat count; looping comes only from the end listener restarting this
        // animator.
        this.sweepAnimator.setDuration(3000L);
        this.sweepAnimator.setInterpolator(new LinearInterpolator());
        // Each sweep frame adds 3.0006 degrees, or subtracts 6.0012 degrees when reverse is set.
        this.sweepAnimator.addUpdateListener(animation -> rotateWithDirection(this, 6.0012F, imageView, animation));
        this.sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                // Keep sweeping while scanning; otherwise report the stop and fall back to the idle rotation.
                ValueAnimator next;
                if (ScanView.isScanning(ScanView.this)) {
                    next = ScanView.getSweepAnimator(ScanView.this);
                } else {
                    ScanView.getSweepAnimator(ScanView.this).cancel();
                    ScanView.this.invalidate();
                    ScanListener listener = ScanView.getScanListener(ScanView.this);
                    if (listener != null) {
                        listener.onScanStop();
                    }
                    next = ScanView.getRotationAnimator(ScanView.this);
                }
                next.start();
            }
        });
    }

    /**
     * Repeats the animator setup of the one-argument constructor, also taking XML attributes and a
     * default style attribute.
     */
    public ScanView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageView imageView = contentView.findViewById(R.id.l1lLl1llL111lLlL);
        this.rotationAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);

        this.rotationAnimator.setDuration(6000L);
        this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.rotationAnimator.setInterpolator(new LinearInterpolator());
        this.rotationAnimator.addUpdateListener(animation -> rotateHalfStep(this, 6.0012F, imageView, animation));

        this.sweepAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.sweepAnimator.setDuration(3000L);
        this.sweepAnimator.setInterpolator(new LinearInterpolator());
        this.sweepAnimator.addUpdateListener(animation -> rotateWithDirection(this, 6.0012F, imageView, animation));
        this.sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                // Keep sweeping while scanning; otherwise report the stop and fall back to the idle rotation.
                ValueAnimator next;
                if (ScanView.isScanning(ScanView.this)) {
                    next = ScanView.getSweepAnimator(ScanView.this);
                } else {
                    ScanView.getSweepAnimator(ScanView.this).cancel();
                    ScanView.this.invalidate();
                    ScanListener listener = ScanView.getScanListener(ScanView.this);
                    if (listener != null) {
                        listener.onScanStop();
                    }
                    next = ScanView.getRotationAnimator(ScanView.this);
                }
                next.start();
            }
        });
    }

    /**
     * Repeats the same animator setup; this is the constructor the framework calls when it
     * inflates the view from XML.
     */
    public ScanView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ImageView imageView = contentView.findViewById(R.id.l1lLl1llL111lLlL);
        this.rotationAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);

        this.rotationAnimator.setDuration(6000L);
        this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.rotationAnimator.setInterpolator(new LinearInterpolator());
        this.rotationAnimator.addUpdateListener(animation -> rotateHalfStep(this, 6.0012F, imageView, animation));

        this.sweepAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.sweepAnimator.setDuration(3000L);
        this.sweepAnimator.setInterpolator(new LinearInterpolator());
        this.sweepAnimator.addUpdateListener(animation -> rotateWithDirection(this, 6.0012F, imageView, animation));
        this.sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                // Keep sweeping while scanning; otherwise report the stop and fall back to the idle rotation.
                ValueAnimator next;
                if (ScanView.isScanning(ScanView.this)) {
                    next = ScanView.getSweepAnimator(ScanView.this);
                } else {
                    ScanView.getSweepAnimator(ScanView.this).cancel();
                    ScanView.this.invalidate();
                    ScanListener listener = ScanView.getScanListener(ScanView.this);
                    if (listener != null) {
                        listener.onScanStop();
                    }
                    next = ScanView.getRotationAnimator(ScanView.this);
                }
                next.start();
            }
        });
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] processed = xorBytes(data, key);
        return new String(processed, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] src, byte[] keyStream) {
        int srcLen = src.length;
        int keyLen = keyStream.length;
        String classPath = ScanView.class.getName();
        int classPathLength = classPath.length();
        // The name length cancels out, so limit is srcLen. For example, 3 data bytes with a 2-byte
        // key use key indices 0, 1, 0.
        int limit = srcLen + classPathLength - classPathLength;

        int keyIndex = 0;
        int dataIndex = 0;
        while (dataIndex < limit) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            byte original = src[dataIndex];
            byte keyByte = keyStream[keyIndex];
            src[dataIndex] = (byte) (keyByte ^ original);
            ++dataIndex;
            ++keyIndex;
        }
        return src;
    }

    /**
     * Static accessors that let the anonymous end listeners read this view's state and animators.
     */
    public static final boolean isScanning(ScanView scanView) {
        return scanView.scanning;
    }

    public static final ValueAnimator getSweepAnimator(ScanView scanView) {
        return scanView.sweepAnimator;
    }

    public static final ScanListener getScanListener(ScanView scanView) {
        return scanView.scanListener;
    }

    public static final ValueAnimator getRotationAnimator(ScanView scanView) {
        return scanView.rotationAnimator;
    }

    private static final void rotateHalfStep(ScanView scanView, float degrees, ImageView imageView, ValueAnimator animation) {
        // The angle wraps on overflow: for example, 358.2 + 3.0006 = 361.2006 becomes 1.2006.
        scanView.rotation = (scanView.rotation + degrees / 2) % 360.0F;
        if (imageView != null) {
            imageView.setRotation(scanView.rotation);
        }

    }

    private static final void rotateWithDirection(ScanView scanView, float degrees, ImageView imageView, ValueAnimator animation) {
        // In reverse the angle can turn negative, because Java % keeps the sign of the dividend.
        // For example, 2 - 6.0012 gives -4.0012, which stays as it is.
        scanView.rotation = (scanView.rotation + (!scanView.reverse ? degrees / 2 : -degrees)) % 360.0F;
        if (imageView != null) {
            imageView.setRotation(scanView.rotation);
        }

    }
}
