/*
 * Stands in for Google mobile vision's Detector (com.google.android.gms.vision), whose served
 * library only calls the on-device Play services detector that no machine here has. Written from
 * its one caller, BarCodeScanActivity: only the members it uses. Frames come from CameraSource.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

public abstract class Detector<T> {

    private volatile Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Finds the items in one camera frame. */
    protected abstract SparseArray<T> detect(Bitmap frame);

    /** One frame from CameraSource: what is found in it goes to the processor. */
    void receiveFrame(Bitmap frame) {
        SparseArray<T> items = detect(frame);
        Processor<T> target = processor;
        if (target != null) {
            target.receiveDetections(new Detections<>(items));
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
