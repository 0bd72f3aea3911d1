package net.renleria.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class PremiumCameraProductItem implements java.io.Serializable {

    public boolean enable;
    public String name;
    public String salePrice;
    public String originalPrice;

    public PremiumCameraProductItem() {
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
