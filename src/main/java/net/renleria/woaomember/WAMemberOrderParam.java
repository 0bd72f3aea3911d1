/*
 * Request body for creating a membership order. FlutterViewActivity fills it in and turns it into
 * JSON with GsonUtil.toJson, so the field names act as request keys. In the shown code only
 * priceId, sourcePlatform, payment and abTest are always set, and fromLeague and fromSchedule are
 * set only when non-empty. The remaining from fields keep their defaults.
 */
package net.renleria.woaomember;

import java.io.Serializable;

public class WAMemberOrderParam implements Serializable {
    /**
     * Comes from the priceId argument of Flutter's buyWAMember call.
     */
    public int priceId;
    /**
     * 来源平台
     */
    public int sourcePlatform;
    /**
     * 支付方式
     * 8002:微信支付
     */
    public int payment;
    
    /**
     * Copied from the activity's joinABTest intent extra; false when that extra is missing.
     */
    public boolean abTest;
    /**
     * Hold the league and schedule ids the page was opened from; they stay null when the activity
     * has empty values.
     */
    public String fromLeague;
    public String fromSchedule;
    public String fromSnapLive;
    public String fromBallGameMatch;
    /**
     * A boxed Boolean, so unlike abTest it can stay null and be told apart from false.
     */
    public Boolean fromClipCreateVideo;
    public String fromStadium;
    
    
    public String getFromLeague() {
        return fromLeague;
    }
    
    /**
     * The parameter is named leagueId, but the value is stored in fromLeague.
     */
    public void setFromLeague(String leagueId) {
        this.fromLeague = leagueId;
    }
    
    public String getFromSchedule() {
        return fromSchedule;
    }
    
    public void setFromSchedule(String fromSchedule) {
        this.fromSchedule = fromSchedule;
    }
    
    public String getFromSnapLive() {
        return fromSnapLive;
    }
    
    public void setFromSnapLive(String fromSnapLive) {
        this.fromSnapLive = fromSnapLive;
    }
    
    public String getFromBallGameMatch() {
        return fromBallGameMatch;
    }

    public void setFromBallGameMatch(String fromBallGameMatch) {
        this.fromBallGameMatch = fromBallGameMatch;
    }

    public Boolean getFromClipCreateVideo() {
        return fromClipCreateVideo;
    }

    public void setFromClipCreateVideo(Boolean fromClipCreateVideo) {
        this.fromClipCreateVideo = fromClipCreateVideo;
    }

    public String getFromStadium() {
        return fromStadium;
    }

    public void setFromStadium(String fromStadium) {
        this.fromStadium = fromStadium;
    }

    public boolean isAbTest() {
        return abTest;
    }
    
    public void setAbTest(boolean abTest) {
        this.abTest = abTest;
    }
    
    public int getPriceId() {
        return priceId;
    }
    
    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }
    
    public int getSourcePlatform() {
        return sourcePlatform;
    }
    
    public void setSourcePlatform(int sourcePlatform) {
        this.sourcePlatform = sourcePlatform;
    }
    
    public int getPayment() {
        return payment;
    }
    
    public void setPayment(int payment) {
        this.payment = payment;
    }
}
