package app.common.live.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.api.service.PopUpApiService;
import net.renleria.db.GameLiveRecord;
import net.renleria.game.model.GameRecordDeleteParam;
import net.renleria.game.model.GameRecordUploadParam;
import net.renleria.game.model.UploadResultEntry;
import net.renleria.util.GsonUtil;
import support.common.dao.GameLiveRecordDao;

/**
 * Sends the recorded actions of a match to the server. The server answers each record's
 * idemFactor with its id; the record is then synced. A record that fails stays unsynced and is
 * sent again by the next multiUpload.
 */
public class LiveRecordUploader {

    private static final LiveRecordUploader instance = new LiveRecordUploader();

    public static LiveRecordUploader getInstance() {
        return instance;
    }

    public interface UploadCallback {
        void onCompleted();

        void onError();
    }

    /** Uploads the record just written. */
    public void singleUpload(long liveRecordId) {
        GameLiveRecord record = GameLiveRecordDao.queryByLiveRecordId(liveRecordId);
        if (record != null) {
            multiUpload(Collections.singletonList(record), null);
        }
    }

    public void multiUpload(List<GameLiveRecord> records, UploadCallback callback) {
        List<GameLiveRecord> recordList = new ArrayList<>(records);
        PopUpApiService.getInstance()
                .gameUploadRecord(GsonUtil.toJson(new GameRecordUploadParam(recordList)))
                .subscribe(response -> {
                    boolean ok = response.getCode() == 200;
                    if (ok && response.getData() != null) {
                        markSynced(recordList, response.getData());
                    }
                    if (callback != null) {
                        if (ok) {
                            callback.onCompleted();
                        } else {
                            callback.onError();
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (callback != null) {
                        callback.onError();
                    }
                });
    }

    private void markSynced(List<GameLiveRecord> records, List<UploadResultEntry> results) {
        for (UploadResultEntry result : results) {
            for (GameLiveRecord record : records) {
                if (result.getIdemFactor() != null && result.getIdemFactor().equals(record.getIdemFactor())) {
                    GameLiveRecord stored = GameLiveRecordDao.queryByLiveRecordId(record.getLiveRecordId());
                    if (stored != null) {
                        stored.setId(result.getId());
                        stored.setSync(true);
                        GameLiveRecordDao.update(stored);
                    }
                }
            }
        }
    }

    /** Deletes the record with this idemFactor from the server's records of the match. */
    public void deleteLiveRecord(long matchId, String idemFactor) {
        PopUpApiService.getInstance()
                .gameDeleteRecord(GsonUtil.toJson(new GameRecordDeleteParam(matchId, idemFactor)))
                .subscribe(response -> {
                }, Throwable::printStackTrace);
    }
}
