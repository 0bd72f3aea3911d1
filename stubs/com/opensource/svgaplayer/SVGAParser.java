// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only), an animation renderer: no SVGA decoder is
// included, so every decode reports an error to the completion.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        main.post(callback::onError);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        main.post(callback::onError);
    }
}
