/*
 * Connects the bottom record bar to PlayerActionModel and the statistics model, and opens the
 * dialogs for adding and fielding players. setPath must supply the data interface before bindView;
 * otherwise schedule, matchRules and scheduleId stay unset. updateData handles the model's three
 * kinds of notification. With no data it shows the empty state. A LiveRecord is displayed, and its
 * action text is requested. The String that comes back is shown as the action. Dialogs and player
 * fragments are created on first use and reused afterwards.
 */
package net.renleria.mvp.dataStatistics.bottom;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.StatisticsPresenter;
import net.renleria.mvp.dataStatistics.addPlayerDialog.AddPlayerDialog;
import net.renleria.mvp.dataStatistics.liveRecord.LiveRecordActivity;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.fragment.AddNotPlayerFragment;
import net.renleria.schedulelive.model.MatchRules;


public class StatisticsBottomPresenter extends BasePresenter<StatisticsBottomView> implements AddNotPlayerFragment.onPSItemClickListener {

    public FragmentActivity activity;
    public Schedule schedule;
    public BaseDataInterface dataInterface;
    public AddNotPlayerFragment homePlayerFragment;
    public AddNotPlayerFragment awayPlayerFragment;
    public AddPlayerDialog homePlayerDialog;
    public AddPlayerDialog awayPlayerDialog;
    public boolean isDetailPath;

    public void setParentPresenter(StatisticsPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    public StatisticsPresenter parentPresenter;
    public long scheduleId;
    public MatchRules matchRules;

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> map = new HashMap<>();
        // Registering the shared PlayerActionModel under its key is what routes its notifications
        // to updateData.
        map.put(PlayerActionModel.MODEL_KEY, ModelFactory.getInstance().getPlayerAction());
        return map;
    }

    public void editLiveRecord() {
        activity.startActivity(LiveRecordActivity.newIntent(activity, scheduleId, isDetailPath));
    }

    public void addNewHomePlayer() {
        if (homePlayerDialog == null) {
            homePlayerDialog = new AddPlayerDialog(activity);
        }
        // Team type 0 marks the home side; addNewAwayPlayer passes 1.
        showAddPlayerDialog(homePlayerDialog, 0);
    }

    public void playHomePlayer() {
        if (homePlayerFragment == null) {
            // The fragment keeps the scheduleId and team id from its first creation; requires
            // schedule to be set by bindView.
            homePlayerFragment = new AddNotPlayerFragment(AddNotPlayerFragment.TYPE_HOME, scheduleId, schedule.getHomeTeamId());
            homePlayerFragment.setListener(this);
        }
        // The list is reloaded on every open, so a reused fragment shows current players.
        homePlayerFragment.setPlayerList();
        homePlayerFragment.show(activity.getSupportFragmentManager(), "home");
    }

    public void addNewAwayPlayer() {
        if (awayPlayerDialog == null) {
            awayPlayerDialog = new AddPlayerDialog(activity);
        }
        showAddPlayerDialog(awayPlayerDialog, 1);
    }

    public void playWayPlayer() {
        if (awayPlayerFragment == null) {
            awayPlayerFragment = new AddNotPlayerFragment(AddNotPlayerFragment.TYPE_AWAY, scheduleId, schedule.getAwayTeamId());
            awayPlayerFragment.setListener(this);
        }
        awayPlayerFragment.setPlayerList();
        awayPlayerFragment.show(activity.getSupportFragmentManager(), "away");
    }

    public void deleteCurrentAction() {
        if (schedule != null) {
            int nowPart = schedule.getNowPart();
            // Order matters: delete first, then re-query so the bar shows the new last record,
            // then refresh players and the header.
            ModelFactory.getInstance().getPlayerAction().deleteCurrentAction(nowPart);
            ModelFactory.getInstance().getPlayerAction().queryLastRecord(nowPart);
            ModelFactory.getInstance().getStatisticsModel().checkRefreshPlayers(nowPart);
            ModelFactory.getInstance().getStatisticsModel().renderPanelHeadView();
        }

    }

    @Override
    public void updateData(BaseModel model, Object newData) {
        super.updateData(model, newData);
        StatisticsBottomView bottomView = viewRef.get();
        // Only PlayerActionModel data is handled, and only while the view is still referenced and
        // the activity is alive.
        if (bottomView == null || activity.isDestroyed() || !TextUtils.equals(model.getModelKey(), PlayerActionModel.MODEL_KEY)) {
            return;
        }
        if (newData == null) {
            if (parentPresenter != null) {
                // With no record, the parent presenter is asked to show its ball dialog before the
                // empty state appears.
                parentPresenter.showBallDialog();
            }
            bottomView.showNoRecord();
        } else if (newData instanceof LiveRecord) {
            LiveRecord lastRecord = (LiveRecord) newData;
            bottomView.setLiveRecord(lastRecord);
            // getActionStr returns a string resource id; the translated text is sent back through
            // the model and returns as a String notification.
            String actionStr = activity.getString(matchRules.getActionStr(lastRecord.getAction(), isDetailPath));
            ModelFactory.getInstance().getPlayerAction().getActionName(lastRecord, actionStr);

        } else if (newData instanceof String) {
            bottomView.setAction(((String) newData));
        }

    }

    @Override
    public void bindView(StatisticsBottomView view) {
        super.bindView(view);
        if (view == null) {
            return;
        }
        // The view's context must be a FragmentActivity, because the dialogs and fragments need
        // its support fragment manager.
        activity = (FragmentActivity) view.getContext();
        if (dataInterface == null) {
            return;
        }
        schedule = dataInterface.getSchedule();
        matchRules = dataInterface.getMatchRules();
        scheduleId = dataInterface.getScheduleId();
    }

    public void setPath(String path, BaseDataInterface dataInterface) {
        this.dataInterface = dataInterface;
        // Only the exact "detail_path" sets detail mode; null or any other path clears it.
        isDetailPath = TextUtils.equals(path, "detail_path");
    }

    @Override
    public void onPSItemClick(PlayerStatistics playerStatistics, int flag) {
        ModelFactory.getInstance().getStatisticsModel().playPlayer(playerStatistics, flag);
    }

    private void showAddPlayerDialog(final AddPlayerDialog addPlayerDialog, final int teamType) {
        if (addPlayerDialog == null || activity.isDestroyed()) {
            return;
        }
        addPlayerDialog.show();
        // Each show installs a fresh listener on the reused dialog, replacing the previous one
        // with the same team type.
        addPlayerDialog.setOnDialogClckListener(new AddPlayerDialog.dialogClickListener() {
            @Override
            public void sureBtnClick(String playerNum, String playerName) {
                // A jersey number that is not an integer makes Integer.valueOf throw
                // NumberFormatException; this callback does not catch it.
                ModelFactory.getInstance().getStatisticsModel().addNewPlayer(playerName, Integer.valueOf(playerNum), teamType);
            }

            @Override
            public void cancelClick() {

            }
        });
    }


}
