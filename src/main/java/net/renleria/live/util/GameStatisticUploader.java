/*
 * Uploads one locally recorded game to the server as a chain of asynchronous steps, and can then
 * end the live broadcast for that game. upload() runs an AsyncTask that checks the network and
 * syncs the schedule's dirty data. On success it uploads portraits, then statistics, and each
 * failure or balance outcome reaches the optional GameUploadListener. Results reach the user
 * through three Handlers, which show the success, failure or low-balance dialogs and dismiss the
 * shared progress dialog. The success dialog leads to a confirmation dialog. Confirming it closes
 * the live screens, marks the schedule "after", and sends a finish-game request.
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
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.PayActivity;
import net.renleria.R;
import net.renleria.SimpleLivingActivity;
import net.renleria.common.App;
import net.renleria.live.LivingActivity;
import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.LeagueDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.sync.interfaces.SyncListener;
import net.renleria.sync.newHelper.ScheduleProtraitUploader;
import net.renleria.sync.newHelper.ScheduleStatisticsUploader;
import net.renleria.sync.newHelper.ScheduleSyncHelper;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class GameStatisticUploader {
    public static final String TAG = "GameStatisticUploader";
    /**
     * Held as an Activity because the dialogs, the Activity finish and the pay screen all need
     * one; the constructor casts whatever Context it gets.
     */
    public Activity cntxt;
    public ScheduleSyncHelper scheduleSyncHelper = null;
    Handler failHandler, successHandler, balanceHandler;
    private boolean isSilent;//负责是否弹出dialog
    private OneMessageDialog onSuccessDialogBuilder, onFailDialogBuilder, surToFinish;
    /**
     * True selects the LivingActivity path, the league free-count reduction and the lack_balance
     * texts; false selects SimpleLivingActivity, the standard free-count reduction and the
     * standard_* texts.
     */
    private boolean isSimpleOrDetail;
    private boolean needShowBalance;
    private GameUploadListener uploadListener = null;
    private OneMessageDialog onWaiverDialogBuilder;
    /**
     * Created in UploadTask.onPreExecute only when isSilent is false, so every dismiss checks it
     * for null first.
     */
    public CustomProgressDialog liveProgressDialog;
    public Long scheduleId;

    /**
     * Passing a Context that is not an Activity throws ClassCastException here. initHandler runs
     * before the dialogs are built, and its Handlers bind to the looper of the calling thread, so
     * the constructor belongs on the UI thread.
     */
    public GameStatisticUploader(Context context, Long scheduleId,
                                 boolean isSilent,
                                 boolean isSimpleOrDetail,
                                 boolean needShowBalance) {
        this.cntxt = (Activity) context;
        this.scheduleId = scheduleId;
        this.isSilent = isSilent;
        this.isSimpleOrDetail = isSimpleOrDetail;
        this.needShowBalance = needShowBalance;
        initHandler();
        //统计上传失败的弹窗
        onFailDialogBuilder = new OneMessageDialog(cntxt, context.getString(R.string.title_alert_upload_fail), true);
        //统计上传成功的弹窗
        onSuccessDialogBuilder = new OneMessageDialog(cntxt, cntxt.getString(R.string.message_alert_finish_game), cntxt.getString(R.string.text_finish_game), cntxt.getString(R.string.text_go_on_living));
        //确定结束比赛的弹窗
        surToFinish = new OneMessageDialog(cntxt, "确定结束比赛吗？", "结束", "取消");
        //确认结束比赛后关闭直播页面并发送结束比赛请求
        surToFinish.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            // Confirming the finish: both branches read the schedule, optionally post a finish
            // message, close the live and settings screens and this Activity, record the server
            // id, save the local status, then notify the server.
            @Override
            public void sureBtnClick() {
                if (isSimpleOrDetail) {
                    Schedule serverSchedule = MatchBiz.queryScheduleById(getScheduleId());
                    //正常结束
                    if (LivingActivity.handle.serverScheduleId > 0L) {
                        LivingActivity.handle.uploadLiveMessage(LivingActivity.handle.liveMessage.finishGame(), LivingActivity.handle.serverScheduleId.toString(), LivingActivity.handle.liveTime(), serverSchedule.getHomeTeamScore().toString(), serverSchedule.getAwayTeamScore().toString(), "after", "",0L);
                        MatchBiz.livingMessageDao.deleteAll();
                    }
                    LivingActivity.handle.finish();
                    ScheduleSettingActivity.handle.finish();
                    App.uploadScheduleFinish = true;
                    // Keeps App.finishScheduleId at no more than ten ids by dropping the oldest
                    // first. With ten entries, index 0 is removed (nine left) and the new id makes
                    // ten again.
                    if (App.finishScheduleId.size() >= 0xa) {
                        App.finishScheduleId.remove(0);
                    }
                    App.finishScheduleId.add(serverSchedule.getServerScheduleId());
                    cntxt.finish();//退出赛程详情页面
                    // The local row is marked "after" and saved before the server request, so the
                    // local state changes even if that request fails.
                    serverSchedule.setLiveStatus("after");
                    MatchBiz.scheduleDao.update(serverSchedule);
                    sendFinishGameRequest(serverSchedule.getServerScheduleId(), serverSchedule.getLeagueId(), isSimpleOrDetail);
                } else {
                    Schedule serverSchedule = MatchBiz.queryScheduleById(getScheduleId());
                    //正常结束
                    if (SimpleLivingActivity.handle.serverScheduleId > 0L) {
                        SimpleLivingActivity.handle.uploadLiveMessage(SimpleLivingActivity.handle.liveMessage.finishGame(), SimpleLivingActivity.handle.serverScheduleId.toString(), SimpleLivingActivity.handle.liveTime(), serverSchedule.getHomeTeamScore().toString(), serverSchedule.getAwayTeamScore().toString(), "after", "",0L);
                        MatchBiz.livingMessageDao.deleteAll();
                    }
                    SimpleLivingActivity.handle.finish();
                    ScheduleSettingActivity.handle.finish();
                    App.uploadScheduleFinish = true;
                    if (App.finishScheduleId.size() >= 0xa) {
                        App.finishScheduleId.remove(0);
                    }
                    App.finishScheduleId.add(serverSchedule.getServerScheduleId());
                    cntxt.finish();//退出赛程详情页面
                    serverSchedule.setLiveStatus("after");
                    MatchBiz.scheduleDao.update(serverSchedule);
                    // The simple path passes league id 0, so the free-count lookup in
                    // sendFinishGameRequest only matches a stored league whose id is 0.
                    sendFinishGameRequest(serverSchedule.getServerScheduleId(), 0L, isSimpleOrDetail);
                }
            }

            @Override
            public void negativeClick() {

            }
        });
        //点击成功弹窗确定按钮后弹出确认结束比赛弹窗
        onSuccessDialogBuilder.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            // The confirm button of the success dialog does not end the game itself; it opens the
            // confirmation dialog, whose own confirm button does the work.
            @Override
            public void sureBtnClick() {
                surToFinish.show();
            }

            @Override
            public void negativeClick() {
            }
        });
    }

    //发送结束比赛请求
    protected void sendFinishGameRequest(Long serverScheduleId,Long LeagueId,boolean isSimpleOrDetail) {
        // When a local league matches LeagueId, its free game count is reduced before and
        // independently of the server call. No match leaves local counts unchanged.
        List<League> leagueList = MatchBiz.leagueDao.queryBuilder().where(LeagueDao.Properties.LeagueId.eq(LeagueId)).list();
        //修改本地对应联赛免费局数
        if (leagueList!=null&&leagueList.size()>0){
            if (isSimpleOrDetail){
                MatchBiz.reduceLeagueFreeCounts(leagueList.get(0));
            }else {
                MatchBiz.reduceStandardLeagueFreeCounts(leagueList.get(0));
            }
        }
        RequestParams params = new RequestParams();
        // Urls.wrapRequestWithCode adds its own parameters to the request before the schedule id
        // is added.
        Urls.wrapRequestWithCode(params);
        params.put("scheduleId", serverScheduleId + "");
        // Runs asynchronously. A failure only prints the stack trace, and a success only logs the
        // status parsed by fastjson into ResponseData, so nothing reports the outcome to the
        // caller.
        AsyncHttpUtil.post("https://www.scoreapp.example/m/finishGameRequest", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                ResponseData responseData = JSON.parseObject(response.toString(), ResponseData.class);
                Log.i(TAG, "sendFinishGameResponse status: " + responseData.getStatus());
            }
        });
    }


    private void uploadAbsenceTime(String JSON_STPId_absenceTimes_map) {
        RequestParams requestParams = new RequestParams();
        Urls.wrapRequestWithCode(requestParams);
        requestParams.put("STPId_absenceTimes_map", JSON_STPId_absenceTimes_map);
        AsyncHttpUtil.post("https://www.scoreapp.example/m/league/uploadSTPAbsenceTimes", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Starts the whole chain with the current scheduleId. Each call builds a new UploadTask,
     * because an AsyncTask instance can run only once.
     */
    public void upload() {
        new UploadTask().execute(scheduleId);
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        if (needShowBalance) {
            // Handles message 2 from showOnBalanceDialog: it dismisses progress and, when no
            // listener is set, offers a recharge dialog.
            balanceHandler = new Handler() {
                private OneMessageDialog balanceDialog;

                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 2:
                            if (liveProgressDialog != null)
                                liveProgressDialog.dismiss();
                            final Schedule schedule = MatchBiz.queryScheduleById(scheduleId);
                            try {
                                // With a listener set, the listener's onSyncBalance is the only
                                // balance notice and no dialog is built.
                                if (uploadListener == null) {
                                    if (isSimpleOrDetail) {
                                        balanceDialog =
                                                new OneMessageDialog(cntxt,
                                                        cntxt.getResources().getString(R.string.lack_balance),
                                                        cntxt.getResources().getString(R.string.go_pay_recharge),
                                                        cntxt.getResources().getString(R.string.label_cancel));
                                    } else {
                                        balanceDialog =
                                                new OneMessageDialog(cntxt,
                                                        cntxt.getResources().getString(R.string.standard_lack_balance),
                                                        cntxt.getResources().getString(R.string.go_pay_recharge),
                                                        cntxt.getResources().getString(R.string.label_cancel));
                                    }

                                    balanceDialog.show();
                                    balanceDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                                        @Override
                                        public void sureBtnClick() {
                                            // The pay screen receives the schedule's league id and
                                            // a product label that depends on the same
                                            // detail/simple flag used for the dialog text.
                                            Intent intent = new Intent();
                                            intent.putExtra("LeagueId", schedule.getLeagueId());
                                            if (isSimpleOrDetail) {
                                                intent.putExtra("product", cntxt.getString(R.string.recharge_text));
                                            } else {
                                                intent.putExtra("product", cntxt.getString(R.string.standard_round));
                                            }
                                            intent.setClass(cntxt, PayActivity.class);
                                            cntxt.startActivity(intent);
                                        }

                                        @Override
                                        public void negativeClick() {
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                        default:
                            break;
                    }
                }
            };
        }
        if (!isSilent) {
            // Message 0 dismisses progress and shows the success dialog, the entry point to
            // finishing the game.
            successHandler = new Handler() {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            if (liveProgressDialog != null)
                                liveProgressDialog.dismiss();
                            if (!isSilent)
                                onSuccessDialogBuilder
                                        .show();
                            break;
                        default:
                            break;
                    }
                }
            };
            // Message 1 dismisses progress and shows the failure dialog. If showing it throws, for
            // example once the Activity is gone, a generic error toast is shown instead.
            failHandler = new Handler() {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            if (liveProgressDialog != null)
                                liveProgressDialog.dismiss();
                            if (!isSilent)
                                try {
                                    onFailDialogBuilder.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.unKnowError(cntxt);
                                }
                            break;
                        default:
                            break;
                    }
                }

            };
        }
    }

    /**
     * Posts to the UI thread, so the statistics callbacks can report success from any thread.
     * successHandler exists only when isSilent is false.
     */
    public void showOnSucessDialog() {
        successHandler.sendEmptyMessage(0);
    }

    public void showOnFailDialog() {
        failHandler.sendEmptyMessage(1);
    }

    /**
     * Silently does nothing when needShowBalance is false, because balanceHandler was never
     * created.
     */
    public void showOnBalanceDialog() {
        if (needShowBalance)
            balanceHandler.sendEmptyMessage(2);
    }

    /**
     * Replaces a dialog built in the constructor. Only the replaced dialog's own listeners apply,
     * because the listener set in the constructor stays on the old object.
     */
    public void setOnSuccessDialog(OneMessageDialog onSuccessDialogBuilder) {
        this.onSuccessDialogBuilder = onSuccessDialogBuilder;
    }

    public void setOnFailDialog(OneMessageDialog onFailDialogBuilder) {
        this.onFailDialogBuilder = onFailDialogBuilder;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setUploadListener(GameUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * Called from doInBackground. A null id returns false, which onPostExecute reports as a
     * failure. The return value is only whether uploadDirty started or finished without failing.
     * The final result comes later through onSyncSuccess, which goes on to uploadStatistic, or
     * through onSyncFail.
     */
    public boolean doSync(final Long scheduleId) {
        if(scheduleId==null) {
            return false;
        }
        final ScheduleSyncHelper scheduleSyncHelper = new ScheduleSyncHelper(scheduleId);
        scheduleSyncHelper.setSyncListener(new SyncListener() {
            @Override
            public void onSyncing() {
            }

            @Override
            public void onSyncSuccess(Long msg) {
                uploadStatistic();
            }

            @Override
            public void onSyncFail() {
                if (!isSilent)
                    showOnFailDialog();
                if (uploadListener != null)
                    uploadListener.onUploadFail();
                // onSyncBalance is left empty here, so a balance outcome at this stage neither
                // shows a dialog nor reaches the listener.
                Log.i("ScheduleSyncHelper", "sync failed");
            }

            @Override
            public void onSyncBalance() {
            }
        });
        return scheduleSyncHelper.uploadDirty();
    }

    /**
     * Second stage: portraits are uploaded before statistics, and only a successful portrait
     * upload moves on to doUploadStatistics. A failure or a bad-network result ends the chain with
     * the fail dialog and listener.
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
                doUploadStatistics();
            }

            @Override
            public void onPortraitUploadFailed() {
                if (!isSilent)
                    showOnFailDialog();
                if (uploadListener != null)
                    uploadListener.onUploadFail();
                Log.i("ScheduleProtraitUp", "sync failed");
            }

            @Override
            public void onBadNetWork() {
                if (!isSilent)
                    showOnFailDialog();
                if (uploadListener != null)
                    uploadListener.onUploadFail();
                Log.i("ScheduleProtraitUp", "!sync failed caused by bad network");
            }
        });
        pUploader.upload();
    }

    //统计上传
    private void doUploadStatistics() {
        // Final stage. It needs the Activity as well as the schedule id, and its listener decides
        // whether the user sees success, failure or the low-balance prompt.
        ScheduleStatisticsUploader statisticsUploader = new ScheduleStatisticsUploader(scheduleId, cntxt);
        statisticsUploader.setSyncListener(new SyncListener() {
            @Override
            public void onSyncing() {
                Log.d(TAG, "uploading statistics...");
            }

            @Override
            public void onSyncSuccess(Long msg) {
                if (!isSilent)
                    showOnSucessDialog();
                if (uploadListener != null)
                    uploadListener.onUploadSuccess(msg);
                Log.i("statisticUploader", "sync Success");
            }

            @Override
            public void onSyncFail() {
                if (!isSilent)
                    showOnFailDialog();
                if (uploadListener != null)
                    uploadListener.onUploadFail();
                Log.i("statisticUploader", "sync failed");
            }

            // Unlike the other outcomes, the balance dialog is not gated on isSilent; it depends
            // only on needShowBalance.
            @Override
            public void onSyncBalance() {
                showOnBalanceDialog();
                if (uploadListener != null)
                    uploadListener.onSyncBalance();
            }
        });
        statisticsUploader.upload(false);
    }

    /**
     * Runs the network check and doSync off the UI thread, and reports only an early failure
     * itself. Later outcomes come from the sync callbacks.
     */
    class UploadTask extends AsyncTask<Long, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            // In silent mode no progress dialog is created, so liveProgressDialog stays as it was.
            if (!isSilent) {
                liveProgressDialog = CustomProgressDialog
                        .createDialog(cntxt, false);
                liveProgressDialog.setMessage(cntxt
                        .getString(R.string.title_alert_upload));
                liveProgressDialog.setCancelable(false);
                if (cntxt != null)
                    liveProgressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Long... params) {
            Long scheduleId = params[0];
            // Without a network connection doSync is skipped entirely and false goes straight to
            // the failure path.
            boolean netIsConnect = NetWorkAvaliable.isNetworkAvailable(cntxt);
            if (!netIsConnect)
                return false;
            return doSync(scheduleId);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // false means no network, a null id or a failed start of the dirty sync. On true
            // nothing happens here and the progress dialog stays until a later Handler dismisses
            // it.
            if (!result) {
                if (liveProgressDialog != null)
                    liveProgressDialog.dismiss();
                if (!isSilent) {
                    showOnFailDialog();
                }
                if (uploadListener != null)
                    uploadListener.onUploadFail();
                Log.i(TAG, "sync failed");
            }
        }
    }

    /**
     * Callbacks for callers that need the result of upload(), as well as or instead of the
     * dialogs. The onUploadFail call paths are the same ones that show the fail dialog when
     * isSilent is false.
     */
    public interface GameUploadListener {
        public void onUploading();

        /**
         * serverId is the Long reported by the statistics uploader on success.
         */
        public void onUploadSuccess(Long serverId);

        public void onUploadFail();

        public void onSyncBalance();
    }
}
