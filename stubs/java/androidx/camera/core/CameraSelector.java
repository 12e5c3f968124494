// Stand-in for CameraX's CameraSelector (no camera here): picks the stand-in back or front camera.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    /** System property naming the image file the stand-in camera sees. */
    static final String IMAGE_PROPERTY = "camera.standin.image";

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** What this camera sees: the image named by camera.standin.image, else a plain grey frame (darker at the front). */
    Bitmap frame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        Bitmap image = path == null ? null : BitmapFactory.decodeFile(path);
        if (image != null) return image;
        Bitmap plain = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        plain.eraseColor(lensFacing == LENS_FACING_BACK ? 0xFF808080 : 0xFF404040);
        return plain;
    }
}
