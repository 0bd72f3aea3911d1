/*
 * Runs each task's upload on the calling thread and ignores null; consumed looks up the task's id
 * in the cache.
 */
package net.renleria.mvp.dataStatistics.upload;

import net.renleria.schedulelive.Cache;

public class UploadRecordedConsumer implements UploadTaskConsumer {

    @Override
    public void consume(UploadTask task) {
        if (task != null) {
            task.upload();
        }
    }

    @Override
    public boolean consumed(UploadTask task) {
        return Cache.isLiveActionConsumered(task.id());
    }


}
