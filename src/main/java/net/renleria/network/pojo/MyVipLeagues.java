/*
 * Serializable page of VIP league records: paging numbers, a list of ordering entries, and the
 * records themselves. Each RecordsBean describes one league with its expiry text, a remainingDate
 * number, one ConfigBean and a list of ProductsBean purchase options. The nested beans only hold
 * data; nothing here computes one field from another, and every value is kept as delivered.
 */
package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

public class MyVipLeagues implements Serializable{

    /**
     * records : [{"leagueId":1,"leagueName":"示例训练营","leagueLogo":"http://img.example/player/logo.jpg","expireDate":"2020-09-16","remainingDate":791,"config":[{"id":1,"league":1,"competition":0,"priceConfig":5,"liveVipOnly":false,"turnOnVip":false,"deleted":false,"updateTime":"2018-08-30 13:44:51","createTime":"2018-08-30 13:44:51","updator":0}],"tags":[],"products":[{"priceConfigId":9,"sourcePlatform":1,"timeUnit":2,"price":35800,"iosPrice":4800,"label":"2年","amount":2,"recommand":true},{"priceConfigId":8,"sourcePlatform":1,"timeUnit":1,"price":23800,"iosPrice":3800,"label":"1年","amount":1,"recommand":false}],"userStatus":1}]
     * total : 1
     * size : 20
     * current : 1
     * searchCount : true
     * pages : 1
     */

    public int total;
    /**
     * total, size, current and pages are stored independently, and nothing derives pages from
     * total and size. In the sample above, total 1 and size 20 give a ceiling of 1, which matches
     * pages, but code reading these values cannot rely on them staying consistent.
     */
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    /**
     * records and orders are null until set, because the class declares no constructor and Java
     * supplies only the default one.
     */
    public List<RecordsBean> records;
    public List<OrdersBean> orders;

    /**
     * Getters hand back the stored lists themselves, so a caller that adds to getRecords() changes
     * this object.
     */
    public int getCurrent() {
        return current;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Unlike the other nested types, OrdersBean does not implement Serializable. Java
     * serialization of a MyVipLeagues succeeds only while orders is null or holds no element.
     */
    public static class OrdersBean {

        /**
         * column : id
         * asc : true
         */

        public String column;
        /**
         * asc is a primitive boolean, so an entry that carries no value for it reads as false.
         */
        public boolean asc;

        public String getColumn() {
            return column;
        }

        public boolean isAsc() {
            return asc;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setColumn(String column) {
            this.column = column;
        }
    }

    /**
     * One league entry. The class is static and nested, so instances need no enclosing
     * MyVipLeagues.
     */
    public static class RecordsBean implements Serializable {

        /**
         * leagueId : 1
         * leagueName : 示例训练营
         * leagueLogo : http://img.example/player/logo.jpg
         * expireDate : 2020-09-16
         * remainingDate : 791
         * config : [{"id":1,"league":1,"competition":0,"priceConfig":5,"liveVipOnly":false,"turnOnVip":false,"deleted":false,"updateTime":"2018-08-30 13:44:51","createTime":"2018-08-30 13:44:51","updator":0}]
         * tags : []
         * products : [{"priceConfigId":9,"sourcePlatform":1,"timeUnit":2,"price":35800,"iosPrice":4800,"label":"2年","amount":2,"recommand":true},{"priceConfigId":8,"sourcePlatform":1,"timeUnit":1,"price":23800,"iosPrice":3800,"label":"1年","amount":1,"recommand":false}]
         * userStatus : 1
         */

        public int leagueId;
        /**
         * leagueId is an int here but a long in LeagueInfo. Copying a LeagueInfo id into this
         * field needs a cast, and ids above 2147483647 wrap to negative values.
         */
        public String leagueName;
        public String leagueLogo;
        /**
         * expireDate is text and remainingDate is a separate int. Nothing here keeps them in step,
         * so changing expireDate does not update remainingDate.
         */
        public String expireDate;
        public int remainingDate;
        public int userStatus;
        public ConfigBean config;
        /**
         * A RecordsBean built with the constructor has both tags and products null, so loops over
         * them need a null check.
         */
        public List<String> tags;
        public List<ProductsBean> products;

        /**
         * This is the only constructor and it sets only leagueName, so Java provides no no-arg
         * constructor for this class. Every other field starts at 0, false or null.
         */
        public RecordsBean(String leagueName) {
            this.leagueName = leagueName;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public String getLeagueLogo() {
            return leagueLogo;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public int getRemainingDate() {
            return remainingDate;
        }

        public List<String> getTags() {
            return tags;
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

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public void setLeagueLogo(String leagueLogo) {
            this.leagueLogo = leagueLogo;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public void setRemainingDate(int remainingDate) {
            this.remainingDate = remainingDate;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        /**
         * Settings record attached to a RecordsBean and held as received. Its three booleans are
         * primitive, so absent values read as false. updateTime and createTime are text and are
         * not parsed here.
         */
        public static class ConfigBean implements Serializable {
            /**
             * id : 1
             * league : 1
             * competition : 0
             * priceConfig : 5
             * liveVipOnly : false
             * turnOnVip : false
             * deleted : false
             * updateTime : 2018-08-30 13:44:51
             * createTime : 2018-08-30 13:44:51
             * updator : 0
             */

            public int id;
            /**
             * id, league, competition, priceConfig and updator are ints with no declared link to
             * other classes here. 0 is both their default and a value the sample uses, so 0 alone
             * does not tell an unset field from a delivered one.
             */
            public int league;
            public int competition;
            public int priceConfig;
            public boolean liveVipOnly;
            public boolean turnOnVip;
            public boolean deleted;
            public String updateTime;
            public String createTime;
            public int updator;

            public int getCompetition() {
                return competition;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getLeague() {
                return league;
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

            public boolean isDeleted() {
                return deleted;
            }

            public boolean isLiveVipOnly() {
                return liveVipOnly;
            }

            public boolean isTurnOnVip() {
                return turnOnVip;
            }

            public void setCompetition(int competition) {
                this.competition = competition;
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

        /**
         * One purchase option. Nothing here derives label from amount and timeUnit: in the sample,
         * amount 2 and timeUnit 2 sit beside a label supplied by the data, so changing amount
         * leaves label unchanged.
         */
        public static class ProductsBean implements Serializable {
            /**
             * priceConfigId : 9
             * sourcePlatform : 1
             * timeUnit : 2
             * price : 35800
             * iosPrice : 4800
             * label : 2年
             * amount : 2
             * recommand : true
             */

            public int priceConfigId;
            public int sourcePlatform;
            public int timeUnit;
            /**
             * price and iosPrice are separate ints. This class neither converts between them nor
             * picks one, and their unit is not stated in this code.
             */
            public int price;
            public int iosPrice;
            public String label;
            public int amount;
            /**
             * The accessors follow the field name as isRecommand and setRecommand, so a name-based
             * mapper matches the key recommand.
             */
            public boolean recommand;

            public int getAmount() {
                return amount;
            }

            public int getIosPrice() {
                return iosPrice;
            }

            public String getLabel() {
                return label;
            }

            public int getPrice() {
                return price;
            }

            public int getPriceConfigId() {
                return priceConfigId;
            }

            public int getSourcePlatform() {
                return sourcePlatform;
            }

            public int getTimeUnit() {
                return timeUnit;
            }

            public boolean isRecommand() {
                return recommand;
            }

            /**
             * The setters accept any int, including 0 and negatives, with no check that amount,
             * price or iosPrice is positive.
             */
            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setIosPrice(int iosPrice) {
                this.iosPrice = iosPrice;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPriceConfigId(int priceConfigId) {
                this.priceConfigId = priceConfigId;
            }

            public void setRecommand(boolean recommand) {
                this.recommand = recommand;
            }

            public void setSourcePlatform(int sourcePlatform) {
                this.sourcePlatform = sourcePlatform;
            }

            public void setTimeUnit(int timeUnit) {
                this.timeUnit = timeUnit;
            }
        }
    }
}
