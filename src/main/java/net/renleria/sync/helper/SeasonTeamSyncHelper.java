/*
 * Tracks which season teams have unsent local changes and uploads one such team to the server.
 * markDirtyRecord() sets the dirty flag to 1 in a DirtySeasonTeam row keyed by the local id.
 * uploadDirty() checks that flag for this helper's team, then posts the team as JSON together with
 * any known server id. On a status-1 reply, markDirtyRecordSynced() stores the returned server id
 * and clears the flag to 0, while any other outcome leaves the flag set for a later call to
 * resend.
 */
package net.renleria.sync.helper;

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
     * Local season team id; when it is null, uploadDirty() returns without doing anything.
     */
    private Long seasonTeamId;

    /**
     * @param seasonTeamId nullable
     */
    public SeasonTeamSyncHelper(Long seasonTeamId) {
        this.seasonTeamId = seasonTeamId;
    }


    /**
     * 上传seasonTeam中的脏数据，成功，更新记录isDirtyRecord，不成功不做任何后续处理，之后再同步
     */
    public void uploadDirty() {
        if (seasonTeamId == null) {
            return;
        } else {
            // Only a row whose flag equals 1 counts; a clean row or no row at all means there is
            // nothing to send.
            List<DirtySeasonTeam> dst = queryIsDirtySeasonTeamLimit1(seasonTeamId);
            if (dst.size() == 0) {
                return;
            } else {
                //取出该seasonTeam对应的数据，上传
                SeasonTeam localSt = MatchBiz.seasonTeamDao.load(seasonTeamId);

                if (localSt == null) {
                    //找不到对应的item 不做任何处理
                    return;
                } else {
                    //数据准备好 上传
                    RequestParams params = new RequestParams();

                    Urls.wrapRequestWithCode(params);
                    params.put("dirtySeasonTeam", JSON.toJSONString(localSt));
                    // Server id stored after an earlier successful upload; it is sent as an empty
                    // string while none is known.
                    Long serverId = dst.get(0).getServerId();
                    params.put("serverId", (serverId != null) ? ("" + serverId) : ("")); //不能传null

                    AsyncHttpUtil.post("https://sports.example/m/uploadSeasonTeam", params, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            ResponseData rd;
                            try {
                                rd = JSON.parseObject(s, ResponseData.class);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                return;
                            }
                            if (rd == null) {
                                return;
                            }
                            // Only a status-1 reply with a parseable message changes the tracking
                            // row; network failure, an unparsable body or a null parse all return
                            // with the row still dirty.
                            if (rd.getStatus() == 1) {
                                try {
                                    JSONObject jsonObject = new JSONObject(rd.getMessage());
                                    // optLong yields 0 for a missing or non-numeric key, so both
                                    // ids are non-null here, and a reply without them is recorded
                                    // under local id 0.
                                    Long localId = jsonObject.optLong("localId");
                                    Long serverId = jsonObject.optLong("serverId");
                                    markDirtyRecordSynced(localId, serverId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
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
     * Creates the tracking row with flag 1 when none exists for this local id. Otherwise it sets
     * the flag to 1 only when it is null or 0, leaving any other value untouched.
     */
    public static void markDirtyRecord(Long seasonTeamId) {
        if (seasonTeamId == null) {
            return;
        } else {
            List<DirtySeasonTeam> dsts = MatchBiz.dirtySeasonTeamDao.queryBuilder()
                    .where(DirtySeasonTeamDao.Properties.LocalId.eq(seasonTeamId))
                    .limit(1)
                    .list();

            if (dsts.size() == 0) {
                //没有记录则新建
                DirtySeasonTeam dst = new DirtySeasonTeam();
                dst.setLocalId(seasonTeamId);
                dst.setIsDirty(1);//初始为true 表示脏数据
                MatchBiz.dirtySeasonTeamDao.insert(dst);
            } else {
                DirtySeasonTeam dst = dsts.get(0);
                if (dst.getIsDirty() == null || dst.getIsDirty().equals(0)) {
                    dst.setIsDirty(1);
                    MatchBiz.dirtySeasonTeamDao.update(dst);
                }
            }
        }
    }

    /**
     * Updates the first row MatchBiz returns for localId with the server id and flag 0, or inserts
     * a new clean row when none comes back; a null id skips the write.
     */
    private void markDirtyRecordSynced(Long localId, Long serverId) {
        if (localId == null || serverId == null) {
            return;
        } else {
            List<DirtySeasonTeam> dts = MatchBiz.queryDirtySeasonTeamLimt1(localId);

            if (dts.size() > 0) {
                DirtySeasonTeam dt = dts.get(0);
                dt.setServerId(serverId);
                dt.setIsDirty(0);
                MatchBiz.dirtySeasonTeamDao.update(dt);
            } else {
                DirtySeasonTeam dt = new DirtySeasonTeam(localId, serverId, 0);
                MatchBiz.dirtySeasonTeamDao.insert(dt);
            }
        }
    }


    /**
     * Returns at most one row, the first one whose local id matches and whose flag is 1.
     */
    private List<DirtySeasonTeam> queryIsDirtySeasonTeamLimit1(Long localSeasonTeamId) {

        List<DirtySeasonTeam> dsts = MatchBiz.dirtySeasonTeamDao.queryBuilder()
                .where(DirtySeasonTeamDao.Properties.LocalId.eq(localSeasonTeamId),
                        DirtySeasonTeamDao.Properties.IsDirty.eq(1))
                .limit(1)
                .list();

        return dsts;
    }

    public Long getSeasonTeamId() {
        return seasonTeamId;
    }

    public void setSeasonTeamId(Long seasonTeamId) {
        this.seasonTeamId = seasonTeamId;
    }
}
