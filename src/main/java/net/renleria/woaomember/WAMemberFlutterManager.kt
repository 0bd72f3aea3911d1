/*
 * Bridges one Flutter engine to native Android features: buying a membership through WeChat pay,
 * sharing, web pages, native detail pages and schedule appointments. The constructor sets up a
 * method channel for calls from Dart and an event channel whose sink carries "payState" strings
 * back to Dart, then subscribes the instance to EventBus so pay results reach onPayEventResult. A
 * purchase goes buyWAMember, createWAMemberOrder (code 300, then the order request),
 * PayManager.payWithWeiXin, a WXPayMessageEvent, and finally code 200 or 400 through the sink.
 * setMethodChannelNew separately registers FlutterBoost event listeners that route into
 * dispatchNativeEvent, and removeListener detaches them. Every UI action uses FlutterBoost's
 * current activity, fetched again on each call.
 */
package net.renleria.woaomember

import android.app.Activity
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat

import com.hjq.permissions.XXPermissions
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.lxj.xpopup.XPopup
import com.umeng.socialize.media.UMImage

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.HashMap

import net.renleria.LeagueActivity
import net.renleria.MyTeamActivity
import net.renleria.R
import net.renleria.account.event.WXPayMessageEvent
import net.renleria.account.helper.PayManager
import net.renleria.browser.WebBrowserStaticActivity
import net.renleria.framework.utils.KLog
import net.renleria.manager.ScheduleJumpManager
import net.renleria.model.AppBuildParam
import net.renleria.model.OpenMemberEvent
import net.renleria.model.ScheduleIdParam
import net.renleria.mvp.share.ShareContentManager
import net.renleria.mvp.share.ShareManager
import net.renleria.mvp.userInfo.home.UserHomePageActivity
import net.renleria.network.Account
import net.renleria.network.response.RestCodeResponse
import net.renleria.network.service.AccountService
import net.renleria.network.service.ScheduleService
import net.renleria.pojo.PayWxParams
import net.renleria.util.AppUtils
import net.renleria.util.AppVersionUtils
import net.renleria.util.EncryptUtil
import net.renleria.util.GsonUtil
import net.renleria.util.NetWorkAvaliable
import net.renleria.util.StringUtil
import net.renleria.util.ToastUtil
import net.renleria.view.CustomProgressDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.functions.Action1

/**
 * Each instance is bound to one engine and stays registered with EventBus after construction;
 * nothing here unregisters it.
 */
class WAMemberFlutterManager(mFlutterEngine: FlutterEngine) {

    private lateinit var flutterEngine: FlutterEngine
    /**
     * Holds only the remover from the latest registerEventListener call; listenerRemovers keeps
     * every one of them.
     */
    private var listenerRemover: ListenerRemover? = null
    private val listenerRemovers = mutableListOf<ListenerRemover>()
    /**
     * Replaced on each showProgressDialog call, so dismissProgressDialog closes only the most
     * recently created dialog.
     */
    private var progressDialog: CustomProgressDialog? = null

    /**
     * Non-null only while Dart listens on the event channel; pay state messages sent while it is
     * null are silently dropped.
     */
    private var eventSink: EventChannel.EventSink? = null

    /**
     * The isRegistered check matters because EventBus throws when the same subscriber is
     * registered twice.
     */
    init {
        flutterEngine = mFlutterEngine
        setupMethodChannel()
        setupEventChannel()
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    private fun setupEventChannel() {
        val eventChannel = EventChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.renleria.renleria-flutter-module.native-event"
        )
        // Only one sink is kept, so a new onListen replaces any earlier listener's sink.
        eventChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                eventSink = events
            }

            override fun onCancel(arguments: Any?) {
                // endOfStream goes out before the field is cleared, so the Dart stream sees a
                // close rather than just falling silent.
                eventSink?.endOfStream()
                eventSink = null
            }
        })
    }

    private fun setupMethodChannel() {
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.renleria.renleria-flutter-module.call-native"
        ).setMethodCallHandler(object : MethodChannel.MethodCallHandler {
            // The first when replies at once for the four known methods, so Dart's future
            // completes with null before any native work starts; purchase outcomes arrive later
            // through eventSink. Unknown methods get notImplemented and then match nothing in the
            // second when.
            override fun onMethodCall(call: MethodCall, result: MethodChannel.Result?) {
                KLog.e("zzz", "call.method=${call.method}")
                when (call.method) {
                    "buyWAMember", "dismissCurrentPage", "shareWAMember", "openWebPage" -> result?.success(null)
                    else -> result?.notImplemented()
                }
                when (call.method) {
                    "buyWAMember" -> {
                        // A missing priceId shows a toast and returns without creating an order or
                        // sending any pay state to Dart.
                        if (call.argument<Int>("priceId") == null) {
                            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_param_exception_later_try));
                            return
                        }
                        var priceId = call.argument<Int>("priceId");
                        if (priceId != null) {
                            //购买大会员
                            val joinABTest = call.argument<Boolean>("joinABTest") ?: false
                            val leagueId: String = call.argument<String>("leagueId") ?: ""
                            val scheduleId: String = call.argument<String>("scheduleId") ?: ""
                            val snapLiveId: String = call.argument<String>("snapLiveId") ?: ""
                            createWAMemberOrder(priceId,joinABTest,leagueId,scheduleId,snapLiveId)
                        }
                    }
                    "dismissCurrentPage" -> {
                        FlutterBoost.instance().close("");
                    }
                    "shareWAMember" -> {
                        // The argument string is joined directly to Account.uid(), with no
                        // separator added, and stored as the member share info.
                        var args = call.arguments<String>() ?: return;
                        ShareContentManager.getInstance().setMemberShareInfo(args + Account.uid());
                        // With no current activity, the share info is still stored, but no share
                        // window opens.
                        var activity: Activity = currentActivity2() ?: return;
                        val image = UMImage(activity, R.drawable.icon_member_share);
                        ShareManager.getInstance().initShare(activity, image, null)
                        ShareManager.getInstance().showShareWindow(0);
                    }
                    "openWebPage"->{
                        // The raw string argument is the URL; the browser page gets an empty
                        // title.
                        var mUrl = call.arguments<String>() ?: return;
                        currentActivity2()?.let { WebBrowserStaticActivity.startWeb(it,"",mUrl) };
                    }
                }

            }

        })
    }

    private fun showAppointmentSuccessPop() {
        // Reached only after a successful appointment and requires a current activity.
        val isEnabled =
            NotificationManagerCompat.from(currentActivity2()!!).areNotificationsEnabled();
        val buttonContent = if (isEnabled) "" else StringUtil.getStringId(R.string.i_know);
        XPopup.Builder(currentActivity2())
            .asConfirm(
                StringUtil.getStringId(R.string.appointment_success),
                StringUtil.getStringId(R.string.appointment_success_tips),
                buttonContent,
                StringUtil.getStringId(if (isEnabled) R.string.i_know else R.string.to_system_setting),
                {
                    if (!isEnabled) {
                        XXPermissions.startPermissionActivity(currentActivity2());
                    }
                },
                {

                }, isEnabled, R.layout.popup_center_impl_confirm
            ).show()
    }

    /**
     * Builds the base parameters merged into every page built by buildFlutterBoostFragment: token,
     * environment, uid, a fixed app source, and the local version code. The version code is
     * wrapped in AppBuildParam, serialized to JSON and passed through EncryptUtil.encode. Every
     * value is a string.
     */
    fun commonParam(): Map<String, Any> {
        val param: HashMap<String, Any> = HashMap();
        // A null or empty token becomes "", so the key is always present.
        val token = if (!TextUtils.isEmpty(Account.token())) Account.token() else "";
        param["token"] = token;
        param["environment"] = AppUtils.getEnvironment().toString();
        param["userId"] = Account.uid().toString();
        param["app-source"] = "woaoobasketball";
        val appBuildCode: String = EncryptUtil.encode(
            GsonUtil.toJson(
                AppBuildParam(
                    AppVersionUtils.getLocalVersionCode(currentActivity2()).toString()
                )
            )
        )
        param["appBuildCode"] = appBuildCode;
        return param;
    }

    /**
     * The caller's map is changed in place, and common keys overwrite same-named caller keys. With
     * a null map nothing is merged and the fragment gets a null urlParams.
     */
    fun buildFlutterBoostFragment(url: String, param: HashMap<String, Any>?): FlutterBoostFragment {
        param?.putAll(commonParam()); //补充必要参数
        val fragment: FlutterBoostFragment =
            FlutterBoostFragment.CachedEngineFragmentBuilder()
                .url(url)
                .urlParams(param)
                .build()
        return fragment
    }

    /**
     * Runs on the main thread. Each result is shown as a toast, posted as a sticky OpenMemberEvent
     * so subscribers registering later still receive it, and sent to Dart as code 200 or as code
     * 400 with the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEventResult(result: WXPayMessageEvent) {
        KLog.e("zzz", "购买大会员")
        if (result.success) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.pay_success));
            EventBus.getDefault().postSticky(OpenMemberEvent(true,""));
            eventSink?.let {
                KLog.e("zzz", "mEventSink send pay success")
                it.success("payState?code=200")
            }
        } else {
            ToastUtil.shortText(result.message);
            EventBus.getDefault().postSticky(OpenMemberEvent(false,result.message));
            eventSink?.let {
                KLog.e("zzz", "mEventSink send pay failed")
                // The message is inserted into the string as is, without any escaping.
                it.success("payState?code=400&message=${result.message}")
            }
        }
    }

    /**
     * Detaches both the last remover and every stored one, then clears the list so a later
     * setMethodChannelNew starts from an empty list.
     */
    fun removeListener() {
        listenerRemover?.let {
            it.remove()
        }
        listenerRemovers.forEach { it.remove() }
        listenerRemovers.clear()
    }

    /**
     * Queried afresh on every call, so two calls within one method can return different
     * activities.
     */
    private fun currentActivity2(): Activity? {
        return FlutterBoost.instance().currentActivity();
    }

    /**
     * All five keys share one listener, and events with null args are ignored. Each call registers
     * the listener again for every key and adds five more removers.
     */
    fun setMethodChannelNew() {
        val eventListener: EventListener = object : EventListener {
            override fun onEvent(key: String?, args: Map<Any, Any>?) {
                KLog.e("zzz", "key:$key")
                KLog.e("zzz", "args:$args")
                args?.let { dispatchNativeEvent(key, it) }
            }
        }
        registerEventListener("appointment_schedule", eventListener)
        registerEventListener("show_schedule_detail", eventListener)
        registerEventListener("show_league_detail", eventListener)
        registerEventListener("show_player_detail", eventListener)
        registerEventListener("show_team_detail", eventListener)
    }


    fun startFlutterPage(
        pageName: String,
        params: Map<String, Any>?,
        uniqueId: String?,
        requestCode: Int?
    ) {
        // Only the page name is required; arguments, unique id and request code are applied only
        // when they are non-null.
        val optionsBuilder = FlutterBoostRouteOptions.Builder()
            .pageName(pageName)
        params?.let {
            optionsBuilder.arguments(it)
        }
        uniqueId?.let {
            optionsBuilder.uniqueId(it)
        }
        requestCode?.let {
            optionsBuilder.requestCode(it)
        }
        FlutterBoost.instance().open(optionsBuilder.build())
    }

    /**
     * Each id is read with toString and then toLong. A numeric 123 from Dart gives "123" and then
     * 123L, while a missing key gives "null", and toLong on that throws NumberFormatException.
     */
    private fun dispatchNativeEvent(key: String?, args: Map<Any, Any?>) {
        key?.let {
            when (it) {
                "show_schedule_detail" -> {
                    var scheduleId = args["scheduleId"].toString()
                    // The dialog stays open until ScheduleJumpManager calls dismiss on the
                    // callback.
                    showProgressDialog();
                    ScheduleJumpManager.getInstance()
                        .jumpSchedule(currentActivity2(), scheduleId.toLong(),
                            object : ScheduleJumpManager.Callback {
                                override fun dismiss() {
                                    dismissProgressDialog()
                                }
                            })
                }
                "show_league_detail" -> {
                    var leagueId = args["leagueId"].toString()
                    currentActivity2()!!.startActivity(
                        LeagueActivity.newIntent(
                            currentActivity2(),
                            leagueId.toLong()
                        )
                    )
                }
                "show_team_detail" -> {
                    var teamId = args["teamId"].toString()
                    currentActivity2()!!.startActivity(
                        MyTeamActivity.newIntent(
                            currentActivity2(),
                            teamId.toLong()
                        )
                    )
                }
                "show_player_detail" -> {
                    var userId = args["userId"].toString()
                    UserHomePageActivity.startUserHomePageActivity(
                        currentActivity2(),
                        userId.toLong()
                    )
                }
                "appointment_schedule" -> {
                    // "event" selects appointment or disAppointment in handleAppointment; the
                    // dialog is closed in subscribeAppointmentResult.
                    var type = args["event"].toString()
                    var scheduleId = args["scheduleId"].toString()
                    showProgressDialog()
                    handleAppointment(type, scheduleId)
                }
            }
        }
    }

    private fun sendEventToFlutter2(key: String, args: Map<Any, Any>) {
        FlutterBoost.instance().sendEventToFlutter(key, args)
    }

    /**
     * Both observables are built on every call, but only the one matching type is subscribed; any
     * other type subscribes to neither.
     */
    private fun handleAppointment(type: String, scheduleId: String) {
        val param = GsonUtil.toJson(ScheduleIdParam(scheduleId))
        val appointmentObservable: Observable<RestCodeResponse<Any>> =
            ScheduleService.getInstance().addAppointmentSchedule(param)
        val cancelObservable: Observable<RestCodeResponse<Any>> =
            ScheduleService.getInstance().cancelAppointmentSchedule(param)
        when (type) {
            "appointment" -> {
                subscribeAppointmentResult(appointmentObservable, 1, scheduleId)
            }
            "disAppointment" -> {
                subscribeAppointmentResult(cancelObservable, 0, scheduleId)
            }
            else -> {

            }
        }
    }

    /**
     * isAppointmented is 1 for a booking and 0 for a cancellation. On code 200 this shows a toast
     * or the success popup and sends Flutter an appointment_schedule event, e.g. scheduleId "42"
     * with isAppointmented 1. Any other code toasts response.message. The dialog closes on both
     * the response and error paths.
     */
    private fun subscribeAppointmentResult(
        observable: Observable<RestCodeResponse<Any>>,
        isAppointmented: Int,
        scheduleId: String
    ) {
        // No scheduler is set here, so the callbacks run on whatever thread the service's
        // observable delivers on.
        observable.subscribe({ response ->
            if (response.code == 200) {
                if (isAppointmented == 0) {
                    ToastUtil.shortText(R.string.cancel_appointment_success)
                } else {
                    showAppointmentSuccessPop()
                }
                // scheduleId goes back to Flutter as the same string it arrived as.
                var args = mapOf<Any, Any>("scheduleId" to scheduleId, "isAppointmented" to isAppointmented)
                sendEventToFlutter2("appointment_schedule", args)
            } else {
                ToastUtil.errorToast(
                    response.message.toString(),
                    StringUtil.getStringId(R.string.action_failed_again)
                )
            }
            dismissProgressDialog()
        }, { throwable ->
            dismissProgressDialog()
            ToastUtil.errorToast(StringUtil.getStringId(R.string.action_failed_again))
        })
    }

    private fun registerEventListener(key: String, listener: EventListener) {
        // Every remover is kept, so removeListener detaches the listeners of all registered keys.
        listenerRemover = FlutterBoost.instance().addEventListener(key, listener)
        listenerRemover?.let { listenerRemovers.add(it) }
    }

    /**
     * The dialog cannot be cancelled by touch or back, so only dismissProgressDialog closes it.
     */
    private fun showProgressDialog() {
        progressDialog =
            CustomProgressDialog.createDialog(currentActivity2(), false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Sends code 300 to Dart before the request, so Flutter knows payment has started. On code 200
     * with data, WeChat payment begins and its outcome comes later through onPayEventResult; every
     * other outcome sends code 400 here.
     */
    private fun createWAMemberOrder(priceId: Int,joinABTest: Boolean,leagueId: String,scheduleId: String,snapLiveId: String) {
        eventSink?.let {
            KLog.e("zzz", "mEventSink send paying")
            it.success("payState?code=300")
        }
        var param = WAMemberOrderParam()
        param.priceId = priceId
        param.sourcePlatform = 2
        param.payment = 8002
        param.abTest = joinABTest
        // Source fields are set only for non-empty ids, so absent ones are left unset.
        if (!TextUtils.isEmpty(leagueId)) {
            param.fromLeague = leagueId
        }
        if (!TextUtils.isEmpty(scheduleId)) {
            param.fromSchedule = scheduleId
        }
        if (!TextUtils.isEmpty(snapLiveId)) {
            param.fromSnapLive = snapLiveId
        }
        AccountService.getInstance().waMemberCreateOrder(GsonUtil.toJson(param))
            .subscribe(object : Action1<RestCodeResponse<PayWxParams?>?> {
                override fun call(response: RestCodeResponse<PayWxParams?>?) {
                    // A 200 response with null data is treated as a failure and goes to the else
                    // branch.
                    if (response!!.code == 200 && response.data != null) {
                        currentActivity2()?.let { it1 -> PayManager.payWithWeiXin(it1,response.data) };
                    } else {
                        // The server message appears in the toast, but Dart receives the fixed
                        // failed-order string resource instead of the server text.
                        if (response?.message != null) {
                            ToastUtil.shortText(response.message.toString())
                            eventSink?.let {
                                it.success("payState?code=400&message=${StringUtil.getStringId(R.string.wa_member_create_order_failed_tip)}")
                            }
                        } else {
                            ToastUtil.shortText(StringUtil.getStringId(R.string.wa_member_create_order_failed_tip))
                            eventSink?.let {
                                it.success("payState?code=400&message=下单失败")
                            }
                        }
                    }
                }
            }, object : Action1<Throwable?> {
                // Any request error sends code 400 to Dart. The toast is the failed-order text
                // when the network is available and the bad-network toast when it is not; with no
                // current activity there is no toast.
                override fun call(throwable: Throwable?) {
                    eventSink?.let {
                        it.success("payState?code=400&message=下单失败")
                    }
                    currentActivity2()?.let { it1 ->
                        run {
                            if (NetWorkAvaliable.isNetworkAvailable(it1)) {
                                ToastUtil.shortText(StringUtil.getStringId(R.string.wa_member_create_order_failed_tip))
                            } else {
                                ToastUtil.badNetWork(it1)
                            }
                        };
                    }
                }
            })
    }

}
