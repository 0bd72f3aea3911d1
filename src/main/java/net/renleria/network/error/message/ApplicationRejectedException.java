/*
 * A BadResponseError built from a RESTResponse, taking its state as status and adding no extra
 * data.
 */
package net.renleria.network.error.message;

import net.renleria.network.error.BadResponseError;
import net.renleria.network.response.RESTResponse;

public class ApplicationRejectedException extends BadResponseError {

    public ApplicationRejectedException(RESTResponse res) {
        super(res);
    }

}
