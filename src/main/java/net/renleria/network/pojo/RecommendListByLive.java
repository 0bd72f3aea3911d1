package net.renleria.network.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class RecommendListByLive implements java.io.Serializable {


    public RecommendListByLive() {
    }
}
