/*
 * Uploads a schedule's live records that have no server id yet, in batches of at most 50, and
 * saves the returned ids, using the same "upload"/"finish" shared-preferences flag as the
 * text-live upload under its own key. The reply is a wrapper with a state. State 1 carries a map
 * of idemfactor to id. State 403, or a BadResponseError with status 403, leads to
 * showInsufficientBalanceDialog. Other states show the reply's message as a toast, and other
 * throwables are reported through UmengManager. The dialog is a snackbar on the current activity
 * whose action opens PayActivity for the schedule's league or home team.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import android.app.Activity;
import android.content.Intent;

import com.trycatch.mysnackbar.TSnackbar;

import java.util.List;
import java.util.Map;

import net.renleria.PayActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.errorCollect.CLiveRecoedUploadFailThrowable;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.LiveService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveRecordDao;
import net.renleria.util.AppManager;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.SnackBarUtil;
import net.renleria.util.ThreadPool;
import net.renleria.util.ToastUtil;

/**
 * 批量上传直播数据
 * <p>
 */
public class C_LiveRecord extends JsonEncodeAction<LiveRecord> {

    public final LiveRecord payload;
    // 上传数据状态监听key
    public static final String uploadStateKey = "C_LiveRecord_key";

    public C_LiveRecord(LiveRecord payload) {
        super();
        this.payload = payload;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        // Runs ahead of the flag check, so it happens even when this call returns early.
        SnackBarUtil.destroy();
        if (payload.getScheduleId() != null) {
            String uploadState = SharedPreferencesUtil.getString(uploadStateKey);
            CLog.d("process", "开始上传数据===" + actionId + "===状态==" + uploadState);
            // Another batch is in flight; returning here leaves every pending row for a later run.
            if (uploadState.equals("upload")) return;
            // Set before the pool thread starts, so overlapping calls see it at once.
            SharedPreferencesUtil.setString(uploadStateKey, "upload");
            ThreadPool.execute(() -> {
                // Selects rows whose scheduleId equals this schedule id and whose liveRecordId is 0, ordered by part and
                // then id.
                List<LiveRecord> liveRecords;
                try {
                    liveRecords = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(payload.getScheduleId()), LiveRecordDao.Properties.liveRecordId.eq(0)).orderAsc(LiveRecordDao.Properties.part, LiveRecordDao.Properties.id).list();
                } catch (RuntimeException e) {
                    // Reset before rethrowing, or the flag would stay "upload" and block all later
                    // calls.
                    SharedPreferencesUtil.setString(uploadStateKey, "finish");
                    throw e;
                }
                if (!CollectionUtil.isEmpty(liveRecords)) {
                    for (LiveRecord liveRecord : liveRecords) {
                        // liveRecordId 0 marks an unsent row; nulling it on these objects changes
                        // only what is sent, and the database keeps 0 until an id is returned.
                        liveRecord.setLiveRecordId(null);
                    }
                    // With 73 pending rows, rows 0 to 49 go now and the other 23 go after the
                    // restart below.
                    final List<LiveRecord> datas = liveRecords.size() > 50 ? liveRecords.subList(0, 50) : liveRecords;
                    LiveService.getInstance().uploadLiveRecords(datas).subscribe(rowsMap -> {
                        // Reset first, whatever the reply's state, so the restart below is not
                        // blocked by the flag.
                        SharedPreferencesUtil.setString(uploadStateKey, "finish");
                        if (rowsMap != null && rowsMap.getState() == 1) {
                            // The object is cast to a map of idemfactor to id with Double values,
                            // and each value is cut to a long, so 5012.0 gives 5012.
                            Map<String, Double> map = (Map<String, Double>) rowsMap.getObject();
                            if (!CollectionUtil.isEmpty(map)) {
                                for (LiveRecord liveRecord : datas) {
                                    if (liveRecord.getIdemfactor() != null && map.get(liveRecord.getIdemfactor()) != null) {
                                        long data = map.get(liveRecord.getIdemfactor()).longValue();
                                        // An id of 0, like a missing entry, leaves the row at 0 in
                                        // the database, so it is selected again.
                                        if (data != 0) {
                                            liveRecord.setLiveRecordId(data);
                                            Daos.liveRecord.update(liveRecord);
                                            Cache.syncFinishLiveActions(liveRecord.getId(), "live_record");
                                        }
                                    }
                                }
                                CLog.d("process", "批量数据上传成功===" + "数量==" + liveRecords.size() + "===状态==finish");
                                // Uses the full pending count: 73 restarts the upload, exactly 50
                                // does not.
                                if (liveRecords.size() > 50) {
                                    UploadDataManager.getInstance().startAllTask(payload.getScheduleId());
                                }
                            }
                        } else {
                            CLog.error("process", "批量数据上传失败");
                            // A 403 in the reply state is treated as insufficient balance, the
                            // same as a 403 error status.
                            if (rowsMap != null && rowsMap.getState() == 403) {
                                showInsufficientBalanceDialog();
                            } else {
                                if (rowsMap != null) {
                                    ToastUtil.makeShortText(RenleriaApplication.context(), rowsMap.getMessage());
                                }
                            }
                        }
                    }, e -> {
                        SharedPreferencesUtil.setString(uploadStateKey, "finish");
                        CLog.error("process", "批量数据上传失败");
                        // A BadResponseError is handled only by its status and is not reported to
                        // Umeng.
                        if (e instanceof BadResponseError) {
                            handleUploadError((BadResponseError) e);
                        } else {
                            UmengManager.getInstance().reportError(RenleriaApplication.context(), new CLiveRecoedUploadFailThrowable("==scheduleId==" + payload.getScheduleId() + "==原因===" + e.getMessage() + "====网络是否正常===" + NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())));
                        }
                    });
                } else {
                    SharedPreferencesUtil.setString(uploadStateKey, "finish");
                }
            });
        } else CLog.error("process", "动作异常");
    }

    @Override
    public long targetId() {
        return payload.getId();
    }

    @Override
    public LiveRecord getPayload() {
        return payload;
    }

    /**
     * 处理数据上传错误
     */
    private void handleUploadError(BadResponseError e) {
        // Other statuses end at the error log already written.
        if (e.getStatus() == 403) {
            showInsufficientBalanceDialog();
        }
    }

    /**
     * 显示余额不足的提示对话框
     */
    private void showInsufficientBalanceDialog() {
        // Captured once for the snackbar action, which starts PayActivity from this activity.
        final Activity activity = AppManager.getAppManager().currentActivity();
        TSnackbar tSnackbar;
        final TSnackbar mSnackbar;
        // Type 2 and type 1 differ in message and product string; any other value shows nothing.
        if (DataStatisticsActivity.defaultDataInterfaceType == 2) {
            tSnackbar = SnackBarUtil.getInstance(AppManager.getAppManager().currentActivity()
                    .getWindow().getDecorView(), "专业版余额不足，数据上传失败", 0, 0);
            // A final copy, so the action lambda can dismiss the same snackbar.
            mSnackbar = tSnackbar;
            tSnackbar.show();

            tSnackbar.setAction("去购买", v -> {
                // The schedule is loaded when the action is tapped, not when the snackbar is
                // shown.
                Schedule currentSchedule = Daos.scd.load(getPayload().getScheduleId());
                Intent intent = new Intent();
                // League schedules pass the league id; others pass isTeam and the home team id as
                // a string.
                if (currentSchedule.isLeagueSchedule()) {
                    intent.putExtra("LeagueId", currentSchedule.getLeagueId());
                } else {
                    intent.putExtra("isTeam", true);
                    intent.putExtra("teamId", "" + currentSchedule.getHomeTeamId());
                }
                mSnackbar.dismiss();
                intent.putExtra("product", activity.getString(R.string.recharge_text));
                intent.setClass(activity, PayActivity.class);
                activity.startActivity(intent);
            });
        } else if (DataStatisticsActivity.defaultDataInterfaceType == 1) {
            tSnackbar = SnackBarUtil.getInstance(AppManager.getAppManager().currentActivity()
                    .getWindow().getDecorView(), "标准版余额不足，数据上传失败", 0, 0);
            mSnackbar = tSnackbar;

            // Unlike type 2, show is skipped when this snackbar is already visible.
            if (!tSnackbar.isShown()) {
                tSnackbar.show();
            }
            tSnackbar.setAction("去购买", v -> {
                Schedule currentSchedule = Daos.scd.load(getPayload().getScheduleId());
                Intent intent = new Intent();
                if (currentSchedule.isLeagueSchedule()) {
                    intent.putExtra("LeagueId", currentSchedule.getLeagueId());
                } else {
                    intent.putExtra("isTeam", true);
                    intent.putExtra("teamId", "" + currentSchedule.getHomeTeamId());
                }
                intent.putExtra("product", activity.getString(R.string.standard_round));
                intent.setClass(activity, PayActivity.class);
                mSnackbar.dismiss();
                activity.startActivity(intent);
            });
        }
    }

    @Override
    public String operation() {
        return "create";
    }

    @Override
    public String target() {
        return "live_record";
    }
}
