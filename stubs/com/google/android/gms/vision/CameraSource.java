/*
 * Stands in for Google mobile vision's CameraSource (com.google.android.gms.vision). The camera,
 * a device, stands in as the picture file named by the system property "vision.camera.image"
 * (PNG or JPEG): while started, a background thread reads that file as a frame twice a second and
 * hands it to the detector. Only the members BarCodeScanActivity uses.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CameraSource {

    private static final String IMAGE_PROPERTY = "vision.camera.image";
    private static final long FRAME_INTERVAL_MS = 500;

    private final Detector<?> detector;
    private Thread frames;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Starts sending frames to the detector; the preview surface is not drawn on. */
    public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (frames != null) {
            return this;
        }
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            throw new IOException("No camera: system property " + IMAGE_PROPERTY + " names no picture file");
        }
        frames = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                Bitmap frame = null;
                try (InputStream in = new FileInputStream(path)) {
                    frame = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // the picture could not be read: no frame this time
                }
                if (frame != null && !Thread.currentThread().isInterrupted()) {
                    detector.receiveFrame(frame);
                }
                try {
                    Thread.sleep(FRAME_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "vision-camera");
        frames.setDaemon(true);
        frames.start();
        return this;
    }

    public synchronized void stop() {
        if (frames != null) {
            frames.interrupt();
            frames = null;
        }
    }

    public void release() {
        stop();
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            this.detector = detector;
        }

        /** The picture file is used at its own size. */
        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        /** A picture file needs no focusing. */
        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
