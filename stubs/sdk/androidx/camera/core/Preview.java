/*
 * Stand-in for CameraX's Preview use case (camera-core): built, then given the surface it shows on.
 */
package androidx.camera.core;

public final class Preview {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
