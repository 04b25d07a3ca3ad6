/*
 * Stand-in for CameraX's CameraControl (camera-core): turns the bound camera's torch on or off and sets
 * its zoom ratio, kept within the zoom state's range.
 */
package androidx.camera.core;

public final class CameraControl {
    private final CameraInfo info;

    CameraControl(CameraInfo info) {
        this.info = info;
    }

    public void enableTorch(boolean torch) {
        info.torchState.setValue(torch ? 1 : 0);
    }

    public void setZoomRatio(float ratio) {
        ZoomState zoom = info.zoomState.getValue();
        float min = zoom.getMinZoomRatio();
        float max = zoom.getMaxZoomRatio();
        // Clamps out-of-range ratios; CameraX fails its future, keeping the zoom.
        info.zoomState.setValue(new ZoomState(Math.max(min, Math.min(max, ratio)), min, max));
    }
}
