/*
 * Serializable response that holds two lists of UserConnectInfo, appeals and claims, through
 * public fields and plain accessors.
 */
package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

import net.renleria.model.UserConnectInfo;

/**
 * The class declares no constructor, so both lists stay null until they are set. Code that
 * iterates them has to allow for null.
 */
public class ChooseClaimsListResponse implements Serializable {

    public List<UserConnectInfo> appeals;

    public List<UserConnectInfo> claims;

    public List<UserConnectInfo> getAppeals() {
        return appeals;
    }

    public List<UserConnectInfo> getClaims() {
        return claims;
    }

    public void setAppeals(List<UserConnectInfo> appeals) {
        this.appeals = appeals;
    }

    public void setClaims(List<UserConnectInfo> claims) {
        this.claims = claims;
    }
}
