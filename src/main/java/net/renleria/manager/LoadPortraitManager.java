/*
 * Singleton that saves bitmaps as image files remembered by key, and deletes those files plus
 * several groups of local database rows on a background thread. It also fetches a league's setup
 * data from the server and hands it to LeagueBiz. saveBitmapToFile records each file in imageFiles
 * so that clean, and cleanAllData through it, can delete the file later.
 */
package net.renleria.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.renleria.application.RenleriaApplication;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.live.model.AppLeagueInit;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.network.service.StageService;
import net.renleria.util.ToastUtil;

public class LoadPortraitManager {

    public boolean isLoading = false;

    public boolean isSaving = false;

    public boolean isCanceled = false;

    public boolean isPaused = false;

    public boolean isDone = false;

    public boolean isFailed = false;

    public int pageNumber = 1;

    public boolean isRefreshing = false;

    public boolean isCached = false;

    public List<HashMap<String, Object>> dataRows = new ArrayList<HashMap<String, Object>>();

    public List<HashMap<String, Object>> pendingRows = new ArrayList<HashMap<String, Object>>();

    /**
     * Files written by saveBitmapToFile, keyed by the key given there. clean deletes the files but
     * leaves the entries in the map.
     */
    public Map<String, File> imageFiles = new HashMap<String, File>();

    public String tempKey = null;

    public String tempPath = null;

    public String tempName = null;

    public String CACHE_DIR = "/renleria/imgcache/";

    public Context context;

    public int pendingCount;

    // The home tab to select, set by the screens that open the home screen.
    public int homeTabIndex;

    /** Set when a screen changed data that the screen it returns to must reload. */
    public boolean needRefresh;

    public static LoadPortraitManager instance;

    public LoadPortraitManager(Context context) {
        this.context = context;
    }

    /**
     * Being synchronized, concurrent first calls still create one instance, built with the
     * application context.
     */
    public static synchronized LoadPortraitManager getInstance() {
        if (instance == null) {
            instance = new LoadPortraitManager(RenleriaApplication.context());
        }
        return instance;
    }

    /**
     * Deletes every recorded file and ignores a failed delete. The map is not emptied, so the next
     * call tries the same files again.
     */
    public void clean() {
        if (imageFiles.size() > 0) {
            Set<Map.Entry<String, File>> sets = imageFiles.entrySet();
            for (Map.Entry<String, File> me : sets) {
                me.getValue().delete();
            }
        }
    }

    /**
     * Writes bm to lpath + key + ".png", so lpath must end with a separator: lpath "/a/b/" and key
     * "42" give "/a/b/42.png". A null key does nothing, and an existing file of that name is
     * replaced.
     */
    public void saveBitmapToFile(Bitmap bm, String key, String lpath) {
        if (key == null) return;

        String imagename = key + ".png";
        String filename = lpath + imagename;
        File file = new File(filename);
        if (file.exists()) {
            file.delete();
        }
        try {
            // A failed create is only printed, and the write below is still tried.
            file.createNewFile();
        } catch (IOException e) {

            e.printStackTrace();
        }
        // The file is recorded before writing, so clean deletes it even if the write fails.
        imageFiles.put(key, file);
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(file);
            // The bitmap is encoded as JPEG at full quality. If compress or close throws an
            // IOException, the caller is not told.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.close();
        } catch (IOException e) {

        }
    }

    /**
     * Starts a background thread and returns at once, so the deletions may still be running when
     * the caller goes on. The catch covers only starting the thread, not errors inside it.
     */
    public void cleanAllData() {
        try {
            new Thread(() -> {
                getInstance().clean();
                // These two tables are emptied completely, unlike the statistics and records
                // below, which are filtered by id.
                MatchBiz.portraitUnuploadDao.deleteAll();
                MatchBiz.addPlayerDao.deleteAll();
                // Rows of MatchBiz.playerStatisticsDao matching either Long.MAX_VALUE or Long.MAX_VALUE - 1 are
                // removed. The later queries match only Long.MAX_VALUE.
                List<PlayerStatistics> list = MatchBiz.playerStatisticsDao
                        .queryBuilder()
                        .where(PlayerStatisticsDao.Properties.TeamId.eq(Long.MAX_VALUE))
                        .list();
                List<PlayerStatistics> list2 = MatchBiz.playerStatisticsDao
                        .queryBuilder()
                        .where(PlayerStatisticsDao.Properties.TeamId.eq(Long.MAX_VALUE - 1))
                        .list();
                if (list != null && list.size() > 0) {
                    MatchBiz.playerStatisticsDao.deleteInTx(list);
                }
                if (list2 != null && list2.size() > 0) {
                    MatchBiz.playerStatisticsDao.deleteInTx(list2);
                }
                List<TeamStatistics> teamStatisticsList = MatchBiz.teamStatisticsDao
                        .queryBuilder()
                        .where(TeamStatisticsDao.Properties.ScheduleId
                                .eq(Long.MAX_VALUE))
                        .list();
                if (teamStatisticsList != null && teamStatisticsList.size() > 0) {
                    for (TeamStatistics teamStatistics : teamStatisticsList) {
                        // Team statistics are deleted one row at a time. Player statistics and
                        // live records are removed as whole lists with deleteInTx.
                        MatchBiz.teamStatisticsDao.delete(teamStatistics);
                    }
                }
                List<LiveRecord> liveRecordList = MatchBiz.liveRecordDao
                        .queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId
                                .eq(Long.MAX_VALUE)).list();
                if (liveRecordList != null && liveRecordList.size() > 0) {
                    MatchBiz.liveRecordDao.deleteInTx(liveRecordList);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initLeague(Long leagueId) {
        // The id is sent as a string, so a null id becomes the text "null".
        StageService.getInstance().initLeague(leagueId + "")
                .subscribe(responseData -> {
                            // Only status 1 counts as success: its message is parsed as JSON into
                            // AppLeagueInit and passed to LeagueBiz.initLeague. Any other status,
                            // a null response or a null parse result is ignored. A stream error
                            // shows the bad-network toast.
                            if (responseData != null && responseData.getStatus() == 1) {
                                AppLeagueInit appLeagueInit = new Gson().fromJson(responseData.getMessage(), AppLeagueInit.class);
                                if (appLeagueInit != null) {
                                    LeagueBiz.initLeague(appLeagueInit);
                                }
                            }
                        },
                        e -> ToastUtil.badNetWork(RenleriaApplication.context()));

    }
}
