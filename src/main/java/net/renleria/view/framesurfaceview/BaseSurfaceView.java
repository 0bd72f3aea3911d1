/*
 * A SurfaceView base that draws frames on its own background thread at a fixed interval. It
 * registers itself as the holder callback, starts a HandlerThread when the surface is created and
 * stops it when the surface is destroyed. A runnable that reposts itself locks the canvas, calls
 * the subclass's drawFrame, posts the canvas and then calls onDrawFinished. Subclasses supply the
 * drawing and the default size used under an AT_MOST bound. The running flag and the renderHandler
 * field are shared between the UI-thread callbacks and the render thread.
 */
package net.renleria.view.framesurfaceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public abstract class BaseSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Delay between frames in milliseconds, passed to postDelayed; 40 gives about 25 frames per
     * second.
     */
    public static final int defaultFrameDuration = 40;
    private HandlerThread renderThread;
    private RenderHandler renderHandler;
    private Canvas canvas;
    private boolean running;
    public int frameDuration = defaultFrameDuration;

    public BaseSurfaceView(Context context) {
        super(context);
        init();
    }

    public BaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void setupSurface() {
        // A translucent pixel format plus placing the surface above the window lets transparent
        // areas of a frame show what lies beneath.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
    }

    private void startRenderThread() {
        renderThread = new HandlerThread("SurfaceViewThread");
        renderThread.start();
        renderHandler = new RenderHandler(renderThread.getLooper());
        // The first frame runs at once on the render thread; each later frame is scheduled by the
        // runnable itself.
        renderHandler.post(new RenderRunnable());
    }

    private void stopRenderThread() {
        renderThread.quit();
        // The handler is cleared before the join, so a frame still in progress will not repost
        // itself and the loop ends after that frame.
        renderHandler = null;
        try {
            renderThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag, since the join was cut short.
            Thread.currentThread().interrupt();
        }
    }

    public void init() {
        getHolder().addCallback(this);
        setupSurface();
    }

    public int getFrameDuration() {

        return frameDuration;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int needWidth = getMeasuredWidth();
        int needHeight = getMeasuredHeight();

        // An AT_MOST spec, such as wrap_content, takes the subclass default as is. EXACTLY and
        // UNSPECIFIED keep the size from super.onMeasure.
        if (widthMode == View.MeasureSpec.AT_MOST) {
            needWidth = getDefaultWidth();
        }

        if (heightMode == View.MeasureSpec.AT_MOST) {
            needHeight = getDefaultHeight();
        }

        setMeasuredDimension(needWidth, needHeight);

    }

    public void setFrameDuration(int frameDuration) {
        this.frameDuration = frameDuration;
    }

    public abstract int getDefaultWidth();

    public abstract int getDefaultHeight();

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before the thread starts so the first posted frame is not skipped.
        running = true;
        startRenderThread();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The thread is stopped and joined before the flag clears, so no frame is drawing once
        // this returns.
        stopRenderThread();
        running = false;
    }

    public abstract void drawFrame(Canvas canvas);

    public abstract void onDrawFinished();

    // Draws one frame, then reschedules itself while the render handler is alive.
    public class RenderRunnable implements Runnable {

        private RenderRunnable() {
        }

        @Override
        public void run() {
            if (!running)
                return;

            try {
                canvas = getHolder().lockCanvas();
                drawFrame(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // lockCanvas can return null when the surface is not ready; then nothing is
                // posted, but onDrawFinished still runs.
                if (canvas != null) {
                    getHolder().unlockCanvasAndPost(canvas);
                }
                onDrawFinished();
            }

            // A local copy, because the UI thread may null the field between the check and the
            // post.
            RenderHandler handler = renderHandler;
            if (handler != null) {
                handler.postDelayed(this, frameDuration);
            }
        }

    }

    public class RenderHandler extends Handler {

        public RenderHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Frames arrive as posted runnables, not messages, so no message handling is added
            // here.
            super.handleMessage(msg);
        }

    }
}
