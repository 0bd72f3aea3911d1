/*
 * Plain holder that pairs a SportsCenter with map coordinates, a display address, a distance
 * string and an int type. The type takes one of four constants. It has only accessors and no logic
 * of its own.
 */
package net.renleria.leaguepage.schedule;

import com.baidu.mapapi.model.LatLng;

import net.renleria.live.db.SportsCenter;

public class GeoSportCenter {

    /**
     * The fields are public and also reachable through the getters and setters, so both routes
     * read and write the same values.
     */
    public LatLng latLng;
    public String address;
    public String distance;

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    public SportsCenter sportsCenter;
    public int type;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public SportsCenter getSportsCenter() {
        return sportsCenter;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatLng(LatLng latlng) {
        this.latLng = latlng;
    }

    public void setSportsCenter(SportsCenter sportsCenter) {
        this.sportsCenter = sportsCenter;
    }

    public void setType(int type) {
        this.type = type;
    }
}
