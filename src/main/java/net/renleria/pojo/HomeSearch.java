package net.renleria.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class HomeSearch implements java.io.Serializable {


    public HomeSearch() {
    }
}
