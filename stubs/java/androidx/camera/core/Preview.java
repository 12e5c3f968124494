// Stand-in for CameraX's Preview (no camera here): hands the camera's frame to the surface provider.
package androidx.camera.core;

import android.graphics.Bitmap;

public class Preview extends UseCase {

    /** Simplified: receives the frame to show instead of a SurfaceRequest. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Bitmap frame);
    }

    public static class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        if (camera != null && provider != null) provider.onSurfaceRequested(camera.frame());
    }
}
