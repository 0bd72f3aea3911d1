/*
 * Describes one item of the product list inside AoBiProductEntry, with the same field names as
 * AoBiCustomEntry plus checkStatus. Every field is public and mirrored by a getter and setter that
 * only read or assign it, with no conversion or validation.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

/**
 * Reference fields start null and the int, double and boolean fields start at 0, 0.0 and false,
 * since only the default constructor exists.
 */
public class ProductListEntry implements Serializable{

    public String appleCode;
    /**
     * Its getter is getCheckStatus rather than isCheckStatus, while enable uses isEnable, so code
     * finding accessors by naming pattern treats the two differently.
     */
    public boolean checkStatus;
    public int count;
    public String description;
    public int id;
    public int iosCount;
    public String name;
    public double originalPrice;
    /**
     * Held as a String here but as a double in AoBiCustomEntry and in originalPrice, so arithmetic
     * or comparison with originalPrice needs parsing first, and a null or non-numeric value must
     * be handled at that point.
     */
    public String salePrice;
    public int type;
    public boolean enable;
    public String createTime;
    /**
     * The four Object fields accept any value; readers must check the runtime type before casting.
     */
    public Object updator;
    public Object updateTime;
    public Object originalPriceCoin;
    public Object salePriceCoin;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdator() {
        return updator;
    }

    public void setUpdator(Object updator) {
        this.updator = updator;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getOriginalPriceCoin() {
        return originalPriceCoin;
    }

    public void setOriginalPriceCoin(Object originalPriceCoin) {
        this.originalPriceCoin = originalPriceCoin;
    }

    public Object getSalePriceCoin() {
        return salePriceCoin;
    }

    public void setSalePriceCoin(Object salePriceCoin) {
        this.salePriceCoin = salePriceCoin;
    }

    public String getAppleCode() {
        return appleCode;
    }

    public void setAppleCode(String appleCode) {
        this.appleCode = appleCode;
    }

    public boolean getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIosCount() {
        return iosCount;
    }

    public void setIosCount(int iosCount) {
        this.iosCount = iosCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
