/*
 * Receives upload tasks to run and reports whether one was consumed.
 */
package net.renleria.mvp.dataStatistics.upload;

public interface UploadTaskConsumer {

    void consume(UploadTask task);

    boolean consumed(UploadTask task);
}
