/*
 * Holds one coin product record as plain data: every field is public and also reachable through a
 * matching getter and setter, with no validation or derived values. AoBiProductEntry carries one
 * of these next to its product list.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

/**
 * Reference fields start null and the numeric and boolean fields start at 0 or false until set,
 * since only the default constructor exists and it assigns nothing.
 */
public class AoBiCustomEntry implements Serializable{

    public String appleCode;
    public int count;
    public String createTime;
    public String description;
    public boolean enable;
    public int id;
    public int iosCount;
    public String name;
    /**
     * Prices here are double, while ProductListEntry keeps salePrice as a String, so copying
     * between the two needs a conversion.
     */
    public double originalPrice;
    /**
     * Typed Object, so this and the other Object fields accept any value and a reader must check
     * the runtime type before casting.
     */
    public Object originalPriceCoin;
    public double salePrice;
    public Object salePriceCoin;
    public int type;
    public Object updateTime;
    public Object updator;

    public String getAppleCode() {
        return appleCode;
    }

    public void setAppleCode(String appleCode) {
        this.appleCode = appleCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The boolean getter uses the is prefix, unlike getCheckStatus in ProductListEntry.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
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

    public Object getOriginalPriceCoin() {
        return originalPriceCoin;
    }

    public void setOriginalPriceCoin(Object originalPriceCoin) {
        this.originalPriceCoin = originalPriceCoin;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public Object getSalePriceCoin() {
        return salePriceCoin;
    }

    public void setSalePriceCoin(Object salePriceCoin) {
        this.salePriceCoin = salePriceCoin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUpdator() {
        return updator;
    }

    public void setUpdator(Object updator) {
        this.updator = updator;
    }
}
