/*
 * Holds one gift entry for the banner: a description and an image resource string. It is mutable
 * and Serializable, and a change made through a setter shows only when the list next binds that
 * row.
 */
package net.renleria.view.autoscrollupview;

import java.io.Serializable;

public class GiftBannerInfo implements Serializable {

    public String mGiftDesc;
    public String mGiftImageRes;

    public GiftBannerInfo(String mGiftDesc, String mGiftImageRes) {
        this.mGiftDesc = mGiftDesc;
        this.mGiftImageRes = mGiftImageRes;
    }

    public String getGiftDesc() {
        return mGiftDesc;
    }

    public String getGiftImageRes() {
        return mGiftImageRes;
    }

    public void setGiftDesc(String giftDesc) {
        mGiftDesc = giftDesc;
    }

    public void setGiftImageRes(String giftImageRes) {
        mGiftImageRes = giftImageRes;
    }
}
