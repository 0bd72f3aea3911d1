/*
 * Uploads one locally stored schedule to the sync server, first making sure its home team, away
 * team and sports center have server ids. uploadDirty checks the dirty table. When the schedule is
 * dirty it starts a chain in which each step's success callback starts the next: home team, away
 * team, sports center, then the schedule post itself. Each callback stores the returned server id
 * in a field of this helper, and syncSchedule reads those fields together with the dirty rows that
 * uploadDirty saved in dss. A failing step reports onSyncFail and stops the chain, while an
 * accepted upload records the server id in both the dirty table and the schedule.
 */
package net.renleria.sync.newHelper;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.sync.db.DirtySchedule;
import net.renleria.sync.db.DirtyScheduleDAO;
import net.renleria.sync.interfaces.SyncListener;
import net.renleria.util.AsyncHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleSyncHelper {

    /**
     * Local primary key of the schedule to sync; null makes uploadDirty fail at once.
     */
    private Long localScheduleId;

    /**
     * Optional caller listener; every callback site checks it for null, so a helper without one
     * still runs the upload silently.
     */
    private SyncListener syncListener = null;

    /**
     * Dirty rows found by uploadDirty for this schedule; syncSchedule reads the first row, so the
     * list is usable only after uploadDirty took its dirty branch.
     */
    List<DirtySchedule> dss;

    /**
     * Filled in by the home team step's success callback before the away team step starts.
     */
    private Long serverHomeTeamId;

    private Long serverAwayTeamId;

    /**
     * May be null when the schedule has no sports center, because that step then reports success
     * with null; it is sent as is.
     */
    private Long serverSportsCenterId;

    public ScheduleSyncHelper(Long localScheduleId) {
        this.localScheduleId = localScheduleId;
    }

    /**
     * Either reports a server id the schedule already has or runs the full upload chain. Returns
     * true when an existing id was reported or the chain's first step returned true; in the chain
     * case the final outcome arrives later through the listener. Example: a schedule with no dirty
     * row and serverScheduleId 57 reports onSyncSuccess(57) and returns true; without a server id
     * it reports onSyncFail and returns false.
     */
    public boolean uploadDirty(){

        boolean result = false;

        // Reported before any check, so a caller sees onSyncing even for input that fails right
        // away.
        if(syncListener != null)
            syncListener.onSyncing();

        if(localScheduleId == null){
            if(syncListener != null)
                syncListener.onSyncFail();
        }else {
            // Only rows flagged dirty = 1 count here; a row reset to 0 after an earlier upload
            // falls into the clean branch.
            dss = queryIsDirtyScheduleLimit1(localScheduleId);
            //如果当前本地表没有脏记录
            if(dss.isEmpty()){
                //就去数据库查有没有赛程
                Schedule s = MatchBiz.scheduleDao.load(localScheduleId);
                //如果赛程不存在
                if(s == null) {
                    if(syncListener != null)
                        syncListener.onSyncFail();
                }else {
                    //如果赛程已有serverScheduleId，直接返回成功
                    if (s.getServerScheduleId() != null) {
                        if(syncListener != null)
                            syncListener.onSyncSuccess(s.getServerScheduleId());
                        result = true;
                    }
                    //没有serverScheduleId则同步失败
                    else {
                        if(syncListener != null)
                            syncListener.onSyncFail();
                    }
                }
            }
            //如果脏表里面有这个localScheduleId对应的数据
            else {
                // The dirty branch needs the full entity to serialize; a dirty row whose schedule
                // is gone ends in onSyncFail and false.
                Schedule schedule = MatchBiz.scheduleDao.load(localScheduleId);
                if(schedule == null) {
                    if(syncListener != null)
                        syncListener.onSyncFail();
                }else
                   result = doSync(schedule);
            }
        }
        return result;
    }

    /**
     * The returned value is only the home team step's result; the remaining steps report through
     * the listener.
     */
    private boolean doSync(Schedule schedule) {

        return syncHomeTeams(schedule);

    }

    /**
     * Syncs the home team under the schedule's league and season; success stores its server id and
     * moves on to the away team, failure ends the chain with onSyncFail.
     */
    private boolean syncHomeTeams(Schedule schedule) {
        Long homeTeamId = schedule.getHomeTeamId();
        TeamSyncHelper htHelper = new TeamSyncHelper(homeTeamId, schedule.getLeagueId(),
                schedule.getSeasonId());
        htHelper.setSyncListener(new SyncListener() {
            @Override
            public void onSyncing() { }

            @Override
            public void onSyncSuccess(Long result) {
                setServerHomeTeamId(result);
                sycnAwayTeam(schedule);
            }

            @Override
            public void onSyncFail() {
                if (null != syncListener) {
                    syncListener.onSyncFail();
                }
                Log.i("TeamSyncHelper", "homeTeam sync failed");
            }

            @Override
            public void onSyncBalance() { }

        });
        return htHelper.uploadDirty();
    }

    /**
     * Same shape as the home team step: stores the away team's server id, then starts the sports
     * center step. Its return value is ignored by the home team callback.
     */
    protected boolean sycnAwayTeam(Schedule schedule) {
        Long awayTeamId = schedule.getAwayTeamId();
        TeamSyncHelper atHelper = new TeamSyncHelper(awayTeamId, schedule.getLeagueId(),
                schedule.getSeasonId());
        atHelper.setSyncListener(new SyncListener() {
            @Override
            public void onSyncing() {}

            @Override
            public void onSyncSuccess(Long result) {
                setServerAwayTeamId(result);
                sycnSportsCenter(schedule);
            }

            @Override
            public void onSyncFail() {
                if (null != syncListener) {
                   syncListener.onSyncFail();
                }
                Log.i("TeamSyncHealper", "awayTeam sync failed");
            }

            @Override
            public void onSyncBalance() { }

        });
        return atHelper.uploadDirty();
    }

    /**
     * SportsCenterSyncHelper reports success with null when the schedule has no sports center, so
     * syncSchedule still runs with a null serverSportsCenterId.
     */
    protected boolean sycnSportsCenter(Schedule schedule) {
        Long sportsCenterId = schedule.getSportsCenterId();
        SportsCenterSyncHelper syncHelper = new SportsCenterSyncHelper(
               sportsCenterId);
        syncHelper.setSyncListener(new SyncListener() {
            @Override
            public void onSyncing() {}

            @Override
            public void onSyncSuccess(Long result) {
                setServerSportsCenterId(result);
                syncSchedule(schedule);
            }

            @Override
            public void onSyncFail() {
                if (null != syncListener) {
                    syncListener.onSyncFail();
                }
                Log.i("SportsCenterSyncHelper", "SportsCenter sync failed");
            }

            @Override
            public void onSyncBalance() { }

        });
        return syncHelper.uploadDirty();
    }

    /**
     *  用主客队和场馆的服务器ID上传赛程
     */
    public boolean  syncSchedule(final Schedule schedule){
        //如果主客队都有serverId
        boolean result = false;
        // Only the two team ids are required; a null sports center id does not block the upload.
        if (serverHomeTeamId != null && serverAwayTeamId != null ) {

            RequestParams params = new RequestParams();
            Urls.wrapRequestWithCode(params);
            // Round-trips the entity through JSON to get a separate Schedule object, so the server
            // ids set below replace the local ids only in what is sent, not in the stored
            // schedule.
            String json = JSON.toJSONString(schedule);
            Schedule dirty = JSON.parseObject(json, Schedule.class);

            //statisticsType为空时默认设为"simple".
            if (android.text.TextUtils.isEmpty(dirty.getStatisticsType())) {
                dirty.setStatisticsType("simple");
            }
            dirty.setHomeTeamId(serverHomeTeamId);
            dirty.setAwayTeamId(serverAwayTeamId);
            dirty.setSportsCenterId(serverSportsCenterId);

            params.put("dirtySchedule", JSON.toJSONString(dirty));

            // 脏表中已有serverScheduleId时一并上传，否则传空
            Long serverScheduleId = dss.get(0).getServerScheduleId();
            params.put("serverScheduleId", serverScheduleId == null ? "" : "" +  serverScheduleId);

            AsyncHttpUtil.syncPost("http://www.sync-service.example/m/uploadSchedule", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String resp) {

                    // Status 1 means accepted; the message is itself a JSON string carrying the
                    // local and server schedule ids.
                    ResponseData data = JSON.parseObject(resp, ResponseData.class);

                    if (data.getStatus() == 1) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(data.getMessage());
                            // optLong returns 0 when a key is absent or not a number, so a missing
                            // id reaches markDirtyRecordSynced as 0 rather than null.
                            Long localScheduleId = jsonObject.optLong("localScheduleId");
                            Long serverScheduleId = jsonObject.optLong("serverScheduleId");
                            // Saved before the listener is told, so a listener that loads the
                            // schedule sees the new serverScheduleId.
                            markDirtyRecordSynced(localScheduleId, serverScheduleId);
                            if (syncListener != null)
                                syncListener.onSyncSuccess(serverScheduleId);
                        } catch (JSONException e) {
                            if(syncListener != null)
                                syncListener.onSyncFail();
                        }

                    }else {
                        if(syncListener != null)
                            syncListener.onSyncFail();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    if(syncListener != null)
                        syncListener.onSyncFail();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });

            // true only means the request was handed to AsyncHttpUtil; the server's answer arrives
            // through the handler above.
            result = true;
        }else {
            // 主队或客队还没有服务器ID

            if(syncListener != null)
                syncListener.onSyncFail();

        }
        return result;
    }



    /**
     * Posts a schedule whose team ids are taken as server ids, skipping the dirty-table checks and
     * the team and sports center steps. The schedule's own home and away ids are copied into the
     * server id fields and sent unchanged, the sports center id is whatever this helper already
     * holds, statisticsType is not defaulted, and serverScheduleId is sent empty. Returns true
     * once the request is handed off; the result comes through the listener.
     */
    public boolean uploadSchedule(final Schedule schedule){

        final RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        String json = JSON.toJSONString(schedule);
        Schedule dirty = JSON.parseObject(json, Schedule.class);

        serverHomeTeamId = schedule.getHomeTeamId();
        serverAwayTeamId = schedule.getAwayTeamId();
        dirty.setHomeTeamId(serverHomeTeamId);
        dirty.setAwayTeamId(serverAwayTeamId);
        dirty.setSportsCenterId(serverSportsCenterId);

        params.put("dirtySchedule", JSON.toJSONString(dirty));

        params.put("serverScheduleId", "");

        AsyncHttpUtil.post("http://www.sync-service.example/m/uploadSchedule", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String resp) {

                ResponseData data = JSON.parseObject(resp, ResponseData.class);

                if (data.getStatus() == 1) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data.getMessage());
                        Long localScheduleId = jsonObject.optLong("localScheduleId");
                        Long serverScheduleId = jsonObject.optLong("serverScheduleId");
                        markDirtyRecordSynced(localScheduleId, serverScheduleId);
                        if (syncListener != null)
                            syncListener.onSyncSuccess(serverScheduleId);
                    } catch (JSONException e) {
                        if(syncListener != null)
                            syncListener.onSyncFail();
                    }

                }else {
                    if(syncListener != null)
                        syncListener.onSyncFail();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if(syncListener != null)
                    syncListener.onSyncFail();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

        return true;
    }

    /**
     * Flags a schedule for the next upload: inserts a row with dirty = 1 when none exists, or
     * raises an existing null or 0 flag to 1. A row already at 1 is left alone, so repeated calls
     * write nothing; null ids are ignored.
     */
    public static void markDirtyRecord(Long localScheduleId){
        if(localScheduleId != null){
            List<DirtySchedule> dss = MatchBiz.dirtyScheduleDao.queryBuilder()
                    .where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(localScheduleId))
                    .limit(1).list();
            if(dss.size() == 0){
                DirtySchedule ds = new DirtySchedule();
                ds.setLocalScheduleId(localScheduleId);
                ds.setDirty(1);
                MatchBiz.dirtyScheduleDao.insert(ds);
            }else {
                DirtySchedule ds = dss.get(0);
                //如果isDirty为空或为0，标记为脏
                if(ds.getDirty() == null || ds.getDirty().equals(0)){
                    ds.setDirty(1);
                    MatchBiz.dirtyScheduleDao.update(ds);
                }
            }
        }
    }

    /**
     * Stores the server id on the schedule's dirty row and clears its flag to 0, inserting a clean
     * row when none exists. It then copies the id onto the Schedule entity so uploadDirty's clean
     * branch can report it later. Both ids must be non-null.
     */
    private void markDirtyRecordSynced(Long localScheduleId, Long serverScheduleId){
        if(localScheduleId != null && serverScheduleId != null){
            List<DirtySchedule> dss = MatchBiz.queryDirtyScheduleLimt1(localScheduleId);
            //如果记录存在
            if(dss.size() > 0){
                DirtySchedule ds = dss.get(0);
                ds.setServerScheduleId(serverScheduleId);
                ds.setDirty(0);
                MatchBiz.dirtyScheduleDao.update(ds);
            }else {
                DirtySchedule ds = new DirtySchedule(localScheduleId, serverScheduleId,0);  //isDirty为0, 表示已为最新
                MatchBiz.dirtyScheduleDao.insert(ds);
            }
            Schedule schedule = MatchBiz.scheduleDao.load(localScheduleId);
            if(schedule != null){
                schedule.setServerScheduleId(serverScheduleId);
                MatchBiz.scheduleDao.update(schedule);
            }
        }
    }

    /**
     * 查询该赛程标记为脏的记录
     */
    private List<DirtySchedule> queryIsDirtyScheduleLimit1(Long localScheduleId) {
       // Matches both the local id and dirty = 1; limit 1 because only the first row is read.
       return MatchBiz.dirtyScheduleDao.queryBuilder()
               .where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(localScheduleId), DirtyScheduleDAO.Properties.Dirty.eq(1))
               .limit(1).list();
    }

    public Long getLocalScheduleId() {
        return localScheduleId;
    }

    public void setLocalScheduleId(Long localScheduleId) {
        this.localScheduleId = localScheduleId;
    }



    /**
     * Set before uploadDirty, which reports onSyncing and the immediate outcomes within the call.
     */
    public void setSyncListener(SyncListener syncListener) {
        this.syncListener = syncListener;
    }

    public Long getServerHomeTeamId() {
        return serverHomeTeamId;
    }

    public void setServerHomeTeamId(Long homeTeamServerId) {
        this.serverHomeTeamId = homeTeamServerId;
    }

    public Long getServerAwayTeamId() {
        return serverAwayTeamId;
    }

    public void setServerAwayTeamId(Long awayTeamServerId) {
        this.serverAwayTeamId = awayTeamServerId;
    }

    public Long getServerSportsCenterId() {
        return serverSportsCenterId;
    }

    public void setServerSportsCenterId(Long sportsCenterServerId) {
        this.serverSportsCenterId = sportsCenterServerId;
    }
}
