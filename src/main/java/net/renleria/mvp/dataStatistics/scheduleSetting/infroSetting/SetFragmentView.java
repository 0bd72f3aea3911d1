/*
 * Custom RelativeLayout that serves as the schedule settings screen. After inflation it binds its
 * widgets with ButterKnife, wires swipe-to-refresh to the presenter, and builds the local-network
 * dialog whose buttons set START_LOCAL_SCREEN and can start the presenter's IP scan.
 * initScheduleInfo fills the date, stage, place and version labels and sets
 * DataStatisticsActivity.defaultDataInterfaceType. Clicks either go straight to the presenter or
 * open local pickers for time, stage and version; each choice updates its label and passes the new
 * value to the presenter. Click handling needs a presenter from setPresenter, and schedule is set
 * only by initScheduleInfo.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.infroSetting;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import java.util.Calendar;
import java.util.List;

import net.renleria.R;
import net.renleria.account.dialog.BottomPopupSelectDialog;
import net.renleria.live.db.Stage;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.network.pojo.authentication.AuthenticationBottomSection;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.TeamInfo;
import net.renleria.schedulelive.defaultlistener.TimePickerListener;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.view.SwipeRefreshLayoutStyle;
import net.renleria.view.dialog.CutomTimePickerDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class SetFragmentView extends RelativeLayout implements BaseInterface ,SwipeRefreshLayout.OnRefreshListener{

    public Schedule              schedule;

    public SetFragmentPresenter  presenter;

    public CutomTimePickerDialog timePickerDialog;

    /**
     * Filled from the presenter's updateData; the stage picker does nothing while this is null or
     * empty.
     */
    public List<Stage>           stages;

    public OneMessageDialog      networkDialog;

    /**
     * Holds only the latest version popup; both version dialogs dismiss a showing one before they
     * build a new one.
     */
    public BottomPopupSelectDialog popupDialog;

    public ScheduleSetFragment      fragment;

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    public void setFragment(ScheduleSetFragment f) {
        this.fragment = f;
    }

    public ScheduleSetFragment getFragment() {
        return fragment;
    }

    public void setStages(List<Stage> stages) {
        this.stages = stages;
    }

    @BindView(R.id.rv)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout mSwipe;

    @BindView(R.id.gamesetting_stagename)
    public TextView              stage;

    @BindView(R.id.gamesetting_date)
    public TextView              time;

    @BindView(R.id.gamesetting_place)
    public TextView              place;

    @BindView(R.id.style_name)
    public TextView              stateMode;

    @BindView(R.id.stage_layout)
    public View stageLay;

    public SetFragmentView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Clicks do nothing until a presenter is set. Several branches also read schedule, which
     * initScheduleInfo must already have set. For the version row, a league schedule takes its
     * free counts from the stored LeagueInfo. A team schedule takes them from TeamInfo, where a
     * null count becomes 0.
     */
    @OnClick({R.id.style_layout, R.id.data_detail, R.id.time_layout, R.id.add_worker, R.id.place_layout,
            R.id.stage_layout,R.id.live_layout,R.id.rl_local_network})
    public void onClick(View view) {
        if (presenter == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.place_layout:
                presenter.changePlace(schedule.getLeagueId());
                break;
            case R.id.add_worker:
                presenter.addWorker();
                break;
            case R.id.time_layout:
                showTimePicker();
                break;
            case R.id.stage_layout:
                showStagePicker();
                break;
            case R.id.data_detail:
                presenter.toScheduleDetail();
                break;
            case R.id.style_layout:
                if(schedule.isLeagueSchedule()){
                    LeagueInfo leagueInfo = Daos.leagueInfoDao.load(schedule.getLeagueId());
                    showVersionOptions(leagueInfo.getFreeSimpleScheduleCount(), leagueInfo.getFreeDetailScheduleCount());
                }else {
                    TeamInfo teamInfo = Daos.sTeamInfoDao.load(schedule.getHomeTeamId());
                    showVersionOptions(teamInfo.getFreeSimpleScheduleCount() != null ? teamInfo.getFreeSimpleScheduleCount() : 0, teamInfo.getFreeDetailScheduleCount() != null ? teamInfo.getFreeDetailScheduleCount() : 0);
                }
                break;
            case R.id.live_layout:
                presenter.startLive();
                break;
            case R.id.rl_local_network:
                // Built in onFinishInflate, so it is null only if inflation has not finished.
                if(networkDialog!=null ){
                    networkDialog.show();
                }
                break;
            default:
                break;
        }
    }

    private void dismissPopup(){
        if(popupDialog!=null && popupDialog.isShowing()){
            popupDialog.dismiss();
        }
    }

    /**
     * The uppercase "PROFESSION" is the exact value initScheduleInfo compares against to show the
     * career label.
     */
    private void setProfessionVersion(){
        if(presenter==null){
            return;
        }
        presenter.updateType("PROFESSION");
        stateMode.setText(getContext().getString(R.string.profession_career_version));
        dismissPopup();
    }

    /**
     * Non-negative counts are printed as they are, for example 5 becomes "5"; any negative count
     * becomes "-1".
     */
    private String formatCount(int count){
        if(count>=0){
            return ""+count;
        }else {
            return "-1";
        }
    }

    private boolean isUnlimited(int count){
        return true;
    }

    /**
     * Either stores "detail" and switches the label to the professional version, or sends the user
     * to payment through toDetailPlay. The popup is closed in both cases.
     */
    private void setDetailVersion(int leagueDetailCount){
        if(presenter==null){
            return;
        }
        if(isUnlimited(leagueDetailCount)){
            presenter.updateType("detail".toLowerCase());
            stateMode.setText(getContext().getString(R.string.profession_version));
            dismissPopup();
        }else{
            presenter.toDetailPlay();
            dismissPopup();
        }
    }

    /**
     * Team schedules always store "simple". League schedules go through the count check and may go
     * to payment instead. In every case the label is set to the standard version.
     */
    private void setSimpleVersion(int simpleCount){

        if(presenter==null){
            return;
        }
        if(isUnlimited(simpleCount) || !schedule.isLeagueSchedule()){
            presenter.updateType("simple".toLowerCase());
        }else{
            presenter.toSimplePlay();
        }
        stateMode.setText(getContext().getString(R.string.standard_version));
        dismissPopup();
    }

    /**
     * League schedules get three options, and a negative free count is shown as unlimited VIP text
     * instead of a number. Team schedules get two free options. Note the argument order:
     * showThreeVersionDialog takes the detail count before the simple count, while
     * showTwoVersionDialog takes simple first.
     */
    private void showVersionOptions(int simpleCount,int detailCount){
        if(schedule.isLeagueSchedule()){
            showThreeVersionDialog(simpleCount<0?"标准版(VIP场次不限) : 记录得分、篮板、犯规":"标准版("+formatCount(simpleCount)+") : 记录得分、篮板、犯规",
                    detailCount<0?"专业版(VIP场次不限) : 记录更全面的数据":"专业版("+formatCount(detailCount)+") : 记录更全面的数据",
                    "职业版：记录更多高阶数据",detailCount,simpleCount);
        }else{
            showTwoVersionDialog("标准版(免费) : 记录得分、篮板、犯规",
                    "专业版(免费) : 记录更全面的数据",simpleCount,detailCount);
        }
    }

    /**
     * The names array is built in the same order as stages, so the tapped index selects the
     * matching Stage for its id. The label is updated before the presenter saves.
     */
    private void showStagePicker() {
        if(CollectionUtil.isEmpty(stages)){
            return;
        }
        CharSequence[] stageNames = Stream.of(this.stages).map(Stage::getStageName).toArray(CharSequence[]::new);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(stageNames, (dialog, which) -> {
            Long stageId = stages.get(which).getStageId();
            String stageName = stageNames[which].toString();
            stage.setText(stageName);
            if (presenter != null) {
                presenter.updateStage(stageId, stageName);
            }
            dialog.dismiss();
        }).show();

    }

    /**
     * The current label plus ":00" is parsed as the start time, so the label must stay in the
     * format AppUtils.getStandardStringDate reads. The dialog is built once with the first
     * calendar; later calls reuse it and only replace its listener.
     */
    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(AppUtils.getStandardStringDate(time.getText() + ":00"));
        if (timePickerDialog == null) {
            timePickerDialog = new CutomTimePickerDialog(context, calendar,true);
        }
        timePickerDialog.setOnDialogClckListener(new TimePickerListener() {
            @Override
            public void sureBtnClick(String timeStr) {
                time.setText(timeStr);
                if (presenter != null) {
                    presenter.updateTime(timeStr);
                }
            }
        });
        timePickerDialog.showTimeDialog();
    }

    /**
     * An empty or null time becomes an empty label instead of being passed to the formatter.
     */
    private String formatMatchTime(String matchTime) {
        if (TextUtils.isEmpty(matchTime)) {
            return "";
        }
        return AppUtils.ymdHmTimeFormat(matchTime);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter p) {
        this.presenter = (SetFragmentPresenter) p;
    }

    /**
     * The stage row is shown only for league schedules. The place label keeps its old text when
     * the name is empty. Statistics type "simple" maps to 1, "detail" to 2 and "PROFESSION" to 3;
     * any other value leaves both the label and the static interface type unchanged.
     */
    public void initScheduleInfo(Schedule schedule) {
        this.schedule = schedule;
        time.setText(formatMatchTime(schedule.getMatchTime()));
        if(schedule.isLeagueSchedule()){
            stageLay.setVisibility(VISIBLE);
            stage.setText(schedule.getStageName());
        }else{
            stageLay.setVisibility(GONE);
        }
        String sportsCenterName = schedule.getSportsCenterName();
        if (!TextUtils.isEmpty(sportsCenterName)) {
            place.setText(sportsCenterName);
        }
        if(TextUtils.equals(schedule.getStatisticsType(),"simple")){
            stateMode.setText(R.string.standard_version);
            DataStatisticsActivity.defaultDataInterfaceType = 1;
        }else if(TextUtils.equals(schedule.getStatisticsType(),"detail")){
            DataStatisticsActivity.defaultDataInterfaceType = 2;
            stateMode.setText(R.string.profession_version);
        }else if(TextUtils.equals(schedule.getStatisticsType(),"PROFESSION")) {
            DataStatisticsActivity.defaultDataInterfaceType = 3;
            stateMode.setText(R.string.profession_career_version);
        }
    }

    /**
     * Set by both constructors and used to build the pickers and dialogs.
     */
    public Context context;

    public SetFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * ButterKnife.bind has to run first, because mSwipe and the other bound fields are null until
     * then.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        SwipeRefreshLayoutStyle.uinify(mSwipe);
        mSwipe.setOnRefreshListener(this);
        networkDialog = new OneMessageDialog(context, StringUtil.getStringId(R.string.local_network_hint),StringUtil.getStringId(R.string.start_ip),StringUtil.getStringId(R.string.close_ip));
        networkDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void negativeClick() {
                SharedPreferencesUtil.setSpBooleanInfo(SetFragmentPresenter.START_LOCAL_SCREEN,false);
            }

            // Starting the scan records the flag and starts scanning only while a presenter is
            // bound; declining just records false.
            @Override
            public void sureBtnClick() {
                // 如果开始扫描
                if(getPresenter(SetFragmentView.this)!=null){
                    SharedPreferencesUtil.setSpBooleanInfo(SetFragmentPresenter.START_LOCAL_SCREEN,true);
                    getPresenter(SetFragmentView.this).startIpScan();
                }
            }
        });
    }

    /**
     * Stops the spinner only if it is running, and does nothing before the view is bound.
     */
    public void dismissWaiting() {
        if(mSwipe!=null && mSwipe.isRefreshing()){
            mSwipe.setRefreshing(false);
        }
    }

    public static SetFragmentPresenter getPresenter(SetFragmentView setFragmentView) {
        return setFragmentView.presenter;
    }

    /**
     * Option ids 0, 1 and 2 map to the simple, detail and profession handlers, which receive the
     * counts captured when the popup was built.
     */
    private void showThreeVersionDialog(String standardVersion, String professionalVersion, String
            career,int leagueDetailCount,int leagueSimpleCount) {
        if(popupDialog!=null && popupDialog.isShowing()){
            popupDialog.dismiss();
        }
        AuthenticationBottomSection[] options = new AuthenticationBottomSection[3];
        options[0] = new AuthenticationBottomSection(0,standardVersion);
        options[1] = new AuthenticationBottomSection(1,professionalVersion);
        options[2] = new AuthenticationBottomSection(2,career);
        popupDialog = new BottomPopupSelectDialog(context, options,which -> {
            switch (which){
                case 0:
                    setSimpleVersion(leagueSimpleCount);
                    break;
                case 1:
                    setDetailVersion(leagueDetailCount);
                    break;
                case 2:
                    setProfessionVersion();
                    break;
                default:
                    break;
            }

        });
        popupDialog.show();
    }

    /**
     * Same as the three-option dialog without the profession choice: id 0 is simple and id 1 is
     * detail.
     */
    private void showTwoVersionDialog(String standardVersion, String professionalVersion,int leagueSimpleCount,int leagueDetailCount) {
        if(popupDialog!=null && popupDialog.isShowing()){
            popupDialog.dismiss();
        }
        AuthenticationBottomSection[] options = new AuthenticationBottomSection[2];
        options[0] = new AuthenticationBottomSection(0,standardVersion);
        options[1] = new AuthenticationBottomSection(1,professionalVersion);
        popupDialog = new BottomPopupSelectDialog(context, options,which -> {
            switch (which){
                case 0:
                    setSimpleVersion(leagueSimpleCount);
                    break;
                case 1:
                    setDetailVersion(leagueDetailCount);
                    break;
                default:
                    break;
            }

        });
        popupDialog.show();
    }

}
