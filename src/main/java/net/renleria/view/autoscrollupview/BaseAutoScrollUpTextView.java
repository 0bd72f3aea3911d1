/*
 * A ListView that shows a list of items one row at a time and moves up to the next row on a timer.
 * With two or more items, the adapter reports Integer.MAX_VALUE rows and maps each position back
 * into the list by modulo, so the rows seem to repeat without end. Subclasses supply the row
 * height in dp and the text and image URL for each item. setData attaches the adapter, and start
 * and stop post or remove one runnable on the view's Handler. The list is disabled and never
 * intercepts touches, so it only displays.
 */
package net.renleria.view.autoscrollupview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.renleria.R;
import net.renleria.util.LogoGlide;

public abstract class BaseAutoScrollUpTextView<T> extends ListView implements AutoScrollData<T> {

    public ArrayList<T> items = new ArrayList<>();
    /**
     * Stored in TextView units and applied to each row as it is bound, so a change shows only on
     * rows bound afterwards.
     */
    public float textSize = 11;
    public int itemCount;
    /**
     * Index of the next row to select. It starts at -1, so the first tick scrolls by 0 before the
     * rows begin to move.
     */
    public int position = -1;
    public AutoScrollAdapter adapter = new AutoScrollAdapter();
    public long interval = 1000;
    public Handler handler = new Handler();
    public Context context;
    public int bannerHeightPx;
    public int currentScrollOffset;

    public BaseAutoScrollUpTextView(Context context) {
        this(context, null);
    }

    public BaseAutoScrollUpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAutoScrollUpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Computed once here from the subclass height, so getBannerHeight must not depend on
        // fields set in the subclass constructor.
        bannerHeightPx = dpToPx(getBannerHeight());
        initView();
    }

    /**
     * 获取布局高度(dp)
     */
    public abstract int getBannerHeight();

    /**
     * The items are copied into this view's own list, so later changes to the caller's list do not
     * show until setData is called again.
     */
    public void setData(ArrayList<T> items) {
        this.items.clear();
        this.items.addAll(items);
        itemCount = this.items == null ? 0 : this.items.size();
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTimer(long interval) {
        this.interval = interval;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }


    public void start() {
        // The first tick always waits 1000 ms, whatever the interval, and later ticks use
        // interval. Calling start twice schedules two chains; stop removes every pending post of
        // the runnable, so it ends both.
        handler.postDelayed(scrollRunnable, 1000);
    }

    public void stop() {
        handler.removeCallbacks(scrollRunnable);
    }

    private void initView() {
        setDivider(null);
        setFastScrollEnabled(false);
        setDividerHeight(0);
        setEnabled(false);
    }

    /**
     * Scrolls smoothly by one row height over 2000 ms and then selects the current index, so the
     * list settles on that row. Each call moves the index on by one.
     */
    private void scrollToNext() {
        if (position == -1) {
            currentScrollOffset = 0;
        } else {
            currentScrollOffset = bannerHeightPx;
        }
        smoothScrollBy(currentScrollOffset, 2000);
        setSelection(position);
        position++;
    }

    private int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 25 dp at density 1.5 gives 37.5 + 0.5 = 38.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Re-posts itself after each step, so scrolling runs until stop removes it.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            handler.postDelayed(this, interval);
        }
    };

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public class AutoScrollAdapter extends BaseAdapter {

        private AutoScrollAdapter() {
        }

        @Override
        public int getCount() {
            int count = items == null ? 0 : items.size();
            // With zero or one item the real count is returned, so a single item never scrolls
            // into copies of itself. Because getCount is 0 on an empty list, the modulo by
            // itemCount below is reached only when itemCount is positive.
            return count > 1 ? Integer.MAX_VALUE : count;
        }

        @Override
        public Object getItem(int position) {
            // For example, position 7 with 3 items gives index 1.
            return items.get(position % itemCount);
        }

        @Override
        public long getItemId(int position) {
            return position % itemCount;
        }

        @Override
        public View getView(final int position, View contentView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated once and reused through the ViewHolder stored as the view tag, so
            // findViewById runs only for new rows.
            if (contentView == null) {
                viewHolder = new ViewHolder();
                contentView = LayoutInflater.from(context).inflate(R.layout.renleria_auto_scroll_item_layout, null);
                viewHolder.textInfo = (TextView) contentView.findViewById(R.id.display_gift_text_info);
                viewHolder.imageView = (ImageView) contentView.findViewById(R.id.display_gift_image);
                contentView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) contentView.getTag();
            }
            T t = items.get(position % itemCount);
            viewHolder.textInfo.setTextSize(textSize);
            viewHolder.textInfo.setText(getGiftDesc(t));
            LogoGlide.image(getGiftImageRes(t)).into(viewHolder.imageView);
            return contentView;
        }
    }

    public static class ViewHolder {
        public TextView textInfo;
        public ImageView imageView;
    }
}
