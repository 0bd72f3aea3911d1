/*
 * Resolves a sports center's server id, uploading the local entity when the dirty table flags it,
 * and reports the id through a SyncListener. uploadDirty ends in one of four ways: success with
 * null when there is no sports center, success with an id found without any request, failure, or
 * an upload whose reply is handled asynchronously. An accepted reply writes the server id into the
 * dirty table and clears the flag, so a later call resolves the id without a request.
 * markDirtyRecord flags an entity for the next upload.
 */
package net.renleria.sync.newHelper;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.sync.db.DirtySportCenter;
import net.renleria.sync.db.DirtySportCenterDao;
import net.renleria.sync.interfaces.SyncListener;
import net.renleria.util.AsyncHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SportsCenterSyncHelper {

    /**
     * Optional; each callback site checks it for null.
     */
    private SyncListener syncListener = null;

    /**
     * Its sign decides how a clean entity is resolved in uploadDirty.
     */
    private Long localSportsCenterId;

    private Long serverId = null;

    public SportsCenterSyncHelper(Long localSportsCenterId) {
        this.localSportsCenterId = localSportsCenterId;
    }

    /**
     * @return true: 已有服务器ID或已发起上传  false: 同步失败
     */
    public boolean uploadDirty(){

        boolean result = false;

        if(syncListener != null)
            syncListener.onSyncing();

        //没有场馆时直接返回成功
        if(localSportsCenterId == null){
            // No sports center is not an error; ScheduleSyncHelper receives null and uploads with
            // no sports center id.
            if(syncListener != null){
                syncListener.onSyncSuccess(null);
            }
            result =true;
        }else {
            //查询脏表返回结果的集合，包含服务器ID和本地ID
            List<DirtySportCenter> dscs = queryIsDirtySportsCenterLimit1(localSportsCenterId);
            //如果当前本地表没有脏记录
            if(dscs.isEmpty()){
                //本地ID为负数时，查找已有serverId的记录
                if (localSportsCenterId < 0){
                    // Negative ids are never reported as server ids, so the id must come from a
                    // dirty row that has one. Example: id -3 with a stored server id 118 reports
                    // 118; with no such row it reports onSyncFail.
                    dscs = queryDirtySportsCenterHavingServerIdLimit1(localSportsCenterId);
                    if(dscs.isEmpty()){
                        if(syncListener != null)
                            syncListener.onSyncFail();
                    }else {
                        if(syncListener != null)
                            syncListener.onSyncSuccess(dscs.get(0).getServerId());
                        result = true;
                    }
                }else {
                    //非负ID直接作为服务器ID
                    if(syncListener != null)
                        syncListener.onSyncSuccess(localSportsCenterId);
                    // Example: a clean id 42 has just been reported as server id 42, with no
                    // lookup or request.
                    result = true;
                }
            } else{
                // A dirty row whose entity is gone ends in onSyncFail and false.
                SportsCenter sc = MatchBiz.sportsCenterDao.load(localSportsCenterId);
                //如果场馆不存在
                if(sc== null) {
                    if(syncListener != null)
                        syncListener.onSyncFail();
                } else {
                    final RequestParams params = new RequestParams();
                    Urls.wrapRequestWithCode(params);
                    params.put("dirty", JSON.toJSONString(sc));
                    // The stored server id goes with the entity's JSON, or an empty string when
                    // there is none yet.
                    Long serverSportsCenterId = dscs.get(0).getServerId();
                    params.put("serverId", serverSportsCenterId == null ? "" : "" +  serverSportsCenterId);
                    AsyncHttpUtil.syncPost("https://www.sync-service.example/m/uploadSportsCenter", params, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String resp) {

                            // Status 1 means accepted; the message is a JSON string with localId
                            // and serverId, and optLong turns a missing key into 0.
                            ResponseData data = JSON.parseObject(resp, ResponseData.class);

                            if (data.getStatus() == 1) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(data.getMessage());
                                    Long localId = jsonObject.optLong("localId");
                                    Long serverId = jsonObject.optLong("serverId");
                                    // The dirty table is updated before the listener fires, so
                                    // whatever the listener starts sees the cleared flag.
                                    markDirtyRecordSynced(localId, serverId);
                                    if (syncListener != null)
                                        syncListener.onSyncSuccess(serverId);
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

                    // true means the request was handed to AsyncHttpUtil; the outcome arrives
                    // later through the listener.
                    result = true;
                }
            }
        }
        return result;
    }


    /**
     * Inserts a row with isDirty 1 for an unknown id, or raises a null or 0 flag to 1;
     * already-dirty rows and null ids cause no write.
     */
    public static void markDirtyRecord(Long localSportsCenterId){
        if(localSportsCenterId != null){
            List<DirtySportCenter> dscs = MatchBiz.dirtySportCenterDao.queryBuilder()
                    .where(DirtySportCenterDao.Properties.SportCenterId.eq(localSportsCenterId))
                    .limit(1).list();
            if(dscs.size() == 0){
                DirtySportCenter dsc = new DirtySportCenter();
                dsc.setSportCenterId(localSportsCenterId);
                dsc.setIsDirty(1);
                MatchBiz.dirtySportCenterDao.insert(dsc);
            }else {
                DirtySportCenter dsc = dscs.get(0);
                //如果isDirty为空或为0，标记为脏
                if(dsc.getIsDirty() == null || dsc.getIsDirty().equals(0)){
                    dsc.setIsDirty(1);
                    MatchBiz.dirtySportCenterDao.update(dsc);
                }
            }
        }
    }

    /**
     * Looks the row up regardless of its flag, updating it with the server id and isDirty 0 when
     * present and inserting a clean row otherwise. Both ids must be non-null.
     */
    private void markDirtyRecordSynced(Long localSportsCenterId, Long serverId){
        if(localSportsCenterId != null && serverId != null){
            List<DirtySportCenter> dscs = queryDirtySportsCenterLimit1(localSportsCenterId);
            //如果记录存在
            if(dscs.size() > 0){
                DirtySportCenter ds = dscs.get(0);
                ds.setServerId(serverId);
                ds.setIsDirty(0);
                MatchBiz.dirtySportCenterDao.update(ds);
            }else {
                DirtySportCenter dsc = new DirtySportCenter(localSportsCenterId, serverId,0);  //isDirty为0, 表示已为最新
                MatchBiz.dirtySportCenterDao.insert(dsc);
            }
        }
    }

    /**
     * 查询该场馆标记为脏的记录
     */
    private List<DirtySportCenter> queryIsDirtySportsCenterLimit1(Long localSportsCenterId) {
       // Only rows with isDirty 1; an empty result sends uploadDirty down the branches that make
       // no request.
       return MatchBiz.dirtySportCenterDao.queryBuilder()
               .where(DirtySportCenterDao.Properties.SportCenterId.eq(localSportsCenterId), DirtySportCenterDao.Properties.IsDirty.eq(1))
               .limit(1).list();
    }

    /**
     * 查询该场馆在脏表中的记录
     */
    private List<DirtySportCenter> queryDirtySportsCenterLimit1(Long localSportsCenterId) {
       // No flag filter, so a row already cleared is updated rather than duplicated.
       return MatchBiz.dirtySportCenterDao.queryBuilder()
               .where(DirtySportCenterDao.Properties.SportCenterId.eq(localSportsCenterId))
               .limit(1).list();
    }

    /**
     * 查询该场馆已有serverId的记录
     */
    private List<DirtySportCenter> queryDirtySportsCenterHavingServerIdLimit1(Long localSportsCenterId) {
       // Used for negative ids only; a row whose server id is still null does not count.
       return MatchBiz.dirtySportCenterDao.queryBuilder()
               .where(DirtySportCenterDao.Properties.SportCenterId.eq(localSportsCenterId),DirtySportCenterDao.Properties.ServerId.isNotNull())
               .limit(1).list();
    }


    public Long getLocalSportsCenterId() {
        return localSportsCenterId;
    }

    public void setLocalSportsCenterId(Long localSportsCenterId) {
        this.localSportsCenterId = localSportsCenterId;
    }

    /**
     * Set before uploadDirty, which reports onSyncing and every outcome except the upload reply
     * within the call.
     */
    public void setSyncListener(SyncListener syncListener) {
        this.syncListener = syncListener;
    }
}
