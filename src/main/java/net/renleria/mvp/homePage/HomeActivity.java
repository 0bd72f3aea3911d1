/*
 * Hosts the app's main screen. It binds a bottom-tab presenter to a content presenter and fills
 * the tabs from a server page config. On start it fires independent requests for a public notice,
 * adverts, pop-ups and a version check, and repeats the version check every 24 hours through a
 * WeakHandler. A static download listener maps download callbacks onto whichever list row is bound
 * to each task and records finished downloads. A location fix feeds both push tags and the saved
 * city, while EventBus subscriptions and a local broadcast receiver drive drawer, badge, logout
 * and user-view updates.
 */
package net.renleria.mvp.homePage;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.account.event.ReSelectDrawerViewEvent;
import net.renleria.account.event.StopRefreshAnimEvent;
import net.renleria.account.event.UpdateDrawerStateEvent;
import net.renleria.account.event.UpdateUserViewEvent;
import net.renleria.biz.AccountBiz;
import net.renleria.biz.DownloadBiz;
import net.renleria.chosecity.City;
import net.renleria.chosecity.Country;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.db.Account;
import net.renleria.db.MyDownload;
import net.renleria.download.CompletedEvent;
import net.renleria.download.DownloadNotifyEvent;
import net.renleria.download.DownloadingAdapter;
import net.renleria.download.TasksManager;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.framework.utils.KLog;
import net.renleria.live.biz.MatchBiz;
import net.renleria.manager.CheckVersionManager;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.LocationClientManager;
import net.renleria.manager.NavigateManager;
import net.renleria.model.PublicNoticeEntry;
import net.renleria.model.VipActionParam;
import net.renleria.mvp.login.LoginNewActivity;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.event.CommonOperationEvent;
import net.renleria.schedulelive.event.ExitAccountEvent;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.schedulelive.event.UserChoosePlaceChangedEvent;
import net.renleria.util.AppUtils;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.CLog;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.MMKVUtil;
import net.renleria.util.MainThreadPostUtils;
import net.renleria.util.PatternUtil;
import net.renleria.util.PermissionHelper;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ThreadPool;
import net.renleria.util.ToastUtil;
import net.renleria.view.AdvertPop;
import net.renleria.view.HomeDrawerView;
import net.renleria.view.PublicNoticePop;
import net.renleria.view.ScheduleRecommendPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class HomeActivity extends BaseActivity implements CheckVersionManager.CheckVersionInterface {

    public static final String INTRODUCE_TYPE = "introduce";

    /**
     * 全局下载监听，更新下载列表中对应条目的状态
     */
    public static FileDownloadListener downloadListener = new FileDownloadSampleListener() {

        /**
         * 取出与任务绑定且仍对应该任务的条目，否则返回null
         */
        private DownloadingAdapter.TaskItemViewHolder getHolder(BaseDownloadTask task) {
            // The tag is the row holder attached to the task. Comparing downloadId stops a holder
            // that now shows a different download from being overwritten: a holder rebound to id 7
            // returns null for progress reported by task 5.
            DownloadingAdapter.TaskItemViewHolder tag = (DownloadingAdapter.TaskItemViewHolder) task.getTag();
            if (tag != null && tag.downloadId == task.getId()) {
                return tag;
            }
            return null;
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            // Only out-of-space and network-policy failures show a toast. Every other error is
            // just logged and printed.
            if (e instanceof FileDownloadOutOfSpaceException) {
                ToastUtil.shortText("内存空间不足，请先清理手机内存");
            } else if (e instanceof FileDownloadNetworkPolicyException) {
                ToastUtil.shortText("当前未连接wifi且未允许流量下载");
            }
            KLog.e("zzz", "HomeActivity, error, e=" + e.getMessage());
            e.printStackTrace();
            DownloadingAdapter.TaskItemViewHolder holder = getHolder(task);
            if (holder == null) {
                return;
            }
            // An error passes state -1 (a pause passes -2) and keeps the byte counts, so the row
            // still shows partial progress. The task-to-holder binding is then dropped.
            holder.updateNotDownloaded(-1, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            DownloadingAdapter.TaskItemViewHolder holder = getHolder(task);
            if (holder == null) {
                return;
            }
            // Pending passes state 1 and a speed of 0. Started passes 6 with zero bytes, and
            // progress passes 3 with the task's measured speed.
            holder.updateDownloading(1, soFarBytes, totalBytes, 0);
        }

        @Override
        public void started(BaseDownloadTask task) {
            super.started(task);
            DownloadingAdapter.TaskItemViewHolder holder = getHolder(task);
            if (holder == null) {
                return;
            }
            holder.updateDownloading(6, 0L, 0L, 0);
        }

        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
            // Posted before the row lookup, so subscribers hear of completion even when no row is
            // bound to the task.
            EventBus.getDefault().post(new CompletedEvent());
            MyDownload download = TasksManager.getImpl().getById(task.getId());
            // Downloads that are not high-live report a consumption action to the server. The
            // response is ignored and errors are only printed.
            if (!download.isHighLive()) {
                ScheduleService service = ScheduleService.getInstance();
                // The reported id is scheduleId for playback downloads and videoId otherwise. The
                // consume type is derived from the same playback flag and the product type.
                VipActionParam param = new VipActionParam(
                        AppUtils.getConsumeType(download.getIsPlayback(), download.getProductType()),
                        download.getIsPlayback() ? download.getScheduleId() : download.getVideoId(),
                        download.getDownloadOwnVideo(), download.getCostDownloadOwnCount());
                service.vipAction(GsonUtil.toJson(param)).subscribe(res -> {}, Throwable::printStackTrace);
            }
            DownloadingAdapter.TaskItemViewHolder holder = getHolder(task);
            if (holder != null) {
                KLog.e("zzz", "completed, tag.id=" + holder.downloadId + ", tag.position=" + holder.position);
                holder.updateDownloaded();
            }
            // These steps run whether or not a row was found. They unbind the task, media-scan the
            // saved file, persist the "completed" status, reload the manager's data and finally
            // post DownloadNotifyEvent so lists can refresh.
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            TasksManager.getImpl().mediaScan(task.getPath());
            DownloadBiz.updateStatus(task.getId(), "completed");
            TasksManager.getImpl().refreshData();
            EventBus.getDefault().post(new DownloadNotifyEvent());
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            DownloadingAdapter.TaskItemViewHolder holder = getHolder(task);
            if (holder == null) {
                return;
            }
            KLog.e("zzz", "HomeActivity, progress, 下载速度=" + task.getSpeed());
            // Speed comes from the task itself, not from the byte counts in the callback.
            holder.updateDownloading(3, soFarBytes, totalBytes, task.getSpeed());
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            DownloadingAdapter.TaskItemViewHolder holder = getHolder(task);
            if (holder == null) {
                return;
            }
            // Same teardown as an error, but with state -2, so the row can tell a paused download
            // from a failed one.
            holder.updateNotDownloaded(-2, soFarBytes, totalBytes);
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }
    };

    @BindView(R.id.home_page_bottom_tab)
    public HPBottomTabLi mBottomTabLi;
    @BindView(R.id.home_page_content)
    public HPContentRl mContentRl; // 底部content的容器
    @BindView(R.id.home_drawer_layout)
    public DrawerLayout mHomeDrawerLayout;
    @BindView(R.id.home_drawer_view)
    public HomeDrawerView mHomeDrawerView;
    @BindView(R.id.home_guide_slide_layout)
    public View mGuideSlideLayout;
    @BindView(R.id.cl_ad_small_bg)
    public ConstraintLayout mClAdSmallBg;
    @BindView(R.id.iv_ad_small_bg)
    public ImageView mIvAdSmallBg;
    @BindView(R.id.iv_ad_small_close)
    public ImageView mIvAdSmallClose;
    /**
     * Created in initPresenters. Other methods check it for null because events and back presses
     * may arrive before it exists; onDestroy calls it without a check.
     */
    public HPContentPresenter contentPresenter; // 底部content的业务逻辑

    public HPBottomTabPresenter bottomTabPresenter; // 底部tab的业务逻辑
    /**
     * Holds the last floating advert received, so a tap on the small image can report the click
     * and follow its href. If several floating adverts arrive, the last one wins.
     */
    public AdvertEntry advert;
    /**
     * Runs a version check, then re-posts itself 24 × 60 × 60 × 1000 = 86,400,000 ms later, so
     * checks repeat daily until onDestroy clears the handler's callbacks.
     */
    public Runnable checkVersionRunnable = new Runnable() {
        @Override
        public void run() {
            checkVersion(HomeActivity.this);// 每天尝试对比最新版本
            getWeakHandler(HomeActivity.this).postDelayed(this, 24 * 60 * 60 * 1000);
        }
    };
    /**
     * Created in handleLaunchIntent. initData relies on that call having run before it posts
     * checkVersionRunnable.
     */
    public WeakHandler weakHandler;
    public NotificationManager notificationManager;
    /**
     * The first interaction ad returned by the loader. It is rendered, shown once rendering
     * succeeds, and destroyed in onDestroy.
     */
    public InteractionExpressAdCallBack interactionAdCallBack;

    /**
     * 初始化各个组件的业务逻辑
     */
    private void initPresenters() {
        // The content presenter is bound first because the bottom-tab presenter is handed it and
        // switches content through it.
        contentPresenter = new HPContentPresenter();
        contentPresenter.bindView(mContentRl);

        bottomTabPresenter = new HPBottomTabPresenter();
        bottomTabPresenter.bindView(mBottomTabLi);
        bottomTabPresenter.setContentPresenter(contentPresenter);
        bottomTabPresenter.setDefaultPageData(); // 这里是初始化固定的底部页面配置，等接口请求响应后在调用了bottomTabPresenter.setPageData(entry)后需要重新set下默认选中项
        bottomTabPresenter.setChoiceItem(HPBottomTabLi.TYPE_HOME);

        // Requests the page config with id 50. Only the first component's widget items are
        // applied, one setPageData call per entry. A non-200 code or missing data keeps the
        // default tabs, and errors are only printed.
        LeagueService.getInstance().getMinePageInfo(GsonUtil.toJson(new PageInfoParam(50)))
                .subscribe(res -> {
                    if (res.getCode() == 200 && res.getData() != null &&
                            res.getData().getComponent() != null) {
                        List<WidgetItemEntry> entries = res.getData().getComponent().get(0)
                                .getAppPageWidgetItems();
                        for (WidgetItemEntry entry : entries) {
                            bottomTabPresenter.setPageData(entry);
                        }
                        // Re-selects the home tab after all entries are applied, as the
                        // default-data comment above requires.
                        bottomTabPresenter.setChoiceItem(HPBottomTabLi.TYPE_HOME);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Index defaults to 1, and only index 9 acts: it opens LeagueActivity with type parsed as a
     * long, or 0 when type is empty. For example, index 9 with type "123" opens it with 123. Runs
     * from initData and again from onNewIntent.
     */
    private void handleIntentExtras() {
        if (getIntent() == null) return;
        String type = getIntent().getStringExtra("type");
        int index = getIntent().getIntExtra("index", 1);
        if (index == 9) {
            startActivity(LeagueActivity.newIntent(this,
                    !TextUtils.isEmpty(type) ? Long.parseLong(type) : 0L));
        }
    }

    public JPushMsgReceiver jPushReceiver;
    public LocalBroadcastManager localBroadcastManager;

    /**
     * 请求地址
     */
    private void requestLocation() {
        // Returns silently without fine-location permission or with the GPS provider off. In those
        // cases neither push tags nor the saved city are touched.
        if (!PermissionHelper.isPermissionGranted(HomeActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return;
        }
        // On failure, tags are still applied with a null province and city, so the app-version tag
        // can be refreshed. On success, the same names go to both the push tags and the city
        // lookup.
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {

            @Override
            public void OnFailed() {
                applyJPushTags(HomeActivity.this, null, null);
                CLog.error("devtest", "LocationFailed");
            }

            @Override
            public void OnReceive(BDLocation location) {
                String provinceName = location.getProvince();
                String cityName = location.getCity();
                applyJPushTags(HomeActivity.this, provinceName, cityName);
                selectCity(HomeActivity.this, provinceName, cityName);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set here and cleared in onDestroy, so it tracks whether this screen is alive.
        Constants.WIFI_CONNECTED = true;
        requestLocation();

        handleIntentExtras();

        // Must run before the postDelayed call below, because it creates weakHandler.
        handleLaunchIntent();

        registerBroadcastReceiver();

        initPresenters();
        loadPublicNotice();

        loadAdverts();
        checkVersionUpdate();
        loadPopUps();
        // The first check already ran at checkVersionUpdate above, so the first repeat is delayed
        // a full day.
        weakHandler.postDelayed(checkVersionRunnable, 24 * 60 * 60 * 1000);
        MMKVUtil.removeString("weChatCode");

        // Created last in initData and used by onStart and onStop.
        pluginPlatform = new JPluginPlatformInterface(this);
    }

    /**
     * These static forwarders let anonymous and inner classes reach the instance's private methods
     * and fields through an explicit activity argument.
     */
    private static void checkVersion(HomeActivity homeActivity) {
        homeActivity.checkVersionUpdate();
    }

    private static WeakHandler getWeakHandler(HomeActivity homeActivity) {
        return homeActivity.weakHandler;
    }

    private static void loadInteractionAd(HomeActivity homeActivity) {
        homeActivity.loadInteractionAdSpace();
    }

    private static InteractionExpressAdCallBack getInteractionAdCallBack(HomeActivity homeActivity) {
        return homeActivity.interactionAdCallBack;
    }

    /**
     * Builds the launch intent whose "index" and "type" extras are read by handleIntentExtras and
     * handleLaunchIntent. Index 9 with a numeric type opens the league page, and type "MC" picks
     * the starting page from index.
     */
    public static Intent newIntent(Context packageContext, int index, String type) {
        Intent i = new Intent(packageContext, HomeActivity.class);
        i.putExtra("index", index);
        i.putExtra("type", type);
        return i;
    }

    public long lastBackPressTime = 0;
    public JPluginPlatformInterface pluginPlatform;

    private void checkVersionUpdate() {
        // Registers this activity as the callback before starting the check, so refreshShow and
        // refreshHide can update tab badges with the result.
        CheckVersionManager.getInstance().setVersionInterface(this);
        CheckVersionManager.getInstance().checkVersionUpdate(this, 0);
    }

    /**
     * Requests home-location adverts for this device. Each entry is handled by type: a pop advert
     * opens a popup whose action navigates to its href, a floating advert fills the small corner
     * image, and the interaction type loads an interstitial. Other types are ignored.
     */
    private void loadAdverts() {
        AccountService.getInstance().getAdvert(GsonUtil.toJson(
                new AdvertParam(
                        AdvertParam.LOCATION_HOME,
                        SharedPreferencesUtil.getDeviceNumber()
                )
        )).subscribe(new Action1<RestCodeResponse<List<AdvertEntry>>>() {
            @Override
            public void call(RestCodeResponse<List<AdvertEntry>> res){
                // A non-200 code, null data or an empty list shows nothing.
                if (res.getCode() != 200 || res.getData() == null ||
                        res.getData().size() <= 0) {
                    return;
                }
                List<AdvertEntry> adverts = res.getData();
                for (AdvertEntry ad : adverts) {
                    if (ad.getType() == AdvertEntry.TYPE_POP) {
                        new XPopup.Builder(HomeActivity.this)
                                .asCustom(new AdvertPop(HomeActivity.this, ad) {
                                    @Override
                                    public void action(String href) {
                                        NavigateManager.navigate(HomeActivity.this, href,
                                                "", "");
                                    }
                                })
                                .show();
                    } else if (ad.getType() == AdvertEntry.TYPE_FLOAT) {
                        HomeActivity.this.advert = ad;
                        LogoGlide.advert(ad.getSourceUrl(),
                                R.drawable.icon_advert_small_default)
                                .into(HomeActivity.this.mIvAdSmallBg);
                        // The close button is shown only when showCancel is 1. The container
                        // becomes visible in every floating case.
                        HomeActivity.this.mIvAdSmallClose.setVisibility(
                                ad.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
                        HomeActivity.this.mClAdSmallBg.setVisibility(View.VISIBLE);
                    } else if (ad.getType() == AdvertEntry.TYPE_WH_AD) {
                        loadInteractionAd(HomeActivity.this); // 插屏
                    }
                }
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Shows the notice popup only on code 200 with data whose isShow flag is true. Its action
     * navigates to the given href.
     */
    private void loadPublicNotice() {
        AccountService.getInstance().getPublicNotice().subscribe(res -> {
                    if(res.getCode() != 200 || res.getData() == null ||
                            !res.getData().isShow()){
                        return;
                    }
                    PublicNoticeEntry entry = res.getData();
                    new XPopup.Builder(HomeActivity.this)
                            .asCustom(new PublicNoticePop(HomeActivity.this, entry) {
                                @Override
                                public void action(String href) {
                                    NavigateManager.navigate(HomeActivity.this, href,
                                            "", "");
                                }
                            })
                            .show();
                }, Throwable::printStackTrace
        );
    }

    /**
     * Shows the recommendation popup on any code-200 response with data. It cannot be dismissed by
     * tapping outside.
     */
    private void loadPopUps() {
        ScheduleService.getInstance().getPopUpsLive().subscribe(res -> {
                    if(res.getCode() != 200 || res.getData() == null){
                        return;
                    }
                    new XPopup.Builder(HomeActivity.this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new ScheduleRecommendPop(HomeActivity.this, res.getData()))
                            .show();
                }, Throwable::printStackTrace
        );
    }

    /**
     * Forwards to saveSelectedCity so the location listener can reach the private method.
     */
    private static void selectCity(HomeActivity homeActivity, String provinceName, String cityName) {
        homeActivity.saveSelectedCity(provinceName, cityName);
    }


    /**
     * 保存位置信息到用户偏好中
     *
     * @param provinceName 省名
     * @param cityName     市县名
     */
    private void saveSelectedCity(final String provinceName, final String cityName) {
        // Runs on a new thread because it reads and parses the bundled cities.json asset.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String allCities = AppUtils.getJson(getBaseContext(), "cities.json");
                //将json数据变成对象
                Type listType = new TypeToken<List<Country>>() {}.getType();
                Gson gson = new Gson();
                List<Country> countries = gson.fromJson(allCities, listType);
                // Only the first country's list is searched, and the loop stops at the first
                // province whose value equals provinceName. If no province matches, nothing is
                // saved and no event is posted.
                for (City city : countries.get(0).getCitylist()) {
                    if (city.getValue().equals(provinceName)) {
                        // The city code is saved only when a sub-city name matches. Otherwise the
                        // previously saved city code is left as it was.
                        if (city.getStates() != null && city.getStates().size() != 0) {
                            for (City subCity : city.getStates()) {
                                if (subCity.getValue().equals(cityName)) {
                                    SharedPreferencesUtil.saveCityCode(subCity.getCode());
                                }
                            }
                        }
                        // The saved place name and the posted event carry the province's value and
                        // code, not the sub-city's.
                        SharedPreferencesUtil.saveUserSelectedPlaceName(city.getValue());
                        EventBus.getDefault().post(new
                                UserChoosePlaceChangedEvent(city.getCode(), city.getValue()));
                        break;
                    }
                }
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    private void handleLaunchIntent() {
        // Created here, so initData must call this method before posting to weakHandler.
        weakHandler = new WeakHandler();

        SharedPreferencesUtil.saveUserSelectedPlaceName(null);// 清除用户地点

        Intent startIntent = getIntent();
        String startType = startIntent.getStringExtra("type");
        // Type "MC" sets the starting page from index, defaulting to 1.
        if (startType != null && startType.equals("MC")) {
            LoadPortraitManager.getInstance().pageNumber = startIntent.getIntExtra("index", 1);
        }
        // A userId extra routes the launch. With nobody logged in, the login screen opens and this
        // activity finishes. The current user's own id selects the user-info page. Any other
        // numeric id opens that user's home page, and a non-numeric id is ignored.
        String userId = startIntent.getStringExtra("userId");
        if (userId != null) {
            if (AccountBiz.queryCurrentUserId() == null) {

                Intent goToLogin = new Intent();
                goToLogin.setClass(this, LoginNewActivity.class);
                startActivity(goToLogin);
                finish();

            } else if (userId.equals(AccountBiz.queryCurrentUserId())) {
                if (AccountBiz.queryCurrentUserId() != null) {
                    LoadPortraitManager.getInstance().pageNumber = HPBottomTabLi.TYPE_USER_INFO;
                }
            } else {
                if (PatternUtil.isNumeric(userId)) {
                    Intent intent = new Intent();
                    intent.putExtra("userId", Long.valueOf(userId));
                    intent.setClass(this, UserHomePageActivity.class);
                    startActivity(intent);
                }

            }
        }


    }

    /***
     * 注册本地广播接受者
     */

    public void registerBroadcastReceiver() {

        // Listens only for local broadcasts with the "net.renleria.message" action, which refresh
        // the message dot. The receiver is unregistered in onDestroy.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        jPushReceiver = new JPushMsgReceiver();

        IntentFilter intentFilter = new IntentFilter("net.renleria.message");

        localBroadcastManager.registerReceiver(jPushReceiver, intentFilter);

    }

    public void cancelNotification() {
        // Cancels notification id 996 only when a manager has been assigned.
        if (notificationManager != null) {
            notificationManager.cancel(996);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so its login and share flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the content overlay is open, back closes it and its cancel bar instead of leaving.
        if (contentPresenter != null && bottomTabPresenter != null && contentPresenter.isShowContentLayout()) {
            bottomTabPresenter.hideCancelLayout();
            contentPresenter.hindContentLayout();
        } else {
            // 判断 用户点击回退键的间隔时间，
            // 如果间隔小于2s（中间用户未点击过回退键）则退出程序
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                super.onBackPressed();
            } else {
                ToastUtil.shortText("再按一次退出示例应用");
                lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called, and its result discarded, only when the system font scale is not
        // 1.0, before the superclass handles the change.
        if (newConfig.fontScale != 1.0F){
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Constants.WIFI_CONNECTED = false;
        // Removes every pending callback, which stops the daily version-check runnable.
        if (weakHandler != null){
            weakHandler.removeCallbacksAndMessages(null);
        }
        if (interactionAdCallBack != null) {
            interactionAdCallBack.destroy();
        }
        contentPresenter.handleDestory();
        // 结束定位服务
        LocationClientManager.getInstance().stopLocationClient();

        localBroadcastManager.unregisterReceiver(jPushReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a logout event posted before this activity registered is still delivered.
     * Database and preference work runs on the thread pool. There every stored account loses its
     * current flag, LoginSuccessEvent(false) is posted, counters and flags are reset, and the push
     * alias is cleared.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHandleExitAccount(ExitAccountEvent event) {

        ThreadPool.execute(() -> {
            List<Account> accountList = MatchBiz.accountDao.loadAll();
            for (Account account : accountList) {
                account.setIsCurrent(false);
                MatchBiz.accountDao.update(account);
            }
            EventBus.getDefault().post(new LoginSuccessEvent(false));
            SharedPreferencesUtil.setFeedCount(this, 0);
            this.getSharedPreferences("FIRST_LOGIN", MODE_PRIVATE)
                    .edit().putBoolean("need_refresh_mine_view", false).apply();
            JPushInterface.clearAllNotifications(this);//清除所有通知栏通知
            JPushInterface.setAlias(this, "", null);
            LoadPortraitManager.getInstance().isSaving = false;
            LoadPortraitManager.getInstance().isCanceled = true;
            if(event.isJump()){
                // This runs on a pool thread, so starting the login screen is posted back to the
                // main thread.
                MainThreadPostUtils.post(() -> startActivity(new Intent(this, LoginNewActivity.class)));
            }
        });
        // These OAuth removals run right away on the main thread and do not wait for the pool task
        // above.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, null);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleResult(CommonOperationEvent event) {

        // Only the unread-count action is handled. It makes the tab presenter reload message data.
        if ("get_unread_msg_count".equals(event.getOperationAction())) {
            if (bottomTabPresenter != null) {
                bottomTabPresenter.forceInitMessageData();
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes handleIntentExtras read the new extras. handleLaunchIntent is not run
        // again for a new intent.
        setIntent(intent);

        handleIntentExtras();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (bottomTabPresenter != null) {
            bottomTabPresenter.onPause();
        }

        // An open drawer is closed whenever the screen pauses.
        if(mHomeDrawerLayout != null && mHomeDrawerLayout.isDrawerOpen(mHomeDrawerView)){
            mHomeDrawerLayout.closeDrawer(mHomeDrawerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSelectUserId(ReSelectDrawerViewEvent event) {
        this.mHomeDrawerView.setSelectUserId(event.selectedId);
    }

    //Activity 重新显示时调用
    @Override
    public void onResume() {
        super.onResume();
        // Records the page-view count event "01000" each time the screen resumes.
        JAnalyticsManager.getInstance().onCountEvent(this, "01000");
        MobclickAgent.onResume(this);
        if (bottomTabPresenter != null) {
            bottomTabPresenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // pluginPlatform is created in initData and is used here without a null check.
        pluginPlatform.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        pluginPlatform.onStop(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopRefreshAnim(StopRefreshAnimEvent event) {
        if (event == null) return;
        if (bottomTabPresenter != null) {
            bottomTabPresenter.stopRotateAnim(event.getmTabType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDrawerViewStatus(UpdateDrawerStateEvent event){
        // Closing also locks the drawer shut, so it cannot be swiped open until an open event
        // arrives.
        if(!event.isOpen){
            mHomeDrawerLayout.closeDrawer(mHomeDrawerView);
            mHomeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            handleGuideState(event.type);
            // An open event unlocks a drawer that was locked shut. isAnimated then decides whether
            // it opens now or stays closed but swipeable.
            if(mHomeDrawerLayout.getDrawerLockMode(mHomeDrawerView) ==
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED){
                mHomeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            if(event.isAnimated){
                mHomeDrawerLayout.openDrawer(mHomeDrawerView);
            } else {
                mHomeDrawerLayout.closeDrawer(mHomeDrawerView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserFragment(UpdateUserViewEvent event) {
        CLog.error("TEST", "onUpdateUserFragment " + event.userId);
        // Closes the drawer before the tab presenter switches the user view to the given id and
        // timestamp.
        mHomeDrawerLayout.closeDrawer(mHomeDrawerView);
        bottomTabPresenter.updateUserFragment(event.userId, event.timestamp);
    }

    @OnClick({R.id.iv_ad_small_bg, R.id.iv_ad_small_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_small_bg:
                // A click is reported and followed only when a floating advert is stored and its
                // href is non-empty.
                if(advert != null && !TextUtils.isEmpty(advert.getHref())){
                    AccountService.getInstance().clickAdvert(GsonUtil.toJson(
                            new ClickAdvertParam(advert.getId(), SharedPreferencesUtil.getDeviceNumber())))
                            .subscribe(res -> KLog.e("zzz", "clickAd"), Throwable::printStackTrace);
                    NavigateManager.navigate(HomeActivity.this, advert.getHref(), "", "");
                }
                break;
            case R.id.iv_ad_small_close:
                // Hides the container but keeps the stored advert.
                mClAdSmallBg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initAfterBind() {
        super.initAfterBind();
        // Subscribers are registered after view binding, so event handlers can use the bound
        // views. onDestroy and releaseResources both unregister.
        EventBus.getDefault().register(this);

    }

    /**
     * Callbacks from CheckVersionManager that hide or show the update dot on the given tab.
     */
    @Override
    public void refreshHide(int tabType) {
        if (bottomTabPresenter != null) {
            bottomTabPresenter.hidBadgeDot(tabType);
        }
    }

    @Override
    public void refreshShow(int tabType) {
        if (bottomTabPresenter != null) {
            bottomTabPresenter.setUpdateDot(tabType);
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBus.getDefault().unregister(this);
    }

    private void loadInteractionAdSpace() {
        // Does nothing until the ad SDK has been initialised. Otherwise it reports a page view for
        // the ad space and then requests an interaction ad for it.
        if (!ReaperAdSDK.isInited()) {
            return;
        }
        ReaperAdSDK.getLoadManager().reportPV("4497");
        ReaperAdSpace adSpace = new ReaperAdSpace("4497");
        ReaperAdSDK.getLoadManager().loadInteractionAd(adSpace, HomeActivity.this,
                new SimpleInteractionAdListener() {
            @Override
            public void onInteractionExpressAdLoaded(
                    List<InteractionExpressAdCallBack> infoFlowExpressAdCallBacks) {
                super.onInteractionExpressAdLoaded(infoFlowExpressAdCallBacks);
                // Only the first returned ad is kept and rendered. An empty or null list leaves
                // the field unchanged.
                if (infoFlowExpressAdCallBacks != null &&
                        infoFlowExpressAdCallBacks.size() > 0) {
                    interactionAdCallBack = infoFlowExpressAdCallBacks.get(0);
                    if (interactionAdCallBack != null) {
                        interactionAdCallBack.render();
                    }
                }
            }

            @Override
            public void onRenderSuccess(InteractionExpressAdCallBack infoFlowExpressAdCallBack) {
                super.onRenderSuccess(infoFlowExpressAdCallBack);
                // Shows the ad stored in the field, not the callback argument.
                if (interactionAdCallBack != null) {
                    interactionAdCallBack.showInteractionExpressAd(HomeActivity.this);
                }
            }
        });
    }

    public class JPushMsgReceiver extends BroadcastReceiver {

        /**
         * The private constructor means only this activity creates the receiver, in
         * registerBroadcastReceiver.
         */
        private JPushMsgReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("net.renleria.message".equals(intent.getAction())) {
                if (bottomTabPresenter != null) {
                    bottomTabPresenter.initMessageDot();
                }
            }
        }
    }

    /**
     * Forwards to resetJPushTags so the location listener can reach the private method.
     */
    private static void applyJPushTags(HomeActivity homeActivity, String provinceName, String cityName) {
        homeActivity.resetJPushTags(provinceName, cityName);
    }

    /**
     * 版本或位置与已保存的tags不一致时重置JPush tags
     */
    private void resetJPushTags(String provinceCode, String cityName) {
        // Tags are reset when the app version differs from the saved version tag, when no location
        // tags are saved, or when either of the first two saved entries differs from the given
        // province and city. The first parameter receives the province name from the location
        // callback.
        String currVer = AppVersionUtils.getLocalVersionName(this);
        String precedVer = SharedPreferencesUtil.getAppVersionTag(this);
        List<String> precedList = SharedPreferencesUtil.getLocationTags(this);
        boolean isResetJpushTags = !TextUtils.equals(currVer, precedVer) ||
                (precedList == null || !TextUtils.equals(precedList.get(0), provinceCode) ||
                        !TextUtils.equals(precedList.get(1), cityName));
        CLog.d("jpushResult", "isResetJpushTags:" + isResetJpushTags);
        if (isResetJpushTags) {
            // The new tag set always holds the current version, plus the province and city when
            // non-empty. A failed location yields just the version. With saved tags ["A","B"] and
            // a fix of "A","C", the city differs, so the set becomes {version, "A", "C"}.
            Set<String> set = new HashSet<>();
            set.add(currVer);
            if (!TextUtils.isEmpty(provinceCode)) {
                set.add(provinceCode);
            }
            if (!TextUtils.isEmpty(cityName)) {
                set.add(cityName);
            }
            JPushInterface.setTags(this, 65537, set);
        }
    }

    /**
     * 类型为3时显示一次侧滑引导，点击后隐藏
     */
    private void handleGuideState(int guideState) {
        if (guideState != 3) {
            return;
        }
        // The guide shows only while its preference flag is set, and the flag is cleared as soon
        // as it is shown, so it appears once.
        if (SharedPreferencesUtil.isSlidingGuideShow(this)) {
            mGuideSlideLayout.setVisibility(View.VISIBLE);
            SharedPreferencesUtil.hideSlidingGuideImage(this);
        } else {
            mGuideSlideLayout.setVisibility(View.GONE);
        }
        // The listener returns true so it consumes the touch, and views beneath the guide do not
        // receive the tap that hides it.
        mGuideSlideLayout.setOnTouchListener((v, event) -> {
            mGuideSlideLayout.setVisibility(View.GONE);
            return true;
        });
    }
}
