package net.renleria.scrollayout

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.lxj.xpopup.core.BasePopupView
import fm.jiecao.jcvideoplayer_lib.JCUserAction
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import net.lucode.hackware.magicindicator.MagicIndicator
import net.renleria.R
import net.renleria.application.RenleriaApplication
import net.renleria.common.Constants
import net.renleria.dialog.DownloadPopupDialog
import net.renleria.fragment.MallFragment
import net.renleria.fragment.ReviewFragment
import net.renleria.fragment.SchedulePopularityFragment
import net.renleria.fragment.entry.ToBuyGiftEvent
import net.renleria.model.ScheduleLazyEntry
import net.renleria.mvp.db.Schedule
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment
import net.renleria.pojo.HighlightItem
import net.renleria.util.CountDownUtil
import net.renleria.view.StopMobileViewPager

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {
    private var mLazyData: ScheduleLazyEntry? = null
    private var isVip = false

    private var hintInfo: String? = null
    private var countDownUtil: CountDownUtil? = null

    private var mIsShowCompletedPop = false

    private var isPaused = false

    private var currentSpeedCheckPosition = 3

    @kotlin.jvm.JvmField
    @BindView(R.id.schedule_playback_try_and_see_layout)
    var mSchedulePlaybackTryAndSeeView: View? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.fragment_playback_cover_to_buy_hint_view)
    var mPlaybackCoverBuyHintView: TextView? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.fragment_playback_cover_hint_info_view)
    var mPlaybackCoverHintInfoView: TextView? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.fragment_playback_player_view)
    var mPlaybackVideoView: JCVideoPlayerStandard? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.fragment_playback_cover_view_container)
    var mPlaybackCoverView: View? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.ll_member)
    var mLlMember: LinearLayout? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.ll_single)
    var mLlSingle: LinearLayout? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.fragment_playback_repeat_play_view)
    var mRepeatView: View? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.schedule_playback_fragment_magic_indicator)
    var mScheduleMagicIndicator: MagicIndicator? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.schedule_playback_view_pager)
    var mScheduleViewPager: StopMobileViewPager? = null

    private var playbackUrl: String? = null
    private var highlightItem: HighlightItem? = null
    private var availableCount = 0



    private fun refreshPlaybackView() {
        //刚刷新出来必定展示封面
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
        // Resets to the cover state before the branch below picks the final visibility.
        mPlaybackVideoView!!.visibility = View.GONE
        mPlaybackCoverView!!.visibility = View.VISIBLE
        mLlMember!!.visibility = View.VISIBLE
        mLlSingle!!.visibility = View.GONE

        // Unpaid playback for a non-VIP viewer keeps the cover with the buy hint. Paid playback or
        // any VIP viewer gets the player and no cover.
        if (!highlightItem!!.isPaid && !isVip) {
            mPlaybackVideoView!!.visibility = View.GONE
            mPlaybackCoverView!!.visibility = View.VISIBLE
            mPlaybackCoverBuyHintView!!.visibility = View.VISIBLE
            // The hint text is only set while the fragment is attached. Otherwise the view keeps
            // whatever text it had before.
            if (isAdded) {
                mPlaybackCoverHintInfoView!!.text = hintInfo
            }

            // Each call replaces the click listener, so repeated refreshes do not stack handlers.
            mLlMember!!.setOnClickListener {
                startWaMemberPage()
            }
            bindBuyHintClick()
            // Stops any playback still running, so the video cannot keep playing behind the cover.
            JCVideoPlayer.releaseAllVideos()
        } else {
            mPlaybackVideoView!!.visibility = View.VISIBLE
            mPlaybackCoverView!!.visibility = View.GONE
        }


    }

    /**
     * Shows the replay overlay over the player and hides the cover and try-and-see layouts.
     */
    private fun showRepeatView() {
        mRepeatView!!.visibility = View.VISIBLE
        mPlaybackVideoView!!.visibility = View.VISIBLE
        mPlaybackCoverView!!.visibility = View.GONE
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
    }

    private fun showRepeatViewAgain() {
        mRepeatView!!.visibility = View.VISIBLE
        mPlaybackVideoView!!.visibility = View.VISIBLE
        mPlaybackCoverView!!.visibility = View.GONE
        mSchedulePlaybackTryAndSeeView!!.visibility = View.GONE
    }

    /**
     * Leaves the same view state as the unpaid branch of refreshPlaybackView.
     */
    private fun showCoverWithBuyHint() {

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

    private lateinit var mFragmentList: ArrayList<Fragment>
    private lateinit var mReviewFragment: ReviewFragment
    lateinit var mDataFragment: ScheduleDataWebFragment
    private lateinit var mPopularityFragment: SchedulePopularityFragment
    lateinit var mMallFragment: MallFragment
    private var downloadDialog: DownloadPopupDialog? = null

    var isPurchased: Boolean = false
    private fun initFragments(schedule: Schedule?) {
        mFragmentList = ArrayList()
        // isPurchased and mPlaybackDownloadCoin are passed with their values at this moment. Set
        // them before this method runs.
        mReviewFragment = ReviewFragment.newInstance(schedule, isPurchased, mPlaybackDownloadCoin)
        mReviewFragment.setOnPayPlaybackCallback(object : ReviewFragment.OnPayPlaybackCallback {
            override fun onClick(isMemberBtn: Int) {
                // A value of 0 opens the member page. Any other value opens the buy popup with
                // type 5.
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

        mMallFragment = MallFragment.newInstance(Constants.h5_mall_fragment_url)

        val params = HashMap<String, Any>()
        // This throws if schedule is null, even though the calls above accept null. A null season
        // id is sent as an empty string.
        params["seasonId"] = schedule!!.getSeasonId()?.toString() ?: ""
        val waMemberFlutterFragment =
            RenleriaApplication.getInstance().waMemberFlutterManager.buildFlutterBoostFragment(
                "MatchSchedule",
                params
            )

        mFragmentList.add(mReviewFragment)
        mFragmentList.add(mDataFragment)
        mFragmentList.add(mPopularityFragment)
        mFragmentList.add(mMallFragment)
        mFragmentList.add(waMemberFlutterFragment)

        // The child fragments are already built at this point. Without an activity no adapter is
        // attached, and the pager stays empty.
        if (activity ==
            null
        ) return

        val fragmentManager = childFragmentManager
        val pagerAdapter = ScheduleFragmentPagerAdapter(fragmentManager
            , 1, mFragmentList)
        mScheduleViewPager!!.setAdapter(pagerAdapter)
        // The limit equals the page count, so all five pages stay alive and keep their state while
        // the user swipes between tabs.
        mScheduleViewPager!!.setOffscreenPageLimit(mFragmentList.size)

        // Forwards every pager event to the tab indicator, so the tabs follow swipes.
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

        // Resolves to 0 because the review page is added first. The pager therefore opens on the
        // review tab.
        mScheduleViewPager!!.setCurrentItem(mFragmentList.indexOf(mReviewFragment))

        // Passes the VIP flag after creation. It is read at that point, not when the fragment is
        // built.
        mReviewFragment.setWAVip(isVip)
    }

    private var uiHandler: UIHandler?=null

    private var popupView2: BasePopupView? = null
    private var mPlaybackDownloadCoin = ""
    private var mCoinPrice = ""
    private var matchFrontEndStatus = -1

}
