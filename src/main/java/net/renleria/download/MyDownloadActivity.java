/*
 * Shows the user's downloads in two tabs: unfinished tasks from TasksManager in leftRecyclerView,
 * and completed records from DownloadBiz.queryCompleted in rightRecyclerView. pageType records the
 * visible tab and decides which adapter the edit, select-all and delete buttons act on. Tapping an
 * unfinished row pauses or starts a FileDownloader task wired to downloadListener, which finds the
 * row holder through the task tag and redraws it. On completion the listener reports usage, marks
 * the record completed, refreshes both lists and switches to the downloaded tab. A
 * DownloadNotifyEvent from EventBus triggers the same refresh, with registration in initAfterBind
 * and removal in releaseResources.
 */
package net.renleria.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renleria.R;
import net.renleria.biz.DownloadBiz;
import net.renleria.common.BaseActivity;
import net.renleria.db.MyDownload;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.framework.utils.KLog;
import net.renleria.model.VipActionParam;
import net.renleria.network.service.ScheduleService;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.WoaoEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDownloadActivity extends BaseActivity {

    @BindView(R.id.down_rel_back)
    public RelativeLayout downRelBack;
    @BindView(R.id.down_tv_right)
    public TextView downTvRight;
    @BindView(R.id.down_rel_downloading)
    public RelativeLayout downRelDownloading;
    @BindView(R.id.down_tv_downloading)
    public TextView downTvDownloading;
    @BindView(R.id.down_view_downloading)
    public View downViewDownloading;
    @BindView(R.id.down_rel_downloaded)
    public RelativeLayout downRelDownloaded;
    @BindView(R.id.down_tv_downloaded)
    public TextView downTvDownloaded;
    @BindView(R.id.down_view_downloaded)
    public View downViewDownloaded;
    @BindView(R.id.down_tv_selectAll)
    public TextView downTvSelectAll;
    @BindView(R.id.down_tv_delete)
    public TextView downTvDelete;
    @BindView(R.id.down_ll_bottom)
    public LinearLayout downLlBottom;
    @BindView(R.id.leftRecyclerView)
    public RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    public RecyclerView rightRecyclerView;
    @BindView(R.id.mEmptyView)
    public WoaoEmptyView mEmptyView;

    /**
     * 0 means the downloading tab and any other value the downloaded tab; only switchPage writes
     * it after startup, and the toolbar handlers branch on it.
     */
    public int pageType;
    public DownloadingAdapter downloadingAdapter;
    /**
     * Given to DownloadingAdapter when it is built; the delete handler reads it as the current
     * selection of unfinished rows.
     */
    public List<MyDownload> selectedDownloading = new ArrayList<>();
    public DownloadedAdapter downloadedAdapter;
    /**
     * Initial backing list for DownloadedAdapter; later contents arrive through setList or are
     * cleared through getData().
     */
    public List<MyDownload> downloadedList = new ArrayList<>();
    public List<MyDownload> selectedDownloaded = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_download;
    }

    @Override
    public void initData(Bundle bundle) {
        // Both selection lists start empty on every fresh screen, so the delete count and
        // select-all state begin at zero.
        selectedDownloading.clear();
        selectedDownloaded.clear();
        mEmptyView.setIsShowReload(false);
        // All adapter setup sits inside this check, so with no intent the adapters stay null and
        // the two notify methods return at their null guards.
        if (getIntent() != null) {
            // A missing extra falls back to 0, opening the downloading tab.
            pageType = getIntent().getIntExtra("pageType", 0);
            switchPage(pageType);
            KLog.e("zzz", "myDownloadList=" + TasksManager.getImpl().getTaskCounts());
            leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Both lists use the same 12dp spacing between rows.
            leftRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(this, 12f)));
            downloadingAdapter = new DownloadingAdapter(selectedDownloading);
            leftRecyclerView.setAdapter(downloadingAdapter);

            rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            rightRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(this, 12f)));
            downloadedAdapter = new DownloadedAdapter(downloadedList, selectedDownloaded);
            rightRecyclerView.setAdapter(downloadedAdapter);
            // Reversed in place before it reaches the adapter, the same way
            // notifyCompletedDataChanged does, so both paths show one order.
            List<MyDownload> myDownloads = DownloadBiz.queryCompleted();
            if (myDownloads != null) {
                Collections.reverse(myDownloads);
            }
            downloadedAdapter.setList(myDownloads);
            // The empty view shows on the downloading page with no tasks and on the downloaded
            // page with no completed downloads; the tab handlers and notify methods recompute it
            // later.
            if (myDownloads != null && myDownloads.size() > 0 && TasksManager.getImpl().getTaskCounts() > 0) {
                mEmptyView.setVisibility(View.GONE);
                downTvRight.setVisibility(View.VISIBLE);
            } else if ((pageType == 0 && TasksManager.getImpl().getTaskCounts() == 0)
                    || (pageType != 0 && (myDownloads == null || myDownloads.isEmpty()))) {
                // Example: pageType 0 with 2 completed records and 0 tasks fails the first test,
                // matches pageType == 0 with zero tasks, and so shows the empty view although the
                // other tab has content.
                mEmptyView.setVisibility(View.VISIBLE);
                downTvRight.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                downTvRight.setVisibility(View.VISIBLE);
            }
            // Example: with 3 tasks and 2 selected, count 2 differs from 3, so the label reads 全选
            // and the delete button reads 删除(2); selecting the third flips the label to 取消全选.
            downloadingAdapter.setOnSelectedListener(count -> {
                if (count == TasksManager.getImpl().getTaskCounts()) {
                    downTvSelectAll.setText("取消全选");
                } else {
                    downTvSelectAll.setText("全选");
                }
                downTvDelete.setText("删除(" + count + ")");
            });
            // Taps are ignored in edit mode, where rows are for selection, and when the view
            // carries no holder tag.
            downloadingAdapter.setOnDownloadItemClickListener(view -> {
                if (view.getTag() == null || downloadingAdapter.isEditStatus()) {
                    return;
                }
                DownloadingAdapter.TaskItemViewHolder holder = (DownloadingAdapter.TaskItemViewHolder) view.getTag();
                // holder.position indexes the TasksManager list; the live status is then looked up
                // by the record's download id and path.
                final MyDownload download = TasksManager.getImpl().get(holder.position);
                int status = TasksManager.getImpl().getStatus(download.getDownloadId().intValue(), download.getDownloadPath());
                KLog.e("zzz", "holder.position=" + holder.position + ", status=" + status);
                // pending, started, connected or in progress: pause; paused or failed: (re)start
                if (status == 1 || status == 6 || status == 2 || status == 3) {
                    // Pauses by the holder's download id; the paused callback in downloadListener
                    // then redraws the row as paused.
                    FileDownloader.getImpl().pause((int) holder.downloadId);
                } else if (status == -2 || status == -1) {
                    // Starts at once on wifi or once mobile data was allowed earlier; otherwise
                    // the popup's download() stores the flag as true first, so later starts skip
                    // the popup.
                    if (NetWorkAvaliable.isWifi(this) || MMKVUtil.getBoolean("download_config_flow")) {
                        startTask(download, holder);
                    } else {
                        WifiTipPop wifiTipPop = new WifiTipPop(this) {
                            @Override
                            public void download() {
                                MMKVUtil.put("download_config_flow", true);
                                startTask(download, holder);
                            }
                        };
                        new XPopup.Builder(this)
                                .asCustom(wifiTipPop)
                                .show();
                    }
                }
            });
            // Same labelling as the downloading list, but the total is the number of completed
            // rows in downloadedAdapter.
            downloadedAdapter.setOnRightSelectedListener(count -> {
                if (count == downloadedAdapter.getDataCount()) {
                    downTvSelectAll.setText("取消全选");
                } else {
                    downTvSelectAll.setText("全选");
                }
                downTvDelete.setText("删除(" + count + ")");
            });
            // Opens a completed file in an external video player.
            downloadedAdapter.setOnItemClickListener((adapter, view, position) -> {
                KLog.e("zzz", "path=" + downloadedAdapter.getData().get(position).getDownloadPath());
                // The path is logged before the double-tap guard, so ignored taps still log.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }

                // In edit mode a tap selects rather than plays.
                if (downloadedAdapter.isEditStatus()) {
                    return;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // setFlags replaces all flags with the read grant, which lets the receiving
                    // player open the content URI; addFlags then adds NEW_TASK without dropping
                    // it.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    File file = new File(downloadedAdapter.getData().get(position).getDownloadPath());
                    if (file.exists()) {
                        Uri contentUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            contentUri = FileProvider.getUriForFile(this, "net.renleria.fileProvider", file);
                        } else {
                            contentUri = Uri.fromFile(file);
                        }
                        intent.setDataAndType(contentUri, "video/*");
                        startActivity(intent);
                    } else {
                        ToastUtil.shortText("该视频不存在或视频已被删除");
                    }
                } catch (Exception e) {
                    ToastUtil.shortText("暂无默认播放器，请到相册查看");
                }
            });

            // Reconciles the store with FileDownloader: any unfinished record whose file the
            // library reports as downloaded is marked completed, and both lists are refreshed for
            // each such record.
            if (TasksManager.getImpl().getData() != null && TasksManager.getImpl().getData().size() > 0) {
                for (MyDownload download : TasksManager.getImpl().getData()) {
                    int status = TasksManager.getImpl().getStatus(download.getDownloadId().intValue(), download.getDownloadPath());
                    if (TasksManager.getImpl().isDownloaded(status)) {
                        DownloadBiz.updateStatus(download.getDownloadId(), "completed");
                        TasksManager.getImpl().refreshData();
                        notifyCompletedDataChanged();
                    }
                }
            }

            // The weak reference lets TasksManager hold this activity without keeping it alive
            // after it finishes.
            TasksManager.getImpl().onCreate(new WeakReference<>(this));
        }
    }

    /**
     * Shared listener for every task started from this screen; each callback maps its task to a
     * row through findHolder and skips drawing when no matching row is bound. The numbers passed
     * to the holder are the FileDownloader status codes.
     */
    public FileDownloadListener downloadListener = new FileDownloadSampleListener() {
        @Override
        public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            // Only defers to the base class; the row is not redrawn on connect.
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            DownloadingAdapter.TaskItemViewHolder holder = findHolder(task);
            if (holder == null) {
                return;
            }
            // Pending draws state 1 with the bytes known so far and a speed of 0.
            holder.updateDownloading(1, soFarBytes, totalBytes, 0);
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            DownloadingAdapter.TaskItemViewHolder holder = findHolder(task);
            if (holder == null) {
                return;
            }
            KLog.e("zzz", "MyDownloadActivity, progress, 下载速度=" + task.getSpeed());
            // How often this runs is capped by setCallbackProgressTimes(500) in startTask.
            holder.updateDownloading(3, soFarBytes, totalBytes, task.getSpeed());
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            // Only out-of-space and network-policy errors get a toast; the policy error arises
            // when a task set as wifi-required runs off wifi. Other errors are only logged.
            if (e instanceof FileDownloadOutOfSpaceException) {
                KLog.e("zzz", "FileDownloadOutOfSpaceException");
                ToastUtil.shortText("内存空间不足，请先清理手机内存");
            } else if (e instanceof FileDownloadNetworkPolicyException) {
                KLog.e("zzz", "FileDownloadNetworkPolicyException");
                ToastUtil.shortText("当前未连接wifi且未允许流量下载");
            }
            KLog.e("zzz", "MyDownloadActivity, error, e=" + e.getMessage());
            e.printStackTrace();
            DownloadingAdapter.TaskItemViewHolder holder = findHolder(task);
            if (holder == null) {
                return;
            }
            // The row shows the failed state -1 with its large-file byte counts, and the task
            // leaves TasksManager's task-to-holder mapping; a later tap builds a fresh task in
            // startTask.
            holder.updateNotDownloaded(-1, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
            MyDownload download = TasksManager.getImpl().getById(task.getId());
            // Non-high-live records report a VIP action: the consume type comes from the playback
            // flag and product type, the target id is scheduleId for playback and videoId
            // otherwise. The response is discarded and errors only print their stack trace.
            if (!download.isHighLive()) {
                ScheduleService.getInstance().vipAction(
                        GsonUtil.toJson(new VipActionParam(AppUtils.getConsumeType(
                                download.getIsPlayback(),
                                download.getProductType()),
                                download.getIsPlayback() ? download.getScheduleId()
                                        : download.getVideoId(),
                                download.getDownloadOwnVideo(),
                                download.getCostDownloadOwnCount()))
                ).subscribe(res -> {
                }, Throwable::printStackTrace);
            }
            DownloadingAdapter.TaskItemViewHolder holder = findHolder(task);
            if (holder != null) {
                KLog.e("zzz", "completed, tag.id=" + holder.downloadId + ", tag.position=" + holder.position);
                holder.updateDownloaded();
            }
            // The task mapping is dropped and the file passed to mediaScan before the status
            // write; the status is written before refreshData and the two notify calls so they
            // read the updated store.
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            TasksManager.getImpl().mediaScan(task.getPath());
            DownloadBiz.updateStatus(download.getDownloadId(), "completed");
            TasksManager.getImpl().refreshData();
            postNotifyDataChanged();
            notifyCompletedDataChanged();
            // The visible tab moves to downloaded; the empty view was already set by the notify
            // calls, since switchPage leaves it alone.
            switchPage(1);
        }


        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            DownloadingAdapter.TaskItemViewHolder holder = findHolder(task);
            if (holder == null) {
                return;
            }
            // Paused draws state -2 and drops the task mapping, as error does, so resuming goes
            // through startTask again.
            holder.updateNotDownloaded(-2, soFarBytes, totalBytes);
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        public void started(BaseDownloadTask task) {
            super.started(task);
            DownloadingAdapter.TaskItemViewHolder holder = findHolder(task);
            if (holder == null) {
                return;
            }
            // Started draws state 6 with zero bytes and speed, as no sizes are known yet.
            holder.updateDownloading(6, 0, 0, 0);
        }

        // Returns null when the task has no tag, or when the tagged holder now shows a different
        // download id because its row was rebound. Example: task 7 tagged with a holder rebound to
        // id 9 yields null, so no callback draws onto the wrong row.
        private DownloadingAdapter.TaskItemViewHolder findHolder(BaseDownloadTask task) {
            final Object tag = task.getTag();

            if (tag == null) return null;

            final DownloadingAdapter.TaskItemViewHolder holder = (DownloadingAdapter.TaskItemViewHolder) tag;
            if (holder.downloadId != task.getId()) {
                return null;
            }

            return holder;
        }
    };

    /**
     * Builds a new task each call, wifi-required unless mobile data was allowed, with a fixed
     * Referer header. Registration and holder binding come before start() so they are in place
     * when callbacks begin.
     */
    private void startTask(MyDownload download, DownloadingAdapter.TaskItemViewHolder holder) {
        BaseDownloadTask task = FileDownloader.getImpl().create(download.getDownloadUrl())
                .addHeader("Referer", "http://api.media.example/")
                .setPath(download.getDownloadPath())
                .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                .setCallbackProgressTimes(500)
                .setListener(downloadListener);
        TasksManager.getImpl().addTaskForViewHolder(task);
        TasksManager.getImpl().updateViewHolder((int) holder.downloadId, holder);
        task.start();
    }

    @OnClick({R.id.down_rel_back, R.id.down_rel_downloading, R.id.down_rel_downloaded, R.id.down_tv_selectAll, R.id.down_tv_right, R.id.down_tv_delete})
    public void onViewClicked(View view) {
        // One handler for the back button, the two tab headers and the three toolbar buttons.
        switch (view.getId()) {
            case R.id.down_rel_back:
                finish();
                break;
            case R.id.down_rel_downloading:
                switchPage(0);
                // The downloading tab's empty state comes from TasksManager's list size.
                if (TasksManager.getImpl().getData() != null && TasksManager.getImpl().getData().size() != 0) {
                    mEmptyView.setVisibility(View.GONE);
                    downTvRight.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    downTvRight.setVisibility(View.GONE);
                }
                break;
            case R.id.down_rel_downloaded:
                switchPage(1);
                // Reads the store again only to decide the empty view; the adapter is not
                // refreshed here.
                List<MyDownload> myDownloads = DownloadBiz.queryCompleted();
                if (myDownloads != null && myDownloads.size() != 0) {
                    mEmptyView.setVisibility(View.GONE);
                    downTvRight.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    downTvRight.setVisibility(View.GONE);
                }
                break;
            case R.id.down_tv_right:
                // The button's own text is the mode: 编辑 enters edit mode, anything else leaves it.
                // Entering disables both tab headers so pageType cannot change during selection;
                // with no rows it returns early and the text stays.
                if (pageType == 0) {
                    selectedDownloading.clear();
                    if (downloadingAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (downTvRight.getText().toString().equals("编辑")) {
                        downRelDownloading.setEnabled(false);
                        downRelDownloaded.setEnabled(false);
                        downloadingAdapter.updateEdit(true);
                        downTvRight.setText("取消");
                        downLlBottom.setVisibility(View.VISIBLE);
                    } else {
                        downRelDownloading.setEnabled(true);
                        downRelDownloaded.setEnabled(true);
                        downloadingAdapter.updateEdit(false);
                        downTvRight.setText("编辑");
                        downLlBottom.setVisibility(View.GONE);
                    }
                } else {
                    selectedDownloaded.clear();
                    if (downloadedAdapter.getDataCount() == 0) {
                        return;
                    }
                    if (downTvRight.getText().toString().equals("编辑")) {
                        downRelDownloading.setEnabled(false);
                        downRelDownloaded.setEnabled(false);
                        downloadedAdapter.updateEdit(true);
                        downTvRight.setText("取消");
                        downLlBottom.setVisibility(View.VISIBLE);
                    } else {
                        downRelDownloading.setEnabled(true);
                        downRelDownloaded.setEnabled(true);
                        downloadedAdapter.updateEdit(false);
                        downTvRight.setText("编辑");
                        downLlBottom.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.down_tv_selectAll:
                if (pageType == 0) {
                    selectedDownloading.clear();
                    // The label text is the select-all state; the selection list is cleared before
                    // the adapter is told to select or clear all rows.
                    if (downTvSelectAll.getText().toString().equals("全选")) {
                        downloadingAdapter.isSelectAll(true);
                        downTvSelectAll.setText("取消全选");
                    } else {
                        downloadingAdapter.isSelectAll(false);
                        downTvSelectAll.setText("全选");
                    }
                } else {
                    selectedDownloaded.clear();
                    if (downTvSelectAll.getText().toString().equals("全选")) {
                        downloadedAdapter.isSelectAll(true);
                        downTvSelectAll.setText("取消全选");
                    } else {
                        downloadedAdapter.isSelectAll(false);
                        downTvSelectAll.setText("全选");
                    }
                }
                break;
            case R.id.down_tv_delete:
                if (pageType == 0) {
                    // Debug log of how many unfinished rows are selected.
                    KLog.e("zzz", "selectedList.size()=" + selectedDownloading.size());
                    if (selectedDownloading.size() == 0) {
                        return;
                    }
                    // Example: 3 tasks with 3 selected delete all unfinished records in one call;
                    // with 2 selected each is deleted by id and its ".temp" partial file removed.
                    if (selectedDownloading.size() == TasksManager.getImpl().getTaskCounts()) {
                        DownloadBiz.deleteNotCompleted();
                        TasksManager.getImpl().refreshData();
                        postNotifyDataChanged();
                    } else {
                        for (int i = 0; i < selectedDownloading.size(); i++) {
                            DownloadBiz.deleteById(selectedDownloading.get(i).getDownloadId());
                            FileUtils.delFile(selectedDownloading.get(i).getDownloadPath() + ".temp");
                        }
                        TasksManager.getImpl().refreshData();
                        postNotifyDataChanged();
                    }
                    downloadingAdapter.updateEdit(false);
                } else {
                    if (selectedDownloaded.size() == 0) {
                        return;
                    }
                    // All rows selected deletes every completed record at once; otherwise each
                    // selected record is deleted by id. Either way the list is reloaded from the
                    // store.
                    if (selectedDownloaded.size() == downloadedAdapter.getDataCount()) {
                        DownloadBiz.deleteCompleted();
                        notifyCompletedDataChanged();
                    } else {
                        for (int i = 0; i < selectedDownloaded.size(); i++) {
                            DownloadBiz.deleteById(selectedDownloaded.get(i).getDownloadId());
                        }
                        notifyCompletedDataChanged();
                    }
                    downloadedAdapter.updateEdit(false);
                }
                // Resets to the non-edit state, as the cancel branch of the edit toggle does:
                // selections cleared, edit label restored, bottom bar hidden, delete label without
                // a count, both tabs enabled again.
                selectedDownloading.clear();
                selectedDownloaded.clear();
                downTvRight.setText("编辑");
                downLlBottom.setVisibility(View.GONE);
                downTvDelete.setText("删除");
                downRelDownloading.setEnabled(true);
                downRelDownloaded.setEnabled(true);
                break;
        }
    }

    /**
     * Sets pageType, tab colours, underline and which list is visible; the empty view's visibility
     * is left to callers.
     */
    private void switchPage(int type) {
        pageType = type;
        //0-下载中，1-已下载
        if (type == 0) {
            mEmptyView.setEmptyText(StringUtil.getStringId(R.string.renleria_common_empty_downloading_text));
            downTvDownloading.setTextColor(AppUtils.getColor(R.color.text_black));
            downViewDownloading.setVisibility(View.VISIBLE);
            downTvDownloaded.setTextColor(AppUtils.getColor(R.color.color_999999));
            downViewDownloaded.setVisibility(View.GONE);
            leftRecyclerView.setVisibility(View.VISIBLE);
            rightRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setEmptyText(StringUtil.getStringId(R.string.renleria_common_empty_downloaded_text));
            downTvDownloading.setTextColor(AppUtils.getColor(R.color.color_999999));
            downViewDownloading.setVisibility(View.GONE);
            downTvDownloaded.setTextColor(AppUtils.getColor(R.color.text_black));
            downViewDownloaded.setVisibility(View.VISIBLE);
            leftRecyclerView.setVisibility(View.GONE);
            rightRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early before initData has built the adapter; the check repeats inside because the
     * runnable may run later. The empty view follows the unfinished-task count whichever tab is
     * showing.
     */
    public void postNotifyDataChanged() {
        if (downloadingAdapter == null) {
            return;
        }
        runOnUiThread(() -> {
            if (downloadingAdapter != null) {
                downloadingAdapter.notifyDataSetChanged();
                if (TasksManager.getImpl().getData() != null && TasksManager.getImpl().getData().size() > 0) {
                    mEmptyView.setVisibility(View.GONE);
                    downTvRight.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    downTvRight.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reloads completed records on the UI thread; an empty result clears the adapter's list in
     * place rather than calling setList.
     */
    public void notifyCompletedDataChanged() {
        if (downloadedAdapter == null) {
            return;
        }
        runOnUiThread(() -> {
            if (downloadedAdapter != null) {
                List<MyDownload> myDownloads = DownloadBiz.queryCompleted();
                if (myDownloads == null || myDownloads.size() == 0) {
                    downloadedAdapter.getData().clear();
                    downloadedAdapter.notifyDataSetChanged();
                    mEmptyView.setVisibility(View.VISIBLE);
                    downTvRight.setVisibility(View.GONE);
                } else {
                    Collections.reverse(myDownloads);
                    downloadedAdapter.setList(myDownloads);
                    mEmptyView.setVisibility(View.GONE);
                    downTvRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Delivered on the main thread; runs the same refresh as a completed download and shows the
     * downloaded tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadNotifyEvent(DownloadNotifyEvent event) {
        postNotifyDataChanged();
        notifyCompletedDataChanged();
        switchPage(1);
    }

    /**
     * The isRegistered check avoids EventBus throwing on a second registration of the same
     * subscriber.
     */
    @Override
    public void initAfterBind() {
        super.initAfterBind();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * This screen needs no Handler, so none is created.
     */
    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // White status bar with dark icons.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Mirrors the registration in initAfterBind so the bus stops delivering events to this
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * pageType 0 opens the downloading tab, any other value the downloaded tab.
     */
    public static void startMyDownloadActivity(Context context, int pageType) {
        Intent intent = new Intent(context, MyDownloadActivity.class);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }
}
