/*
 * Signals that an application in a bad response was already handled. It carries the response and
 * an int handle result, which can be read from the field or the getter.
 */
package net.renleria.message.error;

import net.renleria.network.error.BadResponseError;
import net.renleria.network.response.RESTResponse;

public class ApplicationHandledExcetion
        extends BadResponseError {

    public final int mHandleResult;

    public ApplicationHandledExcetion(RESTResponse improvedResponse, int handleResult) {
        super(improvedResponse);
        mHandleResult = handleResult;
    }

    public int getHandleResult() {
        return mHandleResult;
    }
}
