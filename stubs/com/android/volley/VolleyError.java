// Working replacement for the app's fork of Volley's ImageLoader (com.android.volley.toolbox, the fork is not served):
// a failed image request.
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
