package net.renleria.scrollayout

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import cn.alsafen.liveplus.gift.RewardLayout
import com.lxj.xpopup.core.BasePopupView
import fm.jiecao.jcvideoplayer_lib.JCUserAction
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import java.util.ArrayList
import kotlin.jvm.JvmField
import net.renleria.R
import net.renleria.account.event.NotifyPlayVideoEvent
import net.renleria.account.event.WXPayMessageEvent
import net.renleria.dialog.DownloadPopupDialog
import net.renleria.fragment.SchedulePopularityFragment
import net.renleria.framework.utils.KLog
import net.renleria.model.OpenMemberEvent
import net.renleria.mvp.db.Schedule
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment
import net.renleria.pojo.HighlightItem
import net.renleria.pojo.PremiumCameraItem
import net.renleria.util.ContextUtils
import net.renleria.util.CountDownUtil
import net.renleria.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {

    @JvmField
    @BindView(R.id.mGiftRewardLayout)
    var mGiftRewardLayout: RewardLayout? = null
    @JvmField
    @BindView(R.id.schedule_playback_try_and_see_layout)
    var mSchedulePlaybackTryAndSeeView: View? = null
    @JvmField
    @BindView(R.id.playbackRelAdvert)
    var mPlaybackRelAdvert: RelativeLayout? = null
    var popupView: BasePopupView? = null
    var isVip = false
    var isLoaded = false
    var titleText: String? = null
    var contentText: String? = null
    var countDownUtil: CountDownUtil? = null
    var isPaused = false
    var hasSentPlayEvent = false
    var fragments: ArrayList<Fragment>? = null
    var scheduleDataWebFragment: ScheduleDataWebFragment? = null
    var schedulePopularityFragment: SchedulePopularityFragment? = null
    var schedule: Schedule? = null
    var downloadPopupDialog: DownloadPopupDialog? = null
    var isPurchased = false
    var playbackUrl: String? = null
    var premiumCameraItem: PremiumCameraItem? = null
    var highlightItem: HighlightItem? = null
    var lastPosition: Long = 0
    var pageIndex = 0
    var currentIndex = 0
    var lastClickTime: Long = 0
    var extraText = ""
    var currentSpeedCheckPosition = 3

    override fun onPause() {
        super.onPause()
        isPaused = true
        mGiftRewardLayout?.onPause()
        // Releases every player so nothing keeps playing while the fragment is paused.
        JCVideoPlayer.releaseAllVideos()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEventResult(event: WXPayMessageEvent) {
        // On success the coin balance is reloaded. On failure the payment message is shown.
        if (event.isSuccess)
        {
            ToastUtil.rechargeSuccess()
            loadUserCoin()
        }
        else
        {
            ToastUtil.shortText(event.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenMemberEvent(event: OpenMemberEvent?) {
        if (event != null)
        {
            // A null event is ignored. Only a successful payment refreshes the page.
            if (event.paySuccess)
                refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyPlayVideo(event: NotifyPlayVideoEvent) {
        when (event.getPlayType()) {
            1 -> pageIndex = EVENT_VIDEO_MODE_ORDINARY
            // Play type 2 with productType 2011 goes to highlight mode, not camera mode. Types
            // outside 1–3 leave pageIndex unchanged.
            2 -> pageIndex = if (event.premiumCameraItem.productType == 2011) EVENT_VIDEO_MODE_HIGHLIGHT else EVENT_VIDEO_MODE_PREMIUM_CAMERA
            3 -> pageIndex = EVENT_VIDEO_MODE_HIGHLIGHT
        }
        playbackUrl = event.playUrl
        premiumCameraItem = event.premiumCameraItem
        highlightItem = event.highlightItem
        // 集锦类型的切镜按集锦播放
        if (event.premiumCameraItem != null&&event.premiumCameraItem.productType==2011) {
            // A camera item of productType 2011 is copied field by field into a HighlightItem. The
            // highlight branch then reads isPaid and highlightId from it. This replaces the
            // highlightItem assigned from the event above.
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
        // Hides any advert still shown before the new video starts.
        if (mPlaybackRelAdvert!!.visibility == View.VISIBLE) {
            hideAdViews()
        }
        startPlayback()
    }

    override fun onEvent(type: Int, player: JCVideoPlayer, url: String, screen: Int, vararg objects: Any?) {
        // Player callbacks that arrive after the fragment has lost its context are dropped.
        if (!ContextUtils.checkContext(context)) return
        KLog.d("zzz", "JCUserAction = $type")

        if (type == JCUserAction.ON_AUTO_COMPLETE) {
            KLog.e("zzz", "ON_AUTO_COMPLETE")
            when (pageIndex) {
                EVENT_VIDEO_MODE_ORDINARY -> {
                    mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
                    // lastPosition holds the last secondary progress. The buy hint shows only if
                    // the video ran past the two-minute trial.
                    if (!isPurchased&&lastPosition>120*1000&&!isVip){
                        showCoverWithBuyHint()
                    }
                }
                EVENT_VIDEO_MODE_PREMIUM_CAMERA -> {
                    // Requires premiumCameraItem and its isPaid to be non-null. Otherwise the !!
                    // throws.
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
                    // Uses the same code choice as the one-minute report in the progress branch.
                    if (isVip)vipConsume(if (highlightItem?.productType==2011)VIP_JJ_SEND_STOP else VIP_ML_SEND_START,highlightItem?.highlightId!!)
                }
            }
        } else if (type == JCUserAction.PROGRESS_UPDATE) {
            KLog.e("zzz", "PROGRESS_UPDATE")
            when (pageIndex) {
                EVENT_VIDEO_MODE_ORDINARY -> {
                    // objects[1] is playback progress and objects[2] is secondary progress, both
                    // in ms. A value that is not an Int throws here.
                    val progress = objects[1] as Int
                    val secProgress = objects[2] as Int
                    lastPosition = secProgress.toLong()
                    // The trial view follows secondary progress past 120000 ms (two minutes). The
                    // buy cover waits until progress itself passes that limit.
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
                                vipConsume(VIP_BUSINESS_TYPE_BACK, schedule!!.scheduleId)
                                // Set after the first report so later updates within this session
                                // don't repeat it.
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
                            // Fires when progress passes lastClickTime, or when playback is more
                            // than 4 s before the item's offset. With timeOffset 30, it fires
                            // while progress is under 26000 ms.
                            if (progress > lastClickTime ||
                                    premiumCameraItem?.timeOffset!! * 1000 > (progress + 4000)) {
                                // 显示切镜视图
                                showCameraTip()
                                // Stops playback after the tip so the unpaid camera view doesn't
                                // keep running.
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
            // The pause action shows an advert for the current screen mode.
            loadAdvert(true, screen)
        } else if (type == JCUserAction.ON_QUIT_FULLSCREEN) {
            KLog.e("zzz", "ON_QUIT_FULLSCREEN")
            // Leaving fullscreen closes any open popup and advert.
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
            // Resets the speed check back to its initial value of 3.
            currentSpeedCheckPosition=3
        }
    }

    companion object {
        /**
         * Play modes that choose which branch handles player progress and completion.
         */
        const val EVENT_VIDEO_MODE_ORDINARY = 1
        const val EVENT_VIDEO_MODE_PREMIUM_CAMERA = 2
        const val EVENT_VIDEO_MODE_HIGHLIGHT = 3

        /**
         * Report codes passed to vipConsume for the VIP play events.
         */
        const val VIP_JJ_SEND_BACK = 27102
        const val VIP_JJ_SEND_STOP = 27103
        const val VIP_ML_SEND_START = 27104
        const val VIP_BUSINESS_TYPE_BACK = 27105
    }
}
