/*
 * Serializable record of membership state: an int user value, a VIP flag and a VIP expiry time
 * kept as an unparsed String.
 */
package net.renleria.model;

import java.io.Serializable;

public class UserMemberStatusEntry implements Serializable{

    public int user;
    public boolean isVip;
    public String woaoVipExpireTime;

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * The boolean field is named isVip, so the accessor pair is isVip/setVip rather than getIsVip.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getWoaoVipExpireTime() {
        return woaoVipExpireTime;
    }

    public void setWoaoVipExpireTime(String woaoVipExpireTime) {
        this.woaoVipExpireTime = woaoVipExpireTime;
    }
}
