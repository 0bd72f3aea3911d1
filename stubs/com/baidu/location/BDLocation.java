// Stand-in for the Baidu location SDK (com.baidu.location, not served), a device location service: a location fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;
    private double latitude;
    private double longitude;
    private String addrStr, country, province, city, cityCode, district, street;
    private int locType = TypeNone;

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public String getAddrStr() { return addrStr; }

    public String getCountry() { return country; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getCityCode() { return cityCode; }

    public String getDistrict() { return district; }

    public String getStreet() { return street; }

    public int getLocType() { return locType; }

    public void setLocType(int locType) { this.locType = locType; }

    public boolean hasAddr() { return addrStr != null; }

    public PoiRegion getPoiRegion() { return new PoiRegion(district); }
}
