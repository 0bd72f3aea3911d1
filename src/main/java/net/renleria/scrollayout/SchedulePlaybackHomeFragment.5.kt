package net.renleria.scrollayout

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import cn.alsafen.liveplus.bean.AdvertEntry
import com.norrinix.loader.listener.StreamAdCallBack
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import fm.jiecao.jcvideoplayer_lib.JCUserAction
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField
import net.renleria.R
import net.renleria.dialog.DownloadPopupDialog
import net.renleria.fragment.MallFragment
import net.renleria.fragment.ReviewFragment
import net.renleria.fragment.SchedulePopularityFragment
import net.renleria.framework.utils.KLog
import net.renleria.mvp.db.Schedule
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment
import net.renleria.network.service.ScheduleService
import net.renleria.pojo.HighlightItem
import net.renleria.pojo.PremiumCameraItem
import net.renleria.util.CustomNativeExpressADListener
import net.renleria.util.ToastUtil
import net.renleria.view.CustomProgressDialog
import rx.functions.Action1

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {
    private var advertEntry: AdvertEntry? = null
    private var isVip: Boolean = false
    private var isJoinABTest: Boolean = false
    private var hintInfo: String? = null
    private var streamAdCallBack: StreamAdCallBack? = null
    private var fragments: ArrayList<Fragment>? = null
    private lateinit var mReviewFragment: ReviewFragment
    private var mScheduleDataWebFragment: ScheduleDataWebFragment? = null
    private lateinit var mPopularityFragment: SchedulePopularityFragment
    private var mMallFragment: MallFragment? = null
    private var schedule: Schedule? = null
    private var loadingDialog: CustomProgressDialog? = null
    private var progressDialog: CustomProgressDialog? = null
    private var mDownloadPopupDialog: DownloadPopupDialog? = null

    private var isPurchased: Boolean = false
    @BindView(R.id.schedule_playback_to_buy_playback_btn)
    @JvmField
    var mGoBuyView: View? = null

    @BindView(R.id.playbackAdvertLine)
    @JvmField
    var mPlaybackAdvertLine: View? = null

    @BindView(R.id.playbackFrameLayout)
    @JvmField
    var mPlaybackFrameLayout: FrameLayout? = null

    @BindView(R.id.playbackIvAdvertStart)
    @JvmField
    var mPlaybackIvAdvertStart: ImageView? = null

    @BindView(R.id.playbackIvClose)
    @JvmField
    var mPlaybackIvClose: ImageView? = null

    @BindView(R.id.playbackLlAdvertVipFree)
    @JvmField
    var mPlaybackLlAdvertVipFree: LinearLayout? = null

    @BindView(R.id.playbackRelAdvert)
    @JvmField
    var mPlaybackRelAdvert: RelativeLayout? = null

    @BindView(R.id.playbackTvAdvertCountdown)
    @JvmField
    var mPlaybackTvAdvertCountdown: TextView? = null

    @BindView(R.id.fragment_playback_player_view)
    @JvmField
    var mPlaybackVideoView: JCVideoPlayerStandard? = null

    @BindView(R.id.schedule_playback_screen_projection_lay)
    @JvmField
    var mScheduleProjectionView: View? = null

    @BindView(R.id.schedule_playback_share_lay)
    @JvmField
    var mScheduleShareIconView: View? = null

    @BindView(R.id.schedule_playback_try_and_see_layout)
    @JvmField
    var mSchedulePlaybackTryAndSeeView: View? = null

    private var premiumCameraItem: PremiumCameraItem? = null
    private var highlightItem: HighlightItem? = null

    @BindView(R.id.schedule_playback_download_layout)
    @JvmField
    var mSchedulePlaybackDownloadView: View? = null

    private var pageIndex: Int = 0
    private var buyType: Int = 0


    private var uiHandler: UIHandler? = null

    private var nativeAdView: NativeExpressADView? = null

    private var coinPrice: String = ""


    /**
     * Holds the activity only weakly, so queued messages do not keep it alive; once it is
     * collected, messages are dropped unhandled.
     */
    class UIHandler(reference: Activity) : Handler() {
        private val activityReference: WeakReference<Activity> = WeakReference(reference)

        override fun handleMessage(msg: Message) {
            val activity = activityReference.get()
            if (activity != null) {
                super.handleMessage(msg)
            }
        }
    }

    /**
     * hideAdsOnFailure picks what a failed load does: true only hides the ad views, false also
     * starts playback so the user is not left waiting.
     */
    private fun loadExpressAd(hideAdsOnFailure: Boolean) {
        val adSize = ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val adListener: CustomNativeExpressADListener = object : CustomNativeExpressADListener() {
            override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
                super.onADLoaded(list)
                KLog.e("zzz", "onADLoaded")
                // Any earlier ad view is destroyed before it is replaced, so only one loaded ad
                // stays alive.
                if (nativeAdView != null) {
                    nativeAdView!!.destroy()
                }
                // loadAD(1) asks for a single ad, so only the first entry is used.
                nativeAdView = list?.get(0)
                nativeAdView!!.render()
                // The container is emptied first so it holds just the newly rendered ad.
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
        // Requests exactly one ad; results arrive later through adListener.
        nativeExpressAD.loadAD(1)
    }



    /**
     * Only pageIndex 1, 2 and 3 are handled; any other index with isVisible true leaves both views
     * as they are.
     */
    private fun updateDownloadViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            when (pageIndex) {
                // premiumCameraItem must be set before this page is shown. INVISIBLE keeps the
                // button's space in the layout, unlike GONE.
                2 -> {
                    mSchedulePlaybackDownloadView!!.visibility =
                        if (premiumCameraItem!!.isPaid || isVip || premiumCameraItem!!.isCanWatchFree) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                }
                1 -> {
                    // The try-and-see prompt goes away once the user has bought or is VIP; the
                    // download view never shows on this page.
                    mSchedulePlaybackTryAndSeeView!!.visibility =
                        if (isPurchased || isVip) View.GONE else View.VISIBLE
                    mSchedulePlaybackDownloadView!!.visibility = View.GONE
                }
                3 -> {
                    // highlightItem must be set before this page is shown.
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
        // Ad objects are released before their views are hidden.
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
        // Buy, projection and share controls are enabled again once the ad overlay is gone.
        mGoBuyView!!.isEnabled = true
        mScheduleProjectionView!!.isEnabled = true
        mScheduleShareIconView!!.isEnabled = true
    }

    private fun dismissLoadingDialog() {
        // Skipped when the fragment has no activity, so a late network callback does not touch a
        // dialog after detach.
        if (loadingDialog != null && activity != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * 加载广告失败，处理业务逻辑
     */
    fun handleAdUnavailable() {
        // A failed ad must not block the video: the ad UI is cleared and playback starts directly.
        hideAdViews()
        startPlayback()
    }

    fun hideAdsAndPlay() {
        hideAdViews()
        if(mPlaybackVideoView!=null) {
            // Clicking the player's own start button runs its normal start path instead of
            // starting it by hand.
            mPlaybackVideoView!!.startButton.performClick()
        }
    }

    private fun resumeFullPlayer() {
        if (mPlaybackVideoView != null) {
            mPlaybackVideoView!!.setFullPlayerResume()
        }
    }

    private fun buyPremiumCamera() {
        // Marks this purchase as a premium camera buy.
        buyType = 3
        showLoadingDialog()
        //下单
        ScheduleService.getInstance()
            .executeBuySinglePremiumCamera(premiumCameraItem!!.id)
            .subscribe(Action1 { response ->
                dismissLoadingDialog()
                // Only code 200 counts as success; any other code shows the server message and
                // leaves the item unpaid.
                when (response.code) {
                    200 -> {
                        loadUserCameraCount()
                        // The item is marked paid locally before playback starts, so playback sees
                        // the purchase without a refetch.
                        premiumCameraItem!!.setPaid(true)
                        startPlayback()
                    }
                    else -> ToastUtil.shortText(response.message.toString())
                }
            }, Action1<Throwable> {
                // Network or parse errors also close the dialog so it cannot stay on screen.
                dismissLoadingDialog()
                ToastUtil.shortText("镜头使用失败")
            })
    }


    private fun dismissProgressDialog() {
        if (progressDialog != null && activity != null) {
            progressDialog!!.dismiss()
        }
    }

    private fun fetchGiftList() {
        // Results are ignored; the empty error action keeps RxJava from throwing
        // OnErrorNotImplementedException on failure.
        ScheduleService.getInstance()
            .fetchGiftListInfo(2)
            .subscribe(Action1 { }, Action1<Throwable> { })


    }
}
