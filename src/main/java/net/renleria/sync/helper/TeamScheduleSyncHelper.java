/*
 * Pushes one locally stored schedule to the server when it carries a dirty mark, and reports the
 * outcome only through the SyncListener. uploadDirty checks the DirtySchedule table. With no dirty
 * row it reports the schedule's existing server id or a failure. With a dirty row it first syncs
 * the schedule's sports center through SportsCenterSyncHelper; that helper's success callback then
 * stores the server sports center id and posts a copy of the schedule. A success reply clears the
 * flag and writes the server id into both the dirty row and the Schedule, so the next uploadDirty
 * takes the clean path.
 */
package net.renleria.sync.helper;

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

/**
 *
 *  SycnHelper是为涉及本地数据库的需要同步的数据提供接口。一般每个类负责
 *  单一的javabean的同步，入口为uploadDirty()。
 *
 *  同步工作流程：
 *
*   判断是否需要同步，是----> 同步本javabean所依赖的javabean
 *                         ---> 正式上传数据
 *
 * */
public class TeamScheduleSyncHelper {


    /**
     * Holds the result of the last dirty-row lookup in uploadDirty: at most one row, and empty
     * when the schedule has no row or its flag is not 1.
     */
    List<DirtySchedule> dss ;
    /**
     * Server-side ids filled during a sync run. serverSportsCenterId is set from the sports-center
     * callback and must be set before syncSchedule reads it, otherwise the upload carries whatever
     * value was there before, null at first.
     */
    private Long serverHomeTeamId;
    private Long serverAwayTeamId;
    private Long serverSportsCenterId ;
    private Long localScheduleId;

    /**
     * The id may be null; uploadDirty then reports failure without touching the database.
     */
    public TeamScheduleSyncHelper(Long localScheduleId) {
        this.localScheduleId = localScheduleId;
    }

    /**
     * Optional. Every notification is guarded by a null check, so a helper without a listener
     * still runs, and its outcome shows only in return values and the database.
     */
    private SyncListener syncListener = null;
    /**
     *
     * uploadDirty() 接口，处理整体流程，判断是否需要进行网络数据上传，
     *
     * */
    public boolean uploadDirty(){
        // onSyncing is sent before any check, so a listener sees it even for calls that fail at
        // once.
        if(syncListener != null)
            syncListener.onSyncing();

        if(localScheduleId == null){
            if(syncListener != null)
                syncListener.onSyncFail();
        }else{
            dss = queryIsDirtyScheduleLimit1(localScheduleId);
            //dss为空说明该schedule没有脏标记
            if (dss.isEmpty()) {
                // No dirty mark: the schedule counts as synced only if it already holds a server
                // id. For example, after an earlier reply set serverScheduleId to 9001, this path
                // reports onSyncSuccess(9001) with no request.
                Schedule s = MatchBiz.scheduleDao.load(localScheduleId);
                if(s == null){
                    if(syncListener != null)
                        syncListener.onSyncFail();
                }else{
                    //当serverScheduleId不为空且无脏标记，可推定为server端与本地数据一致
                    // TODO 当两边同时修改时，如何进行数据一致处理；
                    if(s.getServerScheduleId() != null){
                        if(syncListener != null)
                            syncListener.onSyncSuccess(s.getServerScheduleId());
                        return true;
                    }else{
                        // A schedule that was never marked dirty and never uploaded ends here as a
                        // failure rather than being sent.
                        if(syncListener != null)
                            syncListener.onSyncFail();
                    }
                }
            }
            //若dirty表有记录并且dirty=1，说明处于脏的状态
            else {
                //正常上传本地数据操作。
                Schedule schedule = MatchBiz.scheduleDao.load(localScheduleId);
                if(schedule == null){
                    if(syncListener != null)
                        syncListener.onSyncFail();
                }else{
                    // The value returned is only that of the sports-center step; the schedule
                    // upload itself finishes later, in callbacks.
                    return doSync(schedule);
                }

            }
        }
        // The null-id path, both missing-schedule paths and the clean path without a server id all
        // return false.
        return false;
    }

    private boolean doSync(Schedule schedule) {
        return sycnSportsCenter(schedule);
    }

    protected boolean sycnSportsCenter(final Schedule schedule) {

        // The schedule's own sports center id is local; the helper is built from it and hands back
        // a server id in onSyncSuccess.
        Long sportsCenterId = schedule.getSportsCenterId();
        SportsCenterSyncHelper syncHelper = new SportsCenterSyncHelper(sportsCenterId);
        syncHelper.setSyncListener(new SyncListener() {

            @Override
            public void onSyncing() {

            }

            @Override
            public void onSyncSuccess(Long serverId) {
                // Store the id first: syncSchedule copies serverSportsCenterId into the request,
                // so swapping these calls would send the previous or a null value.
                setServerSportsCenterId(serverId);
                syncSchedule(schedule);
            }

            @Override
            public void onSyncFail() {
                // A failed dependency ends the whole schedule sync, and the schedule is not
                // posted.
                if(syncListener != null)
                    syncListener.onSyncFail();
                Log.i("SportsCenterSyncHelper","SportsCenter sync failed");
            }

            @Override
            public void onSyncBalance() {
            }
        });
        return syncHelper.uploadDirty();
    }

    //上传到服务器
    public  boolean syncSchedule(Schedule schedule) {

        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        // Serialising and parsing back yields a separate Schedule, so the edits below change only
        // the request body and not the entity loaded from the database.
        String s = JSON.toJSONString(schedule);
        Schedule dirty = JSON.parseObject(s,Schedule.class);
        // A missing statistics type is sent as simple.
        if(dirty.getStatisticsType() == null)
            dirty.setStatisticsType("simple");
        dirty.setHomeTeamId(dirty.getHomeTeamId());
        dirty.setAwayTeamId(dirty.getAwayTeamId());

        // The local sports center id is replaced by the server one obtained from the dependency
        // sync.
        dirty.setSportsCenterId(serverSportsCenterId);
        params.put("dirtySchedule",JSON.toJSONString(dirty));
        // This method always sends an empty serverScheduleId.
        params.put("serverScheduleId","");

        AsyncHttpUtil.post("https://www.court-sync.example/m/uploadSchedule", params,new TextHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, String resp) {

                // Status 1 means success, and the message then holds the text of a JSON object
                // with localScheduleId and serverScheduleId.
                ResponseData data = JSON.parseObject(resp,ResponseData.class);
                if(data.getStatus() == 1){
                    try {
                        JSONObject jsonObject = new JSONObject(data.getMessage());
                        // optLong returns 0 for an absent or non-numeric key, so both ids are
                        // non-null here, and a reply without them is recorded under id 0.
                        Long localScheduleId = jsonObject.optLong("localScheduleId");
                        Long serverScheduleId = jsonObject.optLong("serverScheduleId");
                        // The local records are updated before the listener hears of success, so a
                        // listener reading the database sees the new server id.
                        markDirtyRecordSynced(localScheduleId, serverScheduleId);
                        if(syncListener != null)
                            syncListener.onSyncSuccess(serverScheduleId);
                    } catch (JSONException e) {
                        // A message that is not a JSON object is reported as a failure. The dirty
                        // flag stays 1, so a later uploadDirty sends the schedule again.
                        if(syncListener != null)
                            syncListener.onSyncFail();
                    }
                }else{
                    if(syncListener != null)
                        syncListener.onSyncFail();
                }

            }


            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Transport errors and error status codes land here; the dirty mark is left as is.
                if(syncListener != null)
                    syncListener.onSyncFail();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

        // True only means the request was queued; success or failure arrives later through the
        // listener.
        return true;
    }


    /**
     * Same request and reply handling as syncSchedule. It also records the schedule's home and
     * away team ids in the server team fields and sets them on the copy that is sent.
     */
    public  boolean uploadSchedule(Schedule schedule) {

        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        String s = JSON.toJSONString(schedule);
        Schedule dirty = JSON.parseObject(s,Schedule.class);
        if(dirty.getStatisticsType() == null)
            dirty.setStatisticsType("simple");


        serverHomeTeamId = schedule.getHomeTeamId();
        serverAwayTeamId = schedule.getAwayTeamId();

        dirty.setHomeTeamId(serverHomeTeamId);
        dirty.setAwayTeamId(serverAwayTeamId);
        dirty.setSportsCenterId(serverSportsCenterId);

        params.put("dirtySchedule",JSON.toJSONString(dirty));
        params.put("serverScheduleId","");

        AsyncHttpUtil.post("https://www.court-sync.example/m/uploadSchedule", params,new TextHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, String resp) {

                ResponseData data = JSON.parseObject(resp,ResponseData.class);
                if(data.getStatus() == 1){
                    try {
                        JSONObject jsonObject = new JSONObject(data.getMessage());
                        Long localScheduleId = jsonObject.optLong("localScheduleId");
                        Long serverScheduleId = jsonObject.optLong("serverScheduleId");
                        markDirtyRecordSynced(localScheduleId, serverScheduleId);
                        if(syncListener != null)
                            syncListener.onSyncSuccess(serverScheduleId);
                    } catch (JSONException e) {
                        if(syncListener != null)
                            syncListener.onSyncFail();
                    }
                }else{
                    if(syncListener != null)
                        syncListener.onSyncFail();
                }

            }


            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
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
     * Sets the dirty flag while keeping one DirtySchedule row per local id. With no row, one is
     * inserted with dirty 1. An existing row is written only when its flag is null or 0, so
     * repeated calls cost one query. A null id does nothing.
     */
    public  static void markDirtyRecord(Long localScheduleId){

        if(localScheduleId != null){
            List<DirtySchedule> dss = MatchBiz.dirtyScheduleDao.queryBuilder().where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(localScheduleId))
                    .limit(1).list();
            if(dss.size() == 0){
                DirtySchedule ds = new DirtySchedule();
                ds.setLocalScheduleId(localScheduleId);
                ds.setDirty(1);
                MatchBiz.dirtyScheduleDao.insert(ds);
            }else{
                DirtySchedule ds = dss.get(0);
                if(ds.getDirty() == null || ds.getDirty().equals(0)){
                    ds.setDirty(1);
                    MatchBiz.dirtyScheduleDao.update(ds);
                }
            }
        }
    }

    /**
     * Clears the dirty flag and stores the server id, inserting a row with dirty 0 if none exists.
     * It then copies the server id into the Schedule, so uploadDirty later reports that id without
     * a request. It does nothing if either id is null.
     */
    private void markDirtyRecordSynced(Long localScheduleId, Long serverScheduleId) {
        if(localScheduleId != null && serverScheduleId != null){
            List<DirtySchedule> dss = MatchBiz.queryDirtyScheduleLimt1(localScheduleId);
            if(dss.size()>0){
                DirtySchedule ds = dss.get(0);
                ds.setServerScheduleId(serverScheduleId);
                ds.setDirty(0);
                MatchBiz.dirtyScheduleDao.update(ds);
            }else{
                DirtySchedule ds = new DirtySchedule(localScheduleId,serverScheduleId,0);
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
     * Both conditions must hold, so a row with dirty 0 or null yields an empty list, which
     * uploadDirty treats as not dirty.
     */
    private  List<DirtySchedule> queryIsDirtyScheduleLimit1(final Long localScheduleId){
        return MatchBiz.dirtyScheduleDao.
                queryBuilder().
                where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(localScheduleId),
                        DirtyScheduleDAO.Properties.Dirty.eq(1)).limit(1).list();
    }

    public Long getLocalScheduleId() {
        return localScheduleId;
    }

    public void setLocalScheduleId(Long localScheduleId) {
        this.localScheduleId = localScheduleId;
    }




    public void setSyncListener(SyncListener listener){
        this.syncListener = listener;
    }


    public Long getServerHomeTeamId() {
        return serverHomeTeamId;
    }

    public void setServerHomeTeamId(Long serverHomeTeamId) {
        this.serverHomeTeamId = serverHomeTeamId;
    }

    public Long getServerAwayTeamId() {
        return serverAwayTeamId;
    }

    public void setServerAwayTeamId(Long serverAwayTeamId) {
        this.serverAwayTeamId = serverAwayTeamId;
    }

    public Long getServerSportsCenterId() {
        return serverSportsCenterId;
    }

    public void setServerSportsCenterId(Long serverSportsCenterId) {
        this.serverSportsCenterId = serverSportsCenterId;
    }
}
