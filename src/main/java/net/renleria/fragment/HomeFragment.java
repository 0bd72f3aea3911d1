/*
 * Builds the home screen's tabbed pager. Each time the view is created, it asks the server for a
 * page layout and turns every widget item of the pager component into a tab title plus a child
 * fragment, then wires a MagicIndicator title strip to the ViewPager. When the server response is
 * unusable it falls back to five built-in tabs, and a 429 status loads the layout from a local
 * file instead. At the same time it resolves the header city from GPS or a city-selection event
 * and pushes the city and two-decimal coordinates to the recommend tab and to static fields on
 * NewHomeActivity. titles and fragments are parallel lists: entry i of each must describe the same
 * tab.
 */
package net.renleria.fragment;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.map.geolocation.TencentLocation;

import com.annimon.stream.Stream;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.renleria.NewHomeActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.PageEntry;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.model.CompTabIndexEvent;
import net.renleria.model.SelectedCityEvent;
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleListFragment;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.publicalbum.ViewPagerFixed;
import net.renleria.search.SearchActivity;
import net.renleria.util.AppUtils;
import net.renleria.view.CustomDrawableIndicator;
import net.renleria.view.WALanguageTextView;
import net.renleria.woaobi.CommonViewPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import net.renleria.biz.AccountBiz;
import app.core.api.service.HomeApiService;
import cn.alsafen.liveplus.util.LogUtil;
import s.c.tb.LocationManager2;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import app.core.util.PreferenceUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * Pager holding the child fragments; setupTabs gives it a new adapter each time the tabs are
     * built.
     */
    @BindView(R.id.mViewPager)
    public ViewPagerFixed mViewPager;

    /**
     * The home tab on screen, for the older home screen (net.renleria.HomeActivity): it scrolls and
     * refreshes the action and management lists when they are shown here, and reads the tab.
     */
    public static HomeFragment handle;
    public HomeActionFragment homeactionFrag;
    public HomeManageFragment homemanageFrag;
    /**
     * Last position reported by the pager's selection listener; setupTabs selecting index 1
     * updates it too, because the listener is added before that call.
     */
    public int selepostion;
    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.mLlCity)
    public LinearLayout mLlCity;
    @BindView(R.id.mTvCity)
    public TextView mTvCity;
    @BindView(R.id.mRelSearch)
    public RelativeLayout mRelSearch;

    @BindView(R.id.mTvRetry)
    public WALanguageTextView mTvRetry;

    /**
     * Panel shown when there is no network or the layout request fails; the retry button hides it
     * again.
     */
    @BindView(R.id.mLlEmpty)
    public LinearLayout mLlEmpty;
    /**
     * Pager pages in tab order; index i here must match index i in titles, which is why each
     * widget item adds exactly one entry to both lists.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels read by the navigator adapter; a label containing a comma is split by
     * getTitleView into text and an image URL.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Last value passed to onHiddenChanged; onResume styles the status bar only while this is
     * false.
     */
    private boolean hidden;
    /**
     * Posts delayed status-bar and competition-tab work; onDestroy removes its pending callbacks.
     */
    private Handler handler = new Handler();
    /**
     * References to the child fragments built most recently; each is replaced on every rebuild and
     * stays null if the layout has no such tab.
     */
    private HomeFollowFragment followFragment;
    private HomeRecommendFragment recommendFragment;
    private CompFragment compFragment;
    private ScheduleListFragment scheduleFragment;
    private WebFragment webFragment;
    private LiveDetailFragment liveFragment;
    private MallFragment mallFragment;
    /**
     * Current city and coordinates, set by the location callback or a SelectedCityEvent and passed
     * to the city picker page.
     */
    private String city, longitude, latitude;

    /**
     * 处理ViewPager组件
     */
    private void handleComponent(ComponentEntry component) {
        // Only a component with widget code 23802 rebuilds the tabs. Both lists are cleared first,
        // so if a page has two such components, the last one replaces the earlier tabs.
        if (component.getWidgetCode() == 23802) {
            titles.clear();
            fragments.clear();
            // Items are handled in server order, which becomes the tab order; items with an empty
            // href are dropped in handleWidget.
            if (!CollectionUtil.isEmpty(component.getAppPageWidgetItems())) {
                Stream.of(component.getAppPageWidgetItems()).forEach(item -> {
                    handleWidget(item);
                });
            }
        }
    }

    /**
     * 绘制视图
     */
    private void handlePage(PageEntry page) {
        // All components are processed before setupTabs(false), which builds the strip from
        // whatever the lists now hold. If no component carries the pager code, the lists keep
        // their earlier contents.
        Stream.of(page.getComponent()).forEach(component -> {
            handleComponent(component);
        });
        setupTabs(false);
    }

    /**
     * Only the GPS provider is checked. When it is off, the header shows the default city and the
     * location SDK is never called, so city and coordinates keep their old values.
     */
    private void requestLocation3() {
        if (getActivity() != null) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!ok) {
                mTvCity.setText("北京市");
                return;
            }
            LocationManager2.getInstance().requestLocation(new LocationManager2.LocationCallback() {
                @Override
                public void onFailed(int i, String reason) {
                    LogUtil.e("zzz", "定位失败 error=" + i + ", reason=" + reason);
                    mTvCity.setText("北京市");
                }

                @Override
                public void onSuccess(TencentLocation tencentLocation) {
                    LogUtil.e("zzz", "location=" + tencentLocation);
                    // The raw city name is kept for the picker and the recommend tab, while the
                    // header shows the sub5Str version.
                    city = tencentLocation.getCity();
                    NewHomeActivity.userName = city;
                    LogUtil.e("zzz", "location city=" + tencentLocation.getCity());
                    mTvCity.setText(StringUtil.sub5Str(tencentLocation.getCity()));
                    /**
                     * 保留小数点后两位有效数字
                     */
                    longitude = String.format(Locale.US, "%.2f", tencentLocation.getLongitude());
                    // Locale.US keeps a dot as the decimal separator whatever the device locale,
                    // e.g. 39.9042 becomes "39.90".
                    latitude = String.format(Locale.US, "%.2f", tencentLocation.getLatitude());
                    /**
                     * 保存城市信息到全局
                     */
                    NewHomeActivity.longitude = longitude;
                    NewHomeActivity.latitude = latitude;
                    // The recommend tab may not exist yet if the layout response has not arrived;
                    // in that case it gets no update here.
                    if (recommendFragment != null) {
                        recommendFragment.updateCity(tencentLocation.getCity(), longitude, latitude);
                    }
                }
            });
        }
    }

    private void checkLocationPermission() {
        // This only checks the permission and never requests it. Without the grant, the header
        // shows the default city and no location is asked for.
        if (XXPermissions.isGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            mTvCity.setText("定位中...");
            requestLocation3();
        } else {
            mTvCity.setText("北京市");
        }
    }

    private int getCurrentTabIndex() {
        return mViewPager.getCurrentItem();
    }

    private void loadPageDraw() {
        // When offline, no request is sent and the empty panel appears; a retry through mTvRetry
        // sends the request again.
        if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            mLlEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // The page id depends on the stored "debug" flag. The 429 file fallback in
        // onPageDrawResponse uses the same pair, so the two must be changed together.
        HomeApiService.getInstance().getPageDraw(GsonUtil.toJson(new PageInfoParam(
                (PreferenceUtils.getBoolean("debug") ? 242 : 245)
        ))).subscribe(response -> {
            onPageDrawResponse(response);
        }, throwable -> {
            onPageDrawError(throwable);
        });
    }

    /**
     * 创建tab对应fragment
     */
    private void createFragment(WidgetItemEntry item) {
        // Hrefs are matched by substring and the first match wins, so the order of these checks
        // matters. addTitle runs the same checks in the same order.
        if (item.getHref().contains("net.renleria.fragment.AttentionFragment")) {
            followFragment = null;
            followFragment = new HomeFollowFragment();
            fragments.add(followFragment);
        } else if (item.getHref().contains("net.renleria.fragment.RecommendFragment")) {
            recommendFragment = null;
            recommendFragment = new HomeRecommendFragment();
            fragments.add(recommendFragment);
        } else if (item.getHref().contains("net.renleria.fragment.CompFragment")) {
            compFragment = null;
            compFragment = new CompFragment();
            fragments.add(compFragment);
        } else if (item.getHref().contains("net.renleria.fragment.LiveFragment")) {
            liveFragment = null;
            liveFragment = LiveDetailFragment.newInstance(-1);
            fragments.add(liveFragment);
        } else if (item.getHref().contains("net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleListFragment")) {
            scheduleFragment = null;
            scheduleFragment = new ScheduleListFragment();
            fragments.add(scheduleFragment);
        } else if (item.getHref().contains("subject") && item.getHref().endsWith("activity")) {
            webFragment = WebFragment.newInstance(item.getHref());
            fragments.add(webFragment);
        } else {
            // Any other href opens a MallFragment built from that href.
            mallFragment = MallFragment.newInstance(item.getHref());
            fragments.add(mallFragment);
        }
    }

    /**
     * With isLoadDefaultTab true, both lists are replaced by five fixed tabs. With false, the
     * lists filled by handlePage are used as they are. Either way the navigator and the pager
     * adapter are rebuilt, and page 1 is selected.
     */
    private void setupTabs(boolean isLoadDefaultTab) {
        // The layout response can arrive after the fragment has left its activity; requireActivity
        // below would throw in that case.
        if (getActivity() == null) {
            return;
        }
        if (isLoadDefaultTab) {
            titles.clear();
            titles.add("关注");
            titles.add("精选");
            titles.add("赛事");
            titles.add("直播");
            titles.add("比赛");

            // The fragments are added in the same order as the five titles above: follow,
            // featured, events, live, matches.
            fragments.clear();
            followFragment = new HomeFollowFragment();
            fragments.add(followFragment);
            recommendFragment = new HomeRecommendFragment();
            fragments.add(recommendFragment);
            compFragment = new CompFragment();
            fragments.add(compFragment);
            liveFragment = LiveDetailFragment.newInstance(-1);
            fragments.add(liveFragment);
            scheduleFragment = new ScheduleListFragment();
            fragments.add(scheduleFragment);
        }
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        // With adjust mode off, each title keeps its own width and the strip scrolls, instead of
        // sharing the width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from the live titles list each time the navigator asks for it.
                return getTitles(HomeFragment.this).size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                String titleStr = (String) getTitles(HomeFragment.this).get(index);
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.layout_pager_title, null);
                ImageView titleImg = view
                        .findViewById(R.id.titleImg);
                TextView tvTitle = view
                        .findViewById(R.id.titleText);
                TextView tvTitleGone = view
                        .findViewById(R.id.titleTextGone);
                tvTitleGone.setText(titleStr);
                String title = titleStr;
                // A label "name,url" shows "name" as text and loads the URL into the image view.
                // Only the first two parts of the split are used.
                if (titleStr.contains(",")) {
                    String[] split = titleStr.split(",");
                    title = split[0];
                    LogoGlide.load(split[1]).into(titleImg);
                }
                // The image starts hidden even when loaded; onSelected reveals it only for labels
                // that pass its "upload" check.
                titleImg.setVisibility(View.GONE);
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);

                titleView.setContentView(view);

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    // a is the extra scale of the selected title (a fully selected title reaches
                    // 1.2x), b is the selected color and c is the unselected color.
                    private final float a = 0.2f;
                    private final int b;
                    private final int c;

                    {
                        b = AppUtils.getColor(R.color.color_111111);
                        c = AppUtils.getColor(R.color.color_999999);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(b);
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // tvTitleGone holds the full raw label including any URL part, so this
                        // check sees the image address and not just the text.
                        if (!TextUtils.isEmpty(tvTitleGone.getText().toString()) && tvTitleGone.getText().toString().contains("upload")) {
                            titleImg.setVisibility(View.VISIBLE);
                            tvTitle.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(c);
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        titleImg.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent,
                                        boolean leftToRight) {
                        /**
                         * 实现颜色渐变
                         */
                        int color =
                                ArgbEvaluatorHolder.eval(enterPercent, b, c);
                        // The leaving title fades from b toward c as enterPercent grows.
                        tvTitle.setTextColor(color);
                        // It shrinks from 1.2 toward 1.0, e.g. enterPercent 0.25 gives 0.2 × 0.75
                        // + 1 = 1.15.
                        float scaleFactor = a * (1 - enterPercent) + 1.0f;
                        titleImg.setScaleX(scaleFactor);
                        titleImg.setScaleY(scaleFactor);
                        tvTitle.setScaleX(scaleFactor);
                        tvTitle.setScaleY(scaleFactor);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent,
                                        boolean leftToRight) {
                        int color =
                                ArgbEvaluatorHolder.eval(enterPercent, c, b);
                        tvTitle.setTextColor(color);
                        // The entering title grows from 1.0 toward 1.2, e.g. enterPercent 0.5
                        // gives 1.1.
                        float scaleFactor = a * enterPercent + 1.0f;
                        tvTitle.setScaleX(scaleFactor);
                        tvTitle.setScaleY(scaleFactor);
                        titleImg.setScaleX(scaleFactor);
                        titleImg.setScaleY(scaleFactor);
                    }

                });

                // The click is passed the raw label, so the login check in onTabClick compares
                // against the full string.
                titleView.setOnClickListener(v -> onTabClick(titleStr, index, v));

                return titleView;
            }

            private void onTabClick(String titleStr, int index, View v) {
                // A logged-out user tapping the exact label "关注" gets the Flutter login page and
                // the pager does not move; every other tap switches pages.
                if (!AccountBiz.checkIfExistCurrentAccount() && StringUtil.isNotEmpty(titleStr)
                        && TextUtils.equals(titleStr, "关注"
                )
                ) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    RenleriaApplication.getInstance().flutterManager.startFlutterPage("WALogin", map);
                } else {
                    mViewPager.setCurrentItem(index);
                }
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Width and height are converted from dp to pixels for the current screen density.
                CustomDrawableIndicator indicator = new CustomDrawableIndicator(context);
                indicator.setDrawableWidth(UIUtil.dip2px(context, 15));
                indicator.setDrawableHeight(UIUtil.dip2px(context, 6));
                indicator.setIndicatorDrawable(AppUtils.getDrawable(R.drawable
                        .icon_indicator_image));
                indicator.setMode(CustomDrawableIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil
                        .dip2px(context, 4));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // recreated while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(),
                1, fragments));
        // Forwards every pager event to the indicator so the title strip follows swipes; taps go
        // the other way, through onTabClick.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("zzz", "position=" + position);
                selepostion = position;
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Opens on the second tab: "精选" in the default set, or the second server item otherwise.
        mViewPager.setCurrentItem(1);

    }

    /**
     * 添加tab标题
     */
    private void addTitle(WidgetItemEntry item) {
        // Each call adds exactly one title, matching the single fragment createFragment adds for
        // the same item.
        if (item.getHref().contains("net.renleria.fragment.AttentionFragment")) {
            titles.add("关注");
        } else if (item.getHref().contains("net.renleria.fragment.RecommendFragment")) {
            titles.add("精选");
        } else if (item.getHref().contains("net.renleria.fragment.CompFragment")) {
            titles.add("赛事");
        } else if (item.getHref().contains("net.renleria.fragment.LiveFragment")) {
            titles.add("直播");
        } else if (item.getHref().contains("net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleListFragment")) {
            titles.add("比赛");
        } else {
            // Any href not matched above is labelled through AppUtils.titleAppendIcon.
            titles.add(AppUtils.titleAppendIcon(item));
        }
    }

    /**
     * Used for the 429 path; the layout from the file goes through the same handlePage path as a
     * network layout.
     */
    private void handlePageFromFile(PageEntry body) {
        LogUtil.d("zzz", "pageDraw HomeFragment 走json文件");
        handlePage(body);
    }

    private void onPageDrawResponse(Response<RestCodeResponse<PageEntry>> response) {
        LogUtil.e("zzz", "response.code()=" + response.code());
        // The server layout is used only when the HTTP status is 200, the inner code is 200, data
        // is present and the component list is not empty. Otherwise the default tabs are loaded.
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getCode() == 200
                    && response.body().getData() != null
                    && !CollectionUtil.isEmpty(response.body().getData().getComponent())) {
                LogUtil.d("zzz", "pageDraw HomeFragment 走网络");
                handlePage(response.body().getData());
            } else {
                LogUtil.e("zzz", "page draw HomeFragment 加载默认");
                setupTabs(true);
            }
        } else if (response.code() == 429) {
            // On 429 the layout comes from a local file fetched with the same page id as the
            // request.
            AppUtils.getPageDrawFile(PreferenceUtils.getBoolean("debug") ? 242 : 245
                    , body -> {
                        handlePageFromFile(body);
                    });
        } else if (response.code() != 304) {
            // A 304 leaves the current tabs as they are; every other status loads the defaults.
            LogUtil.e("zzz", "pageDraw HomeFragment response.code() != 304 加载默认");
            setupTabs(true);
        }
        // The dialog is dismissed for every status, including 429 before the file callback has
        // run.
        disDialog();
    }

    private void onPageDrawError(Throwable throwable) {
        // On a failed request the tabs are not rebuilt; only the empty panel is shown.
        disDialog();
        mLlEmpty.setVisibility(View.VISIBLE);
    }

    private void refreshCompFragment() {
        // Does nothing when the layout had no competition tab.
        if (compFragment != null) {
            compFragment.updateEnrollStatus();
        }
    }

    /**
     * These static accessors reach private state through an instance. getTitles returns the live
     * list itself, and the navigator adapter uses it to read the labels.
     */
    public static List getTitles(HomeFragment homeFragment) {
        return homeFragment.titles;
    }

    public static HomeRecommendFragment getRecommendFragment(HomeFragment homeFragment) {
        return homeFragment.recommendFragment;
    }

    public static String getLatitude(HomeFragment homeFragment) {
        return homeFragment.latitude;
    }

    public static String getLongitude(HomeFragment homeFragment) {
        return homeFragment.longitude;
    }

    public static String getCity(HomeFragment homeFragment) {
        return homeFragment.city;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static String setLongitude(HomeFragment homeFragment, String longitude) {
        homeFragment.longitude = longitude;
        return longitude;
    }

    public static String setLatitude(HomeFragment homeFragment, String latitude) {
        homeFragment.latitude = latitude;
        return latitude;
    }

    public static String setCity(HomeFragment homeFragment, String city) {
        homeFragment.city = city;
        return city;
    }

    /**
     * These are the same three steps onHiddenChanged runs when the fragment becomes visible.
     */
    private void applyStatusBarStyle() {
        LogUtil.e("zzz", "首页 onResume 修改");
        StatusBarUtil.cancelTransparentForWindow(requireActivity());
        StatusBarUtil.setColor(requireActivity(), AppUtils.getColor(R.color.color_FFE2D6));
        StatusBarUtil.setDarkMode(requireActivity());
    }

    private void handleWidget(WidgetItemEntry item) {
        // An item with an empty href adds neither a title nor a fragment, which keeps the two
        // lists aligned.
        if (StringUtil.isNotEmpty(item.getHref())) {
            addTitle(item);
            createFragment(item);
        }
    }

    /**
     * 双击 刷新当前选中tab数据
     */
    public void doubleClickRefresh() {
        LogUtil.e("zzz", "双击刷新 index=" + (mViewPager != null ? getCurrentTabIndex() : null));
        // The index guard covers a pager position past the end of the list, e.g. after the lists
        // were rebuilt shorter.
        if (CollectionUtil.isEmpty(fragments) || mViewPager == null || getCurrentTabIndex() >= fragments.size()) {
            return;
        }
        // The type of the current page picks which stored field gets refreshed. Web and mall tabs
        // match no branch and are not refreshed.
        Fragment fragment = fragments.get(getCurrentTabIndex());
        if (fragment instanceof HomeFollowFragment) {
            if (followFragment != null) {
                followFragment.freshFragment();
            }
        } else if (fragment instanceof HomeRecommendFragment) {
            if (recommendFragment != null) {
                recommendFragment.freshFragment();
            }
        } else if (fragment instanceof CompFragment) {
            if (compFragment != null) {
                compFragment.freshFragment();
            }
        } else if (fragment instanceof LiveDetailFragment) {
            if (liveFragment != null) {
                liveFragment.freshFragment();
            }
        } else if (fragment instanceof ScheduleListFragment) {
            if (scheduleFragment != null) {
                scheduleFragment.freshFragment();
            }
        }
    }

    /**
     * 登录成功加载关注，精选数据
     */
    @Override
    public void freshFragment() {
        LogUtil.e("zzz", "HomeFragment 登录成功刷新关注和精选");
        // The follow tab is refreshed only once its view exists; the recommend tab is refreshed
        // whenever it exists.
        if (followFragment != null && followFragment.viewCreated) {
            LogUtil.e("zzz", "HomeFragment 登录成功刷新关注");
            followFragment.mergeRequest(true);
        }
        if (recommendFragment != null) {
            LogUtil.e("zzz", "HomeFragment 登录成功刷新精选");
            recommendFragment.getHomeRecently();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard stops a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        // Set on every view creation; onDestroy clears it only while it still points to this
        // instance.
        handle = this;
        AppUtils.clearCacheByVersionCode(requireActivity());
        // Location and the layout request start together, so either callback may finish first. The
        // location callback updates the recommend tab only if that tab already exists.
        checkLocationPermission();
        loadPageDraw();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes the delayed status-bar and competition-refresh callbacks so they do not run
            // after destruction.
            handler.removeCallbacksAndMessages(null);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The identity check leaves a newer instance's reference in place.
        if (handle == this) {
            handle = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so onResume can skip status-bar styling while this tab is hidden.
        this.hidden = hidden;
        LogUtil.d("zzz", "首页 hidden===" + hidden);
        if (!hidden) {
            LogUtil.e("zzz", "首页 hidden 修改");
            StatusBarUtil.cancelTransparentForWindow(requireActivity());
            StatusBarUtil.setColor(requireActivity(), AppUtils.getColor(R.color.color_FFE2D6));
            StatusBarUtil.setDarkMode(requireActivity());
        }
    }

    @OnClick({R.id.mLlCity, R.id.mRelSearch, R.id.mTvRetry})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.mLlCity:
                HashMap<String, Object> map = new HashMap<String, Object>();
                // "auth" is sent only when a city is known; each coordinate is sent only when it
                // is not empty.
                if (StringUtil.isNotEmpty(city)) {
                    map.put("auth", "1");
                    map.put("city", city);
                }
                if (StringUtil.isNotEmpty(longitude)) {
                    map.put("longitude", longitude);
                }
                if (StringUtil.isNotEmpty(latitude)) {
                    map.put("latitude", latitude);
                }
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("StadiumAddress", map);
                break;
            case R.id.mRelSearch://搜索
                JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "01001");
                // The search bar is the shared element of the scene transition, under the name
                // "searchView".
                startActivity(new Intent(requireActivity(), SearchActivity.class),
                        ActivityOptions.makeSceneTransitionAnimation(requireActivity()
                                , mRelSearch, "searchView").toBundle());
                break;
            case R.id.mTvRetry:
                // Retrying while offline only shows a toast; the empty panel stays visible.
                if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    ToastUtils.show(R.string.network_error_try);
                    return;
                }
                mLlEmpty.setVisibility(View.GONE);
                // The dialog opened here is closed by onPageDrawResponse or onPageDrawError.
                showDialog();
                loadPageDraw();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompTabIndexEvent(CompTabIndexEvent event) {
        if (event == null) {
            return;
        }
        LogUtil.e("zzz", "CompTabIndexEvent, index= " + event.getIndex());
        LogUtil.e("zzz", "CompTabIndexEvent, enroll= " + event.isEnroll());
        if (mViewPager != null) {
            // Switches the pager to the event's tab index.
            mViewPager.setCurrentItem(event.getIndex());
        }
        if (event.isEnroll()) {
            // The enrollment refresh runs 500 ms after the switch; onDestroy removes it if it is
            // still pending.
            handler.postDelayed(() -> {
                refreshCompFragment();
            }, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(SelectedCityEvent event) {
        LogUtil.e("zzz", "HomeFragment SelectedCityEvent");
        if (event != null) {
            // An empty city keeps the old city and header text, but both coordinates are always
            // overwritten, with "" when missing.
            if (StringUtil.isNotEmpty(event.getCity())) {
                city = event.getCity();
                NewHomeActivity.userName = city;
                mTvCity.setText(StringUtil.sub5Str(event.getCity()));
            }
            // Coordinates are reformatted to two decimals with a dot, e.g. "121.4737" becomes
            // "121.47".
            longitude = StringUtil.isNotEmpty(event.getLongitude()) ? String.format(Locale.US, "%.2f",
                    Double.parseDouble(event.getLongitude())) : "";
            latitude = StringUtil.isNotEmpty(event.getLatitude()) ? String.format(Locale.US, "%.2f",
                    Double.parseDouble(event.getLatitude())) : "";
            NewHomeActivity.longitude = longitude;
            NewHomeActivity.latitude = latitude;
            if (recommendFragment != null) {
                // The recommend tab receives the event's city even when it is empty, unlike the
                // city field above.
                recommendFragment.updateCity(event.getCity(), longitude, latitude);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is styled 100 ms after resume, and only while the fragment is not hidden.
        if (!hidden) {
            handler.postDelayed(() -> {
                applyStatusBarStyle();
            }, 100);
        }
    }

    public void refreshMessage() {
        // Does nothing when the layout has no recommend tab.
        if (recommendFragment != null) {
            recommendFragment.getHomeRecently();
        }
    }

}
