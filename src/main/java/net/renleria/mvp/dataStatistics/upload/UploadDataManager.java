/*
 * Uploads the unsynced live actions of one schedule on a background thread. startAllTask hands the
 * schedule id to the producer, checks the network, then submits a pass that walks the producer's
 * pending action types and gives each available task to the consumer. The producer and consumer
 * are fixed when the single instance is built. shutDown stops the thread, and the next
 * startAllTask creates a new one.
 */
package net.renleria.mvp.dataStatistics.upload;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.renleria.application.RenleriaApplication;
import net.renleria.framework.utils.KLog;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.util.CollectionUtil;
import net.renleria.util.MainThreadPostUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

public class UploadDataManager {

    /**
     * Created lazily by startAllTask and set back to null by shutDown; it has a single thread, so
     * submitted passes run one after another in submit order.
     */
    public ExecutorService executor;

    public UploadLiveActionProducer producer;

    public UploadTaskConsumer consumer;

    public String tag = UploadDataManager.class.getSimpleName();

    public static ConcurrentHashMap<Long, Long> actionIdMap = new ConcurrentHashMap<>();

    /**
     * Holder idiom: the instance is built the first time this nested class is used, and JVM class
     * initialization makes that happen once.
     */
    public static class UploadDataManagerHolder {

        public static final UploadDataManager instance = new UploadDataManager(new UploadLiveActionProducer(), new UploadRecordedConsumer());

        public static UploadDataManager getInstance7() {
            return instance;
        }
    }

    private UploadDataManager(UploadLiveActionProducer producer, UploadTaskConsumer consumer) {
        this.producer = producer;
        this.consumer = consumer;
    }

    public static UploadDataManager getInstance() {
        return UploadDataManagerHolder.getInstance7();
    }

    /**
     * shutdownNow interrupts a pass that is running; clearing the field lets the next startAllTask
     * create a fresh executor instead of submitting to a stopped one.
     */
    public void shutDown() {
        if (executor == null) return;
        executor.shutdownNow();
        executor = null;
    }

    /**
     * Limits the offline toast to one per offline spell: it rises only after a toast and goes back
     * to 0 once both network checks pass.
     */
    public int badNetworkToastCount;

    public synchronized void startAllTask(long scId) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        // Set before the network checks, so the producer follows the latest schedule even when
        // this call returns early.
        producer.setScheduleId(scId);
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            MainThreadPostUtils.post(() -> {
                if (badNetworkToastCount < 1) {
                    ToastUtil.badNetWork(RenleriaApplication.context());
                    badNetworkToastCount++;
                }
            });
            return;
        }
        // If a connection exists but this check fails, the call ends quietly, with no toast and no
        // counter reset.
        if (!NetWorkAvaliable.isSurfInternet()) {
            return;
        }
        badNetworkToastCount = 0;
        // Each map entry only supplies a target and operation; the task comes from a fresh
        // producer lookup, so the upload uses whatever unsynced action the cache holds for that
        // pair at that moment.
        executor.submit(() -> {
            if (!CollectionUtil.isEmpty(producer.syncTypes())) {
                KLog.e("zzz", "未同步action数量：" + producer.syncTypes().size());
                for (LiveAction action : producer.syncTypes().values()) {
                    try {
                        if (producer.hasNext(action.getTarget(), action.getOperation())) {
                            consumer.consume(producer.next(action.getTarget(), action.getOperation()));
                        }
                    } catch (RuntimeException e) {
                        KLog.e(tag, "upload action failed: " + e);
                    }
                }
            }
        });
    }
}
