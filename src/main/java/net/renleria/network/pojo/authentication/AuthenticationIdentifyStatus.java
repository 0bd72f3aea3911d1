package net.renleria.network.pojo.authentication;

/**
 * Reply data (bean) of the app's API.
 */
public class AuthenticationIdentifyStatus implements java.io.Serializable {


    public AuthenticationIdentifyStatus() {
    }
}
