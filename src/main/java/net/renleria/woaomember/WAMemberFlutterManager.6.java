package net.renleria.woaomember;

import app.core.account.AppUser;
import app.core.db.AccountHelper;
import app.core.db.TeenModeDao;
import app.core.device.camera.node.CameraItemNode;
import app.core.entity.TeenMode;
import app.core.locale.LanguageUtils;
import app.core.log.util.LogUtils;
import app.core.login.LoginManager;
import app.core.pay.event.PayResultEvent;
import app.core.socket.client.SocketClient;
import app.core.socket.client.SocketSender;
import app.core.util.AppManagerHelper;
import app.core.util.AppPrefs;
import app.core.util.AppVersionUtils;
import app.core.util.CollectionUtils;
import app.core.util.EncodeUtils;
import app.core.util.JsonUtils;
import app.core.util.StringUtils;
import app.core.util.UserAgentUtils;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import g.u.b.p_2;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l.a.f.a.g_2;
import net.renleria.R;
import net.renleria.admin.model.LocationEvent;
import net.renleria.application.RenleriaApplication;
import net.renleria.device.entry.GraphicPackageNullRequest;
import net.renleria.model.AppBuildParam;
import net.renleria.model.LiveStreamInfoEntry;
import net.renleria.model.OpenMemberEvent;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.DataClaimPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import w.m_2;

public class WAMemberFlutterManager {
  
  public String pageName = "";
  public String deviceName = "";
  public String currentTaskTag = "";
  
  private static final int ACTION_RECOVER_CODE = 5;
  private g_2.b_2 eventSink;
  private m_2 shareDialog;
  
  private String pushUrl;
  private String pullUrl;


  /** 球局比赛拉流地址 */
  private void onLiveUrlResult(int category, String itemName, String deviceId, String gameId, String name, RestCodeResponse<LiveStreamInfoEntry> response) {
    // The pull URL is stored and preview starts only for code 200 with non-null data. Anything
    // else shows the failure tip. The preview uses the current pushUrl field.
    if (response.getCode() == 200 && response.getData() != null) {
      pullUrl = response.getData().getRtmpDefaultSourceUrl();
      LogUtils.e("zzz", "球局比赛拉流地址=" + response.getData().getRtmpDefaultSourceUrl());
      startLivePreview(pushUrl, response.getData().getRtmpDefaultSourceUrl(), category, itemName, deviceId, gameId, name);
    } else {
      updatePreviewTip("拉流地址获取失败", true);
    }
  }


  /** 连接记分牌 */
  private void connectScoreboard(String serialNumber, int gameSide) {
    // Any earlier connection is closed first, so the serial number passed here is the only board
    // the client talks to.
    SocketClient.getInstance().close();
    SocketClient.getInstance().connect(AppUtils.getSocketUrl(serialNumber));
    // The request is posted 800 ms after connect() rather than sent straight away. gameSide is
    // passed through unchanged.
    uiHandler.postDelayed(() -> SocketSender.send(13, "graphicpackage", new GraphicPackageNullRequest(gameSide)), 800);
  }

  public static void handleItem(WAMemberFlutterManager fragment, CameraItemNode item, boolean needRefresh, boolean pendingAction) {
    fragment.showStreamModePopup(item, needRefresh, pendingAction);
  }


  /** 领取结果回调 */
  private void showClaimDialog(RestCodeResponse<List> response) {
    // An empty list is handled like an error and shows the response message. String.valueOf turns
    // a null message into "null".
    if (response.getCode() == 200 && !CollectionUtils.isEmpty(response.getData())) {
      new g.b0.b.b_2.b_3(getCurrentActivity()).asCustom(new DataClaimPop(getCurrentActivity(), response.getData(), () -> {
        loadAthleteDetail();
      })).show();
    } else {
      p_2.show(String.valueOf(response.getMessage()));
    }
    // Runs on both branches, so the loading indicator is always cleared.
    dismissLoading();
  }

  private void startMemberPage(long scheduleId) {
    Map<String, Object> map = new HashMap<>();
    map.put("scheduleId", String.valueOf(scheduleId));
    startFlutterPage("WAMember", map);
  }

  public FlutterBoostFragment buildFlutterBoostFragment(String url, Map<String, Object> param) {
    // This writes the common keys into the caller's map, so the map must be mutable and non-null.
    // A caller key with the same name, such as "token", is overwritten.
    param.putAll(commonParam());
    return new FlutterBoostFragment.CachedEngineFragmentBuilder()
      .url(url)
      .urlParams(param)
      .build();
  }

  public Map<String, Object> commonParam() {
    Map<String, Object> params = new HashMap<>();
    params.put("token", AppUser.token());    //user相关
    params.put("environment", String.valueOf(AppUtils.getEnvironment()));
    // userId and the teen flag are added only when a current user id exists. When teen mode is
    // off, "teengerOpen" is left out rather than set to "0".
    if (StringUtils.isNotEmpty(AccountHelper.queryCurrentUserId())) {
      params.put("userId", AccountHelper.queryCurrentUserId());
      TeenMode teenMode = TeenModeDao.queryModeByUserId(AppUser.uid());
      if (teenMode != null && teenMode.getOpen()) {
      params.put("teengerOpen", "1");
      }
    }
    params.put("userHeadPath", AccountHelper.queryCurrentHeadPath());
    params.put("app-source", "woaoobasketball");
    // This packs the local version code and device number as JSON, then encodes the result into
    // one string value.
    params.put("appBuildCode", EncodeUtils.encode(JsonUtils.toJson(new AppBuildParam(String.valueOf(AppVersionUtils.getLocalVersionCode(getCurrentActivity())),AppPrefs.getDeviceNumber()))));//安卓版本号，Build
    params.put("User-Agent",UserAgentUtils.getUserAgent());
    params.put("appBarHeight", "56");//android 头部高度
    params.put("equipmentUnique",AppPrefs.getDeviceNumber());
    params.put("proxy",getProxyAddress());
    params.put("currentLanguage",LanguageUtils.getAppLanguageStr(getCurrentActivity()));//当前app语言
    return params;
  }

  /** 退出登录 */
  public void logout() {
    String[] classNames = new String[]{"cn.alsafen.liveplus.activity.LiveRoomActivity",
      "cn.alsafen.liveplus.activity.NonCompLiveRoomActivity",
      "scrollayout.SchedulePlaybackActivity"};
    AppManagerHelper.getAppManager().finishExtActivity(classNames);
    LoginManager.getInstance().loginOut(getCurrentActivity(), false);
    HashMap<Object, Object> result = new HashMap<>();
    // An empty map is sent as a plain signal that the login state changed.
    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("user_state_changed", result);
  }

  /** 地址选择回调 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLocationEvent(LocationEvent event) {
    LogUtils.e("zzz", "地址选择回调");
    HashMap<Object, Object> result = new HashMap<>();
    result.put("page", pageName);
    // The "event" key carries deviceName, not an event name.
    result.put("event", deviceName);
    result.put("provinceId", String.valueOf(event.getpId()));
    result.put("cityId", String.valueOf(event.getcId()));
    result.put("districtId", String.valueOf(event.getdId()));
    result.put("province", event.getpName());
    result.put("city", event.getcName());
    result.put("district", event.getdName());
    result.put("address", event.getAddress());
    WAMemberFlutterManager.this.setEventToFlutter("get_address_form_native", result);
  }

  /** 支付结果回调 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayEventResult(PayResultEvent result) {
    LogUtils.e("zzz", "购买大会员");
    if (result.success) {
      enterLandscapeModeOrLoad();
      p_2.show(R.string.pay_success);

      TeenMode teenMode = TeenModeDao.queryModeByUserId(AppUser.uid());
      // VIP time is synced only when teen mode is open for the current uid.
      if (teenMode != null && teenMode.getOpen()) {
        syncVipTime();
      }
      // The sticky post lets subscribers that register after payment still receive the outcome.
      EventBus.getDefault().postSticky(new OpenMemberEvent(true, ""));

      HashMap<Object, Object> iccActive = new HashMap<>();
      iccActive.put("page", pageName);
      // Both branches send "stadium_service_payment" with the same page/result shape. Only the
      // eventSink string differs: code=200 here, code=400 with the message below.
      iccActive.put("result", String.valueOf(result.result));
      setEventToFlutter("stadium_service_payment", iccActive);

      HashMap<Object, Object> memberBuySuccess = new HashMap<>();
      WAMemberFlutterManager.this.setEventToFlutter("member_buy_success", memberBuySuccess);
      
      LogUtils.e("zzz", "mEventSink send pay success");
      if (WAMemberFlutterManager.this.eventSink != null) WAMemberFlutterManager.this.eventSink.success("payState?code=200");
    } else {
      p_2.show(result.message);
      EventBus.getDefault().postSticky(new OpenMemberEvent(false, result.message));
      LogUtils.e("zzz", "mEventSink send pay failed");
      HashMap<Object, Object> iccActive = new HashMap<>();
      iccActive.put("page", pageName);
      iccActive.put("result", String.valueOf(result.result));
      setEventToFlutter("stadium_service_payment", iccActive);
      if (WAMemberFlutterManager.this.eventSink != null) WAMemberFlutterManager.this.eventSink.success("payState?code=400&message="+result.message);
    }
  }
}
