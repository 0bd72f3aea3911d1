/*
 * Hosts the Flutter membership page and links it to native ordering, web pages and sharing.
 * initData reads the league id, schedule id and A/B flag from the intent. It then creates and
 * starts a Flutter engine whose initial route carries the token, user id, environment and league
 * id, and caches that engine under one id. A FlutterFragment bound to the cached engine is added,
 * and two channels are registered on that engine: Flutter calls native through the method channel,
 * and native reports payment progress back through the event sink. The final WeChat payment result
 * arrives as a WXPayMessageEvent over EventBus. onDestroy unregisters from EventBus and destroys
 * the engine.
 */
package net.renleria.woaomember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import net.renleria.R;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.account.helper.PayManager;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.framework.utils.KLog;
import net.renleria.model.OpenMemberEvent;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.Account;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlutterViewActivity extends BaseActivity {
    
    /**
     * 通知Flutter支付结果
     */
    public EventChannel.EventSink eventSink;
    
    /**
     * flutter 相关
     */
    public FlutterEngine flutterEngine;
    
    /**
     * flutter 路由拼接的参数
     */
    public String leagueId="";
    /**
     * Overwritten in initData from the intent and may become null when the extra is absent;
     * createWAMemberOrder only sends non-empty values.
     */
    public String scheduleId="";
    
    /**
     * Read from the joinABTest extra with a default of false and copied into each order.
     */
    public boolean abTest;
    @Override
    public int getLayoutId() {
        return R.layout.activity_flutter_view;
    }
    
    @Override
    public Handler createHandler() {
        return null;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (flutterEngine != null) {
            // The cache entry is cleared only if it still points to this activity's engine,
            // because another instance may have cached its own engine under the same id since
            // then.
            if (FlutterEngineCache.getInstance().get(FlutterConstants.engineIdKey) == flutterEngine) {
                FlutterEngineCache.getInstance().put(FlutterConstants.engineIdKey, null);
            }
            flutterEngine.destroy();
            flutterEngine = null;
        }
    }
    
    /**
     * Runs on the main thread. Shows a toast, posts a sticky OpenMemberEvent for other screens,
     * and forwards the result to Flutter. For example, a failed payment with message "取消" sends
     * "payState?code=400&message=取消".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent event) {
        KLog.e("zzz", "购买大会员");
        if (event.success) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.pay_success));
            EventBus.getDefault().postSticky(new OpenMemberEvent(true, ""));
            
            if (eventSink != null) {
                KLog.e("zzz", "mEventSink send pay success");
                eventSink.success(FlutterConstants.payStateSuccessUrl);
            }
        } else {
            ToastUtil.shortText(event.message);
            EventBus.getDefault().postSticky(new OpenMemberEvent(false, event.message));
    
            if (eventSink != null) {
                KLog.e("zzz", "mEventSink send pay failed");
                eventSink.success(FlutterConstants.payStateFailedUrl + FlutterConstants.messageParam + event.message);
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Closes any share dialog left open when the user comes back to this page.
        ShareManager.getInstance().disMissDialog();
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(FlutterViewActivity.this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    
        leagueId = getIntent().getStringExtra(FlutterConstants.leagueIdKey);
        // Reads with scheduleIdParam, which has the same value as the scheduleIdKey the start
        // methods write.
        scheduleId = getIntent().getStringExtra(FlutterConstants.scheduleIdParam);
        abTest = getIntent().getBooleanExtra(FlutterConstants.joinABTestKey, false);
        
        // Has to run before the fragment is built: withCachedEngine looks up the engine by id, and
        // checkSsoAuth is what puts it into the cache.
        checkSsoAuth();
        
        FlutterFragment flutterFragment = FlutterFragment.withCachedEngine(FlutterConstants.engineIdKey).build();

        getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout, flutterFragment).commit();
        
        // 注册 Android、Flutter 通信渠道
        registerEventChannel();
        // Both channels are bound to the same engine the fragment displays; if the engine were
        // null, registration is skipped.
        registerMethodChannel();
    }
    
    /**
     * 购买会员
     */
    private void createWAMemberOrder(int priceId) {
        
        // Tells Flutter with code 300 that the order is in progress before the request is sent.
        if (eventSink != null) {
            KLog.e("zzz", "mEventSink send paying");
            eventSink.success(FlutterConstants.payStatePayingUrl);
        }
        
        WAMemberOrderParam param = new WAMemberOrderParam();
        param.setPriceId(priceId);
        param.setSourcePlatform(2);
        param.setPayment(8002); // 微信支付
    
        param.setAbTest(abTest);
    
        // 设置联赛/赛程 id，非空设置即可
        if (!TextUtils.isEmpty(leagueId)) {
            param.setFromLeague(leagueId);
        }
        if (!TextUtils.isEmpty(scheduleId)) {
            param.setFromSchedule(scheduleId);
        }
    
        // The parameters are posted as JSON. On code 200 with data, the data goes to
        // PayManager.payWithWeiXin, and the outcome comes back later through onPayEventResult. Any
        // other response reports failure to Flutter. The server message is shown only in the
        // toast, while Flutter receives the fixed failure string resource.
        AccountService.getInstance().waMemberCreateOrder(GsonUtil.toJson(param)).subscribe(restCode -> {
            if (restCode.getCode()==200&&restCode.getData()!=null){
                PayManager.payWithWeiXin(this, restCode.getData());
            }else {

                if (restCode.getMessage() != null) {
                    ToastUtil.shortText(String.valueOf(restCode.getMessage()));
                    if(eventSink!=null){
                        eventSink.success(FlutterConstants.payStateFailedUrl + FlutterConstants.messageParam + StringUtil.getStringId(R.string.wa_member_create_order_failed_tip));
                    }
                } else {
                    ToastUtil.shortText(StringUtil.getStringId(R.string.wa_member_create_order_failed_tip));
    
                    if (eventSink != null) {
                        eventSink.success(FlutterConstants.payStateFailedUrl + FlutterConstants.failedMessageSuffix);
                    }
                }
            }

        }, throwable -> {
            // On a request error, Flutter always gets the fixed failure suffix. The toast depends
            // on whether the network is available.
            if (eventSink != null) {
                eventSink.success(FlutterConstants.payStateFailedUrl + FlutterConstants.failedMessageSuffix);
            }
            if (!NetWorkAvaliable.isNetworkAvailable(this)) {
                ToastUtil.badNetWork(this);
            } else {
                ToastUtil.shortText(StringUtil.getStringId(R.string.wa_member_create_order_failed_tip));
            }
        });
        
    }
    
    /**
     * 启动页面
     */
    public static void startFlutterViewActivity(Context context, String leagueId) {
        // Only the league id is passed, so initData falls back to a null schedule id and abTest
        // false.
        Intent intent = new Intent(context, FlutterViewActivity.class);
        intent.putExtra(FlutterConstants.leagueIdKey, leagueId);
        context.startActivity(intent);
    }
    public static void startFlutterViewActivity(Context context, String leagueId, String scheduleId) {
        Intent intent = new Intent(context, FlutterViewActivity.class);
        intent.putExtra(FlutterConstants.leagueIdKey, leagueId);
        intent.putExtra(FlutterConstants.scheduleIdKey, scheduleId);
        context.startActivity(intent);
    }
    public static void startFlutterViewActivity(Context context, String leagueId, String scheduleId,boolean setABTest) {
        Intent intent = new Intent(context, FlutterViewActivity.class);
        intent.putExtra(FlutterConstants.leagueIdKey, leagueId);
        intent.putExtra(FlutterConstants.scheduleIdKey, scheduleId);
        // Becomes the activity's abTest and is then copied into the order.
        intent.putExtra(FlutterConstants.joinABTestKey, setABTest);
        context.startActivity(intent);
    }
    
    /**
     * 鉴权相关
     */
    private void checkSsoAuth() {
        // The engine is given its initial route before the Dart entrypoint runs, which is when
        // Flutter reads it. The route has the form
        // "WAMember?token=<token>&userId=<uid>&environment=<env>&leagueId=<leagueId>".
        flutterEngine = new FlutterEngine(this);
        flutterEngine.getNavigationChannel().setInitialRoute(FlutterConstants.waMemberRoute + "?" + FlutterConstants.tokenKey + "=" + Account.token() + "&" + FlutterConstants.userIdKey + "=" + Account.uid() + "&" + FlutterConstants.environmentKey + "=" + AppUtils.getEnvironment() + "&" + FlutterConstants.leagueIdKey + "=" + leagueId);
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        // Caching under engineIdKey lets FlutterFragment.withCachedEngine in initData find this
        // engine.
        FlutterEngineCache.getInstance().put(FlutterConstants.engineIdKey, flutterEngine);
    }
    
    /**
     * 与 Flutter 监听支付状态相关
     */
    private void registerEventChannel() {
        if (flutterEngine == null) {
            return;
        }
        // Flutter calls onListen when it subscribes to this event channel; the sink it passes is
        // then used for every payState message.
        new EventChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), FlutterConstants.nativeEventChannel)
                .setStreamHandler(new EventChannel.StreamHandler() {
                    @Override
                    public void onListen(Object arguments, EventChannel.EventSink events) {
                        KLog.e("zzz", "onListen");
                        FlutterViewActivity.this.eventSink = events;
                    }
                    
                    @Override
                    public void onCancel(Object arguments) {
                        KLog.e("zzz", "onCancel");
                        FlutterViewActivity.this.eventSink = null;
                    }
                });
    }
    
    /**
     * 与 Flutter 通信相关
     */
    private void registerMethodChannel() {
        if (flutterEngine == null) {
            return;
        }
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), FlutterConstants.callNativeChannel)
                .setMethodCallHandler((call, result) -> {
                    KLog.e("zzz", "call.method=" + call.method);
                    switch (call.method) {
                        case FlutterConstants.dismissCurrentPageMethod:
                            finish();
                            break;
                        case FlutterConstants.buyWAMemberMethod:
                            // With no priceId, a toast is shown and the handler returns without
                            // creating an order.
                            if (call.argument(FlutterConstants.priceIdKey) == null) {
                                ToastUtil.shortText(StringUtil.getStringId(R.string.hint_param_exception_later_try));
                                return;
                            }
                            // The cast unboxes the argument, so Dart must send priceId as a value
                            // decoded to Integer.
                            createWAMemberOrder((int) call.argument(FlutterConstants.priceIdKey));
                            break;
                        case FlutterConstants.openWebPageMethod:
                            if (call.arguments() == null) {
                                return;
                            }
                            // The call argument itself is the page URL; the title is left empty.
                            WebBrowserStaticActivity.startWeb(this, "", (String) call.arguments());
                            break;
                        case FlutterConstants.shareWAMemberMethod:
                            if (call.arguments() == null) {
                                return;
                            }
                            String url = (String) call.arguments();
                            // The user id is concatenated directly onto the URL from Flutter, so
                            // that URL has to end where the id belongs.
                            ShareContentManager.getInstance().setMemberShareInfo(url + Account.uid());
                            
                            UMImage mUMImage = new UMImage(this, R.drawable.icon_member_share);
                            ShareManager.getInstance().initShare(this, mUMImage, null);
                            
                            ShareManager.getInstance().showShareWindow(0);
                            break;
                        default:
                    }
                });
    }
}
