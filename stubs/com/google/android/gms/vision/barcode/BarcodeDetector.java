/*
 * Stands in for Google mobile vision's BarcodeDetector (com.google.android.gms.vision.barcode),
 * whose served library needs the on-device Play services detector. This one decodes each frame
 * with ZXing. Only the members BarCodeScanActivity uses.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

/**
 * Decodes each frame with ZXing's MultiFormatReader and reports at most one barcode, at key 0,
 * where mobile vision's detector can report several per frame.
 */
public final class BarcodeDetector extends Detector<Barcode> {

    private BarcodeDetector() {
    }

    @Override
    protected SparseArray<Barcode> detect(Bitmap frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result result = new MultiFormatReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            ParsedResult parsed = ResultParser.parseResult(result);
            if (parsed instanceof EmailAddressParsedResult) {
                String[] tos = ((EmailAddressParsedResult) parsed).getTos();
                if (tos != null && tos.length > 0) {
                    barcode.email = new Barcode.Email();
                    barcode.email.address = tos[0];
                }
            }
            found.put(0, barcode);
        } catch (NotFoundException e) {
            // no barcode in this frame
        }
        return found;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /** ALL_FORMATS is the only value used: every format ZXing reads is tried. */
        public Builder setBarcodeFormats(int formats) {
            // The formats argument is ignored here, unlike mobile vision, which looks only for the
            // formats given.
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
