/*
 * Carries a highlight video id and a source platform, both set by the one constructor;
 * ConsumeParam holds it as one possible payload.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

public class BuyHighlightVideoParam implements Serializable{

    public BuyHighlightVideoParam(int highlightVideoId, int sourcePlatform) {
        this.highlightVideoId = highlightVideoId;
        this.sourcePlatform = sourcePlatform;
    }

    public int highlightVideoId;
    public int sourcePlatform;
}
