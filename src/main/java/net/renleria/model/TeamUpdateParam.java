/*
 * Carries the inputs for editing a team: the target teamId, an introduction, a name, a logo URL,
 * and province, city and district as name and id pairs. Compared with the create parameters, it
 * adds teamId and introduction and has no coordinates. Only a ten-argument constructor is
 * declared, so Java adds no no-arg constructor, and every instance must pass all ten values, any
 * of which may be null.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 编辑队伍参数
 */
public class TeamUpdateParam implements Serializable{

	/**
	 * Selects the team being edited; nothing here checks that it is present or well formed.
	 */
	public String teamId;
	public String introduction;
	public String teamName;
	public String logoUrl;
	/**
	 * Each place name and its id are separate fields, and nothing keeps them consistent.
	 */
	public String province;
	public String provinceId;
	public String city;
	public String cityId;
	public String district;
	public String districtId;
	
	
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
	public String getIntroduction() {
		return introduction;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public String getProvince() {
		return province;
	}
	public String getProvinceId() {
		return provinceId;
	}
	public String getTeamId() {
		return teamId;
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
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}
	
	/**
	 * Argument order is teamId, introduction, teamName, logoUrl, then the place pairs with each
	 * name before its id. All ten are Strings, so a swapped pair compiles but stores the wrong
	 * values.
	 */
	public TeamUpdateParam(String teamId, String introduction, String teamName, String logoUrl, String province,
			String provinceId, String city, String cityId, String district, String districtId) {
		super();
		this.teamId = teamId;
		this.introduction = introduction;
		this.teamName = teamName;
		this.logoUrl = logoUrl;
		this.province = province;
		this.provinceId = provinceId;
		this.city = city;
		this.cityId = cityId;
		this.district = district;
		this.districtId = districtId;
	}
	
}
