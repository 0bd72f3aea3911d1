/*
 * Builds one upload payload for a single match from the local database, posts it to the server,
 * then writes the ids the server returns back into local rows. The constructor derives a device
 * identifier once. upload() runs prepare(), which reads the schedule, both teams, the player
 * statistics and the live records and encodes them as '#'-joined strings. It then runs doUpload(),
 * which sends the payload and, on status 1, stores the server schedule id and swaps temporary user
 * ids through updatePlayerId(). The optional SyncListener is told about progress, success, failure
 * or a balance reply along the way.
 */
package net.renleria.sync.helper;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.live.db.Player;
import net.renleria.live.db.PlayerDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.Team;
import net.renleria.live.model.AppNewIdMap;
import net.renleria.live.model.AppUpload;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.sync.interfaces.SyncListener;
import net.renleria.util.AsyncHttpUtil;

public class ScheduleStatisticsUploader {

    /**
     * Local id of the match to upload; prepare(), doUpload() and updatePlayerId() all read it, and
     * when it is negative prepare() sends the schedule's server id as scid instead.
     */
    private Long selectedScheduleId;

    /**
     * Optional callback; every notification is guarded by a null check, so leaving it unset only
     * silences progress reporting.
     */
    private SyncListener syncListener = null;

    /**
     * Device identifier sent with every payload, fixed once at construction.
     */
    private String phoneId;


    public ScheduleStatisticsUploader(Long selectedScheduleId, Context context) {
        this.selectedScheduleId = selectedScheduleId;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Concatenating with "" turns a null device id or SIM serial into the text "null"
            // instead of failing, so the hashes below always have a string to work on.
            String tmDevice = "" + tm.getDeviceId();
            String tmSerial = "" + tm.getSimSerialNumber();
            String androidId = "" + Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The ANDROID_ID hash fills the high 64 bits; the device-id hash fills the upper 32 of
            // the low half and the SIM hash, masked to 32 bits so its sign does not spill over,
            // fills the rest.
            UUID deviceUuid = new UUID(androidId.hashCode(),
                    ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
            phoneId = deviceUuid.toString();
        } catch (Exception e) {
            // Any exception while reading the identifiers falls back to a random number from 0 to
            // 9999999, so the id then varies between instances.
            phoneId = "" + new Random(System.currentTimeMillis()).nextInt(10000000);
        }
    }

    public void setSyncListener(SyncListener listener) {
        this.syncListener = listener;
    }

    public void upload() {

        // The listener hears onSyncing here and again inside doUpload() just before the request is
        // sent.
        if (this.syncListener != null) {
            syncListener.onSyncing();
        }

        // Exceptions thrown while reading the database in prepare() or while building the request
        // end here as onSyncFail; a null payload instead makes doUpload() return with no further
        // callback.
        try {
            AppUpload appUpload = prepare();
            doUpload(appUpload);
        } catch (Exception e) {
            e.printStackTrace();
            if (syncListener != null) {
                syncListener.onSyncFail();
            }
        }

    }

    /**
     * Returns null when the schedule does not exist. Otherwise it fills an AppUpload with
     * server-side ids and three encoded strings: home players, away players and live records.
     */
    private AppUpload prepare() {
        Long scheduleId = selectedScheduleId;
        Schedule schedule = MatchBiz.queryScheduleById(scheduleId);
        AppUpload appUpload = null;
        if (schedule == null) {
        } else {

            // Local team ids are kept to tell home from away in the records; the server team ids
            // are what the payload carries.
            Long serverHomeTeamId = null;
            Long homeTeamId = null;
            Long serverAwayTeamId = null;
            Long awayTeamId = null;
            //准备基础信息
            Team t = MatchBiz.teamDao.load(schedule.getHomeTeamId());
            serverHomeTeamId = t.getServerTeamId();
            homeTeamId = t.getTeamId();

            t = MatchBiz.teamDao.load(schedule.getAwayTeamId());
            serverAwayTeamId = t.getServerTeamId();
            awayTeamId = t.getTeamId();

            //准备基础信息
            appUpload = new AppUpload();

            // A negative local id sends the schedule's server id, so -5 sends
            // getServerScheduleId() while 12 sends 12.
            if (scheduleId < 0) {
                appUpload.setScid(schedule.getServerScheduleId());
            } else {
                appUpload.setScid(scheduleId);
            }
            appUpload.setHtid(serverHomeTeamId);
            appUpload.setAtid(serverAwayTeamId);

            if (schedule != null) {
                appUpload.setSid(schedule.getSeasonId());
            }
            // A missing stage is sent as 0.
            appUpload.setStid((schedule.getStageId() != null) ? (schedule.getStageId()) : 0l);
            appUpload.setTime(schedule.getMatchTime());
            appUpload.setSscid(schedule.getServerScheduleId());
            appUpload.setPhoneId(phoneId);

            // Only schedules without a league are marked "battle"; otherwise scheduleType stays
            // unset.
            if (schedule.getLeagueId() == null) {
                appUpload.setScheduleType("battle");
            }

            //准备数据
            List<Long> psIds = new ArrayList<Long>(50);
            // psIds starts with every starter of this match, so starters appear in the player
            // lists even when no record refers to them.
            List<PlayerStatistics> firstPs = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                            PlayerStatisticsDao.Properties.IsFirst.eq(true))
                    .list();

            for (PlayerStatistics ps : firstPs) {
                psIds.add(ps.getPlayerStatisticsId());
            }

            //所有数据库中记录
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId))
                    .list();
            //生成数据
            List<String> recordsStrs = new ArrayList<String>(records.size());
            for (LiveRecord record : records) {
                // A record without a user is a team-level event, encoded with the negated server
                // team id: server team 42, part 2, time 95 gives "-42_2_95_" followed by the
                // action. Such records with no team id are dropped.
                if (record.getUserId() == null) {
                    Long tid = record.getTeamId();
                    if (tid != null) {
                        // Any team id other than the home team's is treated as away.
                        Long realTeamId = tid.equals(homeTeamId) ? serverHomeTeamId : serverAwayTeamId;
                        String recordStr = (realTeamId * -1) + "_" + record.getPart() + "_" + record.getTime() + "_" + record.getAction();
                        recordsStrs.add(recordStr);
                    }
                    continue;

                }
                Long psId = queryPsIdByRecord(record);

                // A user with no statistics row for this schedule and team is kept only for the
                // "retired" and "fuchu" actions, encoded as userId_serverTeamId_part_action with
                // no time; any other action is dropped.
                if (psId == null) {
                    //如果没有找到stat//可能是退役 可能是犯规
                    if (record.getAction().equals("retired")) {
                        Long ttid = null;
                        if (record.getTeamId().equals(homeTeamId)) {
                            ttid = serverHomeTeamId;
                        } else {
                            ttid = serverAwayTeamId;
                        }
                        String recordStr = record.getUserId() + "_" + ttid + "_" + record.getPart() + "_" + record.getAction();
                        recordsStrs.add(recordStr);
                    } else if (record.getAction().equals("fuchu")) {
                        Long realTeamId = record.getTeamId().equals(homeTeamId) ? serverHomeTeamId : serverAwayTeamId;
                        String recordStr = record.getUserId() + "_" + realTeamId + "_" + record.getPart() + "_" + record.getAction();
                        recordsStrs.add(recordStr);
                    }
                    continue;
                }

                if (!psIds.contains(psId)) {
                    psIds.add(psId);
                }

                // Player events carry the statistics row id rather than the user id, so stats row
                // 7, part 1, time 30 gives "7_1_30_" plus the action.
                String recordStr = psId + "_" + record.getPart() + "_" + record.getTime() + "_" + record.getAction();

                recordsStrs.add(recordStr);

                // Once any record maps to a statistics row, every statistics row of this schedule
                // is added to psIds, so both player lists then cover the whole match. The same
                // query repeats for each such record and gives the same result.
                List<PlayerStatistics> pss = MatchBiz.playerStatisticsDao.queryBuilder()
                        .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId))
                        .list();

                if (!pss.isEmpty()) {
                    for (PlayerStatistics ps : pss) {
                        Long psid = ps.getPlayerStatisticsId();
                        if (!psIds.contains(psid)) {
                            psIds.add(psid);
                        }
                    }
                }
            }

            //准备全部统计数据
            List<PlayerStatistics> homePss = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.PlayerStatisticsId.in(psIds),
                            PlayerStatisticsDao.Properties.TeamId.eq(schedule.getHomeTeamId())
                    )
                    .list();

            List<String> homePssStrs = new ArrayList<String>(homePss.size());


            // Each home player is encoded as statsId_userId_name_jersey_starter with starter 1 or
            // 0; row 7 for user 301 named Sam, jersey 10, starting, gives "7_301_Sam_10_1". Only
            // rows in psIds for the local home team id are included.
            for (PlayerStatistics ps : homePss) {
                String psStr = ps.getPlayerStatisticsId() + "_" + ps.getUserId() + "_" + ps.getPlayerName() + "_" + ps.getJerseyNumber() + "_" + (ps.getIsFirst() ? 1 : 0);
                homePssStrs.add(psStr);
            }

            String homeResultPss = "";
            // '#' goes before every entry but the first; an empty list leaves "".
            for (int i = 0; i < homePssStrs.size(); i++) {
                homeResultPss = (homeResultPss + ((i == 0) ? (homePssStrs.get(i)) : ("#" + homePssStrs.get(i))));
            }

            appUpload.setHpss(homeResultPss);

            //客场
            List<PlayerStatistics> awayPss = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.PlayerStatisticsId.in(psIds),
                            PlayerStatisticsDao.Properties.TeamId.eq(schedule.getAwayTeamId())
                    )
                    .list();

            List<String> awayPssStrs = new ArrayList<String>(awayPss.size());

            // Same encoding and joining as the home side, applied to the away team's rows.
            for (PlayerStatistics ps : awayPss) {
                String psStr = ps.getPlayerStatisticsId() + "_" + ps.getUserId() + "_" + ps.getPlayerName() + "_" + ps.getJerseyNumber() + "_" + (ps.getIsFirst() ? 1 : 0);
                awayPssStrs.add(psStr);
            }

            String awayResultPss = "";
            for (int i = 0; i < awayPssStrs.size(); i++) {
                awayResultPss = (awayResultPss + ((i == 0) ? (awayPssStrs.get(i)) : ("#" + awayPssStrs.get(i))));
            }

            appUpload.setApss(awayResultPss);

            //所有统计日志准备
            String resultRecords = "";
            for (int i = 0; i < recordsStrs.size(); i++) {
                resultRecords = (resultRecords + ((i == 0) ? (recordsStrs.get(i)) : ("#" + recordsStrs.get(i))));
            }

            appUpload.setRecords(resultRecords);

            // With no encoded records the status sent is "before"; otherwise it is "on".
            if (resultRecords.equals("")) {
                appUpload.setStatus("before");
            } else {
                appUpload.setStatus("on");
            }

        }

        return appUpload;
    }


    /**
     * Returns at once when prepare() found no schedule. The payload goes as one fastjson string in
     * the "upload" parameter, and the handler maps the server status to listener callbacks.
     */
    private void doUpload(AppUpload appUpload) {
        if (appUpload == null) {
            return;
        } else {
            // Copied into a final local so the anonymous handler can read it.
            final Long scheduleId = selectedScheduleId;

            if (syncListener != null) {
                syncListener.onSyncing();
            }

            RequestParams params = new RequestParams();
            params.put("upload", JSON.toJSONString(appUpload));
            Urls.wrapRequestWithCode(params);
            AsyncHttpUtil.syncPost("https://sports.example/m/league/uploadScheduleTotal", params, new TextHttpResponseHandler() {
                     @Override
                     public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                         throwable.printStackTrace();
                         if (syncListener != null) {
                             syncListener.onSyncFail();
                         }
                     }

                     @Override
                     public void onSuccess(int i, Header[] headers, String s) {
                         try {
                             // Status 1 means success and its message holds the id map; -3 gives
                             // onSyncBalance; -1, -2 and any other value give onSyncFail, as does
                             // any exception while parsing or applying the reply.
                             ResponseData response = JSON.parseObject(s.toString(), ResponseData.class);
                             if (response.getStatus() == 1) {
                                 AppNewIdMap newIdMap = JSON.parseObject(response.getMessage(), AppNewIdMap.class);

                                 // The schedule is reloaded by id. Its live status becomes
                                 // "uploaded" unless it is already "after", and the server
                                 // schedule id from the reply is stored on it.
                                 Schedule schedule = MatchBiz.queryScheduleById(scheduleId);
                                 //吧schedule状态更新

                                 if (!schedule.getLiveStatus().equals("after"))
                                     schedule.setLiveStatus("uploaded");

                                 schedule.setServerScheduleId(newIdMap.getServerScheduleId().longValue());
                                 MatchBiz.scheduleDao.update(schedule);

                                 // Success is reported before the user ids are remapped, so
                                 // listeners run while the old ids are still in the tables.
                                 if (syncListener != null) {
                                     syncListener.onSyncSuccess(null);
                                 }

                                 updatePlayerId(newIdMap.getHomeTeamUserIdMap());
                                 updatePlayerId(newIdMap.getAwayTeamUserIdMap());

                             } else if (response.getStatus() == -1) {

                                 if (syncListener != null) {
                                     syncListener.onSyncFail();
                                 }
                             } else if (response.getStatus() == -2) {

                                 if (syncListener != null) {
                                     syncListener.onSyncFail();
                                 }
                             } else if (response.getStatus() == -3) {
                                 if (syncListener != null) {
                                     syncListener.onSyncBalance();
                                 }
                             } else {
                                 if (syncListener != null) {
                                     syncListener.onSyncFail();
                                 }
                             }
                         } catch (Exception e) {
                             e.printStackTrace();
                             if (syncListener != null) {
                                 syncListener.onSyncFail();
                             }
                         }
                     }
                 }

            );


        }
    }

    /**
     * Looks up the statistics row for the record's schedule, team and user; returns the first
     * match's id, or null when there is none.
     */
    private Long queryPsIdByRecord(LiveRecord record) {
        List<PlayerStatistics> pss = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(record.getScheduleId()),
                        PlayerStatisticsDao.Properties.TeamId.eq(record.getTeamId()),
                        PlayerStatisticsDao.Properties.UserId.eq(record.getUserId()))
                .limit(1)
                .list();

        return (pss.isEmpty()) ? (null) : (pss.get(0).getPlayerStatisticsId());
    }

    /**
     * For each old-to-new pair in the map, replaces the old user id with the server-issued one in
     * the Player, SeasonTeamPlayer, PlayerStatistics and LiveRecord tables, scoped to this
     * schedule's season, teams and match.
     */
    private void updatePlayerId(HashMap<Integer, Integer> userIDMap) {

        for (Iterator<Map.Entry<Integer, Integer>> iter = userIDMap.entrySet().iterator(); iter.hasNext(); ) {
            final Map.Entry<Integer, Integer> entry = iter.next();
            final Integer oldUserId = entry.getKey();
            final Integer newUserId = entry.getValue();
            //查询
            List<Player> ps = MatchBiz.playerDao.queryBuilder()
                    .where(PlayerDao.Properties.userId.eq(oldUserId))
                    .limit(1)
                    .list();

            // Player rows are keyed by user id, so the row is copied under the new id with its
            // other fields unchanged, and the old row is deleted.
            if (!ps.isEmpty()) {
                Player oldPlayer = ps.get(0);
                Player newPlayer = new Player(Long.valueOf(newUserId), oldPlayer.getPlayerName(), oldPlayer.getLocation(),
                        oldPlayer.getLuckyNumber(), oldPlayer.getServerUserId(), oldPlayer.getHeadPath());

                MatchBiz.playerDao.insertOrReplace(newPlayer);
                MatchBiz.playerDao.delete(oldPlayer);
            }

            //找到队伍内userId的
            final Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
            // Only the first roster entry found in either team of this season is changed, and
            // below only the first statistics row of this match.
            List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder()
                    .where(SeasonTeamPlayerDao.Properties.SeasonId.eq(schedule.getSeasonId()),
                            SeasonTeamPlayerDao.Properties.TeamId.in(schedule.getHomeTeamId(), schedule.getAwayTeamId()),
                            SeasonTeamPlayerDao.Properties.UserId.eq(oldUserId))
                    .limit(1)
                    .list();

            if (!stps.isEmpty()) {
                SeasonTeamPlayer stp = stps.get(0);
                stp.setUserId(Long.valueOf(newUserId));
                MatchBiz.seasonTeamPlayerDao.update(stp);
            }

            List<PlayerStatistics> pss = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
                            PlayerStatisticsDao.Properties.UserId.eq(oldUserId))
                    .limit(1)
                    .list();

            if (!pss.isEmpty()) {
                PlayerStatistics ps1 = pss.get(0);
                ps1.setUserId(Long.valueOf(newUserId));
                MatchBiz.playerStatisticsDao.update(ps1);
            }

            //在后台线程中更新直播记录
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Live records are rewritten on a separate thread, so they may still hold the
                    // old user id after this method returns; the values the thread uses are final
                    // so the Runnable can capture them.
                    List<LiveRecord> lrs = MatchBiz.liveRecordDao.queryBuilder()
                            .where(LiveRecordDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
                                    LiveRecordDao.Properties.UserId.eq(oldUserId))
                            .list();

                    if (!lrs.isEmpty()) {
                        for (LiveRecord lr : lrs) {
                            lr.setUserId(Long.valueOf(newUserId));
                            MatchBiz.liveRecordDao.update(lr);
                        }
                    }
                }
            }).start();

        }
    }
}
