package net.renleria.scrollayout

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment

import butterknife.BindView
import cn.alsafen.liveplus.bean.AdvertEntry
import cn.alsafen.liveplus.view.SimpleInteractionAdListener
import cn.alsafen.liveplus.view.SimpleStreamAdListener

import com.norrinix.loader.ReaperAdSDK
import com.norrinix.loader.adspace.ReaperAdSpace
import com.norrinix.loader.adspace.ReaperExpressAdSpace
import com.norrinix.loader.listener.InteractionExpressAdCallBack
import com.norrinix.loader.listener.StreamAdCallBack
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.opensource.svgaplayer.SVGAImageView
import com.umeng.socialize.media.UMImage

import fm.jiecao.jcvideoplayer_lib.JCUserAction
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.util.ArrayList
import kotlin.jvm.JvmField
import net.renleria.R
import net.renleria.dialog.DownloadPopupDialog
import net.renleria.fragment.SchedulePopularityFragment
import net.renleria.java_websocket.param.MessageExtendInfoParam
import net.renleria.model.ScheduleLazyEntry
import net.renleria.mvp.db.Schedule
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment
import net.renleria.mvp.share.ShareContentManager
import net.renleria.mvp.share.ShareManager
import net.renleria.network.response.RestCodeResponse
import net.renleria.network.service.ScheduleService
import net.renleria.pojo.GiftInfoResponse
import net.renleria.pojo.HighlightItem
import net.renleria.pojo.PremiumCameraItem
import net.renleria.util.GsonUtil
import net.renleria.util.LogoUrls
import net.renleria.util.SvgUtils
import net.renleria.util.ToastUtil
import net.renleria.view.CustomProgressDialog
import net.renleria.view.LandAdPop
import net.renleria.woaobi.AoBiRechargePop
import net.renleria.woaobi.BuyPop
import net.renleria.woaobi.BuyPopCallBack
import net.renleria.woaobi.entry.AoBiProductEntry
import net.renleria.woaobi.entry.ConsumeParam
import net.renleria.woaobi.entry.SupportParam

import rx.functions.Action1

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {

    var advertEntry:AdvertEntry? = null
    var bannerAdvert: AdvertEntry? = null
    var advertRequested: Boolean = false
    var popupView: BasePopupView? = null
    private var scheduleLazyEntry: ScheduleLazyEntry? = null
    private var isVip = false
    private var joinABTest = false
    private var hintInfo: String? = null
    private var currentPlayUrl: String? = null

    var streamAdCallBack: StreamAdCallBack? = null

    var interactionAd: InteractionExpressAdCallBack? = null

    private var matchFrontEndStatus = -1

    private var fragments: ArrayList<Fragment>? = null

    var dataWebFragment: ScheduleDataWebFragment? = null
    var popularityFragment: SchedulePopularityFragment? = null

    private var schedule: Schedule? = null
    private var loadingDialog: CustomProgressDialog? = null
    private var downloadDialog: DownloadPopupDialog? = null
    private var buyTitle: String? = null


    /**
     * Reports a page view and loads an ad for the same space id. The stream variant goes into the
     * playback frame; the other shows as an interaction ad.
     */
    private fun loadPlaybackAd(
        shouldPlayStream: Boolean
    ) {
        // Nothing is reported or loaded unless the SDK is initialised and the fragment is attached
        // to an activity.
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
                            // Reads the fragment field assigned in onStreamAdLoaded, not the
                            // callback argument.
                            val adView = this@SchedulePlaybackHomeFragment.streamAdCallBack!!.expressAdView
                            if (adView!=null) {
                                showAdvertLayout()
                                mPlaybackFrameLayout!!.addView(adView)
                                // The close button is set up 700 ms after the ad is added. If
                                // uiHandler is null, this step never runs.
                                uiHandler?.postDelayed(object :Runnable{
                                    override fun run() {
                                        mPlaybackIvClose?.apply {
                                            // The close button is visible when there is no banner
                                            // advert or its showCancel is 1. Otherwise it is
                                            // hidden.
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
                        // Only the first ad of a non-empty list is kept and rendered. An empty
                        // list leaves the previous field value untouched.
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
                            // Shows the ad only while attached and only if an ad was kept from the
                            // loaded list.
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
    private fun showLandAdPopup(
        showAds: Boolean, join360test: Boolean, isVip: Boolean, entry: AdvertEntry
    ) {
        // Outside touches and the back key cannot dismiss this popup, so only its own buttons
        // close it.
        popupView = XPopup.Builder(requireActivity()).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).hasShadowBg(false).popupAnimation(PopupAnimation.NoAnimation)
            .hasStatusBar(false).asCustom(object :
                LandAdPop(requireActivity(), join360test, isVip, entry, this.isVip) {
                override fun startClick() {
                    // When showAds is false, both buttons do nothing here.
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

    private var coinPriceText: String = ""
    private var coinPrice: String = ""
    private var aoBiProduct: AoBiProductEntry? = null


    private var playbackUrl: String? = null
    private var premiumCameraItem: PremiumCameraItem? = null
    private var highlightItem: HighlightItem? = null

    private var availableCount = 0


    /**
     * 请求免费观看精彩镜头，免费次数已用过时按来源继续处理
     */
    private fun requestWatchFree(url: String, isSupportProgress: Boolean, playedTime: Long, source: Int) {
        // premiumCameraItem must be set before this is called. A failed request is only printed,
        // with no change to the UI.
        ScheduleService.getInstance().fetchUserHasPlayFreeCamera(premiumCameraItem!!.id).subscribe(
            { response: RestCodeResponse<Boolean> ->
                if (response.code == 200 && response.data) {
                    premiumCameraItem!!.setCanWatchFree(false)
                    playVideo(url, isSupportProgress, playedTime)
                    return@subscribe
                }
                ToastUtil.shortText("\u5df2\u514d\u8d39\u64ad\u653e\u8fc7\u7cbe\u5f69\u955c\u5934")
                premiumCameraItem!!.setCanWatchFree(false)
                updateFreeWatchState(false)
                // Each source has its own follow-up. Any other value gets only the toast and the
                // state update.
                when (source) {
                    0 -> handleFreeWatchUsedByPlayer()
                    1 -> handleFreeWatchUsedByList()
                    2 -> handleFreeWatchUsedByDownload()
                }
            },
            { throwable: Throwable -> throwable.printStackTrace() })
    }

    private fun playVideo(url: String, isSupportProgress: Boolean, playedTime: Long) {
        mPlaybackVideoView!!.apply {
            resetPosition()
            setUp(url, 0, "")
            setVideoId(url)
            if (isSupportProgress) {
                // playedTime is in seconds and is converted to milliseconds, e.g. 90 becomes
                // 90000. The Int conversion wraps above about 2147483 seconds.
                this.seekToInAdvance = playedTime.times(1000).toInt()
            } else {
                seekToStartPosition()
            }
            // Starts playback the same way a tap on the start button would.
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
        // Share content is stored before the share panel is initialised and opened, so the panel
        // uses this schedule's data.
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

        // An empty logo URL falls back to the bundled share logo. Otherwise the compressed logo
        // URL is used.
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


    @BindView(R.id.playbackFrameLayout)
    @JvmField
    var mPlaybackFrameLayout: FrameLayout? = null

    @BindView(R.id.playbackIvClose)
    @JvmField
    var mPlaybackIvClose: ImageView? = null

    /*//视频播放*/
    @BindView(R.id.fragment_playback_player_view)
    @JvmField
    var mPlaybackVideoView: JCVideoPlayerStandard? = null

    private var buyType: Int = 0

    private var uiHandler: SchedulePlaybackHomeFragment.UIHandler? = null

    /**
     * 展示付费弹窗
     */
    private fun showBuyPopup(buyType: Int) {
        // Kept in a field because the confirm callback reads buyType when the button is pressed. A
        // later call before then changes which purchase runs.
        this.buyType = buyType
        var price = ""
        // Any buyType other than 2, 3, 5 or 6 leaves the price empty. Types 3 and 6 need
        // premiumCameraItem and highlightItem to be set.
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
                    // Maps 2 to replay, 3 to highlight video, 5 to replay download and 6 to
                    // highlights collection. Other types only show the loading dialog.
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
                    // Recharging needs a loaded product. Without one, a data error toast is shown
                    // instead.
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
        // Overwrites buyType for any purchase popup still open, because its confirm callback reads
        // this field.
        buyType = 1

        // The team id is the home team's or the away team's, depending on the side supported.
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
                // The loading dialog is dismissed on both the success path and the error path.
                dismissLoadingDialog()
                // A non-200 code shows the server message, and none of the balance, gift or
                // animation steps run.
                if (response!!.code == 200) {
                    loadUserCoin()
                    requestGiftFreeCount()
                    sendGift(booty, avatar, am)
                    // The gift animation plays once, and only when the gift has a non-empty svg
                    // value.
                    if (!TextUtils.isEmpty(booty.svg)) {
                        val svgImageView = requireView().findViewById<SVGAImageView>(R.id.svgImageView)
                        svgImageView.loops = 1
                        val svgUtils = SvgUtils(requireActivity(), requireView().findViewById(R.id.svgImageView))
                        svgUtils.initAnimator()
                        svgUtils.startAnimator(booty.svg)
                    }
                    popularityFragment?.let {
                        it.onRefresh()
                    }

                } else {
                    ToastUtil.shortText(response.message.toString())
                }
            }

        }, Action1 { dismissLoadingDialog() })
    }




}
