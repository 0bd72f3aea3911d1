/*
 * Holds one response's values in public mutable fields with matching getters and setters, plus a
 * nested ConfigBean reached through the config field. An instance is filled either by the
 * four-argument constructor or by the no-argument constructor followed by setters, and nothing is
 * validated along the way.
 */
package net.renleria.pojo;

import java.io.Serializable;

public class VipInfoByScheduleResponseTEST implements Serializable {

    /**
     * These fields are public and also have accessors, so a direct field write and a setter change
     * the same value, and a getter shows whichever came last.
     */
    public int remainingDate;
    public int userStatus;
    public String expireDate;
    public ConfigBean config;

    /**
     * Leaves remainingDate and userStatus at 0 and expireDate and config at null until setters or
     * direct field writes fill them.
     */
    public VipInfoByScheduleResponseTEST(){}

    public ConfigBean getConfig() {
        return config;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getRemainingDate() {
        return remainingDate;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setRemainingDate(int remainingDate) {
        this.remainingDate = remainingDate;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Stores each argument as given: config is kept by reference, so later changes to that
     * ConfigBean object show through getConfig.
     */
    public VipInfoByScheduleResponseTEST(int remainingDate, int userStatus, String expireDate, ConfigBean config) {
        this.remainingDate = remainingDate;
        this.userStatus = userStatus;
        this.expireDate = expireDate;
        this.config = config;
    }

    /**
     * Static, so a ConfigBean can exist without an enclosing response. It declares no constructor,
     * so its ints start at 0, its booleans at false and its Strings at null until set.
     */
    public static class ConfigBean {

        public String createTime;
        public int id;
        public int league;
        public boolean turnOnVip;
        public boolean liveVipOnly;
        public boolean deleted;
        public int updator;
        public String updateTime;
        public int price;
        public int priceConfig;

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getLeague() {
            return league;
        }

        public int getPrice() {
            return price;
        }

        public int getPriceConfig() {
            return priceConfig;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdator() {
            return updator;
        }

        /**
         * The boolean fields use the is prefix for their getters, while their setters keep the set
         * prefix.
         */
        public boolean isDeleted() {
            return deleted;
        }

        public boolean isLiveVipOnly() {
            return liveVipOnly;
        }

        public boolean isTurnOnVip() {
            return turnOnVip;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeague(int league) {
            this.league = league;
        }

        public void setLiveVipOnly(boolean liveVipOnly) {
            this.liveVipOnly = liveVipOnly;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPriceConfig(int priceConfig) {
            this.priceConfig = priceConfig;
        }

        public void setTurnOnVip(boolean turnOnVip) {
            this.turnOnVip = turnOnVip;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdator(int updator) {
            this.updator = updator;
        }
    }
}
