/*
 * Carries a play request whose source is one of three: a URL, a PremiumCameraItem or a
 * HighlightItem, tagged by playType. Each getInstance overload sets the matching type constant and
 * leaves the other two sources null. A receiver should therefore switch on playType and read only
 * the matching field. The public fields and setters can change the type or the source after
 * creation, which breaks that pairing.
 */
package net.renleria.account.event;

import net.renleria.pojo.HighlightItem;
import net.renleria.pojo.PremiumCameraItem;

public class NotifyPlayVideoEvent {
    /**
     * These values go into playType: 1, 2 and 3 select playUrl, premiumCameraItem and
     * highlightItem.
     */
    public static final int TYPE_PLAY_URL = 1;
    public static final int TYPE_PREMIUM_CAMERA = 2;
    public static final int TYPE_HIGHLIGHT = 3;
    public String playUrl;
    public PremiumCameraItem premiumCameraItem;
    public HighlightItem highlightItem;
    public int playType;

    /**
     * No validation is done here: the type and all three sources are stored exactly as passed.
     */
    public NotifyPlayVideoEvent(int playType, String playUrl, PremiumCameraItem  premiumCameraItem,  HighlightItem highlightItem) {
        this.playType = playType;
        this.playUrl = playUrl;
        this.premiumCameraItem = premiumCameraItem;
        this.highlightItem = highlightItem;
    }

    public static NotifyPlayVideoEvent getInstance(String playUrl){
        return new NotifyPlayVideoEvent(TYPE_PLAY_URL,playUrl,null,null);
    }

    public static NotifyPlayVideoEvent getInstance(PremiumCameraItem premiumCameraItem){
        return new NotifyPlayVideoEvent(TYPE_PREMIUM_CAMERA,null,premiumCameraItem,null);
    }

    public static NotifyPlayVideoEvent getInstance( HighlightItem highlightItem){
        return new NotifyPlayVideoEvent(TYPE_HIGHLIGHT,null,null,highlightItem);
    }

    public HighlightItem getHighlightItem() {
        return highlightItem;
    }

    public int getPlayType() {
        return playType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public PremiumCameraItem getPremiumCameraItem() {
        return premiumCameraItem;
    }

    public void setHighlightItem(HighlightItem highlightItem) {
        this.highlightItem = highlightItem;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPremiumCameraItem(PremiumCameraItem premiumCameraItem) {
        this.premiumCameraItem = premiumCameraItem;
    }
}
