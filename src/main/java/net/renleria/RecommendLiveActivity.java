/*
 * Shows a screen of live-stream tabs, one page per label fetched from the home API. initViews sets
 * up the toolbar and the reload view, then calls loadLabels, which subscribes to the label
 * request. onLabelsLoaded fills the shared labelTitles and fragments lists in matching order and
 * calls setupPager, which wires the tab strip and the pager to those lists. If the request fails
 * before any pager exists, the empty view with reload is shown, and a reload repeats the request.
 * The more-menu button opens a label popup, and a choice there moves the pager to the page of that
 * label.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.renleria.common.BaseActivity;
import net.renleria.fragment.LiveDetailFragment;
import net.renleria.model.LiveLabelEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.CustomDrawableIndicator;
import net.renleria.view.LiveLabelPop;
import net.renleria.view.ScaleTransitionPagerTitleView;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WoaoEmptyView;
import net.renleria.woaobi.CommonViewPagerAdapter;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import app.core.api.service.HomeApiService;
import app.common.language.LanguageUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import app.core.util.PreferenceUtils;
import net.renleria.util.StatusBarUtil;

import rx.Subscription;

/**
 * 精选直播页面
 */
public class RecommendLiveActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.fragment_live_iv_menu_more)
    public ImageView fragmentLiveIvMenuMore;
    @BindView(R.id.mViewPager)
    public StopMobileViewPager mViewPager;
    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.mEmptyView)
    public WoaoEmptyView mEmptyView;

    /**
     * Tab titles and their pages, kept index for index: entry i of labelTitles names the fragment
     * at index i, and both lists are read by the adapters built in setupPager.
     */
    private List<String> labelTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Labels from the last good response. It stays null until one arrives, which is how
     * onLabelsLoaded and onViewClicked tell a real label set from the single fallback tab.
     */
    private List<LiveLabelEntry> labelEntries;
    /**
     * Handle of the most recent label request; each loadLabels call replaces it.
     */
    private Subscription labelSubscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendLiveActivity.class);
        context.startActivity(intent);
    }


    /**
     * Empties both lists before asking for labels so a reload starts a fresh set of tabs; the
     * response goes to onLabelsLoaded and any error goes to onLabelsFailed.
     */
    private void loadLabels() {
        labelTitles.clear();
        fragments.clear();
        labelSubscription = HomeApiService.getInstance().getLiveLabel().subscribe(this::onLabelsLoaded, this::onLabelsFailed);
    }

    /**
     * Builds a new tab strip and a new pager adapter over the current labelTitles and fragments
     * each time it runs, so it must come after those lists are filled.
     */
    private void setupPager() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labelTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setScaleFactor(0.1f);
                titleView.setText(labelTitles.get(index));
                titleView.setTextSize(Dimension.SP, 16);
                titleView.setNormalColor(AppUtils.getColor(R.color.color_999999));
                titleView.setSelectedColor(AppUtils.getColor(R.color.color_111111));
                // A tapped title jumps straight to its page without the scroll animation.
                titleView.setOnClickListener(view -> mViewPager.setCurrentItem(index, false));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomDrawableIndicator indicator = new CustomDrawableIndicator(context);
                indicator.setDrawableWidth(UIUtil.dip2px(context, 15));
                indicator.setDrawableHeight(UIUtil.dip2px(context, 6));
                indicator.setIndicatorDrawable(AppUtils.getDrawable(R.drawable.icon_indicator_image));
                indicator.setMode(CustomDrawableIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                return indicator;
            }
        });
        // With adjust mode off, titles keep their own widths rather than sharing the strip evenly.
        commonNavigator.setAdjustMode(false);
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps up to two pages on each side of the current one alive, so neighbouring live lists
        // are not rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments));

        // Forwards pager motion to the indicator so the highlighted title follows swipes as well
        // as taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbar();
        // The empty view offers a reload, and tapping it reruns loadLabels.
        mEmptyView.setIsShowReload(true);
        mEmptyView.setOnClickListener(this::onReloadClick);
        loadLabels();
    }

    private void setupToolbar() {
        baseToolbarTitle.setText(LanguageUtils.handleLanguageText("精选直播"));
        // Blanks the toolbar's own title so only baseToolbarTitle shows the screen name.
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        // Set after setSupportActionBar, which can replace the toolbar's navigation click
        // handling, so the back arrow keeps calling onBackClick.
        baseToolbar.setNavigationOnClickListener(this::onBackClick);
    }

    /**
     * ###############################以下为回调部分###########################
     **/

    @Override
    public Handler createHandler() {
        return null;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_live;
    }

    /**
     * Always swaps the empty view for the pager first, even when the response is not usable.
     */
    private void onLabelsLoaded(RestCodeResponse<List<LiveLabelEntry>> response) {
        mEmptyView.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        // Only a 200 code with a non-empty list builds real tabs. For example, labels with ids 7,
        // 3 and 9 give three tabs in that order, each page built for its own label id.
        if (response.getCode() == 200 && !CollectionUtil.isEmpty(response.getData())) {
            labelEntries = response.getData();
            // The label list is also saved as JSON under fragment_live_label in preferences.
            PreferenceUtils.put("fragment_live_label", GsonUtil.toJson(response.getData()));
            for (LiveLabelEntry label : response.getData()) {
                labelTitles.add(label.getLabel());
                fragments.add(LiveDetailFragment.newInstance(label.getId()));
            }
            setupPager();
        } else {
            // With no earlier good response, one fallback tab is shown whose page gets id -1; when
            // labelEntries is already set, nothing is added here.
            if (labelEntries == null) {
                labelTitles.add("精选");
                fragments.add(LiveDetailFragment.newInstance(-1));
                setupPager();
            }
        }
    }

    private void onLabelsFailed(Throwable throwable) {
        // The navigator is set only by setupPager, so the empty view appears only when no tabs
        // have been built yet; once tabs exist, a failed reload leaves them showing.
        if (mMagicIndicator.getNavigator() == null) {
            mEmptyView.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        }
    }

    private void onReloadClick(View view) {
        loadLabels();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // A label answer that comes after the screen is gone must not build its pages.
        if (labelSubscription != null) {
            labelSubscription.unsubscribe();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @OnClick(R.id.fragment_live_iv_menu_more)
    public void onViewClicked() {
        // labelEntries is still null under the fallback tab, so the popup opens only after a good
        // label response.
        if (CollectionUtil.isEmpty(labelEntries)) {
            ToastUtils.show(R.string.data_error_try);
            return;
        }
        new XPopup.Builder(RecommendLiveActivity.this)
                .asCustom(new LiveLabelPop(RecommendLiveActivity.this, labelEntries) {
                    @Override
                    public void clickLabel(int id) {
                        // Pager pages were added in the same order as labelEntries, so the index
                        // of the matching id is the page index; with ids 7, 3 and 9, choosing 3
                        // selects page 1. The null check covers a pick made after the views were
                        // unbound.
                        for (int i = 0; i < labelEntries.size(); i++) {
                            if (labelEntries.get(i).getId() == id) {
                                if (null != mViewPager) {
                                    mViewPager.setCurrentItem(i);
                                }
                            }
                        }
                    }
                })
                .show();
    }
}
