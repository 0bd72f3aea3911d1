/*
 * Plays SVGA animations one after another in a single image view, taking them from a FIFO queue of
 * names. A name starting with "http" is decoded from that URL, and any other name is decoded from
 * assets with ".svga" appended. The head of the queue is the entry being decoded or played. When
 * it finishes or fails to decode, it is removed and the next entry is loaded by the loader that
 * matches it. initAnimator must run before startAnimator, because it creates the parser and the
 * queue.
 */
package net.renleria.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;

import net.renleria.framework.utils.KLog;

public class SvgUtils {

    public SVGAParser parser;

    public Context context;

    public SVGAImageView imageView;

    /**
     * Holds URLs as given and asset names with the ".svga" suffix already added.
     */
    public ArrayList<String> animationQueue;

    public SvgUtils(Context context, SVGAImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    /**
     * Installs the view callback that moves the queue forward, so animations queued before this
     * call are never started.
     */
    public void initAnimator(){
        parser = new SVGAParser(context);
        animationQueue = new ArrayList<>();
        imageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                KLog.e("zzz","onPause");
            }

            @Override
            public void onFinished() {
                KLog.e("zzz","onFinished="+animationQueue.size());
                // Drops the entry that just played, then starts the next one. If the queue is now
                // empty, loadNext ends in stopIfIdle.
                if (animationQueue.size() > 0) {
                    animationQueue.remove(0);
                }
                loadNext();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    public boolean isShow(){
        return imageView.isAnimating();
    }

    public void startAnimator(String str) {
        KLog.e("zzz","setCallback_startAnimator="+animationQueue.size());
        // Both branches append to the end of the queue. Only the second one adds the asset suffix.
        if (str.startsWith("http")){
            animationQueue.add(animationQueue.size(),str);
            // A size of 1 means the queue was empty, so nothing is playing and loading starts now.
            // Otherwise the entry waits until onFinished reaches it. For example, with "gift"
            // playing, a queued URL is loaded by loadFromUrl only after "gift" finishes.
            if (animationQueue.size() == 1){
                loadFromUrl();
            }
        }else {
            animationQueue.add(animationQueue.size(),str+".svga");
            if (animationQueue.size() == 1){
                loadFromAssets();
            }
        }
    }

    /**
     * Only halts the view and leaves the queue unchanged.
     */
    public void stopAnimation() {
        if (imageView.isAnimating()) {
            imageView.stopAnimation();
        }
    }
    private void loadFromUrl() {
        // Always decodes the head entry, never the one just added.
        if (animationQueue.size() > 0 ) {
            try {
                // A malformed address throws here and is caught below; the entry is then dropped
                // and the next one is tried.
                parser.decodeFromURL(new URL(animationQueue.get(0)), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        KLog.e("zzz","decodeFromURL_onComplete");
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        imageView.setImageDrawable(drawable);
                        imageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        KLog.e("zzz","decodeFromURL_onError");
                        // A failed decode drops the head entry and tries the next one with the
                        // loader that matches it until the queue is empty.
                        if (animationQueue.size()  > 0){
                            animationQueue.remove(0);
                            loadNext();
                        }else {
                            stopIfIdle();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                animationQueue.remove(0);
                loadNext();
            }
        } else {
            stopIfIdle();
        }
    }

    /**
     * Chooses the loader from the head's prefix. With an empty queue it goes to loadFromAssets,
     * whose empty branch calls stopIfIdle.
     */
    private void loadNext() {
        if (animationQueue.size() > 0 && animationQueue.get(0).startsWith("http")) {
            loadFromUrl();
        } else {
            loadFromAssets();
        }
    }

    private void loadFromAssets() {
        if (animationQueue.size()  > 0) {
            try {
                parser.decodeFromAssets(animationQueue.get(0), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        imageView.setImageDrawable(drawable);
                        imageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        KLog.e("zzz","decodeFromAssets_onError");
                        if (animationQueue.size() > 0){
                            animationQueue.remove(0);
                            loadNext();
                        }else {
                            stopIfIdle();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            stopIfIdle();
        }
    }

    /**
     * Stops the view only when it is still animating and nothing is left in the queue.
     */
    private void stopIfIdle() {
        if (imageView.isAnimating()) {
            if (animationQueue.size() == 0) {
                imageView.stopAnimation();
            }
        }
    }

}
