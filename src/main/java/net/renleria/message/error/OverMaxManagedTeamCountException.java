/*
 * Error built from a response when the managed team count goes over its maximum. It carries that
 * maximum as an int alongside the response.
 */
package net.renleria.message.error;

import net.renleria.network.error.BadResponseError;
import net.renleria.network.response.RESTResponse;

public class OverMaxManagedTeamCountException
        extends BadResponseError {

    public final int mMaxTeamCount;

    public OverMaxManagedTeamCountException(RESTResponse response, int maxTeamCount) {
        super(response);
        mMaxTeamCount = maxTeamCount;
    }

    public int getMaxTeamCount() {
        return mMaxTeamCount;
    }
}
