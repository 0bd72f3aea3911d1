/*
 * A BadResponseError built from a RESTResponse that also carries the TeamApplicationInfo passed
 * in, readable through mInfo or getTeamApplicationInfo.
 */
package net.renleria.network.error.message;

import net.renleria.network.error.BadResponseError;
import net.renleria.network.pojo.TeamApplicationInfo;
import net.renleria.network.response.RESTResponse;

public class ApplicationAcceptedException extends BadResponseError {
    public final TeamApplicationInfo mInfo;

    public ApplicationAcceptedException(RESTResponse res,TeamApplicationInfo info) {
        super(res);
        mInfo = info;
    }

    public TeamApplicationInfo getTeamApplicationInfo() {
        return mInfo;
    }
}
