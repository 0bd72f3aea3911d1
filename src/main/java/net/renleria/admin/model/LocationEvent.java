/*
 * Carries three id and name pairs, prefixed p, c and d, plus an address string. One constructor
 * fills only the p and c pairs, and the other fills everything. The accessors use a lowercase
 * letter after get, as in getcId, so callers must use that exact spelling.
 */
package net.renleria.admin.model;

import java.io.Serializable;

public class LocationEvent implements Serializable {
    public int pId;
    public String pName;
    public int cId;
    public String cName;
    public int dId;
    public String dName;
    public String address;

    public String getAddress() {
        return address;
    }

    public int getcId() {
        return cId;
    }

    public String getcName() {
        return cName;
    }

    public int getdId() {
        return dId;
    }

    public String getdName() {
        return dName;
    }

    public int getpId() {
        return pId;
    }

    public String getpName() {
        return pName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setcId(int cId) {
        this.cId = cId;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public void setdId(int dId) {
        this.dId = dId;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    /**
     * Prints all six id and name fields but leaves out address.
     */
    @Override
    public String toString() {
        return "LocationEvent{" +
                "pId=" + pId +
                ", pName='" + pName + '\'' +
                ", cId=" + cId +
                ", cName='" + cName + '\'' +
                ", dId=" + dId +
                ", dName='" + dName + '\'' +
                '}';
    }

    /**
     * Leaves dId at 0 and dName and address null. That default 0 cannot be told apart from a real
     * id of 0.
     */
    public LocationEvent(int pId, String pName,
                         int cId, String cName) {
        this.pId = pId;
        this.pName = pName;
        this.cId = cId;
        this.cName = cName;
    }

    /**
     * Sets all seven fields. Its ints and Strings alternate, so a misordered call usually fails to
     * compile, but swapping two names or two ids still compiles.
     */
    public LocationEvent(int pId, String pName,
                         int cId, String cName, int dId, String dName,
                         String address) {
        this.pId = pId;
        this.pName = pName;
        this.cId = cId;
        this.cName = cName;
        this.dId = dId;
        this.dName = dName;
        this.address = address;
    }
}
