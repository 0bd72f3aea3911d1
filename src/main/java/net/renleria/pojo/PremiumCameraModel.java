package net.renleria.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class PremiumCameraModel implements java.io.Serializable {


    public PremiumCameraModel() {
    }
}
