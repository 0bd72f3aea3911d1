/*
 * Holds an immutable pair of ints, a handling result code and a position, fixed at construction
 * and serializable.
 */
package net.renleria.messageManage.event;

import java.io.Serializable;

public class EventHandleResult implements Serializable {
    public final int handleResult;
    public final int position;

    public EventHandleResult(int handleResult, int position) {
        this.handleResult = handleResult;
        this.position = position;
    }
}
