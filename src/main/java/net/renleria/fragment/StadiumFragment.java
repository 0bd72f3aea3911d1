/*
 * Hosts a FlutterBoost "AndroidTabView" page inside a native frame and keeps the native chrome
 * (search bar, city label and status bar colour) in step with the selected tab index, 0, 1 or 2.
 * onCreateView registers on EventBus, binds views, may start a location lookup and attaches the
 * Flutter fragment. exchangePage and onHiddenChanged update the shared selectIndex and hidden
 * fields, which onResume also reads to recolour the status bar. Location callbacks and city events
 * fill the city and coordinate fields that the city button later passes to a Flutter page. Most
 * traffic to Flutter goes through named events sent with setEventToFlutter.
 */
package net.renleria.fragment;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.tencent.map.geolocation.TencentLocation;

import com.annimon.stream.Stream;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.renleria.NewHomeActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.model.AuthRefreshEvent;
import net.renleria.model.MsgCountEvent;
import net.renleria.model.SelectedCityEvent;
import net.renleria.model.UserBaseInfo;
import net.renleria.network.pojo.MessageSummery;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.search.SearchActivity;
import net.renleria.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.api.service.MessageApi;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import app.core.util.PreferenceUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.view.dialog.OneWrapMessageDialog;
import s.c.tb.LocationManager2;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.biz.AccountBiz;

/**
 * onRefresh, onLoadMore and freshFragment have empty bodies, so the refresh and load-more listener
 * roles do nothing here.
 */
public class StadiumFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The public view fields are assigned by StadiumFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView, and are set back to null by its unbind.
     */
    @BindView(R.id.schedule_search)
    public RelativeLayout mRelSearchTransition;
    @BindView(R.id.mRelSearch)
    public RelativeLayout mRelSearch;

    @BindView(R.id.mFrameLayoutStadium)
    public FrameLayout mFrameLayoutStadium;

    @BindView(R.id.mLlCity)
    public LinearLayout mLlCity;

    @BindView(R.id.mTvCity)
    public TextView mTvCity;

    @BindView(R.id.mLlManager)
    public LinearLayout mLlManager;

    /**
     * Replaced on every attachFlutterFragment call; onLoginSuccessEvent removes the current
     * instance before a new one is built.
     */
    private FlutterBoostFragment flutterFragment;

    private static final String RECOMMEND_FRAGMENT_NAME = "net.renleria.fragment.RecommendFragment";
    private static final String LIVE_FRAGMENT_NAME = "net.renleria.fragment.LiveFragment";
    private static final String ATTENTION_FRAGMENT_NAME = "net.renleria.fragment.AttentionFragment";
    private static final String SCHEDULE_LIST_FRAGMENT_NAME = "net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleListFragment";

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment. Every
     * delayed status-bar and Flutter step is posted here, so that onDestroyView can cancel all of
     * them at once.
     */
    private Handler handler = new Handler();

    //当前tab位置（默认场馆）
    private int selectIndex = 0;

    //当前隐藏
    private boolean hidden;

    //定位的地址
    private String city;
    /**
     * Held as two-decimal strings formatted with Locale.US, e.g. 116.397 becomes "116.40"; empty
     * when a city event carried no coordinate.
     */
    private String longitude;
    private String latitude;

    //创建fragment
    private void attachFlutterFragment() {
        // The status bar height is passed through DisplayUtil.px2dip, and selectIndex is passed as
        // a String, so the Flutter page opens on the current tab.
        HashMap<String, Object> params = new HashMap<>();
        params.put("statusBarHeight",DisplayUtil.px2dip(requireActivity(),StatusBarUtil.getStatusBarHeight(requireActivity())));
        params.put("selectIndex",String.valueOf(selectIndex));
        flutterFragment = RenleriaApplication.getInstance().flutterManager.buildFlutterBoostFragment("AndroidTabView",params);

        // Choosing add or replace from what the frame already holds keeps one Flutter fragment in
        // the container instead of stacking several. commitAllowingStateLoss lets the change go
        // through even after the state has been saved, but then it is not restored.
        Fragment fragmentById = getChildFragmentManager().findFragmentById(R.id.mFrameLayoutStadium);
        // The call can come late from a posted login callback, so no transaction is begun on a
        // destroyed child manager.
        if(!getChildFragmentManager().isDestroyed()) {
            if (fragmentById == null) {
                getChildFragmentManager().beginTransaction().add(R.id.mFrameLayoutStadium, flutterFragment).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.mFrameLayoutStadium, flutterFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void freshFragment() {

    }

    //加载消息汇总
    private void loadMessageSummary() {
        // Without a signed-in account nothing is fetched or posted, so subscribers keep their
        // previous unread count.
        if (!AccountBiz.checkIfExistCurrentAccount()) return;
        MessageApi.getInstance().getMessageSummery()
                .subscribe(response -> {
                    // An empty list posts nothing. Otherwise the unread counts are summed, e.g.
                    // [3, 0, 5] gives 8, and sent as a MsgCountEvent. Failures are only printed.
                    if (!CollectionUtil.isEmpty(response.getData())) {
                        int summeryNumInt = 0;
                        //unreadCount相加得出总未读数
                        Integer count = Stream.of(response.getData())
                                .map(MessageSummery::getUnread)
                                .reduce(0, (p1, p2) -> p1 + p2);
                        summeryNumInt = count;

                        /* 发送未读消息数量 */
                        EventBus.getDefault().post(new MsgCountEvent(summeryNumInt));
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * Used only by the binding branch of onResume. A response goes on to handleWeChatUserInfo; on
     * an error the loading dialog opened in onResume is closed and a failure toast is shown.
     */
    private void fetchWeChatUserInfo(String code) {
        int PLATFORM_TYPE = 4;
        AccountService.getInstance().getWeChatUserInfo(code, PLATFORM_TYPE)
                .subscribe(combineLoginInfo -> handleWeChatUserInfo(combineLoginInfo),
                        (Throwable e) -> {
                            ThirdLoginManager.getInstance().dismissDialog();
                            ToastUtils.show(R.string.hint_get_user_info_failed);
                        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens only in onCreateView, so this check pairs the unregister call with
        // a registration that actually took place.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.schedule_search,R.id.mLlCity,R.id.mLlManager})
    public void onViewClicked(View view) {
        // Taps that come within 500 ms of the previous one are dropped, on top of the debouncing
        // added by the view binding.
        if(AppUtils.isFastDoubleClick(500)){
            return;
        }
        switch (view.getId()){
            // The shared element is matched by the transition name "searchView", so the search
            // screen needs a view with the same name for the animation.
            case R.id.schedule_search:
                /* 搜索 */
                startActivity(new Intent(requireActivity(), SearchActivity.class),
                        ActivityOptions.makeSceneTransitionAnimation(requireActivity(), mRelSearchTransition, "searchView").toBundle());
                break;

            case R.id.mLlCity:
                //选择地址
                Map<String, Object> params = new HashMap<>();
                // Each key is left out rather than sent empty. "auth" goes only with a known city,
                // and the coordinates are added independently. Before any location or city event,
                // the page therefore gets an empty map.
                if(StringUtil.isNotEmpty(city)) {
                    params.put("auth", "1");
                    params.put("city", city);
                }
                if(StringUtil.isNotEmpty(longitude)){
                    params.put("longitude", longitude);
                }
                if(StringUtil.isNotEmpty(latitude)){
                    params.put("latitude", latitude);
                }
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("StadiumAddress", params);
                break;

            case R.id.mLlManager:
                //场馆管理
                Map<String, Object> managerParams = new HashMap<>();
                // The manager page is opened with no arguments.
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("StadiumManager", managerParams);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthRefreshEvent(AuthRefreshEvent event) {
        //刷新生涯页面
        LogUtil.e("zzz", "StadiumFragment onAuthRefreshEvent");
        // Sends the same career refresh event that refreshCareerPage and a double tap on tab 1
        // send.
        RenleriaApplication.getInstance().flutterManager.setEventToFlutter("user_career_refresh", new HashMap<>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(SelectedCityEvent event) {
        LogUtil.e("zzz", "StadiumFragment SelectedCityEvent");
        // Events with a null or empty city are ignored, so the earlier city and coordinates
        // remain. Unlike locateCity, this handler sends no location event to Flutter.
        if(event != null && StringUtil.isNotEmpty(event.getCity())) {
            city = event.getCity();
            mTvCity.setText(StringUtil.sub5Str(event.getCity()));
            // Locale.US keeps a dot as the decimal separator on any device locale, e.g. "31.2304"
            // becomes "31.23". A missing coordinate becomes "", which onViewClicked then leaves
            // out. A non-numeric value makes parseDouble throw.
            longitude = StringUtil.isNotEmpty(event.getLongitude()) ? String.format(Locale.US, "%.2f",Double.parseDouble(event.getLongitude())) : "";
            latitude = StringUtil.isNotEmpty(event.getLatitude()) ? String.format(Locale.US, "%.2f",Double.parseDouble(event.getLatitude())) : "";
        }
    }

    /**
     * 登录成功后刷新flutter创建flutterFragment
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        LogUtil.e("zzz", "StadiumFragment onLoginSuccessEvent");
        // On success the old Flutter fragment is removed and a new one is attached 100 ms later.
        // attachFlutterFragment reads selectIndex and the status-bar height at that moment. A
        // logout event is only logged.
        if(event != null && event.isLoginSuccess()) {
            getChildFragmentManager().beginTransaction().remove(flutterFragment).commitAllowingStateLoss();
            handler.postDelayed(() -> {
                attachFlutterFragment();
            }, 100);
            mFrameLayoutStadium.setVisibility(View.VISIBLE);
            LogUtil.e("zzz", "StadiumFragment 登录成功");
        } else {
            LogUtil.e("zzz", "StadiumFragment 退出登录");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("zzz", "场馆 onResume");

        //微信登录
        if (ThirdLoginManager.getInstance().loginType == 9 &&
                !TextUtils.isEmpty(PreferenceUtils.getString("weChatCode"))) {
            // With loginType 9 and a stored code, the login is completed here, with disDialog as
            // the completion callback. loginType is reset to -1 and the code is removed, so later
            // resumes skip this step.
            showDialog();
            ThirdLoginManager.getInstance().getWeChatUserInfo(requireActivity(),
                    PreferenceUtils.getString("weChatCode"), 4, StadiumFragment.this::disDialog);
            ThirdLoginManager.getInstance().loginType = -1;
            PreferenceUtils.removeString("weChatCode");
        } else if (ThirdLoginManager.getInstance().loginType == 11
                && StringUtil.isNotEmpty(PreferenceUtils.getString("weChatCode"))) {
            //就是绑定
            ThirdLoginManager.getInstance().showLoading(requireActivity());
            // loginType 11 takes the binding path through fetchWeChatUserInfo instead, with the
            // same one-shot reset afterwards.
            fetchWeChatUserInfo(PreferenceUtils.getString("weChatCode"));
            ThirdLoginManager.getInstance().loginType = -1;
            PreferenceUtils.removeString("weChatCode");
        }

        LogUtil.d("zzz", "selectIndex=" + selectIndex);

        // Only a visible tab 0 gets its status bar colour, applied 150 ms later on the handler.
        if(selectIndex == 0 && !hidden) {
            handler.postDelayed(() -> {
                LogUtil.e("zzz", "场馆 onResume 修改");
                StatusBarUtil.cancelTransparentForWindow(requireActivity());
                StatusBarUtil.setColor(requireActivity(),AppUtils.getColor(R.color.color_FFE2D6));
                StatusBarUtil.setDarkMode(requireActivity());
            },150);
        }

        //没有登录情况
        if(!AccountBiz.checkIfExistCurrentAccount()) {
            // Signed out, only tab 1 gets a white bar. For example, selectIndex 2 with no account
            // changes nothing here.
            if(selectIndex == 1 && !hidden) {
                handler.postDelayed(() -> {
                    LogUtil.e("zzz", "生涯 onResume 未登录 修改");
                    StatusBarUtil.cancelTransparentForWindow(requireActivity());
                    StatusBarUtil.setColor(requireActivity(),AppUtils.getColor(R.color.colorWhite));
                    StatusBarUtil.setDarkMode(requireActivity());
                },10);
            }
        } else {
            //已登录，状态栏颜色透明
            if((selectIndex == 1 || selectIndex == 2) && !hidden) {
                // Signed in, tabs 1 and 2 get a transparent bar colour at once, without a delay.
                LogUtil.e("zzz", "生涯 onResume 登录中 修改");
                StatusBarUtil.setColor(requireActivity(),AppUtils.getColor(R.color.transparent));
                StatusBarUtil.setDarkMode(requireActivity());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("zzz", "场馆 hidden===" + hidden);

        // selectIndex is re-read from the static NewHomeActivity.selectedTabType each time
        // visibility changes. The stored hidden flag is what onResume and exchangePage check
        // before recolouring.
        selectIndex = NewHomeActivity.selectedTabType;
        LogUtil.d("zzz", "selectIndex=" + selectIndex);
        this.hidden = hidden;
        if(!hidden) {
            LogUtil.e("zzz", "场馆 hidden 修改");
            // Tab 0 gets the same colour as in onResume, but applied at once instead of after a
            // delay.
            if(selectIndex == 0) {
                StatusBarUtil.cancelTransparentForWindow(requireActivity());
                StatusBarUtil.setColor(requireActivity(),AppUtils.getColor(R.color.color_FFE2D6));
                StatusBarUtil.setDarkMode(requireActivity());
            } else {
                LogUtil.e("zzz", "生涯 hidden 修改");
                // Signed out, any tab other than 0 gets a white bar. Non-empty careerAccountArgs
                // are forwarded to Flutter as "exchange_career_account".
                if(!AccountBiz.checkIfExistCurrentAccount()) {
                    StatusBarUtil.cancelTransparentForWindow(requireActivity());
                    StatusBarUtil.setColor(requireActivity(),AppUtils.getColor(R.color.colorWhite));

                    LogUtil.e("zzz", "arg=" + RenleriaApplication.getInstance().flutterManager.careerAccountArgs);
                    if(!CollectionUtil.isEmpty(RenleriaApplication.getInstance().flutterManager.careerAccountArgs)) {
                        RenleriaApplication.getInstance().flutterManager.setEventToFlutter("exchange_career_account", RenleriaApplication.getInstance().flutterManager.careerAccountArgs);
                    }
                } else {
                    // Signed in, the window itself is made transparent as well as the bar colour.
                    // Both branches end with setDarkMode.
                    StatusBarUtil.setTransparentForWindow(requireActivity());
                    StatusBarUtil.setColor(requireActivity(),AppUtils.getColor(R.color.transparent));
                }
                StatusBarUtil.setDarkMode(requireActivity());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before inflating, because the search bar visibility and the Flutter fragment
        // parameters below both depend on it.
        selectIndex = NewHomeActivity.selectedTabType;
        LogUtil.e("zzz", "onCreateView, selectIndex=" + selectIndex);
        View v = inflater.inflate(R.layout.fragment_stadium, container, false);
        // Registering before any view exists means city and login events can arrive from here on;
        // the handlers touch mTvCity and mFrameLayoutStadium, which bind assigns next.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, v);
        // No permission request is made here. Without fine location already granted, the city
        // label keeps its layout default until a city event arrives.
        if(XXPermissions.isGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            locateCity();
        }
        // The search bar is shown only on tab 0, the same rule exchangePage applies.
        mRelSearch.setVisibility(selectIndex == 0 ? View.VISIBLE : View.GONE);
        attachFlutterFragment();
        return v;
    }

    /* 城市起始坐标 */
    private void locateCity() {
        // Nothing happens when the fragment has no activity or the GPS provider is disabled.
        if(getActivity() != null) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            //gps是否可用
            boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);  //是否开启GPS
            if(enabled) {
                LocationManager2.getInstance().requestLocation(new LocationManager2.LocationCallback() {
                    @Override
                    public void onSuccess(TencentLocation location) {
                        // The stored coordinates are rounded to two decimals, while the
                        // "selected_location" event below carries full-precision String.valueOf
                        // text.
                        city = location.getCity();
                        mTvCity.setText(StringUtil.sub5Str(location.getCity()));
                        longitude = String.format(Locale.US, "%.2f",location.getLongitude());
                        latitude = String.format(Locale.US, "%.2f",location.getLatitude());
                        RenleriaApplication.getInstance().flutterManager.setEventToFlutter("selected_location",
                                new HashMap<Object, Object>(){{
                                    put("city", location.getCity());
                                    put("longitude", String.valueOf(location.getLongitude()));
                                    put("latitude", String.valueOf(location.getLatitude()));
                                }});
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // A failure only sets the label; city and coordinates keep whatever values
                        // they had before.
                        mTvCity.setText("北京市");
                    }
                });
            }
        }
    }

    private void handleWeChatUserInfo(RestCodeResponse combineLoginInfo) {
        // Only code 200 with data proceeds. The data is converted to JSON and back into a Map, the
        // form bindWeChat takes. Any other response closes the dialog and shows its message, which
        // String.valueOf turns into "null" when absent.
        if (combineLoginInfo.getCode() == 200 && combineLoginInfo.getData() != null) {
            Map wxMap = GsonUtil.toMap(GsonUtil.toJson(combineLoginInfo.getData()));
            LogUtil.e("zzz", "wxMap=" + wxMap.toString());
            AccountService.getInstance().bindWeChat(AccountService.PLATFORM.WEIXIN, wxMap, new AccountService.BindSocialAccountCallback() {
                @Override
                public void onBindSuccess(AccountService.PLATFORM platform) {
                    ThirdLoginManager.getInstance().dismissDialog();
                    ToastUtils.show(R.string.bind_success);
                    // Asks Flutter to refresh the page named by flutterManager.pageName after a
                    // successful bind.
                    Map<Object, Object> params = new HashMap<>();
                    params.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("mine_refresh", params);
                }

                @Override
                public void onBindFail(AccountService.PLATFORM platform, UserBaseInfo currentUserInfo) {
                    ThirdLoginManager.getInstance().dismissDialog();
                    ToastUtils.show(R.string.bind_fail);
                }

                @Override
                public void onSocialAccountOccupied(AccountService.PLATFORM platform, UserBaseInfo currentUserInfo) {
                    ThirdLoginManager.getInstance().dismissDialog();
                    // Falls back to the user name when the nickname is null.
                    String nickName = currentUserInfo.getUserNickName() != null ? currentUserInfo.getUserNickName() : currentUserInfo.getUserName();
                    String msg = "该微信已被示例账号 " + nickName + " 绑定";
                    OneWrapMessageDialog dialog = new OneWrapMessageDialog(StadiumFragment.this.requireActivity(), true, "知道了", msg);
                    dialog.showOneMessageDialog();
                }
            });
        } else {
            ThirdLoginManager.getInstance().dismissDialog();
            ToastUtils.show(String.valueOf(combineLoginInfo.getMessage()));
        }
    }

    /**
     * 切换tab style相关
     * */
    public void exchangePage(int selectIndex) {
        // Applies the same per-tab, per-login status-bar table as onResume, with a 10 ms delay for
        // tab 0. Then it sends "android_tab_selected" and, after 100 ms, refreshCareerPage.
        // Nothing is recoloured while hidden is true.
        this.selectIndex = selectIndex;
        LogUtil.d("zzz","selectIndex="+this.selectIndex);
        mRelSearch.setVisibility(selectIndex == 0 ? View.VISIBLE : View.GONE);

        if(this.selectIndex == 0) {
            if(!hidden) {
                handler.postDelayed(() -> {
                    LogUtil.e("zzz", "场馆 exchangePage 修改");
                    StatusBarUtil.cancelTransparentForWindow(requireActivity());
                    StatusBarUtil.setColor(requireActivity(),AppUtils.getColor(R.color.color_FFE2D6));
                    StatusBarUtil.setDarkMode(requireActivity());
                },10);
            }
        }

        if(!AccountBiz.checkIfExistCurrentAccount()) {
            if(this.selectIndex == 1) {
                if(!hidden) {
                    handler.postDelayed(() -> {
                        LogUtil.e("zzz", "生涯 exchangePage 未登录 修改");
                        StatusBarUtil.cancelTransparentForWindow(requireActivity());
                        StatusBarUtil.setColor(requireActivity(),AppUtils.getColor(R.color.colorWhite));
                        StatusBarUtil.setDarkMode(requireActivity());
                    },10);
                }
            }
        } else {
            if((this.selectIndex == 1 || this.selectIndex == 2) && !hidden) {
                LogUtil.e("zzz", "生涯 exchangePage 登录中 修改");
                // Unlike onResume, the signed-in path here also makes the window transparent.
                StatusBarUtil.setTransparentForWindow(requireActivity());
                StatusBarUtil.setColor(requireActivity(),AppUtils.getColor(R.color.transparent));
                StatusBarUtil.setDarkMode(requireActivity());
            }
        }

        // selectIndex is boxed as an Integer here, whereas attachFlutterFragment passes it to
        // Flutter as a String.
        HashMap<Object, Object> params = new HashMap<>();
        params.put("selectIndex", selectIndex);
        //flutter切换底部tab
        RenleriaApplication.getInstance().flutterManager.setEventToFlutter("android_tab_selected", params);

        //刷新生涯列表数据
        handler.postDelayed(()-> {
            refreshCareerPage();
        },100);
    }

    private void refreshCareerPage() {
        // The field is read when the post runs, so if a second exchangePage lands within the 100
        // ms delay, the later tab decides whether the refresh is sent.
        if(this.selectIndex == 1) {
            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("user_career_refresh", new HashMap<>());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every pending post stops delayed lambdas from calling requireActivity after the
        // view is gone, where it would throw once the fragment is detached.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 双击刷新页面
     * */
    public void doubleClickRefresh(int selectedTabIndex) {
        LogUtil.e("zzz", "双击刷新 index=" + selectedTabIndex);
        // Tab 2 also reloads the unread message total; indexes other than 0, 1 and 2 do nothing.
        switch (selectedTabIndex) {
            case 0: //场馆
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("refresh_feed_list_tab", new HashMap<>());
                break;
            case 1: //生涯
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("user_career_refresh", new HashMap<>());
                break;
            case 2: //我的
                Map<Object, Object> params = new HashMap<>();
                params.put("page","Mine");
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("mine_refresh", params);
                loadMessageSummary();
                break;
        }
    }
}
