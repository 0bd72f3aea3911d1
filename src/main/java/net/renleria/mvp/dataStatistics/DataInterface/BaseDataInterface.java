/*
 * Declares the data operations behind a live statistics screen. Schedule state (clock, part,
 * status, selected player) is updated through it, and live records are read, inserted,
 * soft-deleted and restored by part. It also reads team and player statistics for the side panels
 * and final results, and adds players mid-game. TeamTrainData below fulfils it by extending
 * RealScheduleData and overriding schedule creation, record writes and undo.
 */
package net.renleria.mvp.dataStatistics.DataInterface;

import java.util.List;

import net.renleria.live.db.TeamStatistics;
import net.renleria.mvp.dataStatistics.head.GameTableTime;
import net.renleria.mvp.dataStatistics.head.TeamStatisticsInfo;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.schedulelive.model.MatchRules;

public interface BaseDataInterface {

    //更新当前时间
    void updateScheduleTime(int time);

    //节次推进
    void updateSchedulePart(int part);

    //playerid
    void updateSchedulePlayerId(long id);

    //status
    void updateScheduleStatus(String status);

    //当前节次，最新的一条记录
    LiveRecord queryLastRecord(int part);

    MatchRules getMatchRules();

    TeamStatistics getTeamStatistics(long teamId);

    List<LiveRecord> getPartLiveRecord(int part);

    List<LiveRecord> getAllLiveRecord();

    List<LiveRecord> sortLiveRecordById(Object[] id);

    List<LiveAction> checkSyncData();

    /**
     * In TeamTrainData, action is stored as the record's action string, and a null teamType leaves
     * the record's team id and name null.
     */
    void insertStartOrFinishPart(String action, Integer teamType, int part, int time);

    GameTableTime getTeam(int side);

    TeamStatisticsInfo getTeamStatisticsInfo(int side);

    //获取赛程
    Schedule getSchedule();

    //获取scheduleId
    long getScheduleId();

    /**
     *  获取左侧面板
     */

    List<PlayerStatistics> sortPanelTeamPss(long side);

    void foreachPlayersPosition(List<PlayerStatistics> playerStatisticses);

    void updateCurrentPart(Integer part);

    void deleteCurrentAction(int part);

    boolean checkRefreshPlayers(int part);

    void leftPart(Integer part);

    void playPlayer(PlayerStatistics playerStatistics);

    /**
     * In TeamTrainData, playerId is the primary key of a PlayerStatistics row. An id with no row
     * records the action against the team chosen by isHomeSide instead.
     */
    void switchAction(String action, Long playerId, Integer part, Integer lastTime, boolean isHomeSide);

    /**
     * 取消
     */
    void deleteLiveRecord(LiveRecord liveRecord);

    void checkBackAndDeleteRecord(Integer part);

    String getAction(LiveRecord liveRecord, String currentAction);

    List<PlayerStatistics> getGameResultTeamPss(long scheduleId);

    void addNewPlayer(String playerName, Integer jerseyNumber, int teamType);
}
