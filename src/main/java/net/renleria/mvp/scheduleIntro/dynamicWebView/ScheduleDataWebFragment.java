/*
 * Shows a match-statistics web page in a WebView and turns links with the "app" scheme into native
 * screens. A factory method stores a request type and an optional id in the arguments. In
 * onViewCreated the views are bound, readArguments picks the id field, and setRequestUrl builds
 * requestUrl and calls loadUrl, all before initWebView installs the WebViewClient. After that,
 * pull-to-refresh goes through reloadIfNetworkAvailable and refresh() through loadUrl. The shared
 * flag pageLoaded, set in onPageFinished, decides whether an offline load shows the empty view or
 * keeps the old page.
 */
package net.renleria.mvp.scheduleIntro.dynamicWebView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import net.renleria.LeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.common.Constants;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.train.team.TeamTrainManager;
import net.renleria.network.service.ScheduleService;
import net.renleria.playerposter.PlayerPosterActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.PatternUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.adcirleview.NestedWebView;

/**
 * web view 单fragment
 */
public class ScheduleDataWebFragment extends Fragment {

    /**
     * Bundle keys under which the factory methods store the id and request type that readArguments
     * reads back.
     */
    public static final String ARG_ID = "dynamic_WebView_Id";
    public static final String ARG_TYPE = "dynamic_WebView_type_Id";
    public static final String ARG_REFRESH = "dynamic_WebView_refresh";

    /**
     * Request types that setRequestUrl turns into URLs; only TYPE_STATISTICS builds a URL without
     * a scheduleId query.
     */
    public static final int TYPE_STATISTICS = 2;
    public static final int TYPE_SCHEDULE = 1;
    public static final int TYPE_TEAM_TRAIN = 4;
    public static final int TYPE_SCHEDULE_EXTRA = 5;

    /**
     * The three view fields are filled by ButterKnife.bind in onViewCreated and set back to null
     * by the binding's unbind.
     */
    @BindView(R.id.fragment_web_view)
    public NestedWebView mWebView;

    @BindView(R.id.empty)
    public WoaoEmptyView mWoaoEmptyView;
    @BindView(R.id.refresh_layout)
    public DefaultRefreshLayout refreshLayout;
    public boolean initialized = false;

    /**
     * Becomes true once a page finishes while the network is up, so later offline loads keep the
     * shown page instead of showing the empty view.
     */
    public boolean pageLoaded;
    /**
     * Stays null when the request type matches no branch in setRequestUrl; loadUrl then only logs
     * and loads nothing.
     */
    public String requestUrl;
    /**
     * 赛程id
     */
    public long scheduleId;
    /**
     * Holds the id for TYPE_SCHEDULE_EXTRA and TYPE_TEAM_TRAIN; stays 0 for other types.
     */
    public long extraId;

    public ScheduleDataWebFragment() {
    }

    /**
     * 获取WebView赛程详情页
     */
    public static ScheduleDataWebFragment newInstance(Schedule schedule, int requestType) {
        // Only the schedule's id goes into the arguments, not the Schedule object.
        ScheduleDataWebFragment fragment = new ScheduleDataWebFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, schedule.getScheduleId());
        args.putInt(ARG_TYPE, requestType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取WebView页（不带id）
     */
    public static ScheduleDataWebFragment newInstance(int requestType) {
        // Without ARG_ID, Bundle.getLong returns 0, so newInstance(TYPE_SCHEDULE) would build a
        // URL ending in "scheduleId=0".
        ScheduleDataWebFragment fragment = new ScheduleDataWebFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, requestType);
        fragment.setArguments(args);
        return fragment;
    }

    public static ScheduleDataWebFragment newInstancePutScdId(long scdId, int requestType) {
        ScheduleDataWebFragment fragment = new ScheduleDataWebFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, scdId);
        args.putInt(ARG_TYPE, requestType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取WebView页
     */
    public static ScheduleDataWebFragment newInstance(long scheduleId, int requestType) {
        ScheduleDataWebFragment fragment = new ScheduleDataWebFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, scheduleId);
        args.putInt(ARG_TYPE, requestType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain the web view, empty view and refresh layout that onViewCreated
        // binds.
        return inflater.inflate(R.layout.fragment_normal_webview_layout, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page-end name must match the page-start name in onResume so the two calls form one
        // tracked visit.
        MobclickAgent.onPageEnd("比赛数据web");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("比赛数据web");
        CLog.error("TEST", "onResume 比赛数据web");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because readArguments leads to loadUrl, which uses mWebView and
        // mWoaoEmptyView.
        ButterKnife.bind(this, view);

        // The first load starts here, so at that moment only DOM storage (set in loadUrl) is
        // enabled, and the settings and client from initWebView come later.
        readArguments();

        initWebView();

        // Pull-to-refresh reloads the current page through reloadIfNetworkAvailable rather than
        // requesting requestUrl again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                CLog.error("TEST", "." + "......");
                reloadWebView(ScheduleDataWebFragment.this);
            }
        });

    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings settings = mWebView.getSettings();
        // 8 * 1024 * 1024 = 8,388,608 bytes.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);//（1）  让webview  支持Javascript
        settings.setAppCacheEnabled(true);
        settings.setBuiltInZoomControls(false);//（3）  隐藏缩放控件
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);// （4）可任意比例缩放
        settings.setLoadWithOverviewMode(true);// （5）自适应屏幕
        // "renleria" is appended directly to the default user agent, with no separator.
        settings.setUserAgentString(mWebView.getSettings().getUserAgentString() + "renleria");
        settings.setPluginState(WebSettings.PluginState.ON);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only finishes while online count, so a page that ends while offline does not
                // hide the empty-view fallback.
                if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                    pageLoaded = true;
                }

                // This ends the spinner after every finished page, including loads that were not
                // started by pulling.
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The error is logged only on API 23 and above.
                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        Log.e("zzz", "error.getDescription() = " + error.getDescription());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading "app" URLs itself; for every other
                // URL false lets it load them.
                return navigateToNativeActivity(url);
            }
        });

        // Third-party cookies and the software layer are both set only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptThirdPartyCookies(mWebView, true);
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    private void loadUrl() {
        if (null != mWebView && mWebView.getSettings() != null) {

            // DOM storage is turned on at each load here, not in initWebView.
            mWebView.getSettings().setDomStorageEnabled(true);
            if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                // When offline, the empty view appears only if no page has loaded yet, while the
                // toast shows every time.
                if (!pageLoaded) {
                    mWoaoEmptyView.setVisibility(View.VISIBLE);
                    mWoaoEmptyView.reInit(getActivity());
                }
                ToastUtil.badNetWork(getActivity());
            } else {
                mWoaoEmptyView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(requestUrl)) {
                    mWebView.loadUrl(requestUrl);
                } else {
                    Log.d("raytest", "load webview url is empty");
                }
            }

        }
    }

    /**
     * Same offline handling as loadUrl(), and it ends the refresh. Online it reloads the current
     * page, or loads requestUrl when none has loaded yet.
     */
    private void reloadIfNetworkAvailable() {
        // When offline, no onPageFinished will follow, so the spinner must be ended here.
        if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            refreshLayout.finishRefresh();
            if (!pageLoaded) {
                mWoaoEmptyView.setVisibility(View.VISIBLE);
                mWoaoEmptyView.reInit(getActivity());
            }
            ToastUtil.badNetWork(getActivity());
        } else {
            mWoaoEmptyView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(requestUrl)) {
                // getUrl is empty when nothing has loaded yet, for example when the first load was
                // skipped offline; otherwise reload repeats the current page, which may be one
                // reached by navigating inside the WebView.
                if (TextUtils.isEmpty(mWebView.getUrl())) {
                    mWebView.loadUrl(requestUrl);
                } else {
                    mWebView.reload();
                }
            } else {
                Log.d("raytest", "load webview url is empty");
            }
        }
    }


    private void readArguments() {
        Bundle arguments = getArguments();
        // Every factory method sets arguments, so this relies on the fragment being created
        // through one of them.
        int requestType = arguments.getInt(ARG_TYPE);
        // ARG_ID is read only for these three types. Other types leave scheduleId and extraId at 0.
        if (requestType == TYPE_SCHEDULE) {
            scheduleId = arguments.getLong(ARG_ID);
        } else if (requestType == TYPE_SCHEDULE_EXTRA || requestType == TYPE_TEAM_TRAIN) {
            extraId = arguments.getLong(ARG_ID);
        }
        setRequestUrl(requestType);
    }

    /**
     * Example: TYPE_SCHEDULE with scheduleId 42 gives H5_BASE_URL +
     * "schedule/detailStatistics?scheduleId=42"; TYPE_SCHEDULE_EXTRA and TYPE_TEAM_TRAIN use the
     * same path with extraId. Any other type leaves requestUrl as it was.
     */
    private void setRequestUrl(int requestType) {
        if (requestType == TYPE_SCHEDULE) {
            requestUrl = Constants.H5_BASE_URL + "schedule/detailStatistics?scheduleId=" + scheduleId;
        } else if (requestType == TYPE_STATISTICS) {
            requestUrl = Constants.H5_BASE_URL + "schedule/detailStatistics";
        } else if (requestType == TYPE_SCHEDULE_EXTRA) {
            requestUrl = Constants.H5_BASE_URL + "schedule/detailStatistics?scheduleId=" + extraId;
        } else if (requestType == TYPE_TEAM_TRAIN) {
            requestUrl = Constants.H5_BASE_URL + "schedule/detailStatistics?scheduleId=" + extraId;
        }
        KLog.e("zzz", "setRequest  >>>>>>>>>" + requestUrl);
        // The URL is loaded right after it is built, so each call also starts a request.
        loadUrl();
    }

    /**
     * These static helpers forward to the private instance methods on the given fragment.
     */
    public static void reloadWebView(ScheduleDataWebFragment scheduleDataWebFragment) {
        scheduleDataWebFragment.reloadIfNetworkAvailable();
    }

    /**
     * Returns the value that was passed in, so the caller can chain on it.
     */
    public static boolean setPageLoaded(ScheduleDataWebFragment scheduleDataWebFragment, boolean pageLoaded) {
        scheduleDataWebFragment.pageLoaded = pageLoaded;
        return pageLoaded;
    }

    /**
     * Requests requestUrl from scratch; any refresh spinner is ended later by onPageFinished.
     */
    public void refresh() {
        loadUrl();
    }

    /**
     * Passes the outer scroll offset to NestedWebView; this does nothing before binding or after
     * unbind.
     */
    public void setTotalScroll(int totalScroll) {

        if (mWebView != null) {
            mWebView.setTotalScroll(totalScroll);
        }

    }

    public static boolean handleUrlOverride(ScheduleDataWebFragment scheduleDataWebFragment, String url) {
        return scheduleDataWebFragment.navigateToNativeActivity(url);
    }

    private boolean navigateToNativeActivity(String url) {

        KLog.e("zzz", "navigateToNativeActivity url=" + url);
        // Every "app" URL returns true, even when pageStyle matches no branch, so the WebView
        // never loads such URLs itself.
        if ("app".equals(Uri.parse(url).getScheme())) {
            if ("league".equals(Uri.parse(url).getQueryParameter("pageStyle"))) {

                startActivity(LeagueActivity.newIntent(getActivity(), Long.valueOf(Uri.parse(url).getQueryParameter("leagueId"))));

            } else if ("schedule".equals(Uri.parse(url).getQueryParameter("pageStyle"))) {

                // The scheduleId is passed on as the raw query string, without parsing it to a
                // number.
                startActivity(new Intent(getActivity(), ScheduleDetailActivity.class).putExtra("scheduleId", Uri.parse(url).getQueryParameter("scheduleId")));

            } else if ("team".equals(Uri.parse(url).getQueryParameter("pageStyle"))) {
                String teamId = "";
                // sourceId takes precedence, and teamId is used only when sourceId is empty.
                if (!AppUtils.isEmptyText(Uri.parse(url).getQueryParameter("sourceId"))) {
                    teamId = Uri.parse(url).getQueryParameter("sourceId");
                } else {
                    teamId = Uri.parse(url).getQueryParameter("teamId");
                }
                startActivity(new Intent(getActivity(), MyTeamActivity.class).putExtra("teamId", teamId));

            } else if ("poster".equals(Uri.parse(url).getQueryParameter("pageStyle"))) {

                // The poster opens only when userId is numeric; otherwise nothing opens, but the
                // URL is still consumed.
                if (PatternUtil.isNumeric(Uri.parse(url).getQueryParameter("userId"))) {

                    UmengManager.getInstance().onEvent(getActivity(), "B0103");
                    startActivity(PlayerPosterActivity.newIntent(getActivity(), Long.parseLong(Uri.parse(url).getQueryParameter("scheduleId")), Long.parseLong(Uri.parse(url).getQueryParameter("userId"))));
                }

            } else if ("teamTrain".equals(Uri.parse(url).getQueryParameter("pageStyle"))) {
                /**
                 * 球队训练
                 */
                String teamTrainId = Uri.parse(url).getQueryParameter("teamTrainId");
                // With the permission flag, status 3 opens the shareable web page and any other
                // status goes to TeamTrainManager; without the flag the web page always opens.
                String status = Uri.parse(url).getQueryParameter("status");
                String teamId = Uri.parse(url).getQueryParameter("teamId");
                // The permission flag and the train name are read from shared preferences under
                // keys taken from string resources.
                boolean mTeamTrainPermissions = SharedPreferencesUtil.getSpBooleanInfo(StringUtil.getStringId(R.string.team_train_permissions));
                String team_train_name = SharedPreferencesUtil.getString(StringUtil.getStringId(R.string.team_train));
                if (mTeamTrainPermissions) {
                    if (Integer.valueOf(status).equals(3)) {
                        openShareableWebPage(teamTrainId, TYPE_TEAM_TRAIN, team_train_name);
                    } else {
                        TeamTrainManager.getInstance().jumpActivityByTeamTrainId(teamId, getActivity(), team_train_name, Long.valueOf(teamTrainId));
                    }
                } else {
                    openShareableWebPage(teamTrainId, TYPE_TEAM_TRAIN, team_train_name);
                }

            }
            return true;
        }
        return false;
    }

    private void openShareableWebPage(String params, int type, String team_train_name) {
        // The URL template arrives asynchronously, so the activity is checked again before any
        // result is used.
        ScheduleService.getInstance().getWebViewUrl(type).subscribe(webViewUrl -> {
            if (null != webViewUrl && type == TYPE_TEAM_TRAIN && getActivity() != null) {
                String url = "";
                // The "{%}" placeholder in the query template is replaced with params. For
                // example, a template "?id={%}" with params "7" gives host + "?id=7".
                url = webViewUrl.getHost() + webViewUrl.getRequestQuery().replace("{%}", params + "");
                String title;
                String content = "点击查看" + StringUtil.getStringId(R.string.team_train);
                // The title is the stored train name followed by the resource text, or just the
                // resource text when the name is empty.
                if (TextUtils.isEmpty(team_train_name)) {
                    title = StringUtil.getStringId(R.string.team_train);
                } else {
                    title = team_train_name + StringUtil.getStringId(R.string.team_train);
                }

                // The share info is set before the browser starts so that screen can share this
                // title, content and URL.
                ShareContentManager.getInstance().setCommonShareInfo(title, content, url);
                getActivity().startActivity(WebBrowserActivity.newIntent(getActivity(), url, 3, title));
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
