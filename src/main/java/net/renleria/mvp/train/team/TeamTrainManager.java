/*
 * Decides which screen to open for a team's in-team game. jumpActivityByTeamId asks the server for
 * the team's state: state 1 passes the id of the existing game to jumpActivityByTeamTrainId, and
 * state 0 opens player selection. That method opens statistics when local squad records exist for
 * the game. Otherwise it offers to end the game, and only after the server confirms the delete
 * does it clear local data, post a refresh event and open player selection.
 */
package net.renleria.mvp.train.team;

import android.app.Activity;

import net.renleria.biz.AccountBiz;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.train.team.choicePlayer.TeamTrainChoicePlayerActivity;
import net.renleria.network.error.ErrorUtil;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.SquadStatisticsDao;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.util.CollectionUtil;
import net.renleria.view.dialog.OneMessageDialog;

import org.greenrobot.eventbus.EventBus;

public class TeamTrainManager {
    /**
     * The holder class delays creating the instance until first use, and class initialization
     * makes that creation happen once.
     */
    public static class TeamTrainManagerHolder {
        public static final TeamTrainManager INSTANCE = new TeamTrainManager();

        public static TeamTrainManager getInstance() {
            return INSTANCE;
        }
    }

    public static TeamTrainManager getInstance() {
        return TeamTrainManagerHolder.getInstance();
    }


    public void jumpActivityByTeamId(final String teamId, final Activity activity, final String teamName) {
        TeamTainService.getInstance().getTeamTrainState(teamId).subscribe(res -> {
            // A null response or any state other than 0 and 1 opens nothing.
            if (res != null) {
                if (res.getState() == 1) {
                    // The id comes as an object whose text may carry a decimal part; for example
                    // "1024.0" goes through Double and becomes 1024.
                    jumpActivityByTeamTrainId(teamId, activity, teamName, Double.valueOf(res.getObject().toString()).longValue());
                } else if (res.getState() == 0) {
                    activity.startActivity(TeamTrainChoicePlayerActivity.newInstance(activity, teamId, teamName));
                }
            }
        }, ErrorUtil::toast);
    }

    public void jumpActivityByTeamTrainId(final String teamId, final Activity activity, final String teamName, long teamTrainId) {
        // Locally stored statistics rows for this game decide the branch; an empty result leads to
        // the end-game dialog.
        if (!CollectionUtil.isEmpty(Daos.squadDao.queryBuilder()
                .where(SquadStatisticsDao.Properties.ScheduleId.eq(teamTrainId)).list())) {
            // This is a static field, so it must be set before the activity starts, and it stays
            // set for later opens.
            DataStatisticsActivity.dataInterfaceType = 3;
            activity.startActivity(DataStatisticsActivity.newIntent(activity, teamTrainId, "simple_path"));
        } else {
            // Built with the calling Activity each time; the singleton keeps no dialog, so no
            // closed screen's window is reused or kept alive.
            OneMessageDialog dialog = new OneMessageDialog(activity, "您有一场队内赛未结束,结束当前比赛才可以创建新的比赛", "结束", "取消");
            dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    TeamTainService.getInstance().deleteTeamTrain(AccountBiz.queryCurrentUserId(), teamTrainId + "").subscribe(res -> {
                        // Local cleanup, the sticky refresh event and the new screen all wait for
                        // state 1, so a failed delete leaves local data as it was.
                        if (res != null && res.getState() == 1) {
                            ModelFactory.getInstance().getTeamTrainModel().deleteTeamTrainDataByTeamId(teamId);
                            // The event is sticky, so a subscriber that registers later still
                            // receives it.
                            EventBus.getDefault().postSticky(EventBugSignal.teamTrainFresh);
                            activity.startActivity(TeamTrainChoicePlayerActivity.newInstance(activity, teamId, teamName));
                        }
                    }, ErrorUtil::toast);
                }

                // Cancelling leaves the unfinished game in place and opens nothing.
                @Override
                public void negativeClick() {

                }
            });
            dialog.show();
        }
    }
}
