/*
 * Header bar of a live statistics screen, showing both teams' names and colours, scores, fouls,
 * timeouts and the part being recorded. Tapping a team's colour block selects that team and opens
 * the choice panel through the presenter, and tapping the score opens the result screen.
 * Horizontal swipes on the part label, or taps on the arrow icons, step the part back or forward.
 * Each step that moves the part goes through setCurrentPart, which keeps the label, the presenter
 * and the schedule's stored part in step. setSchedule and setPresenter need to run first, and
 * initPart takes the starting part from the schedule.
 */
package net.renleria.mvp.dataStatistics.head;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.CLog;
import net.renleria.util.ToastUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.dialog.OneMessageDialog;

public class StatisticsHeadView extends LinearLayout implements BaseInterface{
    /**
     * Negative ids stored in selectedId and sent to the presenter as the choice id when a whole
     * team, rather than anything else, is selected.
     */
    public static final Long HOME_TEAM_BTN = -1L;
    public static final Long AWAY_TEAM_BTN = -2L;
    public Context viewContext;
    public StatisticsHeadPresenter presenter;
    @BindView(R.id.tv_home_team_name)
    public TextView mHomeTeamName;
    @BindView(R.id.tv_away_teamname)
    public TextView mAwayTeamName;
    @BindView(R.id.tv_score_home)
    public TextView mTvHomTotalScore;
    @BindView(R.id.tv_score_away)
    public TextView mTvAwayTotalScore;
    @BindView(R.id.tv_home_foul)
    public TextView mTvHomeFoulNum;
    @BindView(R.id.tv_away_foul)
    public TextView mTvAwayFoulNum;
    @BindView(R.id.home_team_color)
    public RelativeLayout mHomeTeamColor;
    @BindView(R.id.away_team_color)
    public RelativeLayout mAwayTeamColor;
    @BindView(R.id.tv_home_pause)
    public TextView mHomePauseNum;
    @BindView(R.id.tv_away_pause)
    public TextView mTvAwayPauseNum;
    @BindView(R.id.tv_part_lay)
    public LinearLayout mPartContent;
    @BindView(R.id.tv_part)
    public TextView mTvPartName;
    @BindView(R.id.tv_part_layout)
    public LinearLayout mPartLayout;


    public long selectedId = 0;
    /**
     * Parts 1 to 4 are quarters; from 5 on a part is overtime number part minus 4, so 6 is the
     * second overtime. setCurrentPart keeps it within 1 to 10.
     */
    public Integer currentPart = 0;
    public OneMessageDialog messageDialog;
    public String dialogMessage;
    public Schedule schedule;

    /**
     * Turns a horizontal drag on the part label into one part step, applied only on release.
     */
    public OnTouchListener partLayoutTouchListener = new OnTouchListener() {

        // Per-gesture state, reset on each ACTION_DOWN.
        float downX = 0;
        int touchSlop = 0;
        boolean swipedLeft = false; // 是否是向左滑动
        boolean swipedRight = false; // 是否是向右滑动

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (v.getId() == R.id.tv_part_layout)
                        mPartContent.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.cl_login_pressed_old));
                    else
                        v.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.cl_login_pressed_old));
                    downX = event.getRawX();
                    // A third of the view's width; on a 300 px wide label, a finger pressed at x
                    // 500 must pass below 400 or above 600 to count as a swipe.
                    touchSlop = v.getWidth() / 3;
                    swipedLeft = false;
                    swipedRight = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float moveX = event.getRawX();
                    // 向左滑动过程中
                    if (moveX < downX - touchSlop) {
                        // Crossing the threshold only sets a flag; the part changes later on
                        // ACTION_UP.
                        if (!swipedLeft) {
                            swipedLeft = true;
                        }
                    }
                    // 向右滑动过程中
                    else if (moveX > downX + touchSlop) {
                        if (!swipedRight) {
                            swipedRight = true;
                        }
                    }
                    // 还原
                    else {
                        // Moving back inside the threshold clears both flags, so releasing there
                        // changes nothing.
                        if (swipedLeft || swipedRight) {
                            if (v.getId() == R.id.tv_part_layout)
                                mPartContent.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.cl_login_pressed_old));
                            else
                                v.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.cl_login_pressed_old));
                            swipedLeft = false;
                            swipedRight = false;
                        }
                    }
                    break;
                }
                // Restores the normal background first, then applies at most one step: a left
                // swipe goes back a part, a right swipe goes forward.
                case MotionEvent.ACTION_UP: {
                    if (v.getId() == R.id.tv_part_layout)
                        mPartContent.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.cl_renleria_blue_old));
                    else
                        v.setBackgroundColor(ContextCompat.getColor(viewContext, R.color.cl_renleria_blue_old));
                    // 向左滑动结束
                    if (swipedLeft) {
                        retreatPart();
                    }
                    // 向右滑动结束
                    else if (swipedRight) {
                        advancePart();
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning false leaves every event to the view's own touch handling as well.
            return false;
        }
    };

    public boolean isHomeSelected;

    public StatisticsHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewContext = context;
    }

    public StatisticsHeadView(Context context) {
        super(context);
        viewContext = context;
    }

    /**
     * ButterKnife.bind must run first, since the bound fields are null before it and the listener
     * is attached to one of them.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        mPartLayout.setOnTouchListener(partLayoutTouchListener);
        mTvHomTotalScore.setTypeface(TypefaceUtil.get(viewContext));
        mTvAwayTotalScore.setTypeface(TypefaceUtil.get(viewContext));
    }


    /**
     * Clicks are ignored until a presenter is set. A team tap recolours player items through the
     * parent, highlights the tapped block and records its team id, opens the choice panel, then
     * restores the other team's normal name and colour so only one team looks selected.
     */
    @OnClick({R.id.home_team_color, R.id.away_team_color, R.id.score_layout, R.id.tv_part_lay})
    public void onClick(View view){
        if (presenter==null) return;
        switch (view.getId()){
            case R.id.home_team_color:
                isHomeSelected = true;
                unSelect(true);
                selectedId = HOME_TEAM_BTN;
                selectTeam(selectedId,view);
                CLog.d("数据记录：====", "主队：===" + selectedId);
                showChoicePanel();
                teamNameStyle(false);
                break;
            case R.id.away_team_color:
                isHomeSelected = false;
                unSelect(true);
                selectedId = AWAY_TEAM_BTN;
                selectTeam(selectedId,view);
                CLog.d("数据记录：====", "客队：===" + selectedId);
                showChoicePanel();
                teamNameStyle(true);
                break;
            case R.id.tv_part_lay:
                ToastUtil.makeShortText(viewContext, viewContext.getString(R.string.slide_part_click_hint));
                break;
            case R.id.score_layout:
                presenter.toGameResult();
                break;
        }
    }

    /**
     * Same effect as a left swipe on the part label.
     */
    @OnClick(2131366131)
    public void onLeftArrowIconClick() {
        retreatPart();
    }

    /**
     * Same effect as a right swipe on the part label.
     */
    @OnClick(2131366132)
    public void onRightArrowIconClick() {
        advancePart();
    }

    /**
     * Saves the current part as the schedule's part through the presenter.
     */
    public void recordSchedulePart(){
        if (presenter!=null  && currentPart!=null){
            presenter.updateSchedulePart(currentPart);
        }

    }

    /**
     * 结束当前小节比赛
     */
    private void finishPartSchedule() {
        if (presenter!=null){
            presenter.updatePartFinishState(currentPart);
        }

    }

    /**
     * Chooses by comparing the next part with the schedule's current part. With nowPart 3: from
     * part 1 the next part is 2, below 3, so part 1 is finished and the view moves to 2. From part
     * 2 the next part equals 3, so the live toast shows. From part 3 the next part is 4, beyond
     * the schedule, so a confirmation dialog is shown instead.
     */
    private void advancePart() {
        if (schedule == null){
            return;
        }
        if (currentPart + 1 > schedule.getNowPart()) {
            showEnterPartDialog();
        } else if (currentPart + 1 < schedule.getNowPart()) {
            finishPartSchedule();
            // For parts below 4 the next part is named as a quarter; from part 4 on it is named as
            // overtime, so moving from 4 reads as overtime 1.
            String alreadyliveTime = currentPart<4 ? ("进入第" + (currentPart + 1) + "节") : ("进入加时" + ((currentPart - 4) + 1));
            ToastUtil.makeShortText(viewContext, alreadyliveTime);
            setCurrentPart(currentPart + 1);
        } else if (currentPart + 1 == schedule.getNowPart()) {
            finishPartSchedule();
            String livetime = currentPart<4 ? ("第" + (currentPart + 1) + "节直播") : ("加时" + ((currentPart - 4) + 1) + "直播");
            ToastUtil.makeShortText(viewContext, livetime);
            setCurrentPart(currentPart + 1);
        }
        // The timer is stopped on each call that gets past the schedule check, including when only
        // the dialog was opened.
        if (presenter!=null) presenter.stopTime();
    }

    /**
     * 回退当前小节
     */
    private void retreatPart() {
        // Part 1 cannot be left backwards. The model is told which part is being left before the
        // decrement, and the toast then names the new part, so going back from 5 reads as quarter
        // 4.
        if (currentPart > 1) {
            if (presenter!=null) {
                presenter.leftPart(currentPart);
                presenter.stopTime();
            }
            setCurrentPart(currentPart - 1);
            String message = currentPart<=4 ? ("返回第" + currentPart+ "节") : ("返回加时" + (currentPart - 4));
            ToastUtil.makeShortText(viewContext, message);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (StatisticsHeadPresenter) presenter;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 给当前界面设置数据
     */
    public void setSchedule(Schedule schedule) {
        this.schedule =schedule;
    }

    /**
     * A team's foul count turns red once it exceeds rules.timeoutLimit: with a limit of 4, five
     * fouls show red and four stay gray. rules must not be null.
     */
    @SuppressLint("SetTextI18n")
    public void setTeamInfo(TeamStatisticsInfo teamStatisticsInfo, MatchRules rules) {
        int homeScore = teamStatisticsInfo.getHomeScore();
        int awayScore = teamStatisticsInfo.getAwayScore();
        int homeFoulNum = teamStatisticsInfo.getHomeFoulNum();
        int awayFoulNum = teamStatisticsInfo.getAwayFoulNum();
        int homeTimeoutNum = teamStatisticsInfo.getHomePauseNum();
        int awayTimeoutNum = teamStatisticsInfo.getAwayPauseNum();

        mTvHomTotalScore.setText("" + homeScore);
        mTvAwayTotalScore.setText("" + awayScore);
        mTvHomeFoulNum.setText("" + homeFoulNum );
        mTvAwayFoulNum.setText("" + awayFoulNum);
        mHomePauseNum.setText("" +homeTimeoutNum);
        mTvAwayPauseNum.setText("" + awayTimeoutNum);

        if (homeFoulNum > rules.timeoutLimit)
            mTvHomeFoulNum.setTextColor(Color.RED);
        else
            mTvHomeFoulNum.setTextColor(ContextCompat.getColor(viewContext, R.color.text_gray));

        if (awayFoulNum > rules.timeoutLimit)
            mTvAwayFoulNum.setTextColor(Color.RED);
        else
            mTvAwayFoulNum.setTextColor(ContextCompat.getColor(viewContext, R.color.text_gray));

    }

    /**
     * A stored part of 0 means no part has started yet, so the view starts at 1 and saves it to
     * the schedule. Unlike setCurrentPart, this does not reset the time or refresh data; it only
     * tells the model the current part and sets the label.
     */
    public void initPart() {
        if (schedule != null){
            currentPart = schedule.getNowPart();
            if (currentPart == 0){
                currentPart = 1;
                recordSchedulePart();
            }
            notifyPartChanged();
            mTvPartName.setText(currentPart<=4 ? (viewContext.getString(R.string.text_No) + currentPart +  viewContext.getString(R.string.text_quarter)) : ("加时" + (currentPart - 4)));
        }
    }

    public static void setPartFromView(StatisticsHeadView view,int part){
        view.setCurrentPart(part);
    }

    /**
     * Parts outside 1 to 10 are dropped without any change.
     */
    private void setCurrentPart(int part) {
        if (part < 1 || part > 10)
            return;
        currentPart = part;
        // Order used: reset the time for the part, save the part to the schedule only when it is
        // ahead of the schedule's part, tell the model the current part, then refresh panel data
        // for that part.
        if (presenter != null){
            presenter.dealWithNowTime(part);
            if (currentPart > schedule.getNowPart())
                presenter.updateSchedulePart(currentPart);
            notifyPartChanged();
            presenter.refreshData(currentPart);
        }



        // The label is updated even without a presenter; part 6 reads as overtime 2.
        if (part <= 4)
            mTvPartName.setText(viewContext.getString(R.string.text_No) + part + viewContext.getString(R.string.text_quarter));
        else
            mTvPartName.setText("加时" + (part - 4));
    }

    /**
     * 更新当前小节到主界面
     */
    private void notifyPartChanged() {
        if (presenter != null) {
            presenter.updateCurrentPart(currentPart);
        }
    }

    private void showChoicePanel(){
        if (presenter!=null)
            presenter.choiceContent();
    }

    private void selectTeam(long areaChoice,View view) {
        view.setBackgroundColor(ContextCompat.getColor(viewContext,R.color.chose_player_item));
        if (presenter!=null){
            presenter.setChoiceId(areaChoice);
        }
    }

    /**
     * With isChange false, redraws the currently selected team's own name and colour; with true,
     * asks the parent presenter to recolour player items for the selected side.
     */
    public void unSelect(boolean isChange){
        if (!isChange){
            // selectedId starts at 0, which matches neither team, so nothing is redrawn before a
            // team has been tapped.
            if (selectedId == HOME_TEAM_BTN) {
                teamNameStyle(true);
            } else if (selectedId == AWAY_TEAM_BTN) {
                teamNameStyle(false);
            }
        }else {
            if (presenter!=null)
                presenter.changePlayerItemColor(isHomeSelected);
        }
    }

    /**
     * true draws the home team and false the away team. Nothing happens without a schedule.
     */
    public void teamNameStyle(Boolean flag) {
        if (schedule == null){
            return;
        }
        if (flag){
            mHomeTeamName.setText(schedule.getHomeTeamName());
            // A team coloured "white" gets dark text and the white background resource; any other
            // colour comes from the schedule's own colour conversion.
            if (schedule.getHomeTeamColor().equals("white")){
                mHomeTeamName.setTextColor(Color.parseColor("#333333"));
                mHomeTeamColor.setBackgroundColor(ContextCompat.getColor(viewContext,R.color.main_white_bg));
            } else {
                mHomeTeamColor.setBackgroundColor(schedule.getTeamColorInt(flag));
            }

        }else {
            mAwayTeamName.setText(schedule.getAwayTeamName());
            if (schedule.getAwayTeamColor().equals("white")){
                mAwayTeamName.setTextColor(Color.parseColor("#333333"));
                mAwayTeamColor.setBackgroundColor(ContextCompat.getColor(viewContext,R.color.main_white_bg));
            } else {
                mAwayTeamColor.setBackgroundColor(schedule.getTeamColorInt(flag));
            }

        }
    }

    private void showEnterPartDialog() {
        // The question names the part that would be entered: a quarter below part 4, otherwise
        // overtime, so from part 4 it asks about overtime 1.
        if (currentPart<4) {dialogMessage = viewContext.getString(R.string.message_alert_enter_quarter) + (currentPart + 1) + viewContext.getString(R.string.text_quarter) + "？";}
        else dialogMessage = viewContext.getString(R.string.message_alert_enter_timeout) + ((currentPart - 4) + 1) + "？";
        messageDialog = new OneMessageDialog(viewContext, dialogMessage);
        messageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                // Confirming finishes the part being left, then moves one part forward. Because
                // that part lies beyond the schedule's part, setCurrentPart also writes it to the
                // schedule.
                finishCurrentPart(StatisticsHeadView.this);
                setPartFromView(StatisticsHeadView.this,currentPart+1);
            }

            @Override
            public void negativeClick() {

            }
        });
        messageDialog.show();
    }

    /**
     * Static helpers letting other code read the part or trigger the view's private part steps.
     */
    public static Integer getCurrentPart(StatisticsHeadView statisticsHeadView) {
        return statisticsHeadView.currentPart;
    }

    public static void finishCurrentPart(StatisticsHeadView statisticsHeadView) {
        statisticsHeadView.finishPartSchedule();
    }

    public static void lastPart(StatisticsHeadView flag) {
        flag.retreatPart();
    }
    public static void nextPart(StatisticsHeadView flag) {
        flag.advancePart();
    }
    public static Context getViewContext(StatisticsHeadView flag) {
        return flag.viewContext;
    }
}
