/*
 * Turns a bitmap into a one-page PDF on external storage and hands back the path of that PDF
 * inside the app's folder. createFolderInStorage, called directly or through getPDFFilePath, makes
 * sure the folder exists and then calls savePDF, which writes the document and returns
 * getFilePath's result. The folder is the app-specific Documents directory on API 30 and above and
 * the external storage root below it, named by the app_name_folder string resource. Any failure
 * while saving gives null.
 */
package app.util3;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.talnora.otg.mms.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfStorage {
    public static final String TAG = "f";

    /**
     * Needed for string resources, the app-specific files directory and the content resolver.
     */
    public Context mContext;

    public PdfStorage(Context mContext) {
        this.mContext = mContext;
    }

    public File createFolderInStorage(String fileName, Bitmap image) {
        String folder_main = mContext.getString(R.string.app_name_folder);
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  // Android 11
            // getExternalFilesDir points into this app's own external directory, which the app can
            // write without a storage permission.
            file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + folder_main);
        } else {
            // Below API 30 the folder sits at the root of shared external storage.
            file = new File(Environment.getExternalStorageDirectory() + "/" + folder_main);
        }
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories.
            file.mkdirs();
            Log.e(TAG,"Folder created successfully");
        }
        else{
            Log.e(TAG,"Folder already created successfully");
        }
        return savePDF(fileName, file, image);
    }

    public File getFilePath(String fileName) {
        String folder_main = mContext.getString(R.string.app_name_folder);
        String filePath;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  // Android 11
            // For fileName "R1" this gives <Documents dir>/<folder>/R1.pdf; only the path is
            // built, and nothing checks that the file exists.
            filePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + folder_main
                    + "/" + fileName + ".pdf";
        } else {
            filePath = Environment.getExternalStorageDirectory().toString() + "/" + folder_main + "/" + fileName + ".pdf";
        }
        File outputFile = new File(filePath);
        return outputFile;

    }

    public File getPDFFilePath(String fileName, Bitmap image ) {
      // Only delegates to createFolderInStorage.
      return  createFolderInStorage(fileName, image);
    }

    /**
     * Writes the bitmap as a one-page PDF. On API 30 and above it goes through MediaStore into
     * Downloads as fileName.pdf. Below 30 it goes to fileName.pdf in the app folder, the file that
     * getFilePath names. Either way the returned path is getFilePath's, where callers write their
     * own PDF next.
     */
    public File savePDF(String fileName, File file, Bitmap image) {
        try {
            OutputStream fos;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  // Android 11
                Logger.e(TAG,"SDK_INT version >= 30");
                ContentValues valueoutput = new ContentValues();
                valueoutput.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/pdf");
                valueoutput.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".pdf");
                valueoutput.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                // insert adds a row to the external Files collection, and RELATIVE_PATH places the
                // entry under Downloads.
                Uri uri = mContext.getContentResolver().insert(MediaStore.Files.getContentUri("external"), valueoutput);
                fos = mContext.getContentResolver().openOutputStream(uri);
                Logger.e(TAG,"uri : "+uri.toString());
            } else {
                Logger.e(TAG,"SDK_INT version < 30");
                // Writes into the same folder that createFolderInStorage just made sure exists.
                String imagesDir = Environment.getExternalStorageDirectory().toString() + "/" + mContext.getString(R.string.app_name_folder);
                Logger.e(TAG,"imagesDir : "+imagesDir);
                File imageOutputFile = new File(imagesDir, fileName + ".pdf");
                fos = new FileOutputStream(imageOutputFile);
            }
            // The bitmap goes in as a JPEG at quality 100, on a page of its own size.
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
            // Zero margins on all four sides place the image at the page corner so it fills the
            // page.
            Document document = new Document(new Rectangle(image.getWidth(), image.getHeight()), 0, 0, 0, 0);
            // The writer has to be attached to the stream before open, and the order open, add,
            // close is what iText needs to produce a complete document.
            PdfWriter.getInstance(document, fos);
            document.open();
            document.add(Image.getInstance(jpeg.toByteArray()));
            // close finishes the PDF structure; only after that is the output stream closed.
            document.close();
            fos.close();
            return getFilePath(fileName);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.printStackTrace(e);
            // Any failure, including a null Uri from insert, ends here with null, so callers must
            // check the result before using it.
            return null;
        }
    }
}
