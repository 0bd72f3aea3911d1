/*
 * Loads font files from the app's assets/fonts folder as Typeface objects and keeps them in one
 * static map keyed by file name, so each font is created from assets at most once per process.
 * Both get overloads lock that map while checking, creating and reading an entry; the one-argument
 * form always uses the futura condensed file.
 */
package net.renleria.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public class TypefaceUtil {

    public static final  String italicBlackBoldFont = "italic_black_bold.ttf";
    public static final  String opposansHFont = "OPPOSansH.ttf";
    public static final  String opposansBBallFont = "OPPOSansBBall.ttf";
    public static final  String nbaSpursFont = "NBA_spurs.ttf";
    public static final  String futuraCondensedFont= "futura_condensed.otf";


    /**
     * Shared by both overloads; entries are added on first use and not removed by this class.
     */
    public static final SimpleArrayMap<String,Typeface> typefaceCache = new SimpleArrayMap<>();

    public static Typeface get(Context mContext){
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(futuraCondensedFont)) {
                // Reads fonts/futura_condensed.otf; if creation throws, nothing is cached and the
                // next call tries again.
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),String.format("fonts/%s",futuraCondensedFont));
                typefaceCache.put(futuraCondensedFont,typeface);
            }
            return typefaceCache.get(futuraCondensedFont);
        }
    }

    public static Typeface get(Context context,String assetName){
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(assetName)) {
                // Any asset name works, including ones outside the constants above; the key is the
                // bare name, so futura_condensed.otf shares one entry with the one-argument
                // overload.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(),String.format("fonts/%s",assetName));
                typefaceCache.put(assetName,typeface);
            }
            return typefaceCache.get(assetName);
        }
    }

}
