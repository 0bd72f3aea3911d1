package net.renleria.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class ContributionListResponse implements java.io.Serializable {


    public ContributionListResponse() {
    }
}
