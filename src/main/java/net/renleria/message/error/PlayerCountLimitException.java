/*
 * Error built from a response when a player count limit is hit. The limit is kept in a public
 * final field, which getLimit also returns.
 */
package net.renleria.message.error;

import net.renleria.network.error.BadResponseError;
import net.renleria.network.response.RESTResponse;

public class PlayerCountLimitException
        extends BadResponseError {

    public final int mLimit;

    public PlayerCountLimitException(RESTResponse response, int limit) {
        super(response);
        mLimit = limit;
    }

    /**
     * @return 球员数上限
     */
    public int getLimit() {
        return mLimit;
    }
}
