/*
 * Runs a match replay screen: one player area that switches between video, a paywall cover and ad
 * overlays, above a five-page tab pager, plus gifts, TV casting and downloads. onStart runs
 * initPage, which reads the Schedule arguments and starts independent loads for coins, VIP data,
 * camera counts, basic info and ads; the basic-info response builds the pages. A
 * NotifyPlayVideoEvent sets pageIndex, the URL and the items, and startPlayback then plays or
 * draws a cover from item status, payment and VIP state. onEvent enforces the trial limits, and
 * purchases post RefreshByProductTypeEvent back to this fragment to update state and restart
 * playback. Shared flags such as isVip and isPurchased fill in asynchronously.
 */
package net.renleria.scrollayout

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

import butterknife.BindView
import cn.alsafen.liveplus.bean.AdvertEntry
import cn.alsafen.liveplus.gift.RewardLayout
import com.norrinix.loader.listener.InteractionExpressAdCallBack
import com.norrinix.loader.listener.StreamAdCallBack
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.opensource.svgaplayer.SVGAImageView
import com.qq.e.ads.nativ.NativeExpressADView

import fm.jiecao.jcvideoplayer_lib.JCUserAction
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.jvm.JvmField

import net.lucode.hackware.magicindicator.MagicIndicator
import net.renleria.R
import net.renleria.dialog.DownloadPopupDialog
import net.renleria.fragment.MallFragment
import net.renleria.fragment.ReviewFragment
import net.renleria.fragment.SchedulePopularityFragment
import net.renleria.framework.utils.KLog
import net.renleria.model.ScheduleLazyEntry
import net.renleria.mvp.db.Schedule
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment
import net.renleria.network.response.RestCodeResponse
import net.renleria.network.service.ScheduleService
import net.renleria.pojo.HighlightItem
import net.renleria.pojo.PremiumCameraItem
import net.renleria.util.CountDownUtil
import net.renleria.util.GsonUtil
import net.renleria.util.ToastUtil
import net.renleria.view.CustomProgressDialog
import net.renleria.view.SpeedPop
import net.renleria.view.StopMobileViewPager
import net.renleria.woaobi.entry.AoBiProductEntry
import net.renleria.woaobi.entry.BuyHighlightVideoParam
import net.renleria.woaobi.entry.BuyHighlightsCollectionParam
import net.renleria.woaobi.entry.BuyScheduleReplayParam
import net.renleria.woaobi.entry.ConsumeParam
import net.renleria.woaobi.entry.RefreshByProductTypeEvent

import org.greenrobot.eventbus.EventBus

import rx.functions.Action1
import androidx.viewpager.widget.ViewPager
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import net.renleria.application.RenleriaApplication
import net.renleria.common.Constants
import net.renleria.fragment.entry.ToBuyGiftEvent
import android.view.ViewGroup
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.comm.util.AdError
import net.renleria.util.CustomNativeExpressADListener
import android.content.Context
import androidx.core.content.ContextCompat
import cn.alsafen.liveplus.bean.UpdatePopEvent
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.renleria.network.service.AccountService
import net.renleria.pojo.ScheduleBasicInfoResponse
import net.renleria.util.AppUtils
import android.annotation.SuppressLint
import cn.alsafen.liveplus.adapter.GiftRewardAdapter
import cn.alsafen.liveplus.bean.HostUser
import com.lxj.xpopup.interfaces.SimpleCallback
import net.renleria.download.DownloadCompletedPop
import net.renleria.download.MyDownloadActivity
import net.renleria.framework.ui.page.dialog.CommonPopup
import net.renleria.framework.utils.Arch
import net.renleria.java_websocket.param.MessageExtendInfoParam
import net.renleria.live.biz.MatchBiz
import net.renleria.pojo.GiftInfoResponse
import net.renleria.view.GiftPop
import net.renleria.woaobi.AoBiRechargePop
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import butterknife.ButterKnife
import cn.alsafen.liveplus.activity.ConnectDeviceActivity
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import com.yanbo.lib_screen.manager.ClingManager
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager
import net.renleria.download.CompletedEvent
import net.renleria.view.PortraitSpeedPop
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import net.renleria.account.event.NotifyPlayVideoEvent
import net.renleria.account.event.WXPayMessageEvent
import net.renleria.model.OpenMemberEvent
import net.renleria.util.ContextUtils
import cn.alsafen.liveplus.bean.param.AdvertParam
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import net.renleria.model.CheckUserDownloadEntry
import net.renleria.mvp.share.ShareManager
import net.renleria.util.SharedPreferencesUtil
import net.renleria.view.DownloadVideoPop
import cn.alsafen.liveplus.view.SimpleInteractionAdListener
import cn.alsafen.liveplus.view.SimpleStreamAdListener
import com.norrinix.loader.ReaperAdSDK
import com.norrinix.loader.adspace.ReaperAdSpace
import com.norrinix.loader.adspace.ReaperExpressAdSpace
import com.umeng.socialize.media.UMImage
import net.renleria.mvp.share.ShareContentManager
import net.renleria.util.LogoUrls
import net.renleria.util.SvgUtils
import net.renleria.view.LandAdPop
import net.renleria.woaobi.BuyPop
import net.renleria.woaobi.BuyPopCallBack
import net.renleria.woaobi.entry.SupportParam
import cn.alsafen.liveplus.gift.SendGiftBean
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import net.renleria.db.MyDownload
import net.renleria.download.TasksManager
import net.renleria.download.WifiTipPop
import net.renleria.java_websocket.utils.FormatUtils
import net.renleria.model.VipActionParam
import net.renleria.util.DirUtil
import net.renleria.util.MMKVUtil
import net.renleria.util.NetWorkAvaliable

/**
 * 赛事回看页面 HomeFragment
 */
class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {
    /**
     * 弱引用持有 Activity 的 Handler，Activity 被回收后不再处理消息
     */
    @SuppressLint("HandlerLeak")
    class UIHandler(reference: Activity) : Handler() {
        /**
         * Only a weak reference to the activity is kept, so a message still in the queue does not
         * keep the activity alive. The handler is created in onStart on the main thread and takes
         * that thread's looper, so runnables posted to it run on the UI thread.
         */
        val activityReference: WeakReference<Activity> = WeakReference(reference)

        /**
         * Messages reach the base Handler only while the activity is still reachable; otherwise
         * they are dropped. Runnables sent with post or postDelayed are dispatched through their
         * own callback and never pass through this method, so the activity check does not apply to
         * them.
         */
        override fun handleMessage(msg: Message) {
            val activity = activityReference.get()
            if (activity != null)
                super.handleMessage(msg)
        }
    }
    @BindView(R.id.schedule_playback_nav_icon)
    @JvmField
    var mBackView: View? = null
    @BindView(R.id.schedule_playback_nav_image_view)
    @JvmField
    var mScheduleNavImageView: ImageView? = null
    @BindView(R.id.schedule_playback_download_layout)
    @JvmField
    var mSchedulePlaybackDownloadView: View? = null
    @BindView(R.id.schedule_playback_share_lay)
    @JvmField
    var mScheduleShareIconView: View? = null
    @BindView(R.id.schedule_playback_share_image_view)
    @JvmField
    var mScheduleShareImageView: ImageView? = null

    // Playback speed
    @JvmField
    @BindView(R.id.schedule_playback_tv_speed)
    var mPlaybackTvSpeed: TextView? = null

    @BindView(R.id.schedule_playback_screen_projection_image_view)
    @JvmField
    var mScheduleProjectionImageView: ImageView? = null
    /**
     * Change-device button on the casting bar. It opens the device picker with request code 9005,
     * and onActivityResult turns the picked device into playOnTv.
     */
    @BindView(R.id.schedule_playback_fragment_connect_device_change_device_btn)
    @JvmField
    var mChangeDeviceView: View? = null
    /**
     * Disconnect button. It stops the cast through the Lelink SDK and hides the casting bar
     * container.
     */
    @BindView(R.id.scheudle_playback_fragment_connect_device_disconnect_device_btn)
    @JvmField
    var mDisconnectDeviceView: View? = null
    /**
     * 投屏设备按钮容器
     */
    @JvmField
    @BindView(R.id.schedule_playback_fragment_connect_device_btn_container)
    var mPlaybackConnectDeviceContainerView: View? = null
    /**
     * Casting entry in the top bar. Its click first redraws the cover for the current page and
     * only casts when the item is playable. showAdvertLayout disables it while an ad covers the
     * player, and hideAdViews enables it again.
     */
    @BindView(R.id.schedule_playback_screen_projection_lay)
    @JvmField
    var mScheduleProjectionView: View? = null

    /**
     * Tab indicator. It is kept in step with the pager by the page-change listener added in
     * initFragments, and it gets its navigator in setupTabNavigator.
     */
    @BindView(R.id.schedule_playback_fragment_magic_indicator)
    @JvmField
    var mScheduleMagicIndicator: MagicIndicator? = null
    /**
     * Holds the five child pages built by initFragments. Its adapter exists only once the
     * basic-info request has answered.
     */
    @BindView(R.id.schedule_playback_view_pager)
    @JvmField
    var mScheduleViewPager: StopMobileViewPager? = null

    /** 视频播放，及其相关UI控件 */
    @BindView(R.id.fragment_playback_player_view)
    @JvmField
    var mPlaybackVideoView: JCVideoPlayerStandard? = null

    /**
     * Cover shown instead of the player when the current item may not be played. Every refresh
     * method swaps the visibility of this view and of the player together.
     */
    @BindView(R.id.fragment_playback_cover_view_container)
    @JvmField
    var mPlaybackCoverView: View? = null
    /**
     * Shows either a coin price such as "5个 " or the remaining camera-count text, depending on
     * availableCount.
     */
    @BindView(R.id.fragment_playback_cover_buy_money_info_view)
    @JvmField
    var mPlaybackCoverMoneyInfoView: TextView? = null
    /**
     * Hint on the cover. It is set either to hintInfo (the open-VIP note) or to a tip string
     * resource, depending on which cover method drew it.
     */
    @BindView(R.id.fragment_playback_cover_hint_info_view)
    @JvmField
    var mPlaybackCoverHintInfoView: TextView? = null
    /**
     * Purchase-notice link. bindBuyHintClick makes it open the notice popup.
     */
    @BindView(R.id.fragment_playback_cover_to_buy_hint_view)
    @JvmField
    var mPlaybackCoverBuyHintView: TextView? = null
    /**
     * Replay button. Its click calls startPlayback, which rebuilds playback for the current
     * pageIndex.
     */
    @BindView(R.id.fragment_playback_repeat_play_view)
    @JvmField
    var mRepeatView: View? = null

    /**
     * Label on the open-member row. loadLazyData fills it from the personal message.
     */
    @BindView(R.id.fragment_playback_cover_open_member)
    @JvmField
    var mPlaybackCoverOpenMember: TextView? = null

    /**
     * 礼物控件
     */
    @JvmField
    @BindView(R.id.mGiftRewardLayout)
    var mGiftRewardLayout: RewardLayout? = null
    /**
     * To-buy button. Its click draws the replay cover on page 1 and the highlight cover on other
     * pages. It is disabled while an ad covers the player.
     */
    @BindView(R.id.schedule_playback_to_buy_playback_btn)
    @JvmField
    var mGoBuyView: View? = null

    @BindView(R.id.schedule_playback_fragment_play_back_connect_device_bottom_control_image_view)
    @JvmField
    var mPlaybackConnectBottomImageView: ImageView? = null
    /**
     * Trial bar. onEvent shows it once the secondary progress passes the trial limit for a user
     * who has not paid and is not VIP.
     */
    @BindView(R.id.schedule_playback_try_and_see_layout)
    @JvmField
    var mSchedulePlaybackTryAndSeeView: View? = null

    /**
     * Trial label. startPlayback sets it to the one-minute text for highlights and to the
     * two-minute text for other pages.
     */
    @BindView(R.id.schedule_playback_try_play_one_minute_btn)
    @JvmField
    var mTrySeeTextView: TextView? = null

    @BindView(R.id.playbackIvAdvertStart)
    @JvmField
    var mPlaybackIvAdvertStart: ImageView? = null
    @BindView(R.id.playbackTvAdvertVipFree)
    @JvmField
    var mPlaybackTvAdvertVipFree: TextView? = null
    /**
     * Container for the rendered ad view. The GDT express ad and the Reaper stream ad are both
     * added here, after the old children are removed.
     */
    @BindView(R.id.playbackFrameLayout)
    @JvmField
    var mPlaybackFrameLayout: FrameLayout? = null
    /**
     * Root of the ad overlay. Its visibility stands for "an ad is showing": the player touch
     * callback, onNotifyPlayVideo and onEvent all check it before closing or blocking anything.
     */
    @BindView(R.id.playbackRelAdvert)
    @JvmField
    var mPlaybackRelAdvert: RelativeLayout? = null
    @BindView(R.id.playbackIvImg)
    @JvmField
    var mPlaybackIvImg: ImageView? = null
    /**
     * VIP-free row on the ad overlay. showAdvertLayout shows it only to users who are not VIP.
     */
    @BindView(R.id.playbackLlAdvertVipFree)
    @JvmField
    var mPlaybackLlAdvertVipFree: LinearLayout? = null
    @BindView(R.id.playbackTvAdvertCountdown)
    @JvmField
    var mPlaybackTvAdvertCountdown: TextView? = null
    /**
     * Close button of the ad. It appears 700 ms after a stream ad renders, and only when
     * bannerAdvert allows it.
     */
    @BindView(R.id.playbackIvClose)
    @JvmField
    var mPlaybackIvClose: ImageView? = null

    /**
     * Text of the single-purchase button. It is switched between a buy label, a buy-camera label,
     * a buy-single-video label and a recover-video label, depending on the item and VIP state.
     */
    @BindView(R.id.tv_buy_type)
    @JvmField
    var mTvBuyType: TextView? = null
    @BindView(R.id.iv_play_back_ao_bi_icon)
    @JvmField
    var mIvAoBiIcon: ImageView? = null
    /**
     * Member row on the cover. Where it is shown, it opens the Flutter membership page.
     */
    @BindView(R.id.ll_member)
    //会员
            @JvmField
    var mLlMember: LinearLayout? = null
    /**
     * Single-purchase row on the cover. Each cover method replaces its click listener to buy
     * directly, open a buy popup or recover a purchase.
     */
    @BindView(R.id.ll_single)
    //单购
            @JvmField
    var mLlSingle: LinearLayout? = null
    @BindView(R.id.playbackAdvertLine)
    @JvmField
    var mPlaybackAdvertLine: View? = null
    /**
     * SVGA view used for gift animations. supportSchedule looks it up again by id from the root
     * view.
     */
    @BindView(R.id.svgImageView)
    @JvmField
    var mSvgImageView: SVGAImageView? = null

    var advertEntry: AdvertEntry? = null
    /**
     * Decides whether the stream ad's close button appears: when this is null, or when its
     * showCancel is 1, the button is shown after the 700 ms delay.
     */
    var bannerAdvert: AdvertEntry? = null
    /**
     * Set by loadAdvert as soon as a request is sent. initPage asks for the opening ad only while
     * this is false, so later onStart calls do not request it again.
     */
    private var advertRequested: Boolean = false
    /**
     * Landscape ad popup from showLandAdPopup. onEvent dismisses it when the player leaves full
     * screen or is forced to complete.
     */
    private var popupView: BasePopupView? = null
    /**
     * Replaced each time loadLazyData gets a 200 response with non-null data.
     */
    var scheduleLazyEntry: ScheduleLazyEntry? = null

    /** 是否开通了会员 */
    var isVip = false

    /**
     * AB-test flag from the personal message. It is forwarded as-is to the Flutter membership
     * page.
     */
    private var joinABTest: Boolean = false

    private var fragments: ArrayList<Fragment>? = null
    /**
     * Null until initFragments has assigned mReviewFragment, which happens only after the
     * basic-info request returns. Callers that may run earlier check it for null.
     */
    private val reviewFragment: ReviewFragment? get() = if (::mReviewFragment.isInitialized) mReviewFragment else null
    private var scheduleDataWebFragment: ScheduleDataWebFragment? = null
    private var popularityFragment: SchedulePopularityFragment? = null
    private var mallFragment: MallFragment? = null
    private var schedule: Schedule? = null
    private var loadingDialog: CustomProgressDialog? = null
    private var progressDialog: CustomProgressDialog? = null
    private var downloadPopupDialog: DownloadPopupDialog? = null
    private var hasInitialized: Boolean = false
    private var videoUrl: String = ""
    private var videoTitle: String = ""
    private var shareUrl: String? = null
    private var aoBiProduct: AoBiProductEntry? = null
    private var productName: String? = null
    private var premiumCameraItem: PremiumCameraItem? = null
    private var mHighlightItem: HighlightItem? = null
    private var playPosition: Long = 0
    private var currentTab: Int = 0
    private var tryPlaySeconds: Int = 0
    // Product type of the last purchase, posted with RefreshByProductTypeEvent on success
    private var buyType: Int = 0
    /**
     * Created anew in every onStart. Cast callbacks and the delayed ad close button post through
     * it to reach the main thread.
     */
    private var uiHandler: UIHandler? = null
    private var buyPopupView: BasePopupView? = null
    /**
     * Holds a position in milliseconds, set by startPlayback to (timeOffset + 15) * 1000 for
     * camera statuses 1 and 2. For example, timeOffset 30 gives 45000, and PROGRESS_UPDATE stops
     * camera playback once the position passes it.
     */
    private var lastClickTime: Long = 0
    private var nativeExpressADView: NativeExpressADView? = null
    private var pauseAdvert: AdvertEntry? = null
    private var selectedIndex: Int = -1
    private var shareTitle: String? = null
    private var shareContent: String? = null
    private var lastPremiumCameraItem: PremiumCameraItem? = null
    private var lastHighlightItem: HighlightItem? = null
    /**
     * Cancelled in onDestroy when it was created.
     */
    private var countDownUtil: CountDownUtil? = null
    private var isCountingDown: Boolean = false
    private var isAdvertClosed: Boolean = false
    /**
     * Index of the chosen row in SpeedPop. It starts at 3 and is updated by clickSpeed, so the
     * popup reopens on the last choice.
     */
    private var speedPosition: Int = 3
    /**
     * Stream ad from the Reaper SDK, set in onStreamAdLoaded. onResume resumes its video, and
     * hideAdViews and onDestroy destroy it.
     */
    private var streamAdCallBack: StreamAdCallBack? = null
    private var interactionExpressAdCallBack: InteractionExpressAdCallBack? = null
    private var isInteractionAdShown: Boolean = false

    /**
     * The progress dialog is created once, as cancelable, and reused afterwards. The buy flows
     * show it, and each response handler closes it through dismissLoadingDialog.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null && activity != null) {
            loadingDialog = CustomProgressDialog.createDialog(requireActivity(), true)
        }
        loadingDialog!!.show()
    }

    /**
     * Opens SpeedPop at the right edge in view mode, without a shadow, starting on speedPosition.
     * Nothing happens without an activity.
     */
    private fun showSpeedPop() {
        if (activity == null) {
            return
        }
        XPopup.Builder(requireActivity()).isViewMode(true).hasStatusBar(false).hasShadowBg(false)
                .popupPosition(PopupPosition.Right).asCustom(object : SpeedPop(requireActivity(), speedPosition) {
                    override fun clickSpeed(speedText: String?, speed: Float, position: Int) {
                        // The 1.0x choice shows the generic speed label instead of "1.0x", so the
                        // label reads as "no speed change". Any other choice shows its own text,
                        // for example "1.5x".
                        mPlaybackTvSpeed!!.text = if (TextUtils.equals(speedText, "1.0x")) "倍速" else speedText
                        speedPosition = position
                        if (mPlaybackVideoView != null) {
                            mPlaybackVideoView!!.setSpeed(speed)
                        }
                    }
                }).show()
    }

    /**
     * Orders a highlight through the generic consume endpoint. BuyPop's now() has already shown
     * the loading dialog, and each outcome closes it. A 200 response posts buy type 6, which
     * onRefreshByProductTypeEvent turns into a review-list update.
     */
    private fun buyHighlightsCollection() {
        buyType = BUY_TYPE_HIGHLIGHTS_COLLECTION
        KLog.e("zzz", "productType:" + mHighlightItem!!.productType)
        // productType 2012 selects the whole-schedule highlight order; any other type, 2011 for
        // example, selects the user highlight order.
        val consumeType: Int = if (mHighlightItem!!.productType == 2012)
            ConsumeParam.SCHEDULE_WHOLE_HIGHLIGHT_ORDER
        else
            ConsumeParam.USER_HIGHLIGHT_ORDER
        val highlightId = mHighlightItem!!.highlightId
        val productType = mHighlightItem!!.productType
        // The literal 2 sits in the same position in every buy param this class builds.
        val param = BuyHighlightsCollectionParam(highlightId, productType, 2)
        val consumeParam = ConsumeParam(consumeType, param)
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam))
                .subscribe(Action1<RestCodeResponse<Any>> { response ->
                    dismissLoadingDialog()
                    // Only code 200 counts as success. Any other code shows the server's message,
                    // and no event is posted.
                    if (response.code == 200) {
                        EventBus.getDefault().post(RefreshByProductTypeEvent.getInstance(buyType))
                    } else {
                        ToastUtil.shortText(response.message.toString())
                    }
                }, Action1<Throwable> {
                    dismissLoadingDialog()
                    ToastUtil.errorOrder()
                })
    }

    /**
     * Same flow as buyScheduleReplay, but SCHEDULE_REPLAY_DOWNLOAD serves as both consume type and
     * replay type. A 200 response posts type 5, which marks the replay purchased and restarts
     * playback.
     */
    private fun buyScheduleReplayDownload() {
        buyType = BUY_TYPE_SCHEDULE_REPLAY_DOWNLOAD
        val consumeType: Int = ConsumeParam.SCHEDULE_REPLAY_DOWNLOAD
        val scheduleId = schedule!!.scheduleId.toInt()
        val replayType: Int = ConsumeParam.SCHEDULE_REPLAY_DOWNLOAD
        val param = BuyScheduleReplayParam(scheduleId, 2, replayType)
        val consumeParam = ConsumeParam(consumeType, param)
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam))
                .subscribe(Action1<RestCodeResponse<Any>> { response ->
                    dismissLoadingDialog()
                    if (response.code == 200) {
                        EventBus.getDefault().post(RefreshByProductTypeEvent.getInstance(buyType))
                    } else {
                        ToastUtil.shortText(response.message.toString())
                    }
                }, Action1<Throwable> {
                    dismissLoadingDialog()
                    ToastUtil.errorOrder()
                })
    }

    /**
     * Buys the replay of the current schedule. A 200 response posts type 2, which sets
     * isPurchased, informs the review page and restarts playback, so the two-minute trial stops
     * applying.
     */
    private fun buyScheduleReplay() {
        buyType = BUY_TYPE_SCHEDULE_REPLAY
        val consumeType: Int = ConsumeParam.SCHEDULE_REPLAY
        val scheduleId = schedule!!.scheduleId.toInt()
        val replayType: Int = ConsumeParam.SCHEDULE_REPLAY
        val param = BuyScheduleReplayParam(scheduleId, 2, replayType)
        val consumeParam = ConsumeParam(consumeType, param)
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam))
                .subscribe(Action1<RestCodeResponse<Any>> { response ->
                    dismissLoadingDialog()
                    if (response.code == 200) {
                        EventBus.getDefault().post(RefreshByProductTypeEvent.getInstance(buyType))
                    } else {
                        ToastUtil.shortText(response.message.toString())
                    }
                }, Action1<Throwable> {
                    dismissLoadingDialog()
                    ToastUtil.errorOrder()
                })
    }

    /**
     * Buys the current premium camera clip with coins, by its id. A 200 response posts type 3,
     * which only updates the camera row in the review list and does not restart the player.
     */
    private fun buyHighlightVideo() {
        buyType = BUY_TYPE_HIGHLIGHT_VIDEO
        val consumeType: Int = ConsumeParam.HIGHLIGHT_VIDEO_ORDER
        val videoId = premiumCameraItem!!.id.toInt()
        val param = BuyHighlightVideoParam(videoId, 2)
        val consumeParam = ConsumeParam(consumeType, param)
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam))
                .subscribe(Action1<RestCodeResponse<Any>> { response ->
                    dismissLoadingDialog()
                    if (response.code == 200) {
                        EventBus.getDefault().post(RefreshByProductTypeEvent.getInstance(buyType))
                    } else {
                        ToastUtil.shortText(response.message.toString())
                    }
                }, Action1<Throwable> {
                    dismissLoadingDialog()
                    ToastUtil.errorOrder()
                })
    }

    /**
     * Keys shared by the purchase, page and VIP-report code.
     */
    companion object {
        /**
         * BUY_TYPE values match the literals that showBuyPopup and onRefreshByProductTypeEvent
         * switch on: 2, 3, 5 and 6. supportSchedule sets 1.
         */
        const val BUY_TYPE_HIGHLIGHT_ORDER = 1
        const val BUY_TYPE_SCHEDULE_REPLAY = 2
        const val BUY_TYPE_HIGHLIGHT_VIDEO = 3
        const val BUY_TYPE_SCHEDULE_REPLAY_DOWNLOAD = 5
        const val BUY_TYPE_HIGHLIGHTS_COLLECTION = 6
        const val TAB_HIGHLIGHTS = 1
        const val TAB_REPLAY = 2
        const val TAB_VIDEO = 3

        /**
         * The PAGE_VIDEO and EVENT_VIDEO_MODE constants use the same numbers and are both compared
         * with pageIndex: 1 is the full replay, 2 a premium camera clip and 3 a highlight.
         */
        private const val PAGE_VIDEO_PLAYBACK = 1
        private const val PAGE_VIDEO_WONDERFUL_MOMENTS = 2
        private const val PAGE_VIDEO_HIGHLIGHT = 3

        const val EVENT_VIDEO_MODE_ORDINARY = 1
        const val EVENT_VIDEO_MODE_PREMIUM_CAMERA = 2
        const val EVENT_VIDEO_MODE_HIGHLIGHT = 3

        /**
         * Action types sent by vipConsume: 27105 once a VIP passes two minutes of the replay,
         * 27102 when a VIP's camera clip finishes, and 27103 or 27104 for highlights, depending on
         * whether productType is 2011.
         */
        const val VIP_JJ_SEND_BACK = 27102
        const val VIP_JJ_SEND_STOP = 27103
        const val VIP_ML_SEND_START = 27104
        const val VIP_BUSINESS_TYPE_BACK = 27105
    }

    var fragmentList: ArrayList<Fragment>? = null
    // VIP note from the user's personal message
    private var hintInfo: String? = null

    /**
     * Gift popup opened by showGiftPop. onDestroy dismisses it if it is still showing.
     */
    private var popupView2: BasePopupView? = null

    internal fun showAdvertLayout() {
        // Switches the player area into ad mode. The ad frame, start button and overlay become
        // visible, while the countdown, divider and image stay hidden. The buy, cast and share
        // controls are disabled until hideAdViews enables them again. Called when a stream ad has
        // rendered.
        mPlaybackTvAdvertCountdown!!.visibility = View.GONE
        mPlaybackAdvertLine!!.visibility = View.GONE
        mPlaybackIvImg!!.visibility = View.GONE
        mPlaybackFrameLayout!!.visibility = View.VISIBLE
        mPlaybackIvAdvertStart!!.visibility = View.VISIBLE
        mPlaybackRelAdvert!!.visibility = View.VISIBLE
        // VIPs do not see the VIP-free offer. Everyone else does.
        if (isVip) {
            mPlaybackLlAdvertVipFree!!.visibility = View.GONE
        } else {
            mPlaybackLlAdvertVipFree!!.visibility = View.VISIBLE
        }
        mGoBuyView!!.isEnabled = false
        mScheduleProjectionView!!.isEnabled = false
        mScheduleShareIconView!!.isEnabled = false
    }

    /** 当前页 */
    private var pageIndex = 0

    /**
     * Camera purchases the user can still redeem, from loadUserCameraCount. It is reset to 0 on
     * any failure. While it is above 0, the covers offer buyPremiumCamera directly instead of the
     * coin popup.
     */
    private var availableCount = 0
    /**
     * 刷新购买状态
     */
    private fun refreshPurchaseState() {
        // Lays out the player area for a premium camera item. Paid items, free-to-watch items and
        // VIPs get the player. Everyone else gets the cover with the member row and, while counts
        // remain, the single-purchase row. premiumCameraItem must be set.
        mSchedulePlaybackDownloadView!!.visibility = View.VISIBLE
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        mRepeatView!!.visibility = View.GONE
        mPlaybackCoverBuyHintView!!.visibility = View.GONE
        if (!premiumCameraItem!!.isPaid) {
            if (premiumCameraItem!!.isCanWatchFree || isVip) {
                mPlaybackVideoView!!.visibility = View.VISIBLE
                mPlaybackCoverView!!.visibility = View.GONE
            } else {
                mPlaybackVideoView!!.visibility = View.GONE
                mPlaybackCoverView!!.visibility = View.VISIBLE
                mPlaybackCoverBuyHintView!!.visibility = View.VISIBLE
                // Texts are written only while attached, because resources requires a context.
                if (isAdded) {
                    val hint = resources.getString(R.string.renleria_common_live_beauty_camera_pay_hint)
                    mPlaybackCoverHintInfoView!!.text = hint
                    // With counts left, the button spends one through buyPremiumCamera; with none,
                    // it opens coin popup type 3. For example, availableCount 2 fills the format
                    // string with "2".
                    if (availableCount > 0) {
                        val moneyInfo = resources
                                .getString(R.string.renleria_common_premium_camera_has_available_count_format_text)
                        val money = String.format(moneyInfo, availableCount.toString())
                        mPlaybackCoverMoneyInfoView!!.text = money
                        mTvBuyType!!.text = "购买"
                        mIvAoBiIcon!!.visibility = View.GONE
                        mLlSingle!!.setOnClickListener {
                            buyPremiumCamera()
                        }
                    } else {
                        mPlaybackCoverMoneyInfoView!!.text = "${premiumCameraItem!!.priceCoin}个 "
                        mTvBuyType!!.text = " 购买镜头"
                        mIvAoBiIcon!!.visibility = View.VISIBLE
                        mLlSingle!!.setOnClickListener {
                            showBuyPopup(3)
                        }
                    }
                }
                mLlMember!!.visibility = View.VISIBLE
                mLlMember!!.setOnClickListener {
                    startWaMemberPage()
                }
                // This second check decides what is visible. Without counts the single row is
                // hidden and the hint falls back to hintInfo, so such a user is offered only
                // membership, even though a listener was set above.
                if (availableCount > 0) {
                    if (isAdded) mPlaybackCoverHintInfoView!!.text = resources
                            .getString(R.string.renleria_common_live_beauty_camera_pay_hint)
                    mLlSingle!!.visibility = View.VISIBLE
                } else {
                    // hintInfo is still null if the lazy-data request has not returned yet.
                    mPlaybackCoverHintInfoView!!.text = hintInfo
                    mLlSingle!!.visibility = View.GONE
                }

                bindBuyHintClick()
            }
        } else {
            mPlaybackVideoView!!.visibility = View.VISIBLE
            mPlaybackCoverView!!.visibility = View.GONE
        }
    }


    /**
     * 显示镜头购买的提示
     */
    private fun showCameraTip() {
        // Cover for a camera item whose status is 1. A VIP gets the building tip and the replay
        // button. A paying non-VIP gets only the tip. Anyone else gets the price or counts, the
        // normal-user tip and a button that buys with a count or opens coin popup type 3. This
        // cover never offers recovery.
        mPlaybackVideoView!!.visibility = View.GONE
        mPlaybackCoverView!!.visibility = View.VISIBLE
        mSchedulePlaybackDownloadView!!.visibility = View.VISIBLE
        mRepeatView!!.visibility = View.GONE
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        mLlSingle!!.visibility = View.GONE
        mLlMember!!.visibility = View.GONE

        // Everything that needs resources runs only while attached. Without a context the views
        // keep the visibility set above and no text.
        if (isAdded) {

            var tip: String
            if (isVip) {
                tip = resources.getString(R.string.building_camera_tip)
                mRepeatView!!.visibility = View.VISIBLE
            } else {
                if (premiumCameraItem!!.isPaid) {
                    tip = resources.getString(R.string.building_camera_tip)
                } else {
                    mPlaybackCoverBuyHintView!!.visibility = View.VISIBLE
                    mPlaybackCoverMoneyInfoView!!.visibility = View.VISIBLE
                    if (availableCount > 0) {
                        val moneyInfo = resources
                                .getString(R.string.renleria_common_premium_camera_has_available_count_format_text)
                        val money = String.format(moneyInfo, availableCount.toString())
                        mPlaybackCoverMoneyInfoView!!.text = money
                        mTvBuyType!!.text = "购买"
                        mIvAoBiIcon!!.visibility = View.GONE
                    } else {
                        mPlaybackCoverMoneyInfoView!!.text = "${premiumCameraItem!!.priceCoin}个 "
                        mTvBuyType!!.text = " 购买镜头"
                        mIvAoBiIcon!!.visibility = View.VISIBLE

                    }
                    tip = resources.getString(R.string.normal_user_camera_tip)
                    mLlSingle!!.visibility = View.VISIBLE
                    // availableCount is read when the button is clicked, so a count loaded in the
                    // meantime changes what the click does.
                    mLlSingle!!.setOnClickListener {
                        if (availableCount > 0) {
                            buyPremiumCamera()
                        } else {
                            showBuyPopup(3)
                        }

                    }
                    bindBuyHintClick()
                }
            }
            mPlaybackCoverHintInfoView!!.text = tip
        }
    }

    var selectedInfo: String? = null
    var selectedCameraItem: PremiumCameraItem? = null
    var selectedHighlightItem: HighlightItem? = null
    /** 进球集锦数据结构 */
    private var highlightItem: HighlightItem? = null

    var selectedPosition = 0
    /**
     * Cover for a camera item whose status is 2. A paid item, VIP or not, shows the building tip
     * and no buttons. An unpaid VIP gets the recover-video button, which calls recoverPurchase(0).
     * An unpaid non-VIP gets the price or counts and a buy button.
     */
    private fun updateCameraView() {
        mPlaybackVideoView!!.visibility = View.GONE
        mPlaybackCoverView!!.visibility = View.VISIBLE
        mSchedulePlaybackDownloadView!!.visibility = View.VISIBLE
        mPlaybackCoverBuyHintView!!.visibility = View.VISIBLE
        mRepeatView!!.visibility = View.GONE
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        mLlSingle!!.visibility = View.VISIBLE
        mLlMember!!.visibility = View.GONE
        var text = ""
        if (isAdded) {
            if (isVip) {
                if (premiumCameraItem!!.isPaid) {
                    mPlaybackCoverBuyHintView!!.visibility = View.GONE
                    text = resources.getString(R.string.building_camera_tip)
                    mLlSingle!!.visibility = View.GONE
                } else {
                    text = resources.getString(R.string.league_vip_user_camera_tip)
                    mPlaybackCoverMoneyInfoView!!.visibility = View.GONE
                    //vip用户：去除爱币图标，按钮文案调整为“恢复视频”。
                    mTvBuyType!!.text = "恢复视频"
                    mIvAoBiIcon!!.visibility = View.GONE
                }
            } else {
                if (premiumCameraItem!!.isPaid) {
                    mPlaybackCoverBuyHintView!!.visibility = View.GONE
                    text = resources.getString(R.string.building_camera_tip)
                    mLlSingle!!.visibility = View.GONE
                } else {
                    mPlaybackCoverMoneyInfoView!!.visibility = View.VISIBLE
                    //普通用户未购买单个镜头视频时
                    if (availableCount > 0) {
                        val buttonText = resources.getString(R.string.renleria_common_premium_camera_has_available_count_format_text)
                        mPlaybackCoverMoneyInfoView!!.text = String.format(buttonText, availableCount.toString())
                        //当可用点数大于0时，显示按钮内容为“购买”，去除爱币icon
                        mTvBuyType!!.text = "购买"
                        mIvAoBiIcon!!.visibility = View.GONE
                    } else {
                        mPlaybackCoverMoneyInfoView!!.text = "${premiumCameraItem!!.priceCoin}个 "
                        mTvBuyType!!.text = " 购买镜头"
                        mIvAoBiIcon!!.visibility = View.VISIBLE
                    }
                    text = resources.getString(R.string.normal_user_camera_tip)
                }
            }
            mPlaybackCoverHintInfoView!!.text = text
            // The listener is set whenever the fragment is attached, even when the row above was
            // hidden, and it checks isVip when clicked.
            mLlSingle!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (isVip)
                        recoverPurchase(0)
                    else {
                        //有可用点数时直接购买镜头，否则弹出购买窗口
                        if (availableCount > 0)
                            buyPremiumCamera()
                        else
                            showBuyPopup(3)
                    }
                }
            })
        }
        // The notice link is bound even when it is hidden, as it is for paid items.
        bindBuyHintClick()
    }

    /**
     * update highlights
     */
    private fun updateHighlightView() {
        // Cover for a highlight whose status is 1. VIPs and paying users see the building tip and
        // no buttons. Everyone else sees the price, the normal-user tip and a button that opens
        // coin popup type 6. The notice link stays hidden and there is no recovery here.
        // highlightItem must be set.
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        mPlaybackVideoView!!.visibility = View.GONE
        mPlaybackCoverView!!.visibility = View.VISIBLE
        mRepeatView!!.visibility = View.GONE
        mPlaybackCoverBuyHintView!!.visibility = View.GONE
        mLlMember!!.visibility = View.GONE
        mLlSingle!!.visibility = View.GONE
        var text = ""
        if (isAdded) {
            if (isVip)
                text = resources.getString(R.string.building_high_light_tip)
            else {
                if (highlightItem!!.isPaid)
                    text = resources.getString(R.string.building_high_light_tip)
                else {
                    text = resources.getString(R.string.normal_user_high_light_tip)
                    mPlaybackCoverMoneyInfoView!!.visibility = View.VISIBLE
                    mIvAoBiIcon!!.visibility = View.VISIBLE
                    // An empty priceCoin is displayed as 1, while showBuyPopup(6) still passes the
                    // raw priceCoin to BuyPop. For example, an empty value shows "1个 " here and an
                    // empty price in the popup.
                    mPlaybackCoverMoneyInfoView!!.text = if (TextUtils.isEmpty(highlightItem!!.priceCoin)) "1个 " else "${highlightItem!!.priceCoin}个 "
                    mTvBuyType!!.text = " 购买单个视频"
                    mLlSingle!!.visibility = View.VISIBLE
                    //精彩片段购买单个视频
                    mLlSingle!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            showBuyPopup(6)
                        }
                    })
                }
            }
            mPlaybackCoverHintInfoView!!.text = text
        }
    }

    /**
     * update league highlights
     */
    private fun updateLeagueHighlightView() {
        // Cover for a highlight whose status is 2. A VIP always gets the recover-video button,
        // whatever isPaid says, and it calls recoverPurchase(1). A non-VIP gets the price,
        // defaulting to 1 when empty, and coin popup type 6.
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        mPlaybackVideoView!!.visibility = View.GONE
        mPlaybackCoverView!!.visibility = View.VISIBLE
        mRepeatView!!.visibility = View.GONE
        mPlaybackCoverBuyHintView!!.visibility = View.VISIBLE
        mLlMember!!.visibility = View.GONE
        mLlSingle!!.visibility = View.VISIBLE
        var text = ""
        if (isAdded) {
            if (isVip) {
                text = resources.getString(R.string.league_vip_user_high_light_tip)
                mPlaybackCoverMoneyInfoView!!.visibility = View.GONE
                //去除爱币图标，按钮文案调整为“恢复视频”。
                mIvAoBiIcon!!.visibility = View.GONE
                mTvBuyType!!.text = "恢复视频"
            } else {
                text = resources.getString(R.string.normal_user_high_light_tip)
                mPlaybackCoverMoneyInfoView!!.visibility = View.VISIBLE
                mIvAoBiIcon!!.visibility = View.VISIBLE
                mPlaybackCoverMoneyInfoView!!.text = if (TextUtils.isEmpty(highlightItem!!.priceCoin)) "1个 " else "${highlightItem!!.priceCoin}个 "
                mTvBuyType!!.text = " 购买单个视频"
            }
            mPlaybackCoverHintInfoView!!.text = text
        }
        //精彩片段购买单个视频
        mLlSingle!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isVip)
                    recoverPurchase(1)
                else
                    showBuyPopup(6)
            }
        })
        bindBuyHintClick()
    }

    private var mLazyData: ScheduleLazyEntry? = null
    /**
     * Not read or written by any method in this class.
     */
    private var mIsShowCompletedPop = false

    /**
     * Set in onPause and cleared in onResume. While it is true, showDownloadCompletedPop does
     * nothing.
     */
    private var isPaused = false

    /**
     * Reset to 3 by startPlayback and on ON_CLICK_START_AUTO_COMPLETE.
     */
    private var currentSpeedCheckPosition = 3//当前倍速选择的位置

    /**
     * URL from the last NotifyPlayVideoEvent. It is used for the full replay and, for camera
     * statuses 1 and 2, as the stream the camera window is cut from, starting at timeOffset.
     */
    private var playbackUrl: String? = null
    /**
     * Cover for a highlight that a non-VIP has not paid for: the member row, the notice link,
     * hintInfo, and every player released. For a paid item or a VIP it simply shows the player
     * again. highlightItem must be set.
     */
    private fun refreshPlaybackView() {
        //刚刷新出来必定展示封面
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        mPlaybackVideoView!!.visibility = View.GONE
        mPlaybackCoverView!!.visibility = View.VISIBLE
        mLlMember!!.visibility = View.VISIBLE
        mLlSingle!!.visibility = View.GONE

        if (!highlightItem!!.isPaid && !isVip) {
            mPlaybackVideoView!!.visibility = View.GONE
            mPlaybackCoverView!!.visibility = View.VISIBLE
            mPlaybackCoverBuyHintView!!.visibility = View.VISIBLE
            if (isAdded) {
                mPlaybackCoverHintInfoView!!.text = hintInfo
            }

            mLlMember!!.setOnClickListener {
                startWaMemberPage()
            }
            bindBuyHintClick()
            // Releasing here stops the trial at the moment the cover appears, so the audio does
            // not keep playing behind it.
            JCVideoPlayer.releaseAllVideos()
        } else {
            mPlaybackVideoView!!.visibility = View.VISIBLE
            mPlaybackCoverView!!.visibility = View.GONE
        }


    }

    private fun showRepeatView() {
        // Player with the replay button, with the cover and trial bar hidden. startPlayback uses
        // it before playing a status-0 highlight.
        mRepeatView!!.visibility = View.VISIBLE
        mPlaybackVideoView!!.visibility = View.VISIBLE
        mPlaybackCoverView!!.visibility = View.GONE
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
    }

    private fun showRepeatViewAgain() {
        // Same layout, used by startPlayback before playing the full replay.
        mRepeatView!!.visibility = View.VISIBLE
        mPlaybackVideoView!!.visibility = View.VISIBLE
        mPlaybackCoverView!!.visibility = View.GONE
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
    }

    private fun showCoverWithBuyHint() {

        // Cover for the unpaid full replay: the member entry only, no single row, the hintInfo
        // text, the notice link, and every player released. Reached after the two-minute trial,
        // from the to-buy button on page 1, and when trying to cast an unpaid replay.
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        mPlaybackVideoView!!.visibility = View.GONE
        mPlaybackCoverView!!.visibility = View.VISIBLE
        mLlMember!!.visibility = View.VISIBLE
        mLlSingle!!.visibility = View.GONE
        if (isAdded) {
            mPlaybackCoverHintInfoView!!.text = hintInfo
        }
        mLlMember!!.setOnClickListener {
            startWaMemberPage()
        }
        mPlaybackCoverBuyHintView!!.visibility = View.VISIBLE
        bindBuyHintClick()
        JCVideoPlayer.releaseAllVideos()
    }

    /**
     * lateinit fields built by initFragments. Code outside it checks isInitialized first, as
     * refresh, onDestroy and supportSchedule do.
     */
    internal lateinit var mFragmentList: ArrayList<Fragment>
    /**
     * Assigned anew on every initFragments call, which happens after every basic-info load,
     * including each refresh().
     */
    internal lateinit var mReviewFragment: ReviewFragment
    lateinit var mDataFragment: ScheduleDataWebFragment
    internal lateinit var mPopularityFragment: SchedulePopularityFragment
    lateinit var mMallFragment: MallFragment
    /**
     * Shared by showDownloadDialog and showDownloadDialog2. Each of them dismisses and replaces
     * the previous dialog before showing its own.
     */
    private var downloadDialog: DownloadPopupDialog? = null

    // Whether the replay has already been paid for
    private var isPurchased = false


    private fun initFragments(schedule: Schedule?) {
        // Builds the five pages (review, data web, popularity, mall and a Flutter schedule page)
        // in the order setupTabNavigator lists their titles. Their callbacks are wired back into
        // this fragment, and the pages are attached to the pager only while an activity exists.
        mFragmentList = ArrayList()
        // Receives isPurchased and mPlaybackDownloadCoin as they are at this moment.
        // loadScheduleBasicInfo sets both before calling here.
        mReviewFragment = ReviewFragment.newInstance(schedule, isPurchased, mPlaybackDownloadCoin)
        mReviewFragment.setOnPayPlaybackCallback(object : ReviewFragment.OnPayPlaybackCallback {
            override fun onClick(isMemberBtn: Int) {
                // 0 opens the membership page; any other value opens coin popup type 5, the replay
                // download.
                if (isMemberBtn == 0) {
                    startWaMemberPage()
                } else {
                    showBuyPopup(5)
                }
            }
        })

        mDataFragment = ScheduleDataWebFragment.newInstance(schedule, 1)
        mPopularityFragment = SchedulePopularityFragment.newInstance(schedule, matchFrontEndStatus)
        mPopularityFragment.setOnGiftCallback(object : SchedulePopularityFragment.GiftCallback {
            // The event's fields are forwarded in order, so userIds lands in supportSchedule's
            // name parameter and teamPlayerIds in its avatar parameter.
            override fun onSendGift(event: ToBuyGiftEvent) {
                        val giftBean = event.getGiftBean()
                        val sendType = event.getSendType()
                        val home = event.isHome
                        val userIds = event.userIds
                        val teamPlayerIds = event.teamPlayerIds
                        val extendInfo = event.extendInfo
                        supportSchedule(
                            giftBean,
                            sendType,
                            home,
                            userIds,
                            teamPlayerIds,
                            extendInfo
                        )
            }
        })

        mMallFragment = MallFragment.newInstance(Constants.CUSTOM_PAGE_URL)

        val params = HashMap<String, Any>()
        // schedule must not be null here. A missing season id is sent as an empty string.
        params["seasonId"] = schedule!!.getSeasonId()?.toString() ?: ""
        val waMemberFlutterFragment =
            RenleriaApplication.getInstance().flutterManager.buildFlutterBoostFragment(
                "MatchSchedule",
                params
            )

        mFragmentList.add(mReviewFragment)
        mFragmentList.add(mDataFragment)
        mFragmentList.add(mPopularityFragment)
        mFragmentList.add(mMallFragment)
        mFragmentList.add(waMemberFlutterFragment)

        // The pages are created even without an activity, but the adapter and listeners are only
        // attached while one exists.
        if (activity ==
            null
        ) return

        val fragmentManager = childFragmentManager
        val pagerAdapter = ScheduleFragmentPagerAdapter(fragmentManager
            , 1, mFragmentList)
        mScheduleViewPager!!.setAdapter(pagerAdapter)
        // The limit equals the page count, 5, so every page stays created and keeps its state
        // while the user switches tabs.
        mScheduleViewPager!!.setOffscreenPageLimit(mFragmentList.size)

        // MagicIndicator does not follow the pager on its own. This listener forwards the three
        // scroll callbacks to it.
        mScheduleViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                mScheduleMagicIndicator!!.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mScheduleMagicIndicator!!.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mScheduleMagicIndicator!!.onPageSelected(position)
            }
        })

        // The review page is the first in the list, so this selects index 0.
        mScheduleViewPager!!.setCurrentItem(mFragmentList.indexOf(mReviewFragment))

        // Passes the isVip value known at this moment. If lazy data has not come back yet, that is
        // false.
        mReviewFragment.setWAVip(isVip)
    }

    /**
     * Replay download price from basic info, in text. It is handed to ReviewFragment when the
     * pages are built.
     */
    private var mPlaybackDownloadCoin = ""
    private var mCoinPrice = ""
    /**
     * Read from the arguments in initPage; -1 until then. It is passed to the popularity page and
     * to the share setup.
     */
    private var matchFrontEndStatus = -1

    private var isJoinABTest: Boolean = false
    private var mScheduleDataWebFragment: ScheduleDataWebFragment? = null
    private var mDownloadPopupDialog: DownloadPopupDialog? = null

    private var nativeAdView: NativeExpressADView? = null

    /**
     * Replay price in coins from basic info, shown by showBuyPopup for type 2.
     */
    private var coinPrice: String = ""


    /**
     * Loads one GDT native express ad, full width and wrap height, into the ad frame and destroys
     * the previous one. On no-ad or render failure, hideAdsOnFailure chooses between only hiding
     * the ad views and hiding them and then starting playback through handleAdUnavailable.
     */
    internal fun loadExpressAd(hideAdsOnFailure: Boolean) {
        val adSize = ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val adListener: CustomNativeExpressADListener = object : CustomNativeExpressADListener() {
            override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
                super.onADLoaded(list)
                KLog.e("zzz", "onADLoaded")
                if (nativeAdView != null) {
                    nativeAdView!!.destroy()
                }
                // Only the first ad of the list is used. The previous view was destroyed just
                // above so that its resources are released before it is replaced.
                nativeAdView = list?.get(0)
                nativeAdView!!.render()
                if (mPlaybackFrameLayout!!.childCount > 0) {
                    mPlaybackFrameLayout!!.removeAllViews()
                }
                mPlaybackFrameLayout!!.addView(nativeAdView)
            }

            override fun onNoAD(adError: AdError?) {
                super.onNoAD(adError)
                KLog.e(
                    "zzz",
                    "onNoAD, code=" + adError?.errorCode + ", msg=" + adError?.errorMsg
                )
                if (hideAdsOnFailure) {
                    hideAdViews()
                } else {
                    handleAdUnavailable()
                }
            }

            override fun onRenderFail(nativeExpressADView: NativeExpressADView?) {
                super.onRenderFail(nativeExpressADView)
                KLog.e("zzz", "onRenderFail")
                if (hideAdsOnFailure) {
                    hideAdViews()
                } else {
                    handleAdUnavailable()
                }
            }
        }
        val adContainer = requireActivity()
        val gdtAdId = "GDT_NATIVE_EXPRESS_POS_ID"
        val nativeExpressAD = NativeExpressAD(
            adContainer, adSize,
            gdtAdId, adListener
        )
        // Requests a single ad.
        nativeExpressAD.loadAD(1)
    }



    private fun updateDownloadViewVisibility(isVisible: Boolean) {
        // When isVisible is true, the download and trial bars are set for the current page; false
        // hides the download entry. Page 2 keeps the slot's space (INVISIBLE) when the camera
        // cannot be watched. Page 1 hides download and shows the trial bar unless purchased or
        // VIP. Page 3 shows the trial bar for unpaid non-VIPs and ends with download visible in
        // every case. Page 0 changes nothing.
        if (isVisible) {
            when (pageIndex) {
                2 -> {
                    mSchedulePlaybackDownloadView!!.visibility =
                        if (premiumCameraItem!!.isPaid || isVip || premiumCameraItem!!.isCanWatchFree) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                }
                1 -> {
                    mSchedulePlaybackTryAndSeeView!!.visibility =
                        if (isPurchased || isVip) View.GONE else View.VISIBLE
                    mSchedulePlaybackDownloadView!!.visibility = View.GONE
                }
                3 -> {
                    if (!highlightItem!!.isPaid && !isVip) {
                        mSchedulePlaybackTryAndSeeView!!.visibility = View.VISIBLE
                    } else {
                        mSchedulePlaybackDownloadView!!.visibility = View.VISIBLE
                    }
                    mSchedulePlaybackDownloadView!!.visibility = View.VISIBLE
                }
            }
        } else {
            mSchedulePlaybackDownloadView!!.visibility = View.GONE
        }
    }

    /**
     * 隐藏广告
     */
    fun hideAdViews() {
        // Destroys any loaded GDT or stream ad and returns the player area to normal: the overlay,
        // close, countdown, divider, VIP-free row and start button are hidden, and buy, cast and
        // share are enabled again. With no ad loaded, only the views are reset.
        if (nativeAdView != null) {
            nativeAdView!!.destroy()
        }
        if (streamAdCallBack != null) {
            streamAdCallBack!!.destroy()
        }
        mPlaybackRelAdvert!!.visibility = View.GONE
        mPlaybackIvClose!!.visibility = View.GONE
        mPlaybackTvAdvertCountdown!!.visibility = View.GONE
        mPlaybackAdvertLine!!.visibility = View.GONE
        mPlaybackLlAdvertVipFree!!.visibility = View.GONE
        mPlaybackIvAdvertStart!!.visibility = View.GONE
        mGoBuyView!!.isEnabled = true
        mScheduleProjectionView!!.isEnabled = true
        mScheduleShareIconView!!.isEnabled = true
    }

    private fun dismissLoadingDialog() {
        // Does nothing when the dialog was never created or the fragment has no activity.
        if (loadingDialog != null && activity != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * 加载广告失败，处理业务逻辑
     */
    fun handleAdUnavailable() {
        // Used when an ad that should come before playback is missing, so the user is not left in
        // front of an empty overlay.
        hideAdViews()
        startPlayback()
    }

    fun hideAdsAndPlay() {
        // Clicking the player's start button starts or resumes playback through the player's own
        // state handling.
        hideAdViews()
        if(mPlaybackVideoView!=null) {
            mPlaybackVideoView!!.startButton.performClick()
        }
    }

    private fun resumeFullPlayer() {
        // Called from the landscape ad popup's start button, only when that popup was opened with
        // showAds true.
        if (mPlaybackVideoView != null) {
            mPlaybackVideoView!!.setFullPlayerResume()
        }
    }

    private fun buyPremiumCamera() {
        // Spends one of the user's camera counts, with no coin popup. On 200 it reloads the count,
        // marks the local item paid and restarts playback, so startPlayback now finds it paid.
        // buyType becomes 3, but no RefreshByProductTypeEvent is posted here.
        buyType = 3
        showLoadingDialog()
        //下单
        ScheduleService.getInstance()
            .executeBuySinglePremiumCamera(premiumCameraItem!!.id)
            .subscribe(Action1 { response ->
                dismissLoadingDialog()
                when (response.code) {
                    200 -> {
                        // The count is reloaded asynchronously, so availableCount may still show
                        // the old number while startPlayback runs.
                        loadUserCameraCount()
                        premiumCameraItem!!.setPaid(true)
                        startPlayback()
                    }
                    else -> ToastUtil.shortText(response.message.toString())
                }
            }, Action1<Throwable> {
                dismissLoadingDialog()
                ToastUtil.shortText("镜头使用失败")
            })
    }


    private fun dismissProgressDialog() {
        // Like dismissLoadingDialog, but for the non-cancelable dialog opened by showDialog.
        if (progressDialog != null && activity != null) {
            progressDialog!!.dismiss()
        }
    }

    private fun fetchGiftList() {
        // Both the result and any error are discarded by this class.
        ScheduleService.getInstance()
            .fetchGiftListInfo(2)
            .subscribe(Action1 { }, Action1<Throwable> { })


    }
    // Formatted user coin balance
    private var buyTitle: String? = null

    // Open-VIP button label
    private var currentPlayUrl: String? = null

    private fun loadScheduleBasicInfo() {
        // Fetches purchase state and prices. The pager is built on success and on a thrown error,
        // but not after a non-200 response, which only clears isPurchased. isPurchased comes only
        // from here and from purchase types 2 and 5.
        showLoadingDialog()
        ScheduleService.getInstance().fetchScheduleBasicInfo(schedule!!.scheduleId)
            .subscribe({ response: RestCodeResponse<ScheduleBasicInfoResponse> ->
                dismissLoadingDialog()

                if (response.code != 200) {
                    // request failure
                    isPurchased = false
                    return@subscribe
                }

                // request success
                isPurchased = response.data.isAlreadyPaidReplay()

                val priceStr = response.data.coinReplayDownloadPrice
                // An empty download price stays an empty string; it is never null.
                coinPriceText = if (!TextUtils.isEmpty(priceStr)) priceStr else ""
                mPlaybackDownloadCoin = coinPriceText
                // The coin price for buying the replay, used by showBuyPopup(2).
                coinPrice = response.data.coinPrice

                // Runs after the fields above are set, so the review page is built with the
                // current purchase flag and price.
                initFragments(schedule)

            }) { _ ->
                dismissLoadingDialog()
                isPurchased = false
                initFragments(schedule)
            }
    }


    /**
     * Loads the number of cameras available to the user
     */
    private fun loadUserCameraCount() {
        // Any failure or non-200 response sets the count to 0, which hides the direct-buy offers.
        // A successful response is converted with toInt().
        ScheduleService.getInstance().fetchUserAvailableCameraCount().subscribe({
            if (it.code == 200) {
                availableCount = it.data.toInt()
            } else {
                availableCount = 0
            }
        },{
            availableCount = 0
        })

    }



    // COIN Pricing
    var coinPriceText: String = ""
    /**
     * Loads the coin product list
     */
    private fun loadAoBiProducts() {
        // Keeps the product list both here and in the application-wide field. Errors and empty
        // data leave aoBiProduct as it was, and while it is null the recharge buttons only show a
        // data-error toast.
        val accountService = AccountService.getInstance()
        accountService.getAoBiProductList()
            .subscribe({ t: RestCodeResponse<AoBiProductEntry> ->
                if (t.code == 200) {
                    if (t.data != null) {
                        aoBiProduct = t.data
                        RenleriaApplication.mCoinProductData = t.data
                    }
                }
            }, { })
    }

    /**
     * Loads the schedule's lazy data
     */
    private fun loadLazyData() {
        // Reads the personal message for VIP status, the AB-test flag, the open-VIP note and the
        // button label. It runs again on every refresh, for example after a membership payment, so
        // isVip follows the server. A failure leaves the previous values.
        ScheduleService.getInstance().getScheduleLazyData(schedule!!.scheduleId)
            .subscribe({ t ->
                if (t.code == 200) {
                    if (t.data != null) {
                        scheduleLazyEntry = t.data
                        val personalMessage = scheduleLazyEntry!!.personalMessage
                        isVip = personalMessage.isWoaoVip()
                        joinABTest = personalMessage.isJoinABTest()
                        hintInfo = personalMessage.getOpenVipNote()
                        currentPlayUrl = personalMessage.getOpenVipButtonLabel()
                        mPlaybackCoverOpenMember!!.text = currentPlayUrl
                    }
                }
            }, { })

    }

    /**
     * Loads the user's coin balance
     */
    private fun loadUserCoin() {
        // A successful response stores the formatted balance here and application-wide. It is
        // called at start, after a recharge, after every purchase event and after gift support.
        val accountService = AccountService.getInstance()
        accountService.getUserAoBi()
            .subscribe({ coinsResponse ->
                // Getting success
                if (coinsResponse.code == 200) {
                    // Format the user's coin balance
                    buyTitle = AppUtils.numFormat(coinsResponse.data)
                    RenleriaApplication.userBalance = buyTitle
                    // Notify listeners of the new balance
                    EventBus.getDefault().post(UpdatePopEvent(buyTitle))
                }
            }, { })
    }

    /**
     * Initialization Listening Click Events
     */
    private fun bindClickListeners() {
        // Every listener is this fragment, and onClick dispatches on the view id. This runs on
        // every onStart, which just sets the same listener again.
        mBackView!!.setOnClickListener(this)
        mScheduleShareIconView!!.setOnClickListener (this)
        mScheduleProjectionView!!.setOnClickListener(this)
        mSchedulePlaybackDownloadView!!.setOnClickListener(this)
        mPlaybackTvSpeed!!.setOnClickListener(this)
        mChangeDeviceView!!.setOnClickListener(this)
        mDisconnectDeviceView!!.setOnClickListener(this)
        mGoBuyView!!.setOnClickListener(this)
        mRepeatView!!.setOnClickListener(this)
    }



    // Tab navigator for the view pager
    private fun setupTabNavigator() {
        // Five titles, matching the five pages of initFragments by index. Adjust mode spreads them
        // across the full width.
        val dataList: MutableList<String> = ArrayList()
        dataList.add(getString(R.string.tab_live))
        dataList.add(getString(R.string.label_data))
        dataList.add(getString(R.string.renleria_common_popularity_list))
        dataList.add(getString(R.string.renleria_common_hot_sale_label_text))
        dataList.add(getString(R.string.renleria_common_schedule_label_text))
        val commonNavigator = CommonNavigator(activity)

        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return dataList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The indicator line is 28 dp wide and 2 dp high, converted to pixels for the
                // current density.
                indicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.mode = 2
                if (isAdded) indicator.setColors(AppUtils.getColor(R.color.renleria_common_color_orange))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = dataList[index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor = ContextCompat.getColor(requireActivity(), R.color.text_gray)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(requireActivity(), R.color.cl_renleria_orange)
                simplePagerTitleView.setOnClickListener {
                    // false jumps to the page without the scroll animation.
                    mScheduleViewPager!!.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }
        }
        mScheduleMagicIndicator!!.visibility = View.VISIBLE
        mScheduleMagicIndicator!!.navigator = commonNavigator
    }

    /**
     * Camera item picked for download, with its own-video and count flags. It refers to the same
     * object as premiumCameraItem, so the flags written through it also change that item.
     */
    var cachedPremiumCamera: PremiumCameraItem? = null

    /**
     * Highlight picked for download. Like cachedPremiumCamera, it refers to the same object as
     * highlightItem.
     */
    var cachedHighlight: HighlightItem? = null
    /**
     * True while the download-completed popup is on screen, so a second completion does not stack
     * another one.
     */
    var isAdvertShown = false
    var dataWebFragment: ScheduleDataWebFragment? = null
    /**
     * Last secondary progress, in milliseconds, from PROGRESS_UPDATE on pages 1 and 3.
     * ON_AUTO_COMPLETE compares it with the 120 000 ms and 60 000 ms trial limits.
     */
    var lastPosition: Long = 0

    var advertEntry2: AdvertEntry? = null
    private fun initPlayer() {
        // The player's top and bottom bars are hidden, the bottom progress bar and the full-screen
        // support and speed buttons are shown, and this fragment receives the player's
        // JCUserAction events.
        mPlaybackVideoView!!.topContainerHidden = true
        mPlaybackVideoView!!.bottomContainerHidden = true
        mPlaybackVideoView!!.jcUserAction = this
        mPlaybackVideoView!!.bottomProgressBarHidden = false
        mPlaybackVideoView!!.showFullScreenSupportView(true)
        mPlaybackVideoView!!.showFullScreenSpeedView(true)
        mPlaybackVideoView!!.playerStatusCallback = object : JCVideoPlayer.IPlayerStatusCallback {
            // Returns true when the user may not play. Page 1: unless purchased or VIP. Page 2:
            // when the camera is neither paid nor VIP-watched, or its status is not 0, so a VIP on
            // status 1 is still blocked. Page 3: unless paid or VIP. Any other pageIndex,
            // including 0 before anything is chosen, is always blocked.
            override fun isIntercept(): Boolean {
                return when (pageIndex) {
                    PAGE_VIDEO_PLAYBACK -> {
                        return !(isPurchased || isVip)
                    }
                    PAGE_VIDEO_WONDERFUL_MOMENTS -> {
                        // A null premiumCameraItem makes both sides true, so it is blocked.
                        premiumCameraItem?.isPaid != true && !isVip || premiumCameraItem?.status != 0
                    }
                    PAGE_VIDEO_HIGHLIGHT -> {
                        highlightItem!!.isPaid != true && !isVip
                    }
                    else -> {
                        true
                    }
                }
            }

            override fun onClickFullScreenSupport() {
                // In full screen, the support button opens the gift panel.
                showGiftPop()
            }

            @SuppressLint("CheckResult")
            override fun onClickSpeed() {
                showSpeedPop()
            }

            override fun isShowProgressBar(): Boolean {
                return true
            }

        }
        // Reports whether the ad overlay is visible. The player receives true for as long as an ad
        // is shown.
        mPlaybackVideoView!!.setOnITouchCallback {
            mPlaybackRelAdvert!!.visibility != View.GONE
        }
    }

    private fun initPage() {
        // Runs on every onStart, so coming back repeats every load and rebuilds the pager; only
        // the opening ad is guarded by advertRequested. The arguments must contain "fetchSchedule"
        // and "matchFrontEndStatus". Apart from the pages waiting on basic info, the loads do not
        // depend on each other.
        initPlayer()
        schedule =
            requireArguments().getSerializable("fetchSchedule") as Schedule
        matchFrontEndStatus =
            requireArguments().getInt("matchFrontEndStatus")

        // A missing league is filled from the local DAO, because sharing reads league.emblemUrl.
        if (schedule?.league == null) {
            schedule?.league =
                MatchBiz.leagueDao.load(schedule?.leagueId)
        }
        mGiftRewardLayout!!.setGiftAdapter(GiftRewardAdapter(requireActivity()))
        // The download entry stays hidden until startPlayback shows it for a chosen video.
        updateDownloadViewVisibility(false)

        setupTabNavigator()

        loadUserCoin()

        loadAoBiProducts()

        loadLazyData()

        loadUserCameraCount()

        loadScheduleBasicInfo()

        fetchGiftList()

        if (!advertRequested) {
            // Requests the pre-play ad. If the request fails, handleAdUnavailable starts playback
            // instead.
            loadAdvert(false, 0)
        }
    }

    private fun showDialog(message: String) {
        // A non-cancelable progress dialog with a message, created once and reused.
        // recoverPurchase and checkDownloadPermission open it, and dismissProgressDialog closes
        // it.
        if (progressDialog == null && activity != null) {
            progressDialog = CustomProgressDialog.createDialog(requireActivity(), false)
        }
        progressDialog!!.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setMessage(message)
            show()
        }
    }


    internal fun startWaMemberPage() {
        // Opens the Flutter membership page with the common parameters plus league id, AB-test
        // flag and schedule id. An OpenMemberEvent with paySuccess later triggers refresh in
        // onOpenMemberEvent.
        val param = RenleriaApplication.getInstance().flutterManager.commonParam().toMutableMap()
        param["leagueId"] = schedule!!.leagueId.toString()
        param["joinABTest"] = joinABTest
        param["scheduleId"] = schedule!!.scheduleId.toString()
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", param, null, null)

    }

    /**
     *开始播放
     */
    private fun startPlayback() {
        // Dispatches on pageIndex, which is 0 until a NotifyPlayVideoEvent sets 1 (replay), 2
        // (camera) or 3 (highlight). It releases the current video, resets the speed position and
        // sets the bars. Page 1 always plays from 0 and leaves the trial limit to onEvent. Page 3
        // plays status 0 and draws covers for 1 and 2. Page 2 is described below.
        if (pageIndex == PAGE_VIDEO_HIGHLIGHT) {
            // Highlights get a one-minute trial and the other pages two minutes, matching the 60
            // 000 and 120 000 ms checks in onEvent.
            mTrySeeTextView!!.text = "试看1分钟"
        } else {
            mTrySeeTextView!!.text = "试看2分钟"
        }
        currentSpeedCheckPosition = 3
        JCVideoPlayer.releaseAllVideos()
        updateDownloadViewVisibility(true)
        when (pageIndex) {
            PAGE_VIDEO_PLAYBACK -> {
                showRepeatViewAgain()
                // A null playbackUrl is played as an empty URL.
                playVideo(playbackUrl ?: "", false, 0)
            }
            PAGE_VIDEO_HIGHLIGHT -> {
                when (highlightItem!!.status) {
                    0 -> {
                        showRepeatView()
                        playVideo(highlightItem!!.url, false, 0)
                    }
                    1 -> {
                        updateHighlightView()
                    }
                    2 -> {
                        updateLeagueHighlightView()
                    }
                    else -> {
                    }
                }
            }

            PAGE_VIDEO_WONDERFUL_MOMENTS -> {
                // Camera clips: status 0 plays the item's own URL when it is paid or watched by a
                // VIP, and checks the free view when it is free. Statuses 1 and 2 cut a window
                // from playbackUrl for VIPs and free viewers, and show a cover to everyone else.
                premiumCameraItem?.run {
                    when (status) {
                        //可用
                        0 -> {
                            // Runs first so the player or cover is already in place. A camera that
                            // is neither paid, VIP-watched nor free keeps the cover and does not
                            // play.
                            refreshPurchaseState()
                            if (isPaid || isVip) {
                                playVideo(url, false, 0)
                            } else if (isCanWatchFree) {
                                //可以免费看
                                tryWatchFreeCamera(
                                    url,
                                    isRefresh = false,
                                    seekToPosition = 0,
                                    currentStatus = 0
                                )
                            }
                        }
                        1 -> {
                            // End of the window in milliseconds. For example, timeOffset 30 gives
                            // 45000: playbackUrl starts at 30 s and PROGRESS_UPDATE cuts it after
                            // 45 s, leaving 15 seconds of footage.
                            lastClickTime = (timeOffset + 15) * 1000
                            if (isVip) {
                                refreshPurchaseState()
                                playVideo(playbackUrl, true, timeOffset)
                                // return leaves startPlayback itself, because run is an inline
                                // block.
                                return
                            }
                            //可以免费看
                            if (isCanWatchFree) {
                                tryWatchFreeCamera(
                                    playbackUrl,
                                    isRefresh = true,
                                    seekToPosition = timeOffset,
                                    currentStatus = 1
                                )
                            } else {
                                showCameraTip()
                            }
                        }
                        // Same as status 1, except that the cover for a user who cannot watch is
                        // updateCameraView instead of showCameraTip.
                        2 -> {
                            lastClickTime = (timeOffset + 15) * 1000
                            if (isVip) {
                                refreshPurchaseState()
                                playVideo(playbackUrl, true, timeOffset)
                                return
                            }
                            //可以免费看
                            if (isCanWatchFree) {
                                tryWatchFreeCamera(
                                    playbackUrl,
                                    isRefresh = true,
                                    seekToPosition = timeOffset,
                                    currentStatus = 2
                                )
                            } else {
                                updateCameraView()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }


            else -> {
            }
        }
    }

    /**
     * 请求用户免费刷礼物的次数
     */
    private fun requestGiftFreeCount() {
        // Both result and error are discarded here; it is called after a successful gift support.
        ScheduleService.getInstance()
            .fetchTeamFreeSupportCount(
                schedule!!.scheduleId
            )
            .subscribe({ }, { })
    }

    /**
     * 绑定购买提示的点击事件
     */
    private fun bindBuyHintClick() {
        // Replaces any earlier listener. The notice popup shows Arch.memberInfoText with a single
        // confirm button.
        mPlaybackCoverBuyHintView!!.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    XPopup.Builder(requireActivity()).asCustom(
                        CommonPopup(
                            requireActivity(),
                            "", "我知道了", Arch.memberInfoText, "购买须知"
                        )
                    ).show()
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun showDownloadCompletedPop() {
        // Triggered by CompletedEvent. It is skipped while paused or while one is already shown,
        // and each popup dismisses itself after 5000 ms, which clears isAdvertShown.
        if (isAdvertShown || isPaused) {
            return
        }
        XPopup.Builder(requireActivity())
            .hasShadowBg(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    isAdvertShown = false
                }

                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    popupView?.delayDismiss(5000)
                    isAdvertShown = true
                }
            })
            .asCustom(object : DownloadCompletedPop(requireActivity()) {
                override fun onSeeClick() {
                    // The see button opens the download list activity.
                    MyDownloadActivity.startMyDownloadActivity(requireActivity(), 1)
                }
            }
            ).show()
    }


    /**
     * gift pop
     */
    private fun showGiftPop() {
        // Opens the gift panel for this schedule. Recharging needs aoBiProduct to be loaded,
        // otherwise a toast appears. Sending goes through supportSchedule, which charges first and
        // then shows the gift.
        popupView2 = XPopup.Builder(requireActivity())
            .asCustom(object : GiftPop(requireActivity(), 3, 1, true, schedule, null) {
                override fun onRecharge() {
                    aoBiProduct?.run {
                        XPopup.Builder(requireActivity())
                            .asCustom(
                                AoBiRechargePop(
                                    requireActivity(),
                                    requireActivity(),
                                    aoBiProduct!!,
                                    true,
                                    ""
                                )
                            )
                            .show()
                        // return leaves onRecharge from inside the inline run block, so the error
                        // toast below only appears when aoBiProduct is null.
                        return
                    }
                    ToastUtil.dataErrorAgain()
                }

                override fun onSend(
                    giftBean: GiftInfoResponse,
                    sendType: Int,
                    isHome: Boolean,
                    hostUser: HostUser,
                    playerUserIds: String,
                    teamPlayerIds: String,
                    extendInfo: MessageExtendInfoParam
                ) {
                    supportSchedule(giftBean, sendType, isHome, playerUserIds, teamPlayerIds, extendInfo)
                }
            })
        popupView2?.show()
    }
    private var mSchedule: Schedule? = null

    private var dialog: DownloadPopupDialog? = null
    private var mInteractionAd: InteractionExpressAdCallBack? = null
    /**
     * 处理返回需要判断当前是否在全屏
     * @return true:表示当前在全屏，并且消耗了此点击 false:没有全屏消耗点击
     */
    fun handleKeyCodeBack(): Boolean {
        // The second floor is the full-screen player, and backPress returns from it to the normal
        // view.
        if (JCVideoPlayerManager.getSecondFloor() != null) {
            JCVideoPlayer.backPress()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any OK result ends in refresh(), whatever its request code; a result that is not OK
        // changes nothing.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 连接远程设备回调
            9005 -> {
                // For code 9005, the device picked in the "SelectInfo" extra is cast before the
                // refresh.
                if (data != null && data.extras != null) {
                    playOnTv(data.extras!!.getParcelable<LelinkServiceInfo>("SelectInfo")!!)
                }
            }
        }
        refresh()
    }

    override fun onClick(v: View) {
        // Clicks are ignored once the fragment has no activity.
        if (activity == null) {
            return
        }
        when (v.id) {
            /** 返回 */
            R.id.schedule_playback_nav_icon -> {
                // Closes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
            R.id.schedule_playback_fragment_connect_device_change_device_btn -> {
                ConnectDeviceActivity.startConnectDeviceActivityForResult(requireActivity(), 9005);
            }
            R.id.scheudle_playback_fragment_connect_device_disconnect_device_btn -> {
                // Stops the cast on the device and hides the casting bar. Local playback is not
                // restarted here.
                LelinkSourceSDK.getInstance().stopPlay()
                mPlaybackConnectDeviceContainerView!!.setVisibility(View.GONE)
            }
            /** 视频重播 */
            R.id.fragment_playback_repeat_play_view -> {
                startPlayback()
            }

            /**
             * 顶部投屏
             */
            R.id.schedule_playback_screen_projection_lay -> {
                // Before casting, the current page's cover is redrawn, and casting continues only
                // when the item is playable. Page 2 needs paid or VIP plus status 0, page 1
                // purchased or VIP, page 3 paid or VIP plus a status other than 1 or 2. Page 0
                // goes straight on, and playOnTv then returns without casting.
                when (pageIndex) {
                    2 -> {
                        updateDownloadViewVisibility(false)
                        when (premiumCameraItem!!.status) {
                            0 -> {
                                // Trying to cast clears the local free-watch flag, so a free
                                // camera seen by a non-VIP switches to the purchase cover instead
                                // of the free player.
                                premiumCameraItem!!.canWatchFree = false
                                refreshPurchaseState()
                            }
                            1 -> {
                                showCameraTip()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            2 -> {
                                updateCameraView()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            else -> {
                            }
                        }
                        if (!premiumCameraItem!!.isPaid && !isVip) {
                            return
                        }
                        if (premiumCameraItem!!.status == 1) {
                            return
                        }
                        if (premiumCameraItem!!.status == 2) {
                            return
                        }
                    }
                    1 -> {
                        if (!isPurchased) {
                            if (!isVip) {
                                showCoverWithBuyHint()
                                return
                            }
                        }
                    }

                    3 -> {
                        when (highlightItem!!.status) {
                            0 -> {
                                if (!highlightItem!!.isPaid && !isVip) {
                                    refreshPlaybackView()
                                }
                            }
                            1 -> {
                                updateHighlightView()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            2 -> {
                                updateLeagueHighlightView()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            else->{}

                        }

                        if (!highlightItem!!.isPaid && !isVip) {
                            return
                        }

                        when (highlightItem!!.status) {
                            1 -> {
                                return
                            }
                            2 -> {
                                return
                            }
                            else -> {
                            }
                        }
                    }
                }
                val instance = LelinkSourceSDK.getInstance()
                // When a device is already connected, the first connection is reused. Otherwise
                // the picker opens, and the result comes back through onActivityResult with 9005.
                if (instance.getConnectInfos() != null && LelinkSourceSDK.getInstance().getConnectInfos().size > 0) {
                    ToastUtil.longText("设备已连接，即将开始投屏播放")
                    playOnTv(LelinkSourceSDK.getInstance().getConnectInfos().get(0))
                } else {
                    ConnectDeviceActivity.startConnectDeviceActivityForResult(requireActivity(), 9005)
                }
            }
            /** 点击分享 */
            R.id.schedule_playback_share_lay -> {
                // Scores are sent as whole numbers in text; league.emblemUrl needs the league that
                // initPage fills from the DAO when it is missing.
                schedule?.let {
                    showShareWindow4(
                            requireActivity(),
                            it.scheduleId.toString(),
                            it.homeTeamName,
                            it.awayTeamName,
                            it.homeTeamScore.toInt().toString(),
                            it.awayTeamScore.toInt().toString(),
                            it.league.emblemUrl,
                            it.matchTime

                    )
                }
            }
            /** 去购买 */
            R.id.schedule_playback_to_buy_playback_btn -> {
                // Page 1 shows the replay cover. Any other page uses the highlight cover, which
                // reads highlightItem.
                if (pageIndex == 1) {
                    showCoverWithBuyHint()
                } else {
                    refreshPlaybackView()
                }
            }
            /** 倍速播放 */
            R.id.schedule_playback_tv_speed -> {
                showSpeedPop()
            }

            R.id.schedule_playback_download_layout -> {
                // Only pages 2 and 3 react. Status 0 asks the server for download permission;
                // statuses 1 and 2 draw the matching cover and stop playback. Page 1 has no
                // download action here.
                when (pageIndex) {
                    2 -> {
                        when (premiumCameraItem!!.status) {
                            0 -> {
                                checkDownloadPermission(premiumCameraItem!!.id, premiumCameraItem!!.productType)
                            }
                            1 -> {
                                showCameraTip()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            2 -> {
                                updateCameraView()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            else -> {
                            }
                        }
                    }
                    3 -> {
                        when (highlightItem!!.status) {
                            0 -> {
                                checkDownloadPermission(highlightItem!!.highlightId, highlightItem!!.productType)
                            }
                            1 -> {
                                updateHighlightView()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            2 -> {
                                updateLeagueHighlightView()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompletedEvent(event: CompletedEvent) {
        // Completed downloads are announced through EventBus, and the popup itself is guarded
        // against pause and doubles.
        showDownloadCompletedPop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe methods run for as long
        // as the fragment exists, including while it is stopped.
        EventBus.getDefault().register(this)
        // The Cling service started here is destroyed in onDestroy.
        ClingManager.getInstance().startClingService()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.renleria_fragment_schedule_playback, container, false)
        val mContentView = inflate
        // Fills every @BindView field from the inflated layout. Nothing in this class reads them
        // before this point.
        ButterKnife.bind(this, mContentView)
        return mContentView
    }

    override fun onDestroy() {
        // Releases everything started since onCreate: EventBus, Cling, the cast listener, all
        // players, the countdown, the gift layout, the page list, open dialogs and loaded ads. The
        // page list is cleared only if it was ever built.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ClingManager.getInstance().destroy()
        LelinkSourceSDK.getInstance().setPlayListener(null)
        JCVideoPlayer.releaseAllVideos()
        if (this.countDownUtil != null) {
            countDownUtil!!.cancel()
        }
        if (mGiftRewardLayout != null) {
            mGiftRewardLayout!!.onDestroy()
        }
        if (::mFragmentList.isInitialized) {
            mFragmentList.clear()
        }

        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }

        if (popupView2 != null) {
            if (popupView2!!.isShow) {
                popupView2!!.dismiss()
            }
        }

        if (streamAdCallBack != null) {
            streamAdCallBack!!.destroy()
        }
        if (interactionAd != null) {
            interactionAd!!.destroy()
        }
        dismissLoadingDialog()

    }

    var isLoaded = false
    var titleText: String? = null
    var contentText: String? = null
    var hasSentPlayEvent = false
    var schedulePopularityFragment: SchedulePopularityFragment? = null
    var currentIndex = 0
    var extraText = ""
    override fun onPause() {
        // Releasing every video means playback must be started again after resuming, for example
        // through the replay button. isPaused also blocks the download-completed popup.
        super.onPause()
        isPaused = true
        mGiftRewardLayout?.onPause()
        JCVideoPlayer.releaseAllVideos()
    }

    /**
     * A successful payment reloads the coin balance so that open popups receive the new balance; a
     * failure shows the event's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEventResult(event: WXPayMessageEvent) {
        if (event.success)
        {
            ToastUtil.rechargeSuccess()
            loadUserCoin()
        }
        else
        {
            ToastUtil.shortText(event.message)
        }
    }

    /**
     * Only a successful payment triggers refresh, which reloads VIP data and basic info, so isVip
     * and isPurchased follow the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenMemberEvent(event: OpenMemberEvent?) {
        if (event != null)
        {
            if (event.paySuccess)
                refresh()
        }
    }

    /**
     * Entry point for videos picked in the child pages. Play type 1 is the replay, 2 a camera clip
     * or, for productType 2011, a highlight, and 3 a highlight; any other type keeps the previous
     * pageIndex. The event's URL and items replace the current ones, a visible ad is closed and
     * startPlayback runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyPlayVideo(event: NotifyPlayVideoEvent) {
        when (event.getPlayType()) {
            1 -> pageIndex = EVENT_VIDEO_MODE_ORDINARY
            // For example, play type 2 with productType 2011 sets pageIndex 3, so the clip follows
            // the highlight rules and the one-minute trial.
            2 -> pageIndex = if (event.premiumCameraItem.productType == 2011) EVENT_VIDEO_MODE_HIGHLIGHT else EVENT_VIDEO_MODE_PREMIUM_CAMERA
            3 -> pageIndex = EVENT_VIDEO_MODE_HIGHLIGHT
        }
        playbackUrl = event.playUrl
        premiumCameraItem = event.premiumCameraItem
        highlightItem = event.highlightItem
        // 集锦类型的切镜按集锦播放
        if (event.premiumCameraItem != null&&event.premiumCameraItem.productType==2011) {
            val highlightItem = HighlightItem()
            highlightItem.highlightId=event.premiumCameraItem.id
            highlightItem.isPaid=event.premiumCameraItem.isPaid
            highlightItem.coverUrl=event.premiumCameraItem.coverUrl
            highlightItem.duration=event.premiumCameraItem.duration
            highlightItem.name=event.premiumCameraItem.name
            highlightItem.price=event.premiumCameraItem.price
            highlightItem.priceCoin=event.premiumCameraItem.priceCoin
            highlightItem.productType=event.premiumCameraItem.productType
            highlightItem.url=event.premiumCameraItem.url
            highlightItem.user=event.premiumCameraItem.user
            highlightItem.playbackUrl=event.premiumCameraItem.playbackUrl
            highlightItem.timeOffset=event.premiumCameraItem.timeOffset
            highlightItem.remainingValidDays=event.premiumCameraItem.remainingValidDays
            highlightItem.status=event.premiumCameraItem.status
            this.highlightItem=highlightItem
        }

        KLog.d("zzz", ">>>>>>> mPlayMediaType:$pageIndex")
        KLog.d("zzz", ">>>>>>> 集锦status:${highlightItem?.status}")
        KLog.d("zzz", ">>>>>>> 集锦productType:${highlightItem?.productType}")
        // Closing the ad first re-enables the buy, cast and share controls before the new video
        // starts.
        if (mPlaybackRelAdvert!!.visibility == View.VISIBLE) {
            hideAdViews()
        }
        startPlayback()
    }

    override fun onEvent(type: Int, player: JCVideoPlayer, url: String, screen: Int, vararg objects: Any?) {
        // Player events arriving after the context is gone are ignored. Auto-complete and progress
        // enforce trials and send VIP reports by pageIndex. A pause asks for a pause ad. Leaving
        // full screen or a forced stop closes the landscape popup and any ad overlay.
        if (!ContextUtils.checkContext(context)) return
        KLog.d("zzz", "JCUserAction = $type")

        if (type == JCUserAction.ON_AUTO_COMPLETE) {
            KLog.e("zzz", "ON_AUTO_COMPLETE")
            when (pageIndex) {
                EVENT_VIDEO_MODE_ORDINARY -> {
                    mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
                    // A user without the replay who passed 120 000 ms of secondary progress gets
                    // the cover when the video ends.
                    if (!isPurchased&&lastPosition>120*1000&&!isVip){
                        showCoverWithBuyHint()
                    }
                }
                EVENT_VIDEO_MODE_PREMIUM_CAMERA -> {
                    // A camera clip that ends unpaid for a non-VIP redraws the purchase state and
                    // hides download. For a VIP, the clip id is reported with VIP_JJ_SEND_BACK.
                    if (!premiumCameraItem?.isPaid!!&&!isVip){
                        refreshPurchaseState()
                        updateDownloadViewVisibility(false)
                    }
                    if (isVip)vipConsume(VIP_JJ_SEND_BACK,premiumCameraItem?.id!!)
                }
                EVENT_VIDEO_MODE_HIGHLIGHT -> {
                    mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
                    if (!highlightItem?.isPaid!!&&lastPosition>60*1000&&!isVip){
                        refreshPlaybackView()
                        updateDownloadViewVisibility(false)
                    }
                    // When a VIP's highlight ends, it is reported with 27103 for 2011 items and
                    // 27104 otherwise; PROGRESS_UPDATE sends the same report near one minute.
                    if (isVip)vipConsume(if (highlightItem?.productType==2011)VIP_JJ_SEND_STOP else VIP_ML_SEND_START,highlightItem?.highlightId!!)
                }
            }
        } else if (type == JCUserAction.PROGRESS_UPDATE) {
            KLog.e("zzz", "PROGRESS_UPDATE")
            when (pageIndex) {
                EVENT_VIDEO_MODE_ORDINARY -> {
                    // objects[1] is read as the position and objects[2] as the secondary progress,
                    // both in milliseconds. For example, 125000 and 130000 for a user without the
                    // replay shows the trial bar, from the second value, and then the cover, from
                    // the first.
                    val progress = objects[1] as Int
                    val secProgress = objects[2] as Int
                    lastPosition = secProgress.toLong()
                    if (secProgress > 120 * 1000) {
                        if (!isPurchased&&!isVip) {
                            // 显示试看布局
                            mSchedulePlaybackTryAndSeeView!!.visibility = View.VISIBLE
                        } else {
                            // 隐藏试看布局
                            mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
                        }
                        if (progress > 120 * 1000) {
                            if (!isPurchased&&!isVip) {
                                // 需要购买时更新购买视图
                                showCoverWithBuyHint()
                            }else if (isVip&&!hasSentPlayEvent){
                                // hasSentPlayEvent makes this report go out at most once, because
                                // nothing in this class clears it.
                                vipConsume(VIP_BUSINESS_TYPE_BACK, schedule!!.scheduleId)
                                hasSentPlayEvent = true
                            }
                        }
                    }else {
                        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
                    }
                }
                EVENT_VIDEO_MODE_HIGHLIGHT -> {
                    val progress = objects[1] as Int
                    val secProgress = objects[2] as Int
                    lastPosition = secProgress.toLong()
                    // 会员播放到约一分钟时上报
                    if (60000<=progress&&60300>=progress&&isVip){
                        vipConsume(if (highlightItem?.productType==2011)VIP_JJ_SEND_STOP else VIP_ML_SEND_START,highlightItem?.highlightId!!)
                    }
                    if (secProgress > 60 * 1000) {
                        if (!highlightItem?.isPaid!!&&!isVip) {
                            // 显示试看布局
                            mSchedulePlaybackTryAndSeeView!!.visibility = View.VISIBLE
                        } else {
                            // 隐藏试看布局
                            mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
                        }
                        if (progress > 60 * 1000&&!highlightItem?.isPaid!!&&!isVip) {
                                refreshPlaybackView()
                            }
                    }else {
                        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
                    }
                }
                EVENT_VIDEO_MODE_PREMIUM_CAMERA -> {
                    val progress = objects[1] as Int
                    when (premiumCameraItem!!.status) {
                        1 -> {
                            // Playback stops and the cover appears once the position passes
                            // lastClickTime or falls more than 4 s before the offset. With
                            // timeOffset 30, that is above 45000 ms or below 26000 ms.
                            if (progress > lastClickTime ||
                                    premiumCameraItem?.timeOffset!! * 1000 > (progress + 4000)) {
                                // 显示切镜视图
                                showCameraTip()
                                JCVideoPlayer.releaseAllVideos()
                            }
                        }
                        2 -> {
                            if (progress > lastClickTime ||
                                    premiumCameraItem?.timeOffset!! * 1000 > (progress + 4000)) {
                                updateCameraView()
                                JCVideoPlayer.releaseAllVideos()
                            }
                        }
                    }
                }
            }
        } else if (type == JCUserAction.ON_CLICK_PAUSE) {
            KLog.e("zzz", "ON_CLICK_PAUSE")
            // Each pause requests the pause-location ad, with the player's screen value passed as
            // the index.
            loadAdvert(true, screen)
        } else if (type == JCUserAction.ON_QUIT_FULLSCREEN) {
            KLog.e("zzz", "ON_QUIT_FULLSCREEN")
            // The landscape popup cannot be closed by touch or back, so it is closed here when
            // full screen ends.
            if (popupView != null && popupView!!.isShow) {
                popupView?.dismiss()
            }
            if (mPlaybackRelAdvert!!.visibility == View.VISIBLE) {
                hideAdViews()
            }
        } else if (type == JCUserAction.ON_FORCE_COMPLETE) {
            KLog.e("zzz", "ON_FORCE_COMPLETE")
            if (popupView != null && popupView!!.isShow) {
                popupView?.dismiss()
            }
            if (mPlaybackRelAdvert!!.visibility == View.VISIBLE) {
                hideAdViews()
            }
        } else if (type == JCUserAction.ON_CLICK_START_AUTO_COMPLETE) {
            KLog.e("zzz", "ON_CLICK_START_AUTO_COMPLETE")
            // Restarting after completion resets the stored speed position.
            currentSpeedCheckPosition=3
        }
    }

    internal var extraIndex = 0

    /**
     * 购买商品类型刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshByProductTypeEvent(event: RefreshByProductTypeEvent) {
        // Every purchase type reloads the coin balance. Types 2 and 5 mark the replay purchased,
        // inform the review page and restart playback. Types 3 and 6 only update the review list
        // row, and type 1 (gift support) does nothing more.
        KLog.e("zzz", "购买商品类型:" + event.type)
        loadUserCoin()
        when (event.type) {
            2 -> {
                ToastUtil.shortText("购买回放成功")
                isPurchased = true
                if (reviewFragment != null) {
                    reviewFragment!!.setPlaybackStatus(isPurchased)
                }
                startPlayback()
            }
            3 -> {
                ToastUtil.shortText("购买镜头成功")
                if (reviewFragment != null) {
                    // The player is not redrawn for a camera purchase. The new state shows after
                    // the next selection or startPlayback.
                    reviewFragment!!.setCameraStatus(premiumCameraItem)
                }
            }
            5 -> {
                ToastUtil.shortText("下载回放购买成功")
                isPurchased = true
                if (reviewFragment != null) {
                    reviewFragment!!.setPlaybackStatus(isPurchased)
                }
                startPlayback()
            }
            6 -> {
                ToastUtil.shortText("购买集锦成功")
                if (reviewFragment != null) {
                    // true is passed as the paid state of the current highlight.
                    reviewFragment!!.setHighlightStatus(highlightItem, true)
                }
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cleared flag lets the download-completed popup appear again, and a stream ad's video
        // resumes where it was.
        isPaused = false
        if (mGiftRewardLayout != null) {
            mGiftRewardLayout!!.onResume()
        }
        if (streamAdCallBack != null) {
            streamAdCallBack!!.resumeVideo()
        }
        ShareManager.getInstance().disMissDialog()
    }

    override fun onStart() {
        super.onStart()
        // Every start repeats initPage and the click binding and replaces uiHandler, so coming
        // back from another activity reloads everything.
        initPage()
        bindClickListeners()
        uiHandler = UIHandler(requireActivity())
    }

    fun refresh() {
        // Called after OK activity results and successful membership payments. The basic-info
        // reload also rebuilds the pager when its answer arrives.
        loadLazyData()
        loadScheduleBasicInfo()
        // Needs the pager to be set; nothing more happens until the fragment list is built. The
        // page shown is looked up by the pager's current index, and only that page is refreshed.
        if (!::mFragmentList.isInitialized) return
        val fragment = mFragmentList[mScheduleViewPager!!.currentItem]
        if (fragment is ScheduleDataWebFragment) {
            fragment.refresh()
        } else if (fragment is ReviewFragment) {
            reviewFragment!!.onRefresh()
        }
    }

    private fun recoverPurchase(type: Int) {
        // Type 0 recovers the current camera item and 1 the current highlight, through
        // recoverVideo. Success only updates the review list row, and the progress dialog closes
        // on every outcome.
        showDialog("请稍候")
        ScheduleService.getInstance().recoverVideo(if (type == 0) premiumCameraItem!!.id else highlightItem!!.highlightId, type).subscribe({ response ->
            if (response.code == 200) {
                if (type == 0) {
                    if (reviewFragment != null) {
                        reviewFragment!!.setCameraStatus(premiumCameraItem)
                    }
                } else {
                    if (reviewFragment != null) {
                        reviewFragment!!.setHighlightStatus(highlightItem, true)
                    }
                }
            } else {
                ToastUtil.shortText(response.message?.toString() ?: "")
            }
            dismissProgressDialog()
        }) { dismissProgressDialog() }
    }

    private fun showDownloadDialog2(ownVideo: Boolean, costOwnCount: Boolean) {
        // Highlight download confirmation. Any open dialog is dismissed and replaced. Row 0 stores
        // the own-video and count flags on highlightItem, through cachedHighlight, which is the
        // same object, and starts downloadHighlight; other rows only close it.
        if (activity == null || highlightItem == null) {
            return
        }

        if (downloadDialog != null && downloadDialog!!.isShowing) {
            downloadDialog!!.dismiss()
        }
        downloadDialog = null
        downloadDialog = DownloadPopupDialog(activity!!, object : DownloadPopupDialog.IDownloadPopupDialog {
            override fun onItemClicked(position: Int) {
                downloadDialog!!.dismiss()
                if (position == 0) {
                    cachedHighlight = highlightItem
                    cachedHighlight!!.setDownloadOwn(ownVideo)
                    cachedHighlight!!.setCostDownloadCount(costOwnCount)
                    downloadHighlight(highlightItem!!)
                }
            }
        })

        downloadDialog!!.show()
    }

    private fun checkDownloadPermission(itemId: Long, downloadType: Int) {
        // Asks whether this item may be downloaded. If it may, with no confirmation needed, items
        // of type 2013 go to the camera dialog and others to the highlight dialog. Otherwise
        // DownloadVideoPop offers membership, purchase or download. A non-200 or empty answer only
        // closes the progress dialog.
        showDialog("请稍候")
        ScheduleService.getInstance().checkUserDownload(schedule!!.scheduleId, itemId, downloadType)
                .subscribe({ checkUserDownloadEntityNormalJsonPojo ->
                    run {
                        if (checkUserDownloadEntityNormalJsonPojo.code == 200 && checkUserDownloadEntityNormalJsonPojo.data != null) {
                            if (checkUserDownloadEntityNormalJsonPojo.data.isCanDownload && !checkUserDownloadEntityNormalJsonPojo.data.isNeedConfirm) {
                                // 2013 routes to showDownloadDialog, which works on
                                // premiumCameraItem. Every other type uses showDownloadDialog2 and
                                // highlightItem.
                                if (downloadType == 2013) {
                                    showDownloadDialog(
                                            checkUserDownloadEntityNormalJsonPojo.data.isDownloadOwnVideo,
                                            checkUserDownloadEntityNormalJsonPojo.data.isCostDownloadOwnCount)
                                    dismissProgressDialog()
                                    return@subscribe
                                } else {
                                    showDownloadDialog2(
                                            checkUserDownloadEntityNormalJsonPojo.data.isDownloadOwnVideo,
                                            checkUserDownloadEntityNormalJsonPojo.data.isCostDownloadOwnCount)
                                    dismissProgressDialog()
                                    return@subscribe
                                }
                            } else {
                                showDownloadOptions(checkUserDownloadEntityNormalJsonPojo.data, downloadType)
                            }
                        }
                        dismissProgressDialog()
                    }
                }) { dismissProgressDialog() }
    }

    private fun showDownloadOptions(entry: CheckUserDownloadEntry, code: Int) {
        // Option 0 opens membership, 1 opens the buy popup (type 3 for 2013 and 6 otherwise), and
        // 2 opens the matching download dialog with the server's flags.
        if (activity == null) {
            return
        }
        val pop = object : DownloadVideoPop(requireActivity(), entry) {
            override fun onClick(type: Int) {
                when (type) {
                    0 -> {
                        startWaMemberPage()
                    }
                    1 -> {
                        showBuyPopup(if (code == 2013) 3 else 6)
                    }
                    2 -> {
                        if (code == 2013) {
                            showDownloadDialog(entry.isDownloadOwnVideo, entry.isCostDownloadOwnCount)
                        } else {
                            showDownloadDialog2(entry.isDownloadOwnVideo, entry.isCostDownloadOwnCount)
                        }
                    }
                }
            }
        }

        XPopup.Builder(requireActivity())
                .asCustom(pop)
                .show()
    }

    private fun playOnTv(info: LelinkServiceInfo) {
        // Casts the current page's URL (replay, camera or highlight) to the given device. Nothing
        // happens before a video has been chosen.
        if (pageIndex == 0) {
            return
        }

        val lelinkPlayerInfo = LelinkPlayerInfo()
        when (pageIndex) {
            1 -> lelinkPlayerInfo.url = playbackUrl
            2 -> lelinkPlayerInfo.url = if (premiumCameraItem != null) premiumCameraItem!!.url else null
            3 -> lelinkPlayerInfo.url = if (highlightItem != null) highlightItem!!.url else null
            else -> {
            }
        }
        lelinkPlayerInfo.type = 102
        lelinkPlayerInfo.lelinkServiceInfo = info
// 设置事件回调监听
        LelinkSourceSDK.getInstance().setPlayListener(object : LelinkListenerAdapter() {
            override fun onStart() {
                if (uiHandler != null) {
                    uiHandler!!.post {
                        mPlaybackConnectDeviceContainerView!!.visibility = View.VISIBLE
                        ToastUtil.shortText("开始投屏播放")
                    }
                }
            }

            override fun onLoading() {
                if (uiHandler != null) uiHandler!!.post { }
            }

            override fun onCompletion() {
                if (uiHandler != null) uiHandler!!.post {
                    ToastUtil.shortText("投屏播放完成")
                    mPlaybackConnectDeviceContainerView!!.visibility = View.VISIBLE
                }
            }
        }).startPlayMedia(lelinkPlayerInfo)
    }

    private fun loadAdvert(primary: Boolean, index: Int) {
        // Set before the response arrives, so initPage will not request the opening ad again even
        // if this request fails.
        advertRequested = true
        // primary true asks for the pause location and false for the regular schedule location.
        // The answer goes to AdvertCallback, together with this fragment, the index and the flag.
        val adId = if (primary)
            AdvertParam.LOCATION_SCHEDULE_PAUSE
        else
            AdvertParam.LOCATION_SCHEDULE
        val param = AdvertParam(adId,
                schedule!!.scheduleId.toString(),
                SharedPreferencesUtil.getDeviceNumber(),
                1)
        AccountService
                .getInstance()
                .getAdvert(GsonUtil.toJson(param))
                .subscribe(AdvertCallback(this, index, primary), { if (!primary) handleAdUnavailable() })
    }

    var interactionAd: InteractionExpressAdCallBack? = null

    internal fun loadPlaybackAd(
        shouldPlayStream: Boolean
    ) {
        // Works only when the Reaper SDK is initialized and an activity exists. true loads a
        // stream ad into the player frame and false an interstitial, each after reporting a page
        // view for its own space.
        if (ReaperAdSDK.isInited() && activity != null) {
            ReaperAdSDK.getLoadManager().reportPV(if (shouldPlayStream) "4501" else "4499")
            if (shouldPlayStream) {
                mPlaybackFrameLayout?.let { playbackFrameLayout ->
                    if (playbackFrameLayout.childCount>0)
                        playbackFrameLayout.removeAllViews()
                }
                val space = ReaperExpressAdSpace("4501")
                ReaperAdSDK.getLoadManager().loadStreamAd(space, requireActivity(), object : SimpleStreamAdListener() {


                    override fun onFailed(requestId: String?, errMsg: String?) {
                        super.onFailed(requestId, errMsg)
                        hideAdViews()
                    }

                    override fun onRenderFail(streamAdCallBack: StreamAdCallBack?, message: String?, code: Int) {
                        super.onRenderFail(streamAdCallBack, message, code)
                        hideAdViews()
                    }

                    override fun onRenderSuccess(streamAdCallBack: StreamAdCallBack?) {
                        super.onRenderSuccess(streamAdCallBack)
                        if (activity != null) {
                            // The view is read from this fragment's streamAdCallBack field, set in
                            // onStreamAdLoaded, not from the callback's argument.
                            val adView = this@SchedulePlaybackHomeFragment.streamAdCallBack!!.expressAdView
                            if (adView!=null) {
                                showAdvertLayout()
                                mPlaybackFrameLayout!!.addView(adView)
                                // The close button appears 700 ms after the ad is shown, so the ad
                                // is visible for that long before it can be closed.
                                uiHandler?.postDelayed(object :Runnable{
                                    override fun run() {
                                        mPlaybackIvClose?.apply {
                                            visibility = if (bannerAdvert == null || bannerAdvert?.showCancel == 1) View.VISIBLE else View.GONE
                                            setOnClickListener(object : View.OnClickListener{
                                                override fun onClick(v: View?) {
                                                    hideAdViews()
                                                }
                                            })
                                        }
                                    }
                                },700)
                            }
                        }
                    }

                    override fun onStreamAdLoaded(list: List<StreamAdCallBack>?) {
                        super.onStreamAdLoaded(list)
                        // Only the first ad of the list is rendered, and rendering calls back into
                        // onRenderSuccess.
                        if (list!!.isNotEmpty()) {
                            streamAdCallBack = list[0]
                            streamAdCallBack?.render()
                        }
                    }
                })
            } else {
                val space = ReaperAdSpace("4499")
                ReaperAdSDK.getLoadManager()
                    .loadInteractionAd(space, requireActivity(), object : SimpleInteractionAdListener() {

                        override fun onInteractionExpressAdLoaded(list: List<InteractionExpressAdCallBack>?) {
                            super.onInteractionExpressAdLoaded(list)
                            if (list!!.isNotEmpty()) {
                                interactionAd = list[0]
                                interactionAd?.render()
                            }
                        }

                        override fun onRenderSuccess(interactionExpressAdCallBack: InteractionExpressAdCallBack?) {
                            super.onRenderSuccess(interactionExpressAdCallBack)
                            // The interstitial is shown only when the fragment still has an
                            // activity.
                            if (activity != null && interactionAd != null) {
                                interactionAd!!.showInteractionExpressAd(requireActivity())
                            }
                        }
                    })
            }
        }
    }


    /**
     * 显示横屏广告弹窗
     * @param showAds 为 true 时才响应开始播放和会员免广告点击
     */
    internal fun showLandAdPopup(
        showAds: Boolean, join360test: Boolean, isVip: Boolean, entry: AdvertEntry
    ) {
        // The popup cannot be closed by touch or back; onEvent closes it when full screen ends or
        // playback is forced to stop. LandAdPop receives both the isVip parameter and the
        // fragment's own isVip.
        popupView = XPopup.Builder(requireActivity()).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).hasShadowBg(false).popupAnimation(PopupAnimation.NoAnimation)
            .hasStatusBar(false).asCustom(object :
                LandAdPop(requireActivity(), join360test, isVip, entry, this.isVip) {
                override fun startClick() {
                    if (showAds) {
                        resumeFullPlayer()
                    }
                }

                override fun vipFreeAdClick() {
                    if (showAds) {
                        startWaMemberPage()
                    }
                }
            })
        popupView?.show()
    }

    /**
     * 请求免费观看精彩镜头，免费次数已用过时按来源继续处理
     */
    private fun tryWatchFreeCamera(url: String, isRefresh: Boolean, seekToPosition: Long, currentStatus: Int) {
        // Asks the server to use the free view. A 200 answer of true plays and marks the item as
        // no longer free. Otherwise a toast appears, the item and its review row are marked not
        // free, and the status picks the cover. Errors are only printed.
        ScheduleService.getInstance().fetchUserHasPlayFreeCamera(premiumCameraItem!!.id).subscribe(
            { response: RestCodeResponse<Boolean> ->
                if (response.code == 200 && response.data) {
                    premiumCameraItem!!.setCanWatchFree(false)
                    // The free flag is cleared even on success, so a later startPlayback treats
                    // the item as one without a free view.
                    playVideo(url, isRefresh, seekToPosition)
                    return@subscribe
                }
                ToastUtil.shortText("\u5df2\u514d\u8d39\u64ad\u653e\u8fc7\u7cbe\u5f69\u955c\u5934")
                premiumCameraItem!!.setCanWatchFree(false)
                updateFreeWatchState(false)
                when (currentStatus) {
                    0 -> handleFreeWatchUsedByPlayer()
                    1 -> handleFreeWatchUsedByList()
                    2 -> handleFreeWatchUsedByDownload()
                }
            },
            { throwable: Throwable -> throwable.printStackTrace() })
    }

    /**
     * The free view of the camera item is used up: the item and the list row show it as not free.
     */
    private fun updateFreeWatchState(canWatchFree: Boolean) {
        // Updates the local item and the review list row together, so both agree on the free
        // state.
        premiumCameraItem?.setCanWatchFree(canWatchFree)
        reviewFragment?.setCameraStatus(premiumCameraItem)
    }

    /**
     * The follow-ups when the free view was already used, one per camera status, as startPlayback
     * does for an item that cannot be watched free: status 0 shows the purchase cover, status 1
     * the camera tip and status 2 the camera view with its buy rows.
     */
    private fun handleFreeWatchUsedByPlayer() {
        // Status 0: the purchase-state cover.
        refreshPurchaseState()
    }

    private fun handleFreeWatchUsedByList() {
        // Status 1: the camera tip.
        showCameraTip()
    }

    private fun handleFreeWatchUsedByDownload() {
        // Status 2: the camera view with its buy rows.
        updateCameraView()
    }

    private fun playVideo(url: String, isSupportProgress: Boolean, playedTime: Long) {
        // Resets the player and sets it up for the URL, which also serves as the video id, then
        // starts it by clicking its start button. With isSupportProgress, playedTime in seconds
        // becomes seekToInAdvance in milliseconds (30 becomes 30000); otherwise it starts from the
        // beginning.
        mPlaybackVideoView!!.apply {
            resetPosition()
            setUp(url, 0, "")
            setVideoId(url)
            if (isSupportProgress) {
                this.seekToInAdvance = playedTime.times(1000).toInt()
            } else {
                seekToStartPosition()
            }
            startButton.performClick()
        }
    }

    private fun showShareWindow4(
        activity: Activity,
        title: String,
        subject: String,
        content: String,
        url: String,
        detailArgs: String,
        logoUrl: String,
        imageUrl: String
    ) {
        // Stores the share texts, then opens the share window with the league logo, compressed
        // through LogoUrls, or the default logo when the URL is empty, plus a fixed background
        // image.
        ShareContentManager.getInstance().setScheduleShareInfo(
            matchFrontEndStatus,
            title,
            subject,
            content,
            url,
            detailArgs,
            imageUrl,
            true
        )

        val umImage: UMImage = if (TextUtils.isEmpty(logoUrl)) {
            UMImage(activity, R.drawable.logo_share)
        } else {
            UMImage(activity, LogoUrls.compress(logoUrl))
        }
        val umImage1 = UMImage(activity, R.drawable.renleria_bg_schedule_head)
        ShareManager.getInstance().initShare(activity, umImage, umImage1)
        ShareManager.getInstance().scdStatus = matchFrontEndStatus
        ShareManager.getInstance().showShareWindow(7)
    }


    /**
     * 展示付费弹窗
     */
    private fun showBuyPopup(buyType: Int) {
        // The price shown depends on the type: 2 is the replay coin price, 3 the camera priceCoin,
        // 5 the download price and 6 the highlight priceCoin; any other type shows an empty price.
        this.buyType = buyType
        var price = ""
        when (buyType) {
            2 -> {
                price = coinPrice
            }
            3 -> {
                price = premiumCameraItem!!.priceCoin
            }
            5 -> {
                price = coinPriceText
            }
            6 -> {
                price = highlightItem!!.priceCoin
            }
        }

        XPopup.Builder(requireActivity()).asCustom(
            BuyPop(requireActivity(), price, buyTitle, aoBiProduct, object : BuyPopCallBack {
                override fun now() {
                    showLoadingDialog()
                    // now() reads the field when clicked and places the matching order after
                    // showing the loading dialog.
                    when (this@SchedulePlaybackHomeFragment.buyType) {
                        2 -> {
                            buyScheduleReplay()
                        }
                        3 -> {
                            buyHighlightVideo()
                        }
                        5 -> {
                            buyScheduleReplayDownload()
                        }
                        6 -> {
                            buyHighlightsCollection()
                        }
                    }

                }

                override fun recharge() {
                    // Recharging needs the product list; without it, only the data-error toast
                    // appears.
                    aoBiProduct?.apply {
                        XPopup.Builder(requireActivity()).asCustom(
                            AoBiRechargePop(
                                requireActivity(), requireActivity(), aoBiProduct!!, true, price
                            )
                        ).show()
                    } ?: ToastUtil.dataErrorAgain()
                }

            })
        ).show()
    }

    private fun supportSchedule(
        booty: GiftInfoResponse,
        youType: Int,
        isHomeSide: Boolean,
        name: String,
        avatar: String,
        am: MessageExtendInfoParam?
    ) {
        // Sends a gift as schedule support through consume with SCHEDULE_SUPPORT, credited to the
        // home or away team id. A 200 answer reloads coins and free counts, shows the gift, plays
        // its SVGA animation once when it has one, and refreshes the popularity page.
        buyType = 1

        val param = SupportParam(
            "", name,
            avatar,
            booty.code,
            schedule!!.scheduleId.toString(),
            2,
            (if (isHomeSide) schedule!!.homeTeamId else schedule!!.awayTeamId).toString()
        )

        ScheduleService.getInstance().consume(
            GsonUtil.toJson(
                ConsumeParam(
                    ConsumeParam.SCHEDULE_SUPPORT, param
                )
            )
        ).subscribe(object : Action1<RestCodeResponse<Any>> {
            override fun call(response: RestCodeResponse<Any>?) {
                dismissLoadingDialog()
                if (response!!.code == 200) {
                    loadUserCoin()
                    requestGiftFreeCount()
                    // The avatar argument becomes sendGift's teamId.
                    sendGift(booty, avatar, am!!)
                    if (!TextUtils.isEmpty(booty.svg)) {
                        val svgImageView = requireView().findViewById<SVGAImageView>(R.id.svgImageView)
                        svgImageView!!.loops = 1
                        val svgUtils = SvgUtils(requireActivity(), requireView().findViewById(R.id.svgImageView))
                        svgUtils.initAnimator()
                        svgUtils.startAnimator(booty.svg)
                    }
                    // The popularity page exists only after the pages have been built.
                    if (::mPopularityFragment.isInitialized) {
                        mPopularityFragment.onRefresh()
                    }

                } else {
                    ToastUtil.shortText(response.message.toString())
                }
            }

        }, Action1 { dismissLoadingDialog() })
    }




    /**
     * 根据礼物 id 在礼物列表中找到对应礼物，并在礼物栏中显示送礼效果
     */
    private fun sendGift(giftInfoResponse: GiftInfoResponse, teamId: String?, param: MessageExtendInfoParam) {
        // Looks the gift up by id in the application's gift list and queues one entry in the
        // reward layout for each match. teamId is parsed when it is not empty, otherwise
        // param.teamId is converted.
        for (giftInfo in RenleriaApplication.mGiftList) {
            if (giftInfo.id == giftInfoResponse.id) {
                mGiftRewardLayout!!.put(
                    SendGiftBean(
                        if (!TextUtils.isEmpty(teamId)) {
                            Integer.parseInt(teamId)
                        } else {
                            param.teamId.toInt()
                        },
                        giftInfoResponse.id, "送给" + FormatUtils.getGiftDesc(param),
                        param.userNickName, param.logo, giftInfo.icon,
                        3000
                    )
                )
            }
        }
    }

    private fun downloadVideo(isHighlight: Boolean, bookCamera: PremiumCameraItem?, highlightItem: HighlightItem?) {
        // Registers a download named video_<id>.mp4 in the download directory and starts it with
        // FileDownloader. TasksManager returns null when the task already exists, which only shows
        // a toast. Wi-Fi is required unless downloading over mobile data was allowed. Progress
        // goes to the review page's listener.
        if (isHighlight) {
            if (TextUtils.isEmpty(highlightItem?.url)) {
                ToastUtil.shortText("暂无视频地址")
            } else {
                val download: MyDownload? = TasksManager.getImpl().addTask(
                    highlightItem?.url,
                    DirUtil.getDownloadFileDir() + "video_" + highlightItem?.highlightId + ".mp4",
                    highlightItem?.name, highlightItem?.coverUrl,
                    this.schedule?.scheduleId,
                    highlightItem?.highlightId,
                    highlightItem?.productType,
                    highlightItem?.isDownloadOwn,
                    highlightItem?.isCostDownloadCount, false
                )
                if (download == null) {
                    ToastUtil.shortText("已在下载任务中")
                } else {
                    val task: BaseDownloadTask = FileDownloader.getImpl()
                        .create(download.downloadUrl)
                        .addHeader("Referer", "http://api.videoapp.example/")
                        .setPath(download.downloadPath)
                        .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                        .setCallbackProgressTimes(500)
                        .setListener(reviewFragment!!.downloadListener)
                    TasksManager.getImpl().addTaskForViewHolder(task)
                    // In the highlight branch, the camera list is refreshed only for 2011 items.
                    if (highlightItem != null && highlightItem.productType == 2011) {
                        reviewFragment!!.notifyCameraDataChanged()
                    }
                    task.start()
                    ToastUtil.shortText("成功加入下载队列，请在我的下载中查看")
                }
            }
        } else if (TextUtils.isEmpty(bookCamera?.url)) {
            ToastUtil.shortText("暂无视频地址")
        } else {
            val download: MyDownload? = TasksManager.getImpl().addTask(
                bookCamera?.url,
                DirUtil.getDownloadFileDir() + "video_" + bookCamera?.id + ".mp4",
                bookCamera?.name, bookCamera?.coverUrl,
                this.schedule?.scheduleId,
                bookCamera?.id,
                bookCamera?.productType,
                bookCamera?.isDownloadOwn,
                bookCamera?.isCostDownloadOwnCount, false
            )
            if (download == null) {
                ToastUtil.shortText("已在下载任务中")
            } else {
                val task: BaseDownloadTask = FileDownloader.getImpl()
                    .create(download.downloadUrl)
                    .addHeader("Referer", "http://api.videoapp.example/")
                    .setPath(download.downloadPath)
                    .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                    .setCallbackProgressTimes(500)
                    .setListener(reviewFragment!!.downloadListener)
                TasksManager.getImpl().addTaskForViewHolder(task)
                reviewFragment!!.notifyCameraDataChanged()
                task.start()
                ToastUtil.shortText("成功加入下载队列，请在我的下载中查看")
            }
        }

    }

    private fun vipConsume(actionType: Int, unassignPoints: Long) {
        // Fire-and-forget report: both the answer and any error are discarded.
        ScheduleService.getInstance()
            .vipAction(GsonUtil.toJson(VipActionParam(actionType, unassignPoints, false, false)))
            .subscribe({ }, { })
    }

    /**
     * 显示下载弹窗
     *
     * @param downloadOwn 是否下载自己的
     */
    private fun showDownloadDialog(downloadOwn: Boolean, isCostDownloadOwnCount: Boolean) {
        // Camera counterpart of showDownloadDialog2. Row 0 stores the download flags on
        // premiumCameraItem, through cachedPremiumCamera, and starts downloadCameraItem; other
        // rows only close the dialog.
        if (activity == null || premiumCameraItem == null) {
            return
        }
        if (downloadDialog != null) {
            if (downloadDialog?.isShowing == true)
                downloadDialog?.dismiss()
        }
        downloadDialog?.let {
            downloadDialog = null
        }
        downloadDialog = DownloadPopupDialog(activity, object : DownloadPopupDialog.IDownloadPopupDialog {
            override fun onItemClicked(position: Int) {
                downloadDialog!!.dismiss()
                when (position) {
                    0 -> {
                        cachedPremiumCamera = premiumCameraItem
                        cachedPremiumCamera!!.isDownloadOwn = downloadOwn
                        cachedPremiumCamera!!.isCostDownloadOwnCount = isCostDownloadOwnCount
                        downloadCameraItem(premiumCameraItem)
                    }
                }
            }
        })
        downloadDialog?.show()
    }

    private fun downloadCameraItem(item: PremiumCameraItem?) {
        // On Wi-Fi, or once downloading over mobile data has been allowed, it downloads directly.
        // Otherwise WifiTipPop asks first, and accepting stores the permission for good before
        // downloading.
        if (NetWorkAvaliable.isWifi(requireActivity()) || MMKVUtil.getBoolean("download_config_flow")) {
            downloadVideo(false, item, null)
        } else {
            XPopup.Builder(requireActivity())
                .asCustom(object : WifiTipPop(requireActivity()) {
                    override fun download() {
                        MMKVUtil.put("download_config_flow", true)
                        downloadVideo(false, item, null)
                    }
                }).show()
        }
    }

    private fun downloadHighlight(highlight: HighlightItem) {
        // Same Wi-Fi rule as downloadCameraItem, for a highlight.
        if (NetWorkAvaliable.isWifi(requireActivity()) || MMKVUtil.getBoolean("download_config_flow")) {
            downloadVideo(true, null, highlight)
        } else {
            XPopup.Builder(requireActivity())
                .asCustom(object : WifiTipPop(requireActivity()) {
                    override fun download() {
                        MMKVUtil.put("download_config_flow", true)
                        downloadVideo(true, null, highlight)
                    }
                }).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
