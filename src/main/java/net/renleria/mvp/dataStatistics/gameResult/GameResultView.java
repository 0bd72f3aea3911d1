/*
 * Shows a match's result screen: after inflation it binds its child views, sets up the toolbar and
 * a reusable end-match confirmation dialog, then waits for a caller to inject a presenter through
 * setPresenter and to fill it through setScheduleInfo and setPartData. The upload button branches
 * on the static DataStatisticsActivity.dataInterfaceType: type 1 asks the presenter to upload,
 * type 3 opens the confirmation dialog whose confirm calls finishTeamTrain, and other types either
 * show a toast or offer to finish the game. The help button forwards to the presenter. The host
 * context is cast to AppCompatActivity, so the view must live inside such an activity.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppManager;
import net.renleria.util.ToastUtil;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.dialog.OneMessageDialog;

public class GameResultView extends LinearLayout implements BaseInterface {


    @BindView(R.id.partAndSum_home)
    public LinearLayout partAndSumHome;
    @BindView(R.id.partAndSum_away)
    public LinearLayout partAndSumAway;
    @BindView(R.id.home_score)
    public TextView homeScore;
    @BindView(R.id.away_score)
    public TextView awayScore;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.help_lay)
    public LinearLayout helpLay;
    @BindView(R.id.upload_lay_only)
    public LinearLayout uploadLayOnly;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.magic_indicator2)
    public MagicIndicator mMagicIndicator2;
    @BindView(R.id.game_result_view_pager)
    public StopMobileViewPager mViewPager;
    @BindView(R.id.tv_homeTeamName)
    public TextView tvHomeTeamName;
    @BindView(R.id.tv_awayTeamName)
    public TextView tvAwayTeamName;
    @BindView(R.id.partAndSum)
    public LinearLayout titleBar_partAndSum;

    /**
     * Context given to the constructor; it is cast to AppCompatActivity for the action bar, the
     * back button and the finish-game path.
     */
    public Context hostContext;
    public GameResultPresenter presenter;
    /**
     * Stays 0 until setScheduleInfo runs; only the default upload branch reads it.
     */
    public long scheduleId;

    public GameResultView(Context context) {
        super(context);
        hostContext = context;

    }

    public GameResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Reached through the debounced listeners that the binding class attaches to the help and
     * upload layouts.
     */
    @OnClick({R.id.upload_lay_only,R.id.help_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_lay_only:
                if(DataStatisticsActivity.dataInterfaceType==1){
                    // The presenter is null until setPresenter runs, so a click before that does
                    // nothing.
                    if (presenter != null) {

                        presenter.uploadSchedule();
                    }
                }else if(DataStatisticsActivity.dataInterfaceType==3){
                    // Built once in initViews, so it exists once inflation has finished.
                    confirmEndDialog.show();
                }else {
                    // While MatchBiz reports players for this schedule, a toast is shown and no
                    // finish dialog is offered.
                    if(MatchBiz.isContainsPlayerBy(scheduleId)){
                        ToastUtil.makeLongText(hostContext,hostContext.getString(R.string.check_player_name_living));
                    }else {
                        // A new dialog is built on every click and replaces the previous one in
                        // finishGameDialog.
                        finishGameDialog = new OneMessageDialog(hostContext,hostContext.getString(R.string.message_alert_finish_game),
                                hostContext.getString(R.string.text_finish_game),hostContext.getString(R.string.text_go_on_living));
                        finishGameDialog.show();
                        finishGameDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                            @Override
                            public void sureBtnClick() {
                                // Closes activities through AppManager first, then the host
                                // activity itself.
                                AppManager.getAppManager().finishExLastActivity();
                                ((AppCompatActivity)hostContext).finish();

                            }

                            @Override
                            public void negativeClick() {

                            }
                        });
                    }
                }
                break;
            case R.id.help_lay:
                if (presenter != null) {
                    presenter.toHelp();
                }
                break;
        }

    }

    public OneMessageDialog confirmEndDialog;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before initViews, which dereferences the bound toolbar and layouts.
        ButterKnife.bind(this);
        initViews();
    }

    public OneMessageDialog finishGameDialog;


    @BindString(R.string.tx_score) public String tx_score;
    @BindString(R.string.tx_faul) public String tx_faul;
    @BindString(R.string.tx_pause) public String tx_pause;
    @BindString(R.string.tx_part5) public String part5;
    @BindString(R.string.tx_part6) public String part6;
    @BindString(R.string.label_total) public String labelSum;
    @BindString(R.string.text_player_number) public String  HAO;

    /**
     * Requires res to hold at least min(nowPart, 6) entries and each of the three containers to
     * hold at least that many children, with the home and away children being TextViews. Children
     * past nowPart keep whatever visibility they already had.
     */
    public void setPartData(List<GameResult> res,Schedule schedule) {
        // 分别计算主客队 1-6节得分 犯规 暂停
        int nowPart = schedule.getNowPart();
        // 最多只有6个子view
        if (nowPart > 6) {
            nowPart = 6;
        }

       // With nowPart 8, the clamp leaves 6 and the loop fills indices 0 to 5.
       for (int i = 0; i < nowPart; ++i) {
            titleBar_partAndSum.getChildAt(i).setVisibility(VISIBLE);
            partAndSumHome.getChildAt(i).setVisibility(VISIBLE);
            partAndSumAway.getChildAt(i).setVisibility(VISIBLE);
            // A home score of 12, 3 fouls and 1 pause gives "12(3" + tx_faul + "1" + tx_pause +
            // ")". The first "(" is then at index 2, so "12" gets resultScore and the rest gets
            // resultOhter.
            String str = res.get(i).getHomeScore() + "(" + res.get(i).getHomeFaul() + tx_faul + res.get(i).getHomePause() + tx_pause + ")"; //主队数据
            int pos = str.indexOf("(");
            // 主队局比分
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new TextAppearanceSpan(hostContext, R.style.resultScore), 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(hostContext, R.style.resultOhter), pos, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = (TextView)partAndSumHome.getChildAt(i);
            textView.setText(ss,TextView.BufferType.SPANNABLE);

           // Same layout as the home text, built from the away values for this period.
           String str2 = res.get(i).getAwayScore() + "(" + res.get(i).getAwayFaul() + tx_faul + res.get(i).getAwayPause() + tx_pause + ")"; //客队数据
           int pos2 = str2.indexOf("(");
           // 客队局比分
           SpannableString ss2 = new SpannableString(str2);
           ss2.setSpan(new TextAppearanceSpan(hostContext, R.style.resultScore), 0, pos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
           ss2.setSpan(new TextAppearanceSpan(hostContext, R.style.resultOhter), pos2, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
           TextView textView2 = (TextView)partAndSumAway.getChildAt(i);
           textView2.setText(ss2,TextView.BufferType.SPANNABLE);
        }

    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // A presenter of any other type makes this cast throw ClassCastException.
        this.presenter = (GameResultPresenter)presenter;
    }

    public void setScheduleInfo(long scheduleId, Schedule schedule) {
        this.scheduleId = scheduleId;
        tvHomeTeamName.setText(schedule.getHomeTeamName());
        tvAwayTeamName.setText(schedule.getAwayTeamName());
        // Appending "" makes a String, so setText receives text; a bare int would pick the
        // overload that looks up a string resource id.
        homeScore.setText(schedule.getHomeTeamScore()+"");
        awayScore.setText(schedule.getAwayTeamScore()+"");
    }

    private void initViews() {
        toolbarTitle.setText(hostContext.getString(R.string.match_data));
        // Empty so that only toolbarTitle shows the heading.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        ((AppCompatActivity) hostContext).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            ((AppCompatActivity) hostContext).finish();
        });
        helpLay.setVisibility(VISIBLE);
        uploadLayOnly.setVisibility(View.VISIBLE);
        // Asks for confirmation to end the match; it is reused on every type-3 upload click.
        confirmEndDialog = new OneMessageDialog(hostContext,"确定结束比赛吗？","结束","取消");
        confirmEndDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                // Reads the presenter when the button is pressed, so a presenter set after
                // initViews is still used.
                if(getPresenter(GameResultView.this)==null){
                    return;
                }
                getPresenter(GameResultView.this).finishTeamTrain();
            }

            @Override
            public void negativeClick() {

            }
        });

    }

    public static Context getHostContext(GameResultView gameResultView) {
        return gameResultView.hostContext;
    }

    public static GameResultPresenter getPresenter(GameResultView gameResultView){
        return gameResultView.presenter;
    }

}
