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

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {

    /**
     * Handler for this screen. The no-argument Handler constructor ties it to the Looper of the
     * thread that creates it, so it must be built on a thread that has one. The activity is held
     * through a WeakReference so queued messages do not keep it reachable after it finishes.
     */
    class UIHandler(reference: Activity) : Handler() {
        @JvmField
        val mReference: WeakReference<Activity> = WeakReference(reference)

        override fun handleMessage(msg: Message) {
            // Messages are dropped once the activity is gone
            mReference.get() ?: return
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

    @BindView(R.id.schedule_playback_tv_speed)
    @JvmField
    var mPlaybackTvSpeed: TextView? = null
    @BindView(R.id.schedule_playback_screen_projection_image_view)
    @JvmField
    var mScheduleProjectionImageView: ImageView? = null
    @BindView(R.id.schedule_playback_fragment_connect_device_change_device_btn)
    @JvmField
    var mChangeDeviceView: View? = null
    @BindView(R.id.scheudle_playback_fragment_connect_device_disconnect_device_btn)
    @JvmField
    var mDisconnectDeviceView: View? = null
    @BindView(R.id.schedule_playback_fragment_connect_device_btn_container)
    @JvmField
    var mPlaybackConnectDeviceContainerView: View? = null
    @BindView(R.id.schedule_playback_screen_projection_lay)
    @JvmField
    var mScheduleProjectionView: View? = null

    @BindView(R.id.schedule_playback_fragment_magic_indicator)
    @JvmField
    var mScheduleMagicIndicator: MagicIndicator? = null
    @BindView(R.id.schedule_playback_view_pager)
    @JvmField
    var mScheduleViewPager: StopMobileViewPager? = null

    @BindView(R.id.fragment_playback_player_view)
    @JvmField
    var mPlaybackVideoView: JCVideoPlayerStandard? = null

    @BindView(R.id.fragment_playback_cover_view_container)
    @JvmField
    var mPlaybackCoverView: View? = null
    @BindView(R.id.fragment_playback_cover_buy_money_info_view)
    @JvmField
    var mPlaybackCoverMoneyInfoView: TextView? = null
    @BindView(R.id.fragment_playback_cover_hint_info_view)
    @JvmField
    var mPlaybackCoverHintInfoView: TextView? = null
    @BindView(R.id.fragment_playback_cover_to_buy_hint_view)
    @JvmField
    var mPlaybackCoverBuyHintView: TextView? = null
    @BindView(R.id.fragment_playback_repeat_play_view)
    @JvmField
    var mRepeatView: View? = null

    @BindView(R.id.fragment_playback_cover_open_member)
    @JvmField
    var mPlaybackCoverOpenMember: TextView? = null
    @BindView(R.id.mGiftRewardLayout)
    @JvmField
    var mGiftRewardLayout: RewardLayout? = null

    @BindView(R.id.schedule_playback_to_buy_playback_btn)
    @JvmField
    var mGoBuyView: View? = null

    @BindView(R.id.schedule_playback_fragment_play_back_connect_device_bottom_control_image_view)
    @JvmField
    var mPlaybackConnectBottomImageView: ImageView? = null
    @BindView(R.id.schedule_playback_try_and_see_layout)
    @JvmField
    var mSchedulePlaybackTryAndSeeView: View? = null

    @BindView(R.id.schedule_playback_try_play_one_minute_btn)
    @JvmField
    var mTrySeeTextView: TextView? = null

    @BindView(R.id.playbackIvAdvertStart)
    @JvmField
    var mPlaybackIvAdvertStart: ImageView? = null
    @BindView(R.id.playbackTvAdvertVipFree)
    @JvmField
    var mPlaybackTvAdvertVipFree: TextView? = null
    @BindView(R.id.playbackFrameLayout)
    @JvmField
    var mPlaybackFrameLayout: FrameLayout? = null
    @BindView(R.id.playbackRelAdvert)
    @JvmField
    var mPlaybackRelAdvert: RelativeLayout? = null
    @BindView(R.id.playbackIvImg)
    @JvmField
    var mPlaybackIvImg: ImageView? = null
    @BindView(R.id.playbackLlAdvertVipFree)
    @JvmField
    var mPlaybackLlAdvertVipFree: LinearLayout? = null
    @BindView(R.id.playbackTvAdvertCountdown)
    @JvmField
    var mPlaybackTvAdvertCountdown: TextView? = null
    @BindView(R.id.playbackIvClose)
    @JvmField
    var mPlaybackIvClose: ImageView? = null

    @BindView(R.id.tv_buy_type)
    @JvmField
    var mTvBuyType: TextView? = null
    @BindView(R.id.iv_play_back_ao_bi_icon)
    @JvmField
    var mIvAoBiIcon: ImageView? = null
    @BindView(R.id.ll_member)
    //会员
            @JvmField
    var mLlMember: LinearLayout? = null
    @BindView(R.id.ll_single)
    //单购
            @JvmField
    var mLlSingle: LinearLayout? = null
    @BindView(R.id.playbackAdvertLine)
    @JvmField
    var mPlaybackAdvertLine: View? = null
    @BindView(R.id.svgImageView)
    @JvmField
    var mSvgImageView: SVGAImageView? = null

    private var advertEntry: AdvertEntry? = null
    var bannerAdvert: AdvertEntry? = null
    private var advertRequested: Boolean = false
    private var popupView: BasePopupView? = null
    var scheduleLazyEntry: ScheduleLazyEntry? = null

    private var isVip: Boolean = false
    private var joinABTest: Boolean = false

    private var fragments: ArrayList<Fragment>? = null
    private var reviewFragment: ReviewFragment? = null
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
    private var uiHandler: UIHandler? = null
    private var buyPopupView: BasePopupView? = null
    private var lastClickTime: Long = 0
    private var nativeExpressADView: NativeExpressADView? = null
    private var pauseAdvert: AdvertEntry? = null
    private var selectedIndex: Int = -1
    private var shareTitle: String? = null
    private var shareContent: String? = null
    private var lastPremiumCameraItem: PremiumCameraItem? = null
    private var lastHighlightItem: HighlightItem? = null
    private var countDownUtil: CountDownUtil? = null
    private var isCountingDown: Boolean = false
    private var isAdvertClosed: Boolean = false
    /**
     * Initial index passed to SpeedPop until the user picks a speed.
     */
    private var speedPosition: Int = 3
    private var streamAdCallBack: StreamAdCallBack? = null
    private var interactionExpressAdCallBack: InteractionExpressAdCallBack? = null
    private var isInteractionAdShown: Boolean = false

    /**
     * The dialog is created once and reused on later calls. It is only created while the fragment
     * is attached, because requireActivity() throws otherwise.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null && activity != null) {
            loadingDialog = CustomProgressDialog.createDialog(requireActivity(), true)
        }
        loadingDialog!!.show()
    }

    /**
     * Returns early when detached, since requireActivity() would throw. speedPosition is passed so
     * the popup opens with the last chosen entry.
     */
    private fun showSpeedPop() {
        if (activity == null) {
            return
        }
        XPopup.Builder(requireActivity()).isViewMode(true).hasStatusBar(false).hasShadowBg(false)
                .popupPosition(PopupPosition.Right).asCustom(object : SpeedPop(requireActivity(), speedPosition) {
                    override fun clickSpeed(speedText: String?, speed: Float, position: Int) {
                        // The "1.0x" entry is shown as the default label "倍速" rather than its own
                        // text; every other entry shows the text it reports.
                        mPlaybackTvSpeed!!.text = if (TextUtils.equals(speedText, "1.0x")) "倍速" else speedText
                        // Stored even when the player view is null, so the next popup still opens
                        // at this choice.
                        speedPosition = position
                        if (mPlaybackVideoView != null) {
                            mPlaybackVideoView!!.setSpeed(speed)
                        }
                    }
                }).show()
    }

    /**
     * Charges for a highlights collection. buyType is set before the request because the callback
     * reads the field when the response arrives. A second purchase started before this one
     * completes would replace it, and both events would carry the later type.
     */
    private fun buyHighlightsCollection() {
        buyType = BUY_TYPE_HIGHLIGHTS_COLLECTION
        KLog.e("zzz", "productType:" + mHighlightItem!!.productType)
        // Product type 2012 is billed as SCHEDULE_WHOLE_HIGHLIGHT_ORDER and every other product
        // type as USER_HIGHLIGHT_ORDER. The product type itself is still sent unchanged in the
        // parameter.
        val consumeType: Int = if (mHighlightItem!!.productType == 2012)
            ConsumeParam.SCHEDULE_WHOLE_HIGHLIGHT_ORDER
        else
            ConsumeParam.USER_HIGHLIGHT_ORDER
        val highlightId = mHighlightItem!!.highlightId
        val productType = mHighlightItem!!.productType
        val param = BuyHighlightsCollectionParam(highlightId, productType, 2)
        val consumeParam = ConsumeParam(consumeType, param)
        // Only code 200 counts as success and posts the refresh event. Any other code shows the
        // server's message. A thrown error shows the generic order failure. The loading dialog is
        // dismissed on all three paths.
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam))
                .subscribe(Action1<RestCodeResponse<Any>> { response ->
                    dismissLoadingDialog()
                    if (response.code == 200) {
                        // Listeners get the product type, so they can refresh only the content
                        // tied to this purchase.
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
     * Charges for the download of the schedule replay. It matches buyScheduleReplay in every step
     * except the constant used for both the consume type and the replay type.
     */
    private fun buyScheduleReplayDownload() {
        buyType = BUY_TYPE_SCHEDULE_REPLAY_DOWNLOAD
        val consumeType: Int = ConsumeParam.SCHEDULE_REPLAY_DOWNLOAD
        // Requires schedule to be set; the !! throws NullPointerException when it is null.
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
     * Charges for watching the schedule replay. It uses SCHEDULE_REPLAY as both the consume type
     * and the replay type inside the parameter.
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
     * Charges for a single premium camera video. It requires premiumCameraItem to be set, and its
     * id is converted with toInt() before being sent.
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
     * BUY_TYPE values are posted as the product type in RefreshByProductTypeEvent, so changing one
     * changes what listeners receive. The TAB constants are a separate numbering, and overlapping
     * values between the two groups mean nothing.
     */
    companion object {
        const val BUY_TYPE_HIGHLIGHT_ORDER = 1
        const val BUY_TYPE_SCHEDULE_REPLAY = 2
        const val BUY_TYPE_HIGHLIGHT_VIDEO = 3
        const val BUY_TYPE_SCHEDULE_REPLAY_DOWNLOAD = 5
        const val BUY_TYPE_HIGHLIGHTS_COLLECTION = 6
        const val TAB_HIGHLIGHTS = 1
        const val TAB_REPLAY = 2
        const val TAB_VIDEO = 3
    }

}
