/*
 * One upload unit: the id of its stored record and the upload step.
 */
package net.renleria.mvp.dataStatistics.upload;

public interface UploadTask {

    long id();

    void upload();
}
