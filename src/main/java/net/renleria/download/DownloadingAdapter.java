/*
 * Shows the download task list in a RecyclerView, with a cover, name, size, progress bar and
 * status text per row, plus an optional selection mode. Rows are read by position from the
 * TasksManager singleton, not from the list passed in, which only collects the checked downloads.
 * Each bind picks a display state from the task status and whether the target or temp file is on
 * disk, then registers the holder with TasksManager under its download id. Turning on edit mode
 * with updateEdit shows the checkboxes; isSelectAll and checkbox clicks keep the check flags, the
 * selected list and the OnSelectedListener count in step.
 */
package net.renleria.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.List;

import net.renleria.R;
import net.renleria.db.MyDownload;
import net.renleria.framework.utils.KLog;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.view.RoundImageView;

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.TaskItemViewHolder> {

    /**
     * Filled by isSelectAll and checkbox clicks; its size is the count passed to the selection
     * listener.
     */
    public List<MyDownload> selectedDownloads;
    public boolean editStatus;

    public OnDownloadItemClickListener downloadItemClickListener;

    public OnSelectedListener selectedListener;

    public DownloadingAdapter(List<MyDownload> selectedDownloads) {
        this.selectedDownloads = selectedDownloads;
    }

    @Override
    public int getItemCount() {
        // The row count comes from TasksManager, so the adapter must be notified whenever the
        // manager's task list changes.
        return TasksManager.getImpl().getTaskCounts();
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    /**
     * Applies the new check flag to every task the manager holds, adds or removes each one in the
     * selected list, reports the new size, then redraws all rows so the checkboxes match.
     */
    public void isSelectAll(boolean isSelectAll) {
        for (MyDownload download : TasksManager.getImpl().getData()) {
            if (isSelectAll) {
                download.setCheck(true);
                selectedDownloads.add(download);
            } else {
                download.setCheck(false);
                selectedDownloads.remove(download);
            }
        }
        if (selectedListener != null) {
            selectedListener.onSelected(selectedDownloads.size());
        }
        notifyDataSetChanged();
    }


    public interface OnDownloadItemClickListener {
        void onDownloadItemClick(View view);
    }

    public void setOnDownloadItemClickListener(OnDownloadItemClickListener downloadItemClickListener) {
        this.downloadItemClickListener = downloadItemClickListener;
    }




    public interface OnSelectedListener {
        void onSelected(int count);
    }

    public void setOnSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }




    /**
     * Rebinding every row is needed because visibility of each checkbox is set only in
     * onBindViewHolder.
     */
    public void updateEdit(boolean isEdit) {
        editStatus = isEdit;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull TaskItemViewHolder holder, int position) {
        final MyDownload download = TasksManager.getImpl().get(position);
        if (editStatus) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        if (download.isCheck()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // The listener is set again on each bind so it captures this row's download rather than
        // one from an earlier use of the holder.
        holder.checkBox.setOnClickListener(view -> {
            // The flag is read before it is flipped at the end, so this branch sees the state
            // before the click; moving the flip above it would invert both the checkbox and the
            // selected list.
            if (download.isCheck()) {
                holder.checkBox.setChecked(false);
                selectedDownloads.remove(download);
            } else {
                holder.checkBox.setChecked(true);
                selectedDownloads.add(download);
            }
            if (selectedListener != null) {
                selectedListener.onSelected(selectedDownloads.size());
            }
            download.setCheck(!download.isCheck());
        });
        LogoGlide.loadBase(download.getDownloadCover(),R.drawable.item_recommend_bg).into(holder.coverView);
        holder.update(download.getDownloadId(), position);
        // The tag lets the item click listener, which only gets the view, find this holder and its
        // download id.
        holder.rootView.setTag(holder);
        holder.nameView.setText(download.getDownloadName());
        // Binds this holder to the download id so that TasksManager knows which row shows this
        // task.
        TasksManager.getImpl().updateViewHolder((int) holder.downloadId, holder);
        if (TasksManager.getImpl().isReady()) {
            final int status = TasksManager.getImpl().getStatus(download.getDownloadId().intValue(), download.getDownloadPath());
            KLog.e("zzz", "position=" + position + ", holder.position=" + holder.position + ", status=" + status);
            final File file = new File(download.getDownloadPath());
            final File fileTmp = new File(FileDownloadUtils.getTempPath(download.getDownloadPath()));
            // waiting, starting or connecting
            if (status == 2 || status == 1 || status == 6) {
                holder.updateDownloading(status, TasksManager.getImpl().getSoFar(download.getDownloadId().intValue()),
                        TasksManager.getImpl().getTotal(download.getDownloadId().intValue()), 0);
            } else if (!file.exists() && !fileTmp.exists()) {
                // not exist file
                holder.updateNotDownloaded(status, 0, 0);
            } else if (TasksManager.getImpl().isDownloaded(status)) {
                // already downloaded and exist
                holder.updateDownloaded();
            } else if (status == 3) {
                // downloading
                holder.updateDownloading(status, TasksManager.getImpl().getSoFar(download.getDownloadId().intValue()),
                        TasksManager.getImpl().getTotal(download.getDownloadId().intValue()), TasksManager.getImpl().getTaskSpeed((int) holder.downloadId));
            } else {
                // other states, show the progress so far
                holder.updateNotDownloaded(status, TasksManager.getImpl().getSoFar(download.getDownloadId().intValue()),
                        TasksManager.getImpl().getTotal(download.getDownloadId().intValue()));
            }
        } else {
            // Until TasksManager is ready no status is read, and only this loading text is set.
            holder.statusView.setText("加载中...");
        }
    }

    @NonNull
    @Override
    public TaskItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final TaskItemViewHolder holder = new TaskItemViewHolder(inflater.inflate(R.layout.item_downloading, parent, false));
        // Set once per holder when it is created; the listener receives the root view, whose tag
        // is the current holder.
        holder.rootView.setOnClickListener(view -> {
            if (downloadItemClickListener != null) {
                downloadItemClickListener.onDownloadItemClick(view);
            }
        });
        return holder;
    }

    public static class TaskItemViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView coverView;
        public TextView nameView;
        public TextView statusView;
        public TextView sizeView;
        public ProgressBar progressBar;
        public CheckBox checkBox;
        public LinearLayout rootView;
        /**
         * Position and download id are rewritten by update on each bind, since holders are reused
         * across rows.
         */
        public int position;
        public long downloadId;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            findViews();
        }

        private void findViews() {
            nameView = (TextView) findViewById(R.id.item_downloading_tv_name);
            statusView = (TextView) findViewById(R.id.item_downloading_tv_statusOrSpeed);
            progressBar = (ProgressBar) findViewById(R.id.item_downloading_progressBar);
            sizeView = (TextView) findViewById(R.id.item_downloading_tv_size);
            coverView = (RoundImageView) findViewById(R.id.item_downloading_iv_cover);
            rootView = (LinearLayout) findViewById(R.id.item_downloading_rootView);
            checkBox = (CheckBox) findViewById(R.id.item_downloading_checkbox);
        }

        private View findViewById(int id) {
            return itemView.findViewById(id);
        }

        public void update(long id, int position) {
            this.downloadId = id;
            this.position = position;
        }

        /**
         * Fills the bar by using a max of 1, and leaves the size text as it was.
         */
        public void updateDownloaded() {
            progressBar.setMax(1);
            progressBar.setProgress(1);
            statusView.setText("下载完成");
        }

        /**
         * The percent is sofar over total as a float, times 100, cast to int: 512 of 2048 bytes
         * gives 25. With total 0 the division yields NaN or infinity, which the cast turns into 0
         * or Integer.MAX_VALUE.
         */
        public void updateDownloading(int status, long sofar, long total, int speed) {
            sizeView.setText(FileUtils.byteToMB(total));
            progressBar.setMax(100);
            progressBar.setProgress((int) ((sofar / (float) total) * 100));
            switch (status) {
                case 1:
                    progressBar.setProgressDrawable(AppUtils.getDrawable(R.drawable.downloading_progress_bar_normal));
                    statusView.setText("等待下载...");
                    break;
                case 6:
                    progressBar.setProgressDrawable(AppUtils.getDrawable(R.drawable.downloading_progress_bar_normal));
                    statusView.setText("启动中...");
                    break;
                case 2:
                    progressBar.setProgressDrawable(AppUtils.getDrawable(R.drawable.downloading_progress_bar_normal));
                    statusView.setText("连接中...");
                    break;
                case 3:
                    // Only the actively downloading status uses the downloading drawable and shows
                    // the speed instead of a status label.
                    progressBar.setProgressDrawable(AppUtils.getDrawable(R.drawable.downloading_progress_bar_downloading));
                    statusView.setText(FileUtils.kbToMB(speed));
                    break;
                default:
                    progressBar.setProgressDrawable(AppUtils.getDrawable(R.drawable.downloading_progress_bar_normal));
                    statusView.setText("加载中...");
                    break;
            }
        }

        /**
         * Used both for tasks with no file on disk, passed zeros, and for stopped tasks, passed
         * their saved progress.
         */
        public void updateNotDownloaded(final int status, final long sofar, final long total) {
            progressBar.setProgressDrawable(AppUtils.getDrawable(R.drawable.downloading_progress_bar_normal));
            // Size and percent are shown only when both values are positive; otherwise the bar is
            // drawn empty with a max of 1.
            if (sofar > 0 && total > 0) {
                sizeView.setText(FileUtils.byteToMB(total));
                progressBar.setMax(100);
                progressBar.setProgress((int) ((sofar / (float) total) * 100));
            } else {
                progressBar.setMax(1);
                progressBar.setProgress(0);
            }
            // Statuses -2 and -1 show the paused text; any other status reaching here shows the
            // message that the file address does not exist.
            if (status == -2 || status == -1) {
                statusView.setText("已暂停");
            } else {
                statusView.setText("文件地址不存在，请删除后重新下载");
            }
        }
    }
}
