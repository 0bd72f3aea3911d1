/*
 * Payload for ConsumeParam holding a highlight id, product type and source platform; its id is a
 * long while the sibling payloads use int ids.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

public class BuyHighlightsCollectionParam implements Serializable{

    public BuyHighlightsCollectionParam(long highlightId, int productType, int sourcePlatform) {
        this.highlightId = highlightId;
        this.productType = productType;
        this.sourcePlatform = sourcePlatform;
    }

    public long highlightId;
    public int productType;
    public int sourcePlatform;
}
