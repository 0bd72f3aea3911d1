/*
 * Tracks and uploads local sports centers in the same way the schedule helper handles schedules.
 * markDirtyRecord flags a center as needing upload, uploadDirty sends a flagged center to the
 * server, and recordServerId stores the returned server id and clears the flag. Success is
 * reported through onSyncSuccess with the center's server id, which ScheduleSyncHelper then uses
 * for the schedule upload. A null local id counts as success with a null id. With no pending
 * record, a non-negative local id is reported as the server id itself, and a negative one is
 * looked up in the dirty table.
 */
package net.renleria.sync.helper;

import com.google.gson.Gson;

import java.util.List;

import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.model.ResponseData;
import net.renleria.network.service.LiveService;
import net.renleria.sync.db.DirtySportCenter;
import net.renleria.sync.db.DirtySportCenterDao;
import net.renleria.sync.interfaces.SyncListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SportsCenterSyncHelper {

    public Long        localSportsCenterId;

    public Long        serverId = null;

    public SyncListener syncListener = null;

    /**
     * Matches any record for the local id, whatever its flag.
     */
    private List<DirtySportCenter> queryDirtyByLocalId(Long localCenterId) {
        List<DirtySportCenter> results = MatchBiz.dirtySportCenterDao
                                .queryBuilder()
                                .where(DirtySportCenterDao.Properties.SportCenterId.eq(localCenterId))
                                .limit(1)
                                .list();
        return results;
    }

    /**
     * Matches only records still waiting for upload (flag 1).
     */
    private List<DirtySportCenter> queryPendingDirty(Long localCenterId) {
        List<DirtySportCenter> results = MatchBiz.dirtySportCenterDao
                .queryBuilder()
                .where(DirtySportCenterDao.Properties.SportCenterId.eq(localCenterId),
                        DirtySportCenterDao.Properties.IsDirty.eq(1))
                .limit(1)
                .list();
        return results;
    }

    /**
     * @param localSportsCenterId 本地的运动中心id
     */
    public SportsCenterSyncHelper(Long localSportsCenterId) {
        this.localSportsCenterId = localSportsCenterId;
    }

    /**
     * 记录脏记录。
     * @param sportsCenterId sportsCenter对应的id
     */
    public static void markDirtyRecord(Long sportsCenterId) {
        // A null id changes nothing.
        if(sportsCenterId == null){
            return;
        }
        //有可能无脏记录
        List<DirtySportCenter> dirtySportCenters = MatchBiz.dirtySportCenterDao.queryBuilder()
                .where(DirtySportCenterDao.Properties.SportCenterId.eq(sportsCenterId))
                .limit(1)
                .list();
        // Inserts a new flagged row or re-flags a row whose flag is null or 0, keeping any server
        // id already stored on it.
        if(dirtySportCenters.size() == 0){
            DirtySportCenter dirtySportCenter = new DirtySportCenter();
            dirtySportCenter.setSportCenterId(sportsCenterId);
            dirtySportCenter.setIsDirty(1);
            MatchBiz.dirtySportCenterDao.insert(dirtySportCenter);
        } else {
            DirtySportCenter dirtySportCenter = dirtySportCenters.get(0);
            if(dirtySportCenter.getIsDirty() == null || dirtySportCenter.getIsDirty().equals(0)){
                //只在脏标志为空或为0的情况下更新
                dirtySportCenter.setIsDirty(1);
                MatchBiz.dirtySportCenterDao.update(dirtySportCenter);
            }
        }
    }

    public Long getLocalSportsCenterId() {
        return localSportsCenterId;
    }

    public void setLocalSportsCenterId(Long localSportsCenterId) {
        this.localSportsCenterId = localSportsCenterId;
    }

    public void setSyncListener(SyncListener syncListener){
        this.syncListener = syncListener;
    }

    /**
     * 上传，是把这条脏数据上传至服务器，上传后，需要更新本地数据的服务器id
     * @return  已同步或已发起上传时为true
     */
    public boolean uploadDirty(){
        if(syncListener != null){
            syncListener.onSyncing();
        }
        // A null id is treated as success with a null server id, so callers can continue without a
        // center.
        if(localSportsCenterId == null){
            if(syncListener != null){
                syncListener.onSyncSuccess(null);
            }
            return true;
        }
        List<DirtySportCenter> dirtySportCenters = queryPendingDirty(localSportsCenterId);
        if(dirtySportCenters.isEmpty()){
            //没有脏记录，则表明该记录其实无需上传到中心。
            //其中有两种情况，如果id<0 ，则该数据完全位于本地，
            //                    否则为该数据已经完全同步。
            if(localSportsCenterId < 0){
                List<DirtySportCenter> transactionResult = queryDirtyWithServerId(localSportsCenterId);
                if(transactionResult.isEmpty()){
                    //逻辑错误
                    if(syncListener != null){
                        syncListener.onSyncFail();
                    }
                    return false;
                } else {
                    if(syncListener != null){
                        syncListener.onSyncSuccess(transactionResult.get(0).getServerId());
                    }
                    return true;
                }
            } else {
                if(syncListener != null){
                    syncListener.onSyncSuccess(localSportsCenterId);
                }
                return true;
            }
        }
        //存在脏记录时，需要将本地脏数据上传到服务器中心
        SportsCenter sportsCenter = MatchBiz.sportsCenterDao.load(localSportsCenterId);
        if (sportsCenter == null){
            if(syncListener!=null){
                syncListener.onSyncFail();
            }
            return false;
        }
        //序列成json
        String localDataStr = new Gson().toJson(sportsCenter);
        // The text of a known server id, or empty; it is sent next to the serialized center.
        String serverDirtyJson = "";
        if (dirtySportCenters.get(0).getServerId() != null) {
            serverDirtyJson += dirtySportCenters.get(0).getServerId();
        }
        //本地数据上传成功时，服务器返回两个id，分别为本地id和服务器id
        LiveService.getInstance().uploadDirty(localDataStr, serverDirtyJson)
                .subscribe((ResponseData responseData) -> {
                    if(responseData!=null&&responseData.getStatus()==1){
                        try {
                            JSONObject resultJb = new JSONObject(responseData.getMessage());
                            // This reply uses the keys localId and serverId. optLong gives 0 when
                            // a key is absent, so those ids are never null.
                            Long localId = resultJb.optLong("localId");
                            Long serverId = resultJb.optLong("serverId");
                            recordServerId(localId, serverId);
                            if(syncListener!=null){
                                syncListener.onSyncSuccess(serverId);
                            }
                        } catch (JSONException e) {
                            if(syncListener!=null){
                                syncListener.onSyncFail();
                            }
                        }
                    } else {
                        if(syncListener!=null){
                            syncListener.onSyncFail();
                        }
                    }
                }, (Throwable throwable) -> {
                    if(syncListener!=null){
                        syncListener.onSyncFail();
                    }
                });
        return true;
    }

    private void recordServerId(Long localId, Long serverId) {
        // Updates the existing row to hold the server id with flag 0, or inserts a clean row. The
        // sports center entity itself is not changed.
        if(localId!=null&&serverId!=null){
            List<DirtySportCenter> dirtySportCenters = queryDirtyByLocalId(localId);
            if(dirtySportCenters.size()>0){
                DirtySportCenter dirtySportCenter = dirtySportCenters.get(0);
                dirtySportCenter.setServerId(serverId);
                dirtySportCenter.setIsDirty(0);
                MatchBiz.dirtySportCenterDao.update(dirtySportCenter);
            }else {
                DirtySportCenter dirtySportCenter = new DirtySportCenter(localId,serverId,0);
                MatchBiz.dirtySportCenterDao.insert(dirtySportCenter);
            }
        }
    }

    /**
     * Used only on the negative-id path: it finds a record for this center that already carries a
     * server id, whatever its flag.
     */
    private List<DirtySportCenter> queryDirtyWithServerId(Long localId) {
        List<DirtySportCenter> results = MatchBiz.dirtySportCenterDao
                .queryBuilder()
                .where(DirtySportCenterDao.Properties.SportCenterId.eq(localId),
                        DirtySportCenterDao.Properties.ServerId.isNotNull())
                .limit(1)
                .list();
        return results;
    }
}
