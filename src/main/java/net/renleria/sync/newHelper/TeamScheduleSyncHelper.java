/*
 * Pushes one locally stored schedule to the server and keeps a dirty-flag table in step, so only
 * changed schedules are uploaded. uploadDirty checks the flag. A clean schedule that has a server
 * id is reported at once. A dirty one first goes through SportsCenterSyncHelper, whose success
 * callback stores the server sports-center id in a field and then calls syncSchedule. syncSchedule
 * and uploadSchedule post a copy of the schedule carrying that id, and on a positive reply they
 * write the returned server id into both the dirty table and the schedule row. Outcomes reach the
 * caller mainly through the optional SyncListener.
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

public class TeamScheduleSyncHelper {
    /**
     * Key of the schedule row in the local store; a null value makes uploadDirty fail right after
     * onSyncing.
     */
    private Long localScheduleId;
    /**
     * Filled by uploadSchedule from the schedule's home and away team ids.
     */
    private Long serverHomeTeamId;
    private Long serverAwayTeamId;
    /**
     * Written by the sports-center success callback and then copied into the uploaded schedule, so
     * syncSchedule depends on that callback having run first; otherwise it sends whatever the
     * setter last stored, possibly null.
     */
    private Long serverSportsCenterId;
    /**
     * Optional; every callback site checks it for null, so a helper without a listener still syncs
     * but reports nothing.
     */
    private SyncListener syncListener = null;
    /**
     * Result of the last dirty lookup, holding at most one row.
     */
    List<DirtySchedule> dss;

    public TeamScheduleSyncHelper(Long localScheduleId) {
        this.localScheduleId = localScheduleId;
    }

    // 同步日程
    public boolean uploadDirty() {
        // Stays false unless the schedule was already clean with a server id, or the sports-center
        // step returns true.
        boolean schduleSynced = false;
        if (syncListener != null) {
            syncListener.onSyncing();
        }
        if (localScheduleId == null) {
            if (syncListener != null) {
                syncListener.onSyncFail();
            }
        } else {
            // An empty list means no row has the flag set to 1, which also covers a schedule that
            // was never marked.
            dss = queryIsDirtyScheduleLimit1(localScheduleId);
            if (dss.isEmpty()) {
                // 不脏说明已经同步成功
                Schedule localSchedule = MatchBiz.scheduleDao.load(localScheduleId);
                if (localSchedule == null) {
                    if (syncListener != null) {
                        syncListener.onSyncFail();
                    }
                } else if (localSchedule.getServerScheduleId() != null) {
                    if (syncListener != null)
                        syncListener.onSyncSuccess(localSchedule.getServerScheduleId());
                    schduleSynced = true;
                } else {
                    //如果日程的服务器ID为空
                    if (syncListener != null) {
                        syncListener.onSyncFail();
                    }
                }
            } else {
                // The dirty case: the upload starts only after the sports center is synced, so the
                // returned flag comes from that first step and the schedule's own outcome arrives
                // later through the listener.
                Schedule localSchedule = MatchBiz.scheduleDao.load(localScheduleId);
                if (localSchedule == null) {
                    if (syncListener != null)
                        syncListener.onSyncFail();
                } else {
                    schduleSynced = doSync(localSchedule);
                }
            }
        }
        return schduleSynced;
    }

    //先同步球场数据
    private boolean doSync(Schedule localSchedule) {
        return sycnSportsCenter(localSchedule);
    }

    //同步球场数据
    protected boolean sycnSportsCenter(final Schedule schedule) {
        // The schedule's local sports-center id is handed to its own helper, which resolves it to
        // a server id.
        Long sportsCenterId = schedule.getSportsCenterId();
        SportsCenterSyncHelper sportsCenterSyncHelper = new SportsCenterSyncHelper(sportsCenterId);
        sportsCenterSyncHelper.setSyncListener(new SyncListener() {
            @Override
            public void onSyncing() {

            }

            @Override
            public void onSyncBalance() {

            }

            //同步成功再同步日程数据
            @Override
            public void onSyncSuccess(Long sportsCenterServerId) {
                // Must come before syncSchedule, which reads this field while building the
                // request.
                setServerSportsCenterId(sportsCenterServerId);
                syncSchedule(schedule);
            }

            @Override
            public void onSyncFail() {
                // A sports-center failure ends the chain: the schedule is not uploaded, and the
                // caller's listener gets onSyncFail.
                if (syncListener != null) syncListener.onSyncFail();
                Log.i("SportsCenterSyncHelper", "SportsCenter sync failed");
            }
        });
        return sportsCenterSyncHelper.uploadDirty();
    }

    //同步日程数据
    public boolean syncSchedule(Schedule schedule) {
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        // Round-tripping through fastjson builds a separate Schedule, so the edits below change
        // only the request and not the loaded entity.
        String tempSchedule = JSON.toJSONString(schedule);
        Schedule jsonSchedule = JSON.parseObject(tempSchedule, Schedule.class);
        // A missing statistics type is sent as simple.
        if (jsonSchedule.getStatisticsType() == null) {
            jsonSchedule.setStatisticsType("simple");
        }
        jsonSchedule.setHomeTeamId(jsonSchedule.getHomeTeamId());
        jsonSchedule.setAwayTeamId(jsonSchedule.getAwayTeamId());
        // The local sports-center id is replaced by the server one stored by the callback.
        jsonSchedule.setSportsCenterId(serverSportsCenterId);
        String dirtySchedule = JSON.toJSONString(jsonSchedule);
        params.put("dirtySchedule", dirtySchedule);
        //服务器ID置为空
        params.put("serverScheduleId", "");
        AsyncHttpUtil.syncPost("https://www.sportsapp.example/m/uploadSchedule", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String resp) {
                ResponseData rd = JSON.parseObject(resp, ResponseData.class);
                // Status 1 means success; its message is itself a JSON string that carries both
                // ids.
                if (rd.getStatus() == 1) {
                    try {
                        //同步成功,返回值是localScheduleId,serverScheduleId
                        JSONObject joj = new JSONObject(rd.getMessage());
                        Long localScheduleId;
                        Long serverScheduleId;
                        // optLong gives 0 when a key is absent, and the boxed result is never
                        // null, so the null check in markDirtyRecordSynced passes here in every
                        // case.
                        localScheduleId = joj.optLong("localScheduleId");
                        serverScheduleId = joj.optLong("serverScheduleId");
                        // The ids are saved before the listener hears of success, so a listener
                        // that reads the database sees the new server id.
                        markDirtyRecordSynced(localScheduleId, serverScheduleId);
                        if (syncListener != null)
                            syncListener.onSyncSuccess(serverScheduleId);
                    } catch (JSONException e) {
                        // A message that is not valid JSON is reported as a failure, and the
                        // schedule stays dirty.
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
        // True only means the request was handed off; the server's verdict reaches the caller
        // through the listener.
        return true;
    }

    /**
     * Builds the same request and handles the reply like syncSchedule, but sends it through
     * AsyncHttpUtil.post instead of syncPost and also records the schedule's team ids in the home
     * and away fields.
     */
    public boolean uploadSchedule(Schedule schedule) {
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        String tempSchedule = JSON.toJSONString(schedule);
        Schedule jsonSchedule = JSON.parseObject(tempSchedule, Schedule.class);
        if (jsonSchedule.getStatisticsType() == null) {
            jsonSchedule.setStatisticsType("simple");
        }
        serverHomeTeamId = schedule.getHomeTeamId();
        serverAwayTeamId = schedule.getAwayTeamId();
        jsonSchedule.setHomeTeamId(serverHomeTeamId);
        jsonSchedule.setAwayTeamId(serverAwayTeamId);
        jsonSchedule.setSportsCenterId(serverSportsCenterId);
        String dirtySchedule = JSON.toJSONString(jsonSchedule);
        params.put("dirtySchedule", dirtySchedule);
        //服务器ID置为空
        params.put("serverScheduleId", "");
        AsyncHttpUtil.post("https://www.sportsapp.example/m/uploadSchedule", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String resp) {
                ResponseData rd = JSON.parseObject(resp, ResponseData.class);
                if (rd.getStatus() == 1) {
                    try {
                        //同步成功,返回值是localScheduleId,serverScheduleId
                        JSONObject joj = new JSONObject(rd.getMessage());
                        Long localScheduleId;
                        Long serverScheduleId;
                        localScheduleId = joj.optLong("localScheduleId");
                        serverScheduleId = joj.optLong("serverScheduleId");
                        markDirtyRecordSynced(localScheduleId, serverScheduleId);
                        if (syncListener != null)
                            syncListener.onSyncSuccess(serverScheduleId);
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
        return true;
    }

    /**
     * Called after a local edit. It creates the flag row with dirty 1, or raises an existing row
     * from 0 or null to 1; a row already at 1 is not written again, and a null id does nothing.
     */
    public static void markDirtyRecord(Long localScheduleId) {
        if (localScheduleId != null) {
            List<DirtySchedule> dss = MatchBiz.dirtyScheduleDao.queryBuilder().where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(localScheduleId)).limit(1).list();
            if (dss.size() == 0) {
                DirtySchedule ds = new DirtySchedule();
                ds.setLocalScheduleId(localScheduleId);
                ds.setDirty(1);
                MatchBiz.dirtyScheduleDao.insert(ds);
            } else {
                DirtySchedule ds = dss.get(0);
                if (ds.getDirty() == null || ds.getDirty().equals(0)) {
                    ds.setDirty(1);
                    MatchBiz.dirtyScheduleDao.update(ds);
                }
            }
        }
    }

    private void markDirtyRecordSynced(Long localScheduleId,
                                       Long serverScheduleId) {

        if (localScheduleId != null && serverScheduleId != null) {
            // Updates the existing flag row if there is one, or else inserts a clean row holding
            // the server id, so afterwards a row with dirty 0 exists for the schedule.
            List<DirtySchedule> dss = MatchBiz.queryDirtyScheduleLimt1(localScheduleId);
            if (dss.size() > 0) {
                DirtySchedule ds = dss.get(0);
                ds.setServerScheduleId(serverScheduleId);
                ds.setDirty(0);
                MatchBiz.dirtyScheduleDao.update(ds);
            } else {
                DirtySchedule ds = new DirtySchedule(localScheduleId, serverScheduleId, 0);
                MatchBiz.dirtyScheduleDao.insert(ds);
            }
            //将数据库中日程的服务器端id置为返回值
            Schedule schedule = MatchBiz.scheduleDao.load(localScheduleId);
            if (schedule != null) {
                schedule.setServerScheduleId(serverScheduleId);
                MatchBiz.scheduleDao.update(schedule);
            }
        }
    }

    /**
     * Matches only rows whose flag is exactly 1.
     */
    private List<DirtySchedule> queryIsDirtyScheduleLimit1(Long localScheduleId) {
        return MatchBiz.dirtyScheduleDao.queryBuilder().where(
                DirtyScheduleDAO.Properties.LocalScheduleId.eq(localScheduleId),
                DirtyScheduleDAO.Properties.Dirty.eq(1)).limit(1).list();
    }

    public Long getLocalScheduleId() {
        return localScheduleId;
    }

    public void setLocalScheduleId(Long localScheduleId) {
        this.localScheduleId = localScheduleId;
    }

    public void setSyncListener(SyncListener syncListener) {
        this.syncListener = syncListener;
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
