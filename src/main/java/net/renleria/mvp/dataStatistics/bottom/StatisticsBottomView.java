/*
 * A LinearLayout bar that shows the last live record, or a no-record message, and passes its
 * button clicks to StatisticsBottomPresenter. Its widgets are bound by ButterKnife in
 * onFinishInflate, and the add-player row is shown or hidden by the activity's data interface
 * type. The presenter first calls setLiveRecord, which clears the texts and fills team, time and
 * player. It then calls setAction with the resolved action text. setAction picks its target based
 * on what setLiveRecord left in the player-number field.
 */
package net.renleria.mvp.dataStatistics.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.util.AppUtils;
import net.renleria.util.TypefaceUtil;


public class StatisticsBottomView extends LinearLayout implements BaseInterface {

    public Context context;
    @BindView(R.id.tv_last_record)
    public RelativeLayout mBottomRecordLay;
    @BindView(R.id.tv_record_team_name)
    public TextView mTeamName;
    @BindView(R.id.tv_record_player_num)
    public TextView mPlayerNum;
    @BindView(R.id.tv_record_content_name)
    public TextView mActionName;
    @BindView(R.id.tv_record_play_name)
    public TextView mPlayerName;
    @BindView(R.id.tv_record_happen_time)
    public TextView mPlayTime;

    @BindView(R.id.tv_noRecord)
    public TextView mTvNoRecord;
    @BindView(R.id.data_statistics_add_player_layout)
    public LinearLayout mAddPlayerLayout;

    public StatisticsBottomPresenter presenter;

    public StatisticsBottomView(Context context) {
        super(context);
        this.context = context;
    }

    public StatisticsBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public View getView() {
        return this;
    }

    @OnClick({R.id.tv_last_record, R.id.btn_add_new_home_player,
            R.id.btn_add_home_player, R.id.btn_add_new_away_player,
            R.id.btn_add_away_player,
            R.id.ll_record_delete})
    public void onClick(View view) {
        // Clicks arriving before setPresenter are ignored.
        if (presenter == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_last_record:
                presenter.editLiveRecord();
                break;
            case R.id.btn_add_new_home_player:
                presenter.addNewHomePlayer();
                break;
            case R.id.btn_add_home_player:
                presenter.playHomePlayer();
                break;
            case R.id.btn_add_new_away_player:
                presenter.addNewAwayPlayer();
                break;
            case R.id.btn_add_away_player:
                presenter.playWayPlayer();
                break;
            case R.id.ll_record_delete:
                presenter.deleteCurrentAction();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before setupLayout, which uses the bound widgets.
        ButterKnife.bind(this);
        setupLayout();
    }

    private void setupLayout() {
        mPlayTime.setTypeface(TypefaceUtil.get(context));
        // Type 3 hides the add-player buttons; every other type shows them.
        if (DataStatisticsActivity.dataInterfaceType == 3) {
            mAddPlayerLayout.setVisibility(GONE);
        } else {
            mAddPlayerLayout.setVisibility(VISIBLE);
        }
    }

    public void setAction(String actionName) {
        // This literal always goes into the player-number field, replacing whatever is there.
        if ("结束".equals(actionName)) {
            this.mPlayerNum.setText(actionName);
            return;
        }
        // Records without a player leave the number field empty, so the action takes that slot;
        // otherwise it goes to the action field.
        if (TextUtils.isEmpty(mPlayerNum.getText().toString())
                || TextUtils.equals(actionName, mPlayerNum.getText().toString())) {
            this.mPlayerNum.setText(actionName);
        } else {
            this.mActionName.setText(actionName);
        }

    }

    @SuppressLint("SetTextI18n")
    public void setLiveRecord(LiveRecord lastRecord) {
        mTvNoRecord.setVisibility(View.GONE);
        mBottomRecordLay.setVisibility(View.VISIBLE);
        // All texts are cleared first so nothing from the previous record remains, which is why
        // setAction must follow this call and not precede it.
        mTeamName.setText("");
        mPlayerName.setText("");
        mPlayerNum.setText("");
        mActionName.setText("");

        mPlayTime.setText(AppUtils.getTimeString(lastRecord.getTime()));

        if ("end".equals(lastRecord.getAction())) {
            String part = null;

            // Parts 1 and 2 both show 1, parts 3–5 show part − 1, and from part 6 on the second
            // prefix is used with part − 5, so part 7 shows 2.
            if (lastRecord.getPart() == 1) {
                part = "第" + lastRecord.getPart() + "节";
            } else if ((lastRecord.getPart() - 1 > 0) && lastRecord.getPart() - 1 < 5) {
                part = "第" + ((lastRecord.getPart() - 1)) + "节";
            } else {
                part = "加时" + (lastRecord.getPart() - 5);
            }
            mTeamName.setText(part);
        } else {
            // A missing team name leaves the label blank, as cleared above.
            if (lastRecord.getTeamName() != null) {
                mTeamName.setText(lastRecord.getTeamName());
            }
            // Player fields are filled only for records that have a user id.
            if (lastRecord.getUserId() != null) {
                mPlayerNum.setText(lastRecord.getJerseyNum() + context.getString(R.string.text_player_number));
                mPlayerName.setText(lastRecord.getPlayerName());
            }
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The presenter must be a StatisticsBottomPresenter, or this cast throws
        // ClassCastException.
        this.presenter = (StatisticsBottomPresenter) presenter;
    }

    public void showNoRecord() {
        mTvNoRecord.setVisibility(View.VISIBLE);
        mBottomRecordLay.setVisibility(View.GONE);
    }
}
