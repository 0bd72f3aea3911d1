package net.renleria.mvp.scheduleIntro;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.account.event.StopRefreshAnimEvent;
import net.renleria.application.RenleriaApplication;
import net.renleria.chinaSportLive.play.PlayVideoHelper;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.base.baseRefreshFragment.BaseRefreshFragment;
import net.renleria.mvp.base.baseRefreshFragment.RFBasePresenter;
import net.renleria.mvp.customInteface.OnScrollListener;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ProgressWebView;

import org.greenrobot.eventbus.EventBus;

public class LiveWebBrowserFragment extends BaseRefreshFragment {

    @BindView(R.id.fragment_progress_web_view)
    public ProgressWebView mWebView;

    /**
     * Assigned only in onPageFinished, and only to true; loadMatchPage reads it to decide whether
     * an offline retry calls reInit.
     */
    public boolean pageLoaded = false;

    /**
     * Read on every loadMatchPage call, so a new value takes effect on the next load or refresh.
     */
    public String matchUrl = "http://m.lanqiu.example/match";//专题页配置
    /**
     * Replaced by initUmShareDialog on each schedule link; disMissDialog acts on whichever
     * instance is stored here at the time.
     */
    public CustomProgressDialog progressDialog;
    /**
     * Set in initWebView and used by the page, scroll and load logic, so initWebView must run
     * before loadMatchPage.
     */
    public RFBasePresenter refreshPresenter;

    /**
     * Created lazily on the first schedule link and reused for later ones.
     */
    public ScheduleLiveInfoManager liveInfoManager;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        refreshPresenter = getPresenter();
        WebSettings settings = mWebView.getSettings();
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB cap on the application cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);

        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // The suffix is appended directly with no separator, so the agent string ends in
        // "...renleria".
        settings.setUserAgentString(mWebView.getSettings().getUserAgentString() + "renleria");
        settings.setPluginState(WebSettings.PluginState.ON);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only a finish reached while the network is available counts as a loaded page; an
                // offline finish leaves pageLoaded unchanged.
                if(NetWorkAvaliable.isNetworkAvailable(getActivity())){
                    pageLoaded = true;
                }
                // Refresh is stopped in two ways: through the presenter and by posting the event.
                refreshPresenter.stopRefresh();
                // 发送暂停刷新消息
                postStopRefreshEvent();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // WebResourceError.getDescription is available from API 23 (M); the try/catch
                // swallows any failure to show the toast, and the application context keeps the
                // toast independent of the fragment's activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        Toast.makeText(RenleriaApplication.context(), error.getDescription(), Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            // 旧版本回调
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // String-based callback, used by platforms that predate the request-based overload
                // below.
                Log.d("loadUri", "shouldOverrideUrlLoading: " + url);
                // Only URLs with this exact prefix are handled natively; any other URL falls
                // through to the default handling at the end.
                if (!TextUtils.isEmpty(url) && url.startsWith("app://tonative/param")) {
                    Uri ur = Uri.parse(url);
                    String pageStyle = ur.getQueryParameter("pageStyle");
                    if (TextUtils.equals(pageStyle, "league")) {
                        String leagueId = ur.getQueryParameter("leagueId");
                        try {
                            // A missing leagueId becomes 0. A non-numeric one, e.g. leagueId=abc,
                            // throws NumberFormatException, is logged, and no screen opens.
                            long id = Long.parseLong(TextUtils.isEmpty(leagueId) ? "0" : leagueId);
                            startActivity(LeagueActivity.newIntent(getActivity(),id));
                        } catch (NumberFormatException e) {
                            Log.e("loadUri", "invalid leagueId=" + leagueId);
                        }

                    } else if (TextUtils.equals(pageStyle, "schedule")) {
                        // A missing or empty scheduleId is sent as "0".
                        String scheduleId = ur.getQueryParameter("scheduleId");
                        if(TextUtils.isEmpty(scheduleId)){
                            scheduleId = "0";
                        }
                        // A final copy is needed so the anonymous listener can capture the id.
                        final String scheduleIdText = scheduleId;
                        if (liveInfoManager == null) {
                            liveInfoManager = new ScheduleLiveInfoManager();
                        }
                        // Shows a new non-dismissable progress dialog; both listener outcomes
                        // close it through disMissDialog.
                        initUmShareDialog();
                        liveInfoManager.isScheduleLive(getActivity(), String.valueOf(scheduleId), new ScheduleLiveInfoManager.IScheduleLiveInfoManagerListener() {
                            @Override
                            public void onFetchLiveInfoSuccess(Schedule schedule, List<ScheduleLive> scheduleLiveList) {
                                disMissDialog();
                                PlayVideoHelper.watchVideo(getActivity(), schedule, scheduleLiveList);
                            }

                            @Override
                            public void onFetchLiveInfoFailed() {
                                disMissDialog();
                                // If the fragment is no longer attached, getActivity() is null and
                                // no detail screen is started.
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().startActivity(ScheduleDetailActivity
                                        .newIntent(getActivity(), String.valueOf(scheduleIdText)));
                            }
                        });
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            //新版本回调
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // WebResourceRequest.getUrl exists from API 21; below that the request is passed
                // straight to the default handling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri loadUri = request.getUrl();
                    Log.d("loadUri", "shouldOverrideUrlLoading: " + loadUri);
                    if (loadUri != null && "tonative".equals(loadUri.getHost())) {
                        String pageStyle = request.getUrl().getQueryParameter("pageStyle");
                        if (TextUtils.equals(pageStyle, "league")) {
                            String leagueId = request.getUrl().getQueryParameter("leagueId");
                            try {
                                long id = Long.parseLong(TextUtils.isEmpty(leagueId) ? "0" : leagueId);
                                startActivity(LeagueActivity.newIntent(getActivity(),id));
                            } catch (NumberFormatException e) {
                                Log.e("loadUri", "invalid leagueId=" + leagueId);
                            }

                        } else if (TextUtils.equals(pageStyle, "schedule")) {
                            String scheduleId = request.getUrl().getQueryParameter("scheduleId");
                            if(TextUtils.isEmpty(scheduleId)){
                                scheduleId = "0";
                            }
                            final String scheduleIdText = scheduleId;
                            if (liveInfoManager == null) {
                                liveInfoManager = new ScheduleLiveInfoManager();
                            }
                            initUmShareDialog();
                            liveInfoManager.isScheduleLive(getActivity(), String.valueOf(scheduleId), new ScheduleLiveInfoManager.IScheduleLiveInfoManagerListener() {
                                @Override
                                public void onFetchLiveInfoSuccess(Schedule schedule, List<ScheduleLive> scheduleLiveList) {
                                    disMissDialog();
                                    PlayVideoHelper.watchVideo(getActivity(), schedule, scheduleLiveList);
                                }

                                @Override
                                public void onFetchLiveInfoFailed() {
                                    disMissDialog();
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    getActivity().startActivity(ScheduleDetailActivity
                                            .newIntent(getActivity(), String.valueOf(scheduleIdText)));
                                }
                            });
                        }
                        // Any URL with host tonative is consumed here, even when pageStyle matches
                        // neither branch.
                        return true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

        });

        // Pull-to-refresh is enabled only when the page reports it is at the top; normal scrolling
        // or reaching the end hides it.
        mWebView.setOnScrollChangeListener(new OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                refreshPresenter.hideRefreshLayout();
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                refreshPresenter.hideRefreshLayout();
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                refreshPresenter.enableRefreshLayout();
            }
        });
    }

    /**
     * 加载比赛专题页
     */
    private void loadMatchPage() {
        if(!NetWorkAvaliable.isNetworkAvailable(getActivity())){
            // An offline retry calls reInit only while no page has loaded yet, so a page already
            // on screen is kept.
            if(!pageLoaded){
                refreshPresenter.reInit();
            }
            ToastUtil.badNetWork(getActivity());
            refreshPresenter.stopRefresh();
            // In the offline branch nothing is loaded, so onPageFinished will not end the refresh
            // and this path must stop it itself.
            postStopRefreshEvent();
        }else {
            // Online, the empty view is hidden first; the refresh is stopped later by
            // onPageFinished.
            refreshPresenter.hideEmptyView();
            mWebView.loadUrl(matchUrl);
        }

    }

    /*****
     * 发布取消刷新事件
     */
    private void postStopRefreshEvent() {
        // Skips the post once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        EventBus.getDefault().post(new StopRefreshAnimEvent(1));
    }

    @Override
    public void onDestroy() {
        // Closes any open schedule dialog before the WebView is destroyed and the fragment is torn
        // down.
        disMissDialog();
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    public void disMissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void initUmShareDialog() {
        // Each call creates a new dialog and overwrites the field.
        progressDialog = CustomProgressDialog.createDialog(getActivity(), false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initWebView, which reads mWebView.
        ButterKnife.bind(this, view);
        initWebView();
        loadMatchPage();
        // setAcceptThirdPartyCookies exists from API 21; on those versions the WebView also
        // switches to software layer rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_progress_webview_layout;
    }

    @Override
    public void refresh() {
        // A refresh reruns the same network check and load as the initial call in onViewCreated.
        super.refresh();
        loadMatchPage();
    }
}
