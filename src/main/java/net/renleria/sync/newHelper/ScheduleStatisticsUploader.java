/*
 * Builds one summary of a schedule's local match data, posts it to the server, and then writes
 * server-assigned ids back into the local database. upload(isBattle) runs prepare(), which packs
 * the schedule, its teams, player statistics rows and live records into an AppUpload. Lineups and
 * records are stored as '#'-joined strings of '_'-separated fields, and doUpload() posts the
 * result. On a status-1 reply, doUpload stores the server schedule id and passes each team's
 * old-to-new user id map to updatePlayerId. The isBattle flag is stored by upload() and read later
 * by updatePlayerId, so it holds the value from the most recent call.
 */
package net.renleria.sync.newHelper;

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

    private Long selectedScheduleId;
    /**
     * Device identifier sent with every upload. It is computed once per instance in the
     * constructor.
     */
    private String phoneId;
    private SyncListener syncListener = null;

    /**
     * Set by each upload() call. When true, updatePlayerId leaves season team player rows
     * unchanged.
     */
    private boolean isBattle = false;

    public ScheduleStatisticsUploader(Long scheduleId,Context context){
        this.selectedScheduleId = scheduleId;
        //准备设备识别码
        try{
            // The identifier combines the device id, SIM serial and Android id. Each is
            // concatenated with "" first, so a null value becomes the text "null" instead of
            // failing.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice, tmSerial, androidId;
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            // The Android id hash fills the high 64 bits. The low 64 bits hold the device id hash
            // shifted into the upper half, OR'd with the SIM serial hash masked to 32 bits, so a
            // negative serial hash cannot overwrite the upper half.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode()<<32) | (tmSerial.hashCode() & 0xffffffffL));
            phoneId = deviceUuid.toString();
        }catch (Exception ex){
            // Any failure, such as a missing service or permission, falls back to a time-seeded
            // random number below 10,000,000.
            phoneId = "" + new Random(System.currentTimeMillis()).nextInt(10000000);
        }
    }

    public void setSyncListener(SyncListener listener){
        this.syncListener = listener;
    }


	/**
	 * Any exception from prepare() or from building the request reports onSyncFail. When the
	 * schedule is not found, prepare() returns null and doUpload() does nothing, so no outcome
	 * callback follows onSyncing.
	 */
	public void upload(boolean isBattle){
        this.isBattle = isBattle;
        if(syncListener!=null)
            syncListener.onSyncing();
        try{
            AppUpload appUpload = prepare();
            doUpload(appUpload);
        }catch (Exception ex){
            ex.printStackTrace();
            if(syncListener!=null)
                syncListener.onSyncFail();
        }

    }

    /**
     * Builds the payload from the local database. Schedule, team and statistics ids here are local
     * ids, while the team ids sent are server ids where a Team row exists.
     */
    private AppUpload prepare(){
        Long scheduleId = selectedScheduleId;
        Schedule schedule = MatchBiz.queryScheduleById(scheduleId);
        if(schedule==null){
            return null;
        }
        Team homeTeam = MatchBiz.teamDao.load(schedule.getHomeTeamId());
        Team awayTeam = MatchBiz.teamDao.load(schedule.getAwayTeamId());
        Long serverHomeTeamId;
        Long homeTeamId;
        // If the Team row is missing, the schedule's own team id serves as both the server id and
        // the local id.
        if(homeTeam!=null){
            serverHomeTeamId = homeTeam.getServerTeamId();
            homeTeamId = homeTeam.getTeamId();
        }else{
            serverHomeTeamId = schedule.getHomeTeamId();
            homeTeamId = schedule.getHomeTeamId();
        }
        Long serverAwayTeamId;
        Long awayTeamId;
        if(awayTeam!=null){
            serverAwayTeamId = awayTeam.getServerTeamId();
            awayTeamId = awayTeam.getTeamId();
        }else{
            serverAwayTeamId = schedule.getAwayTeamId();
            awayTeamId = schedule.getAwayTeamId();
        }


        AppUpload appUpload = new AppUpload();
        // A negative schedule id marks a locally created schedule, so its server schedule id is
        // sent instead. A non-negative id is sent unchanged.
        if(scheduleId<0l)
            appUpload.setScid(schedule.getServerScheduleId());
        else
            appUpload.setScid(scheduleId);
        appUpload.setHtid(serverHomeTeamId);
        appUpload.setAtid(serverAwayTeamId);
        if(schedule!=null)
            appUpload.setSid(schedule.getSeasonId());
        appUpload.setStid(schedule.getStageId() != null ? schedule.getStageId() : 0l);
        appUpload.setTime(schedule.getMatchTime());
        appUpload.setSscid(schedule.getServerScheduleId());
        appUpload.setPhoneId(phoneId);
        // A schedule without a league is labelled "battle" in the payload. This is independent of
        // the isBattle argument.
        if(schedule.getLeagueId() == null){
            appUpload.setScheduleType("battle");
        }

        //准备每一个first playerStatistics
        List<Long> psIds = new ArrayList<>(50);
        //加一些first previle
        for(PlayerStatistics statistics : MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId), PlayerStatisticsDao.Properties.IsFirst.eq(true)).list()){
            // Starting players are always included in the lineups, even if they have no live
            // records.
            psIds.add(statistics.getPlayerStatisticsId());
        }


        //准备records//依据user id
        List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId)).list();
        List<String> recordsStrs = new ArrayList<>(records.size());
        for(LiveRecord record : records){
            // A record without a user id belongs to a team. It is sent as the negated server team
            // id, part, time and action. For example, server team 12, part 2, time 305 and action
            // "foul" give "-12_2_305_foul". Any team id other than the home one is treated as
            // away.
            if(record.getUserId()==null){
                Long tid = record.getTeamId();//可能是球队身份
                if(tid==null)continue;
                Long l = tid.equals(homeTeamId)?
                        serverHomeTeamId : serverAwayTeamId;
                String recordStr = l.longValue()*-1+
                        "_"+record.getPart()+
                        "_"+record.getTime()+
                        "_"+record.getAction();
                recordsStrs.add(recordStr);
                continue;
            }
            Long psId = queryPsIdByRecord(record);
            // A user record with no statistics row for its team is kept only for "retired" and
            // "fuchu" actions. These use the form userId_serverTeamId_part_action without a time,
            // and all other actions are dropped.
            if(psId == null){
                if(record.getAction().equals("retired")){
                    //转成String内容为:-1_人_队_part_retired
                    Long tid = record.getTeamId().equals(homeTeamId)?
                            serverHomeTeamId : serverAwayTeamId;
                    String recordStr = record.getUserId()+
                            "_"+tid +
                            "_"+record.getPart() +
                            "_"+record.getAction();
                    recordsStrs.add(recordStr);
                    //有可能only retire
                    continue;
                }else if(record.getAction().equals("fuchu")){
                    Long tid = record.getTeamId().equals(homeTeamId)?
                            serverHomeTeamId : serverAwayTeamId;
                    String recordStr = record.getUserId()+
                            "_"+tid +
                            "_"+record.getPart() +
                            "_"+record.getAction();
                    recordsStrs.add(recordStr);
                    continue;
                }
                //有一些record是roller,coach的黄牌或者roller,coach的技术犯规
                continue;
            }
            // A user record with a statistics row is sent as psId_part_time_action.
            if(!psIds.contains(psId))psIds.add(psId);
            String recordStr = psId+
                    "_"+record.getPart()+
                    "_"+record.getTime()+
                    "_"+record.getAction();
            recordsStrs.add(recordStr);
            // Runs for every such record and adds every statistics row of the schedule. After the
            // first matched record, psIds holds all of them and later passes add nothing. With no
            // matched record, only the starters are sent.
            List<PlayerStatistics> pss = MatchBiz.playerStatisticsDao
                    .queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId)).list();
            if(!pss.isEmpty()){
                for(PlayerStatistics statistics : pss){
                    Long psid = statistics.getPlayerStatisticsId();
                    if(!psIds.contains(psid)){
                        psIds.add(psid);
                    }
                }
            }
        }
        //准备阵容
        List<PlayerStatistics> homePss = MatchBiz.playerStatisticsDao
                .queryBuilder()
                .where(PlayerStatisticsDao.Properties.PlayerStatisticsId.in(psIds),
                        PlayerStatisticsDao.Properties.TeamId.eq(schedule.getHomeTeamId()))
                .list();
        List<String> homePssStrs = new ArrayList<>(homePss.size());
        for(PlayerStatistics ps : homePss){
            //playerStatisticsId,userId,name,number,isfirst
            String psStr = ps.getPlayerStatisticsId()+
                    "_"+ps.getUserId()+
                    "_"+ps.getPlayerName().replaceAll("_", " ")+
                    "_"+ps.getJerseyNumber()+
                    "_"+(ps.getIsFirst()?1:0);
            homePssStrs.add(psStr);
        }
        String homeResultPss = "";
        // Entries are joined with "#" and no leading separator, and an empty list gives "". The
        // same joining is used for the away lineup and the records.
        for(int i=0;i<homePssStrs.size();i++){
            homeResultPss += i==0 ? homePssStrs.get(i) :
                    ("#"+homePssStrs.get(i));
        }
        appUpload.setHpss(homeResultPss);
        //客场阵容
        List<PlayerStatistics> awayPss = MatchBiz.playerStatisticsDao
                .queryBuilder()
                .where(PlayerStatisticsDao.Properties.PlayerStatisticsId.in(psIds),
                        PlayerStatisticsDao.Properties.TeamId.eq(schedule.getAwayTeamId()))
                .list();
        List<String> awayPssStrs = new ArrayList<>(awayPss.size());
        for(PlayerStatistics ps : awayPss){
            //playerStatisticsId,userId,name,number,isfirst
            String psStr =ps.getPlayerStatisticsId()+
                    "_"+ps.getUserId()+
                    "_"+ps.getPlayerName().replaceAll("_", " ")+
                    "_"+ps.getJerseyNumber()+
                    "_"+(ps.getIsFirst()?1:0);
            awayPssStrs.add(psStr);
        }
        String awayResultPss = "";
        for(int i=0;i<awayPssStrs.size();i++){
            awayResultPss += i==0 ? awayPssStrs.get(i) :
                    ("#"+awayPssStrs.get(i));
        }
        appUpload.setApss(awayResultPss);
        String resultRecords = "";
        for(int i=0;i<recordsStrs.size();i++){
            resultRecords += i==0 ? recordsStrs.get(i) :
                    ("#"+recordsStrs.get(i));
        }
        appUpload.setRecords(resultRecords);
        //mark status
        if(resultRecords.equals("")){
            appUpload.setStatus("before");
        }else{
            //更新live status
            appUpload.setStatus("on");
        }
        return appUpload;
    }

    /**
     * Calls onSyncing a second time, then posts the payload as one JSON string. Only status 1
     * changes local data. Status -3 reports onSyncBalance, and every other status or a parse error
     * reports onSyncFail.
     */
    private void doUpload(AppUpload appUpload){
        if(appUpload != null){
            final Long scheduleId = selectedScheduleId;
            if(syncListener!=null)
                syncListener.onSyncing();
            RequestParams params = new RequestParams();
            params.put("upload", JSON.toJSONString(appUpload));
            Urls.wrapRequestWithCode(params);
            AsyncHttpUtil.syncPost("https://www.league-sync.example/m/league/uploadScheduleTotal", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    throwable.printStackTrace();
                    if(syncListener!=null)syncListener.onSyncFail();
                }
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    try{
                        ResponseData data = JSON.parseObject(response.toString(),ResponseData.class);
                        if(data.getStatus() == 1){
                            //将数据库本地比赛的serverScheduleId字段更新
                            AppNewIdMap appNewIdMap = JSON.parseObject(data.getMessage(),AppNewIdMap.class);
                            Schedule schedule = MatchBiz.queryScheduleById(scheduleId);
                            // A schedule already marked "after" keeps that status. Any other
                            // status becomes "uploaded".
                            if(!schedule.getLiveStatus().equals("after")){
                                schedule.setLiveStatus("uploaded");
                            }
                            schedule.setServerScheduleId(appNewIdMap.getServerScheduleId());
                            MatchBiz.scheduleDao.update(schedule);
                            //比赛上传成功，更新国本地ID。//如果是赛季模式
                            updatePlayerId(appNewIdMap.getHomeTeamUserIdMap());
                            // Each map is keyed by the old user id sent in the lineup strings,
                            // with the server's new id as the value.
                            updatePlayerId(appNewIdMap.getAwayTeamUserIdMap());
                            // Success is reported once player ids are rewritten, so an exception
                            // from updatePlayerId reports only onSyncFail from the catch below.
                            if(syncListener!=null)syncListener.onSyncSuccess(null);
                        }else if(data.getStatus() == -1){
                            if(syncListener!=null)syncListener.onSyncFail();
                        }else if(data.getStatus() == -2){
                            if(syncListener!=null)syncListener.onSyncFail();
                        }else if(data.getStatus() == -3){
                            if(syncListener!=null)syncListener.onSyncBalance();
                        }else{
                            if(syncListener!=null)syncListener.onSyncFail();
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                        if(syncListener!=null)syncListener.onSyncFail();
                    }
                }
            });
        }
    }



    /**
     * Finds the statistics row for the record's schedule, team and user, taking the first match.
     * It returns null when none exists, and prepare() then treats the record as one without a
     * player.
     */
    private Long queryPsIdByRecord(LiveRecord record){
        List<PlayerStatistics> pss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(record.getScheduleId())
                , PlayerStatisticsDao.Properties.TeamId.eq(record.getTeamId())
                , PlayerStatisticsDao.Properties.UserId.eq(record.getUserId())).limit(1).list();
        return pss.isEmpty()?null : pss.get(0).getPlayerStatisticsId();
    }


    /**
     * For each old-to-new id pair, it rewrites the Player row, then the season team player row for
     * either team in non-battle mode, then the schedule's statistics row. Each query takes only
     * the first match.
     */
    private void updatePlayerId(HashMap<Integer,Integer> userIDMap){
        // A reply without this team's map has no ids to rewrite.
        if(userIDMap == null) return;
        Iterator<Map.Entry<Integer, Integer>> iter =
                userIDMap.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry<Integer,Integer> entry = iter.next();
            final Integer oldUserId = entry.getKey();
            final Integer newUserId = entry.getValue();
            List<Player> oldPlayers = MatchBiz.playerDao.queryBuilder().
                    where(PlayerDao.Properties.userId.eq(oldUserId)).limit(1).list();
            if(!oldPlayers.isEmpty()){
                Player oldPlayer = oldPlayers.get(0);
                // The new Player copies every shown field except the id. It is stored with
                // insertOrReplace before the old row is deleted.
                Player newPlayer = new Player(Long.valueOf(newUserId.longValue()),oldPlayer.getPlayerName(),oldPlayer.getLocation(),
                        oldPlayer.getLuckyNumber(),oldPlayer.getServerUserId(),oldPlayer.getHeadPath());
                MatchBiz.playerDao.insertOrReplace(newPlayer);
                MatchBiz.playerDao.delete(oldPlayer);
            }
            // The schedule is reloaded for each pair, and its season and team ids select the rows
            // to rewrite.
            final Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
            //更新本地userId,serverUserId,STP，PS，LR
            if(!isBattle){
                List<SeasonTeamPlayer> oldSTPs = MatchBiz.seasonTeamPlayerDao
                        .queryBuilder().where(SeasonTeamPlayerDao.Properties.SeasonId.eq(schedule.getSeasonId())
                                ,SeasonTeamPlayerDao.Properties.TeamId.in(schedule.getHomeTeamId(),schedule.getAwayTeamId())
                                ,SeasonTeamPlayerDao.Properties.UserId.eq(oldUserId)).limit(1).list();
                if(!oldSTPs.isEmpty()){
                    SeasonTeamPlayer stp = oldSTPs.get(0);
                    stp.setUserId(newUserId.longValue());
                    MatchBiz.seasonTeamPlayerDao.update(stp);
                }
            }
            List<PlayerStatistics>  oldPSs = MatchBiz.playerStatisticsDao
                    .queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId())
                            ,PlayerStatisticsDao.Properties.UserId.eq(oldUserId)).limit(1).list();
            if(!oldPSs.isEmpty()){
                PlayerStatistics oldPS = oldPSs.get(0);
                oldPS.setUserId(newUserId.longValue());
                MatchBiz.playerStatisticsDao.update(oldPS);
            }
            // Live records are rewritten on a separate thread per pair that nothing waits for.
            // They may still carry the old id when this method returns and the listener is told of
            // success.
            Thread updateLRs = new Thread(new Runnable() {
                @Override
                public void run() {

                    //没必要切Main线程
                    List<LiveRecord> oldLRs = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(schedule.getScheduleId())
                            , LiveRecordDao.Properties.UserId.eq(oldUserId)).list();
                    if(!oldLRs.isEmpty()){
                        for(final LiveRecord lr : oldLRs){
                            lr.setUserId(newUserId.longValue());
                            MatchBiz.liveRecordDao.update(lr);
                        }
                    }
                }
            });updateLRs.start();
        }
    }
}
