package cn.alsafen.liveplus.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.renleria.R;

/**
 * The gift banners of a room, one row per gift, at most MAX_GIFT_COUNT at a time. The same gift
 * from the same sender (GiftAdapter.checkUnique) adds to its shown row as a combo; a row leaves
 * once its gift's stay time has passed since the last send, and waiting gifts take the free rows
 * in order. The GiftAdapter fills, updates and animates the rows.
 */
public class RewardLayout extends LinearLayout {

    private static final int MAX_GIFT_COUNT = 3;
    /** Stay time for a gift that gives none. */
    private static final long DEFAULT_GIFT_STAY = 3000L;
    private static final long CHECK_INTERVAL = 300L;

    private GiftAdapter<BaseGiftBean> adapter;
    private final List<GiftItem> showingItems = new ArrayList<>();
    private final List<BaseGiftBean> waitingGifts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean paused;

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            checkGiftStay();
        }
    };

    public RewardLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RewardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void setGiftAdapter(GiftAdapter<? extends BaseGiftBean> adapter) {
        this.adapter = (GiftAdapter<BaseGiftBean>) adapter;
    }

    /**
     * Shows a gift: as a combo on its row when one is shown, else on a free row, else it waits.
     */
    public void put(BaseGiftBean bean) {
        if (adapter == null || bean == null) {
            return;
        }
        if (updateShowing(bean)) {
            return;
        }
        if (showingItems.size() < MAX_GIFT_COUNT) {
            show(bean);
        } else {
            waitingGifts.add(bean);
        }
    }

    public void onPause() {
        paused = true;
        handler.removeCallbacks(checkTask);
    }

    public void onResume() {
        paused = false;
        scheduleCheck();
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        waitingGifts.clear();
        for (GiftItem item : showingItems) {
            item.view.clearAnimation();
        }
        showingItems.clear();
        removeAllViews();
    }

    private boolean updateShowing(BaseGiftBean bean) {
        for (GiftItem item : showingItems) {
            if (!item.leaving && adapter.checkUnique(bean, item.bean)) {
                adapter.onUpdate(item.view, item.bean, bean);
                item.endTime = SystemClock.uptimeMillis() + stayOf(item.bean);
                return true;
            }
        }
        return false;
    }

    private void show(BaseGiftBean bean) {
        BaseGiftBean localBean = adapter.generateBean(bean);
        if (localBean == null) {
            return;
        }
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.lp_item_gift_reward, this, false);
        itemView = adapter.onInit(itemView, localBean);
        GiftItem item = new GiftItem(itemView, localBean);
        item.endTime = SystemClock.uptimeMillis() + stayOf(localBean);
        showingItems.add(item);
        addView(itemView);
        adapter.addAnim(itemView);
        scheduleCheck();
    }

    private static long stayOf(BaseGiftBean bean) {
        return bean.getTheGiftStay() > 0 ? bean.getTheGiftStay() : DEFAULT_GIFT_STAY;
    }

    private void scheduleCheck() {
        handler.removeCallbacks(checkTask);
        if (!paused && !showingItems.isEmpty()) {
            handler.postDelayed(checkTask, CHECK_INTERVAL);
        }
    }

    private void checkGiftStay() {
        long now = SystemClock.uptimeMillis();
        for (GiftItem item : new ArrayList<>(showingItems)) {
            if (!item.leaving && item.endTime <= now) {
                leave(item);
            }
        }
        scheduleCheck();
    }

    private void leave(final GiftItem item) {
        item.leaving = true;
        adapter.onComboEnd(item.bean);
        AnimationSet out = adapter.outAnim();
        if (out == null) {
            remove(item);
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing a view inside its own animation callback is deferred to the next frame.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        remove(item);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        item.view.startAnimation(out);
    }

    private void remove(GiftItem item) {
        if (!showingItems.remove(item)) {
            return;
        }
        removeView(item.view);
        adapter.onKickEnd(item.bean);
        showWaiting();
    }

    private void showWaiting() {
        Iterator<BaseGiftBean> iterator = waitingGifts.iterator();
        while (iterator.hasNext()) {
            BaseGiftBean bean = iterator.next();
            if (updateShowing(bean)) {
                iterator.remove();
            } else if (showingItems.size() < MAX_GIFT_COUNT) {
                iterator.remove();
                show(bean);
            }
        }
    }

    private static class GiftItem {
        final View view;
        final BaseGiftBean bean;
        long endTime;
        boolean leaving;

        GiftItem(View view, BaseGiftBean bean) {
            this.view = view;
            this.bean = bean;
        }
    }

    /**
     * Fills and animates the rows of a RewardLayout.
     */
    public interface GiftAdapter<T extends BaseGiftBean> {

        /** Sets every view of a new row from the gift and returns the row. */
        View onInit(View view, T bean);

        /** Adds a combo send (newBean) to the shown gift (bean) and returns the row. */
        View onUpdate(View view, T bean, T newBean);

        /** Called when a row has left the screen. */
        void onKickEnd(T bean);

        /** Called when a gift's combo has ended, before its row leaves. */
        void onComboEnd(T bean);

        /** Starts a new row's entrance animation. */
        void addAnim(View view);

        /** The animation a row leaves with. */
        AnimationSet outAnim();

        /** Whether two gifts are the same gift from the same sender and so make a combo. */
        boolean checkUnique(T newBean, T oldBean);

        /** A copy of a gift to be shown. */
        T generateBean(T bean);
    }
}
