/*
 * Turns the cache's unsynced live actions for the current schedule into upload tasks, looked up by
 * target and operation; UploadDataManager sets the schedule id before each pass.
 */
package net.renleria.mvp.dataStatistics.upload;

import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.util.NetWorkAvaliable;

public class UploadLiveActionProducer implements UploadTaskProducer {

    public long scheduleId;

    @Override
    public boolean hasNext(String target, String operation) {
        // True only when the cache has an unsynced action for the pair and the device is online.
        return Cache.unsyncAction(scheduleId, target, operation) != null && NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context());
    }

    @Override
    public UploadTask next(String target, String operation) {
        final LiveAction action = Cache.unsyncAction(scheduleId, target, operation);
        // The cache is read again here, so an action that is no longer unsynced after hasNext
        // yields an EmptyTask.
        return action != null ? new IncrementalUploadTask(action) : new EmptyTask();
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Map<String, LiveAction> syncTypes() {
        return Cache.mapType(scheduleId);
    }

}
