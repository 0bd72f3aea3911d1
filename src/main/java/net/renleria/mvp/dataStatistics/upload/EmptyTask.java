/*
 * Task used when no unsynced action is found; uploading it only logs an error, and its id is 0.
 */
package net.renleria.mvp.dataStatistics.upload;

import net.renleria.util.CLog;

public class EmptyTask implements UploadTask {

    @Override
    public void upload() {
        CLog.error("Renleria", "::empty upload::");
    }

    @Override
    public long id() {
        return 0L;
    }
}
