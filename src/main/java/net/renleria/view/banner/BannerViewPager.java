package net.renleria.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages (a ViewPager2) that turns to the next page every few seconds while its
 * lifecycle is resumed, with a row of slider marks at the bottom (the current one wider). Set up as
 * setLifecycleRegistry(lifecycle).setAdapter(adapter).create(data).
 */
public class BannerViewPager<T> extends FrameLayout {
    /** Time each page stays before the next one, in ms. */
    private static final long INTERVAL = 3000L;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mark = new RectF();
    private final List<T> data = new ArrayList<>();
    private BannerAdapter<T, ?> adapter;
    private OnPageClickListener onPageClickListener;
    private int sliderGap;
    private int normalSliderWidth;
    private int checkedSliderWidth;
    private int indicatorHeight;
    private boolean showIndicatorWhenOneItem;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size(), true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        sliderGap = (int) (6 * density);
        normalSliderWidth = checkedSliderWidth = indicatorHeight = (int) (6 * density);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public void setIndicatorSliderGap(int gap) {
        sliderGap = gap;
    }

    public void setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
    }

    public void showIndicatorWhenOneItem(boolean show) {
        showIndicatorWhenOneItem = show;
    }

    /** Turns pages only while the lifecycle is resumed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (LifecycleOwner source, Lifecycle.Event event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BannerAdapter<T, ?> adapter) {
        this.adapter = adapter;
        // The pages are shown as they are, without the adapter's extra wrap-around pages.
        adapter.setIncreaseCount(0);
        return this;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    /** Shows the pages of the list from the first. */
    public void create(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        if (adapter != null) {
            adapter.setDatas(data);
            adapter.setOnBannerListener((item, position) -> {
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick(viewPager, position);
                }
            });
            viewPager.setAdapter(adapter);
        }
        invalidate();
        startLoop();
    }

    public List<T> getData() {
        return data;
    }

    private void startLoop() {
        stopLoop();
        handler.postDelayed(nextPage, INTERVAL);
    }

    private void stopLoop() {
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = data.size();
        if (count == 0 || (count == 1 && !showIndicatorWhenOneItem)) {
            return;
        }
        int current = viewPager.getCurrentItem();
        float total = (count - 1) * (normalSliderWidth + sliderGap) + checkedSliderWidth;
        float left = (getWidth() - total) / 2f;
        float bottom = getHeight() - indicatorHeight * 2f;
        for (int i = 0; i < count; i++) {
            float width = i == current ? checkedSliderWidth : normalSliderWidth;
            mark.set(left, bottom - indicatorHeight, left + width, bottom);
            paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawRoundRect(mark, indicatorHeight / 2f, indicatorHeight / 2f, paint);
            left += width + sliderGap;
        }
    }
}
