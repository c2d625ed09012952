/*
 * Static helpers that build text by string concatenation or StringBuilder appends, put numbers,
 * names and arrays into iText PDF structures, wrap a copied map as read-only, and do small integer
 * and float arithmetic. The methods share no state and each works alone. Several take a caller's
 * StringBuilder, append to it in place and then return its whole contents, so the builder keeps
 * the added text after the call and the result includes anything it held before.
 */
package app.util;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.ByteBuffer;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Helper Class
 */
public class MiscUtils {

    /**
     * String concatenation turns a null prefix or suffix into the text "null" rather than failing;
     * for example ("id=", 5, ";") gives "id=5;".
     */
    public static String concatIntMiddle(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Wraps the int in a PdfNumber and stores it under key, replacing any entry already held under
     * that key.
     */
    public static void putPdfNumber(int value, PdfDictionary dict, PdfName key) {
        dict.put(key, new PdfNumber(value));
    }

    /**
     * Appends the fully qualified class name, such as java.lang.String, then suffix; nothing is
     * returned, so the caller reads the builder itself.
     */
    public static void appendClassName(Class c, StringBuilder builder, String suffix) {
        builder.append(c.getName());
        builder.append(suffix);
    }

    /**
     * capacity only sizes the builder's first buffer and never cuts the text; for example (16,
     * "x=", 3, ",y=", 4) gives "x=3,y=4".
     */
    public static String concatFive(int capacity, String prefix, int value1, String mid, int value2) {
        return new StringBuilder(capacity)
                .append(prefix)
                .append(value1)
                .append(mid)
                .append(value2)
                .toString();
    }

    /**
     * Returns everything in the builder, not just the appended view text, so earlier content comes
     * back too.
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.toString());
        return builder.toString();
    }

    /**
     * Uses the simple name without the package; for java.lang.String the result ends with String,
     * part1, String, part2.
     */
    public static String appendSimpleNameTwice(Class c, StringBuilder builder, String part1, String part2) {
        builder.append(c.getSimpleName());
        builder.append(part1);
        builder.append(c.getSimpleName());
        builder.append(part2);
        return builder.toString();
    }

    /**
     * The new HashMap copies the entries first, so later changes to source do not show through,
     * and the returned view throws UnsupportedOperationException on any change.
     */
    public static Map unmodifiableCopy(HashMap source) {
        return Collections.unmodifiableMap(new HashMap(source));
    }

    /**
     * Multiplies before dividing in int arithmetic, so the product can overflow and the division
     * truncates toward zero; for example (7, 3, 2, 1) gives 21 / 2 + 1 = 11. A zero denominator
     * throws ArithmeticException.
     */
    public static int scaleInt(int value, int numerator, int denominator, int offset) {
        return (value * numerator) / denominator + offset;
    }

    /**
     * For example (10, 4, 0.5, 1) gives (10 - 4) * 0.5 + 1 = 4.
     */
    public static float scaleFloat(float value, float subtract, float multiplier, float offset) {
        return (value - subtract) * multiplier + offset;
    }

    /**
     * Stores the PdfName in a plain HashMap keyed by String, not in a PdfDictionary.
     */
    public static void putPdfName(String name, HashMap dict, String key) {
        dict.put(key, new PdfName(name));
    }

    /**
     * String.valueOf turns null into "null", so a null input counts as length 4; for example
     * ("abc", 2) gives 5.
     */
    public static int lengthOffset(String input, int offset) {
        return String.valueOf(input).length() + offset;
    }

    /**
     * Logs the whole builder at warning level, including anything appended before this call.
     */
    public static void appendAndLog(StringBuilder builder, String part1, String part2, String part3, String tag) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        Log.w(tag, builder.toString());
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String classNameWith(Class c, StringBuilder builder, String suffix) {
        builder.append(c.getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String prefix, String suffix) {
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String part1, String part2, String part3) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        return builder.toString();
    }

    /**
     * Appends the parser's current position description, then suffix.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends the name's raw bytes and then suffix to the same buffer and returns that buffer, so
     * calls can be chained.
     */
    public static ByteBuffer appendPdfName(PdfName name, ByteBuffer buffer, String suffix) {
        return buffer.append(name.getBytes()).append(suffix);
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concat3(String prefix, String mid, String suffix) {
        return prefix + mid + suffix;
    }

    public static void putPdfArray(float[] values, PdfDictionary dict, PdfName key) {
        dict.put(key, new PdfArray(values));
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder newBuilderIntMiddle(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderConcat(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    public static StringBuilder newBuilderConcat3(String prefix, String mid, String suffix) {
        return new StringBuilder().append(prefix).append(mid).append(suffix);
    }


}
