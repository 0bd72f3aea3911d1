package net.renleria.scrollayout

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.lxj.xpopup.core.BasePopupView
import fm.jiecao.jcvideoplayer_lib.JCUserAction
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.util.ArrayList
import kotlin.jvm.JvmField
import net.renleria.R
import net.renleria.fragment.ReviewFragment
import net.renleria.pojo.HighlightItem
import net.renleria.pojo.PremiumCameraItem
import net.renleria.view.CustomProgressDialog

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {
    var isVip = false
    var selectedInfo: String? = null
    var selectedCameraItem: PremiumCameraItem? = null
    var selectedHighlightItem: HighlightItem? = null
    var fragments: ArrayList<Fragment>? = null
    var reviewFragment: ReviewFragment? = null
    var progressDialog: CustomProgressDialog? = null
    var premiumCameraItem: PremiumCameraItem? = null
    var highlightItem: HighlightItem? = null
    var selectedPosition = 0
    var availableCount = 0
    var popupView: BasePopupView? = null

    @JvmField
    @BindView(R.id.fragment_playback_cover_to_buy_hint_view)
    var mPlaybackCoverBuyHintView: TextView? = null

    @JvmField
    @BindView(R.id.fragment_playback_cover_view_container)
    var mPlaybackCoverView: View? = null

    @JvmField
    @BindView(R.id.fragment_playback_cover_hint_info_view)
    var mPlaybackCoverHintInfoView: TextView? = null

    @JvmField
    @BindView(R.id.fragment_playback_cover_buy_money_info_view)
    var mPlaybackCoverMoneyInfoView: TextView? = null

    @JvmField
    @BindView(R.id.iv_play_back_ao_bi_icon)
    var mIvAoBiIcon: ImageView? = null

    @JvmField
    @BindView(R.id.ll_single)
    var mLlSingle: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_buy_type)
    var mTvBuyType: TextView? = null

    @JvmField
    @BindView(R.id.ll_member)
    var mLlMember: LinearLayout? = null

    @JvmField
    @BindView(R.id.fragment_playback_player_view)
    var mPlaybackVideoView: JCVideoPlayerStandard? = null

    @JvmField
    @BindView(R.id.fragment_playback_repeat_play_view)
    var mRepeatView: View? = null

    @JvmField
    @BindView(R.id.schedule_playback_download_layout)
    var mSchedulePlaybackDownloadView: View? = null

    @JvmField
    @BindView(R.id.schedule_playback_try_and_see_layout)
    var mSchedulePlaybackTryAndSeeView: View? = null

    /**
     * Every view is first put in a fixed default state, so nothing set for an earlier item carries
     * over. The branches below only override from here.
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
        // Reading resources needs the fragment attached. When it is not, only the default
        // visibility applies and no listener is bound. premiumCameraItem must be non-null inside
        // this block.
        if (isAdded) {
            if (isVip) {
                // A paid camera gets the same layout for VIP and non-VIP users: the buy hint and
                // mLlSingle are hidden.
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
            // isVip and availableCount are read at tap time, not at bind time. Later changes to
            // them alter what a tap does without calling this again.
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
        // This runs even when the fragment is not attached.
        bindBuyHintClick()
    }

    /**
     * update highlights
     */
    private fun updateHighlightView() {
        // Unlike the camera cover, mPlaybackCoverMoneyInfoView and mIvAoBiIcon are not reset here.
        // They keep whatever an earlier call set unless the unpaid branch changes them.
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
                // highlightItem is only dereferenced for non-VIP users, so it may be null for VIP
                // users.
                if (highlightItem!!.isPaid)
                    text = resources.getString(R.string.building_high_light_tip)
                else {
                    text = resources.getString(R.string.normal_user_high_light_tip)
                    mPlaybackCoverMoneyInfoView!!.visibility = View.VISIBLE
                    mIvAoBiIcon!!.visibility = View.VISIBLE
                    // An empty or null priceCoin is shown as a price of 1.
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
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        mPlaybackVideoView!!.visibility = View.GONE
        mPlaybackCoverView!!.visibility = View.VISIBLE
        mRepeatView!!.visibility = View.GONE
        mPlaybackCoverBuyHintView!!.visibility = View.VISIBLE
        mLlMember!!.visibility = View.GONE
        // Here mLlSingle stays visible for both VIP and non-VIP users.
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
                // An empty or null priceCoin falls back to a price of 1, as in the highlight
                // cover.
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
}
