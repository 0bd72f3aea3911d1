/*
 * Hosts the live statistics screen: a layout view that binds its child views, runs a per-second
 * game clock and routes toolbar taps and dialog confirmations to a StatisticsPresenter. A daemon
 * Timer posts a message every second to a main-thread Handler, which advances nowTime and redraws
 * the clock label only while timeStopped is false. The host must inflate it in an
 * AppCompatActivity, then call setPresenter, initBalanceDialog (which stores the Schedule) and
 * initTime; until a schedule is set, initTime and team-name styling do nothing. Upload and
 * end-of-game flows branch on DataStatisticsActivity.dataInterfaceType, and destroy stops the
 * timer thread.
 */
package net.renleria.mvp.dataStatistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import net.renleria.R;
import net.renleria.SimpleDirectionActivity;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.dataStatistics.bottom.StatisticsBottomView;
import net.renleria.mvp.dataStatistics.head.StatisticsHeadView;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppUtils;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.JumpBallDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class DataStatisticsView extends LinearLayout implements BaseInterface {

  @BindView(R.id.tv_time)public Button mTvTime;
  @BindView(R.id.time_ison)public ImageView timeDot;
  @BindView(R.id.upload_lay)public LinearLayout uploadLay;
  @BindView(R.id.time_linearlayout)public LinearLayout mTimeLayout;
  @BindView(R.id.help_lay)public LinearLayout helpLay;
  @BindView(R.id.toolbar)public Toolbar toolbar;
  @BindView(R.id.data_statistics_bottom_view) public StatisticsBottomView mBottomView;
  @BindView(R.id.data_statistics_head_view) public StatisticsHeadView mHeadView;
  @BindView(R.id.recycler_home_pss)public RecyclerView mHomePlayers;//主队球员
  @BindView(R.id.recycler_away_pss)public RecyclerView mAwayPlayers;//客队球员
  @BindView(R.id.panel_action_recycler)public RecyclerView mPanelRecycler;//操作盘
  @BindView(R.id.background_view)public RelativeLayout mBackground;

  /**
   * Elapsed game time in seconds: each timer tick adds one while the clock runs, and initTime or
   * dealWithNowTime overwrite it from stored or synced data.
   */
  public Integer nowTime = 0;
  public StatisticsPresenter presenter;
  public CustomProgressDialog progressDialog;
  public Context context;
  public Schedule schedule;
  public JumpBallDialog jumpBallDialog;
  public OneMessageDialog finishSuccessDialog,balanceDialog,endGameDialog,ignoreSyncDialog;
  public Timer timer;
  /**
   * Starts true, so the clock stays paused until the jump-ball choice, startTime or a time-label
   * tap clears it; the timer keeps ticking regardless and only the counting stops.
   */
  public boolean timeStopped = true;
  /**
   * Runs on the Timer's background thread, so it only posts message 1 to the main-thread handler
   * instead of touching views.
   */
  public TimerTask timerTask = new TimerTask() {
    @Override
    public void run() {
      Message message = new Message();
      message.what = 1;
      handler.sendMessage(message);
    }
  };
  /**
   * 定时器 执行定时任务(正计数)
   */
  public Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // While running, each message adds one second, e.g. 59 becomes 60 before the label is
      // redrawn; while paused the blinking dot is stopped and the label keeps its last value.
      if (msg.what == 1) {
        if (!timeStopped){
          nowTime = nowTime + 1;
          showTimeAnimation();
        }else {
          timeDot.clearAnimation();
        }
      }
    }
  };

  public DataStatisticsView(Context context) {
    super(context);
    this.context = context;
  }

  public DataStatisticsView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  /**
   * 切换球队名颜色
   */
  private void applyTeamNameStyle(Boolean isLeft){
    if (schedule == null)
      return;
    if (presenter != null)
      presenter.setTeamNameStyle(isLeft);

  }


  /**
   * 更新时间
   */
  private void showTimeAnimation(){
    // The dot fades between 10% and full opacity over 500 ms and back, repeating until cleared, so
    // it blinks once per second while the clock runs; each tick replaces the animation with a new
    // one.
    AlphaAnimation animation = new AlphaAnimation(0.1f, 1f);
    animation.setDuration(500);
    animation.setRepeatCount(AlphaAnimation.INFINITE);//无限循环
    animation.setRepeatMode(AlphaAnimation.REVERSE);
    timeDot.setAnimation(animation);
    animation.start();
    mTvTime.setText(AppUtils.getTimeString(nowTime));
  }

  /**
   * 根据同步修改时间
   */
  public void dealWithNowTime(int nowTime) {
    this.nowTime = nowTime;
    showTimeAnimation();
    }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    initToolbar();
  }

  /**
   * 启动计时器
   */
  public void initTime() {
    // Needs initBalanceDialog to have run first; the label shows the saved time until the first
    // tick, which comes one second later and then every second.
    if (schedule == null) return;
    nowTime = schedule.getNowTime();
    mTvTime.setText(AppUtils.getTimeString(nowTime));
    // Scheduling throws if the task was already scheduled or the timer cancelled; the exception is
    // printed and swallowed, so a repeat call only resets the shown time.
    try {
      timer.schedule(timerTask, 1000, 1000);
    }catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick({R.id.tv_time, R.id.upload_lay,R.id.help_lay, R.id.toolbar, R.id.background_view})
  public void onClick(View view){

    // With no presenter every tap is ignored, overlay included; otherwise each branch hides the
    // background overlay first.
    if (presenter == null) return;

    switch (view.getId()){
      case R.id.upload_lay:
        // Uploading pauses the clock; type 1 uploads at once behind the progress dialog, type 3
        // asks for end-of-game confirmation, and any other type shows the finish prompt, which
        // leads on to that same confirmation.
        mBackground.setVisibility(GONE);
        timeStopped = true;
        if (DataStatisticsActivity.dataInterfaceType == 1) {
          if(progressDialog != null){
            progressDialog.show();
          }
          presenter.toUpload();
        } else if (DataStatisticsActivity.dataInterfaceType == 3) {
          endGameDialog.show();
        } else {
          finishSuccessDialog.show();
        }
        break;
      case R.id.tv_time:
        mBackground.setVisibility(GONE);
        // Tapping the time label toggles between running and paused.
        timeStopped = !timeStopped;
        break;

      case R.id.help_lay:
        mBackground.setVisibility(GONE);
        timeStopped = true;
        presenter.toHelp();
        break;
      case R.id.background_view:
      case R.id.toolbar:
        mBackground.setVisibility(GONE);
    }
  }

  public void showBallDialog(){
    if (jumpBallDialog != null && jumpBallDialog.isShown() == false) {
      jumpBallDialog.showJumpDialog();
    }
  }

  /**
   * Must run before initTime and showBallDialog: it stores the schedule and builds the balance and
   * jump-ball dialogs from it, picking the shortage message by whether the statistics type is
   * "detail".
   */
  public void initBalanceDialog(Schedule liveData){
    this.schedule = liveData;
    if(schedule.getStatisticsType().equals("detail")){
      balanceDialog = new OneMessageDialog(context,context.getResources().getString(R.string.lack_balance),context.getResources().getString(R.string.go_pay_recharge),context.getResources().getString(R.string.renleria_common_cancel_text));
    }else{
      balanceDialog = new OneMessageDialog(context,context.getResources().getString(R.string.standard_lack_balance),context.getResources().getString(R.string.go_pay_recharge),context.getResources().getString(R.string.renleria_common_cancel_text));
    }
    balanceDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
      @Override
      public void sureBtnClick() {
        if(presenter == null){
          return;
        }
        presenter.toBuy();
      }

      @Override
      public void negativeClick() {

      }
    });
    jumpBallDialog=new JumpBallDialog(context,schedule.getTeamColorResInt(true),schedule.getTeamColorResInt(false),schedule.getHomeTeamName(),schedule.getAwayTeamName(),schedule.getHomeTeamColor(),schedule.getAwayTeamColor(),false);
    // Choosing the starting side marks the schedule as on, starts the clock and records first
    // possession at the current second; the guide screen opens only once, because its flag is
    // cleared before launching it.
    jumpBallDialog.setOnJumpClckListener(isLeftFirstStart -> {
      if (presenter != null){
        presenter.updateScheduleStatus("on");
        timeStopped = false;
        presenter.recordBall(isLeftFirstStart,nowTime);
        applyTeamNameStyle(isLeftFirstStart);
      }

      if (SharedPreferencesUtil.isDataStatisticsGuideShow(context)) {
        SharedPreferencesUtil.hideDataStatisticsGuide(context);
        Intent guideIntent = new Intent(context, SimpleDirectionActivity.class);
        context.startActivity(guideIntent);
      }
    });
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void setPresenter(BasePresenter presenter) {
    // The cast means any other BasePresenter type throws ClassCastException here.
    this.presenter = (StatisticsPresenter) presenter;
  }

  public int getCurrentTime() {
    return nowTime;
  }


  @SuppressLint("ClickableViewAccessibility")
  private void initToolbar() {
    toolbar.setTitle("");
    toolbar.setNavigationIcon(R.drawable.ic_back_black);
    uploadLay.setVisibility(VISIBLE);
    helpLay.setVisibility(VISIBLE);
    ((AppCompatActivity) context).setSupportActionBar(toolbar);
    mTvTime.setTypeface(TypefaceUtil.get(context));
    // Back navigation pauses the clock before closing the activity.
    toolbar.setNavigationOnClickListener(v -> {
      timeStopped = true;
      ((AppCompatActivity)context).finish();
    });
    mTimeLayout.setVisibility(VISIBLE);
    initDialogs();
    // One daemon timer per view, so it cannot keep the process alive; it is only started by
    // initTime.
    if (timer == null) {
      timer = new Timer(true);
    }
  }

  /**
   * 创建各种Dialogs
   */
  private void initDialogs(){
    progressDialog = CustomProgressDialog.createDialog(context, false);
    progressDialog.setMessage(context.getString(R.string.title_alert_upload));

    finishSuccessDialog=new OneMessageDialog(context,context.getString(R.string.message_alert_finish_game),context.getString(R.string.text_finish_game),context.getString(R.string.text_go_on_living));

    endGameDialog = new OneMessageDialog(context, "确定结束比赛吗？", "结束","取消");
    endGameDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
      @Override
      public void sureBtnClick() {
        if (presenter == null) return;
        // The current period and second go to finishSchedule; type 1 also relabels the progress
        // dialog and checks for unsynced data, type 3 finishes a team training, and other types
        // just call finish.
        int periodId = schedule.getNowPart();
        if (DataStatisticsActivity.dataInterfaceType == 1) {
          presenter.finishSchedule(periodId, nowTime);
          progressDialog.setMessage(context.getString(R.string.text_finish_game));
          progressDialog.show();
          presenter.toCheckEndSyncData();
        } else if (DataStatisticsActivity.dataInterfaceType == 3) {
          progressDialog.show();
          presenter.finishSchedule(periodId, nowTime);
          presenter.finishTeamTrain();
        } else {
          presenter.finish();
        }

      }

      @Override
      public void negativeClick() {

      }
    });

    // Confirming the finish prompt only opens the end-of-game confirmation; nothing is finished
    // here.
    finishSuccessDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
      @Override
      public void sureBtnClick() {
        endGameDialog.show();
      }

      @Override
      public void negativeClick() {

      }
    });

    ignoreSyncDialog=new OneMessageDialog(context,context.getString(R.string.ignore_data_hint),context.getString(R.string.force_ignore),context.getString(R.string.next_upload));
    // Confirming retries the upload through the presenter.
    ignoreSyncDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
      @Override
      public void sureBtnClick() {
        if (presenter == null) return;
        presenter.toUpload();
      }

      @Override
      public void negativeClick() {

      }
    });
  }

  public void removeWait(){
    if(progressDialog != null){
      progressDialog.dismiss();
    }
  }

  public void showBalanceDialog(){
    // The wait dialog is dismissed first so it does not stay open over the balance prompt.
    removeWait();
    if(balanceDialog!=null){
      balanceDialog.show();
    }
  }

  public void showSuccessDialog(){
    removeWait();
    if(finishSuccessDialog!=null){
      finishSuccessDialog.show();
    }
  }

  public void showIgnoreSyncDialog(){
    if(ignoreSyncDialog!=null){
      ignoreSyncDialog.show();
    }
  }

  public void startTime() {
    timeStopped = false;
  }

  public void stopTime() {
    timeStopped = true;
  }



  /**
   * 销毁定时器
   */
  public void destroy() {
    // Cancels the task and the timer's thread, then drops both references.
    timerTask.cancel();
    timer.cancel();
    timerTask = null;
    timer = null;
  }

  /**
   * 保存当前时间
   */
  public void recordTime() {
    // Hands the current second to the presenter to save; skipped without a presenter.
    if (presenter != null && nowTime != null) {
      presenter.updateTime(nowTime);
    }
  }
}
