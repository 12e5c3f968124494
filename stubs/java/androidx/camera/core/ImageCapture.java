// Stand-in for CameraX's ImageCapture (no camera here): saves a JPEG of what the stand-in camera sees.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;

public class ImageCapture extends UseCase {
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    public static class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    public static class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /**
     * Flash mode is ignored in this stub, unlike CameraX, which applies it to later captures.
     */
    public void setFlashMode(int flashMode) {
    }

    /**
     * Writes the file now (a JPEG named by camera.standin.image is copied as is, anything else is
     * encoded from the frame) and reports through the callback on the executor.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        ImageCaptureException error = null;
        if (camera == null) {
            error = new ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null);
        } else {
            // This stub writes the file at once from a file or a plain frame, not from a camera as
            // in CameraX; only the callback goes through the executor.
            try (OutputStream out = new FileOutputStream(options.file)) {
                String path = System.getProperty(CameraSelector.IMAGE_PROPERTY);
                byte[] bytes = path == null ? null : Files.readAllBytes(Paths.get(path));
                if (bytes != null && bytes.length > 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8) out.write(bytes);
                else camera.frame().compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                error = new ImageCaptureException(ERROR_FILE_IO, e.getMessage(), e);
            }
        }
        ImageCaptureException failure = error;
        executor.execute(() -> {
            if (failure == null) callback.onImageSaved(new OutputFileResults());
            else callback.onError(failure);
        });
    }
}
