/*
 * Carries a user's profile as a serializable set of public fields with matching getters and
 * setters, plus one linked Player object. A caller either builds it empty and fills it through
 * setters, gives only the user id, or passes twenty-six values in fixed order to the long
 * constructor. No accessor validates or converts; null stands for an unset value throughout, so
 * counts and flags must be null-checked before unboxing. The Player reference is the one field the
 * long constructor never fills, so it has to be attached afterwards with setPlayer.
 */
package net.renleria.db;

import java.io.Serializable;

import net.renleria.live.db.Player;

/**
 * Without a declared serialVersionUID, the stream id comes from the class shape, so any field
 * change breaks reading data stored under the old layout.
 */
public class UserInfo implements Serializable {
    public Long userId;
    public String accountName;
    public String nick;
    public String domain;
    public String tips;
    public Integer friend;
    public Integer fans;
    public String profileImageUrl;
    public String gender;
    /**
     * leaguesNum, dataNum, friend and fans are nullable Integer counts; no range is enforced, so
     * zero, negative and null all pass through.
     */
    public Integer leaguesNum; 	 
    public Integer dataNum; 
    /**
     * relation is kept as a bare Integer; its codes are not defined or checked here.
     */
    public Integer relation;
    /**
     * Each place level keeps an id and a name side by side, and nothing here keeps the pair
     * consistent, so setting provinceId does not update province.
     */
    public Long provinceId;
    public String province;
    public Long cityId;
    public String city;
    public Long districtId;
    public String district;
    /**
     * scheduleCount, height and weight are strings rather than numbers, so no unit or numeric
     * format is parsed or checked.
     */
    public String scheduleCount;
    public String height;
    public String weight;
    public String birthday;
    public Boolean hasPlayer;
    public Boolean hasCareer;
    public String luckyNumber;
    public String location;
    /**
     * Default serialization writes the referenced Player as well, so a non-null Player whose class
     * is not Serializable makes writeObject throw NotSerializableException.
     */
    public Player player;

    public UserInfo() {}

    public String getAccountName(){
    	return this.accountName;
    }
    public String getBirthday(){
    	return this.birthday;
    }
    public String getCity(){
    	return this.city;
    }
    public Long getCityId(){
    	return this.cityId;
    }
    public Integer getDataNum(){
    	return this.dataNum;
    }
    public String getDistrict(){
    	return this.district;
    }
    public Long getDistrictId(){
    	return this.districtId;
    }
    public String getDomain(){
    	return this.domain;
    }
    public Integer getFans(){
    	return this.fans;
    }
    public Integer getFriend(){
    	return this.friend;
    }
    public String getGender(){
    	return this.gender;
    }
    public Boolean getHasCareer(){
    	return this.hasCareer;
    }
    public Boolean getHasPlayer(){
    	return this.hasPlayer;
    }
    public String getHeight(){
    	return this.height;
    }
    public Integer getLeaguesNum(){
    	return this.leaguesNum;
    }
    public String getLocation(){
    	return this.location;
    }
    public String getLuckyNumber(){
    	return this.luckyNumber;
    }
    public String getNick(){
    	return this.nick;
    }
    /**
     * Returns the stored reference, not a copy, so changes made through it show up in this object.
     */
    public Player getPlayer(){
    	return this.player;
    }
    public String getProfileImageUrl(){
    	return this.profileImageUrl;
    }

    public String getProvince() {
        return this.province;
    }

    public Long getProvinceId(){
    	return this.provinceId;
    }
    public Integer getRelation() {
        return this.relation;
    }
    public String getScheduleCount(){
    	return this.scheduleCount;
    }
    public String getTips(){
    	return this.tips;
    }
    public Long getUserId() {
        return this.userId;
    }
    public String getWeight(){
    	return this.weight;
    }
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}
	public void setDataNum(Integer dataNum) {
		this.dataNum = dataNum;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setDistrictId(Long districtId) {
		this.districtId = districtId;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setFans(Integer fans) {
		this.fans = fans;
	}
	public void setFriend(Integer friend) {
		this.friend = friend;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setHasCareer(Boolean hasCareer) {
		this.hasCareer = hasCareer;
	}
	public void setHasPlayer(Boolean hasPlayer) {
		this.hasPlayer = hasPlayer;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setLeaguesNum(Integer leaguesNum) {
		this.leaguesNum = leaguesNum;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setLuckyNumber(String luckyNumber) {
		this.luckyNumber = luckyNumber;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public void setPlayer(Player player) {
		this.player = player;
	}
	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}
	public void setRelation(Integer relation) {
		this.relation = relation;
	}
	public void setScheduleCount(String scheduleCount) {
		this.scheduleCount = scheduleCount;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}

    /**
     * Fills only userId; every other field, player included, stays null.
     */
    public  UserInfo(Long userId) {
        this.userId = userId;
    }

    /**
     * Arguments bind by position only, and neighbours often share a type: friend and fans are both
     * Integer, province and city both String, so passing (…, 12, 340, …) in swapped order compiles
     * silently and stores 340 friends and 12 fans. player is not a parameter and remains null
     * until setPlayer is called.
     */
    public  UserInfo(Long userId, String accountName, String nick, String domain, String tips, Integer friend, Integer fans, String profileImageUrl, String gender, Integer leaguesNum, Integer dataNum, Integer relation, Long provinceId, String province, Long cityId, String city, Long districtId, String district, String scheduleCount, String height, String weight, String birthday, Boolean hasPlayer, Boolean hasCareer, String luckyNumber, String location) {
        this.userId = userId;
        this.accountName = accountName;
        this.nick = nick;
        this.domain = domain;
        this.tips = tips;
        this.friend = friend;
        this.fans = fans;
        this.profileImageUrl = profileImageUrl;
        this.gender = gender;
        this.leaguesNum = leaguesNum;
        this.dataNum = dataNum;
        this.relation = relation;
        this.provinceId = provinceId;
        this.province = province;
        this.cityId = cityId;
        this.city = city;
        this.districtId = districtId;
        this.district = district;
        this.scheduleCount = scheduleCount;
        this.height = height;
        this.weight = weight;
        this.birthday = birthday;
        this.hasPlayer = hasPlayer;
        this.hasCareer = hasCareer;
        this.luckyNumber = luckyNumber;
        this.location = location;
    }

}
