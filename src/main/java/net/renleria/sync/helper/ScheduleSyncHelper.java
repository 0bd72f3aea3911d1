/*
 * Uploads a locally stored schedule to the server and records the server id that comes back in the
 * dirty schedule table. The usual entry point is uploadDirty. It looks for a pending record (dirty
 * equal to 1). If there is none, it reports the schedule's stored server id. If there is one, it
 * first syncs the schedule's sports center through SportsCenterSyncHelper, and only when that
 * succeeds does it call syncSchedule with the center's server id. Results reach the caller
 * asynchronously through the optional SyncListener. The boolean return value only tells whether
 * the work finished or was started.
 */
package net.renleria.sync.helper;

import android.util.Log;

import com.google.gson.Gson;

import java.util.List;

import net.renleria.live.biz.MatchBiz;
import net.renleria.live.model.ResponseData;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.ScheduleService;
import net.renleria.sync.db.DirtySchedule;
import net.renleria.sync.db.DirtyScheduleDAO;
import net.renleria.sync.interfaces.SyncListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleSyncHelper {
    public Long    localScheduleId;

    /**
     * Filled by uploadDirty with at most one pending record; syncSchedule reads element 0, so this
     * must be set to a non-empty list before syncSchedule runs.
     */
    public List<DirtySchedule> dirtySchedules;

    /**
     * Set by uploadSchedule from the schedule's own team ids.
     */
    public Long    serverHomeTeamId;

    public Long    serverAwayTeamId;

    public SyncListener syncListener = null;

    /**
     * Set from the sports center helper's success callback just before syncSchedule runs, which
     * writes it into the uploaded schedule.
     */
    public Long    serverSportsCenterId;

    /**
     * Used by the anonymous listener in syncSportsCenterThenSchedule to reach this helper's
     * listener.
     */
    public static SyncListener getSyncListener(ScheduleSyncHelper scheduleSyncHelper) {
        return scheduleSyncHelper.syncListener;
    }

    private boolean syncScheduleWithCenter(final Schedule schedule) {
        return syncSportsCenterThenSchedule(schedule);
    }

    /**
     * 记录脏记录。
     * @param localScheduleId 本地的scheduleId
     */
    public static void markDirtyRecord(Long localScheduleId) {
        // A null id changes nothing in the table.
        if(localScheduleId == null){
            return;
        }
        //有可能无脏记录
        List<DirtySchedule> dirtySchedules = MatchBiz.dirtyScheduleDao.queryBuilder()
                .where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(localScheduleId))
                .limit(1)
                .list();
        // With no row yet, a new row is inserted with dirty set to 1. An existing row is flipped
        // only when its flag is null or 0, so a stored server id is kept. For example, the row
        // {server 42, dirty 0} becomes {42, 1}, and the next upload sends 42 back to the server.
        if(dirtySchedules.size() == 0){
            DirtySchedule dirtySchedule = new DirtySchedule();
            dirtySchedule.setLocalScheduleId(localScheduleId);
            dirtySchedule.setDirty(1);
            MatchBiz.dirtyScheduleDao.insert(dirtySchedule);
        } else {
            DirtySchedule dirtySchedule = dirtySchedules.get(0);
            if(dirtySchedule.getDirty() == null || dirtySchedule.getDirty().equals(0)){
                //只在脏标志为空或为0的情况下更新
                dirtySchedule.setDirty(1);
                MatchBiz.dirtyScheduleDao.update(dirtySchedule);
            }
        }
    }

    /**
     * 接收一个本地Schedule的id值
     */
    public ScheduleSyncHelper(Long localScheduleId) {
        this.localScheduleId = localScheduleId;
    }

    public Long getLocalScheduleId() {
        return localScheduleId;
    }

    public Long getServerAwayTeamId() {
        return serverAwayTeamId;
    }

    public Long getServerHomeTeamId() {
        return serverHomeTeamId;
    }

    public Long getServerSportsCenterId() {
        return serverSportsCenterId;
    }

    public void setLocalScheduleId(Long localScheduleId) {
        this.localScheduleId = localScheduleId;
    }

    public void setServerAwayTeamId(Long serverAwayTeamId) {
        this.serverAwayTeamId = serverAwayTeamId;
    }

    public void setServerHomeTeamId(Long serverHomeTeamId) {
        this.serverHomeTeamId = serverHomeTeamId;
    }

    public void setServerSportsCenterId(Long serverSportsCenterId) {
        this.serverSportsCenterId = serverSportsCenterId;
    }

    public void setSyncListener(SyncListener syncListener){
        this.syncListener = syncListener;
    }

    public boolean syncSchedule(final Schedule schedule){
        // Both team ids are required; without them the listener gets onSyncFail and nothing is
        // sent.
        if(schedule.getHomeTeamId() == null || schedule.getAwayTeamId() == null ){
            if(syncListener != null){
                syncListener.onSyncFail();
            }
            return false;
        }
        // A missing statistics type defaults to "simple" before serializing.
        if(schedule.getStatisticsType()==null){
            schedule.setStatisticsType("simple");
        }
        // Replaces the local center id with the server one obtained earlier, so the uploaded JSON
        // refers to the server's center.
        schedule.setSportsCenterId(serverSportsCenterId);
        //序列成json
        String localDataStr = new Gson().toJson(schedule);
        DirtySchedule dirtySchedule = dirtySchedules.get(0);
        // Holds the decimal text of a known server schedule id, or stays empty when there is none;
        // for example, 42 becomes "42".
        String serverDirtyJson = "";
        if(dirtySchedule.getServerScheduleId() != null){
            serverDirtyJson += dirtySchedule.getServerScheduleId();
        }
        //本地数据上传成功时，服务器返回两个id，分别为本地id和服务器id
        ScheduleService.getInstance().syncSchedule(localDataStr,serverDirtyJson)
                .subscribe((ResponseData responseData) -> {
                    // Status 1 means success, and the message is parsed as a JSON object holding
                    // both ids.
                    if(responseData!=null&&responseData.getStatus()==1){
                        try {
                            JSONObject resultJb = new JSONObject(responseData.getMessage());
                            // optLong yields 0 when a key is absent and is boxed to a non-null
                            // Long, so a reply without ids records 0 instead of failing.
                            Long localId = resultJb.optLong("localScheduleId");
                            Long serverId = resultJb.optLong("serverScheduleId");
                            recordServerScheduleId(localId, serverId);
                            if(syncListener != null){
                                syncListener.onSyncSuccess(serverId);
                            }
                        } catch (JSONException e) {
                            if(syncListener != null){
                                syncListener.onSyncFail();
                            }
                        }
                    } else {
                        if(syncListener != null){
                            syncListener.onSyncFail();
                        }
                    }
                }, (Throwable throwable) -> {
                    if(syncListener != null){
                        syncListener.onSyncFail();
                    }
                });
        return true;
    }

    /**
     * 上传，是把这条脏数据上传至服务器
     * @return  已同步或已发起上传时为true
     */
    public boolean uploadDirty(){

        // onSyncing is sent before any check, so listeners see it even for calls that fail right
        // away.
        if(syncListener != null){
            syncListener.onSyncing();
        }
        if(localScheduleId == null){
            if(syncListener != null){
                syncListener.onSyncFail();
            }
            return false;
        }
        dirtySchedules = queryDirtySchedules(localScheduleId);
        // With no pending record, nothing is uploaded. The call succeeds only if the schedule
        // already holds a server id; otherwise it fails.
        if (dirtySchedules.isEmpty()){
            //没有脏记录，不需要上传中心
            //但此时判断server对应的id是否为空，若为空。则此为异常脏记录，不应该存在
            Schedule schedule = MatchBiz.scheduleDao.load(localScheduleId);
            if(schedule == null){
                if(syncListener != null){
                    syncListener.onSyncFail();
                }
                return false;
            }
            if(schedule.getServerScheduleId() != null){
                //如果已存在服务器的ID那么不需要上传脏记录
                if(syncListener != null){
                    syncListener.onSyncSuccess(schedule.getServerScheduleId());
                }
                return true;
            } else {
                if(syncListener != null){
                    syncListener.onSyncFail();
                }
                return false;
            }
        } else {
            //有脏记录，需要上传中心
            Schedule schedule = MatchBiz.scheduleDao.load(localScheduleId);
            if(schedule == null){
                if(syncListener != null){
                    syncListener.onSyncFail();
                }
                return false;
            }
            // The result here is whatever the sports center helper returns when it starts; the
            // schedule upload follows in its callback.
            return syncScheduleWithCenter(schedule);
        }
    }

    /**
     * 此方法不传输服务器的比赛Id，当服务器返回此场次在服务器的id时，记录id对应关系和脏记录至本地
     */
    public boolean uploadSchedule(Schedule schedule){
        // The team ids are copied into the fields and written back unchanged. Unlike syncSchedule,
        // this path sends an empty server id, does not read dirtySchedules and does not check for
        // null team ids.
        this.serverHomeTeamId = schedule.getHomeTeamId();
        this.serverAwayTeamId = schedule.getAwayTeamId();
        schedule.setHomeTeamId(serverHomeTeamId);
        schedule.setAwayTeamId(serverAwayTeamId);
        schedule.setSportsCenterId(serverSportsCenterId);
        String localDataStr = new Gson().toJson(schedule);
        String serverDirtyJson = "";
        ScheduleService.getInstance().syncSchedule(localDataStr,serverDirtyJson)
                .subscribe((ResponseData responseData) -> {
                    if(responseData!=null&&responseData.getStatus()==1){
                        try {
                            JSONObject resultJb = new JSONObject(responseData.getMessage());
                            Long localId = resultJb.optLong("localScheduleId");
                            Long serverId = resultJb.optLong("serverScheduleId");
                            recordServerScheduleId(localId, serverId);
                            if(syncListener != null){
                                syncListener.onSyncSuccess(serverId);
                            }
                        } catch (JSONException e) {
                            if(syncListener != null){
                                syncListener.onSyncFail();
                            }
                        }
                    } else {
                        if(syncListener != null){
                            syncListener.onSyncFail();
                        }
                    }
                }, (Throwable throwable) -> {
                    if(syncListener != null){
                        syncListener.onSyncFail();
                    }
                });
        return true;
    }

    public boolean syncSportsCenterThenSchedule(final Schedule schedule) {
        Long localSportsCenterId = schedule.getSportsCenterId();
        // A null center id makes the center helper report success with null, so the schedule is
        // then uploaded with a null sports center id.
        SportsCenterSyncHelper sportsCenterSyncHelper = new SportsCenterSyncHelper(localSportsCenterId);

        sportsCenterSyncHelper.setSyncListener(new SyncListener() {
            @Override
            public void onSyncing() {
            }

            @Override
            public void onSyncSuccess(Long serverScheduleId) {

                // This value is the sports center's server id passed back by the center helper. It
                // must be stored before syncSchedule, which reads it.
                setServerSportsCenterId(serverScheduleId);
                syncSchedule(schedule);

            }

            @Override
            public void onSyncFail() {
                // A center failure is passed on to this helper's listener, and the schedule is not
                // uploaded.
                if(getSyncListener(ScheduleSyncHelper.this)!=null){
                    getSyncListener(ScheduleSyncHelper.this).onSyncFail();
                }
                Log.i("SportsCenterSyncHelper","SportsCenter sync failed");
            }

            @Override
            public void onSyncBalance() {
            }
        });
        return sportsCenterSyncHelper.uploadDirty();
    }

    /**
     * 记录schedule在服务器上的id，并修正本地脏记录的状态
     * @param localScheduleId   本地的schedule id
     * @param serverScheduleId  schedule在服务器上的id
     */
    private void recordServerScheduleId(Long localScheduleId, Long serverScheduleId) {
        // Nothing is recorded unless both ids are present.
        if(localScheduleId!=null&&serverScheduleId!=null){
            List<DirtySchedule> dirtySchedules = MatchBiz.queryDirtyScheduleLimt1(localScheduleId);
            // An existing row gets the server id and dirty 0; otherwise a new clean row is
            // inserted. Either way, no pending record remains for this schedule.
            if(dirtySchedules.size()>0){
                DirtySchedule dirtySchedule = dirtySchedules.get(0);
                dirtySchedule.setServerScheduleId(serverScheduleId);
                dirtySchedule.setDirty(0);
                MatchBiz.dirtyScheduleDao.update(dirtySchedule);
            }else {
                DirtySchedule dirtySchedule = new DirtySchedule(localScheduleId,serverScheduleId,0);
                MatchBiz.dirtyScheduleDao.insert(dirtySchedule);
            }
            // The server id is also stored on the schedule itself, so a later uploadDirty with no
            // pending record reports success with it.
            Schedule schedule = MatchBiz.scheduleDao.load(localScheduleId);
            if(schedule!=null){
                schedule.setServerScheduleId(serverScheduleId);
                MatchBiz.scheduleDao.update(schedule);
            }

        }
    }

    /**
     * Returns at most one row, and only one whose flag is exactly 1; rows with 0 or null are not
     * pending.
     */
    private List<DirtySchedule> queryDirtySchedules(Long localScheduleId) {
        //1.脏标志位为1的
        List<DirtySchedule> dirtySchedules = MatchBiz.dirtyScheduleDao
                .queryBuilder()
                .where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(localScheduleId),
                        DirtyScheduleDAO.Properties.Dirty.eq(1))
                .limit(1)
                .list();
        return dirtySchedules;
    }
}
