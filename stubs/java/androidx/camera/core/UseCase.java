// Stand-in for CameraX's UseCase (no camera here): remembers the camera it is bound to.
package androidx.camera.core;

public abstract class UseCase {
    CameraSelector camera;

    /** Bound to this camera, or unbound with null (called by ProcessCameraProvider). */
    public void setCamera(CameraSelector camera) {
        this.camera = camera;
    }
}
