/*
 * Holds one recent match for a multi-type list: team names, logos and scores, a cover image,
 * format, status, time, a part number, a schedule id and the strings ast, blk, reb, stl and score.
 * Several getters swap missing values for defaults: those strings and both team scores become "0"
 * when null or empty, and part and videoLiveStatus become 0 when null, so display code can use
 * them without null checks. getItemType folds matchStatus into one of the two constants.
 */
package net.renleria.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class HomeRecentlyScheduleEntry implements Serializable, MultiItemEntity {
    private String ast;
    private String awayTeamLogoUrl;
    private String awayTeamName;
    private String awayTeamScore;
    private String blk;
    private String coverImgUrl;
    private String homeTeamLogoUrl;
    private String homeTeamName;
    private String homeTeamScore;
    private String matchFormat;
    //ON，before
    private String matchStatus;
    private String matchTime;
    private Integer part;
    private String reb;
    /**
     * Primitive, so it is 0 when never set, and getScheduleId returns it with no default.
     */
    private long scheduleId;
    private String score;
    private String stl;
    //是否有集锦，0代表没有，其他有
    private Integer videoLiveStatus;

    /**
     * The only two values getItemType returns.
     */
    public static final int BEFORE = 0;
    public static final int ON = 1;

    public String getAst() {
        // Null or "" gives "0"; a blank such as " " is not empty to TextUtils.isEmpty and is
        // returned unchanged.
        return !TextUtils.isEmpty(ast) ? ast : "0";
    }

    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamScore() {
        // Scores stay text, so a non-numeric value passes through; only null and "" become "0".
        return !TextUtils.isEmpty(awayTeamScore) ? awayTeamScore : "0";
    }

    public String getBlk() {
        return !TextUtils.isEmpty(blk) ? blk : "0";
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getHomeTeamLogoUrl() {
        return homeTeamLogoUrl;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamScore() {
        return !TextUtils.isEmpty(homeTeamScore) ? homeTeamScore : "0";
    }

    @Override
    public int getItemType() {
        // Matching is exact and case-sensitive: "before" gives BEFORE, while "Before", "ON", null
        // or "" all give ON.
        if (!TextUtils.isEmpty(matchStatus) && TextUtils.equals(matchStatus, "before")) {
            return BEFORE;
        } else {
            return ON;
        }
    }

    public String getMatchFormat() {
        return matchFormat;
    }

    public String getMatchStatus() {
        // Returns the raw value, null included, unlike getItemType, which folds it into two cases.
        return matchStatus;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public Integer getPart() {
        // Null becomes 0, so unboxing the result is safe; a stored value is returned as is.
        return part != null ? part : 0;
    }

    public String getReb() {
        return !TextUtils.isEmpty(reb) ? reb : "0";
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public String getScore() {
        return !TextUtils.isEmpty(score) ? score : "0";
    }

    public String getStl() {
        return !TextUtils.isEmpty(stl) ? stl : "0";
    }

    public Integer getVideoLiveStatus() {
        // Null becomes 0, which by the field note means no highlight, so an unset status reads as
        // having none.
        return videoLiveStatus != null ? videoLiveStatus : 0;
    }

    public void setAst(String ast) {
        this.ast = ast;
    }

    public void setAwayTeamLogoUrl(String awayTeamLogoUrl) {
        this.awayTeamLogoUrl = awayTeamLogoUrl;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setBlk(String blk) {
        this.blk = blk;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setHomeTeamLogoUrl(String homeTeamLogoUrl) {
        this.homeTeamLogoUrl = homeTeamLogoUrl;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setPart(Integer part) {
        this.part = part;
    }

    public void setReb(String reb) {
        this.reb = reb;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStl(String stl) {
        this.stl = stl;
    }

    public void setVideoLiveStatus(Integer videoLiveStatus) {
        this.videoLiveStatus = videoLiveStatus;
    }
}
