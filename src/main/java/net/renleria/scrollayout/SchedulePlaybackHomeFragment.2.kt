package net.renleria.scrollayout

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.lxj.xpopup.core.BasePopupView
import fm.jiecao.jcvideoplayer_lib.JCUserAction
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlin.jvm.JvmField
import net.renleria.R
import net.renleria.pojo.PremiumCameraItem
import net.renleria.view.CustomProgressDialog

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {
    private var premiumCameraItem: PremiumCameraItem? = null
    @BindView(R.id.schedule_playback_to_buy_playback_btn)
    @JvmField
    var mGoBuyView: View? = null
    @BindView(R.id.schedule_playback_share_lay)
    @JvmField
    var mScheduleShareIconView: View? = null
    @BindView(R.id.schedule_playback_download_layout)
    @JvmField
    var mSchedulePlaybackDownloadView: View? = null
    @BindView(R.id.schedule_playback_try_and_see_layout)
    @JvmField
    var mSchedulePlaybackTryAndSeeView: View? = null
    @BindView(R.id.schedule_playback_screen_projection_lay)
    @JvmField
    var mScheduleProjectionView: View? = null
    @BindView(R.id.fragment_playback_repeat_play_view)
    @JvmField
    var mRepeatView: View? = null
    @BindView(R.id.fragment_playback_cover_view_container)
    @JvmField
    var mPlaybackCoverView: View? = null
    @BindView(R.id.fragment_playback_cover_hint_info_view)
    @JvmField
    var mPlaybackCoverHintInfoView: TextView? = null
    @BindView(R.id.fragment_playback_cover_buy_money_info_view)
    @JvmField
    var mPlaybackCoverMoneyInfoView: TextView? = null
    @BindView(R.id.fragment_playback_cover_to_buy_hint_view)
    @JvmField
    var mPlaybackCoverBuyHintView: TextView? = null
    @BindView(R.id.fragment_playback_player_view)
    @JvmField
    var mPlaybackVideoView: JCVideoPlayerStandard? = null
    @BindView(R.id.tv_buy_type)
    @JvmField
    var mTvBuyType: TextView? = null
    @BindView(R.id.iv_play_back_ao_bi_icon)
    @JvmField
    var mIvAoBiIcon: ImageView? = null

    @BindView(R.id.ll_member)
    @JvmField
    var mLlMember: LinearLayout? = null
    @BindView(R.id.ll_single)
    @JvmField
    var mLlSingle: LinearLayout? = null

    var fragmentList: ArrayList<Fragment>? = null
    lateinit var progressDialog: CustomProgressDialog
    var hintInfo: String? = null
    @BindView(R.id.playbackIvImg)
    @JvmField
    var mPlaybackIvImg: ImageView? = null
    @BindView(R.id.playbackFrameLayout)
    @JvmField
    var mPlaybackFrameLayout: FrameLayout? = null
    @BindView(R.id.playbackAdvertLine)
    @JvmField
    var mPlaybackAdvertLine: View? = null
    @BindView(R.id.playbackIvAdvertStart)
    @JvmField
    var mPlaybackIvAdvertStart: ImageView? = null
    @BindView(R.id.playbackRelAdvert)
    @JvmField
    var mPlaybackRelAdvert: RelativeLayout? = null
    @BindView(R.id.playbackLlAdvertVipFree)
    @JvmField
    var mPlaybackLlAdvertVipFree: LinearLayout? = null
    @BindView(R.id.playbackTvAdvertCountdown)
    @JvmField
    var mPlaybackTvAdvertCountdown: TextView? = null

    private var popupView2: BasePopupView? = null

    /**
     * Shows the advert frame and start button, and hides the countdown, divider and image.
     */
    private fun showAdvertLayout() {
        mPlaybackTvAdvertCountdown!!.visibility = View.GONE
        mPlaybackAdvertLine!!.visibility = View.GONE
        mPlaybackIvImg!!.visibility = View.GONE
        mPlaybackFrameLayout!!.visibility = View.VISIBLE
        mPlaybackIvAdvertStart!!.visibility = View.VISIBLE
        mPlaybackRelAdvert!!.visibility = View.VISIBLE
        // VIP users do not see the VIP-free advert hint.
        if (isVip) {
            mPlaybackLlAdvertVipFree!!.visibility = View.GONE
        } else {
            mPlaybackLlAdvertVipFree!!.visibility = View.VISIBLE
        }
        // Buy, projection and share stay disabled while the advert layout is shown. Nothing here
        // enables them again.
        mGoBuyView!!.isEnabled = false
        mScheduleProjectionView!!.isEnabled = false
        mScheduleShareIconView!!.isEnabled = false
    }

    private var isVip = false
    private var pageIndex = 0
    private var availableCount = 0
    private var joinABTest = false

    /**
     * 刷新购买状态
     */
    private fun refreshPurchaseState() {
        // Reset shared controls so a repeated call does not keep views from an earlier state.
        mSchedulePlaybackDownloadView!!.visibility = View.VISIBLE
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        mRepeatView!!.visibility = View.GONE
        mPlaybackCoverBuyHintView!!.visibility = View.GONE
        // Paid items, free items and VIP users play directly. Only the remaining case gets the
        // purchase cover.
        if (!premiumCameraItem!!.isPaid) {
            if (premiumCameraItem!!.isCanWatchFree || isVip) {
                mPlaybackVideoView!!.visibility = View.VISIBLE
                mPlaybackCoverView!!.visibility = View.GONE
            } else {
                mPlaybackVideoView!!.visibility = View.GONE
                mPlaybackCoverView!!.visibility = View.VISIBLE
                mPlaybackCoverBuyHintView!!.visibility = View.VISIBLE
                // Skipped when detached because resources need an attached context. The cover is
                // still shown, without price or hint text.
                if (isAdded) {
                    val hint = resources.getString(R.string.renleria_common_live_beauty_camera_pay_hint)
                    mPlaybackCoverHintInfoView!!.text = hint
                    // A positive availableCount hides the coin icon, and the click buys directly
                    // instead of opening the coin popup.
                    if (availableCount > 0) {
                        val moneyInfo = resources
                                .getString(R.string.renleria_common_premium_camera_has_available_count_format_text)
                        // The count is passed as text, e.g. availableCount 2 fills the format
                        // argument with "2".
                        val money = String.format(moneyInfo, availableCount.toString())
                        mPlaybackCoverMoneyInfoView!!.text = money
                        mTvBuyType!!.text = "购买"
                        mIvAoBiIcon!!.visibility = View.GONE
                        // The purchase path is fixed when the listener is bound, so a later change
                        // to availableCount only takes effect after this method runs again.
                        mLlSingle!!.setOnClickListener {
                            buyPremiumCamera()
                        }
                    } else {
                        // Shows the coin price, e.g. priceCoin 30 gives "30个 ".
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
                // Runs after the attached-only block, so this hint text replaces the one set
                // above. With no available count it falls back to hintInfo, which may be null.
                if (availableCount > 0) {
                    mPlaybackCoverHintInfoView!!.text = resources
                            .getString(R.string.renleria_common_live_beauty_camera_pay_hint)
                    mLlSingle!!.visibility = View.VISIBLE
                } else {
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
        // Hide every purchase control first so each branch shows only what it needs. VIP and paid
        // users end with the cover and no buy rows.
        mPlaybackVideoView!!.visibility = View.GONE
        mPlaybackCoverView!!.visibility = View.VISIBLE
        mSchedulePlaybackDownloadView!!.visibility = View.VISIBLE
        mRepeatView!!.visibility = View.GONE
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        mLlSingle!!.visibility = View.GONE
        mLlMember!!.visibility = View.GONE

        // Fragment resources need an attached context. When detached, the cover stays shown with
        // the buy rows hidden and no tip text.
        if (isAdded) {

            // Every branch below assigns tip before it becomes the hint text.
            var tip: String
            if (isVip) {
                tip = resources.getString(R.string.building_camera_tip)
                mRepeatView!!.visibility = View.VISIBLE
            } else {
                if (premiumCameraItem!!.isPaid) {
                    tip = resources.getString(R.string.building_camera_tip)
                } else {
                    // Unpaid non-VIP path: show the buy hint and either the available count or the
                    // coin price.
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
                    mLlSingle!!.setOnClickListener {
                        // availableCount is read at click time here, so a count that changes after
                        // binding still picks the matching purchase path.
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

}
