/*
 * Shows a service page in one of two modes, chosen from the fragment arguments. When linkUrl is
 * non-empty, the H5 panel is shown and the URL loads in a configured WebView. Otherwise the page
 * id is sent to LeagueService, and the returned tab components become MallFragment pages in a
 * ViewPager with a MagicIndicator strip. Pull-to-refresh reloads only in link mode, and the
 * WebView's page-finished callback stops the spinner. Links tapped inside the page go to
 * NavigateManager instead of loading in place. The titles and fragments lists are filled together,
 * because the indicator reads one and the pager reads the other.
 */
package net.renleria.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
import net.renleria.application.RenleriaApplication;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.NavigateManager;
import net.renleria.network.service.LeagueService;
import net.renleria.search.SearchActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.ProgressWebView;
import net.renleria.view.ScaleTransitionPagerTitleView;
import net.renleria.woaobi.CommonViewPagerAdapter;

/**
 * 服务聚合页
 */
public class ServerFragment extends BaseFragment implements OnRefreshListener, ProgressWebView.TitleInterface {

    @BindView(R.id.mDefaultRefreshLayout)
    public DefaultRefreshLayout mDefaultRefreshLayout;
    @BindView(R.id.server_ll_native)
    public LinearLayout serverLlNative;
    @BindView(R.id.server_ll_search)
    public LinearLayout serverLlSearch;
    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.server_ll_h5)
    public LinearLayout serverLlH5;
    @BindView(R.id.server_tv_title)
    public TextView serverTvTitle;
    @BindView(R.id.mProgressWebView)
    public ProgressWebView mProgressWebView;

    /**
     * Parallel lists: entry i of titles labels the tab whose page is entry i of fragments. Both
     * are cleared and refilled on each successful page-info response.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    /**
     * Refers to the MallFragment made for the last matching widget item, so when several items
     * match it points only at the last one.
     */
    public MallFragment mallFragment;
    /**
     * Stays null or empty in native tab mode; onRefresh relies on that to decide whether a pull
     * reloads anything.
     */
    public String linkUrl;

    /**
     * Arguments live in the fragment's Bundle, so they are kept when the fragment is recreated.
     * onCreateView reads them back under the same keys, and a non-empty linkUrl wins over
     * serverPageId.
     */
    public static ServerFragment newInstance(int serverPageId, String linkUrl) {
        ServerFragment serverFragment = new ServerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("serverPageId", serverPageId);
        bundle.putString("linkUrl", linkUrl);
        serverFragment.setArguments(bundle);
        return serverFragment;
    }

    @Override
    public void freshFragment() {
        // Only records an analytics count event; it reloads neither the page nor the tabs.
        JAnalyticsManager.getInstance().onCountEvent(requireActivity(),"03001");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_server, container, false);
        // Binding has to come first, because the refresh listener and the WebView setup below
        // dereference the bound fields.
        ButterKnife.bind(this, rootView);
        mDefaultRefreshLayout.setOnRefreshListener(this);
        configureWebView();

        //如果有链接地址直接加载链接url,没有则 加载自定义的pageInfo
        if (getArguments() != null) {
            linkUrl = getArguments().getString("linkUrl");
            if (!TextUtils.isEmpty(linkUrl)) {
                serverLlH5.setVisibility(View.VISIBLE);
                serverLlNative.setVisibility(View.GONE);
                loadLinkUrl(linkUrl);
            } else {
                // getInt returns 0 for a missing key, so arguments without serverPageId request
                // page id 0.
                loadPageInfo(getArguments().getInt("serverPageId"));
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The null check covers a view that was never bound. Destroying the WebView here releases
        // it once the fragment itself is destroyed.
        if (mProgressWebView != null) mProgressWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void callTitle() {
        // This object is registered through setListerner in configureWebView; here it copies the
        // H5 page's title into the header text view.
        serverTvTitle.setText(mProgressWebView.getTitleH5());
    }

    @Override
    public void loadFinish() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only link mode reloads on pull; native tab mode, or no network, only stops the spinner.
        if (!TextUtils.isEmpty(linkUrl) && NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            loadLinkUrl(linkUrl);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 配置H5容器
     */
    private void configureWebView() {
        WebSettings webSettings = mProgressWebView.getSettings();
        //设置支持JS
        webSettings.setJavaScriptEnabled(true);
        //设置U-A
        String mWebViewUA = webSettings.getUserAgentString() + "renleria";
        webSettings.setUserAgentString(mWebViewUA);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置自适应大小适合大图片
        webSettings.setUseWideViewPort(true);
        //设置缩放模式
        webSettings.setLoadWithOverviewMode(true);
        //设置文本编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //开启应用程序缓存
        webSettings.setAppCacheEnabled(true);
        // The app cache path is the application's internal files directory, taken from the
        // application context rather than the fragment's.
        String appCachePath = RenleriaApplication.context().getFilesDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources such as images,
            // which Lollipop and later otherwise block by default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop, third-party cookies are off by default; enabling them lets embedded
            // content from other domains keep its cookies in this WebView.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mProgressWebView, true);
        }

        mProgressWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null check skips stopping the spinner if the refresh layout field has been
                // cleared by the time a page finishes.
                if (mDefaultRefreshLayout != null)
                    mDefaultRefreshLayout.finishRefresh();

            }

            // This overload exists only from Lollipop on; older devices call the String overload
            // below, which applies the same rule.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Every non-empty URL is handed to NavigateManager as it came, still escaped (its
                // query parameters are decoded one by one there); returning true keeps the WebView
                // from following it.
                if (!TextUtils.isEmpty(url)) {
                    NavigateManager.navigate(getActivity(), url, "", "");
                    return true;
                }
                // An empty URL falls through to default handling, which lets the WebView load it
                // itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    NavigateManager.navigate(getActivity(), url, "", "");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mProgressWebView.setListerner(this);
    }

    private void loadLinkUrl(String url) {
        // Without a network the call does nothing and no page-finished callback follows. onRefresh
        // checks the network itself first, so it can stop the spinner in that case.
        if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            //网络可用时才加载页面
            mProgressWebView.loadUrl(url);
        }
    }


    /**
     * 加载自定义tabs
     */
    private void initTabs() {
        // Returns early when the fragment is detached or no tab matched, leaving the panels
        // unchanged; the size checks keep the indicator and pager from being set up empty.
        if (getActivity() == null || titles.size() == 0 || fragments.size() == 0) return;

        serverLlH5.setVisibility(View.GONE);
        serverLlNative.setVisibility(View.VISIBLE);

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
                // MODE_EXACTLY makes the underline the fixed 16dp set here, whatever the title's
                // width; it is 3dp thick with a 1.5dp corner radius and sits 2dp up from the
                // bottom.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 16));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 2.0));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setScaleFactor(0.25f);
                titleView.setText(titles.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setNormalColor(AppUtils.getColor(R.color.color_666666));
                titleView.setSelectedColor(AppUtils.getColor(R.color.color_222222));
                // The lambda captures index, so each title logs its own label as the analytics id
                // before moving the pager to its page.
                titleView.setOnClickListener(view -> {
                    JAnalyticsManager.getInstance().putExtra("id", titles.get(index));
                    JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "03008");
                    mViewPager.setCurrentItem(index);
                });
                return titleView;
            }
        });
        // With adjust mode off, titles keep their own widths instead of being spread evenly across
        // the strip.
        commonNavigator.setAdjustMode(false);
        mMagicIndicator.setNavigator(commonNavigator);

        // The child fragment manager is used because the pages are fragments nested in this one.
        // The adapter gets the same list instance that loadPageInfo fills.
        mViewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), fragments));
        // Forwarding every pager callback keeps the indicator's underline and highlighted title in
        // step with swipes, not only with taps.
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

    private void loadPageInfo(int pageId) {
        // The page id is sent as a JSON-serialized PageInfoParam. On error the stack trace is
        // printed and the panels stay as they were.
        LeagueService.getInstance()
                .getMinePageInfo(GsonUtil.toJson(new PageInfoParam(pageId)))
                .subscribe(response -> {
                    // Any response other than code 200 with data is ignored, so tabs from an
                    // earlier response remain.
                    if (response.getCode() == 200 && response.getData() != null) {
                        List<ComponentEntry> components = response.getData().getComponent();
                        // Clearing both lists before refilling keeps titles and fragments aligned
                        // if page info arrives more than once.
                        titles.clear();
                        fragments.clear();
                        for (ComponentEntry entry : components) {
                            if (entry.getCode() == 23802) {
                                //23802 tabs
                                List<WidgetItemEntry> items = entry.getAppPageWidgetItems();
                                for (WidgetItemEntry item : items) {
                                    // Only items whose link code is the string "24012" become
                                    // pages. For example, items with link codes 24012, 24001 and
                                    // 24012 give two tabs, each with a new MallFragment for its
                                    // link URL.
                                    if (!TextUtils.isEmpty(item.getLinkCode()) && item.getLinkCode().equals("24012")) {
                                        titles.add(item.getTitle());
                                        mallFragment = MallFragment.newInstance(item.getAlinkUrl());
                                        fragments.add(mallFragment);
                                    }
                                }
                            }
                        }
                        // initTabs runs even when nothing matched; its size check then leaves the
                        // view untouched.
                        initTabs();
                    }
                }, Throwable::printStackTrace);
    }


    @OnClick(R.id.server_ll_search)
    public void onViewClicked() {
        // A tap that AppUtils.isFastDoubleClick reports as a quick repeat is ignored, so it starts
        // no second search screen.
        if(AppUtils.isFastDoubleClick()){
            return;
        }
        startActivity(new Intent(requireActivity(), SearchActivity.class));
    }


}
