package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class PoiLocation implements java.io.Serializable {

    public String distance;
    public String name;
    public String address;
    public int type;

    public PoiLocation() {
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
