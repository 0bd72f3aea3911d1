/*
 * Holds one friend entry as a serializable set of public fields, each paired with a plain getter
 * and setter that neither checks nor converts anything. Every field is a boxed or reference type,
 * so a value never set stays null; a caller that unboxes isActive, isAdded, isOnline or one of the
 * counts without a null check gets a NullPointerException.
 */
package net.renleria.db;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and instances written before the change then fail to deserialize
 * with InvalidClassException.
 */
public class UserFriend implements Serializable {
    /**
     * The fields are public, so callers may assign them directly and skip the setters; the
     * accessors only expose the same values as bean properties.
     */
    public Long userFriendId;
    public Long userId;
    public String domain;
    public String sex;	
    /**
     * birthday and activeTime are stored as raw text; nothing here parses or checks a format, so
     * whatever string is set comes back unchanged.
     */
    public String birthday;
    public String phone;
    public String email;
    public Boolean isActive;
    public Boolean isAdded;
    public String userType;	
    /**
     * Both activation codes are opaque strings that this class only stores and returns.
     */
    public String activeCode1;
    public String activeCode2;
    public String userName;
    public String userNickName;
    public String headPath;
    /**
     * The three counts are nullable Long values with no bound enforced, so null, zero and negative
     * numbers are all accepted as given.
     */
    public Long followersCount;	
    public Long friendsCount;	
    public Long feedCount;		
    public String activeTime;
    public Boolean isOnline;

    public UserFriend() {}

    public String getActiveCode1(){
    	return this.activeCode1;
    }

    public String getActiveCode2(){
    	return this.activeCode2;
    }
    public String getActiveTime(){
    	return this.activeTime;
    }

    public String getBirthday(){
    	return this.birthday;
    }
    public String getDomain(){
    	return this.domain;
    }
    public String getEmail(){
    	return this.email;
    }
    public Long getFeedCount(){
    	return this.feedCount;
    }
    public Long getFollowersCount(){
    	return this.followersCount;
    }
    public Long getFriendsCount(){
    	return this.friendsCount;
    }
    public String getHeadPath(){
    	return this.headPath;
    }
    /**
     * For a boxed Boolean, bean introspection takes this getter as the property isActive; the same
     * holds for getIsAdded and getIsOnline, and each returns null if never set.
     */
    public Boolean getIsActive(){
    	return this.isActive;
    }
    public Boolean getIsAdded(){
    	return this.isAdded;
    }
    public Boolean getIsOnline(){
    	return this.isOnline;
    }
    public String getPhone(){
    	return this.phone;
    }

    public String getSex() {
        return this.sex;
    }
    public Long getUserFriendId(){
    	return this.userFriendId;
    }
    public Long getUserId(){
    	return this.userId;
    }
    public String getUserName(){
    	return this.userName;
    }
    public String getUserNickName(){
    	return this.userNickName;
    }
    public String getUserType(){
    	return this.userType;
    }

	public void setActiveCode1(String activeCode1) {
		this.activeCode1 = activeCode1;
	}

	public void setActiveCode2(String activeCode2) {
		this.activeCode2 = activeCode2;
	}

	public void setActiveTime(String activeTime) {
		this.activeTime = activeTime;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFeedCount(Long feedCount) {
		this.feedCount = feedCount;
	}

	public void setFollowersCount(Long followersCount) {
		this.followersCount = followersCount;
	}

	public void setFriendsCount(Long friendsCount) {
		this.friendsCount = friendsCount;
	}

	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public void setIsAdded(Boolean isAdded) {
		this.isAdded = isAdded;
	}

	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

    public void setSex(String sex) {
        this.sex = sex;
    }

	public void setUserFriendId(Long userFriendId) {
		this.userFriendId = userFriendId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * Sets only userFriendId; every other field is left null, exactly as after the no-argument
	 * constructor.
	 */
	public  UserFriend(Long userFriendId) {
        this.userFriendId = userFriendId;
    }

}
