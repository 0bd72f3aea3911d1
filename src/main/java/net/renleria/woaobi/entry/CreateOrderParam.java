/*
 * Holds the fields for creating a coin order, readable as public fields or through getters and
 * setters.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

public class CreateOrderParam implements Serializable{

    public int coinProduct;    //奥币商品的id
    public int productCount;   //商品数量
    public int sourcePlatform;//来源平台
    /**
     * No constructor sets scheduleId, so it stays 0 unless setScheduleId is called.
     */
    public int scheduleId;

    public int getCoinProduct() {
        return coinProduct;
    }

    public void setCoinProduct(int coinProduct) {
        this.coinProduct = coinProduct;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getSourcePlatform() {
        return sourcePlatform;
    }

    public void setSourcePlatform(int sourcePlatform) {
        this.sourcePlatform = sourcePlatform;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Argument order is product id, count, platform; all three are ints, so swapped arguments
     * still compile.
     */
    public CreateOrderParam(int coinProduct, int productCount, int sourcePlatform) {
        this.coinProduct = coinProduct;
        this.productCount = productCount;
        this.sourcePlatform = sourcePlatform;
    }

    /**
     * Leaves every field at 0; callers fill them through the setters.
     */
    public CreateOrderParam() {
    }
}
