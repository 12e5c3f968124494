// Stand-in for CameraX's Preview (no camera here): hands the camera's frame to the surface provider.
package androidx.camera.core;

import android.graphics.Bitmap;

public class Preview extends UseCase {

    /** Simplified: receives the frame to show instead of a SurfaceRequest. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    public static class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        if (camera != null && provider != null) provider.onSurfaceRequested(camera.frame());
    }

    @Override
    public void setCamera(CameraSelector camera) {
        super.setCamera(camera);
        if (camera != null && surfaceProvider != null) surfaceProvider.onSurfaceRequested(camera.frame());
    }
}
