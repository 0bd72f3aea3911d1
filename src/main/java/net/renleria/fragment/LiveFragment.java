/*
 * Shows live streams grouped by label. A label list fetched from HomeApiService becomes a row of
 * titles in a MagicIndicator, with one LiveDetailFragment page per label in a ViewPager.
 * onCreateView binds the views and starts the fetch. The success handler fills two parallel lists
 * of titles and pages and then builds the pager, while the error handler shows a retry view unless
 * a pager already exists. The last good label list is kept as a fallback for bad responses and for
 * a popup that jumps to a label by id, and showing or resuming the fragment resets the status bar.
 */
package net.renleria.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.renleria.R;
import net.renleria.model.LiveLabelEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.search.SearchActivity;
import net.renleria.util.AppUtils;
import net.renleria.view.CustomDrawableIndicator;
import net.renleria.view.LiveLabelPop;
import net.renleria.view.ScaleTransitionPagerTitleView;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WoaoEmptyView;
import net.renleria.woaobi.CommonViewPagerAdapter;

import app.core.api.service.HomeApiService;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import app.core.util.PreferenceUtils;
import net.renleria.util.StatusBarUtil;

public class LiveFragment extends BaseFragment {

    @BindView(R.id.schedule_search)
    public RelativeLayout mRelSearch;
    @BindView(R.id.fragment_live_iv_menu_more)
    public ImageView fragmentLiveIvMenuMore;
    @BindView(R.id.mViewPager)
    public StopMobileViewPager mViewPager;
    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.mEmptyView)
    public WoaoEmptyView mEmptyView;
    /**
     * Parallel lists: the title at index i names the page at index i. Both are cleared before
     * every fetch and refilled together in onLabelsLoaded.
     */
    private List<String> labelTitles = new ArrayList<>();
    private List<Fragment> labelFragments = new ArrayList<>();
    /**
     * Last label list from a successful response. It is reused when a later response is bad and is
     * searched by id in the label popup, so its order matches the pages built from it.
     */
    private List<LiveLabelEntry> liveLabels;
    /**
     * Mirrors the value from onHiddenChanged so onResume only changes the status bar while this
     * fragment is visible.
     */
    private boolean hidden;

    private boolean needsRefresh;

    public LiveFragment() {
        // Required empty public constructor
    }

    /**
     * Clearing first means a retry rebuilds the tabs from scratch instead of appending to the
     * previous ones; the pager itself is only rebuilt when a response arrives.
     */
    private void loadLiveLabels() {
        labelTitles.clear();
        labelFragments.clear();
        HomeApiService.getInstance().getLiveLabel()
                .subscribe(this::onLabelsLoaded, this::onLabelsError);
    }

    /**
     * Builds a new navigator and adapter from the current lists. It returns early when the
     * fragment is detached, because requireActivity would throw there.
     */
    private void setupPager() {
        if (getActivity() == null) {
            return;
        }
        // title
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read on demand, so the strip shows as many titles as the title list holds at
                // that moment.
                return labelTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setScaleFactor(0.1f);
                simplePagerTitleView.setText(labelTitles.get(index));
                simplePagerTitleView.setTextSize(Dimension.SP,16.f);
                simplePagerTitleView.setNormalColor(AppUtils.getColor(R.color.color_999999));
                simplePagerTitleView.setSelectedColor(AppUtils.getColor(R.color.color_111111));
                // Tapping a title jumps straight to its page without the swipe animation.
                simplePagerTitleView.setOnClickListener(v -> onTitleClick(index, v));
                return simplePagerTitleView;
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

            private void onTitleClick(int index, View v) {
                mViewPager.setCurrentItem(index, false);
            }
        });
        // With adjust mode off, the titles keep their own widths and the strip scrolls instead of
        // squeezing them to fit.
        commonNavigator.setAdjustMode(false);
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps two pages on each side of the current one alive, so nearby label pages are not
        // recreated on every swipe.
        mViewPager.setOffscreenPageLimit(2);
        CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(getChildFragmentManager(),labelFragments);
        mViewPager.setAdapter(pagerAdapter);
        // The indicator does not follow the pager by itself, so each pager callback is forwarded
        // to keep the title highlight and indicator in step with swipes.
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
        // Rebuilding the pager always lands on the first label.
        mViewPager.setCurrentItem(0);
    }

    /**
     * Turns a response into tabs. Example: code 200 with labels A (id 3) and B (id 7) gives titles
     * [A, B] and pages for ids 3 and 7, and caches the JSON under "fragment_live_label". A code
     * other than 200, or an empty list, falls through to the else branch.
     */
    private void onLabelsLoaded(RestCodeResponse restCodeResponse) {
        // The empty view is hidden on any response, since every branch below adds at least one
        // tab.
        mEmptyView.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        if (restCodeResponse.getCode() == 200 && !CollectionUtil.isEmpty((Collection<?>) restCodeResponse.getData())) {
            liveLabels = (List<LiveLabelEntry>) restCodeResponse.getData();
            PreferenceUtils.put("fragment_live_label", GsonUtil.toJson((List<LiveLabelEntry>) restCodeResponse.getData()));
            for (LiveLabelEntry entry : (List<LiveLabelEntry>) restCodeResponse.getData()) {
                labelTitles.add(entry.getLabel());
                labelFragments.add(LiveDetailFragment.newInstance(entry.getId()));
            }
        } else {
            // After an earlier success, the stored labels rebuild the same tabs. With nothing
            // stored, a single default tab is added whose page is created with id -1.
            if (liveLabels != null) {
                for (LiveLabelEntry entry : liveLabels) {
                    labelTitles.add(entry.getLabel());
                    labelFragments.add(LiveDetailFragment.newInstance(entry.getId()));
                }
            } else {
                //显示默认的labels
                labelTitles.add("精选");
                labelFragments.add(LiveDetailFragment.newInstance(-1));
            }
        }
        setupPager();
    }

    /**
     * Errors only bring up the retry view when no pager was ever built; a navigator that is
     * already set means tabs from an earlier load stay on screen.
     */
    private void onLabelsError(Throwable throwable) {
        // If some data already present
        if (mMagicIndicator.getNavigator() != null) {
            return;
        }
        mEmptyView.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
    }

    /**
     * 手动刷新
     */
    @Override
    public void freshFragment() {
        // Only the page at the pager's current index is refreshed, and only if it is a
        // LiveDetailFragment.
        if(!CollectionUtil.isEmpty(labelFragments)){
            for (int i = 0; i < labelFragments.size(); i++) {
                if(i == mViewPager.getCurrentItem()){
                    Fragment fragment = labelFragments.get(i);
                    if(fragment instanceof  LiveDetailFragment){
                        ((LiveDetailFragment)fragment).freshFragment();
                    }
                }
            }
        }
    }





    /**
     * Wired to the empty view, so tapping it repeats the whole label fetch.
     */
    private void onRetryClicked(View view) {
        loadLiveLabels();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live, container, false);
        ButterKnife.bind(this, v);
        // The reload option is shown because the empty view only appears after a failed fetch.
        mEmptyView.setIsShowReload(true);
        mEmptyView.setOnClickListener(this::onRetryClicked);
        loadLiveLabels();
        return v;
    }




    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("zzz", "直播 hidden===" + hidden);
        this.hidden=hidden;
        if (!hidden) {
            LogUtil.e("zzz", "直播 hidden 修改");
            StatusBarUtil.cancelTransparentForWindow(requireActivity());
            StatusBarUtil.setColor(requireActivity(),AppUtils.getColor(R.color.color_FFE2D6));
            StatusBarUtil.setDarkMode(requireActivity());
        }
    }

    /**
     * A hidden fragment still resumes with its host, so the hidden flag keeps a covered tab from
     * recolouring the status bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("zzz", "直播 onResume");
        if (!hidden) {
            LogUtil.e("zzz", "直播 onResume 修改");
            StatusBarUtil.cancelTransparentForWindow(requireActivity());
            StatusBarUtil.setColor(requireActivity(), AppUtils.getColor(R.color.color_FFE2D6));
            StatusBarUtil.setDarkMode(requireActivity());
        }
    }

    @OnClick(R.id.fragment_live_iv_menu_more)
    public void onViewClicked() {
        if(CollectionUtil.isEmpty(liveLabels)){
            ToastUtils.show(R.string.data_error_try);
            return;
        }
        new XPopup.Builder(requireActivity()).asCustom(new LiveLabelPop(requireActivity(),liveLabels){
            @Override
            public void clickLabel(int id) {
                for (int i = 0; i < liveLabels.size(); i++) {
                    if(liveLabels.get(i).getId()==id){
                        if(LiveFragment.this.mViewPager!=null){
                            LiveFragment.this.mViewPager.setCurrentItem(i);
                        }
                    }
                }
            }
        }).show();
    }

    @OnClick(R.id.schedule_search)
    public void search() {
        startActivity(new Intent(requireActivity(), SearchActivity.class), ActivityOptions.makeSceneTransitionAnimation(requireActivity(), mRelSearch, "searchView").toBundle());
    }
}
