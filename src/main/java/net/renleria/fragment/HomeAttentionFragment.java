/*
 * Shows the signed-in user's followed feed as a paged list with pull-to-refresh and load-more, or
 * a login panel when no account exists. getHomeSchedule drives loading: it requests one page at an
 * offset (0 on refresh, the current item count on load-more), and showHomeList or handleLoadError
 * then switch between list, empty view and footer states. Adapter callbacks route rows into play,
 * share, purchase and download flows, and a download runs checkDownload, then
 * handleDownloadRequest or showDownloadPop, then startDownloadTask. Price, balance, product and
 * VIP fields are filled by asynchronous fetches and read later by popups and callbacks, while
 * EventBus events arrive on the main thread between onCreate and onDestroy.
 */
package net.renleria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.account.event.StopRefreshAnimEvent;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.application.Constants;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.common.adapter.HomeFragmentRecyclerAdapter;
import net.renleria.db.MyDownload;
import net.renleria.download.CompletedEvent;
import net.renleria.download.DownloadCompletedPop;
import net.renleria.download.MyDownloadActivity;
import net.renleria.download.TasksManager;
import net.renleria.download.WifiTipPop;
import net.renleria.fragment.callback.IHomeCameraListAdapterCallback;
import net.renleria.fragment.callback.IHomePlayHighLightCallback;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.CallManager;
import net.renleria.manager.UmengManager;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.HighLightModel;
import net.renleria.model.OpenMemberEvent;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.mvp.login.LoginNewActivity;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.Account;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.pojo.News;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.ScheduleService;
import net.renleria.network.service.TrendingNewsService;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.AppUtils;
import net.renleria.util.CameraDownloadManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DirUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.DownloadVideoPop;
import net.renleria.view.LoginPrivacyPop;
import net.renleria.view.OnItemEnterOrExitVisibleHelper;
import net.renleria.view.WoaoEmptyView;
import net.renleria.woaobi.AoBiRechargePop;
import net.renleria.woaobi.BuyPop;
import net.renleria.woaobi.BuyPopCallBack;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.BuyHighlightVideoParam;
import net.renleria.woaobi.entry.ConsumeParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both refresh listener interfaces are implemented; each onRefresh variant resets the footer,
 * scrolls to the top and reloads the first page.
 */
public class HomeAttentionFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnRefreshListener {

    /**
     * Serves as the page size for every request and as the threshold in showHomeList: a page
     * shorter than this marks the end of the feed.
     */
    public static int pageSize = 10;

    @BindView(R.id.btn_check_feed)
    public Button mHotFeed;
    @BindView(R.id.no_login_lay)
    public LinearLayout mLoginLayout;

    /**
     * Unlike the ButterKnife-bound fields, these two views are looked up by hand in initViews.
     */
    public DefaultRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public HomeFragmentRecyclerAdapter adapter;
    /**
     * Wraps adapter so RecyclerViewStateUtils can attach and switch the loading footer; it is this
     * wrapper that is set on the RecyclerView.
     */
    public HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    public CameraDownloadManager cameraDownloadManager;
    @BindView(R.id.empty)
    public NestedScrollView emptyLay;
    @BindView(R.id.empty_view)
    public WoaoEmptyView emptyClick;

    @BindView(R.id.progressBar1)
    public DefaultLoadingView mProgressBar1;
    /**
     * Created lazily on the first resume that finishes a WeChat login, then reused for later ones.
     */
    public CustomProgressDialog loadingDialog;
    public boolean vipStatus;
    /**
     * Holds the integer part of the server price as a string, or "19" when the fetch fails; it is
     * stamped onto each model before play or download.
     */
    public String attentionPriceCoin;
    /**
     * Formatted balance shown in BuyPop; stays null until a successful fetch, and a failed fetch
     * leaves the previous value.
     */
    public String aoBiBalance;
    /**
     * Recharge product list; showBuyPop's recharge path refuses to open while this is null.
     */
    public AoBiProductEntry aoBiProduct;
    /**
     * Holds the model most recently passed to handleDownloadRequest, with its ownership flags
     * already set.
     */
    public HighLightModel pendingDownloadModel;
    public String scheduleKey;
    public OnItemEnterOrExitVisibleHelper visibleHelper;
    /**
     * Adapter index of the row whose video actually started, or -1 before any; the visibility
     * helper compares against it to stop playback when that row scrolls away.
     */
    public int playingPosition = -1;
    /**
     * True between onPause and onResume; showDownloadCompletedPop stays silent while it is set.
     */
    public boolean paused;
    /**
     * Set by the completion popup's own callbacks so that a second CompletedEvent does not stack
     * another popup on top.
     */
    public boolean popupShowing;

    /**
     * Click to load more.
     */
    public View.OnClickListener loadMoreClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(requireActivity(), recyclerView, pageSize, LoadingFooter.State.Loading, null);
            getHomeSchedule(true);
        }
    };

    /*** Bottom scroll listener. ***/
    public RecyclerOnScrollListener bottomScrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onBottom() {
            // The Loading footer works as an in-flight flag: while it is set, reaching the bottom
            // again does not fire a duplicate page request.
            if (RecyclerViewStateUtils.getFooterViewState(recyclerView) == LoadingFooter.State.Loading) {
                return;
            } else {
                RecyclerViewStateUtils.setFooterViewState(requireActivity(), recyclerView, pageSize, LoadingFooter.State.Loading, null);
                getHomeSchedule(true);
                UmengManager.getInstance().onEvent(requireActivity(), "A1106");
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initViews, which uses emptyClick and the other bound views
        // straight away.
        View view = inflater.inflate(R.layout.home_attention_fragment, container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; request code 1012 shows a success toast and redraws
        // every row.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1012) {
            ToastUtil.shortText("购买联赛会员成功");
            if (null != adapter) adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events can arrive while no view
        // exists; the handlers guard with getActivity() or null checks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the row data when the view goes away; the next onCreateView builds a fresh
        // adapter through initViews.
        if (null != adapter) adapter.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        MobclickAgent.onPageEnd("首页关注");
        // Stops any video once the page leaves the foreground, so nothing keeps playing in the
        // background.
        releaseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("zzz", "HomeAttentionFragment_onResume");
        paused = false;
        MobclickAgent.onPageStart("首页关注");
        // Recomputes the camera count that sets DynamicFragment.initialTab on every resume while
        // an account exists.
        if (AccountBiz.checkIfExistCurrentAccount()) fetchCameraCount();
        ShareManager.getInstance().disMissDialog();
        // Finishes a WeChat login: onClick sets loginType to 4 before sending the auth request,
        // and once a code is present a blocking dialog shows until the code exchange calls back.
        // Resetting loginType to -1 and removing the code makes the exchange run only once per
        // authorisation.
        if (ThirdLoginManager.getInstance().loginType == 4 && !TextUtils.isEmpty(MMKVUtil.getString("weChatCode"))) {
            if (loadingDialog == null) {
                loadingDialog = CustomProgressDialog.createDialog(requireActivity(), false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.setMessage("登录中...");
            loadingDialog.show();
            ThirdLoginManager.getInstance().getWeChatUserInfo(requireActivity(), MMKVUtil.getString("weChatCode"), 4, () -> loadingDialog.dismiss());
            ThirdLoginManager.getInstance().loginType = -1;
            MMKVUtil.removeString("weChatCode");
        }
    }

    public void releaseVideo() {
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Handles the three ButterKnife-bound buttons of the feed prompt and the login panel.
     */
    @OnClick({R.id.btn_check_feed, R.id.login_other_way, R.id.btn_wx_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check_feed:
                CallManager.getInstance().call();
                break;
            case R.id.btn_wx_login:
                // The privacy popup runs in view mode, and only agreeClick starts WeChat
                // authorisation; it sets loginType first so onResume can recognise the returning
                // login.
                new XPopup.Builder(requireActivity()).isViewMode(true).asCustom(new LoginPrivacyPop(requireActivity()) {
                    @Override
                    public void agreeClick() {
                        ThirdLoginManager.getInstance().loginType = 4;
                        ThirdLoginManager.getInstance().registerWx(requireActivity());
                        ThirdLoginManager.getInstance().sendAuth();
                    }
                }).show();
                break;
            case R.id.login_other_way:
                // Opens the other login screen; the 2 passed to createIntent is handed through
                // unchanged.
                startActivity(LoginNewActivity.createIntent(requireActivity(), 2));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent result) {
        if (getActivity() == null) return;
        // Only a successful payment is acted on, by re-reading the balance so the next BuyPop
        // shows the new amount.
        if (result.success) {
            ToastUtil.rechargeSuccess();
            fetchAoBiBalance();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        KLog.e("zzz", "HomeAttentionFragment onLoginSuccessEvent");
        // After login the balance, products and feed are all reloaded; onRefresh also resets the
        // footer and scrolls to the top.
        if (event != null && event.isLoginSuccess()) {
            fetchAoBiBalance();
            fetchAoBiProducts();
            onRefresh();
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMemberEvent(OpenMemberEvent event) {
        // A successful membership payment refreshes vipStatus; other membership events are
        // ignored.
        if (event != null && event.paySuccess) {
            fetchVipStatus();
        }
    }

    @Override
    public void onRefresh() {
        if (recyclerView != null) {
            // The footer goes back to Normal before the network check, so a footer stuck in
            // Loading cannot block later onBottom calls.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            recyclerView.scrollToPosition(0);
            if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
                ToastUtil.badNetWork(requireActivity());
                // When offline the spinner is stopped at once instead of waiting for a request
                // that is never sent.
                finishRefresh();
                return;
            }
            if (isDetached()) {
                return;
            } else {
                getHomeSchedule(false);
                JCVideoPlayer.releaseAllVideos();
            }
        }
    }

    /**
     * Same flow as onRefresh(), but it also refreshes the VIP status and sends an analytics event
     * on every call that reaches the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (recyclerView != null) {
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            recyclerView.scrollToPosition(0);
            if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
                ToastUtil.badNetWork(requireActivity());
                finishRefresh();
                return;
            }
            if (isDetached()) {
                return;
            } else {
                fetchVipStatus();
                getHomeSchedule(false);
                JCVideoPlayer.releaseAllVideos();
            }
            UmengManager.getInstance().onEvent(requireActivity(), "A1105");
        }
    }

    /**
     * Sets up everything in order: price and VIP fetches, the empty-view retry, the list with its
     * scroll and visibility listeners, the adapter and its callbacks, then account data and the
     * first page.
     */
    private void initViews(View view) {
        fetchAttentionPrice();
        fetchVipStatus();
        // The empty view's retry shows the list area and reloads only when online; otherwise it
        // shows the network error toast.
        emptyClick.setOnClickListener(v -> {
            if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
                showContent();
                getHomeSchedule(false);
            } else {
                ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
        refreshLayout = (DefaultRefreshLayout) view.findViewById(R.id.home_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.home_list);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(bottomScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        visibleHelper = new OnItemEnterOrExitVisibleHelper();
        visibleHelper.setRecyclerScrollListener(recyclerView);
        // Entering view only logs, but when the playing row leaves the screen every video is
        // released.
        visibleHelper.setOnScrollStatusListener(new OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {
            @Override
            public void onSelectEnterPosition(int position) {
                if (playingPosition == position)
                    KLog.e("zzz", playingPosition + "    播放视频的item可见");
            }

            @Override
            public void onSelectExitPosition(int position) {
                if (playingPosition == position) {
                    KLog.e("zzz", playingPosition + "    播放视频的item不可见，暂停播放视频");
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        });
        // The callbacks below connect row actions to this fragment's purchase, download, play,
        // share and history flows.
        adapter = new HomeFragmentRecyclerAdapter(requireActivity(), attentionPriceCoin, new ArrayList<>(), new IHomeCameraListAdapterCallback() {
            @Override
            public void onBuyItem(HighLightModel model) {
                openWaMemberPage(model);
            }

            @Override
            public void onDownloadItemClick(HighLightModel model, String contentType) {
                // The price is stamped before the spinner appears; checkDownload hides the spinner
                // on both its success and error paths.
                if (model == null) return;
                model.setSingleCoin(attentionPriceCoin);
                setLoading(true);
                checkDownload(model);
            }

            @Override
            public void onItemPlayClick(HighLightModel model, String contentType, IHomePlayHighLightCallback callback) {
                UmengManager.getInstance().onEvent(requireActivity(), "A1103");
                if (model == null) return;
                model.setSingleCoin(attentionPriceCoin);
                // Playback itself is left to the row's callback, after the current price has been
                // stamped on the model.
                if (callback != null) callback.play(model);
            }

            @Override
            public void onPlayerFinish(HighLightModel model) {
                UmengManager.getInstance().onEvent(requireActivity(), "A1107");
            }

            @Override
            public void onRealPlaying(HighLightModel model) {
                // The row index is resolved from the model only once playback really starts, and
                // becomes the position the visibility helper watches.
                if (adapter != null)
                    playingPosition = adapter.indexOfHighLightModel(model);
            }

            @Override
            public void onRecordWatchHistory(HighLightModel model) {
                if (model == null) return;
                recordWatchHistory(model);
            }

            @Override
            public void onShareItemClick(HighLightModel model) {
                UmengManager.getInstance().onEvent(requireActivity(), "A1104");
                if (model == null) return;
                // The highlight id is passed as a string, together with Constants.yearLimitA as
                // the year limit.
                shareCamera(model.getName(), model.getScheduleDate(), model.getHomeTeamName(),
                        model.getAwayTeamName(), model.getScheduleId(), "" + model.getHighlightId(), Constants.yearLimitA);
            }

            @Override
            public void onUseFreeAvailableCount(HighLightModel model, IHomePlayHighLightCallback callback) {
            }
        });
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerFooterAdapter);
        // Balance, products and camera count need an account; without one they are fetched later
        // by onLoginSuccessEvent.
        if (AccountBiz.checkIfExistCurrentAccount()) {
            fetchAoBiBalance();
            fetchAoBiProducts();
            fetchCameraCount();
        }
        // Runs even without an account, because getHomeSchedule itself switches to the login
        // panel.
        getHomeSchedule(false);
        cameraDownloadManager = new CameraDownloadManager();
    }

    private void recordWatchHistory(HighLightModel model) {
        // Fire-and-forget: a successful response is ignored and errors are only printed.
        ScheduleService.getInstance().fetchRecordWatchHistory(String.valueOf(model.getHighlightId()), model.isCanWatchFree(), 2)
                .subscribe(restCodeResponse -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Saves the model and its ownership flags, then asks about mobile data at most until the user
     * accepts. If not on Wi-Fi and "download_config_flow" is unset, WifiTipPop is shown, and
     * accepting persists the flag before downloading, so later downloads skip the prompt.
     * Dismissing the popup starts nothing.
     */
    private void handleDownloadRequest(HighLightModel highLightModel, boolean downloadOwn, boolean costDownloadOwnCount) {
        if (getActivity() == null) return;
        pendingDownloadModel = highLightModel;
        pendingDownloadModel.setDownloadOwn(downloadOwn);
        pendingDownloadModel.setCostDownloadOwnCount(costDownloadOwnCount);
        if (!NetWorkAvaliable.isWifi(requireActivity()) && !MMKVUtil.getBoolean("download_config_flow")) {
            new XPopup.Builder(requireActivity()).asCustom(new WifiTipPop(requireActivity()) {
                @Override
                public void download() {
                    MMKVUtil.put("download_config_flow", true);
                    startDownloadTask(highLightModel);
                }
            }).show();
        } else {
            startDownloadTask(highLightModel);
        }
    }

    private void startDownloadTask(HighLightModel highLightModel) {
        // With no video URL, a toast is shown and no task is created.
        if (TextUtils.isEmpty(highLightModel.getUrl())) {
            ToastUtil.shortText("暂无视频地址");
            return;
        }
        // The file goes to the download directory as "video_" plus the highlight id plus ".mp4",
        // for example highlight 57 becomes video_57.mp4. A null result from addTask is treated as
        // a task that is already queued.
        MyDownload myDownload = TasksManager.getImpl().addTask(highLightModel.getUrl(),
                DirUtil.getDownloadFileDir() + "video_" + highLightModel.getHighlightId() + ".mp4", highLightModel.getName(),
                highLightModel.getCoverUrl(), Long.valueOf(highLightModel.getScheduleId()), Long.valueOf(highLightModel.getHighlightId()),
                2013, highLightModel.isDownloadOwn(), highLightModel.isCostDownloadOwnCount(), false);
        if (myDownload == null) {
            ToastUtil.shortText("已在下载任务中");
            return;
        }
        // Wi-Fi is required unless the user accepted mobile downloads; progress is reported up to
        // 500 times through the listener shared from HomeActivity, and the task is registered with
        // TasksManager before it starts.
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(myDownload.getDownloadUrl())
                .addHeader("Referer", "http://api.renleria.net/")
                .setPath(myDownload.getDownloadPath())
                .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                .setCallbackProgressTimes(500).setListener(HomeActivity.downloadListener);
        TasksManager.getImpl().addTaskForViewHolder(baseDownloadTask);
        baseDownloadTask.start();
        ToastUtil.shortText("成功加入下载队列，请在我的下载中查看");
    }

    private void showDownloadCompletedPop() {
        // No popup is shown when detached, while another is showing, or while paused.
        if (getActivity() == null || popupShowing || paused)
            return;
        new XPopup.Builder(requireActivity())
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        popupShowing = false;
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // Auto-dismisses after 5000 ms; the flag is set here and cleared in
                        // onDismiss, so it covers exactly the time the popup is visible.
                        popupView.delayDismiss(5000);
                        popupShowing = true;
                    }
                })
                .asCustom(new DownloadCompletedPop(requireActivity()) {
                    @Override
                    public void onSeeClick() {
                        MyDownloadActivity.startMyDownloadActivity(requireActivity(), 1);
                    }
                }).show();
    }

    /**
     * The server decides the path: a 200 response whose data says it can download without
     * confirmation downloads at once using the returned ownership flags, any other data opens the
     * choice popup, and a missing body or non-200 code shows the server message or a fallback
     * toast. A network error only toasts.
     */
    private void checkDownload(HighLightModel highLightModel) {
        ScheduleService.getInstance().checkUserDownload(Long.parseLong(highLightModel.getScheduleId()),
                highLightModel.getHighlightId(), 2013).subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                if (response.getData().isCanDownload() && !response.getData().isNeedConfirm())
                    handleDownloadRequest(highLightModel, response.getData().isDownloadOwnVideo(), response.getData().isCostDownloadOwnCount());
                else showDownloadPop(response.getData(), highLightModel);
            } else
                ToastUtil.shortText(response.getMessage() != null ? String.valueOf(response.getMessage()) : "数据错误，请稍后重试");
            setLoading(false);
        }, throwable -> {
            setLoading(false);
            ToastUtil.shortText("暂无法下载，请稍后重试");
        });
    }

    /**
     * Maps choices by position: 0 opens the membership page, 1 the single-purchase popup, 2
     * downloads with the entry's ownership flags; any other position does nothing.
     */
    private void showDownloadPop(CheckUserDownloadEntry entry, HighLightModel model) {
        if (getActivity() == null) return;
        new XPopup.Builder(requireActivity()).asCustom(new DownloadVideoPop(requireActivity(), entry) {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        openWaMemberPage(model);
                        break;
                    case 1:
                        showBuyPop(model);
                        break;
                    case 2:
                        handleDownloadRequest(model, entry.isDownloadOwnVideo(), entry.isCostDownloadOwnCount());
                        break;
                }
            }
        }).show();
    }

    /**
     * Adds the schedule and league ids to the common parameters and opens the "WAMember" page
     * through the application's flutterManager.
     */
    private void openWaMemberPage(HighLightModel model) {
        Map<String, Object> map = RenleriaApplication.getInstance().flutterManager.commonParam();
        map.put("scheduleId", model.getScheduleId());
        map.put("leagueId", model.getLeagueId());
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", map, null, null);
    }

    private void shareCamera(String scheduleName, String scheduleDate, String homeTeamName, String
            awayTeamName, String scheduleId, String highLightId, long yearLimit) {
        if (getActivity() == null) return;
        // The same drawable serves as image and thumbnail; the content is set before the share
        // window opens.
        UMImage image = new UMImage(requireActivity(), R.drawable.logo_share);
        UMImage thumb = new UMImage(requireActivity(), R.drawable.logo_share);
        ShareManager.getInstance().initShare(requireActivity(), image, thumb);
        ShareContentManager.getInstance().setCameraShareInfo(scheduleName, scheduleDate, homeTeamName, awayTeamName, scheduleId, highLightId, yearLimit);
        ShareManager.getInstance().showShareWindow(0);
    }

    /**
     * Writes the static DynamicFragment.initialTab: the returned count on code 200 (for example 3
     * becomes 3), otherwise 0, on both a bad code and an error.
     */
    private void fetchCameraCount() {
        ScheduleService.getInstance().fetchUserAvailableCameraCount().subscribe(restResponse -> {
            if (restResponse.getCode() == 200) DynamicFragment.initialTab = restResponse.getData().intValue();
            else DynamicFragment.initialTab = 0;
        }, throwable -> DynamicFragment.initialTab = 0);
    }

    /**
     * Keeps the product list only on a 200 response with data; any other outcome shows the retry
     * toast and leaves the previous value.
     */
    private void fetchAoBiProducts() {
        AccountService.getInstance().getAoBiProductList().subscribe(restResponse -> {
            if (restResponse.getCode() == 200 && restResponse.getData() != null)
                aoBiProduct = restResponse.getData();
            else
                ToastUtil.dataErrorAgain();
        }, e -> ToastUtil.dataErrorAgain());
    }

    /**
     * Truncates at the first dot without rounding: a data value of 25.5 prints as "25.5" and
     * becomes "25". A non-200 code or an error falls back to "19".
     */
    private void fetchAttentionPrice() {
        ScheduleService.getInstance().getAttentionPriceCoin().subscribe(restResponse -> {
            if (restResponse.getCode() == 200) {
                String coin = String.valueOf(restResponse.getData());
                attentionPriceCoin = coin.contains(".") ? coin.substring(0, coin.indexOf(".")) : coin;
            } else
                attentionPriceCoin = "19";
        }, throwable -> {
            attentionPriceCoin = "19";
        });
    }

    private void fetchAoBiBalance() {
        AccountService.getInstance().getUserAoBi().subscribe(response -> {
            if (response.getCode() == 200) {
                aoBiBalance = AppUtils.numFormat(response.getData());
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Only a 200 response with data updates vipStatus; failures keep the old value and print the
     * error.
     */
    private void fetchVipStatus() {
        AccountService.getInstance().getWAMemberStatus(Account.uid()).subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                vipStatus = response.getData().isVip();
            }
        }, Throwable::printStackTrace);
    }

    /**
     * The single price comes from the model's VIP config, not from attentionPriceCoin; the current
     * balance and products are passed to BuyPop as they stand.
     */
    private void showBuyPop(HighLightModel highLightModel) {
        String singleCoin = highLightModel.getVipInfo().getConfig().getSingleCoin();
        new XPopup.Builder(requireActivity()).asCustom(new BuyPop(requireActivity(), singleCoin, aoBiBalance, aoBiProduct, new BuyPopCallBack() {
            @Override
            public void recharge() {
                if (aoBiProduct == null) {
                    ToastUtil.tryAgainError(requireActivity());
                    return;
                }
                // Recharge opens only once the products are loaded, passing the single price on to
                // the recharge popup.
                new XPopup.Builder(requireActivity()).asCustom(new AoBiRechargePop(requireActivity(), requireActivity(), aoBiProduct, true, singleCoin)).show();

            }

            @Override
            public void now() {
                // Buys the highlight whose id is cast to int; on success the camera count is
                // refreshed and every row redrawn, and on failure the server message or an order
                // error toast is shown.
                ConsumeParam param = new ConsumeParam(ConsumeParam.HIGHLIGHT_VIDEO_ORDER, new BuyHighlightVideoParam((int) highLightModel.getHighlightId(), 2));
                ScheduleService.getInstance().consume(GsonUtil.toJson(param)).subscribe(response -> {
                    if (response.getCode() == 200) {
                        fetchCameraCount();
                        ToastUtil.shortText("购买成功");
                        if (null != adapter) adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.shortText(String.valueOf(response.getMessage()));
                    }
                }, throwable -> ToastUtil.errorOrder());
            }
        })).show();
    }

    /**
     * Used so the centre spinner is not added while the pull spinner is already visible.
     */
    private boolean isRefreshing() {
        return refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing;
    }

    private void finishRefresh() {
        if (null != refreshLayout) refreshLayout.finishRefresh();
    }

    /**
     * Swaps the list for the empty view, in its failure state on load errors or reset otherwise. A
     * NullPointerException from views that are no longer bound is caught and printed.
     */
    public void initEmptyView(Boolean isLoadError) {
        try {
            emptyLay.setVisibility(View.VISIBLE);
            if (isLoadError) emptyClick.setLoadFail();
            else emptyClick.reInit(requireActivity());
            refreshLayout.setVisibility(View.GONE);
            finishRefresh();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses initEmptyView and also clears both loading indicators.
     */
    private void showContent() {
        emptyLay.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        mProgressBar1.dismissLoading();
        finishRefresh();
    }

    /**
     * Returns at once when the views are not bound. Without an account it shows the login panel
     * and posts the stop-refresh event instead of loading. Load-more uses the current item count
     * as the offset, so with 20 rows loaded it requests 10 items starting at 20, while a refresh
     * starts at 0.
     */
    public void getHomeSchedule(boolean isLoadMore) {
        if (mLoginLayout == null) return;
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            mLoginLayout.setVisibility(View.VISIBLE);
            postStopRefresh();
            return;
        } else {
            mLoginLayout.setVisibility(View.GONE);
        }
        // The centre spinner appears only when neither the pull spinner nor the footer is already
        // showing progress.
        if (!isRefreshing() && mProgressBar1 != null && RecyclerViewStateUtils.getFooterViewState(recyclerView) != LoadingFooter.State.Loading)
            mProgressBar1.showLoading();
        int position = isLoadMore ? adapter.getItemCount() : 0;
        // Every load hides the new-attention indicator, and an empty user id is sent as 0.
        ModelFactory.getInstance().getHotDotModel().hideNewAttentionIcon();
        TrendingNewsService.getInstance()
                .getTrendingNews(Long.valueOf(!TextUtils.isEmpty(AccountBiz.queryCurrentUserId()) ? AccountBiz.queryCurrentUserId() : "0"), position, pageSize)
                .subscribe(news -> {
                    // Results that arrive after the fragment loses its activity or view are
                    // dropped.
                    if (getActivity() == null || getView() == null) return;
                    // A refresh replaces the rows by clearing just before the new page is added;
                    // load-more appends to them.
                    if (!isLoadMore && adapter != null) {
                        adapter.clear();
                    }
                    dismissLoadingState();
                    showHomeList(news);
                    postStopRefresh();
                }, throwable -> {
                    if (getActivity() == null || getView() == null) return;
                    dismissLoadingState();
                    handleLoadError(isLoadMore, throwable);
                    postStopRefresh();
                });
    }

    /**
     * Broadcasts StopRefreshAnimEvent(0) so other subscribers stop their refresh animation;
     * nothing is posted when detached.
     */
    private void postStopRefresh() {
        if (getActivity() == null) return;
        EventBus.getDefault().post(new StopRefreshAnimEvent(0));
    }

    /**
     * A BadResponseError shows the failed empty view and the server error for both modes. Other
     * errors on load-more keep the loaded rows and put a retry footer in place; on refresh they
     * show the failed empty view.
     */
    private void handleLoadError(boolean isLoadMore, Throwable throwable) {
        if (throwable instanceof BadResponseError) {
            initEmptyView(true);
            ErrorUtil.toast(throwable);
        } else if (isLoadMore) {
            RecyclerViewStateUtils.setFooterViewState(requireActivity(), recyclerView, pageSize, LoadingFooter.State.NetWorkError, loadMoreClickListener);
        } else {
            initEmptyView(true);
        }
    }

    /**
     * Appends the page and stores the first new item's id under the hot-dot preference by content
     * type: schedule id for 1, video id for 2, album id for 3, blog id for 4, "0" otherwise.
     */
    private void showHomeList(List<News> news) {
        showContent();
        if (!CollectionUtil.isEmpty(news)) {
            adapter.addAll(news);
            mHotFeed.setVisibility(View.GONE);
            int contentType = news.get(0).getContentType();
            String id;
            if (contentType == 1) {
                id = news.get(0).getSchedule().getScheduleId() + "";
            } else if (contentType == 2) {
                id = news.get(0).getVideo().getVideoId();
            } else if (contentType == 3) {
                id = news.get(0).getAlbum().getAlbumId();
            } else if (contentType == 4) {
                id = news.get(0).getBlog().getBlogId() + "";
            } else {
                id = "0";
            }
            SharedPreferencesUtil.setStringInfo("hot_dot_manage", "hot_dot_attention", id);
        }
        // With no rows at all, the empty view and the feed button show and the method returns
        // without a redraw. A short page, for example 7 of 10, sets the end footer; a full page
        // leaves the footer Normal so onBottom can fetch more.
        if (adapter.getItemCount() == 0) {
            mHotFeed.setVisibility(View.VISIBLE);
            initEmptyView(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            return;
        } else if (CollectionUtil.isEmpty(news) || news.size() < pageSize) {
            RecyclerViewStateUtils.setFooterViewState(requireActivity(), recyclerView, pageSize, LoadingFooter.State.TheEnd, null);
        } else {
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears both the centre spinner and the pull spinner after either outcome of a page request.
     */
    private void dismissLoadingState() {
        if (mProgressBar1 != null) mProgressBar1.dismissLoading();
        finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompletedEvent(CompletedEvent event) {
        // Each finished download tries to show the completion popup, subject to its detached,
        // paused and already-showing guards.
        showDownloadCompletedPop();
    }

    /**
     * Shows or hides the centre spinner for the download check; it does nothing once the view is
     * unbound.
     */
    private void setLoading(boolean loading) {
        if (mProgressBar1 != null) {
            if (loading) mProgressBar1.showLoading();
            else mProgressBar1.dismissLoading();
        }
    }

}
