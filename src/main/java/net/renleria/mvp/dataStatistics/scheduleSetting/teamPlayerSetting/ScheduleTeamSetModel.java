/*
 * Supplies a team's players for one schedule to observers of MODEL_KEY. refresh fetches the season
 * roster and this schedule's player stats together from the network, caches both, and notifies 1
 * on success or 2 on error. getPlayers rebuilds the list from the local database by pairing each
 * stats row with its registered schedule player. It then wraps the rows in a header and a footer
 * and notifies a map from team id to that list.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting;

import androidx.core.util.Pair;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.Obs;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.PlayerStatisticsDao;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.db.SchedulePlayerDao;
import net.renleria.schedulelive.model.LivePlayer;
import net.renleria.util.CollectionUtil;

import rx.Observable;

public class ScheduleTeamSetModel extends BaseModel {

    public static final String MODEL_KEY = "Schedule_team_set";

    /**
     * Both collections are reused and cleared on every getPlayers call, and the map holds the same
     * list object as players.
     */
    public Map<Long, List<LivePlayer>> playersByTeam = new HashMap<>();
    public List<LivePlayer> players = new ArrayList<>();

    public ScheduleTeamSetModel() {
        super();
    }

    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }

    public void refresh(Schedule schedule, long teamId, long scdId) {

        ScheduleService service = ScheduleService.getInstance();
        // zip emits one pair only after both requests succeed, so caching runs only with both
        // results; if either request fails the error branch runs.
        Obs.io(Observable.zip(service.teamPlayers(schedule.getSeasonId(), teamId), service.playerStats(scdId, teamId), Pair::create))
                .subscribe(listListPair -> {
                    //全部取出来后缓存
                    Cache.cacheTeamPlayers(listListPair.first, schedule, teamId);
                    Cache.cacheTeamPlayerStats(listListPair.second, scdId, teamId);
                    setChange();
                    notifyObserver(1);
                }, error -> {
                    error.printStackTrace();
                    setChange();
                    notifyObserver(2);
                });
    }

    public void getPlayers(long teamId, long scheduleId) {

        players.clear();
        playersByTeam.clear();

        // Sorted by starter, played and on-court flags descending, then position
        // ascending. This sets the order of the player rows.
        List<PlayerStatistics> statsList = Daos.pssDao.queryBuilder().where(
                PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId))
                .orderDesc(PlayerStatisticsDao.Properties.IsFirst, PlayerStatisticsDao.Properties.IsPlay, PlayerStatisticsDao.Properties.PlayingStatus)
                .orderAsc(PlayerStatisticsDao.Properties.Position)
                .list();

        // This local shadows the players field, so the field is reached below as this.players.
        List<SchedulePlayer> players = Daos.scdPlayer.queryBuilder()
                .where(
                        SchedulePlayerDao.Properties.scheduleId.in(scheduleId),
                        SchedulePlayerDao.Properties.teamId.eq(teamId),
                        SchedulePlayerDao.Properties.isDelete.eq(false),
                        SchedulePlayerDao.Properties.state.eq(1)//这些条件筛选出已经登记的球员集合
                )
                .orderAsc(SchedulePlayerDao.Properties.luckyNumber)
                .list();
        // For each stats row in sort order, the first registered player with the same userId
        // becomes a type 2 row. Stats rows with no match are dropped, so the rows keep the stats
        // order, not the luckyNumber order.
        Stream.of(statsList).forEach(p -> {
            for (SchedulePlayer player : players) {
                if (!player.getUserId().equals(p.getUserId()))
                    continue;
                Pair pair = new Pair(player, p);
                LivePlayer livePlayer = new LivePlayer(pair, scheduleId, teamId);
                livePlayer.setState(player.getUserId());
                livePlayer.setType(2);
                this.players.add(livePlayer);
                break;
            }
        });

        // Header (type 1) and footer (type 3) are added only when at least one player matched, so
        // 5 matches give 7 rows; with no match nothing is notified and playersByTeam stays empty.
        if (!CollectionUtil.isEmpty(this.players)) {
            LivePlayer head = new LivePlayer(null, scheduleId, teamId);
            head.setType(1);
            this.players.add(0, head);

            LivePlayer footer = new LivePlayer(null, scheduleId, teamId);
            footer.setType(3);
            this.players.add(footer);

            playersByTeam.put(teamId, this.players);
            setChange();
            notifyObserver(playersByTeam);
        }
    }
}
