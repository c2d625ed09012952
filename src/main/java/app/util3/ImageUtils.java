/*
 * Holds two image helpers: one packs a bitmap into JPEG bytes, and the other reads the EXIF
 * orientation tag of the image file and redraws the bitmap through a rotation matrix to undo
 * camera rotation.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtils {
    public Context context;

    public ImageUtils(Context context) {
        this.context = context;
    }

    /**
     * JPEG at quality 100.
     */
    public byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The whole compressed image is held in memory before it is copied out as an array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Turns the bitmap upright by the EXIF orientation of the file behind the (file) uri; any other
     * orientation returns the bitmap unchanged.
     */
    public static Bitmap rotateImageIfRequired(Bitmap img, Context context, Uri selectedImage) throws IOException {
        ExifInterface exif = new ExifInterface(selectedImage.getPath());
        // A file without the tag counts as normal, so it reaches the default branch.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degree;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            default:
                // Normal, flipped and transposed orientations all end here without any rotation.
                return img;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Builds a new bitmap. For 90 or 270 degrees the width and height swap, so 1600x1200
        // becomes 1200x1600; the filter flag smooths the resampling.
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
    }
}
