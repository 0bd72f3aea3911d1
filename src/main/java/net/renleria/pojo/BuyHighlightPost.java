/*
 * Holds the three long values of one highlight purchase. The constructor sets all three at once,
 * and the setters can change them later. Being Serializable, it can be written out through Java
 * serialization as is.
 */
package net.renleria.pojo;

import java.io.Serializable;

public class BuyHighlightPost implements Serializable {
    public long highlightId;
    public long productType;
    public long sourcePlatform;

    /**
     * This is the only constructor, so every instance starts with all three values supplied.
     */
    public BuyHighlightPost(long highlightId, long productType, long sourcePlatform) {
        this.highlightId = highlightId;
        this.productType = productType;
        this.sourcePlatform = sourcePlatform;
    }

    public long getHighlightId() {
        return highlightId;
    }

    public long getProductType() {
        return productType;
    }

    public long getSourcePlatform() {
        return sourcePlatform;
    }

    public void setHighlightId(long highlightId) {
        this.highlightId = highlightId;
    }

    public void setProductType(long productType) {
        this.productType = productType;
    }

    public void setSourcePlatform(long sourcePlatform) {
        this.sourcePlatform = sourcePlatform;
    }
}
