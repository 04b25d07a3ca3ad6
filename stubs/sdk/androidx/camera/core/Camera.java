/*
 * Stand-in for CameraX's Camera (camera-core): a camera bound to a lifecycle, with its info and control.
 */
package androidx.camera.core;

public final class Camera {
    private final CameraInfo cameraInfo = new CameraInfo();
    private final CameraControl cameraControl = new CameraControl(cameraInfo);

    public Camera() {
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
