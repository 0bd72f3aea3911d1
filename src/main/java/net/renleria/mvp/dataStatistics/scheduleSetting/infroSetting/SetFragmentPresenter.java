/*
 * Runs the settings screen for one schedule. On bindView it loads the schedule from the local
 * database by scheduleId, fills the view and builds the worker list adapter. It then asks the
 * "Schedule_Set_Model" model for stages and workers, and updateData hands them to the view and the
 * adapter. Edits to stage, time, statistics type, worker role or worker deletion change the shared
 * schedule or worker and pass it to the same model. It also scans the local network for a
 * big-screen host, opens payment, place, worker and detail screens on the bound activity, and
 * checks auth status before a live start. scheduleId must be set before bindView, because loading
 * and every later request use it.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.infroSetting;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.renleria.ChoosePlaceAty;
import net.renleria.PayActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.account.aty.AuthenticationIdentifyOperationActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.chinaSportLive.live.LiveForScheduleHelper;
import net.renleria.chinaSportLive.play.PlayVideoHelper;
import net.renleria.live.db.Stage;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.bigScreen.BigScreenService;
import net.renleria.mvp.dataStatistics.bigScreen.IpScanner;
import net.renleria.mvp.dataStatistics.scheduleSetting.ScheduleSettingActivity;
import net.renleria.mvp.dataStatistics.upload.action.ActionManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.AuthenticationService;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.schedulelive.activity.AddWorkerAty;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.schedulelive.fragment.AddWorkerFrgmt;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.MainThreadPostUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.OneMessageDialog;

public class SetFragmentPresenter extends BasePresenter<SetFragmentView> {

    /**
     * Created eagerly and re-created in startIpScan only if it has been set to null.
     */
    public IpScanner ipScanner = new IpScanner();

    public   ScheduleWorkerAdapter adapter;

    /**
     * Set through setScheduleId before bindView; loadSchedule, loadStagesAndWorkers, onRefresh and
     * the navigation methods all read it.
     */
    public   long                  scheduleId;

    /**
     * Loaded from Daos.scd by loadSchedule. The edit and navigation methods dereference it without
     * a check, so they rely on bindView having found a schedule.
     */
    public   Schedule              schedule;

    public   AppCompatActivity     activity;

    public   SetFragmentView       view;

    public   ScheduleLiveInfoManager liveInfoManager;

    /**
     * LOCAL_SCREEN and CURRENT_SCHEDULE_ID are passed together to
     * SharedPreferencesUtil.setStringInfo when a probed host answers; the value stored under them
     * is that host's address string.
     */
    public static final String LOCAL_SCREEN = "local_screen";

    public static final String CURRENT_SCHEDULE_ID = "current_scheduleId";

    public static final String CURRENT_CONNECT_WIFI = "current_connect_wifi";

    /**
     * The view's local-network dialog writes this flag: true when scanning is started and false
     * when it is declined.
     */
    public static final String START_LOCAL_SCREEN = "start_local_screen";

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * 开始大屏扫描
     */
    public void startIpScan(){
        if(ipScanner==null){
            ipScanner = new IpScanner();
        }
        // Each value in the scan result is probed with testIp. The counter starts at size + 1: one
        // slot per probe plus one for the trailing call after the loop. The "not found" toast can
        // therefore fire only after the loop ends and every probe has answered or failed. Example:
        // 3 addresses give 4; three callbacks and the trailing call each subtract one, and
        // whichever call is the fourth reaches 0. With an empty map the count starts at 1, so the
        // trailing call shows the toast at once.
        ipScanner.setOnScanListener(map -> {
            AtomicBoolean found = new AtomicBoolean(false);
            AtomicInteger remaining = new AtomicInteger(map.size() + 1);
            for(String value : map.values()){
                BigScreenService.getInstance().testIp(value)
                        .subscribe(localScreenRedirect -> {
                            // 找到了本地大屏幕
                            if(localScreenRedirect!=null && localScreenRedirect.getStatus()==1 && TextUtils.equals(localScreenRedirect.getMessage(),"renleria")){
                                // A host counts as the big screen only with status 1 and message
                                // "renleria". Every matching host writes the same preference
                                // entry, so the last one to answer is the one kept.
                                found.set(true);
                                SharedPreferencesUtil.setStringInfo(LOCAL_SCREEN,CURRENT_SCHEDULE_ID,value);
                                //保存当前的wifi
                                NetWorkAvaliable.saveCurrentConnectWifi();
                                ToastUtil.makeShortText(RenleriaApplication.context(), StringUtil.getStringId(R.string.success_get_ip_hint)+value);
                            }
                            // Both a non-matching reply and the error handler decrement the
                            // counter, so a failed probe cannot keep the count above zero.
                            onProbeDone(remaining, found);
                        },throwable -> onProbeDone(remaining, found));
            }
            // 如果所有探测结束后还是没有找到
            onProbeDone(remaining, found);
        });
        ipScanner.startScan();
    }

    /**
     * decrementAndGet is atomic, so only the single call that takes the counter to zero can show
     * the toast, and only if no probe matched. The toast goes through MainThreadPostUtils with
     * zero delay instead of being shown directly from the probe callback.
     */
    private void onProbeDone(AtomicInteger remaining, AtomicBoolean found) {
        if(remaining.decrementAndGet() == 0 && !found.get()){
            MainThreadPostUtils.postDelayed(() -> ToastUtil.makeShortText(RenleriaApplication.context(),StringUtil.getStringId(R.string.error_get_local_ip_hint)),0);
        }
    }

    /**
     * The view's context is cast to AppCompatActivity, so the view must be hosted by one.
     * loadSchedule returns true when the schedule is missing, and the method then stops before the
     * adapter exists. For that reason adapter can stay null, and updateData checks it.
     */
    @Override
    public void bindView(SetFragmentView v) {
        super.bindView(v);
        if(v==null){
            return;
        }
        this.view = v;
        activity = (AppCompatActivity) v.getContext();
        ActionManager.getInstance().setScId(this.scheduleId);
        if(loadSchedule(v))return;
        if(schedule==null){
            return ;
        }
        initRecyclerView(v);
        loadStagesAndWorkers();
    }

    /**
     * Only payloads from the "Schedule_Set_Model" key that are Maps are handled. An empty or
     * absent stage or worker list leaves the current data in place. Any non-null "network_quest"
     * entry ends the swipe spinner. The schedule is then reloaded from the database so the header
     * fields show what was saved.
     */
    @Override
    public void updateData(BaseModel model, Object o) {
        super.updateData(model, o);
        SetFragmentView v;
        if((v= viewRef.get())==null){
            return;
        }
        if(TextUtils.equals(model.getModelKey(), "Schedule_Set_Model") && o!=null && o instanceof Map){
            Map<String, Object> data = (Map<String, Object>) o;
            List<Stage> stages = (List<Stage>) data.get("stage_type");
            if(!CollectionUtil.isEmpty(stages)){
                v.setStages(stages);
            }
            List<ScheduleWorker> workers = (List<ScheduleWorker>) data.get("worker_type");
            if(!CollectionUtil.isEmpty(workers) && adapter!=null){
                adapter.setWorkers(workers);
            }
            if(data.get("network_quest")!=null){
                v.dismissWaiting();
            }
            if(loadSchedule(v)){

            }
        }
    }

    /**
     * The results are handled in updateData, which filters on the same model key that createModels
     * registers.
     */
    private void loadStagesAndWorkers() {
        if(schedule==null){
            return;
        }
        ModelFactory.getInstance().getScheduleSetModel().getStagesAndWorkers(schedule.getSeasonId(),scheduleId);
    }

    /**
     * Inverted result: true means no schedule was found for scheduleId, and in that case the view
     * is left untouched.
     */
    private boolean loadSchedule(SetFragmentView v) {
        schedule = Daos.scd.load(scheduleId);
        if(schedule==null){
            return true;
        }
        v.initScheduleInfo(schedule);
        return false;
    }

    private void reloadData() {
        loadStagesAndWorkers();
    }

    /**
     * The adapter's first argument is the schedule's season id, which is also the id
     * loadStagesAndWorkers sends to the model.
     */
    private void initRecyclerView(SetFragmentView v) {
        long teamId = schedule.getSeasonId();
        adapter  = new ScheduleWorkerAdapter(teamId,activity);
        adapter.setPresenter(this);
        RecyclerView rv = v.mRecyclerView;
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    /**
     * The key must match the string that updateData compares, or incoming data will be ignored.
     */
    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> models = new HashMap<>();
        models.put("Schedule_Set_Model", ModelFactory.getInstance().getScheduleSetModel());
        return models;
    }

    /**
     * League schedules open AddWorkerAty for a result, using REQUEST_ADD_SCD_WORKER. Other
     * schedules show a QR-code dialog; any fragment already tagged "dialog" is removed first so
     * only one is shown, and the transaction is put on the back stack so Back closes it.
     */
    public void addWorker() {
        if(schedule.isLeagueSchedule()){
            activity.startActivityForResult(AddWorkerAty.newIntent(activity,scheduleId),ScheduleSettingActivity.REQUEST_ADD_SCD_WORKER);
        }else{
            final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            AddWorkerFrgmt.QrCodeDialog dialog = AddWorkerFrgmt.QrCodeDialog.newInstance(scheduleId);
            dialog.show(ft, "dialog");
        }
    }

    public void changePlace(long leagueId) {
        activity.startActivityForResult(ChoosePlaceAty.newIntent(activity,leagueId),ScheduleSettingActivity.REQUEST_SPORT_CENTER);
    }

    /**
     * Besides saving the schedule, this stores the chosen stage id in preferences under the
     * schedule's league id.
     */
    public void updateStage(Long stageId, String stageName) {
        schedule.setStageId(stageId);
        schedule.setStageName(stageName);
        SharedPreferencesUtil.setLaststageIdToPref(activity,schedule.getLeagueId(),stageId);
        ModelFactory.getInstance().getScheduleSetModel().updateSchedule(schedule);
    }

    public void updateTime(String time) {
        schedule.setMatchTime(time);
        ModelFactory.getInstance().getScheduleSetModel().updateSchedule(schedule);
    }

    /**
     * The model performs the deletion, and the adapter is then asked to redraw its current list.
     */
    public void deleteWorker(ScheduleWorker worker ,long id) {
        ModelFactory.getInstance().getScheduleSetModel().deleteWorker(worker,id);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    public void updateType(String type) {
        schedule.setStatisticsType(type);
        ModelFactory.getInstance().getScheduleSetModel().updateSchedule(schedule);
    }

    /**
     * Opens PayActivity. League schedules pass "LeagueId"; other schedules pass "isTeam" and the
     * home team id as a string under "teamId". The product label is the recharge string.
     */
    public void toDetailPlay(){
        Intent intent = new Intent();
        if(schedule.isLeagueSchedule()){
            intent.putExtra("LeagueId",schedule.getLeagueId());
        }else{
            intent.putExtra("isTeam",true);
            intent.putExtra("teamId",""+schedule.getHomeTeamId());
        }
        intent.putExtra("product", activity.getString(R.string.recharge_text));
        intent.setClass(activity, PayActivity.class);
        activity.startActivity(intent);
    }

    public void toSimplePlay(){
        Intent intent = new Intent();
        intent.putExtra("LeagueId",schedule.getLeagueId());
        intent.putExtra("product", activity.getString(R.string.standard_round));
        intent.setClass(activity, PayActivity.class);
        activity.startActivity(intent);
    }

    public void updateRole(ScheduleWorker worker) {
        ModelFactory.getInstance().getScheduleSetModel().updateRole(worker);
    }

    /**
     * The manager is created once and reused. If the live-info fetch fails, the app falls back to
     * ScheduleDetailActivity for this schedule id; if it succeeds, the video is played through
     * PlayVideoHelper. The static accessors reach the presenter's fields from inside the anonymous
     * listener.
     */
    public void toScheduleDetail() {
        if(liveInfoManager==null){
            liveInfoManager = new ScheduleLiveInfoManager();
        }
        liveInfoManager.isScheduleLive(activity, String.valueOf(scheduleId), new ScheduleLiveInfoManager.IScheduleLiveInfoManagerListener() {
            @Override
            public void onFetchLiveInfoFailed() {
                getActivity(SetFragmentPresenter.this).startActivity(ScheduleDetailActivity.newIntent(getActivity(SetFragmentPresenter.this),
                        String.valueOf(getScheduleId(SetFragmentPresenter.this))));
            }

            @Override
            public void onFetchLiveInfoSuccess(Schedule schedule, List<ScheduleLive> liveInfo) {
                PlayVideoHelper.watchVideo(getActivity(SetFragmentPresenter.this),schedule,liveInfo);
            }
        });
    }

    /**
     * Auth state 1 goes on to the live-start verification. States 2 and 3 show the server's
     * message. Any other state opens identity authentication, but only while a view is bound. A
     * failure of the check itself is only logged.
     */
    public void startLive(){
        AuthenticationService.getInstance().checkAuthStatus().subscribe(status -> {
            if (status.getState() == 1) {
                startLiveWithVerify();
            } else if (status.getState() == 2 || status.getState() == 3) {
                ToastUtil.makeShortText(activity, status.getMessage());
            } else {
                if ( view != null) {
                    AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyFromStartLive(activity, schedule);
                }
            }
        }, throwable -> {
            CLog.error("raytest","start live check status:"+throwable.getMessage());
        });
    }

    /**
     * When the helper refuses the start, its message is shown in a dialog. Confirming with code -1
     * also closes the activity; any other code only dismisses the dialog.
     */
    private void startLiveWithVerify() {
        LiveForScheduleHelper.startScheduleLiveWithVerify(activity, schedule, (canStart, code, message) -> {
            if (!canStart) {
                OneMessageDialog tipDialog = new OneMessageDialog(activity, message, "知道了", true);
                tipDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void negativeClick() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void sureBtnClick() {
                        tipDialog.dismiss();
                        if (code == -1) {
                            activity.finish();
                        }
                    }
                });
                tipDialog.show();
            }
        });
    }

    public static long getScheduleId(SetFragmentPresenter setFragmentPresenter) {
        return setFragmentPresenter.scheduleId;
    }

    public static AppCompatActivity getActivity(SetFragmentPresenter setFragmentPresenter) {
        return setFragmentPresenter.activity;
    }


    /**
     * Called from the view's swipe refresh. The spinner stops when updateData receives a payload
     * containing "network_quest".
     */
    public void onRefresh() {
        ModelFactory.getInstance().getScheduleSetModel().getAllData(schedule,scheduleId);
    }

    /**
     * On resume only stages and workers are requested again; the schedule fields are reloaded when
     * that data arrives in updateData.
     */
    public void onResume() {
        reloadData();
    }
}
