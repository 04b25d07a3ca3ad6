/*
 * Stand-in for CameraX's CameraSelector (camera-core): which camera to bind; only the back camera.
 */
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
