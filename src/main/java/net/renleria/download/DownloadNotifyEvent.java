/*
 * Serializable event with no fields; only its arrival carries meaning.
 */
package net.renleria.download;

import java.io.Serializable;

public class DownloadNotifyEvent implements Serializable {
    public DownloadNotifyEvent() {
    }
}
