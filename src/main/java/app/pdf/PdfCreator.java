/*
 * Renders one bitmap into a single-page A4 PDF at the given path. The bitmap is turned into bytes
 * and wrapped as an iText image scaled to the page width. The image is added between document open
 * and close. Failures are logged rather than thrown.
 */
package app.pdf;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import app.util3.ImageUtils;
import app.util3.Logger;

import java.io.FileOutputStream;

public class PdfCreator {
	public AppCompatActivity mActivity;
	public static final String TAG = "a";
	public PdfCreator(AppCompatActivity mActivity){
		this.mActivity = mActivity;
	}
	public void createPdfDocument(String filePath, Bitmap bitmap){
		Rectangle rec = new Rectangle(85, 200);
	    Document document = new Document(rec, 0, 0, 0, 0);
	    try {
	        //initialize page
	        Rectangle page = new Rectangle(PageSize.A4);
	        page.setBackgroundColor(new BaseColor(255, 255, 255));
	        document.setPageSize(page);

	        //add image
	        byte[] imageInByte = new ImageUtils(mActivity).getBytes(bitmap);
	        Image logo = Image.getInstance(imageInByte);
	        logo.scaleToFit(PageSize.A4.getWidth(),
	                PageSize.A4.getHeight());
	        float percentage = 0.0f;
	        // With zero margins this is the full page width divided by the image's unscaled width.
	        // For a 595-point A4 page and a 1190-pixel image it gives 50, and that value replaces
	        // the earlier scaleToFit.
	        percentage = (document.getPageSize().getWidth()
	                - document.leftMargin() - document.rightMargin() - percentage)
	                / logo.getWidth() * 100;
	        logo.scalePercent(percentage);
	        logo.setAlignment(Element.ALIGN_CENTER | Image.TEXTWRAP);

	        // The writer must be bound before open() so that page content reaches the file.
	        PdfWriter.getInstance(document, new FileOutputStream(filePath));

	        document.open();

	        document.add(logo);
	    } catch (Exception e) {
	    	Logger.printStackTrace(e);
	        return;
	    } finally {
	        if (document.isOpen()) {
	            document.close();
	        }
	    }
	}
}
