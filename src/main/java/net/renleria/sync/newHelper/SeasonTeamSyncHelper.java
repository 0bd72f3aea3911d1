/*
 * Uploads one season team to the sync server when the dirty table flags it, and keeps that table
 * in step with the result. uploadDirty sends the entity together with any server id already
 * recorded. An accepted reply stores the returned server id and clears the flag, then re-flags the
 * row if the entity changed while the request was out. Failures are only printed, as this helper
 * has no listener; markDirtyRecord is static so a row can be flagged without an instance.
 */
package net.renleria.sync.newHelper;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.sync.db.DirtySeasonTeam;
import net.renleria.sync.db.DirtySeasonTeamDao;
import net.renleria.util.AsyncHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SeasonTeamSyncHelper {

    /**
     * Local id of the season team, also the key in the dirty table.
     */
    private Long seasonTeamId;

    public SeasonTeamSyncHelper(Long seasonTeamId) {
        this.seasonTeamId = seasonTeamId;
    }

    /**
     * Does nothing for a null id, for a row without isDirty 1, or for a missing entity.
     */
    public void  uploadDirty(){
        if(seasonTeamId != null){
                //查询脏表返回结果的集合，包含服务器ID和本地ID
                List<DirtySeasonTeam> dsts = queryIsDirtySeasonTeamLimit1(seasonTeamId);
                //如果当前本地表有脏记录
                if(dsts.size() != 0){
                    //从数据库读取赛事球队
                    SeasonTeam st = MatchBiz.seasonTeamDao.load(seasonTeamId);
                    if (st != null){
                        final RequestParams params = new RequestParams();
                        Urls.wrapRequestWithCode(params);
                        // Snapshot of what is sent, kept so the success handler can tell whether
                        // the entity was edited after it was read.
                        final String sent = JSON.toJSONString(st);
                        // Copied into a final local so the handler uses the id read at send time,
                        // even if setSeasonTeamId changes the field meanwhile.
                        final Long sentId = seasonTeamId;
                        params.put("dirtySeasonTeam", sent);
                        //从脏表取对应的服务器ID
                        Long serverId = dsts.get(0).getServerId();
                        //没有服务器ID时传空
                        params.put("serverId", serverId == null ? "" : "" +  serverId);
                        AsyncHttpUtil.syncPost("http://www.sync-service.example/m/uploadSeasonTeam", params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String resp) {
                                ResponseData data;
                                try {
                                    // A reply fastjson cannot parse, or one that parses to null,
                                    // is dropped without touching the dirty table, so the row
                                    // stays dirty for the next call.
                                    data = JSON.parseObject(resp, ResponseData.class);
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                if (data == null) {
                                    return;
                                }
                                // Any other status is ignored silently, leaving the row flagged
                                // dirty.
                                if (data.getStatus() == 1) {
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(data.getMessage());
                                        Long localId = jsonObject.optLong("localId");
                                        Long serverId = jsonObject.optLong("serverId");
                                        markDirtyRecordSynced(localId, serverId);
                                        SeasonTeam current = MatchBiz.seasonTeamDao.load(sentId);
                                        // Order matters: markDirtyRecordSynced has just set the
                                        // flag to 0, and markDirtyRecord sets it back to 1 when
                                        // the current JSON differs from the sent one. Example: a
                                        // name edited during the upload gives a different string,
                                        // so the row goes up again next time; run the other way
                                        // round, the edit would be left unflagged.
                                        if (current != null && !sent.equals(JSON.toJSONString(current))) {
                                            markDirtyRecord(sentId);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                throwable.printStackTrace();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });
                    }
                }
            }
    }


    /**
     * Inserts a row with isDirty 1 when none exists for the id, or raises a null or 0 flag to 1;
     * already-dirty rows and null ids cause no write.
     */
    public static void markDirtyRecord(Long localId){
        if(localId != null){
            List<DirtySeasonTeam> dsts = MatchBiz.dirtySeasonTeamDao.queryBuilder()
                    .where(DirtySeasonTeamDao.Properties.LocalId.eq(localId))
                    .limit(1).list();
            if(dsts.size() == 0){
                DirtySeasonTeam dst = new DirtySeasonTeam();
                dst.setLocalId(localId);
                dst.setIsDirty(1);
                MatchBiz.dirtySeasonTeamDao.insert(dst);
            }else {
                DirtySeasonTeam dst = dsts.get(0);
                //如果isDirty为空或为0，标记为脏
                if(dst.getIsDirty() == null || dst.getIsDirty().equals(0)){
                    dst.setIsDirty(1);
                    MatchBiz.dirtySeasonTeamDao.update(dst);
                }
            }
        }
    }

    /**
     * Records the server id and sets isDirty 0 on the first row returned, or inserts a clean row
     * when there is none. Both ids must be non-null.
     */
    private void markDirtyRecordSynced(Long localId, Long serverId){
        if(localId != null && serverId != null){
            List<DirtySeasonTeam> dsts = MatchBiz.queryDirtySeasonTeamLimt1(localId);

            //如果记录存在
            if(dsts.size() > 0){
                DirtySeasonTeam dst = dsts.get(0);
                dst.setServerId(serverId);
                dst.setIsDirty(0);
                MatchBiz.dirtySeasonTeamDao.update(dst);
            }else {
                DirtySeasonTeam dt = new DirtySeasonTeam(localId, serverId,0);  //isDirty为0, 表示已为最新
                MatchBiz.dirtySeasonTeamDao.insert(dt);
            }
        }
    }

    /**
     * 查询该赛事球队标记为脏的记录
     */
    private List<DirtySeasonTeam> queryIsDirtySeasonTeamLimit1(Long localTeamId) {
        // Limit 1 because uploadDirty reads only the first match and takes its server id.
        return MatchBiz.dirtySeasonTeamDao.queryBuilder()
                .where(DirtySeasonTeamDao.Properties.LocalId.eq(localTeamId), DirtySeasonTeamDao.Properties.IsDirty.eq(1))
                .limit(1).list();
    }


    public Long getSeasonTeamId() {
        return seasonTeamId;
    }

    public void setSeasonTeamId(Long seasonTeamId) {
        this.seasonTeamId = seasonTeamId;
    }
}
