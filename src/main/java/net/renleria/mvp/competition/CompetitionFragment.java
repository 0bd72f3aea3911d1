/*
 * Shows a swipeable tab strip whose tabs come from a server page configuration for the `pageId`
 * passed to `newInstance`. `onCreateView` binds the views, reads the id and calls `loadPageInfo`.
 * That method turns the response into two parallel lists, `titles` and `fragments`, then hands
 * them to `initTabs`. `initTabs` wires a MagicIndicator navigator and the ViewPager to those
 * lists. If the request fails, a fixed four-tab layout is used instead. `EventBus` is registered
 * from `onCreate` to `onDestroy` so `SelectLeagueFragmentTabEvent` can switch tabs, and
 * `freshFragment`/`moveToTop` forward to child tabs when they exist.
 */
package net.renleria.mvp.competition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.renleria.R;
import net.renleria.account.event.SelectLeagueFragmentTabEvent;
import net.renleria.fragment.AttentionFragment;
import net.renleria.fragment.FindFragmentNew;
import net.renleria.fragment.MallFragment;
import net.renleria.fragment.RecommendFragment;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleListFragment;
import net.renleria.network.service.LeagueService;
import net.renleria.search.SearchActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;
import net.renleria.view.ScaleTransitionPagerTitleView;
import net.renleria.woaobi.CommonViewPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联赛
 */

public class CompetitionFragment extends Fragment {

    /**
     * Filled by `ButterKnife.bind` in `onCreateView` and cleared by the binding's `unbind`, so
     * these are null outside that window.
     */
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Records the index from `onPageSelected`; it starts at 1 to match the initial
     * `setCurrentItem(1)`.
     */
    private int currentPage = 1;
    /**
     * Stays 0 when no arguments were supplied, because `getInt` is skipped in that case.
     */
    private int pageId;
    /**
     * These names are matched exactly against a widget item's `androidActivity` string in
     * `addTabByClassName`.
     */
    public static final String ATTENTION_FRAGMENT_NAME        = "net.renleria.fragment.AttentionFragment";

    public static final String RECOMMEND_FRAGMENT_NAME        = "net.renleria.fragment.RecommendFragment";

    public static final String FIND_FRAGMENT_NAME             = "net.renleria.fragment.FindFragmentNew";

    public static final String SCHEDULE_FRAGMENT_NAME         = "net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleListFragment";

    /**
     * Index i in `titles` labels `fragments[i]`; both are cleared and filled together so the
     * navigator and the pager adapter agree on count and order.
     */
    private List<Fragment>fragments = new ArrayList<>();
    /**
     * Kept so `freshFragment` and `moveToTop` can reach the children; they are only overwritten on
     * reload, never reset to null.
     */
    private      AttentionFragment attentionFragment;
    private      RecommendFragment recommendFragment;
    private      FindFragmentNew               findFragment;
    private      ScheduleListFragment          scheduleFragment;
    private      MallFragment mallFragment;
    private List<String> titles = new ArrayList<>();
    /**
     * The id travels in the arguments bundle under "pageId", which `onCreateView` reads back;
     * arguments survive fragment recreation.
     */
    public static CompetitionFragment newInstance(int pageId) {
        CompetitionFragment oneSFragment = new CompetitionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageId",pageId);
        oneSFragment.setArguments(bundle);
        return oneSFragment;
    }

    /**
     * Does nothing when no recommend tab has been created.
     */
    public void freshFragment(){
        if(recommendFragment!=null){
            KLog.e("zzz","mRecommendFragment 刷新");
            recommendFragment.freshFragment();
        }
    }
    public void moveToTop(){
        if(findFragment!=null){
            findFragment.moveToTop();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because registration happens before any view exists, an event can arrive while `pager`
        // is still null, which `onSelectBottomTab` checks for.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_main_fragment,container,false);
        ButterKnife.bind(this, view);
        if(getArguments()!=null){
            pageId = getArguments().getInt("pageId");
        }
        // Runs on every view creation, so a recreated view fetches the configuration again and
        // rebuilds the tabs.
        loadPageInfo();
        return view;
    }

    private void loadPageInfo() {
        PageInfoParam pageInfoParam = new PageInfoParam(pageId);
        // The request body is the JSON form of a `PageInfoParam` built from `pageId`.
        LeagueService.getInstance().getMinePageInfo(GsonUtil.toJson(pageInfoParam))
                .subscribe(response -> {
                    // Success needs code 200 and non-null data; any other response, or an error
                    // from the request, falls back to `initTabs(true)`.
                    if(response.getCode()==200&&response.getData()!=null){
                        // Clearing first keeps a repeated load from appending duplicate tabs.
                        titles.clear();
                        fragments.clear();
                        List<ComponentEntry> componentEntries = response.getData().getComponent();
                        for (ComponentEntry componentEntry : componentEntries){
                            // Only components whose code equals 23802 contribute tabs; all other
                            // components are ignored.
                            if(componentEntry.getCode()== 23802){
                                List<WidgetItemEntry> widgetItemEntries = componentEntry.getAppPageWidgetItems();
                                for (WidgetItemEntry widgetItemEntry : widgetItemEntries){
                                    // A non-empty `alinkUrl` wins over `androidActivity`, so an
                                    // item with both becomes a `MallFragment`. An item with both
                                    // values empty adds no tab.
                                    if(!TextUtils.isEmpty(widgetItemEntry.getAlinkUrl())){
                                        titles.add(widgetItemEntry.getTitle());
                                        mallFragment = MallFragment.newInstance(widgetItemEntry.getAlinkUrl());
                                        fragments.add(mallFragment);
                                    }else if(!TextUtils.isEmpty(widgetItemEntry.getAndroidActivity())){
                                        addTabByClassName(widgetItemEntry.getAndroidActivity());
                                    }

                                }
                                // Passing false keeps the lists just built from the response
                                // instead of the fixed defaults.
                                initTabs(false);
                            }
                        }
                    }else{
                        //获取配置信息失败
                        initTabs(true);
                    }
                }, throwable -> {
                    //获取配置信息失败
                    initTabs(true);
                });
    }

    /**
     * Adds the title and its fragment in the same call, so the tab order follows the server item
     * order. An unmatched name reaches the empty default and adds neither, which keeps the two
     * lists the same length.
     */
    private void addTabByClassName(String className) {
        switch (className){
            case ATTENTION_FRAGMENT_NAME:
                titles.add(StringUtil.getStringId(R.string.text_attention));
                attentionFragment = new AttentionFragment();
                fragments.add(attentionFragment);
                break;
            case FIND_FRAGMENT_NAME:
                titles.add(StringUtil.getStringId(R.string.league_name_text));
                findFragment = new FindFragmentNew();
                fragments.add(findFragment);
                break;
            case RECOMMEND_FRAGMENT_NAME:
                titles.add(StringUtil.getStringId(R.string.text_page_recommend));
                // This path passes `pageId` to the recommend tab, unlike the fallback in
                // `initTabs`, which uses the no-argument constructor.
                recommendFragment = RecommendFragment.newInstance(pageId);
                fragments.add(recommendFragment);
                break;
            case SCHEDULE_FRAGMENT_NAME:
                titles.add(StringUtil.getStringId(R.string.text_schedule));
                scheduleFragment = ScheduleListFragment.newInstance();
                fragments.add(scheduleFragment);
                break;
            default:
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because `setCurrentItem` touches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectBottomTab(SelectLeagueFragmentTabEvent event) {
        // The event's tab value is used directly as the pager position.
        if (event == null) return;
        if (pager != null) {
            pager.setCurrentItem(event.getTab());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * The click is wired in the generated ViewBinding through a debouncing listener.
     */
    @OnClick(R.id.schedule_search)
    public void search(){
        // Counts the analytics event before the search screen opens.
        JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "01001");
        startActivity(new Intent(requireActivity(), SearchActivity.class));
    }

    /**
     * With `isPreview` true, the lists are replaced by fixed tabs. With false, whatever
     * `loadPageInfo` put in them is used.
     */
    private void initTabs(boolean isPreview) {
        // Skipping when detached matters because `requireActivity` below throws if the fragment
        // has no activity.
        if(getActivity()==null){
            return;
        }
        if(isPreview){
            titles.clear();
            fragments.clear();
            // The fallback order is attention, recommend, league name, schedule, and the fragments
            // are added in the same order to stay aligned.
            titles.add(StringUtil.getStringId(R.string.text_attention));
            titles.add(StringUtil.getStringId(R.string.text_page_recommend));
            titles.add(StringUtil.getStringId(R.string.league_name_text));
            titles.add(StringUtil.getStringId(R.string.text_schedule));

            attentionFragment = new AttentionFragment();
            recommendFragment = new RecommendFragment();
            findFragment = new FindFragmentNew();
            scheduleFragment = ScheduleListFragment.newInstance();
            fragments.add(attentionFragment);
            fragments.add(recommendFragment);
            fragments.add(findFragment);
            fragments.add(scheduleFragment);
        }
        // The adapter reads `titles` each time it is asked, so its count always equals the list
        // size at that moment.
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(AppUtils.getColor(R.color.color_222222));
                // `MODE_EXACTLY` uses these fixed sizes, giving a 16dp-wide, 3dp-high line
                // regardless of title width.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 16));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 2));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setScaleFactor(0.25f);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setNormalColor(AppUtils.getColor(R.color.color_666666));
                simplePagerTitleView.setSelectedColor(AppUtils.getColor(R.color.color_222222));
                // Tapping a title moves the pager to that title's index.
                simplePagerTitleView.setOnClickListener(view -> pager.setCurrentItem(index));
                return simplePagerTitleView;
            }


        });
        // Titles keep their own width and the strip scrolls, rather than the titles being
        // stretched to fill the width.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        // Uses the child fragment manager, so the tab fragments follow this fragment's lifecycle.
        pager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), fragments));
        // Clearing first stops a repeated `initTabs` call from stacking duplicate listeners.
        pager.clearOnPageChangeListeners();
        // Forwards each pager event to the indicator so the underline and title scaling track the
        // swipe.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                magicIndicator.onPageSelected(position);
                // Sends the selected tab's title as "id" with the page-change event.
                JAnalyticsManager.getInstance().putExtra("id", titles.get(position));
                JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "01002");
            }
        });
        // Starts on index 1, which is the recommend tab in the fallback layout.
        pager.setCurrentItem(1);
    }

}
