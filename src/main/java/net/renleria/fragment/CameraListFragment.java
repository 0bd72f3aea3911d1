/*
 * Shows a user's match video clips as an expandable list with one group per match, and drives
 * buying, restoring and downloading them. pageType picks the data source: unbought or bought clips
 * of the signed-in user, or a player's clips for userId. Lifecycle callbacks and notifyDataChanged
 * call refreshAvailableCount, which stores the account's available count and then runs loadData; a
 * signed-out user goes straight to loadData. Each loader rebuilds the shared records list and
 * hands it to setupAdapter, which fetches a group's clips from the network the first time that
 * group is tapped. A download tap flows through checkUserDownload2 into handleDownloadEntry, which
 * either starts the download dialog chain or opens one of the purchase popups; EventBus events for
 * payments, membership and finished downloads update the screen.
 */
package net.renleria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.renleria.PremiumCameraDetailActivity;
import net.renleria.R;
import net.renleria.account.event.NotifyTotalCountEvent;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.db.MyDownload;
import net.renleria.dialog.CameraPriceListDialog;
import net.renleria.dialog.DownloadPopupDialog;
import net.renleria.download.CompletedEvent;
import net.renleria.download.DownloadCompletedPop;
import net.renleria.download.MyDownloadActivity;
import net.renleria.download.TasksManager;
import net.renleria.download.WifiTipPop;
import net.renleria.fragment.adapter.CameraExpandedListAdapter;
import net.renleria.framework.ui.page.dialog.LeagueBuyPopup;
import net.renleria.framework.utils.KLog;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.OpenMemberEvent;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.Account;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.PremiumCameraParcelable;
import net.renleria.pojo.PremiumCameraRecordResponse;
import net.renleria.pojo.ScheduleCameraRecord;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CameraDownloadManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ContextUtils;
import net.renleria.util.DirUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DownloadVideoPop;
import net.renleria.woaobi.AoBiRechargePop;
import net.renleria.woaobi.BuyPop;
import net.renleria.woaobi.BuyPopCallBack;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.BuyHighlightVideoParam;
import net.renleria.woaobi.entry.BuyHighlightsCollectionParam;
import net.renleria.woaobi.entry.ConsumeParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraListFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    public static final String EXTRA_PAGE_TYPE = "extra_page_type";
    public static final String EXTRA_USER_ID = "extra_user_id";

    /**
     * pageType values. loadData, the group click handler and the share handler branch on them, and
     * any other value makes loadData load nothing.
     */
    public static final int PAGE_TYPE_NOT_BOUGHT = 1;
    public static final int PAGE_TYPE_BOUGHT = 2;
    public static final int PAGE_TYPE_PLAYER = 3;
    public int pageType; // 1 未购买, 2 已购买, 3 球员
    public int payType;
    /**
     * Values passed as the status argument of the buy popups. PAY_TYPE_LEAGUE sends a purchase to
     * buyHighlightVideo and PAY_TYPE_NORMAL to buyHighlightsCollection, and they also choose the
     * hint text and the recover type.
     */
    public static final int PAY_TYPE_NORMAL = 4;
    public static final int PAY_TYPE_LEAGUE = 5;
    public static final int PAY_TYPE_OTHER = 6;
    public String userId;

    @BindView(R.id.premium_camera_list_fragment_recycler_view)
    public RecyclerView mPremiumRecyclerView;
    @BindView(R.id.premium_camera_list_fragment_empty_view)
    public View mEmptyView;

    /**
     * Groups shown by the adapter. initRecyclerView puts a new list here on every onStart, and the
     * loaders clear and refill it. It stays null until the first onStart, which is the case
     * loadData guards against.
     */
    public List<ScheduleCameraRecord> records;
    /**
     * Built once by setupAdapter; later loads only call notifyDataSetChanged on it.
     */
    public CameraExpandedListAdapter adapter;
    /**
     * Loading dialog, created the first time showLoadingDialog runs and reused after that.
     */
    public CustomProgressDialog progressDialog3;
    public CameraPriceListDialog priceListDialog;
    public CameraDownloadManager cameraDownloadManager;
    /**
     * Recharge product list and formatted coin balance, fetched in onStart for a signed-in user
     * and handed to BuyPop. Both stay null until their requests succeed, and a failed request
     * keeps the previous value.
     */
    public AoBiProductEntry aoBiProduct;
    public String aoBiBalance;
    public String extraText;
    /**
     * Item the user last confirmed for download, with its own-video and count flags set just
     * before checkWifiThenDownload.
     */
    public PremiumCameraParcelable pendingParcelable;
    public DownloadPopupDialog downloadPopupDialog;
    /**
     * Count returned by fetchUserAvailableCameraCount. It is 0 when signed out or when the fetch
     * fails. While it is above 0, the single-buy button spends the count through
     * buySinglePremiumCamera instead of showing a coin payment.
     */
    public int availableCount;
    /**
     * completedPopupShowing and paused make sure the download-finished popup shows at most once at
     * a time and never while the fragment is paused.
     */
    public boolean completedPopupShowing;
    public boolean paused;
    /**
     * Copied from pageType when a clip's play button is tapped, and sent with the total-count
     * events. It stays 0 until the first play tap.
     */
    public int countType;
    public long recordTime;
    public long requestTime = 0L;

    /**
     * Stores the arguments in a Bundle so they survive re-creation of the fragment; onCreateView
     * copies them into the fields.
     */
    public static CameraListFragment newInstance(int pageType, String userId) {
        CameraListFragment fragment = new CameraListFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_PAGE_TYPE, pageType);
        args.putString(EXTRA_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void freshFragment() {
        // Runs only when a user id is known. It refreshes the count and then the list, without
        // first checking for a signed-in account.
        if (!TextUtils.isEmpty(userId)) {
            refreshAvailableCount(true);
        }
    }

    @Override
    public void notifyDataChanged(String str, int LeagueId, int teamId, int roundCount) {
        super.notifyDataChanged(str, LeagueId, teamId, roundCount);
    }

    @Override
    public void notifyDataChanged(Object obj) {
        super.notifyDataChanged(obj);
        // The new user id is the argument's string form. A signed-in user gets a count refresh
        // followed by a reload, and anyone else gets only the reload.
        userId = obj.toString();
        if (AccountBiz.checkIfExistCurrentAccount()) {
            if (!TextUtils.isEmpty(userId)) {
                refreshAvailableCount(true);
            }
        } else {
            if (!TextUtils.isEmpty(userId)) {
                loadData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count. Request code 1012 then shows a success toast and redraws
        // the list so the new entitlement shows.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1012) {
            ToastUtil.shortText("购买联赛会员成功");
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompletedEvent(CompletedEvent event) {
        showDownloadCompletedPop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events still arrive while the fragment
        // is stopped. showDownloadCompletedPop relies on the paused flag for that case.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.renleria_layout_premium_camera_list, container, false);
        ButterKnife.bind(this, view);
        // Reads the arguments here, so pageType and userId are already set when onStart decides
        // what to load.
        if (getArguments() != null) {
            pageType = getArguments().getInt(EXTRA_PAGE_TYPE, 0);
            KLog.e("zzz", "CameraListFragment, mPageType=" + pageType);
            userId = getArguments().getString(EXTRA_USER_ID);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes both dialogs before unregistering, so no dialog outlives the fragment.
        dismissProgressDialog();
        if (downloadPopupDialog != null && downloadPopupDialog.isShowing()) {
            downloadPopupDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMemberEvent(OpenMemberEvent event) {
        if (event != null) {
            if (event.paySuccess) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by showDownloadCompletedPop, which skips the popup while this is true.
        paused = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent event) {
        // After a successful recharge only the coin balance is fetched again, so the next BuyPop
        // shows the new amount. On failure the event's message is shown as it is.
        if (event.success) {
            ToastUtil.shortText("充值成功");
            loadUserAoBi();
        } else {
            ToastUtil.shortText(event.message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Android calls onResume right after onStart, so on a fresh start this requests the same
        // count refresh and reload that onStart has just requested.
        if (AccountBiz.checkIfExistCurrentAccount()) {
            if (!TextUtils.isEmpty(userId)) {
                refreshAvailableCount(true);
            }
        } else {
            // A signed-out user has no available count, so the buy popups fall back to coin
            // prices.
            availableCount = 0;
            if (!TextUtils.isEmpty(userId)) {
                loadData();
            }
        }
        // Dismisses any share window left open when the user comes back to this screen.
        ShareManager.getInstance().disMissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        CLog.error("TEST", "CameraListFragment >>>>>>>>>>>>>>>>>>>>");
        // Runs first so that records is non-null before any load; loadData returns early while it
        // is null.
        initRecyclerView();
        if (AccountBiz.checkIfExistCurrentAccount()) {
            if (!TextUtils.isEmpty(userId)) {
                refreshAvailableCount(true);
                // The coin balance and the recharge products are fetched here, and the balance
                // again after a recharge.
                loadUserAoBi();
                loadAoBiProducts();
            }
        } else {
            availableCount = 0;
            if (!TextUtils.isEmpty(userId)) {
                loadData();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadPlayerAllCameras() {
        showLoadingDialog("请稍候");
        ScheduleService.getInstance().fetchPlayerAllCamera(String.valueOf(userId))
                .subscribe(response -> {
                    dismissProgressDialog();
                    // A non-200 code shows the empty view with an error toast, while a null body
                    // or an empty list shows the empty view without a toast.
                    if (response.getCode() != 200) {
                        setEmptyViewVisible(true);
                        ToastUtil.dataErrorAgain();
                        return;
                    }
                    if (response.getData() == null) {
                        setEmptyViewVisible(true);
                        return;
                    }
                    List<PremiumCameraRecordResponse> list = response.getData();
                    if (CollectionUtil.isEmpty(list)) {
                        setEmptyViewVisible(true);
                        return;
                    }
                    // The old groups are cleared only after a non-empty list arrives, so after an
                    // empty or failed response the previous groups stay in records while the empty
                    // view covers them.
                    if (records != null) {
                        records.clear();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        PremiumCameraRecordResponse item = list.get(i);
                        // Group title is the home name, " : ", and the away name; for example
                        // "Lions" and "Tigers" become "Lions : Tigers".
                        String scheduleName = String.format("%s : %s", item.getHomeTeamName(), item.getAwayTeamName());
                        ScheduleCameraRecord scheduleCameraRecord = new ScheduleCameraRecord(
                                scheduleName,
                                item.getHomeTeamId(),
                                item.getHomeTeamName(),
                                item.getHomeTeamScore(),
                                item.getAwayTeamId(),
                                item.getAwayTeamName(),
                                item.getAwayTeamScore(),
                                item.getScheduleId(),
                                item.getScheduleDate(),
                                item.getVideos()
                        );
                        records.add(scheduleCameraRecord);
                    }
                    // Hides the empty view and creates the adapter, or just redraws it if it
                    // already exists.
                    setupAdapter();
                }, throwable -> {
                    dismissProgressDialog();
                    setEmptyViewVisible(true);
                });
    }

    private void loadNotBoughtCameras() {
        showLoadingDialog("请稍候");
        // For the player page the body itself is the list; this endpoint wraps the list in
        // getScheduleHighlights next to a total count.
        ScheduleService.getInstance().fetchUserNotBuyCamera()
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (response.getCode() != 200) {
                        setEmptyViewVisible(true);
                        ToastUtil.dataErrorAgain();
                        return;
                    }
                    if (response.getData() == null) {
                        setEmptyViewVisible(true);
                        return;
                    }
                    List<PremiumCameraRecordResponse> list = response.getData().getScheduleHighlights();
                    if (CollectionUtil.isEmpty(list)) {
                        setEmptyViewVisible(true);
                        return;
                    }
                    if (records != null) {
                        records.clear();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        PremiumCameraRecordResponse item = list.get(i);
                        String scheduleName = String.format("%s : %s", item.getHomeTeamName(), item.getAwayTeamName());
                        ScheduleCameraRecord scheduleCameraRecord = new ScheduleCameraRecord(
                                scheduleName,
                                item.getHomeTeamId(),
                                item.getHomeTeamName(),
                                item.getHomeTeamScore(),
                                item.getAwayTeamId(),
                                item.getAwayTeamName(),
                                item.getAwayTeamScore(),
                                item.getScheduleId(),
                                item.getScheduleDate(),
                                item.getVideos()
                        );
                        records.add(scheduleCameraRecord);
                    }
                    // Posts the server total together with countType, and does so before the
                    // adapter is built.
                    EventBus.getDefault().post(NotifyTotalCountEvent.getNotBuyTotalCountInstance(response.getData().getCount(), countType));
                    setupAdapter();
                }, throwable -> {
                    dismissProgressDialog();
                    setEmptyViewVisible(true);
                    ToastUtil.dataErrorAgain();
                });
    }

    private void loadBoughtCameras() {
        showLoadingDialog("请稍候");
        // Same flow as loadNotBoughtCameras, using the bought endpoint and the has-buy count
        // event.
        ScheduleService.getInstance().fetchUserHasBuyCamera()
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (response.getCode() != 200) {
                        setEmptyViewVisible(true);
                        ToastUtil.dataErrorAgain();
                        return;
                    }
                    if (response.getData() == null) {
                        setEmptyViewVisible(true);
                        return;
                    }
                    List<PremiumCameraRecordResponse> list = response.getData().getScheduleHighlights();
                    if (CollectionUtil.isEmpty(list)) {
                        setEmptyViewVisible(true);
                        return;
                    }
                    if (records != null) {
                        records.clear();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        PremiumCameraRecordResponse item = list.get(i);
                        String scheduleName = String.format("%s : %s", item.getHomeTeamName(), item.getAwayTeamName());
                        ScheduleCameraRecord scheduleCameraRecord = new ScheduleCameraRecord(
                                scheduleName,
                                item.getHomeTeamId(),
                                item.getHomeTeamName(),
                                item.getHomeTeamScore(),
                                item.getAwayTeamId(),
                                item.getAwayTeamName(),
                                item.getAwayTeamScore(),
                                item.getScheduleId(),
                                item.getScheduleDate(),
                                item.getVideos()
                        );
                        records.add(scheduleCameraRecord);
                    }
                    EventBus.getDefault().post(NotifyTotalCountEvent.getHasBuyTotalCountInstance(response.getData().getCount(), countType));
                    setupAdapter();
                }, throwable -> {
                    dismissProgressDialog();
                    setEmptyViewVisible(true);
                    ToastUtil.dataErrorAgain();
                });
    }

    private void loadAoBiProducts() {
        AccountService.getInstance().getAoBiProductList()
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            aoBiProduct = response.getData();
                        }
                    }
                }, throwable -> {
                    ToastUtil.dataErrorAgain();
                });
    }

    private void loadUserAoBi() {
        AccountService.getInstance().getUserAoBi()
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        // Stores the balance formatted by AppUtils.numFormat for display in
                        // BuyPop. A non-200 code leaves the old value.
                        aoBiBalance = AppUtils.numFormat(response.getData());
                    }
                }, throwable -> {
                    ToastUtil.shortText("账户余额获取失败");
                });
    }

    private void initRecyclerView() {
        // Replaces the list on every onStart. An adapter created earlier keeps the list it was
        // built with.
        records = new ArrayList<>();
        mPremiumRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mPremiumRecyclerView.setHasFixedSize(true);
        mPremiumRecyclerView.setFocusable(false);
        mPremiumRecyclerView.setFocusableInTouchMode(false);
        // Tapping the empty view retries loadData, but only when a network is available; otherwise
        // it shows the network error text.
        mEmptyView.setOnClickListener(view -> {
            if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
                loadData();
            } else {
                ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
    }

    private void setupAdapter() {
        // The list becomes visible before the early return, so both the first build and later
        // redraws hide the empty view.
        setEmptyViewVisible(false);
        // An existing adapter is only redrawn. The callbacks, listeners and initial group toggles
        // below therefore run once per adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        // A missing or finishing activity leaves no adapter, and the next load tries again.
        adapter = new CameraExpandedListAdapter(records, pageType);
        mPremiumRecyclerView.setAdapter(adapter);
        adapter.bindDataAndCallback(requireActivity(), new CameraExpandedListAdapter.ICameraExpandedListAdapterCallback() {
            @Override
            public void onDownloadItemClick(PremiumCameraParcelable parcelable) {
                // 添加校验
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // A true result means no signed-in account, so the tap ends here.
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    return;
                }
                // This dialog is closed by disDialog in both outcomes of checkUserDownload2.
                showDialog("请稍候");
                // 校验用户是否可以下载
                checkUserDownload2(parcelable);
            }

            @Override
            public void onItemPlayClick(long scheduleId, PremiumCameraParcelable parcelable) {
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // 进入镜头详情页面
                countType = pageType;
                // Opens the detail screen with the schedule and clip ids as strings, plus the
                // product type.
                PremiumCameraDetailActivity.startPremiumCameraDetailActivity(requireActivity(), String.valueOf(scheduleId), String.valueOf(parcelable.getId()), parcelable.getProductType());
            }

            @Override
            public void onShareItemClick(String name, String avatarUrl, String courtName, String scoreText, String date, String city, long scheduleId) {
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                String sharedCourtId = (pageType == PAGE_TYPE_NOT_BOUGHT || pageType == PAGE_TYPE_BOUGHT) ? String.valueOf(Account.uid()) : userId;
                shareCamera(name, avatarUrl, courtName, scoreText, date, sharedCourtId, city, scheduleId);
            }
        });
        // Each expand or collapse redraws the whole list.
        adapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupExpanded(ExpandableGroup group) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onGroupCollapsed(ExpandableGroup group) {
                adapter.notifyDataSetChanged();
            }
        });
        // Maps the tapped flat row back to a group. A group without clips is fetched here, and the
        // handler returns true only when a fetch has started.
        adapter.setOnGroupClickListener(flatPos -> {
            KLog.d("zzz", "Flat Position:" + flatPos);
            int groupPos = getGroupIndexByFlatPos(flatPos);
            KLog.d("zzz", "GroupIndex:" + groupPos);
            if (groupPos == -1) {
                KLog.d("zzz", "映射索引错误:" + flatPos);
                return false;
            }
            // 分组内还没有镜头数据时从网络加载
            if (CollectionUtil.isEmpty(records.get(groupPos).getItems())) {
                showLoadingDialog("请稍候");
                ScheduleCameraRecord record = records.get(groupPos);
                // Each page type has its own per-schedule endpoint, and the player page also sends
                // userId.
                if (pageType == PAGE_TYPE_NOT_BOUGHT) {
                    ScheduleService.getInstance().fetchUserCameraListInSchedule("" + record.getScheduleId())
                            .subscribe(response -> {
                                dismissProgressDialog();
                                if (response.getCode() != 200) {
                                    ToastUtil.shortText("获取精彩镜头信息失败");
                                    return;
                                }
                                // On a 200 code the group is swapped for a copy that carries the
                                // returned videos.
                                updateRecordVideos(record, response.getData().getVideos());
                            }, throwable -> {
                                dismissProgressDialog();
                                ToastUtil.shortText("获取精彩镜头信息失败");
                            });
                } else if (pageType == PAGE_TYPE_BOUGHT) {
                    ScheduleService.getInstance().fetchUserCameraListHasBuyInSchedule("" + record.getScheduleId())
                            .subscribe(response -> {
                                dismissProgressDialog();
                                if (response.getCode() != 200) {
                                    ToastUtil.shortText("获取精彩镜头信息失败");
                                    return;
                                }
                                updateRecordVideos(record, response.getData().getVideos());
                            }, throwable -> {
                                dismissProgressDialog();
                                ToastUtil.shortText("获取精彩镜头信息失败");
                            });
                } else {
                    ScheduleService.getInstance().fetchPlayerCameraListInSchedule(userId, "" + record.getScheduleId())
                            .subscribe(response -> {
                                dismissProgressDialog();
                                if (response.getCode() != 200) {
                                    ToastUtil.shortText("获取精彩镜头信息失败");
                                    return;
                                }
                                updateRecordVideos(record, response.getData().getVideos());
                            }, throwable -> {
                                dismissProgressDialog();
                                ToastUtil.shortText("获取精彩镜头信息失败");
                            });
                }
                return true;
            }
            return false;
        });
        // On the new adapter, toggles only the first three groups, or every group when there are
        // fewer, going from the last to the first.
        if (records.size() >= 3) {
            adapter.toggleGroup(records.get(2));
            adapter.toggleGroup(records.get(1));
            adapter.toggleGroup(records.get(0));
        } else {
            for (int i = records.size() - 1; i >= 0; i--) {
                adapter.toggleGroup(records.get(i));
            }
        }
    }

    /**
     * Builds a new group with the same match fields and the given clips in place of the tapped
     * group.
     */
    private void updateRecordVideos(ScheduleCameraRecord record, List<PremiumCameraParcelable> parcelables) {
        ScheduleCameraRecord newRecord = new ScheduleCameraRecord(
                record.getTitle(),
                record.getHomeTeamId(),
                record.getHomeTeamName(),
                record.getHomeTeamScore(),
                record.getAwayTeamId(),
                record.getAwayTeamName(),
                record.getAwayTeamScore(),
                record.getScheduleId(),
                record.getScheduleDate(),
                parcelables
        );
        // Only the first group with a matching schedule id is replaced. Without a match the list
        // stays as it was, but it is still redrawn.
        for (int i = 0; i < records.size(); i++) {
            ScheduleCameraRecord item = records.get(i);
            if (item.getScheduleId() == newRecord.getScheduleId()) {
                records.set(i, newRecord);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the same drawable for the image and the thumbnail, stores the match details in
     * ShareContentManager, then opens the share window with argument 0.
     */
    private void shareCamera(String name, String avatarUrl, String courtName, String scoreText, String date, String id, String city, long scheduleId) {
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        UMImage image = new UMImage(requireActivity(), R.drawable.logo_share);
        UMImage thumb = new UMImage(requireActivity(), R.drawable.logo_share);
        ShareManager.getInstance().initShare(requireActivity(), image, thumb);
        ShareContentManager.getInstance().setCameraShareInfo(name, avatarUrl, courtName, scoreText, date, city, scheduleId);
        ShareManager.getInstance().showShareWindow(0);
    }

    /**
     * Does nothing until onStart has created records. A known page type starts its own loader.
     */
    private void loadData() {
        if (records == null) {
            return;
        }
        switch (pageType) {
            case PAGE_TYPE_NOT_BOUGHT:
                loadNotBoughtCameras();
                break;
            case PAGE_TYPE_BOUGHT:
                loadBoughtCameras();
                break;
            case PAGE_TYPE_PLAYER:
                loadPlayerAllCameras();
                break;
            default:
                break;
        }
    }

    /**
     * Returns without showing anything when the activity check fails. Tapping outside does not
     * close the dialog.
     */
    private void showLoadingDialog(String msg) {
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        if (progressDialog3 == null) {
            progressDialog3 = CustomProgressDialog.createDialog(getActivity(), false);
        }
        progressDialog3.setCanceledOnTouchOutside(false);
        progressDialog3.setMessage(msg);
        progressDialog3.show();
    }

    /**
     * Hides the shared loading dialog only while the activity check passes and the dialog is
     * showing.
     */
    private void dismissProgressDialog() {
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        if (progressDialog3 != null && progressDialog3.isShowing()) {
            progressDialog3.dismiss();
        }
    }

    private void openMemberFlutterPage(long scheduleId) {
        // Adds the schedule id as a string to the shared Flutter parameters and opens the member
        // page by route name.
        Map<String, Object> params = RenleriaApplication.getInstance().flutterManager.commonParam();
        params.put("scheduleId", String.valueOf(scheduleId));
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", params, null, null);
    }

    /**
     * Coin purchase of a collection item. Product type 2012 picks the whole-schedule order type
     * and any other type picks the user order type; the parameter also carries the id, the product
     * type cast to int, and 2.
     */
    private void buyHighlightsCollection(PremiumCameraParcelable parcelable) {
        payType = PAY_TYPE_NORMAL;
        showLoadingDialog("请稍候");
        ConsumeParam param = new ConsumeParam(
                parcelable.getProductType() == 2012 ? ConsumeParam.SCHEDULE_WHOLE_HIGHLIGHT_ORDER : ConsumeParam.USER_HIGHLIGHT_ORDER,
                new BuyHighlightsCollectionParam(
                        parcelable.getId(),
                        (int) parcelable.getProductType(),
                        2
                )
        );
        ScheduleService.getInstance().consume(GsonUtil.toJson(param))
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (response.getCode() == 200) {
                        ToastUtil.shortText("购买成功");
                        // A successful purchase reloads the whole list rather than updating a
                        // single item.
                        loadData();
                    } else {
                        ToastUtil.shortText(String.valueOf(response.getMessage()));
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    ToastUtil.errorOrder();
                });
    }

    /**
     * Coin purchase of one clip by its id, cast to int. It checks the activity and the signed-in
     * account first.
     */
    private void buyHighlightVideo(PremiumCameraParcelable parcelable) {
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        showLoadingDialog("请稍候");
        payType = PAY_TYPE_LEAGUE;
        ConsumeParam param = new ConsumeParam(ConsumeParam.HIGHLIGHT_VIDEO_ORDER,
                new BuyHighlightVideoParam((int) parcelable.getId(), 2));
        ScheduleService.getInstance().consume(GsonUtil.toJson(param))
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (response.getCode() == 200) {
                        // Marks the item paid locally and refreshes the count without a reload, so
                        // the list redraws at once.
                        parcelable.setPaid(true);
                        refreshAvailableCount(false);
                        adapter.notifyDataSetChanged();
                        ToastUtil.shortText("购买成功");
                    } else {
                        ToastUtil.shortText(String.valueOf(response.getMessage()));
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    ToastUtil.errorOrder();
                });
    }

    /**
     * The price, balance and product list are captured when the popup is built. Recharge needs the
     * products to have loaded; buy-now sends league status to buyHighlightVideo and any other
     * status to buyHighlightsCollection.
     */
    private void showBuyPop(String price, PremiumCameraParcelable parcelable, int status) {
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        new XPopup.Builder(requireActivity())
                .asCustom(new BuyPop(requireActivity(), price, aoBiBalance, aoBiProduct, new BuyPopCallBack() {
                    @Override
                    public void recharge() {
                        if (aoBiProduct == null) {
                            ToastUtil.dataErrorAgain();
                            return;
                        }
                        new XPopup.Builder(requireActivity())
                                .asCustom(new AoBiRechargePop(requireActivity(), requireActivity(), aoBiProduct, true, price))
                                .show();
                    }

                    @Override
                    public void now() {
                        if (status == PAY_TYPE_LEAGUE) {
                            buyHighlightVideo(parcelable);
                        } else {
                            buyHighlightsCollection(parcelable);
                        }
                    }
                }))
                .show();
    }

    /**
     * 恢复视频
     *
     * @param parcelable parcelable
     * @param recoverType 恢复类型
     */
    private void recoverVideo3(PremiumCameraParcelable parcelable, int recoverType) {
        // Opens the dialog that disMissDialog closes in both the success and the failure branch.
        // On success the list is only redrawn.
        initUmShareDialog();
        ScheduleService.getInstance().recoverVideo(parcelable.getId(), recoverType)
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.shortText(response.getMessage() != null ? String.valueOf(response.getMessage()) : "");
                    }
                    disMissDialog();
                }, throwable -> disMissDialog());
    }

    /**
     * Converts an adapter flat row index to a group index. It starts from flatPos + 1 and
     * subtracts one row per group header plus its clip count when expanded, and returns the first
     * group at which the total reaches 0 or below. Example: A is expanded with 2 clips and B is
     * collapsed, so the rows are A, a1, a2, B. For flatPos 3, pos is 4, then 4−3=1 at A and 1−1=0
     * at B, so the result is 1. Past the last group the result is −1, and with no groups it is 0.
     */
    private int getGroupIndexByFlatPos(int flatPos) {
        if (flatPos == 0) {
            return 0;
        }
        if (records != null && records.size() > 0) {
            CLog.error("TEST", "CameraListFragment  getGroupIndexByFlatPos ");
            int pos = flatPos + 1;
            for (int i = 0; i < records.size(); i++) {
                try {
                    if (adapter.isGroupExpanded(records.get(i))) {
                        pos = pos - records.get(i).getItems().size() - 1;
                    } else {
                        pos -= 1;
                    }
                } catch (Exception e) {
                    pos -= 1;
                    e.printStackTrace();
                }
                if (pos <= 0) {
                    return i;
                }
            }
            return -1;
        }
        return 0;
    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    private void setEmptyViewVisible(boolean visible) {
        if (visible) {
            mEmptyView.setVisibility(View.VISIBLE);
            mPremiumRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mPremiumRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skips the call while the fragment is not attached. Any failure sets the count to 0. With
     * needRefreshData the list is reloaded after either outcome, so the count is always ready
     * before the new rows draw.
     */
    private void refreshAvailableCount(boolean needRefreshData) {
        if (!this.isAdded()) {
            return;
        }
        ScheduleService.getInstance().fetchUserAvailableCameraCount()
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        availableCount = response.getData();
                    } else {
                        availableCount = 0;
                    }
                    if (needRefreshData) {
                        loadData();
                    }
                }, throwable -> {
                    availableCount = 0;
                    if (needRefreshData) {
                        loadData();
                    }
                });
    }

    /**
     * 弹出联赛会员 / 单独购买选择框
     */
    private void showLeagueBuyPopup(PremiumCameraParcelable parcelable, boolean alreadyOpenedMember, int status) {
        // Builds the purchase or restore popup from the clip's status. Status 0 shows the
        // available count when there is one, status 1 shows the coin price, and status 2 offers a
        // restore only for an existing member.
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        String additionalTip1 = "";
        String additionalTip = "";
        String priceText = "";
        int imageType = parcelable.getStatus();
        switch (imageType) {
            case 0:
                if (availableCount > 0) {
                    // For example, an availableCount of 3 puts 3 into this button text instead of
                    // the coin price.
                    priceText = "使用(当前余额" + availableCount + "个)购买";
                } else {
                    priceText = parcelable.getPriceCoin();
                }
                additionalTip = StringUtil.getStringId(status == PAY_TYPE_LEAGUE ? R.string.camera_buy_league_vip_hint : R.string.normal_buy_league_vip_hint);
                break;
            case 1:
                priceText = parcelable.getPriceCoin();
                additionalTip = StringUtil.getStringId(R.string.normal_user_high_light_tip);
                break;
            case 2:
                if (alreadyOpenedMember) {
                    priceText = "恢复视频";
                    additionalTip = StringUtil.getStringId(R.string.league_vip_user_high_light_tip);
                } else {
                    priceText = parcelable.getPriceCoin();
                    additionalTip = StringUtil.getStringId(R.string.normal_user_high_light_tip);
                }
                break;
            default:
                break;
        }
        // Copied into a final local so the click callback below can use it.
        final String finalPriceText = priceText;
        // The second text argument becomes a fixed member prompt when availableCount is 0 or
        // below, and otherwise stays the empty additionalTip1.
        new XPopup.Builder(requireActivity())
                .hasStatusBarShadow(true)
                .asCustom(new LeagueBuyPopup(requireActivity(), additionalTip, (availableCount <= 0 ? "开通大会员" : additionalTip1), priceText, new LeagueBuyPopup.LeagueBuyClick() {

                    @Override
                    public void onLeague() {
                        // The league choice opens the member page for the clip's schedule.
                        openMemberFlutterPage(parcelable.getSchedule());
                    }

                    @Override
                    public void onSingle() {
                        // availableCount and status are read again when the button is tapped, so a
                        // count that has arrived since the popup opened changes what the tap does.
                        if (availableCount > 0) {
                            buySinglePremiumCamera(parcelable);
                            return;
                        }
                        int currentImageType = parcelable.getStatus();
                        switch (currentImageType) {
                            case 0:
                            case 1:
                                showBuyPop(finalPriceText, parcelable, status);
                                break;
                            case 2:
                                if (!alreadyOpenedMember) {
                                    showBuyPop(finalPriceText, parcelable, status);
                                } else {
                                    // Restore type 0 goes with league status and type 1 with
                                    // normal status.
                                    recoverVideo3(parcelable, status == PAY_TYPE_LEAGUE ? 0 : 1);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })).show();
    }

    /**
     * Buys the clip with the available count instead of coins. On success it marks the item paid,
     * refreshes the count without a reload and redraws.
     */
    private void buySinglePremiumCamera(PremiumCameraParcelable parcelable) {
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        showLoadingDialog("请稍候");
        payType = PAY_TYPE_LEAGUE;
        ScheduleService.getInstance().executeBuySinglePremiumCamera(parcelable.getId())
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (response.getCode() == 200) {
                        parcelable.setPaid(true);
                        refreshAvailableCount(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.shortText(String.valueOf(response.getMessage()));
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    ToastUtil.shortText("镜头使用失败");
                });
    }

    /**
     * Routes the server's download check by product type and clip status. Types 2011 and 2012 use
     * normal status, type 2013 uses league status, and any other type does nothing.
     */
    private void handleDownloadEntry(CheckUserDownloadEntry entry, PremiumCameraParcelable parcelable) {
        // 集锦
        if (parcelable.getProductType() == 2011 || parcelable.getProductType() == 2012) {
            // Status 0 goes straight to the download dialog when the server allows the download
            // with no confirmation, and otherwise to the choice popup. Status 1 only shows a toast
            // for a member or a paid item, and status 2 always opens the purchase popup.
            int imageType = parcelable.getStatus();
            switch (imageType) {
                case 0:
                    // 可直接下载
                    if (entry.isCanDownload() && !entry.isNeedConfirm()) {
                        showDownloadPopupDialog(parcelable,entry.isDownloadOwnVideo(),entry.isCostDownloadOwnCount());
                        return;
                    }
                    showDownloadVideoPop(entry, parcelable);
                    break;
                case 1:
                    if (entry.isWoaoVip()) {
                        ToastUtil.shortText(StringUtil.getStringId(R.string.building_high_light_tip));
                    } else {
                        if (parcelable.isPaid()) {
                            ToastUtil.shortText(StringUtil.getStringId(R.string.building_high_light_tip));
                        } else {
                            showLeagueBuyPopup(parcelable, entry.isWoaoVip(), PAY_TYPE_NORMAL);
                        }
                    }
                    break;
                case 2:
                    showLeagueBuyPopup(parcelable, entry.isWoaoVip(), PAY_TYPE_NORMAL);
                    break;
                default:
                    break;
            }
            return;
        }
        // 镜头
        if (parcelable.getProductType() == 2013) {
            // Same status routing as the branch above, but a purchase from here takes the
            // single-clip league path.
            int imageType = parcelable.getStatus();
            switch (imageType) {
                case 0:
                    // 可直接下载
                    if (entry.isCanDownload() && !entry.isNeedConfirm()) {
                        showDownloadPopupDialog(parcelable,entry.isDownloadOwnVideo(),entry.isCostDownloadOwnCount());
                        return;
                    }
                    showDownloadVideoPop(entry, parcelable);
                    break;
                case 1:
                    if (entry.isWoaoVip()) {
                        ToastUtil.shortText(StringUtil.getStringId(R.string.building_high_light_tip));
                    } else {
                        if (parcelable.isPaid()) {
                            ToastUtil.shortText(StringUtil.getStringId(R.string.building_high_light_tip));
                        } else {
                            showLeagueBuyPopup(parcelable, entry.isWoaoVip(), PAY_TYPE_LEAGUE);
                        }
                    }
                    break;
                case 2:
                    showLeagueBuyPopup(parcelable, entry.isWoaoVip(), PAY_TYPE_LEAGUE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the schedule id, clip id and product type. A 200 code with a body is routed; any other
     * answer shows the server message, or a default text when there is none.
     */
    private void checkUserDownload2(PremiumCameraParcelable parcelable) {
        ScheduleService.getInstance().checkUserDownload(parcelable.getSchedule(), parcelable.getId(), (int) parcelable.getProductType())
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        handleDownloadEntry(response.getData(), parcelable);
                    } else {
                        ToastUtil.shortText(response.getMessage() != null ? String.valueOf(response.getMessage()) : "数据错误，请稍后重试");
                    }
                    // Closes the dialog opened in onDownloadItemClick whatever the outcome.
                    disDialog();
                }, throwable -> {
                    disDialog();
                    ToastUtil.shortText("暂无法下载，请稍后重试");
                });
    }

    /**
     * Choice 0 opens the member page, choice 1 opens the coin purchase, and choice 2 goes to the
     * download confirmation with the flags from the check.
     */
    private void showDownloadVideoPop(CheckUserDownloadEntry entity, PremiumCameraParcelable parcelable) {
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        new XPopup.Builder(requireActivity())
                .asCustom(new DownloadVideoPop(requireActivity(), entity) {
                    @Override
                    public void onClick(int type) {
                        switch (type) {
                            case 0:
                                openMemberFlutterPage(parcelable.getSchedule());
                                break;
                            case 1:
                                String price = parcelable.getPriceCoin();
                                // Product type 2013 is bought as a single clip, and every other
                                // type as a collection.
                                int status = parcelable.getProductType() == 2013 ? PAY_TYPE_LEAGUE : PAY_TYPE_NORMAL;
                                showBuyPop(price, parcelable,status);
                                break;
                            case 2:
                                showDownloadPopupDialog(parcelable,entity.isDownloadOwnVideo(),entity.isCostDownloadOwnCount());
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Only one confirmation dialog exists at a time: an open one is dismissed and replaced.
     */
    private void showDownloadPopupDialog(PremiumCameraParcelable parcelable,boolean downloadOwnVideo,boolean costDownloadOwnCount) {
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        if (downloadPopupDialog != null && downloadPopupDialog.isShowing()) {
            downloadPopupDialog.dismiss();
        }
        downloadPopupDialog = null;
        // The callback closes the dialog through the field, which at that moment points to this
        // dialog. Only choice 0 continues; any other choice just closes it.
        downloadPopupDialog = new DownloadPopupDialog(requireActivity(), choice -> {
            downloadPopupDialog.dismiss();
            if (choice == 0) {
                // Stores the server flags on the item, because startDownload reads them from the
                // item to queue the task.
                pendingParcelable = parcelable;
                pendingParcelable.setDownloadOwn(downloadOwnVideo);
                pendingParcelable.setCostDownloadOwnCount(costDownloadOwnCount);
                checkWifiThenDownload(parcelable);
            }
        });
        downloadPopupDialog.show();
    }

    private void checkWifiThenDownload(PremiumCameraParcelable parcelable) {
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        // Wi-Fi, or a stored permission to use mobile data, starts the download at once; otherwise
        // the Wi-Fi warning popup asks first.
        if (NetWorkAvaliable.isWifi(requireActivity()) || MMKVUtil.getBoolean("download_config_flow")) {
            startDownload(parcelable);
            return;
        }
        new XPopup.Builder(requireActivity())
                .asCustom(new WifiTipPop(requireActivity()) {
                    @Override
                    public void download() {
                        // Confirming in the popup stores the permission, so later downloads skip
                        // the warning and are no longer limited to Wi-Fi.
                        MMKVUtil.put("download_config_flow", true);
                        startDownload(parcelable);
                    }
                })
                .show();
    }

    private void startDownload(PremiumCameraParcelable parcelable) {
        // An item without a URL is not queued.
        if (TextUtils.isEmpty(parcelable.getUrl())) {
            ToastUtil.shortText("暂无视频地址");
            return;
        }
        // The target file is the download folder plus "video_", the clip id and ".mp4"; for
        // example, id 42 gives video_42.mp4. The task record also keeps the name, cover, schedule,
        // type and ownership flags.
        MyDownload download = TasksManager.getImpl().addTask(parcelable.getUrl(),
                DirUtil.getDownloadFileDir() + "video_" + parcelable.getId() + ".mp4",
                parcelable.getName(),
                parcelable.getCoverUrl(),
                parcelable.getSchedule(),
                parcelable.getId(),
                Integer.valueOf((int)parcelable.getProductType()),
                parcelable.isDownloadOwn(),
                parcelable.isCostDownloadOwnCount(),
                false
        );
        // A null result means TasksManager did not add the task; the toast reports it as already
        // downloading.
        if (download == null) {
            ToastUtil.shortText("已在下载任务中");
            return;
        }
        // setWifiRequired mirrors the mobile data setting, so without permission the task waits
        // for Wi-Fi. Progress is reported up to 500 times, and every task shares the static
        // listener in HomeActivity.
        BaseDownloadTask task = FileDownloader.getImpl().create(download.getDownloadUrl())
                .addHeader("Referer", "http://api.example/")
                .setPath(download.getDownloadPath())
                .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                .setCallbackProgressTimes(500)
                .setListener(HomeActivity.downloadListener);
        // Registers the task with TasksManager before starting it, so views bound to it can follow
        // its progress.
        TasksManager.getImpl().addTaskForViewHolder(task);
        task.start();
        ToastUtil.shortText("成功加入下载队列，请在我的下载中查看");
    }

    private void showDownloadCompletedPop() {
        if (!ContextUtils.checkContext(getActivity())) {
            return;
        }
        // Skipped while another copy is showing or the fragment is paused, so events that arrive
        // while the fragment is in the background show nothing.
        if (completedPopupShowing || paused) {
            return;
        }
        new XPopup.Builder(requireActivity())
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // Closes itself after 5000 ms. The flag set here is cleared in onDismiss,
                        // which lets the next finished download show a new popup.
                        popupView.delayDismiss(5000);
                        completedPopupShowing = true;
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        completedPopupShowing = false;
                    }
                })
                .asCustom(new DownloadCompletedPop(requireActivity()) {
                    @Override
                    public void onSeeClick() {
                        // Opens the downloads screen with argument 1.
                        MyDownloadActivity.startMyDownloadActivity(requireActivity(), 1);
                    }
                })
                .show();
    }
}
