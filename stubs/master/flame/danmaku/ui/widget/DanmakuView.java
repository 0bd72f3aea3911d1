// Working replacement for DanmakuFlameMaster 0.9.x (master.flame.danmaku, not served), scrolling comments:
// draws each comment from its time on, scrolling from right to left (or fixed at the top) in
// lines; the clock runs while the view is started and not paused.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanmakuView extends View {
    private static final long DURATION = 4000;
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final List<BaseDanmaku> shown = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private DanmakuContext config = DanmakuContext.create();
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long baseTime;
    private long pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        final float density = getResources().getDisplayMetrics().density;
        parser.setDisplayer(new IDisplayer() {
            @Override
            public float getDensity() {
                return density;
            }
        });
        parser.getDanmakus();
        prepared = true;
        post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        started = true;
        paused = false;
        baseTime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    public void pause() {
        if (!paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (paused) {
            baseTime += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            postInvalidateOnAnimation();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - baseTime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        items.add(danmaku);
        postInvalidateOnAnimation();
    }

    public void release() {
        started = false;
        prepared = false;
        items.clear();
        shown.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        float lineHeight = 0;
        int line = 0;
        for (Iterator<BaseDanmaku> it = items.iterator(); it.hasNext(); ) {
            BaseDanmaku d = it.next();
            long age = now - d.getTime();
            long life = (long) (DURATION / Math.max(config.scrollSpeedFactor, 0.1f));
            if (age > life) {
                it.remove();
                shown.remove(d);
                continue;
            }
            if (age < 0) {
                continue;
            }
            if (!shown.contains(d)) {
                shown.add(d);
                if (callback != null) {
                    callback.danmakuShown(d);
                }
            }
            paint.setTextSize(d.textSize);
            paint.setColor(d.textColor);
            if (config.style == IDisplayer.DANMAKU_STYLE_SHADOW) {
                paint.setShadowLayer(2, 1, 1, Color.BLACK);
            }
            String text = d.text == null ? "" : d.text.toString();
            float width = paint.measureText(text);
            lineHeight = Math.max(lineHeight, d.textSize + d.padding * 2);
            int lines = config.maxLines > 0 ? config.maxLines : Math.max(1, (int) (getHeight() / Math.max(lineHeight, 1)));
            float y = (line % lines + 1) * lineHeight;
            float x = d.type == BaseDanmaku.TYPE_FIX_TOP ? (getWidth() - width) / 2
                    : getWidth() - (getWidth() + width) * age / life;
            canvas.drawText(text, x, y, paint);
            line++;
        }
        if (!paused) {
            postInvalidateOnAnimation();
        }
        if (items.isEmpty() && callback != null) {
            callback.drawingFinished();
        }
    }
}
