/*
 * Uploads one team match to the server in three chained stages, then lets the user end the game.
 * upload() starts an AsyncTask that checks the network and runs ScheduleSyncHelper. That helper's
 * success callback starts ScheduleProtraitUploader, whose success in turn starts
 * ScheduleStatisticsUploader. Every failure along the way shows the fail dialog and notifies the
 * optional GameUploadListener. Dialogs are shown through Handlers built in the constructor, and
 * confirming the success dialog and then the finish prompt closes the living screens, marks the
 * schedule "after" locally and posts a finish request.
 */
package net.renleria.live.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.PayConfirmActivity;
import net.renleria.R;
import net.renleria.TeamLivingActivity;
import net.renleria.TeamScheduleSettingActivity;
import net.renleria.TeamSimpleLivingActivity;
import net.renleria.common.App;
import net.renleria.db.TeamModel;
import net.renleria.db.TeamModelDao;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.sync.interfaces.SyncListener;
import net.renleria.sync.newHelper.ScheduleProtraitUploader;
import net.renleria.sync.newHelper.ScheduleStatisticsUploader;
import net.renleria.sync.newHelper.ScheduleSyncHelper;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class TeamGameStatisticUploader {

    public static final String TAG = "GameStatisticUploader";
    /**
     * Created only by UploadTask when not silent and otherwise stays null, which is why every
     * dismiss checks for null first.
     */
    public CustomProgressDialog liveProgressDialog;

    /**
     * Optional; when set it receives the success, failure and balance outcomes, and its presence
     * also suppresses the built-in recharge dialog.
     */
    private GameUploadListener uploadListener = null;
    public ScheduleSyncHelper scheduleSyncHelper = null;

    /**
     * initHandler creates each handler only for the modes that need it: the success and fail
     * handlers only when not silent, and the balance handler only when needShowBalance is true;
     * the show methods depend on this.
     */
    Handler failHandler;
    Handler successHandler;
    Handler balanceHandler;
    /**
     * Cast from the constructor's Context, so the context passed in must be an Activity.
     */
    public Activity cntxt;
    public Long scheduleId;
    /**
     * When true, no progress, success or fail dialog is shown, and outcomes reach only the
     * listener and the log.
     */
    private boolean isSilent;
    /**
     * Chooses which living screen is closed on finish: true means TeamLivingActivity and passes
     * the home team id to the finish request, false means TeamSimpleLivingActivity and passes 0.
     */
    private boolean isSimpleOrDetail;
    private boolean needShowBalance;

    private OneMessageDialog onFailDialogBuilder;
    private OneMessageDialog onSuccessDialogBuilder;
    private OneMessageDialog surToFinish;

    public TeamGameStatisticUploader(Context context, Long scheduleId, boolean isSilent, boolean isSimpleOrDetail, boolean needShowBalance) {
        this.cntxt = (Activity) context;
        this.scheduleId = scheduleId;
        this.isSilent = isSilent;
        this.isSimpleOrDetail = isSimpleOrDetail;
        this.needShowBalance = needShowBalance;

        // Handlers are built first and bind to the looper of the thread running this constructor,
        // so dialog requests made from upload callbacks are shown on that thread.
        initHandler();
        onFailDialogBuilder = new OneMessageDialog(context,context.getString(R.string.title_alert_upload_fail),true);

        // Its confirm button does not end the game itself; it opens the surToFinish prompt wired
        // below, so ending a game takes two confirmations.
        onSuccessDialogBuilder = new OneMessageDialog(context, cntxt.getString(R.string.message_alert_finish_game),
                cntxt.getString(R.string.text_finish_game),
                cntxt.getString(R.string.text_go_on_living));
        surToFinish = new OneMessageDialog(cntxt, "确定结束比赛吗？", "结束", "取消");

        surToFinish.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {

                    // Both branches do the same work against different living activities, reading
                    // each through its static handle, which must be set while that screen is open.
                    if (isSimpleOrDetail) {
                        Schedule finishSchedule = MatchBiz.queryScheduleById(getScheduleId());

                        // The live finish message is sent, and locally stored living messages are
                        // deleted, only when the match has a positive server id.
                        if (TeamLivingActivity.handle.serverScheduleId > 0) {
                            TeamLivingActivity.handle.uploadLiveMessage(TeamLivingActivity.handle.liveMessage.finishGame(), TeamLivingActivity.handle.serverScheduleId.toString(),
                            TeamLivingActivity.handle.liveTime(), finishSchedule.getHomeTeamScore().toString(), finishSchedule.getAwayTeamScore().toString(), "after", "", 0L);
                            MatchBiz.livingMessageDao.deleteAll();
                        }

                        TeamLivingActivity.handle.finish();
                        TeamScheduleSettingActivity.handle.finish();
                        App.uploadScheduleFinish = true;

                        // Keeps a rolling record of finished server schedule ids: with ten or more
                        // entries, the oldest at index 0 is removed before adding, so a list of 10
                        // stays at 10.
                        if (App.teamFinishScheduleId.size() >= 10)
                            App.teamFinishScheduleId.remove(0);
                        App.teamFinishScheduleId.add(finishSchedule.getServerScheduleId());
                        cntxt.finish();


                        // The schedule object was read before the screens were closed and is still
                        // usable here; its local status becomes "after" before the server is told.
                        finishSchedule.setLiveStatus("after");
                        MatchBiz.scheduleDao.update(finishSchedule);

                        sendFinishGameRequest(finishSchedule.getServerScheduleId(), finishSchedule.getHomeTeamId());
                    } else {

                        Schedule finishSchedule = MatchBiz.queryScheduleById(getScheduleId());

                        if (TeamSimpleLivingActivity.handle.serverScheduleId > 0) {
                            TeamSimpleLivingActivity.handle.uploadLiveMessage(TeamSimpleLivingActivity.handle.liveMessage.finishGame(), TeamSimpleLivingActivity.handle.serverScheduleId.toString(),
                                    TeamSimpleLivingActivity.handle.liveTime(), finishSchedule.getHomeTeamScore().toString(), finishSchedule.getAwayTeamScore().toString(), "after", "", 0L);
                            MatchBiz.livingMessageDao.deleteAll();
                        }

                        TeamSimpleLivingActivity.handle.finish();
                        TeamScheduleSettingActivity.handle.finish();
                        App.uploadScheduleFinish = true;

                        if (App.teamFinishScheduleId.size() >= 10)
                            App.teamFinishScheduleId.remove(0);
                        App.teamFinishScheduleId.add(finishSchedule.getServerScheduleId());
                        cntxt.finish();

                        finishSchedule.setLiveStatus("after");
                        MatchBiz.scheduleDao.update(finishSchedule);
                        // This branch passes 0 as the home team id, so the team lookup in
                        // sendFinishGameRequest searches for TeamId 0.
                        sendFinishGameRequest(finishSchedule.getServerScheduleId(), 0L);
                    }

            }

            @Override
            public void negativeClick() {

            }
        });

        onSuccessDialogBuilder.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                surToFinish.show();
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    /**
     * First looks up team models whose TeamId equals homeTeamId and, if at least one exists,
     * reduces the free counts of the first one; the request is then sent whatever the lookup
     * found.
     */
    protected void sendFinishGameRequest(Long finishScheduleId,Long homeTeamId) {
        List<TeamModel> teams = LeagueBiz.teamModelDao.queryBuilder().where(TeamModelDao.Properties.TeamId.eq(homeTeamId)).list();
        if (teams != null && teams.size()>0){
            LeagueBiz.reduceDetailTeamFreeCounts(teams.get(0));
        }

        RequestParams p = new RequestParams();
        Urls.wrapRequestWithCode(p);
        // The id is sent as text through string concatenation, so a null id becomes the string
        // "null".
        p.put("scheduleId", finishScheduleId + "");
        AsyncHttpUtil.post("http://www.sports-live.example/m/finishGameRequest", p, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Only the response status is read, and only for logging; no local state depends
                // on it.
                ResponseData responseData = JSON.parseObject(s.toString(), ResponseData.class);
                Log.i(TAG, "sendFinishGameResponse status: " + responseData.getStatus());
            }


            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Posts a JSON map of absence times as a single form field; both response callbacks are empty,
     * so the outcome is not reported anywhere.
     */
    private void uploadAbsenceTime(String JSON_STPId_absenceTimes_map) {
        // 异步请求网络
        AsyncHttpClient client = new AsyncHttpClient();
        // 10 * 600 is 6000, which AsyncHttpClient takes as milliseconds, that is six seconds.
        client.setTimeout(10 * 600); // 设置链接超时
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("STPId_absenceTimes_map", JSON_STPId_absenceTimes_map);
        String url = "http://www.sports-live.example/m/league/uploadSTPAbsenceTimes";
        client.post(url, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
            }
        });


    }

    /**
     * Each call runs a new AsyncTask, and completion is reported later through the dialogs and the
     * listener rather than a return value.
     */
    public void upload() {
        UploadTask task = new UploadTask();
        task.execute(scheduleId);
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        if (needShowBalance) {
            balanceHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    // What 2 is the balance signal sent by showOnBalanceDialog.
                    if (msg.what == 2) {

                        if (liveProgressDialog != null)
                            liveProgressDialog.dismiss();

                        final Schedule schedule = MatchBiz.queryScheduleById(scheduleId);

                        // With a listener attached, this dialog is skipped and the listener's
                        // onSyncBalance is called from doUploadStatistics instead.
                        if (uploadListener == null) {
                            OneMessageDialog balanceDialog = new OneMessageDialog(cntxt,
                                    cntxt.getResources().getString(R.string.lack_balance),
                                    cntxt.getResources().getString(R.string.go_pay_recharge),
                                    cntxt.getResources().getString(R.string.label_cancel)
                            );
                            balanceDialog.show();
                            balanceDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                                @Override
                                public void sureBtnClick() {
                                    Intent chargeIntent = new Intent();
                                    // The uploaded schedule's league id is passed to the payment
                                    // screen as the LeagueId extra.
                                    chargeIntent.putExtra("LeagueId", schedule.getLeagueId());
                                    chargeIntent.setClass(cntxt, PayConfirmActivity.class);
                                    cntxt.startActivity(chargeIntent);
                                }

                                @Override
                                public void negativeClick() {
                                }
                            });
                        }
                    }

                }

            };
        }

        if (!isSilent) {
            successHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    // What 0 is the success signal sent by showOnSucessDialog; the progress dialog
                    // is closed before the success dialog opens.
                    if (msg.what == 0) {
                        if (liveProgressDialog != null)
                            liveProgressDialog.dismiss();

                        if (!isSilent) {
                            onSuccessDialogBuilder.show();
                        }

                    }

                }

            };
            failHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // What 1 is the failure signal; several stages can send it, and each one
                    // dismisses the progress dialog before showing the fail dialog.
                    if (msg.what == 1) {
                        if (liveProgressDialog != null)
                            liveProgressDialog.dismiss();
                        if (!isSilent) {
                            onFailDialogBuilder.show();
                        }
                    }
                }

            };
        }

    }


    /**
     * Valid only when not silent, because successHandler is null otherwise; every caller in this
     * class checks isSilent first.
     */
    public void showOnSucessDialog() {
        successHandler.sendEmptyMessage(0);
    }

    /**
     * Same precondition as the success path: failHandler exists only when not silent, and every
     * caller checks isSilent.
     */
    public void showOnFailDialog() {
        failHandler.sendEmptyMessage(1);
    }

    /**
     * Guarded by needShowBalance because balanceHandler exists only when that flag is true.
     */
    public void showOnBalanceDialog() {
        if (needShowBalance) {
            balanceHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Replaces the dialog shown on success; the replacement gets no click listener here, so the
     * finish prompt is reached only through the dialog wired in the constructor.
     */
    public void setOnSuccessDialog(OneMessageDialog onSuccessDialog) {
        this.onSuccessDialogBuilder = onSuccessDialog;
    }

    public void setOnFailDialog(OneMessageDialog onFailDialog) {
        this.onFailDialogBuilder = onFailDialog;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setUploadListener(GameUploadListener l) {
        uploadListener = l;
    }

    /**
     * onUploadSuccess receives the server id reported by the statistics stage, and onSyncBalance
     * is called alongside the balance dialog request.
     */
    public interface GameUploadListener {
        void onUploadSuccess(Long serverScheduleId);
        void onUploading();
        void onSyncBalance();
        void onUploadFail();
    }

    /**
     * Runs the first stage off the UI thread; only a false result is handled here, since success
     * continues through the sync listener's callbacks.
     */
    class UploadTask extends AsyncTask<Long, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            if (!isSilent) {
                liveProgressDialog = CustomProgressDialog.createDialog(cntxt, false);
                liveProgressDialog.setMessage(cntxt.getString(R.string.title_alert_upload));
                // Not cancelable, so it stays until a handler or onPostExecute dismisses it.
                liveProgressDialog.setCancelable(false);
                liveProgressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Long... params) {
            Long scheduleId = params[0];

            Boolean doSync;
            // Without a network the sync helper is never created and the task returns false.
            if (!NetWorkAvaliable.isNetworkAvailable(cntxt))
                doSync = false;
            else {
                boolean success = doSync(scheduleId);
                doSync = success;
            }
            return doSync;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // A false result, from no network, a null id or uploadDirty returning false, dismisses
            // the progress dialog and reports failure.
            if (!result) {
                if (liveProgressDialog != null)
                    liveProgressDialog.dismiss();
                if (!isSilent)
                    showOnFailDialog();

                if (uploadListener != null) {
                    uploadListener.onUploadFail();
                }
                Log.i(TAG, "sync failed");
            }
        }
    }

    /**
     * Runs on the AsyncTask background thread when called from upload; it returns uploadDirty's
     * result, while the later stages are started from the onSyncSuccess callback.
     */
    public boolean doSync(Long scheduleId) {
        boolean doSync;

        if (scheduleId == null) {
            doSync = false;
        } else {
            ScheduleSyncHelper syncHelper = new ScheduleSyncHelper(scheduleId);
            syncHelper.setSyncListener(new SyncListener() {
                @Override
                public void onSyncing() {
                }

                @Override
                public void onSyncSuccess(Long serverId) {
                    // Success of the schedule sync starts the portrait stage; a balance signal at
                    // this stage is ignored.
                    uploadStatistic();
                }

                @Override
                public void onSyncFail() {
                    if (!isSilent)
                        showOnFailDialog();

                    if (uploadListener != null) {
                        uploadListener.onUploadFail();
                    }
                    Log.i("ScheduleSyncHelper", "sync failed");

                }

                @Override
                public void onSyncBalance() {
                }
            });

            doSync = syncHelper.uploadDirty();
        }
        return doSync;
    }

    /**
     * Second stage; it uses the scheduleId field rather than the task parameter, which upload()
     * took from the same field.
     */
    public void uploadStatistic() {
        Log.d(TAG, "task before uploading statistic done");
        ScheduleProtraitUploader pUploader = new ScheduleProtraitUploader(scheduleId);
        pUploader.setPortraitUploadListener(new ScheduleProtraitUploader.PortraitUploadListener() {


            @Override
            public void onPortraitUploading() {
                Log.d(TAG, "uploading STP ...");
            }

            @Override
            public void onPortraitUploadSuccess() {
                // Statistics are uploaded only after the portraits succeed; both failure callbacks
                // below end the chain.
                doUploadStatistics();
            }

            @Override
            public void onPortraitUploadFailed() {
                if (!isSilent)
                    showOnFailDialog();
                if (uploadListener != null) {
                    uploadListener.onUploadFail();
                }
                Log.i("ScheduleProtraitUp", "sync failed");
            }

            @Override
            public void onBadNetWork() {
                if (!isSilent)
                    showOnFailDialog();
                if (uploadListener != null) {
                    uploadListener.onUploadFail();
                }
                Log.i("ScheduleProtraitUp", "!sync failed caused by bad network");
            }
        });
        pUploader.upload();
    }

    /**
     * Final stage, and the only place where the success dialog and onUploadSuccess are triggered.
     */
    private void doUploadStatistics() {
        ScheduleStatisticsUploader statisticsUploader = new ScheduleStatisticsUploader(scheduleId,cntxt);
        statisticsUploader.setSyncListener(new SyncListener() {
            @Override
            public void onSyncing() {
                Log.d("GameStatisticUploader", "uploading statistics...");
            }

            @Override
            public void onSyncSuccess(Long serverId) {
                if (!isSilent)
                    showOnSucessDialog();

                if (uploadListener != null) {
                    uploadListener.onUploadSuccess(serverId);
                }
                Log.i("statisticUploader", "sync Success");
            }

            @Override
            public void onSyncFail() {
                if (!isSilent)
                    showOnFailDialog();

                if (uploadListener != null) {
                    uploadListener.onUploadFail();
                }
                Log.i("statisticUploader", "sync failed");
            }

            @Override
            public void onSyncBalance() {
                // A balance result shows the recharge dialog only if needShowBalance is set, and
                // then only when no listener is attached.
                showOnBalanceDialog();

                if (uploadListener != null) {
                    uploadListener.onSyncBalance();
                }
            }
        });
        statisticsUploader.upload(true);
    }

}
