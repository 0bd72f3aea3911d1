package net.renleria.scrollayout

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import butterknife.BindView
import cn.alsafen.liveplus.bean.AdvertEntry
import cn.alsafen.liveplus.bean.UpdatePopEvent

import fm.jiecao.jcvideoplayer_lib.JCUserAction
import kotlin.jvm.JvmField

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.renleria.R
import net.renleria.application.RenleriaApplication
import net.renleria.fragment.ReviewFragment
import net.renleria.model.ScheduleLazyEntry
import net.renleria.mvp.db.Schedule
import net.renleria.network.response.RestCodeResponse
import net.renleria.network.service.AccountService
import net.renleria.network.service.ScheduleService
import net.renleria.pojo.HighlightItem
import net.renleria.pojo.PremiumCameraItem
import net.renleria.pojo.ScheduleBasicInfoResponse
import net.renleria.util.AppUtils
import net.renleria.view.StopMobileViewPager
import net.renleria.woaobi.entry.AoBiProductEntry

import org.greenrobot.eventbus.EventBus

/**
 * 赛事回看页面 HomeFragment
 */
class SchedulePlaybackHomeFragment: Fragment(), JCUserAction, View.OnClickListener {

    private var schedule: Schedule? = null

    private var fragments: ArrayList<Fragment>? = null
    private var reviewFragment: ReviewFragment? = null

    @JvmField
    @BindView(R.id.schedule_playback_screen_projection_lay)
    var mScheduleProjectionView: View? = null

    // Whether the replay has already been paid for
    private var isPurchased = false


    @JvmField
    @BindView(R.id.schedule_playback_nav_icon)
    var mBackView: View? = null

    @JvmField
    @BindView(R.id.schedule_playback_share_lay)
    var mScheduleShareIconView: View? = null

    @JvmField
    @BindView(R.id.schedule_playback_download_layout)
    var mSchedulePlaybackDownloadView: View? = null

    @JvmField
    @BindView(R.id.fragment_playback_repeat_play_view)
    var mRepeatView: View? = null

    @JvmField
    @BindView(R.id.schedule_playback_fragment_magic_indicator)
    var mScheduleMagicIndicator: MagicIndicator? = null

    @JvmField
    @BindView(R.id.schedule_playback_view_pager)
    var mScheduleViewPager: StopMobileViewPager? = null

    @JvmField
    @BindView(R.id.schedule_playback_fragment_connect_device_change_device_btn)
    var mChangeDeviceView: View? = null

    @JvmField
    @BindView(R.id.scheudle_playback_fragment_connect_device_disconnect_device_btn)
    var mDisconnectDeviceView: View? = null

    @JvmField
    @BindView(R.id.schedule_playback_to_buy_playback_btn)
    var mGoBuyView: View? = null

    @JvmField
    @BindView(R.id.fragment_playback_cover_open_member)
    var mPlaybackCoverOpenMember: TextView? = null

    // Playback speed
    @JvmField
    @BindView(R.id.schedule_playback_tv_speed)
    var mPlaybackTvSpeed: TextView? = null

    private var aoBiProduct: AoBiProductEntry? = null
    private var scheduleLazyEntry: ScheduleLazyEntry? = null

    // VIP note from the user's personal message
    private var hintInfo: String? = null

    // Formatted user coin balance
    private var buyTitle: String? = null

    private var advertEntry: AdvertEntry? = null

    // Open-VIP button label
    private var currentPlayUrl: String? = null

    private var playbackUrl: String? = null

    private var isVip = false

    private var joinABTest = false

    var availableCount = 0

    private fun loadScheduleBasicInfo() {
        showLoadingDialog()
        // schedule must be assigned before this runs; the non-null assertion throws otherwise. The
        // loading dialog is dismissed on every outcome below.
        ScheduleService.getInstance().fetchScheduleBasicInfo(schedule!!.scheduleId)
            .subscribe({ response: RestCodeResponse<ScheduleBasicInfoResponse> ->
                dismissLoadingDialog()

                // A non-200 code leaves the page unfilled. Only a successful response or a
                // transport error reaches fillSchedule.
                if (response.code != 200) {
                    // request failure
                    isPurchased = false
                    return@subscribe
                }

                // request success
                isPurchased = response.data.isAlreadyPaidReplay()

                val priceStr = response.data.coinReplayDownloadPrice
                // A null or empty price becomes "", so coinPriceText never holds null.
                coinPriceText = if (!TextUtils.isEmpty(priceStr)) priceStr else ""
                coinPrice = response.data.coinPrice

                fillSchedule(schedule)

            }) { _ ->
                dismissLoadingDialog()
                // A transport error counts as not purchased, but the schedule is still filled so
                // the page renders.
                isPurchased = false
                fillSchedule(schedule)
            }
    }


    /**
     * Loads the number of cameras available to the user
     */
    private fun loadUserCameraCount() {
        // Any non-200 code or error resets availableCount to 0, so a failed request never leaves
        // the previous count in place.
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
    private var premiumCameraItem: PremiumCameraItem? = null
    private var highlightItem: HighlightItem? = null
    var coinPrice: String = ""

    /**
     * Loads the coin product list
     */
    private fun loadAoBiProducts() {
        val accountService = AccountService.getInstance()
        accountService.getAoBiProductList()
            .subscribe({ t: RestCodeResponse<AoBiProductEntry> ->
                if (t.code == 200) {
                    // Only a successful, non-null list replaces the product. A failure keeps the
                    // previous aoBiProduct and the application-wide copy.
                    if (t.data != null) {
                        aoBiProduct = t.data
                        // The same entry is also kept application-wide.
                        RenleriaApplication.mCoinProductData = t.data
                    }
                }
            }, { })
    }

    /**
     * Loads the schedule's lazy data
     */
    private fun loadLazyData() {
        ScheduleService.getInstance().getScheduleLazyData(schedule!!.scheduleId)
            .subscribe({ t ->
                if (t.code == 200) {
                    if (t.data != null) {
                        scheduleLazyEntry = t.data
                        // personalMessage is dereferenced directly, so a response with data but no
                        // personal message throws here.
                        val personalMessage = scheduleLazyEntry!!.personalMessage
                        isVip = personalMessage.isWoaoVip()
                        joinABTest = personalMessage.isJoinABTest()
                        hintInfo = personalMessage.getOpenVipNote()
                        currentPlayUrl = personalMessage.getOpenVipButtonLabel()
                        // The cover view must already be bound when this response arrives, or the
                        // assertion throws.
                        mPlaybackCoverOpenMember!!.text = currentPlayUrl
                    }
                }
            }, { })

    }

    /**
     * Loads the user's coin balance
     */
    private fun loadUserCoin() {
        val accountService = AccountService.getInstance()
        accountService.getUserAoBi()
            .subscribe({ coinsResponse ->
                // Getting success
                if (coinsResponse.code == 200) {
                    // Format the user's coin balance
                    buyTitle = AppUtils.numFormat(coinsResponse.data)
                    // The formatted balance is stored application-wide before the event is posted,
                    // so both always carry the same string.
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
        // Every view here is asserted non-null, so this must run only after view binding has
        // filled the fields.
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
        // The tab order must match the pager's page order, because a title's index is passed
        // straight to setCurrentItem.
        val dataList: MutableList<String> = ArrayList()
        dataList.add(getString(R.string.tab_live))
        dataList.add(getString(R.string.label_data))
        dataList.add(getString(R.string.renleria_common_popularity_list))
        dataList.add(getString(R.string.renleria_common_hot_sale_label_text))
        dataList.add(getString(R.string.renleria_common_schedule_label_text))
        val commonNavigator = CommonNavigator(activity)

        // Adjust mode spreads the five titles evenly across the navigator width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return dataList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Sizes are given in dp and converted to pixels. For example, at density 3 the
                // line is 84 px wide and 6 px high.
                indicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.mode = 2
                // The colour is only set while the fragment is attached; otherwise the indicator
                // keeps its default colour.
                if (isAdded) indicator.setColors(AppUtils.getColor(R.color.renleria_common_color_orange))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = dataList[index]
                simplePagerTitleView.textSize = 16f
                // requireActivity throws if the fragment is detached when a title view is built.
                simplePagerTitleView.normalColor = ContextCompat.getColor(requireActivity(), R.color.text_gray)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(requireActivity(), R.color.cl_renleria_orange)
                simplePagerTitleView.setOnClickListener {
                    // Passing false switches pages without the smooth-scroll animation.
                    mScheduleViewPager!!.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }
        }
        mScheduleMagicIndicator!!.visibility = View.VISIBLE
        mScheduleMagicIndicator!!.navigator = commonNavigator
    }

}
