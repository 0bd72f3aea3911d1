/*
 * Holds one league's status values at top level, one nested ConfigBean and a list of ProductsBean
 * entries. Every type here is a passive holder with public fields and matching accessors, and none
 * validates or derives any value, so callers get fields exactly as they were set. Primitive int
 * and boolean fields default to 0 and false, which cannot be told apart from an explicit 0 or
 * false.
 */
package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

public class VipDetailRes implements Serializable {

    public int userStatus;
    /**
     * leagueId is an int here, while OpenVipBody takes it as a String, so a caller building that
     * body from this object has to convert it; for example, 12 becomes "12" via String.valueOf.
     */
    public int leagueId;
    public String leagueName;
    public String leagueLogo;
    /**
     * expireDate is kept as the raw string; nothing here parses it or checks it against
     * remainingDate.
     */
    public String expireDate;
    public String freeMessage;
    /**
     * The field is named isFreeLeague but its accessors are isFreeLeague() and setFreeLeague, so
     * tools that read fields see isFreeLeague while tools that read bean properties see
     * freeLeague; renaming either side changes which name they match.
     */
    public boolean isFreeLeague;
    /**
     * This flag is separate from config.turnOnVip; no code here keeps the two equal.
     */
    public boolean turnOnVip;
    public int remainingDate;
    /**
     * Null until set; getConfig returns this same nested object, so changes made through it affect
     * this object.
     */
    public ConfigBean config;
    /**
     * The list is returned by reference and may be null; nothing here limits how many products are
     * marked selected.
     */
    public List<ProductsBean> products;

    public int getUserStatus() {
        return userStatus;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getFreeMessage() {
        return freeMessage;
    }

    public boolean isFreeLeague() {
        return isFreeLeague;
    }

    public boolean isTurnOnVip() {
        return turnOnVip;
    }

    public int getRemainingDate() {
        return remainingDate;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFreeMessage(String freeMessage) {
        this.freeMessage = freeMessage;
    }

    public void setFreeLeague(boolean freeLeague) {
        isFreeLeague = freeLeague;
    }

    public void setTurnOnVip(boolean turnOnVip) {
        this.turnOnVip = turnOnVip;
    }

    public void setRemainingDate(int remainingDate) {
        this.remainingDate = remainingDate;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Static nested holder, so instances exist without an outer VipDetailRes and hold no reference
     * to one.
     */
    public static class ConfigBean {

        public int id;
        public int league;
        public int competition;
        public boolean turnOnVip;
        /**
         * priceConfig is an int field here; ProductsBean carries its own priceConfigId, and
         * nothing here relates the two.
         */
        public int priceConfig;
        public boolean liveVipOnly;
        public String createTime;
        public int updator;
        public String updateTime;
        /**
         * deleted is only stored; nothing here filters out a config whose flag is true.
         */
        public boolean deleted;

        public int getId() {
            return id;
        }

        public int getLeague() {
            return league;
        }

        public int getCompetition() {
            return competition;
        }

        public boolean isTurnOnVip() {
            return turnOnVip;
        }

        public int getPriceConfig() {
            return priceConfig;
        }

        public boolean isLiveVipOnly() {
            return liveVipOnly;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getUpdator() {
            return updator;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeague(int league) {
            this.league = league;
        }

        public void setCompetition(int competition) {
            this.competition = competition;
        }

        public void setTurnOnVip(boolean turnOnVip) {
            this.turnOnVip = turnOnVip;
        }

        public void setPriceConfig(int priceConfig) {
            this.priceConfig = priceConfig;
        }

        public void setLiveVipOnly(boolean liveVipOnly) {
            this.liveVipOnly = liveVipOnly;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdator(int updator) {
            this.updator = updator;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }

    /**
     * Each product keeps integer prices (price, iosPrice, originalPrice) alongside string forms
     * (priceCoin, originalPriceCoin), and nothing here converts between them or keeps them
     * consistent.
     */
    public static class ProductsBean {
        public int price;
        public int iosPrice;
        public int amount;
        public int timeUnit;
        public String label;
        /**
         * OpenVipBody takes priceConfigId and sourcePlatform as Strings, so these int values must
         * be converted, such as 3 to "3", before building that body.
         */
        public int priceConfigId;
        public String priceCoin;
        public String originalPriceCoin;
        public int originalPrice;
        public int sourcePlatform;
        public boolean recommand;
        /**
         * Same naming split as isFreeLeague: the field is isSelected but the setter is
         * setSelected, so bean tools see the property as selected.
         */
        public boolean isSelected;

        public int getPrice() {
            return price;
        }

        public int getIosPrice() {
            return iosPrice;
        }

        public int getAmount() {
            return amount;
        }

        public int getTimeUnit() {
            return timeUnit;
        }

        public String getLabel() {
            return label;
        }

        public int getPriceConfigId() {
            return priceConfigId;
        }

        public String getPriceCoin() {
            return priceCoin;
        }

        public String getOriginalPriceCoin() {
            return originalPriceCoin;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getSourcePlatform() {
            return sourcePlatform;
        }

        public boolean isRecommand() {
            return recommand;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setIosPrice(int iosPrice) {
            this.iosPrice = iosPrice;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setTimeUnit(int timeUnit) {
            this.timeUnit = timeUnit;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPriceConfigId(int priceConfigId) {
            this.priceConfigId = priceConfigId;
        }

        public void setPriceCoin(String priceCoin) {
            this.priceCoin = priceCoin;
        }

        public void setOriginalPriceCoin(String originalPriceCoin) {
            this.originalPriceCoin = originalPriceCoin;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setSourcePlatform(int sourcePlatform) {
            this.sourcePlatform = sourcePlatform;
        }

        public void setRecommand(boolean recommand) {
            this.recommand = recommand;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
