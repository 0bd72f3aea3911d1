/*
 * Uploads one locally stored team to the server when it is marked dirty, and records the server id
 * it gets back. uploadDirty reads the dirty-flag table. A clean team with a server id is reported
 * as synced at once; a dirty one is posted together with the league and season ids and the last
 * known server id. A successful reply clears the flag and writes the server id into the team row
 * through markDirtyRecordSynced, while markDirtyRecord sets the flag after a local edit. Results
 * go to the optional SyncListener.
 */
package net.renleria.sync.newHelper;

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

public class TeamSyncHelper {
    /**
     * Local team key; a null value makes uploadDirty fail right after onSyncing.
     */
    private Long teamId;
    /**
     * League and season ids are sent as text with each upload, so a null id becomes the string
     * null.
     */
    private Long leagueId;
    private Long seasonId;
    private SyncListener syncListener = null;

    public TeamSyncHelper(Long teamId, Long leagueId, Long seasonId) {
        this.teamId = teamId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    public boolean uploadDirty() {
        boolean teamSynced = false;
        if (syncListener != null) {
            syncListener.onSyncing();
        }
        if (teamId == null) {
            if (syncListener != null) {
                syncListener.onSyncFail();
            }
        } else {
            // An empty list means no row has the flag set to 1, which also covers a team that was
            // never marked.
            List<DirtyTeam> dts = queryIsDirtyTeamLimit1(teamId);
            if (dts.isEmpty()) {
                // 不脏说明已经同步成功
                Team localTeam = MatchBiz.teamDao.load(teamId);
                if (localTeam == null) {
                    if (syncListener != null) {
                        syncListener.onSyncFail();
                    }
                } else if (localTeam.getServerTeamId() == null) {
                    //如果队伍的服务器ID为空
                    if (syncListener != null) {
                        syncListener.onSyncFail();
                    }
                } else {
                    // Clean and with a server id: reported as synced without any request.
                    if (syncListener != null)
                        syncListener.onSyncSuccess(localTeam.getServerTeamId());
                    teamSynced = true;
                }

            } else {
                //如果队伍是脏数据，即队伍在本地有所修改
                final Team localTeam = MatchBiz.teamDao.load(teamId);
                if (localTeam == null) {
                    if (syncListener != null)
                        syncListener.onSyncFail();
                } else {
                    RequestParams params = new RequestParams();
                    Urls.wrapRequestWithCode(params);
                    // The whole team entity is serialized as it is.
                    params.put("dirty", JSON.toJSONString(localTeam));
                    // Sends the server id kept in the flag row, or an empty string when none is
                    // stored yet.
                    Long serverTeamId = dts.get(0).getServerId();
                    params.put("serverId", serverTeamId == null ? "" : serverTeamId + "");
                    params.put("leagueId", leagueId + "");
                    params.put("seasonId", seasonId + "");
                    AsyncHttpUtil.syncPost("https://www.sportsapp.example/m/uploadTeam", params, new TextHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String resp) {
                            ResponseData rd = JSON.parseObject(resp, ResponseData.class);
                            if (rd.getStatus() == 1) {
                                try {
                                    //上传成功,获取serverId和localId
                                    JSONObject joj = new JSONObject(rd.getMessage());
                                    // optLong returns 0 for a missing key, and the boxed value is
                                    // never null, so markDirtyRecordSynced proceeds even then.
                                    Long localId = joj.optLong("localId");
                                    Long serverId = joj.optLong("serverId");
                                    // Saved before the listener is told, so a listener that reads
                                    // the team row sees the new server id.
                                    markDirtyRecordSynced(localId, serverId);
                                    if (syncListener != null)
                                        syncListener.onSyncSuccess(serverId);
                                } catch (JSONException e) {
                                    if (syncListener != null)
                                        syncListener.onSyncFail();
                                }
                            } else {
                                if (syncListener != null)
                                    syncListener.onSyncFail();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            if (syncListener != null)
                                syncListener.onSyncFail();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
                    // Set once the request is handed off; whether the server accepted it is
                    // reported only through the listener.
                    teamSynced = true;
                }
            }
        }
        return teamSynced;
    }

    /**
     * Marks a team as changed. It inserts a row with the flag at 1, or raises an existing flag
     * from 0 or null to 1; a flag already at 1 is left alone, and a null id does nothing.
     */
    public static void markDirtyRecord(Long localId) {
        if (localId != null) {
            List<DirtyTeam> dts = MatchBiz.dirtyTeamDao.queryBuilder()
                    .where(DirtyTeamDao.Properties.LocalId.eq(localId)).limit(1).list();
            if (dts.size() == 0) {
                DirtyTeam dt = new DirtyTeam();
                dt.setLocalId(localId);
                dt.setIsDirty(1);
                MatchBiz.dirtyTeamDao.insert(dt);
            } else {
                DirtyTeam dt = dts.get(0);
                if (dt.getIsDirty() == null || dt.getIsDirty().equals(0)) {
                    dt.setIsDirty(1);
                    MatchBiz.dirtyTeamDao.update(dt);
                }
            }
        }
    }

    private void markDirtyRecordSynced(Long localId, Long serverId) {
        if (localId != null && serverId != null) {
            // After this block a flag row holding the server id with flag 0 exists, whether it was
            // updated or newly inserted.
            List<DirtyTeam> dts = MatchBiz.queryDirtyTeamLimt1(localId);
            DirtyTeam dt;
            if (dts.size() > 0) {
                dt = dts.get(0);
                dt.setServerId(serverId);
                dt.setIsDirty(0);
                MatchBiz.dirtyTeamDao.update(dt);
            } else {
                dt = new DirtyTeam(localId, serverId, 0);
                MatchBiz.dirtyTeamDao.insert(dt);
            }
            //将数据库的serverTeamId置为服务器端的ID
            Team team = MatchBiz.teamDao.load(localId);
            if (team != null) {
                team.setServerTeamId(serverId);
                MatchBiz.teamDao.update(team);
            }
        }
    }

    /**
     * Matches only rows whose flag equals 1.
     */
    private List<DirtyTeam> queryIsDirtyTeamLimit1(Long teamId) {
        return MatchBiz.dirtyTeamDao.queryBuilder().where(
                DirtyTeamDao.Properties.LocalId.eq(teamId),
                DirtyTeamDao.Properties.IsDirty.eq(1)).limit(1).list();
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public void setSyncListener(SyncListener syncListener) {
        this.syncListener = syncListener;
    }
}
