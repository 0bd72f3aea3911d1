package app.common.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.renleria.util.GsonUtil;
import net.renleria.model.AdvEventParam;
import net.renleria.network.Obs;
import net.renleria.network.service.AccountService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Counts the exposures and clicks of tracked adverts (their advertising detection task) and
 * reports the counts together, a few seconds after the first one of a batch.
 */
public class AdvertTrackManager {

    private static final long REPORT_DELAY_MS = 5000;
    private static final AdvertTrackManager instance = new AdvertTrackManager();

    private final Map<String, AdvEventParam> pending = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdvertTrackManager getInstance() {
        return instance;
    }

    /** One event ("EXPOSURE" or "CLICK") of a task; adverts without a task are not tracked. */
    public synchronized void add(Long taskId, String eventType) {
        if (taskId == null) {
            return;
        }
        String key = taskId + "_" + eventType;
        AdvEventParam event = pending.get(key);
        if (event == null) {
            pending.put(key, new AdvEventParam(String.valueOf(taskId), eventType, 1));
        } else {
            event.setEventCount(event.getEventCount() + 1);
        }
        if (pending.size() == 1 && event == null) {
            handler.postDelayed(this::report, REPORT_DELAY_MS);
        }
    }

    private synchronized void report() {
        if (pending.isEmpty()) {
            return;
        }
        List<AdvEventParam> events = new ArrayList<>(pending.values());
        pending.clear();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtil.toJson(events));
        Obs.uiWorker(AccountService.accountApi.addAdvEvents(body)).subscribe(response -> {
        }, Throwable::printStackTrace);
    }
}
