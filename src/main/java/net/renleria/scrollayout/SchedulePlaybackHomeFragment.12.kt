package net.renleria.scrollayout

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import butterknife.BindView
import cn.alsafen.liveplus.gift.RewardLayout
import cn.alsafen.liveplus.gift.SendGiftBean
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.XPopup
import fm.jiecao.jcvideoplayer_lib.JCUserAction
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.jvm.JvmField
import net.renleria.R
import net.renleria.application.RenleriaApplication
import net.renleria.db.MyDownload
import net.renleria.dialog.DownloadPopupDialog
import net.renleria.download.TasksManager
import net.renleria.download.WifiTipPop
import net.renleria.fragment.ReviewFragment
import net.renleria.java_websocket.param.MessageExtendInfoParam
import net.renleria.java_websocket.utils.FormatUtils
import net.renleria.model.VipActionParam
import net.renleria.mvp.db.Schedule
import net.renleria.network.service.ScheduleService
import net.renleria.pojo.GiftInfoResponse
import net.renleria.pojo.HighlightItem
import net.renleria.pojo.PremiumCameraItem
import net.renleria.util.DirUtil
import net.renleria.util.GsonUtil
import net.renleria.util.MMKVUtil
import net.renleria.util.NetWorkAvaliable
import net.renleria.util.ToastUtil

class SchedulePlaybackHomeFragment : Fragment(), JCUserAction, View.OnClickListener {

    private var schedule: Schedule? = null
    private var cachedPremiumCamera: PremiumCameraItem? = null
    private var premiumCameraItem: PremiumCameraItem? = null
    private var fragments: ArrayList<Fragment>? = null
    private var downloadDialog: DownloadPopupDialog? = null
    private lateinit var reviewFragment: ReviewFragment
    private var pageIndex = 0

    @BindView(R.id.mGiftRewardLayout)
    @JvmField
    var mGiftRewardLayout: RewardLayout? = null

    /**
     * 根据礼物 id 在礼物列表中找到对应礼物，并在礼物栏中显示送礼效果
     */
    private fun sendGift(giftInfoResponse: GiftInfoResponse, teamId: String?, param: MessageExtendInfoParam) {
        // Every gift with a matching id adds an entry; with no match nothing is shown.
        for (giftInfo in RenleriaApplication.mGiftList) {
            if (giftInfo.id == giftInfoResponse.id) {
                mGiftRewardLayout!!.put(
                    SendGiftBean(
                        if (!TextUtils.isEmpty(teamId)) {
                            Integer.parseInt(teamId)
                        } else {
                            param.teamId.toInt()
                        },
                        giftInfoResponse.id, "送给" + FormatUtils.getGiftDesc(param),
                        param.userNickName, param.logo, giftInfo.icon,
                        3000
                    )
                )
            }
        }
    }

    private fun downloadVideo(isHighlight: Boolean, bookCamera: PremiumCameraItem?, highlightItem: HighlightItem?) {
        if (isHighlight) {
            if (TextUtils.isEmpty(highlightItem?.url)) {
                ToastUtil.shortText("暂无视频地址")
            } else {
                val download: MyDownload? = TasksManager.getImpl().addTask(
                    highlightItem?.url,
                    DirUtil.getDownloadFileDir() + "video_" + highlightItem?.highlightId + ".mp4",
                    highlightItem?.name, highlightItem?.coverUrl,
                    this.schedule?.scheduleId,
                    highlightItem?.highlightId,
                    highlightItem?.productType,
                    highlightItem?.isDownloadOwn,
                    highlightItem?.isCostDownloadCount, false
                )
                // addTask returns null for a task it already holds, so the same file is never
                // queued twice.
                if (download == null) {
                    ToastUtil.shortText("已在下载任务中")
                } else {
                    val task: BaseDownloadTask = FileDownloader.getImpl()
                        .create(download.downloadUrl)
                        .addHeader("Referer", "http://api.videoapp.example/")
                        .setPath(download.downloadPath)
                        .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                        .setCallbackProgressTimes(500)
                        .setListener(reviewFragment.downloadListener)
                    // Registered before start so the shared listener can match progress callbacks
                    // to a row.
                    TasksManager.getImpl().addTaskForViewHolder(task)
                    if (highlightItem != null && highlightItem.productType == 2011) {
                        reviewFragment.notifyCameraDataChanged()
                    }
                    task.start()
                    ToastUtil.shortText("成功加入下载队列，请在我的下载中查看")
                }
            }
        } else if (TextUtils.isEmpty(bookCamera?.url)) {
            ToastUtil.shortText("暂无视频地址")
        } else {
            val download: MyDownload? = TasksManager.getImpl().addTask(
                bookCamera?.url,
                DirUtil.getDownloadFileDir() + "video_" + bookCamera?.id + ".mp4",
                bookCamera?.name, bookCamera?.coverUrl,
                this.schedule?.scheduleId,
                bookCamera?.id,
                bookCamera?.productType,
                bookCamera?.isDownloadOwn,
                bookCamera?.isCostDownloadOwnCount, false
            )
            if (download == null) {
                ToastUtil.shortText("已在下载任务中")
            } else {
                val task: BaseDownloadTask = FileDownloader.getImpl()
                    .create(download.downloadUrl)
                    .addHeader("Referer", "http://api.videoapp.example/")
                    .setPath(download.downloadPath)
                    .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                    .setCallbackProgressTimes(500)
                    .setListener(reviewFragment.downloadListener)
                TasksManager.getImpl().addTaskForViewHolder(task)
                reviewFragment.notifyCameraDataChanged()
                task.start()
                ToastUtil.shortText("成功加入下载队列，请在我的下载中查看")
            }
        }

    }

    /**
     * Fire-and-forget: both the result and any error are ignored.
     */
    private fun vipConsume(actionType: Int, unassignPoints: Long) {
        ScheduleService.getInstance()
            .vipAction(GsonUtil.toJson(VipActionParam(actionType, unassignPoints, false, false)))
            .subscribe({ }, { })
    }

    /**
     * 显示下载弹窗
     *
     * @param downloadOwn 是否下载自己的
     */
    private fun showDownloadDialog(downloadOwn: Boolean, isCostDownloadOwnCount: Boolean) {
        // Nothing to download without a host activity and a selected camera item.
        if (activity == null || premiumCameraItem == null) {
            return
        }
        // Any earlier dialog is closed and dropped first so at most one is on screen.
        if (downloadDialog != null) {
            if (downloadDialog?.isShowing == true)
                downloadDialog?.dismiss()
        }
        downloadDialog?.let {
            downloadDialog = null
        }
        downloadDialog = DownloadPopupDialog(activity, object : DownloadPopupDialog.IDownloadPopupDialog {
            override fun onItemClicked(position: Int) {
                downloadDialog!!.dismiss()
                // Only position 0 starts a download; any other position just closes the dialog.
                when (position) {
                    0 -> {
                        // Plain reference assignment, so the flags set below also change
                        // premiumCameraItem, which is what gets downloaded.
                        cachedPremiumCamera = premiumCameraItem
                        cachedPremiumCamera!!.isDownloadOwn = downloadOwn
                        cachedPremiumCamera!!.isCostDownloadOwnCount = isCostDownloadOwnCount
                        downloadCameraItem(premiumCameraItem)
                    }
                }
            }
        })
        downloadDialog?.show()
    }

    private fun downloadCameraItem(item: PremiumCameraItem?) {
        // Once the user confirms the Wi-Fi prompt, the stored flag makes every later download skip
        // the prompt and also turns off the Wi-Fi-only requirement on the task itself.
        if (NetWorkAvaliable.isWifi(requireActivity()) || MMKVUtil.getBoolean("download_config_flow")) {
            downloadVideo(false, item, null)
        } else {
            XPopup.Builder(requireActivity())
                .asCustom(object : WifiTipPop(requireActivity()) {
                    override fun download() {
                        MMKVUtil.put("download_config_flow", true)
                        downloadVideo(false, item, null)
                    }
                }).show()
        }
    }

    /**
     * Same Wi-Fi check and one-time confirmation as for camera items.
     */
    private fun downloadHighlight(highlight: HighlightItem) {
        if (NetWorkAvaliable.isWifi(requireActivity()) || MMKVUtil.getBoolean("download_config_flow")) {
            downloadVideo(true, null, highlight)
        } else {
            XPopup.Builder(requireActivity())
                .asCustom(object : WifiTipPop(requireActivity()) {
                    override fun download() {
                        MMKVUtil.put("download_config_flow", true)
                        downloadVideo(true, null, highlight)
                    }
                }).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the activity weakly so queued messages do not keep it alive; once it is collected,
     * messages are ignored.
     */
    class UIHandler(reference: Activity) : Handler() {
        private val activityReference: WeakReference<Activity> = WeakReference(reference)

        override fun handleMessage(message: Message) {
            val activity = activityReference.get()
            if (activity != null) {
                super.handleMessage(message)
            }
        }
    }

    companion object {
    }
}
