/*
 * Stand-in for CameraX's ZoomState (androidx.camera:camera-core, a device library): the camera's zoom
 * ratio and the range it may take.
 */
package androidx.camera.core;

public final class ZoomState {
    private final float zoomRatio;
    private final float minZoomRatio;
    private final float maxZoomRatio;

    ZoomState(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public float getMinZoomRatio() {
        return minZoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }
}
