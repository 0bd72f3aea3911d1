package app.common.live;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.data.entity.GameData;
import net.renleria.db.GameLiveRecord;
import net.renleria.db.GameNoSignUpPlayer;
import net.renleria.db.GamePlayer;
import net.renleria.db.GameVideoRecord;
import net.renleria.db.GameDataDao;
import support.common.dao.GameLiveRecordDao;
import support.common.dao.StatisticsDao;
import support.common.dao.VideoRecordDao;
import net.renleria.util.ContextUtils;
import net.renleria.manager.DaoManager;

/**
 * The offline store of one match being recorded: its players, its statistics and the actions
 * recorded in it. Actions are written here first and uploaded afterwards by LiveRecordUploader.
 */
public class PlaybackRecordManager {

    private final long matchId;

    public PlaybackRecordManager(long matchId) {
        this.matchId = matchId;
    }

    /** The match's players as the server has them. */
    public void insertPlayersData(List<GamePlayer> players) {
        insertPlayersData(matchId, players);
    }

    public void insertPlayersData(long matchId, List<GamePlayer> players) {
        for (GamePlayer player : players) {
            player.setBallGameMatch(matchId);
        }
        DaoManager.getInstance().getDaoSession(ContextUtils.getContext()).getGamePlayerDao().insertOrReplaceInTx(players);
    }

    public void insertNoSignUpPlayersData(List<GameNoSignUpPlayer> players, long matchId) {
        for (GameNoSignUpPlayer player : players) {
            player.setBallGameMatch(matchId);
        }
        DaoManager.getInstance().getDaoSession(ContextUtils.getContext()).getGameNoSignUpPlayerDao().insertOrReplaceInTx(players);
    }

    /** Replaces the match's statistics with the server's. */
    public void insertStatisticsData(List<GameData> statistics) {
        GameDataDao dao = DaoManager.getInstance().getDaoSession(ContextUtils.getContext()).getGameDataDao();
        dao.deleteInTx(StatisticsDao.queryAll(matchId));
        for (GameData data : statistics) {
            data.setMatchId(matchId);
        }
        dao.insertOrReplaceInTx(statistics);
    }

    /** A passer the server has just added (id); he takes part at once. */
    public Long insertOnePlayer(Long id, long matchId, String name, String remark) {
        GamePlayer player = new GamePlayer();
        player.setId(id);
        player.setBallGameMatch(matchId);
        player.setName(name);
        player.setRemark(remark);
        player.setEnter(true);
        return insertPlayer(player);
    }

    /** A member who has just signed up for the match; the server gave him the player id. */
    public Long insertEnterPlayer(Long id, long matchId, GameNoSignUpPlayer member) {
        GamePlayer player = new GamePlayer();
        player.setId(id);
        player.setBallGameMatch(matchId);
        player.setName(member.getName());
        player.setRemark(member.getRemark());
        player.setEnter(true);
        return insertPlayer(player);
    }

    private Long insertPlayer(GamePlayer player) {
        try {
            return DaoManager.getInstance().getDaoSession(ContextUtils.getContext()).getGamePlayerDao().insertOrReplace(player);
        } catch (RuntimeException e) {
            return -1L;
        }
    }

    /** A video of the match chosen from the device; the actions marked on it point at it. */
    public long insertLocalPlayback(String path, long startTime, long matchId, long endTime, boolean finished) {
        GameVideoRecord record = VideoRecordDao.queryVideoByMatchIdAndPath(matchId, path);
        if (record == null) {
            record = new GameVideoRecord();
        }
        record.setPath(path);
        record.setMatch(matchId);
        record.setStartTime(startTime);
        record.setEndTime(endTime);
        record.setFinished(finished);
        return VideoRecordDao.insertOrReplace(record);
    }

    /**
     * Records an action of the player (null: unknown player) at actionTime (ms; on the clock of
     * the video record videoRecordId).
     *
     * @return the new record's id, -1 when none was written
     */
    public long doAction(String action, long matchId, long videoRecordId, GamePlayer player, long actionTime, String filePathId) {
        if (action == null || action.isEmpty()) {
            return -1;
        }
        GameLiveRecord record = new GameLiveRecord();
        record.setIdemFactor(UUID.randomUUID().toString().replace("-", ""));
        record.setAction(action);
        record.setBallGameMatch(matchId);
        if (player != null) {
            record.setMatchPlayer(player.getId());
            record.setPlayerName(player.getName());
        }
        record.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        record.setActionTime(actionTime);
        record.setDeleted(false);
        record.setSync(false);
        record.setVideoRecordId(videoRecordId);
        record.setGenerated(false);
        record.setUploaded(false);
        record.setPlatform("android");
        record.setPhoneModel(Build.MODEL);
        record.setFilePathId(filePathId);
        try {
            return GameLiveRecordDao.insert(record);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public GameLiveRecord queryLastRecord(long matchId) {
        return GameLiveRecordDao.queryLastRecord(matchId);
    }

    /**
     * Deletes the record here.
     *
     * @return its idemFactor when the server has it too and must delete it, else null
     */
    public String deleteRecord(GameLiveRecord record) {
        GameLiveRecordDao.delete(record);
        return Boolean.TRUE.equals(record.getSync()) ? record.getIdemFactor() : null;
    }
}
