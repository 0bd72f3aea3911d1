package net.renleria.scrollayout

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import cn.alsafen.liveplus.adapter.GiftRewardAdapter
import cn.alsafen.liveplus.bean.AdvertEntry
import cn.alsafen.liveplus.bean.HostUser
import cn.alsafen.liveplus.gift.RewardLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.qq.e.ads.nativ.NativeExpressADView
import fm.jiecao.jcvideoplayer_lib.JCUserAction
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlin.jvm.JvmField
import net.renleria.R
import net.renleria.application.RenleriaApplication
import net.renleria.dialog.DownloadPopupDialog
import net.renleria.download.DownloadCompletedPop
import net.renleria.download.MyDownloadActivity
import net.renleria.framework.ui.page.dialog.CommonPopup
import net.renleria.framework.utils.Arch
import net.renleria.java_websocket.param.MessageExtendInfoParam
import net.renleria.live.biz.MatchBiz
import net.renleria.mvp.db.Schedule
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment
import net.renleria.network.service.ScheduleService
import net.renleria.pojo.GiftInfoResponse
import net.renleria.pojo.HighlightItem
import net.renleria.pojo.PremiumCameraItem
import net.renleria.util.ToastUtil
import net.renleria.view.CustomProgressDialog
import net.renleria.view.GiftPop
import net.renleria.woaobi.AoBiRechargePop
import net.renleria.woaobi.entry.AoBiProductEntry

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {

    var bannerAdvert: AdvertEntry? = null
    var advertRequested = false
    var isVip = false
    var joinABTest = false
    var hintInfo: String? = null

    var currentPlayUrl: String? = null

    var cachedPremiumCamera: PremiumCameraItem? = null

    var cachedHighlight: HighlightItem? = null
    var isAdvertShown = false
    var isPaused = false
    var fragments: ArrayList<Fragment>? = null
    var dataWebFragment: ScheduleDataWebFragment? = null
    var schedule: Schedule? = null
    var progressDialog: CustomProgressDialog? = null
    var downloadDialog: DownloadPopupDialog? = null
    var isPurchased = false
    var buyTitle: String? = null

    @BindView(R.id.mGiftRewardLayout)
    @JvmField
    var mGiftRewardLayout: RewardLayout? = null

    @BindView(R.id.fragment_playback_cover_to_buy_hint_view)
    @JvmField
    var mPlaybackCoverBuyHintView: TextView? = null

    @BindView(R.id.playbackRelAdvert)
    @JvmField
    var mPlaybackRelAdvert: RelativeLayout? = null

    @BindView(R.id.fragment_playback_player_view)
    @JvmField
    var mPlaybackVideoView: JCVideoPlayerStandard? = null

    @BindView(R.id.schedule_playback_try_play_one_minute_btn)
    @JvmField
    var mTrySeeTextView: TextView? = null

    var aoBiProduct: AoBiProductEntry? = null
    var playbackUrl: String? = null
    var premiumCameraItem: PremiumCameraItem? = null
    var highlightItem: HighlightItem? = null
    var lastPosition: Long = 0

    var pageIndex = 0

    var availableCount = 0
    var buyType = 0
    var uiHandler: UIHandler? = null
    var popupView2: BasePopupView? = null
    var lastClickTime: Long = 0
    var nativeAdView: NativeExpressADView? = null
    var advertEntry2: AdvertEntry? = null
    var coinPriceText: String = ""
    var coinPrice: String = ""
    var matchFrontEndStatus = -1
    var currentSpeedCheckPosition = 3

    companion object {
        private const val PAGE_VIDEO_PLAYBACK = 1
        private const val PAGE_VIDEO_WONDERFUL_MOMENTS = 2
        private const val PAGE_VIDEO_HIGHLIGHT = 3
    }

    /**
     * The callback's isIntercept answers true when playback must be blocked. Any page index other
     * than the three constants (including the initial 0) is always intercepted.
     */
    private fun initPlayer() {
        mPlaybackVideoView!!.topContainerHidden = true
        mPlaybackVideoView!!.bottomContainerHidden = true
        mPlaybackVideoView!!.jcUserAction = this
        mPlaybackVideoView!!.bottomProgressBarHidden = false
        mPlaybackVideoView!!.showFullScreenSupportView(true)
        mPlaybackVideoView!!.showFullScreenSpeedView(true)
        mPlaybackVideoView!!.playerStatusCallback = object : JCVideoPlayer.IPlayerStatusCallback {
            override fun isIntercept(): Boolean {
                return when (pageIndex) {
                    PAGE_VIDEO_PLAYBACK -> {
                        // The replay is gated only by purchase or membership.
                        return !(isPurchased || isVip)
                    }
                    PAGE_VIDEO_WONDERFUL_MOMENTS -> {
                        // This parses as (not paid and not VIP) or status != 0. Any status other
                        // than 0 blocks playback even for VIP users, and so does a null
                        // premiumCameraItem, because its status reads as null.
                        premiumCameraItem?.isPaid != true && !isVip || premiumCameraItem?.status != 0
                    }
                    PAGE_VIDEO_HIGHLIGHT -> {
                        // This throws if the highlight page is active before highlightItem is set.
                        highlightItem!!.isPaid != true && !isVip
                    }
                    else -> {
                        true
                    }
                }
            }

            override fun onClickFullScreenSupport() {
                showGiftPop()
            }

            @SuppressLint("CheckResult")
            override fun onClickSpeed() {
                showSpeedPopup()
            }

            override fun isShowProgressBar(): Boolean {
                return true
            }

        }
        // Touch reports true while the advert layout is anything but GONE, so INVISIBLE still
        // counts.
        mPlaybackVideoView!!.setOnITouchCallback {
            mPlaybackRelAdvert!!.visibility != View.GONE
        }
    }

    private fun initPage() {
        // The player is configured before the arguments are read, so its callbacks exist before
        // any loader below can start playback.
        initPlayer()
        // This throws if the arguments are missing or hold no "fetchSchedule" entry, since null
        // cannot be cast to Schedule.
        schedule =
            requireArguments().getSerializable("fetchSchedule") as Schedule
        // If the key is absent this reads 0, replacing the -1 default.
        matchFrontEndStatus =
            requireArguments().getInt("matchFrontEndStatus")

        // The league is filled from the local DAO only when the serialized schedule arrived
        // without it.
        if (schedule?.league == null) {
            schedule?.league =
                MatchBiz.leagueDao.load(schedule?.leagueId)
        }
        mGiftRewardLayout!!.setGiftAdapter(GiftRewardAdapter(requireActivity()))
        updateDownloadViewVisibility(false)

        setupTabNavigator()

        loadUserCoin()

        loadAoBiProducts()

        loadLazyData()

        loadUserCameraCount()

        loadScheduleBasicInfo()

        fetchGiftList()

        // The advert is requested at most once per fragment instance, even if initPage runs again.
        if (!advertRequested) {
            loadAdvert(false, 0)
        }
    }

    private fun showDialog(message: String) {
        // The first call must happen while attached. Otherwise progressDialog stays null and the
        // !! below throws.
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
        // toMutableMap builds a new map, so the extra keys do not leak into the shared common
        // parameters.
        val param = RenleriaApplication.getInstance().waMemberFlutterManager.commonParam().toMutableMap()
        param["leagueId"] = schedule!!.leagueId.toString()
        param["joinABTest"] = joinABTest
        param["scheduleId"] = schedule!!.scheduleId.toString()
        RenleriaApplication.getInstance().waMemberFlutterManager.startFlutterPage("WAMember", param, null, null)

    }

    /**
     *开始播放
     */
    private fun startPlayback() {
        // The trial label is 1 minute for highlights and 2 minutes for the other pages.
        if (pageIndex == PAGE_VIDEO_HIGHLIGHT) {
            mTrySeeTextView!!.text = "试看1分钟"
        } else {
            mTrySeeTextView!!.text = "试看2分钟"
        }
        // The speed choice resets to the field's initial position for each new video.
        currentSpeedCheckPosition = 3
        // Every existing player is released before a new source starts.
        JCVideoPlayer.releaseAllVideos()
        updateDownloadViewVisibility(true)
        when (pageIndex) {
            PAGE_VIDEO_PLAYBACK -> {
                showRepeatViewAgain()
                playVideo(playbackUrl, false, 0)
            }
            PAGE_VIDEO_HIGHLIGHT -> {
                // Status 0 plays the clip; 1 and 2 only update the view. Any other status does
                // nothing.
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
                premiumCameraItem?.run {
                    when (status) {
                        //可用
                        0 -> {
                            // With status 0, an item that is neither paid, VIP nor free-watchable
                            // starts nothing.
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
                            // For example, an offset of 30 gives (30 + 15) * 1000 = 45000.
                            lastClickTime = (timeOffset + 15) * 1000
                            if (isVip) {
                                refreshPurchaseState()
                                // VIP users get the full playback URL seeked to the camera's
                                // offset, not the item's own URL. The return leaves startPlayback,
                                // not just run.
                                playVideo(playbackUrl, true, timeOffset)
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
                                // Status 1 without free viewing shows a tip, whereas status 2
                                // refreshes the camera view instead.
                                showCameraTip()
                            }
                        }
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
        // Both callbacks are empty. The result is discarded and an error is swallowed instead of
        // reaching RxJava's global error handler.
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
        mPlaybackCoverBuyHintView!!.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // A new popup is built on every click.
                    XPopup.Builder(requireActivity()).asCustom(
                        CommonPopup(
                            requireActivity(),
                            "", "我知道了", Arch.getMemberInfoText(), "购买须知"
                        )
                    ).show()
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun showDownloadCompletedPop() {
        // Nothing is shown while a popup flagged by isAdvertShown is up or the fragment is paused.
        if (isAdvertShown || isPaused) {
            return
        }
        XPopup.Builder(requireActivity())
            .hasShadowBg(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // Clearing the flag on dismiss lets the next completion popup appear.
                    isAdvertShown = false
                }

                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    // The popup closes itself after 5000 ms.
                    popupView?.delayDismiss(5000)
                    isAdvertShown = true
                }
            })
            .asCustom(object : DownloadCompletedPop(requireActivity()) {
                override fun onSeeClick() {
                    MyDownloadActivity.startMyDownloadActivity(requireActivity(), 1)
                }
            }
            ).show()
    }


    /**
     * gift pop
     */
    private fun showGiftPop() {
        // popupView2 is kept so the gift popup can be referenced after it is shown.
        popupView2 = XPopup.Builder(requireActivity())
            .asCustom(object : GiftPop(requireActivity(), 3, 1, true, schedule, null) {
                override fun onRecharge() {
                    // The return leaves onRecharge once the recharge popup is shown. Without a
                    // loaded product, only the error toast runs.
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
}
