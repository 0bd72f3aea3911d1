package net.renleria.scrollayout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import cn.alsafen.liveplus.activity.ConnectDeviceActivity
import cn.alsafen.liveplus.bean.AdvertEntry
import cn.alsafen.liveplus.gift.RewardLayout
import com.norrinix.loader.listener.InteractionExpressAdCallBack
import com.norrinix.loader.listener.StreamAdCallBack
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import com.yanbo.lib_screen.manager.ClingManager
import fm.jiecao.jcvideoplayer_lib.JCUserAction
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.util.ArrayList
import kotlin.jvm.JvmField
import net.renleria.R
import net.renleria.dialog.DownloadPopupDialog
import net.renleria.download.CompletedEvent
import net.renleria.mvp.db.Schedule
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment
import net.renleria.pojo.HighlightItem
import net.renleria.pojo.PremiumCameraItem
import net.renleria.util.CountDownUtil
import net.renleria.util.ToastUtil
import net.renleria.view.PortraitSpeedPop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {

    @BindView(R.id.schedule_playback_fragment_connect_device_btn_container)
    @JvmField
    var mPlaybackConnectDeviceContainerView: View? = null

    @BindView(R.id.schedule_playback_tv_speed)
    @JvmField
    var mPlaybackTvSpeed: TextView? = null


    /** 视频播放，及其相关UI控件 */
    @BindView(R.id.fragment_playback_player_view)
    @JvmField
    var mPlaybackVideoView: JCVideoPlayerStandard? = null

    @BindView(R.id.mGiftRewardLayout)
    @JvmField
    var mGiftRewardLayout: RewardLayout? = null

    /** 当前页 */
    private var pageIndex = 0

    private var buyType = 0

    private var mSchedule: Schedule? = null

    private var premiumCameraItem: PremiumCameraItem? = null

    /** 是否开通了会员 */
    private var isVip = false

    private var isPurchased = false

    /** 进球集锦数据结构 */
    private var highlightItem: HighlightItem? = null

    private var popupView2: BasePopupView? = null

    private var lastClickTime: Long = 0L

    private var advertEntry2: AdvertEntry? = null
    private var isJoinABTest: Boolean = false
    private var cachedPremiumCamera: PremiumCameraItem? = null
    private var cachedHighlight: HighlightItem? = null
    private var dialog: DownloadPopupDialog? = null
    private var countDownUtil: CountDownUtil? = null
    private var streamAdCallBack: StreamAdCallBack? = null
    private var mInteractionAd: InteractionExpressAdCallBack? = null
    private lateinit var mFragmentList: ArrayList<Fragment>
    private var dataWebFragment: ScheduleDataWebFragment? = null

    private var hintInfo: String? = null
    private var currentPlayUrl: String? = null

    private fun showSpeedPop() {
        XPopup.Builder(requireActivity())
                .isViewMode(true)
                .hasShadowBg(false) // 去掉半透明背景
                .offsetY(XPopupUtils.getStatusBarHeight())
                .maxHeight((XPopupUtils.getScreenWidth(requireActivity())) / 16 * 9)
                .popupAnimation(PopupAnimation.TranslateFromRight)
                .asCustom(object : PortraitSpeedPop(requireActivity(), currentSpeedCheckPosition) {
                    override fun clickSpeed(speedText: String, speed: Float, position: Int) {
                        currentSpeedCheckPosition = position

                        // Choosing "1.0x" puts back the generic "倍速" label instead of showing the
                        // normal speed as a value.
                        mPlaybackTvSpeed!!.text = if ("1.0x".equals(speedText)) {
                            "倍速"
                        } else {
                            speedText
                        }
                        mPlaybackVideoView?.setSpeed(speed)
                    }
                }).show()
    }

    /**
     * Starting checked row passed to PortraitSpeedPop; clickSpeed keeps it updated so the popup
     * reopens on the last chosen speed.
     */
    private var currentSpeedCheckPosition = 3//当前倍速选择的位置

    /**
     * 处理返回需要判断当前是否在全屏
     * @return true:表示当前在全屏，并且消耗了此点击 false:没有全屏消耗点击
     */
    fun handleKeyCodeBack(): Boolean {
        // A non-null second floor means the player is in full screen; backPress leaves full screen
        // and the back press counts as consumed.
        if (JCVideoPlayerManager.getSecondFloor() != null) {
            JCVideoPlayer.backPress()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK returns early, so refresh() below runs only on
        // RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 连接远程设备回调
            9005 -> {
                if (data != null && data.extras != null) {
                    playOnTv(data.extras!!.getParcelable("SelectInfo"))
                }
            }
        }
        // Runs for every RESULT_OK result, not only 9005.
        refresh()
    }

    override fun onClick(v: View) {
        // requireActivity() throws when the fragment is detached, so clicks are ignored then.
        if (activity == null) {
            return
        }
        when (v.id) {
            /** 返回 */
            R.id.schedule_playback_nav_icon -> {
                requireActivity().finish()
            }
            R.id.schedule_playback_fragment_connect_device_change_device_btn -> {
                ConnectDeviceActivity.startConnectDeviceActivityForResult(requireActivity(), 9005);
            }
            R.id.scheudle_playback_fragment_connect_device_disconnect_device_btn -> {
                LelinkSourceSDK.getInstance().stopPlay()
                // Hides the device controls once casting is stopped.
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
                // Decides whether casting may go on. Page 1 needs a purchase or VIP. Pages 2 and 3
                // need the item paid or VIP, and status 1 or 2 always stops after its tip. Any
                // other page index casts without checks.
                when (pageIndex) {
                    2 -> {
                        updateDownloadViewVisibility(false)
                        // Status 1 and 2 release all players so nothing keeps playing behind the
                        // tip or updated view; values other than 0, 1 and 2 change no UI here.
                        when (premiumCameraItem!!.status) {
                            0 -> {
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
                                showHighlightTip()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            2 -> {
                                updateHighlightView()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            else->{}

                        }

                        // Unpaid non-VIP highlights stop here, after status 0 has shown the
                        // playback view.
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
                // Reuses the first connected device when one exists; otherwise opens the device
                // picker, whose result arrives in onActivityResult under 9005.
                if (instance.getConnectInfos() != null && LelinkSourceSDK.getInstance().getConnectInfos().size > 0) {
                    ToastUtil.longText("设备已连接，即将开始投屏播放")
                    playOnTv(LelinkSourceSDK.getInstance().getConnectInfos().get(0))
                } else {
                    ConnectDeviceActivity.startConnectDeviceActivityForResult(requireActivity(), 9005)
                }
            }
            /** 点击分享 */
            R.id.schedule_playback_share_lay -> {
                mSchedule?.let {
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
                // Download starts only for status 0 on pages 2 and 3; other page indexes do
                // nothing.
                when (pageIndex) {
                    2 -> {
                        when (premiumCameraItem!!.status) {
                            0 -> {
                                checkUserDownload(premiumCameraItem!!.id, premiumCameraItem!!.productType)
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
                                checkUserDownload(highlightItem!!.highlightId, highlightItem!!.productType)
                            }
                            1 -> {
                                showHighlightTip()
                                JCVideoPlayer.releaseAllVideos()
                            }
                            2 -> {
                                updateHighlightView()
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

    /**
     * Delivered on the main thread because it shows a popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompletedEvent(event: CompletedEvent) {
        showDownloadCompletedPop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; registering twice for one subscriber makes EventBus
        // throw.
        EventBus.getDefault().register(this)
        // Cling service lives from onCreate to onDestroy, where ClingManager.destroy() ends it.
        ClingManager.getInstance().startClingService()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.renleria_fragment_schedule_playback, container, false)
        val mContentView = inflate
        // Fills the @BindView fields; they stay null until this runs. @JvmField exposes them as
        // plain fields so ButterKnife can assign them.
        ButterKnife.bind(this, mContentView)
        return mContentView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ClingManager.getInstance().destroy()
        // Stops and releases all players so none outlives the fragment.
        JCVideoPlayer.releaseAllVideos()
        if (this.countDownUtil != null) {
            countDownUtil!!.cancel()
        }
        if (mGiftRewardLayout != null) {
            mGiftRewardLayout!!.onDestroy()
        }
        // lateinit may never have been assigned; touching it uninitialized throws
        // UninitializedPropertyAccessException.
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

        // Ad callbacks are destroyed here so they don't outlive the fragment.
        if (streamAdCallBack != null) {
            streamAdCallBack!!.destroy()
        }
        if (mInteractionAd != null) {
            mInteractionAd!!.destroy()
        }
        dismissLoadingDialog()

    }

}
