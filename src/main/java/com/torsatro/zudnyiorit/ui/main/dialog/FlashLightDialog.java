/*
 * Shows a full-screen, transparent dialog that switches the device torch on while the dialog's
 * view exists and off when that view is destroyed. onCreateView styles the dialog window and
 * inflates the layout. onViewCreated makes a tap on the root dismiss the dialog, stores the
 * CameraManager, picks the first camera whose characteristics report a flash, and then calls
 * setTorch(true). onDestroyView calls setTorch(false), so a dismiss ends with the torch switched
 * off. Both setTorch and the camera lookup swallow CameraAccessException, which leaves the dialog
 * open with the torch unchanged.
 */
package com.torsatro.zudnyiorit.ui.main.dialog;

import android.app.Dialog;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlashLightDialog extends DialogFragment {
    /**
     * Set in onViewCreated. It stays null when no camera reports a flash, and while it is null
     * setTorch does nothing.
     */
    @Nullable
    private String cameraId;
    /**
     * Assigned in onViewCreated before any setTorch call; reading it earlier reaches the throwing
     * checks below.
     */
    private CameraManager cameraManager;
    /**
     * Holds the last state that setTorchMode accepted; a call that throws leaves it unchanged.
     */
    private boolean torchOn;

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    private final void setTorch(boolean enabled) {
        try {
            String id = this.cameraId;
            // With no flash camera there is nothing to switch, so the method returns without doing
            // anything.
            if (id != null) {
                CameraManager cameraManager = this.cameraManager;
                if (cameraManager == null) {
                    // This call always throws, so the null assignment below it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    cameraManager = null;
                }
                cameraManager.setTorchMode(id, enabled);
                // Updated only after setTorchMode returns, so a CameraAccessException skips this
                // line.
                this.torchOn = enabled;
            }
        } catch (CameraAccessException ignored) {
        }
    }

    private static final void onCloseClicked(FlashLightDialog flashLightDialog, View view) {
        Intrinsics.checkNotNullParameter(flashLightDialog, decodeString(new byte[]{}, new byte[]{}));
        // Dismissing destroys the view, which triggers onDestroyView, and that is where the torch
        // is switched off.
        flashLightDialog.dismiss();
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        for (int remaining = FlashLightDialog.class.getName().length() + length; remaining > FlashLightDialog.class.getName().length(); remaining--) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            i++;
            keyIndex++;
        }
        return data;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, decodeString(new byte[]{}, new byte[]{}));
        // getDialog can return null, so each window step is guarded; the layout is inflated even
        // when there is no window.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // The transparent background and zero decor padding let the layout reach the edges of
            // the window.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        // Centre gravity and MATCH_PARENT width and height are written into the window's current
        // attributes object.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.gravity = Gravity.CENTER;
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        return layoutInflater.inflate(R.layout.fragment_flash_light, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs whenever the view is torn down, including after the dismiss in onCloseClicked, so
        // the torch does not stay on after the dialog closes.
        setTorch(false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, bundle);
        ((ConstraintLayout) view.findViewById(R.id.flash_light_root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                FlashLightDialog.onCloseClicked(FlashLightDialog.this, clickedView);
            }
        });
        // getSystemService(Class) may return null; checkNotNull fails at once rather than storing
        // null.
        CameraManager systemService = requireContext().getSystemService(CameraManager.class);
        Intrinsics.checkNotNull(systemService, decodeString(new byte[]{}, new byte[]{}));
        this.cameraManager = systemService;
        try {
            CameraManager cameraManager = this.cameraManager;
            if (cameraManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                cameraManager = null;
            }
            String[] cameraIdList = cameraManager.getCameraIdList();
            Intrinsics.checkNotNullExpressionValue(cameraIdList, decodeString(new byte[]{}, new byte[]{}));
            int length = cameraIdList.length;
            int i = 0;
            // First camera that reports an available flash, or null
            String flashCameraId = null;
            // Stops at the first match. For example, with ids A and B where A reports false and B
            // reports true, A is skipped and B is chosen.
            while (true) {
                if (i >= length) {
                    break;
                }
                String candidateId = cameraIdList[i];
                CameraManager manager = this.cameraManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    manager = null;
                }
                Boolean flashAvailable = manager.getCameraCharacteristics(candidateId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // A null value means the key is not reported, and that camera is treated as having
                // no flash.
                if (flashAvailable != null && flashAvailable.booleanValue()) {
                    flashCameraId = candidateId;
                    break;
                }
                i++;
            }
            // If getCameraCharacteristics throws partway through, this line is skipped and
            // cameraId keeps its previous value.
            this.cameraId = flashCameraId;
        } catch (CameraAccessException ignored) {
        }
        // Runs even after a failed lookup; setTorch then does nothing if no camera id was set.
        setTorch(true);
    }
}
