package net.renleria.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class HighligthsModel implements java.io.Serializable {


    public HighligthsModel() {
    }
}
