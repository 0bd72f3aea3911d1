/*
 * Records actions for the current schedule and sends live snapshots to a local big screen. record
 * stores the action's encoded payload as a LiveAction row and then starts an upload pass through
 * UploadDataManager. Both steps use the shared scheduleId, so setScId must be called first or the
 * id stays 0. uploadBigScreenData separately builds a ScreenData from a RealScheduleData on a pool
 * thread, writes the current scores back into the schedule and posts the snapshot with
 * BigScreenService.
 */
package net.renleria.mvp.dataStatistics.upload.action;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.renleria.application.RenleriaApplication;
import net.renleria.live.db.TeamStatistics;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.DataInterface.RealScheduleData;
import net.renleria.mvp.dataStatistics.bigScreen.BigScreenService;
import net.renleria.mvp.dataStatistics.bigScreen.ScreenData;
import net.renleria.mvp.dataStatistics.bigScreen.ScreenPlayer;
import net.renleria.mvp.dataStatistics.bigScreen.ScreenTeamInfo;
import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveMessage;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveRecord;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_LiveMessage;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_LiveRecord;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.util.MainThreadPostUtils;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ThreadPool;
import net.renleria.util.ToastUtil;

public class ActionManager {

    /**
     * Holder idiom: the single ActionManager is created the first time this nested class is used.
     */
    public static class ActionManagerHolder {

        public static final ActionManager instance = new ActionManager();

        public static ActionManager getInstance8() {
            return instance;
        }
    }

    public static ActionManager getInstance() {
        return ActionManagerHolder.getInstance8();
    }

    /**
     * Saving comes first so the row is already in the table when the upload pass looks for
     * unsynced actions; the pass runs on the upload manager's thread, so this returns without
     * waiting for it.
     */
    public void record(IAction action) {
        saveLiveAction(action);
        UploadDataManager.getInstance().startAllTask(scheduleId);
    }

    /**
     * Stores the action; live record and live message actions get live status 2,
     * and their create actions also mark their start flags.
     *
     * @param action
     */
    public void saveLiveAction(IAction action) {
        // The payload is encoded once, and its byte length is stored beside it in the row.
        byte[] payload = action.encodePayload();
        int liveStatus = 1;
        if (action instanceof C_LiveRecord || action instanceof D_LiveRecord
                || action instanceof C_LiveMessage || action instanceof D_LiveMessage) {
            liveStatus = 2;
            if (action instanceof C_LiveMessage) {
                SharedPreferencesUtil.setString("C_LiveMessage_key", "start");
            }
            if (action instanceof C_LiveRecord) {
                SharedPreferencesUtil.setString("C_LiveRecord_key", "start");
            }
        }
        // The row carries the current scheduleId, the action's target, target id and operation,
        // the payload with its length, and the chosen liveStatus; the other arguments are fixed
        // values.
        LiveAction la = new LiveAction(null,
                scheduleId,
                false,
                0,
                1,
                1,
                action.target(),
                action.targetId(),
                action.operation(),
                payload.length,
                payload,
                0,
                0,
                liveStatus);

        // insertOrReplace writes the row, and a conflicting existing row is replaced rather than
        // causing an error.
        Daos.liveAction.insertOrReplace(la);

    }

    /**
     * Shared by saveLiveAction and record; as a long field it is 0 until setScId runs.
     */
    public long scheduleId;

    public void setScId(long scId) {
        scheduleId = scId;
    }

    /**
     * Sends nothing unless the start_local_screen flag is on; the screen's schedule id is then
     * read as a string, and it decides between building a snapshot and showing the Wi-Fi toast.
     */
    public void uploadBigScreenData(LiveRecord lastLiveRecord, int currentSection, BaseDataInterface baseDataInterface) {
        boolean isStartLocalScreen = SharedPreferencesUtil.getSpBooleanInfo("start_local_screen");
        if (isStartLocalScreen) {
            String currentScheduleId = SharedPreferencesUtil.getString("local_screen", "current_scheduleId");
            if (!TextUtils.isEmpty(currentScheduleId)) {
                // A null data source ends the call, and sources other than RealScheduleData fall
                // through without doing anything.
                if (baseDataInterface == null) {
                    return;
                }

                if (baseDataInterface instanceof RealScheduleData) {
                    RealScheduleData tempData = (RealScheduleData) baseDataInterface;
                    // The snapshot is built and sent on a pool thread, so this method returns
                    // before any database read, update or network call.
                    ThreadPool.execute(() -> {
                        ScreenData sc = new ScreenData();
                        Schedule realSchedule = baseDataInterface.getSchedule();
                        sc.setScheduleInfo(realSchedule);

                        // Without a last record, a new LiveRecord holding only the current section
                        // is used instead; for example, currentSection 3 gives a record whose part
                        // is 3.
                        if (lastLiveRecord != null) {
                            sc.setLastLiveRecord(lastLiveRecord);
                        } else {
                            LiveRecord liveRecord = new LiveRecord();
                            liveRecord.setPart(currentSection);
                            sc.setLastLiveRecord(liveRecord);
                        }
                        // With no schedule, the snapshot is still sent, holding only the null
                        // schedule info and the last record.
                        if (realSchedule != null) {
                            if (realSchedule.getLeagueId() != null) {
                                sc.setLeagueInfo(Daos.leagueInfoDao.load(realSchedule.getLeagueId()));
                            }
                            TeamStatistics mHomeTeamStatistics = tempData.getTeamStatistics(realSchedule.getHomeTeamId());
                            TeamStatistics mAwayTeamStatistics = tempData.getTeamStatistics(realSchedule.getAwayTeamId());
                            int homeTeamFoul = tempData.teamFoulForScreen(realSchedule.getHomeTeamId(), currentSection);
                            int awayTeamFoul = tempData.teamFoulForScreen(realSchedule.getAwayTeamId(), currentSection);
                            int homeTeamPause = tempData.teamPauseForScreen(realSchedule.getHomeTeamId(), currentSection);
                            int awayTeamPause = tempData.teamPauseForScreen(realSchedule.getAwayTeamId(), currentSection);

                            // Scores come from the team statistics and go into both the snapshot
                            // and the schedule; the schedule is saved with Daos.scd.update and
                            // then set on the snapshot again, so the snapshot carries the updated
                            // scores.
                            int homeTeamScore = mHomeTeamStatistics.getScore();
                            int awayTeamScore = mAwayTeamStatistics.getScore();
                            sc.setHomeTeamScore(homeTeamScore);
                            sc.setAwayTeamScore(awayTeamScore);
                            realSchedule.setHomeTeamScore(homeTeamScore);
                            realSchedule.setAwayTeamScore(awayTeamScore);
                            Daos.scd.update(realSchedule);
                            sc.setScheduleInfo(realSchedule);

                            ScreenTeamInfo homeTeam = createScreenTeamInfo(mHomeTeamStatistics, realSchedule.getHomeTeamLogoUrl());
                            ScreenTeamInfo awayTeam = createScreenTeamInfo(mAwayTeamStatistics, realSchedule.getAwayTeamLogoUrl());

                            sc.setHomeTeamStatistics(homeTeam);
                            sc.setAwayTeamStatistics(awayTeam);
                            sc.setHomeTeamFoul(homeTeamFoul);
                            sc.setAwayTeamFoul(awayTeamFoul);
                            sc.setHomeTeamPause(homeTeamPause);
                            sc.setAwayTeamPause(awayTeamPause);
                            // The "other" entry, when present, is appended after the sorted
                            // players, so it is the last element of each list sent to the screen.
                            List<PlayerStatistics> homeTeamPlayersStatistics = tempData.sortPanelTeamPss(realSchedule.getHomeTeamId());

                            PlayerStatistics homeOther = tempData.getOther(realSchedule.getHomeTeamId());
                            if (homeOther != null) {
                                homeTeamPlayersStatistics.add(homeOther);
                            }
                            List<PlayerStatistics> awayTeamPlayersStatistics = tempData.sortPanelTeamPss(realSchedule.getAwayTeamId());

                            PlayerStatistics awayOther = tempData.getOther(realSchedule.getAwayTeamId());
                            if (awayOther != null) {
                                awayTeamPlayersStatistics.add(awayOther);
                            }
                            List<ScreenPlayer> homeTeamStatisticList = toScreenPlayers(homeTeamPlayersStatistics);
                            List<ScreenPlayer> awayTeamStatisticList = toScreenPlayers(awayTeamPlayersStatistics);
                            sc.setHomePlayerStatistics(homeTeamStatisticList);
                            sc.setAwayPlayerStatistics(awayTeamStatisticList);

                        }
                        // The error callback does nothing, so a failed send is dropped, and the
                        // response is only checked for null before its status is read.
                        BigScreenService.getInstance().uploadScreenDatas(currentScheduleId, sc).subscribe(responseData -> {
                            if (responseData != null) {
                                responseData.getStatus();
                            }
                        }, throwable -> {
                        });
                    });
                }
            } else {
                // The toast tells the user that LAN data cannot be sent and asks them to check
                // that the client and the big screen use the same Wi-Fi.
                MainThreadPostUtils.post(() -> ToastUtil.makeShortText(RenleriaApplication.context(), "局域网数据无法传输，请查看客户端与大屏连接wifi是否一致"));
            }
        }
    }

    /**
     * Copies the team totals one value per setter and takes the logo URL from the schedule;
     * teamStatistics and its team id must be non-null, and intValue narrows the id, so 2147483648
     * would become -2147483648.
     */
    private ScreenTeamInfo createScreenTeamInfo(TeamStatistics teamStatistics, String logoUrl) {
        ScreenTeamInfo screenTeam = new ScreenTeamInfo();
        screenTeam.setTeamId(teamStatistics.getTeamId().intValue());
        screenTeam.setTeamName(teamStatistics.getTeamName());
        screenTeam.setLogoUrl(logoUrl);
        screenTeam.setRebound(teamStatistics.getRs());
        screenTeam.setoRebound(teamStatistics.getR0());
        screenTeam.setdRebound(teamStatistics.getR());
        screenTeam.setAssist(teamStatistics.getA());
        screenTeam.setSteal(teamStatistics.getS());
        screenTeam.setBlock(teamStatistics.getB());
        screenTeam.setTwoPoint(teamStatistics.getY());
        screenTeam.setLoseTwoPoint(teamStatistics.getX());
        screenTeam.setThreePoint(teamStatistics.getY3());
        screenTeam.setLoseThreePoint(teamStatistics.getX3());
        screenTeam.setFreeThrow(teamStatistics.getY1());
        screenTeam.setLoseFreeThrow(teamStatistics.getX1());
        screenTeam.setFault(teamStatistics.getT());
        screenTeam.setEfficiency(teamStatistics.getEfficiency());
        // Section values part1 through part10 are copied across in order.
        screenTeam.setPart1(teamStatistics.getPart1());
        screenTeam.setPart2(teamStatistics.getPart2());
        screenTeam.setPart3(teamStatistics.getPart3());
        screenTeam.setPart4(teamStatistics.getPart4());
        screenTeam.setPart5(teamStatistics.getPart5());
        screenTeam.setPart6(teamStatistics.getPart6());
        screenTeam.setPart7(teamStatistics.getPart7());
        screenTeam.setPart8(teamStatistics.getPart8());
        screenTeam.setPart9(teamStatistics.getPart9());
        screenTeam.setPart10(teamStatistics.getPart10());
        return screenTeam;
    }

    /**
     * Builds one ScreenPlayer per statistics entry, keeping list order; an empty list gives an
     * empty result.
     */
    private List<ScreenPlayer> toScreenPlayers(List<PlayerStatistics> statistics) {
        List<ScreenPlayer> players = new ArrayList<>();
        for (PlayerStatistics temp : statistics) {
            ScreenPlayer screenPlayer = new ScreenPlayer();
            // Null counters become 0 here and below, so every numeric stat is sent as a number.
            screenPlayer.setFoul(temp.getP() == null ? 0 : temp.getP());
            // Jersey number and head path are set only when present, and ScreenPlayer keeps its
            // own default otherwise.
            if (temp.getJerseyNumber() != null) {
                screenPlayer.setLuckyNumber(temp.getJerseyNumber());
            }
            screenPlayer.setRebound(temp.getRs() == null ? 0 : temp.getRs());
            screenPlayer.setScore(temp.getScore() == null ? 0 : temp.getScore());
            screenPlayer.setPlayerName(temp.getPlayerName());
            screenPlayer.setUserId(temp.getUserId() == null ? 0 : temp.getUserId());
            if (!TextUtils.isEmpty(temp.getHeadPath())) {
                screenPlayer.setHeadPath(temp.getHeadPath());
            }
            screenPlayer.setoRebound(temp.getR0() == null ? 0 : temp.getR0());
            screenPlayer.setdRebound(temp.getR() == null ? 0 : temp.getR());
            screenPlayer.setAssist(temp.getA() == null ? 0 : temp.getA());
            screenPlayer.setSteal(temp.getS() == null ? 0 : temp.getS());
            screenPlayer.setBlock(temp.getB() == null ? 0 : temp.getB());
            screenPlayer.setTwoPoint(temp.getY() == null ? 0 : temp.getY());
            screenPlayer.setLoseTwoPoint(temp.getX() == null ? 0 : temp.getX());
            screenPlayer.setThreePoint(temp.getY3() == null ? 0 : temp.getY3());
            screenPlayer.setLoseThreePoint(temp.getX3() == null ? 0 : temp.getX3());
            screenPlayer.setFreeThrow(temp.getY1() == null ? 0 : temp.getY1());
            screenPlayer.setLoseFreeThrow(temp.getX1() == null ? 0 : temp.getX1());
            screenPlayer.setFault(temp.getT() == null ? 0 : temp.getT());
            screenPlayer.setEfficiency(temp.getEfficiency() == null ? 0 : temp.getEfficiency());
            // Missing flags default to false for first and true for play, so a player with no flag
            // data is sent as playing but not first.
            screenPlayer.setFirst(temp.getIsFirst() == null ? false : temp.getIsFirst());
            screenPlayer.setPlay(temp.getIsPlay() == null ? true : temp.getIsPlay());
            players.add(screenPlayer);
        }
        return players;
    }

}
