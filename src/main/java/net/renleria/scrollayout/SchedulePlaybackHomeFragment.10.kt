package net.renleria.scrollayout

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment

import butterknife.BindView
import cn.alsafen.liveplus.bean.param.AdvertParam
import cn.alsafen.liveplus.gift.RewardLayout
import com.norrinix.loader.listener.StreamAdCallBack
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.lxj.xpopup.XPopup

import fm.jiecao.jcvideoplayer_lib.JCUserAction
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.jvm.JvmField
import net.renleria.R
import net.renleria.dialog.DownloadPopupDialog
import net.renleria.fragment.MallFragment
import net.renleria.fragment.ReviewFragment
import net.renleria.framework.utils.KLog
import net.renleria.model.CheckUserDownloadEntry
import net.renleria.mvp.db.Schedule
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment
import net.renleria.mvp.share.ShareManager
import net.renleria.network.service.AccountService
import net.renleria.network.service.ScheduleService
import net.renleria.pojo.HighlightItem
import net.renleria.pojo.PremiumCameraItem
import net.renleria.util.GsonUtil
import net.renleria.util.SharedPreferencesUtil
import net.renleria.util.ToastUtil
import net.renleria.view.DownloadVideoPop
import net.renleria.view.StopMobileViewPager
import net.renleria.woaobi.entry.AoBiProductEntry
import net.renleria.woaobi.entry.RefreshByProductTypeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {

    /**
     * 礼物控件
     */
    @JvmField
    @BindView(R.id.mGiftRewardLayout)
    var mGiftRewardLayout: RewardLayout? = null
    /**
     * 投屏设备按钮容器
     */
    @JvmField
    @BindView(R.id.schedule_playback_fragment_connect_device_btn_container)
    var mPlaybackConnectDeviceContainerView: View? = null
    @JvmField
    @BindView(R.id.schedule_playback_view_pager)
    var mScheduleViewPager: StopMobileViewPager? = null
    internal var cachedHighlight: HighlightItem? = null
    internal var advertRequested: Boolean = false
    internal var streamAdCallBack: StreamAdCallBack? = null
    private var fragments: ArrayList<Fragment>? = null
    internal var reviewFragment: ReviewFragment? = null
    internal var dataWebFragment: ScheduleDataWebFragment? = null
    private var mallFragment: MallFragment? = null
    internal var schedule: Schedule? = null
    internal var aoBiProduct: AoBiProductEntry? = null
    private var premiumCameraItem: PremiumCameraItem? = null
    private var highlightItem: HighlightItem? = null
    private var pageIndex = 0
    internal var isPurchased: Boolean = false
    private var buyType = 0
    private var uiHandler: UIHandler? = null
    private var downloadDialog: DownloadPopupDialog? = null
    internal var isPaused: Boolean = false
    internal var playbackUrl: String? = null
    internal var extraText: String = ""
    internal var extraIndex = 0

    /**
     * 购买商品类型刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshByProductTypeEvent(event: RefreshByProductTypeEvent) {
        KLog.e("zzz", "购买商品类型:" + event.type)
        // The coin balance is reloaded for every event type, including ones with no branch below.
        loadUserCoin()
        when (event.type) {
            // Types 2 and 5 both unlock the playback and start it; only the toast differs.
            2 -> {
                ToastUtil.shortText("购买回放成功")
                isPurchased = true
                if (reviewFragment != null) {
                    reviewFragment!!.setPlaybackStatus(isPurchased)
                }
                startPlayback()
            }
            3 -> {
                ToastUtil.shortText("购买镜头成功")
                if (reviewFragment != null) {
                    reviewFragment!!.setCameraStatus(premiumCameraItem)
                }
            }
            5 -> {
                ToastUtil.shortText("下载回放购买成功")
                isPurchased = true
                if (reviewFragment != null) {
                    reviewFragment!!.setPlaybackStatus(isPurchased)
                }
                startPlayback()
            }
            6 -> {
                ToastUtil.shortText("购买集锦成功")
                if (reviewFragment != null) {
                    reviewFragment!!.setHighlightStatus(highlightItem, true)
                }
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The gift layout and any stream ad video are resumed alongside the fragment, and any open
        // share dialog is closed.
        isPaused = false
        if (mGiftRewardLayout != null) {
            mGiftRewardLayout!!.onResume()
        }
        if (streamAdCallBack != null) {
            streamAdCallBack!!.resumeVideo()
        }
        ShareManager.getInstance().disMissDialog()
    }

    override fun onStart() {
        super.onStart()
        initPage()
        bindClickListeners()
        // Handler() binds to the Looper of the thread that builds it; built here in onStart, so
        // posts run on the main thread. A new handler replaces the old one on every start.
        uiHandler = UIHandler(requireActivity())
    }

    fun refresh() {
        loadLazyData()
        loadScheduleBasicInfo()
        // Needs fragments and the pager to be set. The page shown is looked up by the pager's
        // current index, and only that page is refreshed.
        val fragment = fragments!![mScheduleViewPager!!.currentItem]
        if (fragment is ScheduleDataWebFragment) {
            dataWebFragment!!.refresh()
        } else if (fragment is ReviewFragment) {
            reviewFragment!!.onRefresh()
        }
    }

    private fun recoverPurchase(type: Int) {
        showDialog("请稍候")
        // Type 0 recovers the premium camera by its id, any other type the highlight by
        // highlightId. The matching item must be non-null or this throws.
        ScheduleService.getInstance().recoverVideo(if (type == 0) premiumCameraItem!!.id else highlightItem!!.highlightId, type).subscribe({ response ->
            if (response.code == 200) {
                if (type == 0) {
                    if (reviewFragment != null) {
                        reviewFragment!!.setCameraStatus(premiumCameraItem)
                    }
                } else {
                    if (reviewFragment != null) {
                        reviewFragment!!.setHighlightStatus(highlightItem, true)
                    }
                }
            } else {
                ToastUtil.shortText(response.message?.toString() ?: "")
            }
            dismissProgressDialog()
        }) { dismissProgressDialog() }
    }

    private fun showDownloadDialog2(ownVideo: Boolean, costOwnCount: Boolean) {
        if (activity == null || highlightItem == null) {
            return
        }

        // Only one download dialog may be open: the old one is closed before a new one takes its
        // place.
        if (downloadDialog != null && downloadDialog!!.isShowing) {
            downloadDialog!!.dismiss()
        }
        downloadDialog = null
        downloadDialog = DownloadPopupDialog(activity!!, object : DownloadPopupDialog.IDownloadPopupDialog {
            override fun onItemClicked(position: Int) {
                downloadDialog!!.dismiss()
                if (position == 0) {
                    // cachedHighlight is the same object as highlightItem, so the two flags set
                    // below are also seen through highlightItem.
                    cachedHighlight = highlightItem
                    cachedHighlight!!.setDownloadOwn(ownVideo)
                    cachedHighlight!!.setCostDownloadCount(costOwnCount)
                    downloadHighlight(highlightItem!!)
                }
            }
        })

        downloadDialog!!.show()
    }

    private fun checkDownloadPermission(itemId: Long, downloadType: Int) {
        showDialog("请稍候")
        ScheduleService.getInstance().checkUserDownload(schedule!!.scheduleId, itemId, downloadType)
                .subscribe({ checkUserDownloadEntityNormalJsonPojo ->
                    run {
                        // A non-200 code or missing data only closes the progress dialog, with no
                        // message shown.
                        if (checkUserDownloadEntityNormalJsonPojo.code == 200 && checkUserDownloadEntityNormalJsonPojo.data != null) {
                            // Direct download only when allowed and no confirmation is needed;
                            // otherwise the user picks between membership, buying, or downloading.
                            if (checkUserDownloadEntityNormalJsonPojo.data.isCanDownload && !checkUserDownloadEntityNormalJsonPojo.data.isNeedConfirm) {
                                // 2013 routes to the camera dialog, every other type to the
                                // highlight dialog. Each branch returns after dismissing, so the
                                // progress dialog is not dismissed twice.
                                if (downloadType == 2013) {
                                    showDownloadDialog(
                                            checkUserDownloadEntityNormalJsonPojo.data.isDownloadOwnVideo,
                                            checkUserDownloadEntityNormalJsonPojo.data.isCostDownloadOwnCount)
                                    dismissProgressDialog()
                                    return@subscribe
                                } else {
                                    showDownloadDialog2(
                                            checkUserDownloadEntityNormalJsonPojo.data.isDownloadOwnVideo,
                                            checkUserDownloadEntityNormalJsonPojo.data.isCostDownloadOwnCount)
                                    dismissProgressDialog()
                                    return@subscribe
                                }
                            } else {
                                showDownloadOptions(checkUserDownloadEntityNormalJsonPojo.data, downloadType)
                            }
                        }
                        dismissProgressDialog()
                    }
                }) { dismissProgressDialog() }
    }

    private fun showDownloadOptions(entry: CheckUserDownloadEntry, code: Int) {
        if (activity == null) {
            return
        }
        val pop = object : DownloadVideoPop(requireActivity(), entry) {
            override fun onClick(type: Int) {
                when (type) {
                    0 -> {
                        startWaMemberPage()
                    }
                    1 -> {
                        showBuyPopup(if (code == 2013) 3 else 6)
                    }
                    2 -> {
                        if (code == 2013) {
                            showDownloadDialog(entry.isDownloadOwnVideo, entry.isCostDownloadOwnCount)
                        } else {
                            showDownloadDialog2(entry.isDownloadOwnVideo, entry.isCostDownloadOwnCount)
                        }
                    }
                }
            }
        }

        XPopup.Builder(requireActivity())
                .asCustom(pop)
                .show()
    }

    private fun playOnTv(info: LelinkServiceInfo) {
        // Index 0 has nothing to cast. 1 uses playbackUrl, 2 the premium camera, 3 the highlight;
        // any other index leaves the url unset.
        if (pageIndex == 0) {
            return
        }

        val lelinkPlayerInfo = LelinkPlayerInfo()
        when (pageIndex) {
            1 -> lelinkPlayerInfo.url = playbackUrl
            2 -> lelinkPlayerInfo.url = if (premiumCameraItem != null) premiumCameraItem!!.url else null
            3 -> lelinkPlayerInfo.url = if (highlightItem != null) highlightItem!!.url else null
            else -> {
            }
        }
        lelinkPlayerInfo.type = 102
        lelinkPlayerInfo.lelinkServiceInfo = info
// 设置事件回调监听
        LelinkSourceSDK.getInstance().setPlayListener(object : LelinkListenerAdapter() {
            override fun onStart() {
                if (uiHandler != null) {
                    uiHandler!!.post {
                        mPlaybackConnectDeviceContainerView!!.visibility = View.VISIBLE
                        ToastUtil.shortText("开始投屏播放")
                    }
                }
            }

            override fun onLoading() {
                if (uiHandler != null) uiHandler!!.post { }
            }

            override fun onCompletion() {
                if (uiHandler != null) uiHandler!!.post {
                    ToastUtil.shortText("投屏播放完成")
                    mPlaybackConnectDeviceContainerView!!.visibility = View.VISIBLE
                }
            }
        }).startPlayMedia(lelinkPlayerInfo)
    }

    private fun loadAdvert(primary: Boolean, index: Int) {
        // Set before the request, so it stays true even when the request fails.
        advertRequested = true
        val adId = if (primary)
            26208
        else
            26205
        val param = AdvertParam(adId,
                schedule!!.scheduleId.toString(),
                SharedPreferencesUtil.getDeviceNumber(),
                1)
        AccountService
                .getInstance()
                .getAdvert(GsonUtil.toJson(param))
                .subscribe(GetAdvertAction(this, index, primary), { if (!primary) handleAdUnavailable() })
    }

    /**
     * 弱引用持有 Activity 的 Handler，Activity 被回收后不再处理消息
     */
    @SuppressLint("HandlerLeak")
    class UIHandler(reference: Activity) : Handler() {
        val activityReference: WeakReference<Activity> = WeakReference(reference)

        /**
         * Runnables passed to post() are run by dispatchMessage without reaching handleMessage, so
         * this check only filters sent messages, not the posts made in playOnTv.
         */
        override fun handleMessage(msg: Message) {
            val activity = activityReference.get()
            if (activity != null)
                super.handleMessage(msg)
        }
    }
}
