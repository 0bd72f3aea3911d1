/*
 * Uploads one local team to the server when its DirtyTeam row is flagged, following the same flow
 * as the schedule helper but with no dependency step. uploadDirty reports the team's stored server
 * id when no dirty row exists. Otherwise it posts the team together with its league and season ids
 * and the server id from the dirty row. A success reply clears the flag and writes the server id
 * into both the DirtyTeam row and the Team entity. markDirtyRecord sets the flag from outside.
 */
package net.renleria.sync.helper;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Team;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.sync.db.DirtyTeam;
import net.renleria.sync.db.DirtyTeamDao;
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
*   判断是否需要同步，是----> 正式上传数据
 *
 * */
public class TeamSyncHelper {



    /**
     * leagueId and seasonId are only sent as request parameters; teamId is the local key for both
     * the Team and DirtyTeam tables.
     */
    private Long teamId;
    private Long leagueId;
    private Long seasonId;

    public TeamSyncHelper( Long teamId, Long leagueId, Long seasonId) {
        this.teamId = teamId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    private SyncListener syncListener = null;
    /**
     *
     * uploadDirty() 接口，处理整体流程，判断是否需要进行网络数据上传，
     *
     * */
    public boolean uploadDirty(){
        if(syncListener != null)
            syncListener.onSyncing();

        // A null team id fails at once and returns false.
        if(teamId == null){
            if(syncListener != null)
                syncListener.onSyncFail();
        }else{
            List<DirtyTeam> dts = queryIsDirtyTeamLimit1(teamId);
            //dts非空且有脏标志说明，有修改且没有上传
            if (dts.isEmpty()) {
                // No dirty mark: success is reported only when the team already holds a server id
                // from an earlier upload; otherwise onSyncFail is sent and nothing is posted.
                Team t = MatchBiz.teamDao.load(teamId);
                if(t == null){
                    if(syncListener != null)
                        syncListener.onSyncFail();
                }else{
                    //当serverTeamId不为空且无脏标记，可推定为server端与本地数据一致
                    // TODO 当两边同时修改时，如何进行数据一致处理；
                    if(t.getServerTeamId() != null){
                        if(syncListener != null)
                            syncListener.onSyncSuccess(t.getServerTeamId());
                        return true;
                    }else{
                        if(syncListener != null)
                            syncListener.onSyncFail();
                    }
                }
            }
            //若dirty表有东西并且dirty=1，说明处于脏的状态
            else {
                //正常上传本地数据操作。
                Team team = MatchBiz.teamDao.load(teamId);
                if(team == null){
                    if(syncListener != null)
                        syncListener.onSyncFail();
                }else{
                    //上传网络数据。
                    RequestParams params = new RequestParams();
                    Urls.wrapRequestWithCode(params);
                    // The loaded entity is serialised as it stands, local ids included.
                    params.put("dirty", JSON.toJSONString(team));

                    // The server id comes from the dirty row. A row with serverId 15 sends "15",
                    // and a team never uploaded has none and sends an empty string.
                    Long serverId = dts.get(0).getServerId();
                    params.put("serverId",serverId == null? "" : serverId + "");
                    // String concatenation turns a null leagueId or seasonId into the text null.
                    params.put("leagueId",leagueId + "");
                    params.put("seasonId",seasonId + "");
                    AsyncHttpUtil.post("https://www.court-sync.example/m/uploadTeam", params,new TextHttpResponseHandler() {


                        //服务器端的请求成功处理。
                        //这是async-http-client的回调方法
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String resp) {

                            // Status 1 means success, with the message holding a JSON object that
                            // has localId and serverId; any other status fails.
                            ResponseData data = JSON.parseObject(resp,ResponseData.class);
                            if(data.getStatus() == 1){
                                try {
                                    JSONObject jsonObject = new JSONObject(data.getMessage());
                                    // optLong yields 0 for a missing key, so these ids are never
                                    // null. The inner serverId hides the one read from the dirty
                                    // row.
                                    Long localId = jsonObject.optLong("localId");
                                    Long serverId = jsonObject.optLong("serverId");
                                    // Records are updated before the listener is told, so the
                                    // listener sees the stored server id.
                                    markDirtyRecordSynced(localId, serverId);
                                    if(syncListener != null)
                                        syncListener.onSyncSuccess(serverId);
                                } catch (JSONException e) {
                                    if(syncListener != null)
                                        syncListener.onSyncFail();
                                }
                            }else{
                                if(syncListener != null)
                                    syncListener.onSyncFail();
                            }

                        }

                        //网络失败会回调本方法。
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            // Transport errors and error status codes leave the dirty flag at 1,
                            // so a later uploadDirty posts the team again.
                            if(syncListener != null)
                                syncListener.onSyncFail();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });

                    // True here means only that the request was queued.
                    return true;
                }




            }
        }
        return false;
    }

    /**
     * Keeps a single DirtyTeam row per local id. It inserts one with isDirty 1 when none exists,
     * and updates an existing row only when its flag is null or 0. A null id is ignored.
     */
    public  static void markDirtyRecord(Long localId){

        if(localId != null){
            List<DirtyTeam> dts = MatchBiz.dirtyTeamDao.queryBuilder().where(DirtyTeamDao.Properties.LocalId.eq(localId))
                    .limit(1).list();
            if(dts.size() == 0){
                DirtyTeam dt = new DirtyTeam();
                dt.setLocalId(localId);
                dt.setIsDirty(1);
                MatchBiz.dirtyTeamDao.insert(dt);
            }else{
                DirtyTeam dt = dts.get(0);
                if(dt.getIsDirty() == null || dt.getIsDirty().equals(0)){
                    dt.setIsDirty(1);
                    MatchBiz.dirtyTeamDao.update(dt);
                }
            }
        }
    }

    /**
     * Marks the team clean with its server id, inserting a row with isDirty 0 when none exists. It
     * then stores the id on the Team, so uploadDirty can answer without a request. Both ids must
     * be non-null.
     */
    private void markDirtyRecordSynced(Long localId, Long serverId) {
        if(localId != null && serverId != null){
            List<DirtyTeam> dts = MatchBiz.queryDirtyTeamLimt1(localId);
            if(dts.size()>0){
                DirtyTeam dt = dts.get(0);
                dt.setServerId(serverId);
                dt.setIsDirty(0);
                MatchBiz.dirtyTeamDao.update(dt);
            }else{
                DirtyTeam dt = new DirtyTeam(localId,serverId,0);
                MatchBiz.dirtyTeamDao.insert(dt);
            }
            Team team = MatchBiz.teamDao.load(localId);
            if(team != null){
                team.setServerTeamId(serverId);
                MatchBiz.teamDao.update(team);
            }
        }
    }

    /**
     * Returns at most one row, and only a row whose isDirty is exactly 1; any other value counts
     * as clean.
     */
    private  List<DirtyTeam> queryIsDirtyTeamLimit1(Long teamId){
        return  MatchBiz.dirtyTeamDao.
                queryBuilder().
                where(DirtyTeamDao.Properties.LocalId.eq(teamId),
                        DirtyTeamDao.Properties.IsDirty.eq(1)).limit(1).list();
    }


    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }




    public void setSyncListener(SyncListener listener){
        this.syncListener = listener;
    }




}
