/*
 * Shows a back-camera preview with the torch on and lets the user zoom it with a range seek bar.
 * onCreate finds both views and calls initCamera, which waits for the CameraX provider and then
 * has bindCamera bind a preview on the main thread and store the camera's control and info. A
 * LiveData observer keeps minZoomRatio and maxZoomRatio in step with the camera, and seek bar
 * changes pass through applyZoom into updateZoomRatio. Until a camera is bound, cameraControl is
 * null and zoom requests do nothing.
 */
package com.valratra.im.uikit.chatlist;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.ImmersionBar;
import com.jaygoo.widget.RangeSeekBar;
import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatListActivity extends AppCompatActivity {
    @NotNull
    public static final ChatListActivity$Companion companion = new ChatListActivity$Companion(null);
    public PreviewView previewView;
    public RangeSeekBar seekBar;
    @Nullable
    public CameraControl cameraControl;
    @Nullable
    public CameraInfo cameraInfo;
    @NotNull
    public final String decodedLabel = dHelper(new byte[]{}, new byte[]{});
    /**
     * Both bounds start at 1.0, so until the first zoom state arrives, any progress maps to a
     * ratio of 1.0.
     */
    public float maxZoomRatio = 1.0F;
    public float minZoomRatio = 1.0F;

    public static String dHelper(byte[] data, byte[] key) {
        // XOR the encoded bytes with the key before constructing the visible text.
        byte[] array = xorBytes(data, key);
        return new String(array, StandardCharsets.UTF_8);
    }

    public static final String getDecodedLabel(ChatListActivity act) {
        return act.decodedLabel;
    }

    public static final void bindCamera(ListenableFuture future, ChatListActivity act) {
        // Resolve the camera provider, attach it to the lifecycle, enable the torch and keep the camera controller.
        try {
            Intrinsics.checkNotNullParameter(future, dHelper(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(act, dHelper(new byte[]{}, new byte[]{}));
            // Blocks until the provider is ready. This runs from the future's own listener, so the
            // future has already completed.
            Object result = future.get();
            Intrinsics.checkNotNullExpressionValue(result, dHelper(new byte[]{}, new byte[]{}));
            ProcessCameraProvider provider = (ProcessCameraProvider) result;
            Preview preview = (new Preview.Builder()).build();
            PreviewView previewView = act.previewView;
            // If onCreate has not assigned the view, the Kotlin intrinsic throws, so
            // getSurfaceProvider is never called on null.
            if (previewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(dHelper(new byte[]{}, new byte[]{}));
                previewView = null;
            }
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            Intrinsics.checkNotNullExpressionValue(preview, dHelper(new byte[]{}, new byte[]{}));
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            Intrinsics.checkNotNullExpressionValue(cameraSelector, dHelper(new byte[]{}, new byte[]{}));

            try {
                // Unbinding first clears any use cases bound before, so bindToLifecycle attaches
                // only this preview to the back camera.
                provider.unbindAll();
                Camera camera = provider.bindToLifecycle(act, cameraSelector, preview);
                byte[] encoded = new byte[]{-16, 52, 15, -17, -63, -14, 5, 16, -27, -59, -6, 49, 7, -8, -99, -15, 60, 12, -18, -25, -4, 25, 11, -20, 81, 19, -13, 18, -8, -42, -27, 60, 7, -3, -71, -77, 117, 66, -86, -109, -77, 117, 66, -86, -109, -77, 117, 66, -86, -109, -77, 124};
                act.cameraInfo = camera.getCameraInfo();
                CameraControl controller = camera.getCameraControl();
                act.cameraControl = controller;
                if (controller != null) {
                    controller.enableTorch(true);
                }

                CameraInfo info = act.cameraInfo;
                if (info != null) {
                    LiveData zoomState = info.getZoomState();
                    if (zoomState != null) {
                        // The observer is tied to the activity's lifecycle. Each new zoom state
                        // refreshes the zoom bounds that updateZoomRatio uses.
                        zoomState.observe(act, new Observer<ZoomState>() {
                            public final void onChanged(ZoomState state) {
                                ChatListActivity.onZoomStateChanged(act, state);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Any failure while binding is swallowed here. Fields that were already set stay
                // set, and if cameraControl is still null, zoom requests remain no-ops.
                dHelper(new byte[]{}, new byte[]{});
            }
        } catch (Throwable undeclared$) {
            // Checked exceptions from future.get, such as ExecutionException, leave this method
            // unwrapped through rethrow$.
            throw rethrow$(undeclared$);
        }

    }

    public static final void onZoomStateChanged(ChatListActivity act, ZoomState zoomState) {
        // Track the camera's min and max zoom ratios.
        Intrinsics.checkNotNullParameter(act, dHelper(new byte[]{}, new byte[]{}));
        // A null state resets both bounds to 1.0, so every later progress value maps to a zoom
        // ratio of 1.0.
        act.maxZoomRatio = zoomState != null ? zoomState.getMaxZoomRatio() : 1.0F;
        act.minZoomRatio = zoomState != null ? zoomState.getMinZoomRatio() : 1.0F;
        if (zoomState != null) {
            zoomState.getZoomRatio();
        }
    }

    public static final void applyZoom(ChatListActivity act, float progress) {
        // Map the seekbar progress to the camera zoom range.
        act.updateZoomRatio(progress);
    }

    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int keyIndex = 0;

        // The bound reduces to data.length, so each byte of data is XORed in place while the key
        // positions cycle.
        for(int i = 0; i < ChatListActivity.class.getName().length() + length - ChatListActivity.class.getName().length(); ++i) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[i] ^= key[keyIndex];
            ++keyIndex;
        }

        return data;
    }

    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    public final void setMinZoomRatio(float value) {
        this.minZoomRatio = value;
    }

    public final void setMaxZoomRatio(float value) {
        this.maxZoomRatio = value;
    }

    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    public final void updateZoomRatio(float zoomRatio) {
        // Write the calculated zoom ratio back to the active camera controller.
        StringBuilder message = new StringBuilder();
        message.append(dHelper(new byte[]{}, new byte[]{}));
        message.append(this.minZoomRatio).append(' ').append(this.maxZoomRatio).append(' ').append(zoomRatio);
        CameraControl control = this.cameraControl;
        if (control != null) {
            float min = this.minZoomRatio;
            float max = this.maxZoomRatio;
            // Interpolates linearly between the bounds. With min 1.0, max 8.0 and a zoomRatio of
            // 0.5, the camera is set to 1.0 + 7.0 × 0.5 = 4.5. A value of 0 gives the minimum and
            // 1 gives the maximum.
            control.setZoomRatio(min + (max - min) * zoomRatio);
        }

    }

    public final void initCamera() {
        // Request the camera provider and bind the camera once it is ready.
        ListenableFuture future = ProcessCameraProvider.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(future, dHelper(new byte[]{}, new byte[]{}));
        // The listener runs on the main executor because CameraX requires bindToLifecycle to be
        // called on the main thread.
        future.addListener(new Runnable() {
            public final void run() {
                ChatListActivity.bindCamera(future, ChatListActivity.this);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.oOooOOOOoOOOooOoO);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();
        View view = this.findViewById(R.id.iiI1iIiiI1iI1iIi);
        Intrinsics.checkNotNullExpressionValue(view, dHelper(new byte[]{}, new byte[]{}));
        this.previewView = (PreviewView)view;
        view = this.findViewById(R.id.nmnnNnNnnnnNnNnNm);
        Intrinsics.checkNotNullExpressionValue(view, dHelper(new byte[]{}, new byte[]{}));
        this.seekBar = (RangeSeekBar)view;
        // initCamera only registers a listener, so binding happens later. previewView, which
        // bindCamera reads, is already assigned by then.
        this.initCamera();
        RangeSeekBar seekBar = this.seekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException(dHelper(new byte[]{}, new byte[]{}));
            seekBar = null;
        }

        seekBar.setOnRangeChangedListener(new ChatListActivity$onCreate$1(this));
    }

    /**
     * An unchecked generic cast lets any Throwable, checked or not, be thrown from a method that
     * declares none. The return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
