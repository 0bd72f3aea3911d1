package net.renleria.network.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class RecommendBanner implements java.io.Serializable {


    public RecommendBanner() {
    }
}
