/*
 * Rebuilds an IAction from the payload bytes stored for it.
 */
package net.renleria.mvp.dataStatistics.upload.action;

public interface IActionDecoder {

    IAction decode(byte[] payload);
}
