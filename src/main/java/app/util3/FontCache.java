/*
 * Memoizes typefaces loaded from the app's assets, keyed by file name, so each font file is read
 * from assets only once per process and later calls return the same Typeface.
 */
package app.util3;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {
    public static Map<String, Typeface> sCachedFonts = new HashMap<String, Typeface>();

    public static Typeface getTypeface(Context context, String fontFileName) {

        if (!sCachedFonts.containsKey(fontFileName)) {
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), fontFileName);
            sCachedFonts.put(fontFileName, myTypeface);
        }

        return sCachedFonts.get(fontFileName);
    }
}
