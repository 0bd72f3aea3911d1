/*
 * A paged list of highlight videos with play, download, share and purchase flows, for a fragment
 * that loads records ten at a time from ScheduleService. Pull-to-refresh and the empty view reload
 * from page 1, and scrolling to the bottom appends the next page. When an item is tapped, the
 * adapter callbacks first check login and paid state. Unpaid items go through server validation, a
 * free-use count, or a coin purchase popup before play or download continues. EventBus events,
 * registered in onCreate and unregistered in onDestroy, refresh the coin balance and
 * login-dependent data and close the loading indicator when a download finishes.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMImage;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.account.event.NotifyDismissLoadingDialog;
import net.renleria.account.event.StopRefreshAnimEvent;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.account.helper.PayManager;
import net.renleria.application.Constants;
import net.renleria.biz.AccountBiz;
import net.renleria.common.adapter.HomeHighLightVideoAdapter;
import net.renleria.dialog.CameraPriceListDialog;
import net.renleria.fragment.callback.IHomeCameraListAdapterCallback;
import net.renleria.fragment.callback.IHomePlayHighLightCallback;
import net.renleria.framework.ui.page.dialog.LeagueBuyPopup;
import net.renleria.manager.UmengManager;
import net.renleria.model.HighLightModel;
import net.renleria.model.HomeHighLight;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.Account;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CameraDownloadManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.OnItemEnterOrExitVisibleHelper;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.OneMessageDialog;
import net.renleria.woaobi.AoBiRechargePop;
import net.renleria.woaobi.BuyPop;
import net.renleria.woaobi.BuyPopCallBack;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.BuyHighlightVideoParam;
import net.renleria.woaobi.entry.ConsumeParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Implements both refresh listener interfaces so that either kind of refresh layout can call back
 * into the same reload path.
 */
public class HighLightVideoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnRefreshListener {
    /**
     * Page size sent to fetchRandomHighLight, and also the threshold for deciding that the last
     * page has been reached.
     */
    private static int pageSize = 10;
    private static int firstPage = 1;
    /**
     * Backing list shared with the adapter: refreshes clear it, appends add to it, and
     * onRealPlaying looks up positions in it.
     */
    public List<HighLightModel> highLightModels;
    /**
     * Created at the end of initView, so download() and the download-finished event rely on
     * initView having run.
     */
    public CameraDownloadManager downloadManager;
    @BindView(R.id.empty_view)
    WoaoEmptyView emptyClick;
    @BindView(R.id.empty)
    RelativeLayout emptyLay;
    /**
     * Name of the most recent download, read back when the download-finished event arrives to scan
     * that file.
     */
    private String downloadFileName;
    private OneMessageDialog oneMessageDialog;
    private CameraPriceListDialog cameraPriceListDialog;
    @BindView(R.id.home_list)
    RecyclerView homeListView;
    @BindView(R.id.home_refresh)
    DefaultRefreshLayout homeSwip;
    private HomeHighLightVideoAdapter highLightAdapter;
    /**
     * Page to request next; onBottom increments it before loading, and a failed append decrements
     * it so the same page is retried.
     */
    private int currentPage = firstPage;
    /**
     * Package id sent by buyPremiumCameraPackage; no assignment to it appears in this class.
     */
    private long premiumPackageId;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    private OnItemEnterOrExitVisibleHelper visibleHelper;
    /**
     * Whole-number coin price as a string, filled asynchronously by fetchAttentionPriceCoin and
     * copied onto each model's config before play, download or buy.
     */
    private String attentionPriceCoin;
    /**
     * Formatted coin balance shown by the buy popup; it is reloaded after a successful WeChat
     * payment event.
     */
    private String userAoBi;
    private AoBiProductEntry aoBiProduct;
    /**
     * Only written by the league choice in the buy popup.
     */
    private long leagueCount;
    @BindView(R.id.progressBar1)
    DefaultLoadingView progressBar1;
    /**
     * Index into highLightModels of the item that really started playing; -1 until onRealPlaying
     * reports one.
     */
    private int playingPosition = -1;
    private RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {

        @Override
        public void onBottom() {
            // Returns while the footer already shows Loading, so repeated bottom hits during one
            // request do not skip pages, e.g. staying on page 2 instead of jumping to 4.
            if (RecyclerViewStateUtils.getFooterViewState(homeListView) == LoadingFooter.State.Loading) {
                return;
            }
            // Advances the page before the request; onError in loadData steps it back when the
            // append fails.
            currentPage++;
            RecyclerViewStateUtils.setFooterViewState(getActivity(), homeListView, pageSize, LoadingFooter.State.Loading, null);
            loadData(false);
            UmengManager.getInstance().onEvent(getContext(),"A1006");
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers receive events
        // for the whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.home_highlight_video_fragment, container, false);
        // Binding must happen before initView, because initView uses the bound views immediately.
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    /**
     * Order matters here: the price request starts first so that it is likely filled before
     * clicks. The adapter is built before the first loadData so results have somewhere to go. The
     * download manager is created last, after the first load request is issued.
     */
    private void initView() {
        //获取购买配置
        fetchAttentionPriceCoin();

        //加载空白页
        emptyClick.setOnClickListener(v -> {
            // The empty view retries a full page-1 load only when the network is up; otherwise it
            // only shows a toast.
            if (NetWorkAvaliable.isNetworkAvailable(getContext())) {
                loadData(true);
            } else {
                ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });

        //展示赛事数据
        highLightModels = new ArrayList<>();
        homeSwip.setOnRefreshListener(this);
        homeListView.setItemAnimator(new DefaultItemAnimator());
        homeListView.addOnScrollListener(scrollListener);
        homeListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Watches items entering and leaving the visible area, so that playback stops when the
        // playing row scrolls away.
        visibleHelper = new OnItemEnterOrExitVisibleHelper();
        visibleHelper.setRecyclerScrollListener(homeListView);
        visibleHelper.setOnScrollStatusListener(new OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {
            @Override
            public void onSelectEnterPosition(int position) {
                // 进入可见区域时不做处理，播放位置在真正播放时记录
            }

            @Override
            public void onSelectExitPosition(int position) {
                // Releases all players only when the row that left view is the one recorded as
                // playing; other rows leaving view do not stop playback.
                if (playingPosition == position) {
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        });
        //赛事Item按钮事件处理
        highLightAdapter = new HomeHighLightVideoAdapter(getActivity(), attentionPriceCoin, highLightModels, new IHomeCameraListAdapterCallback() {

            // The adapter receives attentionPriceCoin as it is at construction time, possibly
            // still null, so each callback below copies the current price onto the model again.
            @Override
            public void onBuyItem(HighLightModel model) {
                model.getVipInfo().getConfig().setSingleCoin(attentionPriceCoin);
            }

            @Override
            public void onUseFreeAvailableCount(HighLightModel highLightModel, IHomePlayHighLightCallback iHotVideoPlayCallback) {
                // A null model is ignored; otherwise the flow spends one free use and then plays
                // through the given callback, or downloads if the callback is null.
                if (null == highLightModel) {
                    return;
                }
                useFreeAvailableCount(highLightModel, iHotVideoPlayCallback);
            }

            @Override
            public void onItemPlayClick(HighLightModel highLightModel, String nodeId, IHomePlayHighLightCallback iHomePlayHighLightCallback) {
                UmengManager.getInstance().onEvent(getContext(),"A1003");
                // When the login check returns true, the click is dropped entirely and only the
                // analytics event above is sent.
                if(AccountBiz.checkIfExistCurrentAccountToLogin(getContext())){
                    return;
                }
                if (null == highLightModel) {
                    return;
                }
                // Refreshes the model's single-item price from the latest fetched value before any
                // purchase UI reads it.
                highLightModel.getVipInfo().getConfig().setSingleCoin(attentionPriceCoin);
                // Paid items play at once without asking the server; unpaid ones go through
                // validateWatchHighLight, which picks play, free use or must-buy.
                if (highLightModel.isPaid()) {
                    if (iHomePlayHighLightCallback != null) {
                        iHomePlayHighLightCallback.play(highLightModel);
                    }
                } else {
                    // The server decides whether this unpaid item can still be watched, e.g.
                    // because of VIP status, before any purchase prompt.
                    validateWatchHighLight(highLightModel, iHomePlayHighLightCallback);
                }
            }

            @Override
            public void onDownloadItemClick(HighLightModel highLightModel, String nodeId) {
                // Same login gate as play: without a current account, nothing else in the download
                // click runs.
                if(AccountBiz.checkIfExistCurrentAccountToLogin(getContext())){
                    return;
                }
                if (null == highLightModel) {
                    return;
                }
                highLightModel.getVipInfo().getConfig().setSingleCoin(attentionPriceCoin);
                // Only paid items download directly; others open the buy/use popup, whose free-use
                // path downloads after success.
                if (highLightModel.isPaid()) {
                    download(highLightModel);
                } else {
                    showLeagueBuyPopup(highLightModel);
                }
            }

            @Override
            public void onRecordWatchHistory(HighLightModel highLightModel) {
                if (null == highLightModel) {
                    return;
                }
                recordWatchHistory(highLightModel);
            }

            @Override
            public void onShareItemClick(HighLightModel clickShareItem) {
                UmengManager.getInstance().onEvent(getContext(),"A1004");
                if (clickShareItem == null) {
                    return;
                }
                // The current account uid and the highlight id are turned into strings for the
                // share call; Constants.yearLimitA goes through as the last numeric argument.
                showShare(clickShareItem.getName(), clickShareItem.getScheduleDate()
                        , clickShareItem.getHomeTeamName(), clickShareItem.getAwayTeamName()
                        , clickShareItem.getScheduleId(), String.valueOf(Account.uid())
                        , "" + clickShareItem.getHighlightId(), Constants.yearLimitA);
            }

            @Override
            public void onPlayerFinish(HighLightModel highLightModel) {
                UmengManager.getInstance().onEvent(getContext(),"A1007");
            }

            @Override
            public void onRealPlaying(HighLightModel highLightModel) {
                // indexOf returns -1 if the model is no longer in the list, e.g. after a refresh
                // replaced it, and then no row matches on exit.
                playingPosition = highLightModels.indexOf(highLightModel);
            }
        });
        // Wraps the adapter so the list can show a loading footer; RecyclerViewStateUtils drives
        // that footer during paging.
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(highLightAdapter);
        homeListView.setAdapter(headerFooterAdapter);
        // The balance, the coin products and the free-use count load in parallel with the first
        // page; none of them waits on another.
        getUserAoBi();
        getAoBiProducts();
        fetchUserAvailableCameraCount();
        // Starts the first page-1 load, which shows the loading indicator and clears the list when
        // results arrive.
        loadData(true);

        downloadManager = new CameraDownloadManager();
    }

    //获取购买价格
    private void fetchAttentionPriceCoin() {
        // Turns the returned Float into a whole-number string by cutting everything from the first
        // dot. For example 29.9 gives "29.9" and then "29". A non-200 code or an error falls back
        // to "29".
        ScheduleService.getInstance()
                .getAttentionPriceCoin()
                .subscribe(new Action1<RestCodeResponse<Float>>() {
                    @Override
                    public void call(RestCodeResponse<Float> restResponse) {
                        if (restResponse.getCode() == 200) {
                            String s = String.valueOf(restResponse.getData());
                            attentionPriceCoin = s.contains(".") ? s.substring(0, s.indexOf(".")) : s;
                        } else {
                            attentionPriceCoin = "29";
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        attentionPriceCoin = "29";
                        Log.e("zzz", "throwable:" + throwable.toString());
                    }
                });
    }

    /**
     * 购买金币价格
     */
    private void getAoBiProducts() {
        // Caches the coin product entry used by the buy and recharge popups; a non-200 code, null
        // data or an error only shows a retry toast, and only while attached.
        AccountService.getInstance()
                .getAoBiProductList()
                .subscribe(new Action1<RestCodeResponse<AoBiProductEntry>>() {
                    @Override
                    public void call(RestCodeResponse<AoBiProductEntry> restResponse) {
                        // Both the code and non-null data are required, so aoBiProduct keeps its
                        // old value, possibly null, on any failure; recharge() checks for that.
                        if (restResponse.getCode() == 200 && restResponse.getData() != null) {
                            aoBiProduct = restResponse.getData();
                        } else if (getActivity() != null) {
                            ToastUtil.tryAgainError(getActivity());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getActivity() != null) {
                            ToastUtil.tryAgainError(getActivity());
                        }
                    }
                });

    }

    /**
     * 获取账户余额
     */
    private void getUserAoBi() {
        // A 200 response is formatted with AppUtils.numFormat before storing; any failure keeps
        // the previous balance and shows a toast.
        AccountService
                .getInstance()
                .getUserAoBi()
                .subscribe(new Action1<RestCodeResponse<String>>() {
                    @Override
                    public void call(RestCodeResponse<String> restResponse) {
                        if (restResponse.getCode() == 200) {
                            userAoBi = AppUtils.numFormat(restResponse.getData());
                        } else {
                            ToastUtil.shortText("账户余额获取失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.shortText("账户余额获取失败");
                    }
                });
    }

    /**
     * Shows the loading indicator, requests an order for premiumPackageId, and hides the indicator
     * on both success and error. Only a 200 response's data string is handed to
     * PayManager.payWithWeiXin.
     */
    private void buyPremiumCameraPackage() {
        showLoading(true);
        ScheduleService.getInstance().executeBuyPremiumCameraPackage(premiumPackageId)
                .subscribe(new Action1<RestCodeResponse<String>>() {
                    @Override
                    public void call(RestCodeResponse<String> restResponse) {
                        showLoading(false);
                        // Any code other than 200 stops here with a toast, so no payment is
                        // started.
                        if (restResponse.getCode() != 200) {
                            ToastUtil.shortText("获取订单失败");
                            return;
                        }
                        PayManager.payWithWeiXin(getActivity(), restResponse.getData());
                    }
                }, throwable -> {
                    showLoading(false);
                    ToastUtil.shortText("获取订单失败");
                });
    }

    /**
     * 首页下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reloads page 1 and stops every player, because the rows they belong to are about to be
        // replaced.
        loadData(true);
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        UmengManager.getInstance().onEvent(getContext(),"A1005");
        loadData(true);
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the free-use count each time the fragment resumes, so the popup label and the
        // validation branch use a fresh value.
        fetchUserAvailableCameraCount();
        ShareManager.getInstance().disMissDialog();
    }

    private void stopRefreshAnim() {
        if (getActivity() == null) return;
        // Posts a stop event only while attached to an activity, so a detached fragment sends
        // nothing.
        EventBus.getDefault().post(new StopRefreshAnimEvent(0));
    }

    private void disMissLoadingDialog() {
        if (homeSwip != null) {
            // Ends the pull-refresh animation if the view is still bound, then asks other
            // listeners to stop theirs.
            homeSwip.finishRefresh();
        }
        stopRefreshAnim();
    }

    // 请求数据
    private void loadData(boolean isRefreshAction) {
        if (isRefreshAction) {
            // A refresh always restarts at page 1 and shows the loading indicator; an append keeps
            // the page already advanced by onBottom.
            currentPage = firstPage;
            showLoading(true);
        }
        Action1<RestCodeResponse<HomeHighLight>> onNext = new Action1<RestCodeResponse<HomeHighLight>>() {
            @Override
            public void call(RestCodeResponse<HomeHighLight> restCodeResponse) {
                // Only refreshes started the pull animation, so only they close it; the loading
                // indicator is hidden in every case.
                if (isRefreshAction) {
                    disMissLoadingDialog();
                }
                showLoading(false);
                // A missing response or missing data returns early, so the list and the footer
                // state stay unchanged.
                if (restCodeResponse == null || restCodeResponse.getData() == null) {
                    return;
                }
                // Passes whether this was a refresh, so the list is replaced rather than appended.
                notifyHomeLeagueData(isRefreshAction, restCodeResponse.getData().getRecords());
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A refresh failure switches to the empty/error view; an append failure undoes the
                // page increment and resets the footer to Normal so scrolling can retry.
                showLoading(false);
                if (isRefreshAction) {
                    disMissLoadingDialog();
                    handleLoadError(throwable);
                } else {
                    // For example, if page 3 fails, currentPage goes back to 2 and the next
                    // onBottom asks for page 3 again.
                    currentPage--;
                    RecyclerViewStateUtils.setFooterViewState(homeListView, LoadingFooter.State.Normal);
                }
            }
        };
        // Page and size are sent as strings; both handlers run in whatever scheduler the service's
        // observable uses.
        ScheduleService.getInstance().fetchRandomHighLight("" + currentPage, "" + pageSize).subscribe(onNext, onError);

    }

    private void handleLoadError(Throwable throwable) {
        // Both branches show the load-failed empty view; only server error responses also show the
        // error's own toast.
        if (throwable instanceof BadResponseError) {
            initEmptyView(true);
            ErrorUtil.toast(throwable);
        } else {
            initEmptyView(true);
        }
    }

    /**
     * With hasNetwork true, the empty view shows its load-failed state; with false it is reset
     * with the activity. Either way the refresh animations are stopped.
     */
    public void initEmptyView(Boolean hasNetwork) {
        try {
            emptyLay.setVisibility(View.VISIBLE);
            // The Boolean is unboxed here, so passing null would throw NullPointerException, which
            // the catch below also absorbs.
            if (hasNetwork) {
                emptyClick.setLoadFail();
            } else {
                emptyClick.reInit(requireActivity());
            }
            // Stops the refresh animations, since the empty view can appear from a load callback
            // without loadData doing it.
            disMissLoadingDialog();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定数据到adapter
     *
     * @param isRefreshAction
     * @param highLightModelList 新增超级镜头集合
     */
    private void notifyHomeLeagueData(boolean isRefreshAction, List<HighLightModel> highLightModelList) {
        // A refresh replaces the list and an append adds to it, so page 2 results end up after
        // page 1's.
        if (isRefreshAction) {
            this.highLightModels.clear();
        }
        this.highLightModels.addAll(highLightModelList);

        // Visibility depends on the whole list, not on the new page, so an empty later page keeps
        // earlier items on screen.
        if (CollectionUtil.isEmpty(highLightModels)) {
            homeListView.setVisibility(View.GONE);
            initEmptyView(false);
        } else {
            homeListView.setVisibility(View.VISIBLE);
            emptyLay.setVisibility(View.GONE);
        }

        // Fewer records than pageSize marks the end. For example, 7 of 10 shows TheEnd, and
        // onBottom then stops loading until the next refresh.
        if (CollectionUtil.isEmpty(highLightModelList) || highLightModelList.size() < pageSize) {
            RecyclerViewStateUtils.setFooterViewState(requireActivity(), homeListView, pageSize, LoadingFooter.State.TheEnd, null);
        } else {
            RecyclerViewStateUtils.setFooterViewState(homeListView, LoadingFooter.State.Normal);
        }

        // Notifies the inner adapter only; the wrapping header/footer adapter still shows the
        // change.
        highLightAdapter.notifyDataSetChanged();

    }

    /**
     * Offers buying or spending a free use for an unpaid item; it returns early if the activity is
     * finishing, so no popup is attached to a dying window.
     */
    private void showLeagueBuyPopup(final HighLightModel highLightModel) {
        if (requireActivity().isFinishing()) {
            return;
        }
        // The button text depends on the cached free-use count: zero or less offers a purchase,
        // and a positive count, e.g. 3, shows the count in the label.
        String buyLeagueLabel = DynamicFragment.initialTab <= 0 ? "购买镜头" : "使用(当前余额" + DynamicFragment.initialTab + "个)";
        LeagueBuyPopup leagueBuyPopup = new LeagueBuyPopup(getActivity(),
                "每个精彩镜头免费观看一次\n使用一个镜头继续观看和下载本视频", "", buyLeagueLabel, new LeagueBuyPopup.LeagueBuyClick() {
            @Override
            public void onLeague() {
                // Only records the league value from the model's config.
                leagueCount = highLightModel.getVipInfo().getConfig().getLeague();
            }

            @Override
            public void onSingle() {
                //免费镜头使用判断
                if (DynamicFragment.initialTab > 0) {
                    // With free uses left, one is spent without a play callback, so a successful
                    // call downloads the video; otherwise the coin buy popup opens.
                    useFreeAvailableCount(highLightModel, null);
                } else {
                    showBuyPop(highLightModel);
                }
            }
        });
        new XPopup.Builder(getActivity())
                .hasStatusBarShadow(true)
                .asCustom(leagueBuyPopup)
                .show();
    }

    private void showBuyPop(HighLightModel highLightModel) {
        // The popup receives the current price, balance and product entry; any of them can still
        // be null if their requests have not returned.
        BuyPop buyPop = new BuyPop(requireActivity(), attentionPriceCoin, userAoBi, aoBiProduct, new BuyPopCallBack() {

            @Override
            public void now() {
                // Builds a highlight-video consume order with the item's id narrowed to int and a
                // fixed type value of 2, sent as JSON.
                ConsumeParam consumeParam = new ConsumeParam(ConsumeParam.HIGHLIGHT_VIDEO_ORDER, new BuyHighlightVideoParam((int) highLightModel.getHighlightId(), 2));
                ScheduleService
                        .getInstance()
                        .consume(GsonUtil.toJson(consumeParam))
                        .subscribe(new Action1<RestCodeResponse<String>>() {
                            @Override
                            public void call(RestCodeResponse<String> restResponse) {
                                if (restResponse.getCode() == 200) {
                                    // After a successful purchase, the free-use count is reloaded
                                    // and the list redrawn.
                                    fetchUserAvailableCameraCount();
                                    ToastUtil.shortText("购买成功");
                                    if (highLightAdapter != null) {
                                        highLightAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtil.errorOrder();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.e("zzz", "throwable:" + throwable.toString());
                                ToastUtil.errorOrder();
                            }
                        });
            }

            @Override
            public void recharge() {
                // Recharging needs the product list from getAoBiProducts; without it only a retry
                // toast is shown.
                if (aoBiProduct == null) {
                    ToastUtil.tryAgainError(requireActivity());
                    return;
                }

                // The activity is passed twice to the recharge popup, along with the product entry
                // and the current price.
                AoBiRechargePop aoBiRechargePop = new AoBiRechargePop(requireActivity(), requireActivity(), aoBiProduct, true, attentionPriceCoin);

                new XPopup.Builder(requireActivity()).asCustom(aoBiRechargePop).show();
            }

        });
        new XPopup.Builder(requireActivity()).asCustom(buyPop).show();

    }

    /**
     * Stores the server's free-use count in the static DynamicFragment.initialTab, which other
     * code here reads as the remaining balance. Non-200 codes and errors reset it to 0, which
     * pushes users toward buying.
     */
    private void fetchUserAvailableCameraCount() {
        ScheduleService.getInstance()
                .fetchUserAvailableCameraCount()
                .subscribe(new Action1<RestCodeResponse<Integer>>() {
                    @Override
                    public void call(RestCodeResponse<Integer> restResponse) {
                        if (restResponse.getCode() == 200) {
                            DynamicFragment.initialTab = restResponse.getData();
                        } else {
                            DynamicFragment.initialTab = 0;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        DynamicFragment.initialTab = 0;
                    }
                });
    }

    /**
     * Spends one free use on the server for this highlight. The login check runs first, and with
     * no account nothing is requested and the loading indicator is not shown.
     */
    private void useFreeAvailableCount(HighLightModel highLightModel, IHomePlayHighLightCallback iHotVideoPlayCallback) {
        if (AccountBiz.checkIfExistCurrentAccountToLogin(getContext())) {
            return;
        }
        String payString = "镜头使用失败";
        showLoading(true);

        Action1<RestCodeResponse<String>> onNext = new Action1<RestCodeResponse<String>>() {
            @Override
            public void call(RestCodeResponse<String> restResponse) {
                showLoading(false);
                // Any code other than 200 shows the failure text and leaves the model unpaid.
                if (restResponse.getCode() != 200) {
                    ToastUtil.shortText(payString);
                    return;
                }
                //更新UI
                //设置付费状态
                highLightModel.setPaid(true);
                //跳转播放
                if (iHotVideoPlayCallback != null) {
                    // A play callback means the call came from a play click; a null callback means
                    // it came from the download popup, so the file is downloaded instead.
                    iHotVideoPlayCallback.play(highLightModel);
                } else {
                    // Marking the model paid above lets later play or download clicks take the
                    // isPaid branch without validating on the server again.
                    download(highLightModel);
                }
                //刷新高光列表
                if (highLightAdapter != null) {
                    highLightAdapter.notifyDataSetChanged();
                }
            }
        };

        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showLoading(false);
                ToastUtil.shortText(payString);
            }
        };
        // The request sends the highlight id as it is; the loading indicator shown above is hidden
        // by both handlers.
        ScheduleService
                .getInstance()
                .executeBuySinglePremiumCamera(highLightModel.getHighlightId())
                .subscribe(onNext, onError);
    }

    /**
     * Starts a download named after the highlight; the loading indicator stays up until the
     * download-finished event hides it.
     */
    private void download(HighLightModel highLightModel) {
        // An empty or null name falls back to the current time in milliseconds, so the name is
        // never empty.
        if (!TextUtils.isEmpty(highLightModel.getName())) {
            downloadFileName = highLightModel.getName();
        } else {
            downloadFileName = "" + System.currentTimeMillis();
        }
        long reference = downloadManager.downloadRemote(downloadFileName, highLightModel.getUrl());
        // The indicator is shown only when downloadRemote returns a positive reference; otherwise
        // the download is treated as not started.
        if (reference > 0) {
            showLoading(true);
        }
    }

    // 检查登录状态，结果未被使用
    private void checkLoginState(HighLightModel highLightModel) {
        if (getActivity() != null && !getActivity().isFinishing()
                && AccountBiz.checkIfExistCurrentAccountToLogin(getContext())) {
        }
    }

    private void recordWatchHistory(HighLightModel highLightModel) {
        // Reports a watch with the highlight id as a string, the model's free-watch flag and the
        // value 2; the result is only logged.
        ScheduleService
                .getInstance()
                .fetchRecordWatchHistory("" + highLightModel.getHighlightId(), highLightModel.isCanWatchFree(), 2)
                .subscribe(new Action1<RestCodeResponse<String>>() {
                    @Override
                    public void call(RestCodeResponse<String> restCodeResponse) {
                        CLog.error("jdoe", "recordWatchHistory success");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CLog.error("jdoe", "recordWatchHistory error");
                    }
                });
    }

    //播放视频前判断是否是VIP
    private void validateWatchHighLight(HighLightModel highLightModel, IHomePlayHighLightCallback iHotVideoPlayCallback) {
        // Asks the server whether this unpaid highlight can be watched and routes the answer to
        // play, free use or must-buy through the callback.
        ScheduleService.getInstance()
                .fetchValidateWatchHighLight("" + highLightModel.getHighlightId())
                .subscribe(restCodeResponse -> {
                    // Without a callback the response is ignored. A failed request shows a retry
                    // toast.
                    if (iHotVideoPlayCallback == null) {
                        // Without a callback there is nothing to route to, so the response is
                        // dropped.
                        return;
                    }
                    if (restCodeResponse == null
                            || restCodeResponse.getData() == null
                            || !restCodeResponse.getData().isCanWatch()) {
                        // Must-buy only when no free uses remain and the user lacks userStatus 1.
                        // For example, a count of 0 with status 1 still offers free use, and a
                        // count of 2 always does.
                        if (DynamicFragment.initialTab <= 0 && (highLightModel.getVipInfo() == null || highLightModel.getVipInfo().getUserStatus() != 1)) {
                            iHotVideoPlayCallback.mustBuy(highLightModel);
                        } else {
                            iHotVideoPlayCallback.canUseAvailableFree(highLightModel);
                        }
                    } else {
                        // The server allows watching, so play starts without spending anything.
                        iHotVideoPlayCallback.play(highLightModel);
                    }
                }, throwable -> {
                    if (getActivity() != null) {
                        ToastUtil.tryAgainError(getActivity());
                    }
                });
    }

    /**
     * Sets the share content and then opens the share window in that order, so the window shows
     * this item's data; nothing happens while the activity is finishing.
     */
    private void showShare(String cameraName, String startTime, String homeTeam, String awayTeam, String scheduleId, String uid, String cameraId, long randomNumber) {
        if (requireActivity().isFinishing()) {
            return;
        }
        UMImage imageurl = new UMImage(getActivity(), R.drawable.logo_share);
        UMImage circleImage = new UMImage(getActivity(), R.drawable.logo_share);
        // The link and circle images both use the same share logo.
        ShareManager.getInstance().initShare(requireActivity(), imageurl, circleImage);
        ShareContentManager.getInstance().setCameraShareInfo(cameraName, startTime, homeTeam, awayTeam, scheduleId, cameraId, randomNumber);
        ShareManager.getInstance().showShareWindow(0);
    }

    /**
     * Does nothing once the view is unbound, so late network callbacks after destruction do not
     * touch the indicator.
     */
    private void showLoading(boolean show) {
        if (progressBar1 != null) {
            if (show) {
                progressBar1.showLoading();
            } else {
                progressBar1.dismissLoading();
            }
        }
    }

    /**
     * Runs on the main thread; a successful WeChat payment reloads the coin balance, but only
     * while the fragment is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent event) {
        if (getActivity() == null) {
            return;
        }
        // Failed payments leave the cached balance unchanged.
        if (event.success) {
            getUserAoBi();
        }
    }

    /**
     * Treated as the end of a download: shows the saved toast, hides the indicator and scans the
     * file named by the latest download() call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDismissLoadingDialog(NotifyDismissLoadingDialog dialog) {
        ToastUtil.shortText("已保存到相册");
        showLoading(false);
        if (null != downloadManager) {
            // The manager is null only before initView has run.
            downloadManager.scanDownloadFileByDownloadId(downloadFileName);
        }
    }

    /**
     * After login, reloads the free-use count and the first page, since paid states and counts
     * depend on the account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if(event == null){
            return;
        }
        // Both requests start together; neither waits for the other.
        fetchUserAvailableCameraCount();
        loadData(true);
    }

    /**
     * Stops playback whenever the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here, in the same lifecycle method pair as onCreate's registration, then
        // releases any remaining players.
        EventBus.getDefault().unregister(this);
        JCVideoPlayer.releaseAllVideos();
    }
}
