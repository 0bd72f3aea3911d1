/*
 * Marks a response as a canceled application, keeping the response through BadResponseError.
 */
package net.renleria.message.error;

import net.renleria.network.error.BadResponseError;
import net.renleria.network.response.RESTResponse;

public class ApplicationCanceledException
        extends BadResponseError {

    public ApplicationCanceledException(RESTResponse response) {
        super(response);
    }
}
