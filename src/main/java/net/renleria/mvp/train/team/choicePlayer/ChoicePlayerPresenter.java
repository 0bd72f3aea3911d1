/*
 * Presenter for the screen where a team's players are split into two squads before a training
 * match starts. Requests go to the shared team-train model, and its replies come back through
 * updateData as one of three kinds: a Map holding the player list and the two squad names, a
 * TeamSquad holding squad sizes, or a CreateTeamSquad once the match has been created. bindView
 * must run before anything else, because it captures the Activity and builds the grid adapter that
 * later replies fill. The refresh flag ties each player-list request to its Map reply.
 * selectedSquadId decides what tapping a player does.
 */
package net.renleria.mvp.train.team.choicePlayer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.leaguepage.QRCodeActivity;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.train.team.TeamTrainModel;
import net.renleria.schedulelive.db.SquadPlayerStatistics;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ToastUtil;

public class ChoicePlayerPresenter extends BasePresenter<TeamTrainView> {

    public String teamId;

    public String teamName;

    public Activity activity;

    public TeamTrainChoicePlayerAdapter adapter;

    /**
     * True while a player-list request is outstanding. onResume and choiceSquadId(UNASSIGNED_SIDE)
     * set it, and the Map branch of updateData clears it. A Map reply that arrives while it is
     * false is ignored.
     */
    public boolean refresh = false;

    /**
     * Side currently being filled by taps. While it equals UNASSIGNED_SIDE, tapping a player does
     * nothing.
     */
    public long selectedSquadId = TeamTrainModel.UNASSIGNED_SIDE;

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> map = new HashMap<>();
        // The key must match the string that updateData compares against getModelKey, or no reply
        // is handled.
        map.put("team_trainModel_key", ModelFactory.getInstance().getTeamTrainModel());
        return map;
    }

    @Override
    public void updateData(BaseModel baseModel, Object object) {
        super.updateData(baseModel, object);
        TeamTrainView view = viewRef.get();
        // A closed choice screen stays an observer until its view is collected; it answers nothing.
        if (view == null || activity.isDestroyed()) return;
        if (TextUtils.equals(baseModel.getModelKey(), "team_trainModel_key") && object != null) {
            if (object instanceof Map) {
                // Only a reply to a request this presenter made redraws the list, so unrelated Map
                // notifications cannot overwrite it.
                if (refresh) {
                    Map<String, Object> objectMap = (Map<String, Object>) object;
                    List<SquadPlayerStatistics> players = (List<SquadPlayerStatistics>) objectMap.get("team_train_players");
                    String teamA = (String) objectMap.get("team_train_name_a");
                    String teamB = (String) objectMap.get("team_train_name_b");
                    view.setSquadName(teamA, teamB);
                    // Names are set even when adapter is null, but the list and the empty hint are
                    // only touched once bindView has built the adapter.
                    if (adapter != null) {
                        if (!CollectionUtil.isEmpty(players)) {
                            view.hideEmptyHint();
                            adapter.setData(players);
                        } else {
                            view.showEmptyHint();
                        }
                    }
                    refresh = false;
                }
            } else if (object instanceof TeamSquad) {
                TeamSquad teamSquad = (TeamSquad) object;
                // The checks run in order, so a team with no players at all gets the general hint
                // rather than a squad hint. For example, with A=3 and B=0 the squad_b toast shows.
                // The confirmation dialog opens only when both squads have at least one player.
                if (teamSquad.getSquadTotalNum() == 0) {
                    ToastUtil.makeShortText(activity, R.string.team_train_no_player_hint);
                } else if (teamSquad.getSquadANum() == 0) {
                    ToastUtil.makeShortText(activity, R.string.squad_a);
                } else if (teamSquad.getSquadBNum() == 0) {
                    ToastUtil.makeShortText(activity, R.string.squad_b);
                } else {
                    view.showHintDialog();
                }
            } else if (object instanceof CreateTeamSquad) {
                // 跳转到比赛界面，上传成功了
                CreateTeamSquad createTeamSquad = (CreateTeamSquad) object;
                // The static interface type is set before the intent is started, so the statistics
                // screen can read it when it opens.
                DataStatisticsActivity.dataInterfaceType = 3;
                activity.startActivity(DataStatisticsActivity.newIntent(activity, createTeamSquad.getTeamSquadId(), "simple_path"));
                // Finishing removes this screen, so going back from the statistics screen does not
                // return to squad selection.
                activity.finish();
            }
        }
    }

    @Override
    public void bindView(TeamTrainView view) {
        super.bindView(view);
        if (view != null) {
            // The view's context must be an Activity; any other context makes this cast throw.
            activity = (Activity) view.getContext();
            setupRecyclerView(view);
        }
    }

    private void setupRecyclerView(TeamTrainView view) {
        // Two columns, matching the adapter's even/odd left and right spacers.
        view.mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new TeamTrainChoicePlayerAdapter();
        adapter.setItemClick(o -> {
            // Toggle rule: a player already on the selected side goes back to unassigned, and any
            // other player moves to the selected side. For example, with HOME selected, an AWAY
            // player becomes HOME. The object is the same one held in the adapter's list, so it is
            // changed in place, uploaded, and then redrawn.
            if (selectedSquadId != TeamTrainModel.UNASSIGNED_SIDE) {
                SquadPlayerStatistics squadPlayerStatistics = (SquadPlayerStatistics) o;
                if (squadPlayerStatistics.getSquadId() == selectedSquadId) {
                    squadPlayerStatistics.setSquadId(TeamTrainModel.UNASSIGNED_SIDE);
                } else {
                    squadPlayerStatistics.setSquadId(selectedSquadId);
                }
                ModelFactory.getInstance().getTeamTrainModel().uploadPlayer(squadPlayerStatistics);
                adapter.notifyDataSetChanged();
            }
        });
        view.mRecyclerView.setAdapter(adapter);
    }

    public void onResume() {
        // Skips a second request while one is still pending.
        if (!refresh) {
            ModelFactory.getInstance().getTeamTrainModel().getTeamPlayers(teamId, teamName);
            refresh = true;
        }
    }

    public void startLive() {
        ModelFactory.getInstance().getTeamTrainModel().createTeamTrain(teamId);
    }

    public void checkCondition() {
        ModelFactory.getInstance().getTeamTrainModel().checkCondition(teamId);
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String name) {
        this.teamName = name;
    }

    public void addPlayer() {
        Intent intent = new Intent(activity, QRCodeActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("path", 4);
        activity.startActivity(intent);
        // Clearing the flag makes the next onResume, after returning from the QR screen, reload
        // the players and include anyone who was added.
        refresh = false;
    }

    public void changeName(CharSequence title, Long squadId) {
        ModelFactory.getInstance().getTeamTrainModel().uploadName(title, squadId, teamId);
    }

    public void choiceSquadId(long squadId) {
        selectedSquadId = squadId;
        // Ending a selection reloads from the database. refresh is set before the call so that the
        // Map reply is accepted.
        if (squadId == TeamTrainModel.UNASSIGNED_SIDE) {
            refresh = true;
            ModelFactory.getInstance().getTeamTrainModel().refreshDB(teamId);
        }
    }

    public void back() {
        activity.finish();
    }

}
