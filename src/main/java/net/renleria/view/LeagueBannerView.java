/*
 * Shows LeagueScheduleEntry banners in a ViewPager that loops endlessly. When there are two or
 * more entries, the adapter adds a copy of the last entry before the first page and a copy of the
 * first after the last; once a scroll settles on a copy, the listener jumps silently to the
 * matching real page. wrapPosition maps raw pager indices to entry indices for both page binding
 * and the indicator strip, which is rebuilt on every page change. Auto-scroll runs on
 * ScrollHandler messages, each tick advancing one page and posting the next, until stopAutoScroll
 * or detachment.
 */
package net.renleria.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import javax.annotation.Nullable;

import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.model.LeagueScheduleEntry;
import net.renleria.util.DisplayUtil;

/**
 * 广告条
 */
public class LeagueBannerView extends LinearLayout {

    public Context context;
    public List<LeagueScheduleEntry> entries;
    /**
     * Delay in milliseconds used by the no-argument beginAutoScroll and as the starting value of
     * interval.
     */
    public static final int DEFAULT_INTERVAL = 4000;
    /**
     * The only message code ScrollHandler acts on; it marks one pending auto-scroll tick.
     */
    public static final int MSG_GUN = 0;

    /**
     * Delay between ticks after the first; beginAutoScroll(millis) sets only the first delay.
     */
    public int interval = DEFAULT_INTERVAL;

    /**
     * Raw pager index including the two copy pages, shared by the page listener and advancePage.
     */
    public int position = 0;
    public Handler scrollHandler;
    /**
     * The three bound views are filled by ButterKnife.bind in initView, so they are usable only
     * after a constructor has run.
     */
    @BindView(R.id.viewpager_banner)
    public ViewPager mViewPager;
    @BindView(R.id.ad_indicator)
    public LinearLayout adIndicatorView;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    /**
     * Created on the first setData call and reused afterwards.
     */
    public BannerAdAdapter adapter;

    public LeagueBannerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public int[] bannerIcons = new int[]{
            R.drawable.comeplay_icon_1,
            R.drawable.comeplay_icon_2,
            R.drawable.comeplay_icon_3,
    };

    public LeagueBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LeagueBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void beginAutoScroll() {
        beginAutoScroll(DEFAULT_INTERVAL);
    }

    /**
     * Example: beginAutoScroll(1000) advances once after 1000 ms, then every interval ms, 4000 by
     * default.
     */
    public void beginAutoScroll(int millis) {
        startAutoScroll(millis);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the pending tick stops the handler from scrolling a view that is no longer
        // shown.
        stopAutoScroll();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setData(List<LeagueScheduleEntry> entries) {
        // A different list passed before is emptied in place before the new one is kept.
        if (this.entries != null && this.entries != entries)
            this.entries.clear();
        this.entries = entries;
        if (adapter == null) {
            adapter = new BannerAdAdapter();
            // Later calls reuse the adapter and only notify it, which rebuilds every page because
            // getItemPosition returns POSITION_NONE.
            mViewPager.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        // Page 1 is the first real entry whenever the copy pages exist.
        mViewPager.setCurrentItem(1, false);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.league_banner_v2, this, true);
        ButterKnife.bind(this, view);
        scrollHandler = new ScrollHandler();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // Jumps only when the pager is idle, so the swipe animation onto a copy page
                // finishes before the instant switch. With three entries the pages run 0 to 4:
                // landing on 0 (copy of the last) jumps to 3, landing on 4 (copy of the first)
                // jumps to 1. The try covers the adapter not yet being set.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    try {
                        int currentItem = mViewPager.getCurrentItem();
                        int realCount = mViewPager.getAdapter().getCount() - 2;
                        if (currentItem == 0) {
                            mViewPager.setCurrentItem(realCount, false);
                        } else if (currentItem == realCount + 1) {
                            mViewPager.setCurrentItem(1, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the raw index so advancePage continues from the page the user swiped to.
                LeagueBannerView.this.position = position % (entries.size() + 2);
                updateIndicators(wrapPosition(LeagueBannerView.this.position));
            }
        });
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the whole banner, not a single page; the auto-scroll tick keeps being
                // posted until stopAutoScroll or detachment.
                setVisibility(GONE);
            }
        });
    }

    private int wrapPosition(final int rawPosition) {
        // Shifts past the leading copy page and wraps negatives. With three entries: raw 0 gives
        // -1, corrected to 2 (the last entry); raw 4 gives 0; raw 1 gives 0.
        int result = (rawPosition - 1) % entries.size();
        if (result < 0)
            result += entries.size();
        return result;
    }

    private void updateIndicators(int position) {
        try {
            if (adIndicatorView != null) {
                adIndicatorView.removeAllViews();
            }
            if (entries.size() == 1) {
                // No point showing indicators if only one page
                return;
            }

            for (int i = 0; i < entries.size(); i++) {
                ImageView indicator = new ImageView(this.context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The strip totals about 50 dp whatever the count, so four entries get about 12.5
                // dp each, rounded down in pixels.
                params.width = DisplayUtil.dip2px(this.context, 50) / entries.size();
                params.height = DisplayUtil.dip2px(this.context, 3);
                indicator.setLayoutParams(params);

                indicator.setScaleType(ImageView.ScaleType.CENTER);
                if (i == position) {
                    indicator.setBackgroundResource(R.drawable.banner_page_indicator_selected);
                } else {
                    indicator.setBackgroundResource(R.drawable.banner_page_indicator_normal);
                }
                adIndicatorView.addView(indicator);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void advancePage() {
        int pageCount = entries.size();
        if (pageCount == 0)
            return;

        // Moves to the next raw page with animation; from the last real page this lands on the
        // copy of the first, and the idle listener then jumps to page 1. With one entry getCount
        // is 1, so position stays 0.
        position = (position + 1) % adapter.getCount();
        mViewPager.setCurrentItem(position);
        updateIndicators(wrapPosition(position));
    }

    private void startAutoScroll(final int millis) {
        // Removing first ensures at most one tick is pending, so repeated begin calls do not speed
        // up scrolling.
        scrollHandler.removeMessages(MSG_GUN);
        scrollHandler.sendEmptyMessageDelayed(MSG_GUN, millis);
    }

    public void stopAutoScroll() {
        scrollHandler.removeMessages(MSG_GUN);
    }

    /**
     * Built with the no-argument Handler constructor in initView, so ticks run on the looper of
     * the thread that creates the view.
     */
    public class ScrollHandler extends Handler {

        private ScrollHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_GUN) {
                advancePage();
                // Each tick schedules the next one, so scrolling continues until the message is
                // removed.
                startAutoScroll(interval);
            }
        }
    }


    public class BannerAdAdapter extends PagerAdapter {

        private BannerAdAdapter() {
        }

        @Override
        public int getCount() {
            // No entries gives no pages, one entry gives a single page with no copies, and n
            // entries give n + 2 pages.
            if (entries == null || entries.size() == 0)
                return 0;
            if (entries.size() == 1)
                return 1;
            else
                return entries.size() + 2;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.league_banner_item, null);
            try {
                ImageView mBannerIcon = (ImageView) view.findViewById(R.id.iv_league_banner_item);
                // Maps the raw page, copy pages included, to its entry, so both ends show real
                // data.
                position = wrapPosition(position);
                final LeagueScheduleEntry entry = entries.get(position);
                if (entry==null){
                    return view;
                }
                // Loads the banner image with head_default shown if loading fails.
                Glide.with(context)
                        .load(entry.getBanner())
                        .dontAnimate()
                        .error(R.drawable.head_default)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(mBannerIcon);

                view.setOnClickListener(v -> {
                    // An entry with an empty URL shows its image but ignores taps.
                    if (!TextUtils.isEmpty(entry.getUrl())) {
                        WebBrowserStaticActivity.startWeb(context, entry.getUrl());
                    }
                });
                container.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
