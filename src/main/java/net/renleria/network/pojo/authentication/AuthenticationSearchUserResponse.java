package net.renleria.network.pojo.authentication;

/**
 * Reply data (bean) of the app's API.
 */
public class AuthenticationSearchUserResponse implements java.io.Serializable {


    public AuthenticationSearchUserResponse() {
    }
}
