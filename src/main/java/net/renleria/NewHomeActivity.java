/*
 * Hosts the main screen: a bottom navigation bar built from a cached or server-supplied page
 * layout, where each item's href picks one lazily created fragment that is shown while the others
 * are hidden. initData runs the start-up sequence once: a location lookup that feeds push tags and
 * the stored city, launch and index extras that may route to other screens, a local broadcast
 * receiver for message counts, notice, recommendation and advert popups, a version check repeated
 * daily, and then the navigation. The handler is created inside handleLaunchIntent, so that call
 * must stay ahead of the postDelayed in initData. onDestroy undoes the handler callbacks, ad,
 * location client and receiver set up there. A static download listener keeps download rows and
 * stored download status in step with the download engine.
 */
package net.renleria;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.param.AdvertParam;
import cn.alsafen.liveplus.bean.param.ClickAdvertParam;
import cn.alsafen.liveplus.view.SimpleInteractionAdListener;
import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.badoo.mobile.util.WeakHandler;
import com.baidu.location.BDLocation;
import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.renleria.biz.AccountBiz;
import net.renleria.biz.DownloadBiz;
import net.renleria.chosecity.City;
import net.renleria.chosecity.Country;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.db.MyDownload;
import net.renleria.download.CompletedEvent;
import net.renleria.download.DownloadNotifyEvent;
import net.renleria.download.DownloadingAdapter;
import net.renleria.download.TasksManager;
import net.renleria.fragment.CareerFragment;
import net.renleria.fragment.DynamicFragment;
import net.renleria.fragment.MineFragment;
import net.renleria.fragment.ServerFragment;
import net.renleria.fragment.StadiumFragment;
import net.renleria.fragment.adapter.HomeBottomNavigationAdapter;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.PageEntry;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.CheckVersionManager;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.LocationClientManager;
import net.renleria.manager.NavigateManager;
import net.renleria.model.VipActionParam;
import net.renleria.mvp.competition.CompetitionFragment;
import net.renleria.mvp.login.LoginNewActivity;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import app.core.api.service.HomeApiService;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.event.UserChoosePlaceChangedEvent;
import net.renleria.util.AppUtils;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.MMKVUtil;
import net.renleria.util.PatternUtil;
import net.renleria.util.PermissionHelper;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.AdvertPop;
import net.renleria.view.PublicNoticePop;
import net.renleria.view.ScheduleRecommendPop;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Implements the version-check callbacks so that checkVersion can register this activity as the
 * listener before each check.
 */
public class NewHomeActivity extends BaseActivity implements CheckVersionManager.CheckVersionInterface {

    /**
     * Assigned in handleLaunchIntent rather than createHandler. It carries the daily version-check
     * runnable and has all callbacks removed in onDestroy.
     */
    public WeakHandler handler;

    /**
     * Holds the first interaction ad the ad SDK returns. The load listener renders and shows it,
     * and onDestroy destroys it.
     */
    public InteractionExpressAdCallBack interactionAdCallBack;

    /**
     * Container for the floating advert. loadAdvert makes it visible when a float-type entry
     * arrives, and its close button hides it again.
     */
    @BindView(R.id.cl_ad_small_bg)
    public ConstraintLayout mClAdSmallBg;

    @BindView(R.id.iv_ad_small_bg)
    public ImageView mIvAdSmallBg;

    @BindView(R.id.iv_ad_small_close)
    public ImageView mIvAdSmallClose;

    /**
     * Each tab fragment stays null until switchTab first selects its tab. After that the same
     * instance is only shown or hidden, so it keeps its state across tab changes.
     */
    public CompetitionFragment competitionFragment;
    public DynamicFragment dynamicFragment;
    public ServerFragment serverFragment;
    public CareerFragment careerFragment;
    public MineFragment mineFragment;
    public StadiumFragment stadiumFragment;
    /**
     * The page that StadiumFragment shows: 0 stadium, 1 career, 2 mine.
     */
    public static int selectedTabType;

    /** The city and coordinates (two decimals) of the last location, for the screens that show nearby content. */
    public static String userName;
    public static String longitude;
    public static String latitude;
    @BindView(R.id.mHomeBottomRecyclerView)
    public RecyclerView mHomeBottomRecyclerView;

    public static final String INTRODUCE_EXTRA = "introduce";

    // Updates the download list items and reports finished downloads
    public static FileDownloadListener downloadListener = new FileDownloadSampleListener() {
        // Returns null when the task carries no holder tag or when the holder is now bound to a
        // different download id. This keeps a recycled row from showing another task's progress.
        private DownloadingAdapter.TaskItemViewHolder checkCurrentHolder(BaseDownloadTask task) {
            DownloadingAdapter.TaskItemViewHolder tag = (DownloadingAdapter.TaskItemViewHolder) task.getTag();
            if (tag != null && tag.downloadId == task.getId()) {
                return tag;
            }
            return null;
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            // Only out-of-space and network-policy failures get a user message. Every error is
            // logged, and if a row is bound it is reset and its task link is removed.
            if (e instanceof FileDownloadOutOfSpaceException) {
                ToastUtil.shortText("内存空间不足，请先清理手机内存");
            } else if (e instanceof FileDownloadNetworkPolicyException) {
                ToastUtil.shortText("当前未连接wifi且未允许流量下载");
            }
            KLog.e("zzz", "NewHomeActivity, error, e=" + e.getMessage());
            e.printStackTrace();
            DownloadingAdapter.TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            holder.updateNotDownloaded(-1, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            DownloadingAdapter.TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            holder.updateDownloading(1, soFarBytes, totalBytes, 0);
        }

        @Override
        public void started(BaseDownloadTask task) {
            super.started(task);
            DownloadingAdapter.TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            holder.updateDownloading(6, 0L, 0L, 0);
        }

        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
            // Posted first and unconditionally, even when no row is bound to this task.
            EventBus.getDefault().post(new CompletedEvent());
            MyDownload download = TasksManager.getImpl().getById(task.getId());
            // Non-high-live downloads report a VIP action. The consume type comes from the
            // playback flag and product type. The id is the schedule id for playback and the video
            // id otherwise.
            if (!download.isHighLive()) {
                ScheduleService instance = ScheduleService.getInstance();
                VipActionParam param = new VipActionParam(AppUtils.getConsumeType(download.getIsPlayback().booleanValue(),
                        download.getProductType().intValue()),
                        (download.getIsPlayback().booleanValue() ? download.getScheduleId() : download.getVideoId()).longValue(),
                        download.getDownloadOwnVideo().booleanValue(), download.getCostDownloadOwnCount().booleanValue());
                // The response is ignored and failures are only printed, so the completion steps
                // below run whether or not the report succeeds.
                instance.vipAction(GsonUtil.toJson(param)).subscribe(response -> {}, Throwable::printStackTrace);
            }
            DownloadingAdapter.TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder != null) {
                KLog.e("zzz", "completed, tag.id=" + holder.downloadId + ", tag.position=" + holder.position);
                // The row, if bound, is marked done and unbound before the file is media-scanned,
                // the stored status set to "completed" and the list refreshed, and only then are
                // listeners notified.
                holder.updateDownloaded();
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            }
            TasksManager.getImpl().mediaScan(task.getPath());
            DownloadBiz.updateStatus(task.getId(), "completed");
            TasksManager.getImpl().refreshData();
            EventBus.getDefault().post(new DownloadNotifyEvent());
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            DownloadingAdapter.TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            KLog.e("zzz", "NewHomeActivity, progress, 下载速度=" + task.getSpeed());
            // The holder receives the task's current speed together with the byte counts.
            holder.updateDownloading(3, soFarBytes, totalBytes, task.getSpeed());
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            DownloadingAdapter.TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            // As on error, the row keeps the bytes so far, and TasksManager drops the
            // task-to-holder link.
            holder.updateNotDownloaded(-2, soFarBytes, totalBytes);
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }
    };

    public NotificationManager notificationManager;

    public HomeBottomNavigationAdapter bottomNavigationAdapter;
    /**
     * Default navigation items from AppUtils, used when no cached page layout exists.
     */
    public List<WidgetItemEntry> widgetItems = new ArrayList<>();
    public FragmentManager fragmentManager;
    /**
     * Position of the highlighted navigation item. It starts at 0, matching the first item that
     * loadHomeComponents opens.
     */
    public int currentTabIndex;
    public JPluginPlatformInterface pluginPlatformInterface;
    /**
     * Last float-type advert from loadAdvert. The small-advert click handler reads its id and
     * href.
     */
    public AdvertEntry smallAdvert;
    public LocalBroadcastManager localBroadcastManager;
    public JPushMsgReceiver jPushMsgReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * The index and type extras are read back by handleIndexIntent and handleLaunchIntent.
     */
    public static Intent newIntent(Context from, int index, String type) {
        Intent intent = new Intent(from, NewHomeActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set to true here and back to false in onDestroy, so other code can tell whether the home
        // screen is running.
        Constants.isHomeActivityAlive = true;

        requestLocation2();
        handleIndexIntent();
        handleLaunchIntent();
        registerBroadcastReceiver();
        showPublicNotice();
        loadAdvert();
        checkVersion();
        showRecommendPop();
        // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day, which fits in an int. This line needs the
        // handler that handleLaunchIntent created above.
        handler.postDelayed(refreshRunnable, 1000 * 60 * 60 * 24);
        MMKVUtil.removeString("weChatCode");
        pluginPlatformInterface = new JPluginPlatformInterface(NewHomeActivity.this);
        // Cleared before refilling so that a repeated initData does not duplicate the default
        // items.
        widgetItems.clear();
        widgetItems.addAll(AppUtils.getNavigationItemList());
        fragmentManager = getSupportFragmentManager();
        // The adapter starts empty. loadHomeComponents fills it with cached or default items and
        // sets the column count.
        bottomNavigationAdapter = new HomeBottomNavigationAdapter(this, new ArrayList<>(), 0);
        loadHomeComponents();
    }

    /**
     * The span count equals the item count, so every item sits in one row of the grid. The click
     * listener is set again on every call.
     */
    private void setupBottomNav(int number) {
        mHomeBottomRecyclerView.setLayoutManager(new GridLayoutManager(this, number));
        mHomeBottomRecyclerView.setAdapter(bottomNavigationAdapter);
        bottomNavigationAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // A tap on the current tab does nothing. An item with an empty href still moves the
            // highlight and currentTabIndex but leaves the shown fragment as it is.
            if (currentTabIndex == position) {
                return;
            }
            if (!TextUtils.isEmpty(bottomNavigationAdapter.getData().get(position).getHref())) {
                switchTab(bottomNavigationAdapter.getData().get(position));
            }
            bottomNavigationAdapter.update(position);
            currentTabIndex = position;
        }));
    }

    /**
     * Builds the bar immediately from the cached "page_draw_home" JSON, or from the defaults in
     * four columns, and opens the first item. It then asks the server for page layout 50 and
     * replaces the bar if usable data comes back.
     */
    private void loadHomeComponents(){
        if (!TextUtils.isEmpty(MMKVUtil.getString("page_draw_home"))) {
            KLog.d("zzz", "new home 走缓存数据");
            PageEntry pageEntry = GsonUtil.toDomain(MMKVUtil.getString("page_draw_home"), PageEntry.class);
            // The cached layout must hold at least one component with at least one widget item,
            // because the first item becomes the opening tab.
            ComponentEntry componentEntry = pageEntry.getComponent().get(0);
            List<WidgetItemEntry> widgetItemEntries = componentEntry.getAppPageWidgetItems();
            setupBottomNav(widgetItemEntries.size());
            bottomNavigationAdapter.setList(widgetItemEntries);
            switchTab(widgetItemEntries.get(0));
        } else {
            KLog.d("zzz", "page draw home 走初始化数据");
            setupBottomNav(4);
            bottomNavigationAdapter.setList(widgetItems);
            switchTab(widgetItems.get(0));
        }

        HomeApiService.getInstance()
                .getPageDraw(GsonUtil.toJson(new PageInfoParam(50)))
                .subscribe(restCodeResponseResponse -> {
                    // Any status other than 200, 304 or 429 ends the callback and keeps the
                    // current bar. A 304 also passes this check but matches neither branch below,
                    // so it changes nothing either.
                    if (restCodeResponseResponse.code() == 200 || restCodeResponseResponse.code() == 304 || restCodeResponseResponse.code() == 429) {
                    } else {
                        return;
                    }
                    // The bar is replaced only on HTTP 200 with body code 200, a non-empty
                    // component list and non-empty widget items in the first component. The new
                    // layout then overwrites the cache for the next launch.
                    if (restCodeResponseResponse.code() == 200 && restCodeResponseResponse.body() != null) {
                        if (restCodeResponseResponse.body().getCode() == 200) {
                            if (restCodeResponseResponse.body().getData() != null && !CollectionUtil.isEmpty(restCodeResponseResponse.body().getData().getComponent())) {
                                if (!CollectionUtil.isEmpty(restCodeResponseResponse.body().getData().getComponent().get(0).getAppPageWidgetItems())) {
                                    KLog.d("zzz", "new home 网络数据");
                                    MMKVUtil.removeString("page_draw_home");
                                    PageEntry pageEntry = restCodeResponseResponse.body().getData();
                                    List<WidgetItemEntry> widgetItemEntries = pageEntry.getComponent().get(0).getAppPageWidgetItems();
                                    // The visible fragment is kept. The list and columns change,
                                    // but switchTab is not called and currentTabIndex is not
                                    // reset.
                                    setupBottomNav(widgetItemEntries.size());
                                    bottomNavigationAdapter.setList(widgetItemEntries);
                                    MMKVUtil.put("page_draw_home", GsonUtil.toJson(pageEntry));
                                }
                            }
                        }
                    } else if (restCodeResponseResponse.code() == 429) {
                        // On 429 the layout comes from AppUtils.getPageDrawFile for page 50. That
                        // layout is applied and cached the same way as server data.
                        AppUtils.getPageDrawFile(50, pageEntry -> {
                            KLog.d("zzz", "new home 走json文件");
                            MMKVUtil.removeString("page_draw_home");
                            List<WidgetItemEntry> widgetItemEntries = pageEntry.getComponent().get(0).getAppPageWidgetItems();
                            setupBottomNav(widgetItemEntries.size());
                            bottomNavigationAdapter.setList(widgetItemEntries);
                            MMKVUtil.put("page_draw_home", GsonUtil.toJson(pageEntry));
                        });
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * All existing fragments are hidden, then the one matched by href is added on first use or
     * shown, all in one transaction. An href that matches no branch leaves every fragment hidden.
     */
    private void switchTab(WidgetItemEntry widgetItemEntry) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        // Matching is by substring and stops at the first branch that matches, so the order of
        // these checks decides ties.
        if (widgetItemEntry.getHref().contains("net.renleria.mvp.competition.CompetitionFragment")) {
            if (competitionFragment == null) {
                competitionFragment = new CompetitionFragment();
                transaction.add(R.id.mHomeFrameLayout, competitionFragment);
            } else {
                transaction.show(competitionFragment);
            }
        } else if (widgetItemEntry.getHref().contains("net.renleria.fragment.DynamicFragment")) {
            if (dynamicFragment == null) {
                dynamicFragment = new DynamicFragment();
                transaction.add(R.id.mHomeFrameLayout, dynamicFragment);
            } else {
                transaction.show(dynamicFragment);
            }
        } else if (widgetItemEntry.getHref().contains("sever")) {
            if (serverFragment == null) {
                serverFragment = ServerFragment.newInstance(widgetItemEntry.getAppPage(), "");
                transaction.add(R.id.mHomeFrameLayout, serverFragment);
            } else {
                transaction.show(serverFragment);
            }
        } else if (widgetItemEntry.getHref().contains("net.renleria.fragment.CareerFragment")) {
            if (careerFragment == null) {
                careerFragment = new CareerFragment();
                transaction.add(R.id.mHomeFrameLayout, careerFragment);
            } else {
                transaction.show(careerFragment);
            }
        } else if (widgetItemEntry.getHref().contains("net.renleria.fragment.MineFragment")) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
                transaction.add(R.id.mHomeFrameLayout, mineFragment);
            } else {
                transaction.show(mineFragment);
            }
        } else if (widgetItemEntry.getHref().contains("net.renleria.fragment.StadiumFragment")) {
            // Reset to 0 on every switch to this tab, before the fragment is shown.
            selectedTabType = 0;
            if (stadiumFragment == null) {
                stadiumFragment = new StadiumFragment();
                transaction.add(R.id.mHomeFrameLayout, stadiumFragment);
            } else {
                transaction.show(stadiumFragment);
            }
        }
        // commitAllowingStateLoss lets a switch go through even after the activity has saved its
        // state, at the cost that such a change may not be restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides only fragments that already exist, so tabs never opened are not touched.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (competitionFragment != null) {
            transaction.hide(competitionFragment);
        }
        if (dynamicFragment != null) {
            transaction.hide(dynamicFragment);
        }
        if (serverFragment != null) {
            transaction.hide(serverFragment);
        }
        if (careerFragment != null) {
            transaction.hide(careerFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (stadiumFragment != null) {
            transaction.hide(stadiumFragment);
        }
    }

    InteractionExpressAdCallBack getInteractionAd() {
        return interactionAdCallBack;
    }

    void setInteractionAd(InteractionExpressAdCallBack interactionAd) {
        interactionAdCallBack = interactionAd;
    }

    /**
     * Gives the receiver and static helpers access to the mine fragment. It returns null until the
     * mine tab has been opened.
     */
    public static MineFragment getMineFragment(NewHomeActivity newHomeActivity) {
        return newHomeActivity.mineFragment;
    }

    /**
     * Runs the version check and then posts itself again for one day later, so the check repeats
     * until onDestroy clears the handler.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            checkVersion();
            handler.postDelayed(this, 1000 * 60 * 60 * 24);
        }
    };

    public long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. For example, a press at t=0 shows the toast, a
        // press at t=1500 exits, and a press at t=2500 shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            ToastUtil.shortText("再按一次退出示例应用");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Constants.isHomeActivityAlive = false;
        // Removes the pending daily refresh so that the runnable does not run after the activity
        // is gone.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != interactionAdCallBack) {
            interactionAdCallBack.destroy();
        }
        LocationClientManager.getInstance().stopLocationClient();
        // Unregisters the receiver that registerBroadcastReceiver set up during initData. This
        // depends on initData having run.
        localBroadcastManager.unregisterReceiver(jPushMsgReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new extras. Only the index routing runs again;
        // launch handling does not.
        setIntent(intent);
        handleIndexIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts one analytics event and resumes the umeng session each time the screen returns to
        // the foreground.
        JAnalyticsManager.getInstance().onCountEvent(this, "01000");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // pluginPlatformInterface is created in initData, and the onStart and onStop calls depend
        // on that.
        pluginPlatformInterface.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        pluginPlatformInterface.onStop(this);
    }

    /**
     * Asks for one location only if fine location is granted and GPS is enabled. Otherwise it
     * returns without touching push tags or the stored city.
     */
    private void requestLocation2() {
        if (!PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION))
            return;
        if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER))
            return;

        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnFailed() {
                // On failure the tags are reset with no province or city, so only the version tag
                // can be set.
                updateJPushTags(NewHomeActivity.this, null, null);
                KLog.e("zzz", "LocationFailed");
            }

            @Override
            public void OnReceive(BDLocation bdLocation) {
                String province = bdLocation.getProvince(); //省
                String city = bdLocation.getCity();  //城市

                updateJPushTags(NewHomeActivity.this, province, city);
                applySelectedCity(province, city);
            }
        });
    }

    /**
     * Static entry point that lets the location listener reach the instance method.
     */
    public static void updateJPushTags(NewHomeActivity newHomeActivity, String province, String city) {
        newHomeActivity.resetJPushTags(province, city);
    }

    /**
     * Sends new push tags only when the app version differs from the cached version tag or when
     * the cached location tags differ from the new province and city. The first parameter is the
     * province and the second the city.
     */
    private void resetJPushTags(String developerProvince, String inputProvince) {
        String version = AppVersionUtils.getLocalVersionName(this); //! 获取当前版本号
        String version0 = SharedPreferencesUtil.getAppVersionTag(this); //! 获取已缓存的 Tags
        List<String> defaultLocationTags = SharedPreferencesUtil.getLocationTags(this);
        // For example, with an unchanged version, cached tags ["A","B"] and a new location
        // "A","B", no tags are sent. A new location of "A","C" sends {version, "A", "C"}. A null
        // cached list always triggers a reset.
        boolean isResetJpushTags = !TextUtils.equals(version, version0)
                || (defaultLocationTags == null || !TextUtils.equals(defaultLocationTags.get(0), developerProvince) ||
                !TextUtils.equals(defaultLocationTags.get(1), inputProvince));
        KLog.d("zzz", "isResetJpushTags:" + isResetJpushTags);
        // * 当 App 版本改变 or 当前位置改变时才更新 极光Tags
        if (isResetJpushTags) {
            // The set merges duplicates, so a province and city with the same name become one tag.
            // Empty names are left out.
            Set<String> tags = new HashSet<>();
            tags.add(version);//App version tag
            if (!TextUtils.isEmpty(developerProvince)) {
                tags.add(developerProvince); // Province tag
            }
            if (!TextUtils.isEmpty(inputProvince)) {
                tags.add(inputProvince);// City tag
            }
            // The new set replaces the device's tags. 0x10001 is the sequence number passed with
            // the request.
            JPushInterface.setTags(this, 0x10001, tags);
        }
    }

    /**
     * Re-registers this activity as the listener before every check, including the daily repeats.
     */
    private void checkVersion() {
        CheckVersionManager.getInstance().setVersionInterface(this);
        CheckVersionManager.getInstance().checkVersionUpdate(this, 0);
    }

    /**
     * The version-check show and hide callbacks take no action here.
     */
    @Override
    public void refreshShow(int check) {

    }

    @Override
    public void refreshHide(int check) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that its share and login flows receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void applySelectedCity(String province, String city) {
        saveCityChoice(province, city);
    }

    // Looks up the located province in the bundled city list and stores it as the selected place
    private void saveCityChoice(String province, String city) {
        // A background thread reads and parses cities.json here, keeping asset reading and JSON
        // parsing off the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String json = AppUtils.getJson(NewHomeActivity.this.getBaseContext(), "cities.json");
                Type listType = new TypeToken<List<Country>>() {}.getType();
                List<Country> countries = new Gson().fromJson(json, listType);
                // Only the first country's list is searched, by exact province name. If nothing
                // matches, nothing is saved and no event is posted.
                for (City provinceItem : countries.get(0).getCitylist()) {
                    if (!provinceItem.getValue().equals(province)) {
                        continue;
                    }
                    if (provinceItem.getStates() != null && provinceItem.getStates().size() != 0) {
                        for (City cityItem : provinceItem.getStates()) {
                            if (cityItem.getValue().equals(city)) {
                                // Saves the code of the city whose name matches. If several match,
                                // the last one wins.
                                SharedPreferencesUtil.saveCityCode(cityItem.getCode());
                            }
                        }
                    }
                    // The province name and code are saved and posted even when no city matched.
                    // The loop then stops at the first matching province.
                    SharedPreferencesUtil.saveUserSelectedPlaceName(provinceItem.getValue());
                    EventBus.getDefault().post(new UserChoosePlaceChangedEvent(provinceItem.getCode(), provinceItem.getValue()));
                    break;
                }
            }
        }.start();
    }

    public void registerBroadcastReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        jPushMsgReceiver = new JPushMsgReceiver();
        // A local broadcast, delivered only inside this app, on this action asks the mine fragment
        // to refresh its unread message count.
        IntentFilter intentFilter = new IntentFilter("net.renleria.message");
        localBroadcastManager.registerReceiver(jPushMsgReceiver, intentFilter);
    }

    /**
     * An inner class so it can reach the activity's mine fragment. Only registerBroadcastReceiver
     * creates it.
     */
    public class JPushMsgReceiver extends BroadcastReceiver {
        private JPushMsgReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("net.renleria.message".equals(intent.getAction())) {
                // Skipped when the mine tab has never been opened.
                if (getMineFragment(NewHomeActivity.this) != null) {
                    getMineFragment(NewHomeActivity.this).getUnreadMsgCount();
                }
            }
        }
    }

    @OnClick({R.id.iv_ad_small_bg, R.id.iv_ad_small_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_small_bg:
                // A click is reported with the advert id and device number, then the advert's href
                // is opened. Nothing happens until a float advert with a non-empty href has
                // loaded.
                if (smallAdvert != null && !TextUtils.isEmpty(smallAdvert.getHref())) {
                    ClickAdvertParam clickAdvertParam = new ClickAdvertParam(smallAdvert.getId(), SharedPreferencesUtil.getDeviceNumber());
                    AccountService.getInstance().clickAdvert(GsonUtil.toJson(clickAdvertParam))
                            .subscribe(objectRestCodeResponse -> KLog.e("zzz", "clickAd"), Throwable::printStackTrace);
                    NavigateManager.navigate(this, smallAdvert.getHref(), "", "");
                }
                break;
            case R.id.iv_ad_small_close:
                // Hides the advert only for this activity instance.
                mClAdSmallBg.setVisibility(View.GONE);
                break;
        }
    }

    private void handleIndexIntent() {
        if (getIntent() != null) {
            String leagueId = getIntent().getStringExtra("type");
            // The index defaults to 1. Index 9 opens the league screen, reading the type extra as
            // the league id, or 0 when it is empty.
            int selectIndex = getIntent().getIntExtra("index", 1);
            if (selectIndex == 9) {
                startActivity(LeagueActivity.newIntent(NewHomeActivity.this, Long.valueOf(!TextUtils.isEmpty(leagueId) ? Long.parseLong(leagueId) : 0)));
            }
        }
    }

    private void handleLaunchIntent() {
        // Must be created before initData posts the refresh runnable.
        handler = new WeakHandler();

        // Clears the stored place name on each launch. saveCityChoice fills it again once a
        // location resolves.
        SharedPreferencesUtil.saveUserSelectedPlaceName(null);
        String type = getIntent().getStringExtra("type");
        // A type of "MC" passes the launch index on as the home tab index.
        if (null != type && type.equals("MC")) {
            LoadPortraitManager.getInstance().homeTabIndex = getIntent().getIntExtra("index", 1);
        }
        String id = getIntent().getStringExtra("userId");
        if (null != id) {
            // With a userId extra and no logged-in user, the login screen opens and this activity
            // finishes.
            if (AccountBiz.queryCurrentUserId() == null) {
                Intent intent = new Intent();
                intent.setClass(NewHomeActivity.this, LoginNewActivity.class);
                startActivity(intent);
                finish();
            } else {
                // The user's own id sets the home tab index to 3. Another numeric id opens that
                // user's home page, and a non-numeric id is ignored.
                if (id.equals(AccountBiz.queryCurrentUserId())) {
                    if (AccountBiz.queryCurrentUserId() != null) {
                        LoadPortraitManager.getInstance().homeTabIndex = 3;
                    }
                } else {
                    if (PatternUtil.isNumeric(id)) {
                        Intent intent = new Intent();
                        intent.putExtra("userId", Long.valueOf(id));
                        intent.setClass(NewHomeActivity.this, UserHomePageActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    private void showPublicNotice() {
        AccountService.getInstance().getPublicNotice().subscribe(publicNoticeEntryRestCodeResponse -> {
            if (publicNoticeEntryRestCodeResponse.getCode() == 200) {
                // The popup appears only when the response code is 200 and the notice is marked to
                // show. Its action opens the target URL through NavigateManager.
                if (publicNoticeEntryRestCodeResponse.getData() != null && publicNoticeEntryRestCodeResponse.getData().isShow()) {
                    XPopup.Builder builder = new XPopup.Builder(NewHomeActivity.this);
                    PublicNoticePop publicNoticePop = new PublicNoticePop(NewHomeActivity.this, publicNoticeEntryRestCodeResponse.getData()) {
                        @Override
                        public void action(String targetUrl) {
                            NavigateManager.navigate(NewHomeActivity.this, targetUrl, "", "");
                        }
                    };
                    builder.asCustom(publicNoticePop).show();
                }
            }
        }, Throwable::printStackTrace);
    }

    private void showRecommendPop() {
        ScheduleService.getInstance().getPopUpsLive().subscribe(restCodeResponse -> {
            if (restCodeResponse.getCode() == 200) {
                if (restCodeResponse.getData() != null) {
                    XPopup.Builder builder = new XPopup.Builder(NewHomeActivity.this);
                    // Outside touches do not dismiss the recommendation popup.
                    builder.dismissOnTouchOutside(false).asCustom(new ScheduleRecommendPop(NewHomeActivity.this, restCodeResponse.getData())).show();
                }
            }
        }, Throwable::printStackTrace);
    }

    private void loadAdvert() {
        AdvertParam advertParam = new AdvertParam(AdvertParam.LOCATION_HOME, SharedPreferencesUtil.getDeviceNumber());
        AccountService.getInstance().getAdvert(GsonUtil.toJson(advertParam)).subscribe(new Action1<RestCodeResponse<List<AdvertEntry>>>() {
            @Override
            public void call(RestCodeResponse<List<AdvertEntry>> listRestCodeResponse) {
                if (listRestCodeResponse.getCode() == 200) {
                    if (listRestCodeResponse.getData() != null && listRestCodeResponse.getData().size() > 0) {
                        // Each entry is handled by type. Every pop entry opens its own popup. A
                        // later float entry overwrites the earlier one. Each WH_AD entry starts
                        // its own interaction ad load.
                        for (AdvertEntry advertEntry : listRestCodeResponse.getData()) {
                            if (advertEntry.getType() == AdvertEntry.TYPE_POP) {
                                XPopup.Builder builder = new XPopup.Builder(NewHomeActivity.this);
                                AdvertPop advertPop = new AdvertPop(NewHomeActivity.this, advertEntry) {
                                    @Override
                                    public void action(String targetUrl) {
                                        NavigateManager.navigate(NewHomeActivity.this, targetUrl, "", "");
                                    }
                                };
                                builder.asCustom(advertPop).show();
                            } else if (advertEntry.getType() == AdvertEntry.TYPE_FLOAT) {
                                smallAdvert = advertEntry;
                                LogoGlide.advert(advertEntry.getSourceUrl(), R.drawable.icon_advert_small_default).into(mIvAdSmallBg);
                                // The close button appears only when showCancel is 1, so other
                                // values leave the advert without a way to close it.
                                mIvAdSmallClose.setVisibility(advertEntry.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
                                mClAdSmallBg.setVisibility(View.VISIBLE);
                            } else if (advertEntry.getType() == AdvertEntry.TYPE_WH_AD) {
                                loadInteractionAd2();
                            }
                        }
                    }
                }
            }
        }, Throwable::printStackTrace);
    }

    private void loadInteractionAd2() {
        // Returns at once if the ad SDK has not been initialised. A page view is reported before
        // the load starts.
        if (!ReaperAdSDK.isInited()) {
            return;
        }
        String HomeAdId = "4497";
        // PV 统计
        ReaperAdSDK.getLoadManager().reportPV(HomeAdId);

        // 创建广告对象
        ReaperAdSpace interactionAdSpace = new ReaperAdSpace(HomeAdId);

        // 开始加载插屏广告
        ReaperAdSDK.getLoadManager().loadInteractionAd(
                interactionAdSpace,
                this,
                new SimpleInteractionAdListener() {
                    @Override
                    public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> ads) {
                        super.onInteractionExpressAdLoaded(ads);
                        // Only the first returned ad is kept and rendered. It is shown once
                        // rendering succeeds.
                        if (ads != null && ads.size() > 0) {
                            setInteractionAd(ads.get(0));
                            if (null != getInteractionAd()) {
                                getInteractionAd().render();
                            }
                        }
                    }

                    @Override
                    public void onRenderSuccess(InteractionExpressAdCallBack adCallBack) {
                        super.onRenderSuccess(adCallBack);
                        // Shows the stored ad rather than the callback argument, so whatever was
                        // last set through setInteractionAd is displayed.
                        if(null != getInteractionAd()) {
                            // 广告展示
                            getInteractionAd().showInteractionExpressAd(NewHomeActivity.this);
                        }
                    }
                }
        );
    }
}
