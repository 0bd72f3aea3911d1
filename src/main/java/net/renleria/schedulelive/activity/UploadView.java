/*
 * Drives the upload and end-of-game flow for one live-scored schedule: it builds the progress and
 * prompt dialogs, writes a closing record, waits for queued actions to sync, then sends all
 * records to the server. The constructor loads the schedule through RealScheduleData; initDialog
 * has to run before uploadSchedule gets as far as the handler, because the handler shows dialogs
 * that only initDialog creates, while progressDialog alone is null-checked. Both uploadSchedule
 * and the finish confirmation poll the liveAction table off the main thread until either no
 * unsynced actions remain or one with processStatus 5 turns up. In the first case the flow goes
 * on; in the second, lackBalanceDialog opens and can lead to PayActivity.
 */
package net.renleria.schedulelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

import net.renleria.PayActivity;
import net.renleria.R;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.DataInterface.RealScheduleData;
import net.renleria.mvp.dataStatistics.upload.action.ActionManager;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveMessage;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveRecord;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.LiveService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveActionDao;
import net.renleria.schedulelive.db.LiveMessage;
import net.renleria.schedulelive.db.LiveRecordDao;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.schedulelive.model.LiveMessageAction;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadView {

    /**
     * These codes serve both as Handler message types and as values emitted by the finish-flow
     * Observable, and mean the same in each: sync is done, or a processStatus 5 action is pending.
     */
    public static final int MSG_UPLOAD = 0;
    public static final int MSG_CHECK_DONE = 1;

    public Context context;
    public OneMessageDialog uploadFailDialog;
    public OneMessageDialog finishGameDialog;
    public OneMessageDialog lackBalanceDialog;
    public CustomProgressDialog progressDialog;
    /**
     * Supplies the schedule in the constructor and is also handed to uploadBigScreenData when a
     * start or finish record is written.
     */
    public BaseDataInterface dataInterface;
    public Schedule schedule;

    public long scheduleId;

    public void initDialog() {
        progressDialog = CustomProgressDialog.createDialog(context, false);
        progressDialog.setMessage(context.getString(R.string.title_alert_upload));
        //上传失败提示框
        uploadFailDialog = new OneMessageDialog(context,
                context.getString(R.string.title_alert_upload_fail), true);
        //结束比赛提示框
        finishGameDialog = new OneMessageDialog(context, context.getString(R.string.message_alert_finish_game), context.getString(R.string.text_finish_game)
                , context.getString(R.string.text_go_on_living));
        // Confirming here opens a second confirmation dialog, so ending the game takes two
        // confirmations; finishGameDialog itself is shown only after a successful upload.
        finishGameDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                final OneMessageDialog mDialog = new OneMessageDialog(context, "确定结束比赛吗？", "结束", "取消");
                mDialog.show();
                mDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        // A sticky post keeps the gameFinish event for subscribers that register
                        // later.
                        EventBus.getDefault().postSticky(new ScheduleEvent(EventBugSignal.gameFinish, scheduleId));
                        // The finish record and its messages are queued before polling starts, so
                        // the loop below also waits for them to sync.
                        insertStartOrFinishPart(schedule, "finish");
                        progressDialog.setMessage(context.getString(R.string.text_finish_game));
                        progressDialog.show();
                        // The polling runs on the io scheduler and its single value is delivered
                        // on the main thread, where the dialogs and activities can be touched.
                        Observable.create((Subscriber<? super Integer> subscriber) -> {
                            // The queries repeat until no unsynced action is left for this
                            // schedule; an unsynced processStatus 5 action ends the wait early
                            // with MSG_CHECK_DONE.
                            while (!allActionsUploaded()) {
                                if (hasPendingSpecialAction()) {
                                    subscriber.onNext(MSG_CHECK_DONE);
                                    subscriber.onCompleted();
                                    return;
                                }
                            }
                            subscriber.onNext(MSG_UPLOAD);
                            subscriber.onCompleted();
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(type -> {
                                    switch (type) {
                                        // Here MSG_UPLOAD means everything synced, so the
                                        // schedule's cache is deleted before finishExLastActivity
                                        // runs.
                                        case MSG_UPLOAD: {
                                            Cache.deleteSchedule(scheduleId);
                                            hideProgress();
                                            AppManager.getAppManager().finishExLastActivity();
                                        }
                                        break;
                                        case MSG_CHECK_DONE: {
                                            hideProgress();
                                            lackBalanceDialog.show();
                                        }
                                        break;
                                    }
                                });
                    }

                    @Override
                    public void negativeClick() {
                    }
                });
            }

            @Override
            public void negativeClick() {
            }
        });

        // A "detail" schedule gets the lack_balance wording; any other value gets
        // standard_lack_balance.
        if (TextUtils.equals(schedule.getStatisticsType(), "detail")) {
            lackBalanceDialog = new OneMessageDialog(context, context.getResources()
                    .getString(R.string.lack_balance),
                    context.getResources().getString(R.string.go_pay_recharge),
                    context.getResources().getString(R.string.renleria_common_cancel_text));
        } else {
            lackBalanceDialog = new OneMessageDialog(context, context.getResources()
                    .getString(R.string.standard_lack_balance),
                    context.getResources().getString(R.string.go_pay_recharge),
                    context.getResources().getString(R.string.renleria_common_cancel_text));
        }

        lackBalanceDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                // League schedules are paid for through the league id, others through the home
                // team.
                if (schedule.isLeagueSchedule()) {
                    Intent payIntent = new Intent();
                    payIntent.putExtra("LeagueId", schedule.getLeagueId());
                    // Like the TextUtils check above, a null statistics type gets the standard
                    // wording.
                    if (TextUtils.equals(schedule.getStatisticsType(), "detail")) {
                        payIntent.putExtra("product", context.getString(R.string.recharge_text));
                    } else {
                        payIntent.putExtra("product", context.getString(R.string.standard_round));
                    }
                    payIntent.setClass(context, PayActivity.class);
                    context.startActivity(payIntent);
                } else {
                    Intent payIntent = new Intent();
                    payIntent.putExtra("isTeam", true);
                    // String concatenation makes the team id a String extra rather than a long.
                    payIntent.putExtra("teamId", "" + schedule.getHomeTeamId());
                    if (TextUtils.equals(schedule.getStatisticsType(), "detail")) {
                        payIntent.putExtra("product", context.getString(R.string.recharge_text));
                    } else {
                        payIntent.putExtra("product", context.getString(R.string.standard_round));
                    }
                    payIntent.setClass(context, PayActivity.class);
                    context.startActivity(payIntent);
                }
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    /**
     * 开始，结束
     * 统计数量最后一条
     */
    public void insertStartOrFinishPart(Schedule schedule, String action) {
        // Stripping the dashes from a random UUID leaves a 32-character hex code for this record.
        String scheduleCode = UUID.randomUUID().toString().replace("-", "");
        // The record snapshots the schedule's current part, time and both scores, with the action
        // string passed in, such as "finish".
        LiveRecord lastRecord = new LiveRecord(null, null, scheduleId,
                schedule.getNowPart(), schedule.getNowTime(),
                null,
                null,
                null, null, null,
                action,
                null, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),
                false,
                "ANDROID", false, scheduleCode);
        // The returned row id links the message rows below to this record.
        long recordId = Daos.liveRecord.insert(lastRecord);
        // The shared ActionManager is given this schedule's id before any action is recorded on
        // it.
        ActionManager.getInstance().setScId(scheduleId);
        ActionManager.getInstance().record(new C_LiveRecord(lastRecord));
        ActionManager.getInstance().uploadBigScreenData(lastRecord, schedule.getNowPart(), dataInterface);
        LiveMessage lastMsg = LiveMessageAction.createMessageAction(recordId, scheduleId);
        Daos.liveMessage.insert(lastMsg);
        ActionManager.getInstance().record(new C_LiveMessage(lastMsg));
        // A finish record gets a second message row built the same way and recorded as its own
        // action.
        if (lastRecord.getAction().equals("finish")) {
            LiveMessage message = LiveMessageAction.createMessageAction(recordId, scheduleId);
            Daos.liveMessage.insert(message);
            ActionManager.getInstance().record(new C_LiveMessage(message));
        }
    }

    public UploadView(Context context, long scheduleId) {
        this.context = context;
        this.scheduleId = scheduleId;
        // dataInterface has to exist before schedule, because the schedule is read from it.
        this.dataInterface = new RealScheduleData(scheduleId);
        this.schedule = dataInterface.getSchedule();
    }

    /**
     * Bound to the main looper, so messages sent from the worker thread in uploadSchedule are
     * handled on the UI thread, where dialogs can be shown.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD: {
                    // Sends all non-deleted records of the schedule. A 403 BadResponseError means
                    // low balance, and other errors show the upload failure dialog.
                    LiveService.getInstance().uploadScheduleComplete(scheduleId, queryPendingRecords())
                            .subscribe(res -> {
                                hideProgress();
                                finishGameDialog.show();
                            }, e -> {
                                if (e instanceof BadResponseError
                                        && ((BadResponseError) e).getStatus() == 403) {
                                    lackBalanceDialog.show();
                                } else {
                                    uploadFailDialog.show();
                                }
                                hideProgress();
                                e.printStackTrace();
                            });
                }
                break;
                // Same outcome as MSG_CHECK_DONE in the finish flow: the progress closes and the
                // low-balance prompt opens.
                case MSG_CHECK_DONE: {
                    hideProgress();
                    lackBalanceDialog.show();
                }
            }
        }
    };

    /**
     * Checks run in order: no records to send ends with a toast, no network ends with the
     * bad-network toast, and only then does a worker thread start waiting for sync.
     */
    public void uploadSchedule() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // This database query runs on the calling thread, before any network check.
        if (CollectionUtil.isEmpty(queryPendingRecords())) {
            hideProgress();
            ToastUtil.makeShortText(context, "暂无可上传数据");
            return;
        }
        if (!NetWorkAvaliable.isNetworkAvailable(context)) {
            hideProgress();
            ToastUtil.badNetWork(context);
            return;
        }
        // A plain thread does the blocking database polling, then hands the outcome to the handler
        // as an empty message.
        new Thread(() -> {
            while (!allActionsUploaded()) {
                if (hasPendingSpecialAction()) {
                    handler.sendEmptyMessage(MSG_CHECK_DONE);
                    return;
                }
            }
            handler.sendEmptyMessage(MSG_UPLOAD);
        }).start();
    }

    /**
     * 查找所有没有删除的比赛事件
     */
    private List<LiveRecord> queryPendingRecords() {
        // Rows are matched on this schedule's id with isDelete false; an empty result stops
        // uploadSchedule before any network work.
        return Daos.liveRecord.queryBuilder()
                .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId),
                        LiveRecordDao.Properties.isDelete.eq(false))
                .list();
    }

    /**
     * True when no liveAction row for this schedule has sync false, including when the schedule
     * has no actions at all.
     */
    private boolean allActionsUploaded() {
        return CollectionUtil.isEmpty(
                Daos.liveAction.queryBuilder()
                        .where(LiveActionDao.Properties.scheduleId.eq(scheduleId)
                                , LiveActionDao.Properties.sync.eq(false))
                        .list()
        );
    }

    /**
     * True when at least one unsynced action of this schedule has processStatus 5; both callers
     * answer that by showing lackBalanceDialog.
     */
    private boolean hasPendingSpecialAction() {
        return !CollectionUtil.isEmpty(
                Daos.liveAction.queryBuilder()
                        .where(LiveActionDao.Properties.scheduleId.eq(scheduleId)
                                , LiveActionDao.Properties.sync.eq(false)
                                , LiveActionDao.Properties.processStatus.eq(5))
                        .list()
        );
    }

    /**
     * progressDialog stays null until initDialog runs, so the dismiss is guarded.
     */
    private void hideProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }
}
