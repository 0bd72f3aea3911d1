/*
 * Hosts two swipeable tabs, a friends feed and a hot feed, with a MagicIndicator title bar kept in
 * step with a ViewPager. setupTabs runs from onViewCreated: it builds the title adapter, creates
 * both child fragments, sets the pager adapter and page listener, registers with CallManager and
 * opens on the hot tab. Title clicks, page changes and freshFragment all share currentTab;
 * freshFragment uses it to refresh whichever child is showing. Pausing or hiding this fragment
 * releases the friends feed's video, and onDestroyView unbinds the views.
 */
package net.renleria.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.manager.CallManager;
import net.renleria.manager.UmengManager;
import net.renleria.search.SearchActivity;
import net.renleria.util.CLog;
import net.renleria.view.ScaleTransitionPagerTitleView;
import net.renleria.woaobi.CommonViewPagerAdapter;

public class DynamicFragment extends Fragment implements CallManager.CallInterface {

    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.magic_indicator2)
    public MagicIndicator magic_indicator;

    public static int initialTab;
    //当前显示的tab : 0-关注 1-热拍
    public int currentTab = 1;
    /**
     * The child fragments are kept in fields so refresh, video release and the login-layout check
     * can reach them directly.
     */
    public HomeAttentionFragment attentionFragment;//关注界面
    public HomeHotFragment hotFragment;//热拍
    /**
     * Held so onDestroyView can unbind once and then drop it.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_main_dy_fragment, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.schedule_search)
    public void search() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    /**
     * 初始化tab
     */
    private void setupTabs() {
        // The order of the titles must match the fragments list: index 0 is friends and index 1 is
        // hot.
        final ArrayList<String> mDataList = new ArrayList<>();
        final ArrayList<Fragment> fragments = new ArrayList<>();
        mDataList.add(getString(R.string.label_myfriend));
        mDataList.add(getString(R.string.hot_hint));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the underline keeps the fixed 22dp width set here instead of
                // following the title width.
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 12));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.renleria_common_color_orange));
                return indicator;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Falls back to the application context when the navigator passes none.
                if(context==null)
                    context = RenleriaApplication.context();
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_gray));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.cl_renleria_orange));
                // Tapping the title of the tab that is already showing refreshes that tab's
                // fragment; the check reads currentTab before it is updated. For example, on the
                // hot tab (1), tapping the hot title calls hotFragment.onRefresh, while tapping
                // the friends title only switches to tab 0.
                simplePagerTitleView.setOnClickListener(v -> {
                    if (index == 0 && getCurrentTab() == 0) {
                        refreshAttention(DynamicFragment.this);
                    } else if (index == 1 && getCurrentTab() == 1) {
                        refreshHot(DynamicFragment.this);
                    }
                    DynamicFragment.this.currentTab = index;
                    pager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        attentionFragment = new HomeAttentionFragment();
        hotFragment = new HomeHotFragment();
        fragments.add(attentionFragment);
        fragments.add(hotFragment);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible child is resumed; the other
        // stays at started.
        pager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // Registers this fragment so CallManager can call callBack, which switches the pager to
        // the hot tab.
        CallManager.getInstance().setCallInterface(this);
        // Each pager event is passed on to the indicator so the title bar follows swipes.
        // onPageSelected also records the tab and sends an analytics event when the friends tab is
        // selected.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                DynamicFragment.this.currentTab = position;
                if (position == 0) {
                    UmengManager.getInstance().onEvent(getContext(), "A1101");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });
        // Opens on the hot tab, matching the default currentTab of 1.
        pager.setCurrentItem(1);
    }
    /**
     * The hot-badge callbacks do nothing here, and isShowHot always returns false.
     */
    @Override
    public void showHot() {
    }

    @Override
    public void hideHot() {

    }

    public boolean isShowHot() {
        return false;
    }

    @Override
    public void callBack() {
        // The pager is null before the views are bound and after unbind, so the switch is skipped
        // then.
        if(pager!=null)
            pager.setCurrentItem(1);
    }

    private static void refreshAttention(DynamicFragment dymanicFragment) {
        dymanicFragment.refreshAttentionFragment();
    }

    private void refreshAttentionFragment() {
        if (attentionFragment != null) {
            attentionFragment.onRefresh();
        }
    }

    private static void refreshHot(DynamicFragment dymanicFragment) {
        dymanicFragment.refreshHotFragment();
    }

    private void refreshHotFragment() {
        if (hotFragment != null) {
            hotFragment.onRefresh();
        }
    }
    private int getCurrentTab() {
        return currentTab;
    }

    /**
     * Refreshes only the tab currently showing; a currentTab other than 0 or 1 refreshes nothing.
     */
    public void freshFragment() {

        if (currentTab == 0) {
            refreshAttentionFragment();
        } else if (currentTab == 1) {
            refreshHotFragment();
        }
    }

    /**
     * True only when the friends fragment exists, its login layout is bound, and that layout is
     * visible.
     */
    public boolean hasShowLoginLayout() {
        if (attentionFragment != null &&attentionFragment.mLoginLayout!=null && attentionFragment.mLoginLayout.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("homeFragment");
        // Video in the friends feed is released whenever this fragment pauses or is hidden.
        if (attentionFragment != null) {
            attentionFragment.releaseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("homeFragment");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding releases the video; showing the fragment again does nothing here.
        if(hidden==true){
            if (attentionFragment != null) {
                attentionFragment.releaseVideo();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
        CLog.error("TEST", "DynamicFragment   >>>>>>>>>>> ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set to null after unbinding because a second unbind would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
