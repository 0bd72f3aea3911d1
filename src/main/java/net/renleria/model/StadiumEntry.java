/*
 * Serializable bean describing a stadium: identity, name, contact, location text and coordinates,
 * images, a favourite flag and a few recent-use values, each with a plain getter and setter. It
 * has no explicit constructor, so a new instance starts with null strings, zero numbers and a
 * false favourite flag until setters fill it. No setter checks its input.
 */
package net.renleria.model;

import java.io.Serializable;

public class StadiumEntry implements Serializable {
    private long id;
    private String coverUrl;
    private String businessTime;
    private String layoutPlan;
    private String linkName;
    private String linkPhone;
    private String location;
    private String logoUrl;
    private String name;
    /**
     * Coordinates are plain doubles with no range check, so an unset entry reads 0.0 for both
     * rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * Stored as isFavorite but exposed as isFavorite() and setFavorite(boolean), so bean-style
     * tools see a property named favorite.
     */
    private boolean isFavorite;
    /**
     * Held as text, not a number, so callers receive whatever string was set, including null.
     */
    private String distance;
    private String recentDay;
    private int recentSite;
    private long subject;

    public long getSubject() {
        return subject;
    }

    public void setSubject(long subject) {
        this.subject = subject;
    }

    public int getRecentSite() {
        return recentSite;
    }

    public void setRecentSite(int recentSite) {
        this.recentSite = recentSite;
    }

    public String getRecentDay() {
        return recentDay;
    }

    public void setRecentDay(String recentDay) {
        this.recentDay = recentDay;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Assigns the field directly; the parameter name differs from the field, so no this qualifier
     * is needed.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getLayoutPlan() {
        return layoutPlan;
    }

    public void setLayoutPlan(String layoutPlan) {
        this.layoutPlan = layoutPlan;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
