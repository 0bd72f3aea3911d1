/*
 * Holds two ranking lists, one for each side, and each row in them is a RankBean with a points
 * total, an avatar address and a display name. The lists and every row field are plain public data
 * with matching accessors.
 */
package cn.alsafen.liveplus.bean;

import java.util.List;

/**
 * PK排行榜
 */

public class PKRank {

    /**
     * 主队贵宾榜
     */
    public List<RankBean> h_rank;
    /**
     * 客队贵宾榜
     */
    public List<RankBean> v_rank;

    public List<RankBean> getH_rank() {
        return h_rank;
    }

    public List<RankBean> getV_rank() {
        return v_rank;
    }

    public void setH_rank(List<RankBean> h_rank) {
        this.h_rank = h_rank;
    }

    public void setV_rank(List<RankBean> v_rank) {
        this.v_rank = v_rank;
    }

    /**
     * The class is static nested, so rows can be built without a PKRank instance. cost_points is
     * an int and defaults to 0, while both strings stay null until set.
     */
    public static class RankBean {
        public int cost_points;
        public String user_head_img;
        public String user_name;

        public int getCost_points() {
            return cost_points;
        }

        public String getUser_head_img() {
            return user_head_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setCost_points(int cost_points) {
            this.cost_points = cost_points;
        }

        public void setUser_head_img(String user_head_img) {
            this.user_head_img = user_head_img;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
