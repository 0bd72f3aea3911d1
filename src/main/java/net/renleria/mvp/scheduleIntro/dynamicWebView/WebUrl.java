package net.renleria.mvp.scheduleIntro.dynamicWebView;

import java.io.Serializable;

/**
 * A shareable web page address from the server: host plus a query whose "{%}" marks take the page's parameters.
 */
public class WebUrl implements Serializable {

    public String host;
    public String requestQuery;

    public String getHost() {
        return host;
    }

    public String getRequestQuery() {
        return requestQuery;
    }
}
