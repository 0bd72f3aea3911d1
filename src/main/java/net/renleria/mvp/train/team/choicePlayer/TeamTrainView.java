/*
 * Custom layout for the squad-selection screen. It routes button clicks and name edits to its
 * ChoicePlayerPresenter and shows what the presenter returns: squad names, the empty-team hint and
 * a confirmation dialog. Choosing squad A or B hides both picker buttons and shows the finish
 * button. That visible finish button marks a selection in progress and blocks starting the match
 * or adding players. Starting runs presenter.checkCondition, whose TeamSquad reply opens this
 * view's dialog, and confirming the dialog calls startLive.
 */
package net.renleria.mvp.train.team.choicePlayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.train.team.TeamTrainModel;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.OneMessageDialog;

public class TeamTrainView extends RelativeLayout implements BaseInterface {

    /**
     * Null until setPresenter is called, and every handler returns early while it is null.
     */
    public ChoicePlayerPresenter presenter;

    public OneMessageDialog dialog;

    @BindView(R.id.edit_team_train_a)
    public EditText mEditTeamA;

    @BindView(R.id.edit_team_train_b)
    public EditText mEditTeamB;

    @BindView(R.id.btn_team_train_choice_a)
    public Button mBtnA;

    @BindView(R.id.btn_team_train_choice_b)
    public Button mBtnB;

    @BindView(R.id.btn_team_train_finish)
    public Button mFinishChoice;

    @BindView(R.id.team_train_player_recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.team_train_no_player_hint)
    public TextView mEmptyView;

    @BindView(R.id.add_player)
    public ImageView mAddPlayer;

    @BindView(R.id.team_train_bottom_layout)
    public LinearLayout mBottomLayout;

    @BindView(com.gxz.R.id.title)
    public TextView mTitle;

    public TeamTrainView(Context context) {
        super(context);
    }

    public TeamTrainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before setupDialog, which uses the bound title, add button and name
        // fields.
        ButterKnife.bind(this);
        setupDialog();
    }


    @OnClick({R.id.back, R.id.start_live, R.id.add_player, R.id.btn_team_train_finish, R.id.btn_team_train_choice_a, R.id.btn_team_train_choice_b, R.id.edit_team_train_a, R.id.edit_team_train_b})
    public void choiceView(View view) {
        if (presenter == null) return;
        switch (view.getId()) {
            case R.id.start_live:
                // A visible finish button means squad picking is still open, so the match cannot
                // start yet.
                if (mFinishChoice.getVisibility() == View.VISIBLE) {
                    ToastUtil.makeShortText(getContext(), R.string.confirm_finish_choice_player);
                    return;
                }
                // Both squad names are required before the presenter checks squad sizes.
                if (TextUtils.isEmpty(mEditTeamA.getText()) || TextUtils.isEmpty(mEditTeamB.getText())) {
                    ToastUtil.makeShortText(getContext(), R.string.squad_name_cant_null);
                } else {
                    presenter.checkCondition();
                }
                break;
            case R.id.back:
                presenter.back();
                break;
            case R.id.add_player:
                if (mFinishChoice.getVisibility() == View.VISIBLE) {
                    ToastUtil.makeShortText(getContext(), R.string.confirm_finish_choice_player);
                    return;
                }
                presenter.addPlayer();
                break;
            case R.id.edit_team_train_a:
                // setupDialog hides the cursors at start, and a tap on a field shows them.
                mEditTeamA.setCursorVisible(true);
                break;
            case R.id.edit_team_train_b:
                mEditTeamB.setCursorVisible(true);
                break;
            case R.id.btn_team_train_choice_a:
                // Entering pick mode for squad A. The finish case below reverses these
                // visibilities and passes UNASSIGNED_SIDE, which makes the presenter reload the
                // players.
                mFinishChoice.setVisibility(View.VISIBLE);
                mBtnA.setVisibility(View.GONE);
                mBtnB.setVisibility(View.GONE);
                presenter.choiceSquadId(TeamTrainModel.HOME_SIDE);
                break;
            case R.id.btn_team_train_choice_b:
                mFinishChoice.setVisibility(View.VISIBLE);
                mBtnA.setVisibility(View.GONE);
                mBtnB.setVisibility(View.GONE);
                presenter.choiceSquadId(TeamTrainModel.AWAY_SIDE);
                break;
            case R.id.btn_team_train_finish:
                mBtnA.setVisibility(View.VISIBLE);
                mBtnB.setVisibility(View.VISIBLE);
                mFinishChoice.setVisibility(View.GONE);
                presenter.choiceSquadId(TeamTrainModel.UNASSIGNED_SIDE);
                break;
            default:
                break;
        }
    }


    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.edit_team_train_a)
    public void onEditTeamA(CharSequence title) {
        // The toast is only a warning: an empty name is still passed on to changeName.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.makeShortText(getContext(), R.string.squad_name_cant_null);
        }
        // The after-text callback also fires for text set in code, so setSquadName loading names
        // from the model sends them back through changeName.
        notifyNameChanged(title, TeamTrainModel.HOME_SIDE);
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.edit_team_train_b)
    public void onEditTeamB(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            ToastUtil.makeShortText(getContext(), R.string.squad_name_cant_null);
        }
        notifyNameChanged(title, TeamTrainModel.AWAY_SIDE);
    }

    /**
     * Shared by both name fields. The side constant tells the model which squad's name to upload.
     */
    private void notifyNameChanged(CharSequence title, Long squadId) {
        if (presenter == null) return;
        presenter.changeName(title, squadId);
    }

    @Override
    public void setPresenter(BasePresenter basePresenter) {
        this.presenter = (ChoicePlayerPresenter) basePresenter;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Setting the text fires onEditTeamA and onEditTeamB, and each of them uploads its name.
     */
    public void setSquadName(String squadA, String squadB) {
        mEditTeamA.setText(squadA);
        mEditTeamB.setText(squadB);
    }

    /**
     * With no players, the bottom buttons are hidden together with the list.
     */
    public void showEmptyHint() {
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
    }

    public void hideEmptyHint() {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    public void showHintDialog() {
        if (dialog != null)
            dialog.show();
    }

    private void setupDialog() {
        mTitle.setText(R.string.team_train_choice_player);
        mAddPlayer.setVisibility(VISIBLE);
        mEditTeamA.setCursorVisible(false);
        mEditTeamB.setCursorVisible(false);
        // The confirm button calls startLive. The other button has an empty handler, so choosing
        // it only leaves the players as they are for reselection.
        dialog = new OneMessageDialog(getContext(), "谨慎选择分队球员，在开启比赛后将不能再添加或选择球员", "开启比赛", "重新选择");
        dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                if (presenter == null) return;
                presenter.startLive();
            }

            @Override
            public void negativeClick() {

            }
        });
    }

}
