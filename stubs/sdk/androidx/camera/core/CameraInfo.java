/*
 * Stand-in for CameraX's CameraInfo (camera-core): what a bound camera reports, as live data that its
 * CameraControl updates.
 */
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {
    // the device: a back camera that zooms from 1x to 8x; torch state 0 = off, 1 = on
    final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(1.0F, 1.0F, 8.0F));
    final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);

    CameraInfo() {
    }

    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }
}
