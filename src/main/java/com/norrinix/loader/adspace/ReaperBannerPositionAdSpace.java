/*
 * Describes a banner-position ad slot: a required size chosen from an enum that wraps
 * BannerPositionPolicy.AdSize, plus optional width, height, dislike-view and ad-flag settings. The
 * constructor takes the id and the size, and the other settings are applied afterwards through
 * setters that return this so they can be chained, for example new ReaperBannerPositionAdSpace(id,
 * AdSize.AD_SIZE_W600xH300).setWidth(600).setHeight(300).
 */
package com.norrinix.loader.adspace;

import com.fenlero.immo.Preconditions;
import com.norrinix.loader.policy.BannerPositionPolicy;

public class ReaperBannerPositionAdSpace extends ReaperAdSpace{
    public AdSize mAdSize;
    /**
     * Starts as true, so the dislike view stays on unless showDislikeView(false) is called.
     */
    public boolean mShowDislikeView = true;
    /**
     * Width and height stay 0 until their setters are called, and each setter passes its value
     * through a greater-than-zero check before storing it.
     */
    public int mWidth;
    public int mHeight;
    public boolean mDisableAdFlag;

    /**
     * Each constant maps one-to-one to the BannerPositionPolicy.AdSize constant of the same name,
     * which getAdSize returns and toString prints.
     */
    public enum AdSize {
        AD_SIZE_W690xH388(BannerPositionPolicy.AdSize.AD_SIZE_W690xH388),
        AD_SIZE_W600xH400(BannerPositionPolicy.AdSize.AD_SIZE_W600xH400),
        AD_SIZE_W600xH300(BannerPositionPolicy.AdSize.AD_SIZE_W600xH300),

        AD_SIZE_W600xH260(BannerPositionPolicy.AdSize.AD_SIZE_W600xH260),
        AD_SIZE_W600xH260_L_TEXT_R_PICTURE(BannerPositionPolicy.AdSize.AD_SIZE_W600xH260_L_TEXT_R_PICTURE),
        AD_SIZE_W600xH150(BannerPositionPolicy.AdSize.AD_SIZE_W600xH150),

        AD_SIZE_W600xH150_L_TEXT_R_PICTURE(BannerPositionPolicy.AdSize.AD_SIZE_W600xH150_L_TEXT_R_PICTURE),
        AD_SIZE_W640xH100(BannerPositionPolicy.AdSize.AD_SIZE_W640xH100),
        AD_SIZE_W640xH100_L_TEXT_R_PICTURE(BannerPositionPolicy.AdSize.AD_SIZE_W640xH100_L_TEXT_R_PICTURE),
        AD_SIZE_W600xH90(BannerPositionPolicy.AdSize.AD_SIZE_W600xH90),
        AD_SIZE_W600xH90_L_TEXT_R_PICTURE(BannerPositionPolicy.AdSize.AD_SIZE_W600xH90_L_TEXT_R_PICTURE),

        AD_SIZE_W300xH200(BannerPositionPolicy.AdSize.AD_SIZE_W300xH200),
        AD_SIZE_W300xH200_BLACK(BannerPositionPolicy.AdSize.AD_SIZE_W300xH200_BLACK),
        AD_SIZE_W600xH540(BannerPositionPolicy.AdSize.AD_SIZE_W600xH540),
        AD_SIZE_W600xH540_TRANSPARENT(BannerPositionPolicy.AdSize.AD_SIZE_W600xH540_TRANSPARENT),
        AD_SIZE_VERTICAL_TITLE_DESC_BELOW_IMAGE(BannerPositionPolicy.AdSize.AD_SIZE_VERTICAL_TITLE_DESC_BELOW_IMAGE),
        AD_SIZE_VERTICAL_TITLE_BELOW_IMAGE(BannerPositionPolicy.AdSize.AD_SIZE_VERTICAL_TITLE_BELOW_IMAGE),
        AD_SIZE_VERTICAL_TITLE_ON_BOTTOM(BannerPositionPolicy.AdSize.AD_SIZE_VERTICAL_TITLE_ON_BOTTOM);


        public BannerPositionPolicy.AdSize mAdSize;
        AdSize(BannerPositionPolicy.AdSize adSize) {
            mAdSize = adSize;
        }

        public BannerPositionPolicy.AdSize getAdSize() {
            return mAdSize;
        }

        @Override
        public String toString() {
            return mAdSize.toString();
        }
    }

    public ReaperBannerPositionAdSpace(String posId, AdSize AdSize) {
        super(posId);
        // The id has already been checked in super, so the size is checked second, before any
        // field of this class is assigned.
        Preconditions.check(AdSize, "adSize不能为null");

        mAdSize = AdSize;
    }

    /**
     * Only sets the flag; nothing in this class sets it back to false, and the instance is
     * returned for chaining.
     */
    public ReaperBannerPositionAdSpace disableAdFlag() {
        mDisableAdFlag = true;

        return this;
    }

    public AdSize getAdSize() {
        return mAdSize;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isDisableAdFlag() {
        return mDisableAdFlag;
    }

    public boolean isShowDislikeView() {
        return mShowDislikeView;
    }

    public ReaperBannerPositionAdSpace setHeight(int height) {
        Preconditions.check(height > 0, "height必须大于0");
        mHeight = height;

        return this;
    }

    public ReaperBannerPositionAdSpace setWidth(int width) {
        Preconditions.check(width > 0, "width必须大于0");
        mWidth = width;

        return this;
    }

    public ReaperBannerPositionAdSpace showDislikeView(boolean showDislikeView) {
        mShowDislikeView = showDislikeView;

        return this;
    }

    /**
     * Lists the banner fields and then the inherited id; mAdSize prints through the enum's
     * toString, which shows the wrapped policy size.
     */
    @Override
    public String toString() {
        return "ReaperBannerPositionAdSpace{" +
                "mAdSize=" + mAdSize +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mShowDislikeView=" + mShowDislikeView +
                ", mDisableAdFlag=" + mDisableAdFlag +
                ", mPosId='" + mPosId + '\'' +
                '}';
    }
}
