/*
 * Carries the inputs for creating a team: a name, a logo URL, a three-level place given as name
 * and id pairs for province, city and district, and coordinates, all as Strings. Only a
 * ten-argument constructor is declared, so Java adds no no-arg constructor, and every new instance
 * must pass all ten values, though any of them may be null. The fields are public and also have
 * getter/setter pairs.
 */
package net.renleria.model;

import java.io.Serializable;

public class TeamCreateParam implements Serializable{

	public String teamName;
	public String logoUrl;
	/**
	 * Each place level is stored as a name and a separate id, and nothing here keeps the two
	 * consistent with each other.
	 */
	public String province;
	public String provinceId;
	public String city;
	public String cityId;
	public String district;
	public String districtId;
	/**
	 * Longitude and latitude are text, with no numeric or range check.
	 */
	public String longitude;
	public String latitude;
	
	
	
	public String getCity() {
		return city;
	}
	public String getCityId() {
		return cityId;
	}
	public String getDistrict() {
		return district;
	}
	public String getDistrictId() {
		return districtId;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getProvince() {
		return province;
	}
	public String getProvinceId() {
		return provinceId;
	}
	public String getTeamName() {
		return teamName;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}
	/**
	 * Argument order is name, logo, then each place level with its name before its id, then
	 * longitude before latitude. Because every parameter is a String, swapping two of them
	 * compiles but stores the wrong values.
	 */
	public TeamCreateParam(String teamName, String logoUrl, String province, String provinceId, String city,
			String cityId, String district, String districtId, String longitude, String latitude) {
		super();
		this.teamName = teamName;
		this.logoUrl = logoUrl;
		this.province = province;
		this.provinceId = provinceId;
		this.city = city;
		this.cityId = cityId;
		this.district = district;
		this.districtId = districtId;
		this.longitude = longitude;
		this.latitude = latitude;
	}
	
}
