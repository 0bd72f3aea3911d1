package net.renleria.network.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class BindUserInfo implements java.io.Serializable {


    public BindUserInfo() {
    }
}
