/*
 * Supplies upload tasks keyed by a target and operation pair.
 */
package net.renleria.mvp.dataStatistics.upload;

public interface UploadTaskProducer {
    boolean hasNext(String target, String operation);

    UploadTask next(String target, String operation);
}
