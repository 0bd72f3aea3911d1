/*
 * Carries one page of playback records together with the paging figures that came with it, as
 * settable fields with matching getters. The outer class stores the page metadata and a list of
 * RecordsBean items, and each RecordsBean holds one match's teams, scores, cover and paid flag.
 * Nothing is computed. pages, size and total are stored as given and never checked against each
 * other or against the length of records.
 */
package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

public class PlayBackList implements Serializable {
    private int current;
    /**
     * orders is typed as a list of Object, so no element type is enforced. For serialization to
     * succeed, its elements must themselves be serializable.
     */
    private List<Object> orders;
    private int pages;
    /**
     * getRecords returns this very list, not a copy, so a caller that adds or removes items
     * changes this object. The list is null until set.
     */
    private List<RecordsBean> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<Object> getOrders() {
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

    public void setOrders(List<Object> orders) {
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
     * RecordsBean implements Serializable itself because serializing the outer object also writes
     * each element of records. Unlike PlayBack, it stores scores, team ids and the schedule id as
     * ints and the paid flag as a boolean, so values moved between the two classes need
     * conversion.
     */
    public static class RecordsBean implements Serializable {

        private int homeTeamScore;
        private int awayTeamScore;
        private int homeTeamId;
        private String homeTeamName;
        private int awayTeamId;
        private String awayTeamName;
        private String coverUrl;
        private int scheduleId;
        private boolean isPaid;

        public int getAwayTeamId() {
            return awayTeamId;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public int getAwayTeamScore() {
            return awayTeamScore;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getHomeTeamId() {
            return homeTeamId;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public int getHomeTeamScore() {
            return homeTeamScore;
        }

        public int getScheduleId() {
            return scheduleId;
        }

        public boolean isIsPaid() {
            return isPaid;
        }

        public void setAwayTeamId(int awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public void setAwayTeamScore(int awayTeamScore) {
            this.awayTeamScore = awayTeamScore;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setHomeTeamId(int homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public void setHomeTeamScore(int homeTeamScore) {
            this.homeTeamScore = homeTeamScore;
        }

        public void setIsPaid(boolean isPaid) {
            this.isPaid = isPaid;
        }

        public void setScheduleId(int scheduleId) {
            this.scheduleId = scheduleId;
        }
    }
}
