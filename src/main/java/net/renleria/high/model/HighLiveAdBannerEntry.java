/*
 * Holds a banner entry as two strings: the href link target and a source URL. It has public fields
 * and plain accessors, with no logic.
 */
package net.renleria.high.model;

import java.io.Serializable;

public class HighLiveAdBannerEntry implements Serializable {
    public String href;
    public String sourceUrl;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
