package net.renleria.view.framesurfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent surface that plays a frame animation once (the gift animations): each drawable of
 * the list in turn, scaled to the view, then clears itself.
 */
public class FrameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /** Time one frame stays, in ms. */
    private static final long FRAME_DURATION = 84L;

    private final List<Integer> bitmapIds = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect dst = new Rect();
    private boolean surfaceReady;
    private int frameIndex = -1;

    public FrameSurfaceView(Context context) {
        this(context, null);
    }

    public FrameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    public void setBitmapIds(List<Integer> ids) {
        bitmapIds.clear();
        if (ids != null) {
            bitmapIds.addAll(ids);
        }
    }

    /** Plays the frames from the first; a running animation starts over. */
    public void start() {
        handler.removeCallbacksAndMessages(null);
        frameIndex = 0;
        handler.post(this::drawNextFrame);
    }

    private void drawNextFrame() {
        if (!surfaceReady || frameIndex < 0) {
            return;
        }
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (frameIndex < bitmapIds.size()) {
                Bitmap frame = BitmapFactory.decodeResource(getResources(), bitmapIds.get(frameIndex));
                if (frame != null) {
                    dst.set(0, 0, getWidth(), getHeight());
                    canvas.drawBitmap(frame, null, dst, null);
                    frame.recycle();
                }
            }
        } finally {
            getHolder().unlockCanvasAndPost(canvas);
        }
        if (frameIndex < bitmapIds.size()) {
            frameIndex++;
            handler.postDelayed(this::drawNextFrame, FRAME_DURATION);
        } else {
            frameIndex = -1;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (frameIndex >= 0) {
            handler.post(this::drawNextFrame);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        handler.removeCallbacksAndMessages(null);
    }
}
