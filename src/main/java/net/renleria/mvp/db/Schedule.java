/*
 * Holds one match schedule as a serializable model: league, season, stage and team ids, total and
 * per-quarter scores, venue, live-statistics progress and display extras from server lists. Fields
 * are public and also reached through getters, many of which turn a null into a default (0, an
 * empty string or a fallback colour name), so callers can skip null checks. The colour helpers
 * read each team's colour through those getters and map the name to a colour int, a colour
 * resource or a drawable. Equality and hashing rest on scheduleId. canShowJumpBall asks the local
 * live-record table whether any undeleted record exists for this schedule.
 */
package net.renleria.mvp.db;

import android.graphics.Color;

import java.io.Serializable;
import java.util.List;

import net.renleria.R;
import net.renleria.live.db.League;
import net.renleria.model.CompetitionSpecialEntry;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveRecordDao;
import net.renleria.util.CollectionUtil;

/**
 * 赛程模型
 */
public class Schedule implements Serializable {

    /**
     * forfeitType compares the forfeit string with these constant names and returns their ordinal,
     * so NORMAL, HOME and AWAY give 0, 1 and 2; reordering or renaming the constants changes the
     * numbers forfeitType returns.
     */
    public enum Forfeit {
        NORMAL, HOME, AWAY
    }

    /**
     * Starts as an empty string; only the widest constructor or setDistance fills it, and
     * getDistance returns it unchanged, so it becomes null if null was passed in.
     */
    public String distance = "";

    /**
     * From the schedule lists of the server, not stored: 2 video live, 3 live, 4 playback, 5 over,
     * anything else not started; and whether the user booked the match.
     */
    public Integer scheduleStatus;

    /**
     * Plain boolean, so it is false on every new instance; no constructor sets it, only
     * setAppointment or the public field.
     */
    public boolean appointment;
    // 1-4节比分
    public Integer firstPartHomeScore;
    /**
     * The eight per-quarter scores are set only by the widest constructor or their setters. Each
     * getter returns 0 for null, so an unscored quarter reads the same as a real 0 and only the
     * raw field tells them apart.
     */
    public Integer secondPartHomeScore ;
    public Integer threePartHomeScore ;
    public Integer fourPartHomeScore ;
    public Integer firstPartAwayScore ;
    public Integer secondPartAwayScore ;
    public Integer threePartAwayScore ;
    public Integer fourPartAwayScore ;
    /**
     * forfeitType treats exactly "HOME" and "AWAY" as forfeits; the initial empty string, null, or
     * any other text, including other casing such as "home", counts as NORMAL.
     */
    public String forfeit = "";
    /**
     * 赛制
     */
    public String matchFormat = "";
    //-------------每一条赛程记录----------------------
    public Long scheduleId;
    /**
     * 赛程阶段id
     */
    public Long stageId;
    /**
     * 联赛id
     */
    public Long leagueId;
    /**
     * 赛季id
     * <p/>
     * 如果赛季ID有值，代表该赛程是赛事赛程
     */
    public Long seasonId;
    /**
     * 该字段保存该场赛程记录的阶段名字
     */
    public String stageName = "";
    /**
     * 一场赛程的比赛开始时间
     */
    public String matchTime = "";
    /**
     * 一条赛程的比赛状态 （未完赛、已完赛。。。。）
     */
    public String matchStatus = "";
    /**
     * Has no initializer and no constructor sets it, so it is null until setOnlineHotCount is
     * called; getOnlineHotCount returns it unchanged.
     */
    public String onlineHotCount;
    //------------------球队记录-------------------------
    /**
     * 主队id
     */
    public Long homeTeamId;
    /**
     * 主队队名
     */
    public String homeTeamName = "";
    /**
     * 客队id
     */
    public Long awayTeamId;
    /**
     * 客队队名
     */
    public String awayTeamName = "";
    /**
     * 主队分数
     */
    public Integer homeTeamScore;
    /**
     * 客队分数
     */
    public Integer awayTeamScore;
    /**
     * 主队球衣颜色
     */
    public String homeTeamColor = "";
    /**
     * 客队球衣颜色
     */
    public String awayTeamColor = "";
    //----------------------赛场记录----------------------------
    /**
     * 赛场id 可能是null
     */
    @Deprecated
    public Long sportsCenterId;
    /**
     * 赛场名字
     */
    public String sportsCenterName = "";

    //------------------赛程记录补充----------------------
    /**
     * 该字段记录此场比赛是否需要记录技术统计
     */
    public Boolean isStatistics;
    /**
     * 该场技术统计的状态(未开赛、进行中、已完赛)
     */
    public String liveStatus = "";
    /**
     * 该字段记录服务器的赛程id
     */
    public Long serverScheduleId;
    /**
     * 本场赛事从哪节开始记录
     */
    public Integer nowPart;
    /**
     * 本场赛事当前节的进度
     */
    public Integer nowTime;
    /**
     * 本场赛程开场跳球者的ps_id
     */
    public Long choosedPsId;
    /**
     * 技法记录的类型
     */
    public String statisticsType = "";
    /**
     * 主队加油人数
     */
    public Integer homeTeamSupportCount;
    /**
     * 客队加油人数
     */
    public Integer awayTeamSupportCount;
    /**
     * Boxed and not defaulted by its getter, so callers of getIsProcessingData must handle null as
     * well as true and false.
     */
    public Boolean isProcessingData;

    /**
     * These strings start empty. Any constructor that receives null overwrites that with null, and
     * their getters return the raw value without a fallback.
     */
    public String homeTeamLogoUrl = "";
    public String awayTeamLogoUrl = "";
    public String scheduleType = "";
    public String longitude = "";
    public String latitude = "";
    /**
     * Set only by the constructor that also takes videoLiveStatus, or by setLeague. Java
     * serialization of a Schedule writes this object too, so when it is set its runtime type must
     * be serializable or writing throws NotSerializableException.
     */
    public League league;
    /**
     * Set by one constructor or its setter; getVideoLiveStatus returns null when unset rather than
     * a default.
     */
    public Integer videoLiveStatus;

    /**
     * Primitive, so it is 0 until setSeasonStatus is called; no constructor sets it.
     */
    public int seasonStatus;

    public boolean showLive;

    public void setOnlineHotCount(String onlineHotCount) {
        this.onlineHotCount = onlineHotCount;
    }

    public int getSeasonStatus() {
        return seasonStatus;
    }

    public void setSeasonStatus(int seasonStatus) {
        this.seasonStatus = seasonStatus;
    }
    /**
     * Primitive int reached only through getPart, setPart and the public field, and no constructor
     * sets it. It is separate from the boxed nowPart and currentPart, whose getters map null to 0.
     */
    public int part;
    /** The match state the lists show (2 live, 4 replay, ...); null when the reply has none. */
    public Integer matchFrontEndStatus;

    /**
     * There is no setter; the value arrives only through the public field, and this returns null
     * when it was never set.
     */
    public Integer getMatchFrontEndStatus() {
        return matchFrontEndStatus;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    /**
     * Leaves every field at its declared default: initialized strings are empty, boxed numbers and
     * Booleans are null, primitives are 0 or false. Because the colour fields start as "" rather
     * than null, getHomeTeamColor and getAwayTeamColor return "" here, and the colour helpers then
     * take their default branch.
     */
    public Schedule() {

    }

    /**
     * 客队球衣颜色，为空时默认蓝色
     */

    public String getAwayTeamColor() {
        // Only a null colour gets the fallback "blue". An empty string, the field's initial value,
        // is returned as is, and the colour helpers then send it through their default branch to
        // the red values.
        String temp=this.awayTeamColor;
        if(awayTeamColor==null){
            temp="blue";
        }
        return temp;

    }

    public boolean canShowJumpBall(){
        // Queries the local live-record table on every call, matching this schedule's raw
        // scheduleId and only rows whose isDelete is false, so the answer reflects what is stored
        // at the moment of the call.
        List<LiveRecord> list=Daos.liveRecord.queryBuilder().where(
                LiveRecordDao.Properties.scheduleId.eq(scheduleId),
                LiveRecordDao.Properties.isDelete.eq(false)).list();
        // Since && binds tighter than ||, the result is true exactly when the query found no
        // undeleted rows; for example status "on" with no rows gives (false && true) || true,
        // which is true. matchStatus is still dereferenced first, so it must be non-null when this
        // runs.
        return matchStatus.equals("before") && CollectionUtil.isEmpty(list) || CollectionUtil.isEmpty(list);
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof Schedule) {
            // When the other object is a Schedule, equality depends only on scheduleId. The other
            // side goes through getScheduleId(), which turns null into 0, so a stored id of 0
            // matches a null id on the other object. A schedule whose own id is null equals only
            // itself.
            return this == o || scheduleId != null && scheduleId.equals(((Schedule) o).getScheduleId());
        }
        // For null or any non-Schedule argument this falls to Object.equals, which compares
        // references and so returns false, since such an argument cannot be this object.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses getScheduleId() so a null id hashes like 0, matching equals().
        return getScheduleId().hashCode();
    }

    /**
     * Home reads getHomeTeamColor and away reads getAwayTeamColor, so a null colour arrives as
     * "red" or "blue" and the switch never receives null, which a switch on a String would reject
     * with a NullPointerException.
     */
    public int getTeamColorInt(boolean isHomeTeam) {
        String teamColor = "red";
        if (isHomeTeam) {
            teamColor = getHomeTeamColor();
        } else
            teamColor = getAwayTeamColor();

        // Names match case-sensitively; anything unlisted, such as "" or "Red", returns the same
        // value as "red". The result is a packed colour int from Color.parseColor, usable directly
        // without Resources.
        switch (teamColor) {
            case "red":
                return Color.parseColor("#E83A25");
            case "green":
                return Color.parseColor("#52CB77");
            case "blue":
                return Color.parseColor("#2F7FD9");
            case "black":
                return Color.parseColor("#333333");
            case "white":
                return Color.parseColor("#FFFFFF");
            case "yellow":
                return Color.parseColor("#E9CE08");
            case "purple":
                return Color.parseColor("#952CA6");
            default:
                return Color.parseColor("#E83A25");
        }
    }

    /**
     * Same name lookup as getTeamColorInt, but returns a colour resource id, which has to be
     * resolved through the app's Resources before it is a colour; unmatched names give the red
     * resource.
     */
    public int getTeamColorResInt(boolean isHomeTeam) {
        String teamColor = "red";
        if (isHomeTeam) {
            teamColor = getHomeTeamColor();
        } else
            teamColor = getAwayTeamColor();

        switch (teamColor) {
            case "red":
                return R.color.newcolorRed;
            case "green":
                return R.color.newcolorGreen;
            case "blue":
                return R.color.newcolorBlue;
            case "black":
                return R.color.color_black;
            case "white":
                return R.color.colorWhite;
            case "yellow":
                return R.color.newcolorYellow;
            case "purple":
                return R.color.newcolorPurple;
            default:
                return R.color.newcolorRed;
        }
    }

    /**
     * Same name lookup, returning a uniform drawable id for the team; the default branch gives the
     * red uniform for unmatched names, including the empty initial colour.
     */
    public int getCircleDrawableId(boolean isHomeTeam) {
        String teamColor = "red";
        if (isHomeTeam) {
            teamColor = getHomeTeamColor();
        } else
            teamColor = getAwayTeamColor();
        switch (teamColor) {
            case "red":
                return R.drawable.red_uniform;
            case "green":
                return R.drawable.green_uniform;
            case "blue":
                return R.drawable.blue_uniform;
            case "black":
                return R.drawable.black_uniform;
            case "white":
                return R.drawable.white_uniform;
            case "yellow":
                return R.drawable.yellow_uniform;
            case "purple":
                return R.drawable.pink_uniform;
            default:
                return R.drawable.red_uniform;
        }
    }

    /**
     * Same name lookup again, returning a ring drawable id; unmatched names, including "", give
     * the red ring.
     */
    public int getRingDrawableId(boolean isHomeTeam) {
        String teamColor = "red";
        if (isHomeTeam) {
            teamColor = getHomeTeamColor();
        } else
            teamColor = getAwayTeamColor();
        switch (teamColor) {
            case "red":
                return R.drawable.ring_red;
            case "green":
                return R.drawable.ring_green;
            case "blue":
                return R.drawable.ring_blue;
            case "black":
                return R.drawable.ring_black;
            case "white":
                return R.drawable.ring_white;
            case "yellow":
                return R.drawable.ring_yellow;
            case "purple":
                return R.drawable.ring_purple;
            default:
                return R.drawable.ring_red;
        }
    }

    /**
     * Stores null unchanged; the getter, not the setter, applies the "blue" fallback.
     */
    public void setAwayTeamColor(String awayTeamColor) {
        this.awayTeamColor = awayTeamColor;
    }

    public Integer getHomeTeamSupportCount() {
        // Null reads as 0. Both support-count setters also store 0 for null, so after any setter
        // call the field is non-null, though the full constructors can still store null directly.
        return homeTeamSupportCount == null ? 0 : this.homeTeamSupportCount;
    }

    public void setHomeTeamSupportCount(Integer homeTeamSupportCount) {
        this.homeTeamSupportCount = homeTeamSupportCount == null ? 0 : homeTeamSupportCount;
    }

    public Integer getAwayTeamSupportCount() {
        return awayTeamSupportCount == null ? 0 : this.awayTeamSupportCount;
    }

    public void setAwayTeamSupportCount(Integer awayTeamSupportCount) {
        this.awayTeamSupportCount = awayTeamSupportCount == null ? 0 : awayTeamSupportCount;
    }

    public String getAwayTeamName() {
        // Returns "" for null, so callers can display or concatenate the name without a null
        // check; the setter keeps null as given.
        return this.awayTeamName == null ? "" : this.awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getHomeTeamName() {
        return this.homeTeamName == null ? "" : this.homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public Integer getAwayTeamScore() {
        // Null maps to 0, so a match without a score yet reads as 0 to 0. Unlike the support-count
        // setters, setAwayTeamScore stores null unchanged.
        return this.awayTeamScore == null ? 0 : this.awayTeamScore;
    }

    public void setAwayTeamScore(Integer awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public Integer getHomeTeamScore() {
        return this.homeTeamScore == null ? 0 : this.homeTeamScore;
    }

    public void setHomeTeamScore(Integer homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public String getHomeTeamColor() {
        // Null falls back to "red", the home default, paired with "blue" for the away getter; an
        // empty string passes through unchanged.
        String temp=this.homeTeamColor;
        if(homeTeamColor==null){
            temp="red";
        }
        return temp;
    }

    public void setHomeTeamColor(String homeTeamColor) {
        this.homeTeamColor = homeTeamColor;
    }

    public String getSportsCenterName() {
        // Unlike the team-name getters this returns the raw value, which is null if a constructor
        // was given null.
        return this.sportsCenterName;
    }

    public void setSportsCenterName(String sportsCenterName) {
        this.sportsCenterName = sportsCenterName;
    }

    public String getLeagueName() {
        // Reads a field declared further down; no constructor sets it, so it stays "" until
        // setLeagueName or a direct write. toString prints it.
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String leagueName = "";


    /**
     * change match status.
     * current match status mean if the match is begin, living or finish.
     *
     * @param matchStatus
     * @return "1" -> no living
     * "2" -> living
     * "3" -> finish
     */
    public String forLiveMessageMatchStatus(String matchStatus) {
        String temp = "";
        // Reads the parameter, not the field. Any value other than "before" or "on", including ""
        // and unknown statuses, yields "3"; a null argument throws a NullPointerException at this
        // first equals.
        if (matchStatus.equals("before")) {
            temp = "1";
        } else if (matchStatus.equals("on")) {
            temp = "2";
        } else {
            temp = "3";
        }

        return temp;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }




    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public Long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public Long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(Long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    @Deprecated
    public Long getSportsCenterId() {
        return sportsCenterId;
    }

    @Deprecated
    public void setSportsCenterId(Long sportsCenterId) {
        this.sportsCenterId = sportsCenterId;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    /**
     * No constructor sets it; it starts as "" and changes only through setSeasonName or the public
     * field.
     */
    public String seasonName = "";

    public boolean isLeagueSchedule() {
        // Counts only a positive season id: null, 0 or a negative id make this a non-league
        // schedule, so seasonId 0 gives false while 12 gives true.
        return seasonId != null && seasonId > 0;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public Long getScheduleId() {
        // Null reads as 0, so callers building queries or comparisons from this getter never see
        // null; the raw field, which canShowJumpBall passes to its query, can still be null.
        return scheduleId == null ? 0 : scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Boolean getIsStatistics() {
        return isStatistics;
    }

    public void setIsStatistics(Boolean statistics) {
        isStatistics = statistics;
    }

    public Long getServerScheduleId() {
        // Null reads as 0, so a 0 here covers both a missing server id and a stored 0.
        return serverScheduleId == null ? 0 : serverScheduleId;
    }

    public void setServerScheduleId(Long serverScheduleId) {
        this.serverScheduleId = serverScheduleId;
    }

    public Integer getNowPart() {
        // Null reads as 0, as does getNowTime below; a fresh schedule therefore reports part 0 and
        // time 0.
        return nowPart == null ? 0 : nowPart;
    }

    public void setNowPart(Integer nowPart) {
        this.nowPart = nowPart;
    }

    public Integer getNowTime() {
        return nowTime == null ? 0 : nowTime;
    }

    public void setNowTime(Integer nowTime) {
        this.nowTime = nowTime;
    }


    public void setLeague(League league) {
        this.league = league;
    }


    public Long getChoosedPsId() {
        // Null reads as 0, so 0 means no id is stored for the opening jump ball.
        return choosedPsId == null ? 0 : choosedPsId;
    }

    public void setChoosedPsId(Long choosedPsId) {
        this.choosedPsId = choosedPsId;
    }

    public boolean checked;

    /**
     * Plain flag that no constructor or other method in this class touches; it starts false on
     * every instance.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowLive() {
        return showLive;
    }

    public void setShowLive(boolean showLive) {
        this.showLive = showLive;
    }

    public Boolean getIsProcessingData() {
        return isProcessingData;
    }

    public void setIsProcessingData(Boolean processingData) {
        isProcessingData = processingData;
    }
    public String getMatchFormat() {
        return matchFormat;
    }

    public void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }



    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getHomeTeamLogoUrl() {
        return homeTeamLogoUrl;
    }

    public void setHomeTeamLogoUrl(String homeTeamLogoUrl) {
        this.homeTeamLogoUrl = homeTeamLogoUrl;
    }

    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public void setAwayTeamLogoUrl(String awayTeamLogoUrl) {
        this.awayTeamLogoUrl = awayTeamLogoUrl;
    }

    public String getOnlineHotCount() {
        return onlineHotCount;
    }

    public League getLeague() {
        return league;
    }

    /**
     * Sets thirteen fields, the twelve shared with the next constructor plus matchFormat. Every
     * field not listed keeps its declared default, and a null string argument replaces the ""
     * initializer with null.
     */
    public Schedule(Long scheduleId, Long leagueId, String matchTime, String stageName, String statisticsType, Long homeTeamId, String homeTeamName, Long awayTeamId, String awayTeamName, String sportsCenterName, String liveStatus, String matchStatus, String matchFormat) {
        this.scheduleId = scheduleId;
        this.leagueId = leagueId;
        this.matchTime = matchTime;
        this.stageName = stageName;
        this.statisticsType = statisticsType;
        this.homeTeamId = homeTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamId = awayTeamId;
        this.awayTeamName = awayTeamName;
        this.sportsCenterName = sportsCenterName;
        this.liveStatus = liveStatus;
        this.matchStatus = matchStatus;
        this.matchFormat = matchFormat;
    }

    /**
     * Same as the constructor above without matchFormat, which therefore stays "".
     */
    public Schedule(Long scheduleId, Long leagueId, String matchTime, String stageName, String statisticsType, Long homeTeamId, String homeTeamName, Long awayTeamId, String awayTeamName, String sportsCenterName, String liveStatus, String matchStatus) {
        this.scheduleId = scheduleId;
        this.leagueId = leagueId;
        this.matchTime = matchTime;
        this.stageName = stageName;
        this.statisticsType = statisticsType;
        this.homeTeamId = homeTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamId = awayTeamId;
        this.awayTeamName = awayTeamName;
        this.sportsCenterName = sportsCenterName;
        this.liveStatus = liveStatus;
        this.matchStatus = matchStatus;
    }



    /**
     * Copies the full local record including scheduleType. It leaves videoLiveStatus, league,
     * eachTime, distance, the quarter scores, forfeit, matchFormat and currentPart at their
     * defaults.
     */
    public Schedule(Long scheduleId, Long stageId, Long leagueId, Long seasonId, String stageName, String matchTime, String matchStatus, Long homeTeamId, String homeTeamName, Long awayTeamId, String awayTeamName, Integer homeTeamScore, Integer awayTeamScore, String homeTeamColor, String awayTeamColor, Long sportsCenterId, String sportsCenterName, Boolean isStatistics, String liveStatus,
                    Long serverScheduleId, Integer nowPart, Integer nowTime, Long choosedPsId, String statisticsType, Integer homeTeamSupportCount, Integer awayTeamSupportCount, Boolean isProcessingData, String homeTeamLogoUrl, String awayTeamLogoUrl, String scheduleType, String longitude, String latitude) {
        this.scheduleId = scheduleId;
        this.stageId = stageId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stageName = stageName;
        this.matchTime = matchTime;
        this.matchStatus = matchStatus;
        this.homeTeamId = homeTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamId = awayTeamId;
        this.awayTeamName = awayTeamName;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.homeTeamColor = homeTeamColor;
        this.awayTeamColor = awayTeamColor;
        this.sportsCenterId = sportsCenterId;
        this.sportsCenterName = sportsCenterName;
        this.isStatistics = isStatistics;
        this.liveStatus = liveStatus;
        this.serverScheduleId = serverScheduleId;
        this.nowPart = nowPart;
        this.nowTime = nowTime;
        this.choosedPsId = choosedPsId;
        this.statisticsType = statisticsType;
        this.homeTeamSupportCount = homeTeamSupportCount;
        this.awayTeamSupportCount = awayTeamSupportCount;
        this.isProcessingData = isProcessingData;
        this.homeTeamLogoUrl = homeTeamLogoUrl;
        this.awayTeamLogoUrl = awayTeamLogoUrl;
        this.scheduleType = scheduleType;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Same fields as the previous constructor except scheduleType, plus videoLiveStatus and
     * league; scheduleType stays "".
     */
    public Schedule(Long scheduleId, Long stageId, Long leagueId, Long seasonId, String stageName, String matchTime, String matchStatus, Long homeTeamId, String homeTeamName, Long awayTeamId, String awayTeamName, Integer homeTeamScore, Integer awayTeamScore, String homeTeamColor, String awayTeamColor, Long sportsCenterId, String sportsCenterName, Boolean isStatistics, String liveStatus,
                    Long serverScheduleId, Integer nowPart, Integer nowTime, Long choosedPsId, String statisticsType, Integer homeTeamSupportCount, Integer awayTeamSupportCount, Boolean isProcessingData, String homeTeamLogoUrl, String awayTeamLogoUrl,String longitude,String latitude,Integer videoLiveStatus,League league) {
        this.scheduleId = scheduleId;
        this.stageId = stageId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stageName = stageName;
        this.matchTime = matchTime;
        this.matchStatus = matchStatus;
        this.homeTeamId = homeTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamId = awayTeamId;
        this.awayTeamName = awayTeamName;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.homeTeamColor = homeTeamColor;
        this.awayTeamColor = awayTeamColor;
        this.sportsCenterId = sportsCenterId;
        this.sportsCenterName = sportsCenterName;
        this.isStatistics = isStatistics;
        this.liveStatus = liveStatus;
        this.serverScheduleId = serverScheduleId;
        this.nowPart = nowPart;
        this.nowTime = nowTime;
        this.choosedPsId = choosedPsId;
        this.statisticsType = statisticsType;
        this.homeTeamSupportCount = homeTeamSupportCount;
        this.awayTeamSupportCount = awayTeamSupportCount;
        this.isProcessingData = isProcessingData;
        this.homeTeamLogoUrl = homeTeamLogoUrl;
        this.awayTeamLogoUrl = awayTeamLogoUrl;
        this.longitude = longitude;
        this.latitude = latitude;
        this.videoLiveStatus = videoLiveStatus;
        this.league = league;
    }

    /**
     * Takes neither scheduleType, videoLiveStatus nor league, so those keep their defaults;
     * otherwise it matches the two constructors above.
     */
    public Schedule(Long scheduleId, Long stageId, Long leagueId, Long seasonId, String stageName, String matchTime, String matchStatus, Long homeTeamId, String homeTeamName, Long awayTeamId, String awayTeamName, Integer homeTeamScore, Integer awayTeamScore, String homeTeamColor, String awayTeamColor, Long sportsCenterId, String sportsCenterName, Boolean isStatistics, String liveStatus,
                    Long serverScheduleId, Integer nowPart, Integer nowTime, Long choosedPsId, String statisticsType, Integer homeTeamSupportCount, Integer awayTeamSupportCount, Boolean isProcessingData, String homeTeamLogoUrl, String awayTeamLogoUrl,String longitude,String latitude) {
        this.scheduleId = scheduleId;
        this.stageId = stageId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stageName = stageName;
        this.matchTime = matchTime;
        this.matchStatus = matchStatus;
        this.homeTeamId = homeTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamId = awayTeamId;
        this.awayTeamName = awayTeamName;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.homeTeamColor = homeTeamColor;
        this.awayTeamColor = awayTeamColor;
        this.sportsCenterId = sportsCenterId;
        this.sportsCenterName = sportsCenterName;
        this.isStatistics = isStatistics;
        this.liveStatus = liveStatus;
        this.serverScheduleId = serverScheduleId;
        this.nowPart = nowPart;
        this.nowTime = nowTime;
        this.choosedPsId = choosedPsId;
        this.statisticsType = statisticsType;
        this.homeTeamSupportCount = homeTeamSupportCount;
        this.awayTeamSupportCount = awayTeamSupportCount;
        this.isProcessingData = isProcessingData;
        this.homeTeamLogoUrl = homeTeamLogoUrl;
        this.awayTeamLogoUrl = awayTeamLogoUrl;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * The widest constructor: adds eachTime, distance, the eight quarter scores, forfeit,
     * matchFormat and currentPart, but not videoLiveStatus or league. Many neighbouring arguments
     * share a type, so order matters: the eight Integer quarter scores run home first to fourth,
     * then away first to fourth, and a swapped pair would still compile.
     */
    public Schedule(Long scheduleId, Long stageId, Long leagueId, Long seasonId, String stageName, String matchTime, String matchStatus, Long homeTeamId, String homeTeamName, Long awayTeamId, String awayTeamName, Integer homeTeamScore, Integer awayTeamScore, String homeTeamColor, String awayTeamColor, Long sportsCenterId, String sportsCenterName, Boolean isStatistics, String liveStatus,
                    Long serverScheduleId, Integer nowPart, Integer nowTime, Integer eachTime, Long choosedPsId, String statisticsType, Integer homeTeamSupportCount, Integer awayTeamSupportCount, Boolean isProcessingData, String homeTeamLogoUrl, String awayTeamLogoUrl, String scheduleType, String longitude, String latitude, String distance, Integer firstPartHomeScore, Integer secondPartHomeScore, Integer threePartHomeScore, Integer fourPartHomeScore, Integer firstPartAwayScore, Integer secondPartAwayScore, Integer threePartAwayScore, Integer fourPartAwayScore, String forfeit,String matchFormat,Integer currentPart) {
        this.scheduleId = scheduleId;
        this.stageId = stageId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stageName = stageName;
        this.matchTime = matchTime;
        this.matchStatus = matchStatus;
        this.homeTeamId = homeTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamId = awayTeamId;
        this.awayTeamName = awayTeamName;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.homeTeamColor = homeTeamColor;
        this.awayTeamColor = awayTeamColor;
        this.sportsCenterId = sportsCenterId;
        this.sportsCenterName = sportsCenterName;
        this.isStatistics = isStatistics;
        this.liveStatus = liveStatus;
        this.serverScheduleId = serverScheduleId;
        this.nowPart = nowPart;
        this.nowTime = nowTime;
        this.eachTime = eachTime;
        this.choosedPsId = choosedPsId;
        this.statisticsType = statisticsType;
        this.homeTeamSupportCount = homeTeamSupportCount;
        this.awayTeamSupportCount = awayTeamSupportCount;
        this.isProcessingData = isProcessingData;
        this.homeTeamLogoUrl = homeTeamLogoUrl;
        this.awayTeamLogoUrl = awayTeamLogoUrl;
        this.scheduleType = scheduleType;
        this.longitude = longitude;
        this.latitude = latitude;
        this.distance = distance;
        this.firstPartHomeScore = firstPartHomeScore;
        this.secondPartHomeScore = secondPartHomeScore;
        this.threePartHomeScore = threePartHomeScore;
        this.fourPartHomeScore = fourPartHomeScore;
        this.firstPartAwayScore = firstPartAwayScore;
        this.secondPartAwayScore = secondPartAwayScore;
        this.threePartAwayScore = threePartAwayScore;
        this.fourPartAwayScore = fourPartAwayScore;
        this.forfeit = forfeit;
        this.matchFormat = matchFormat;
        this.currentPart = currentPart;
    }

    @Override
    public String toString() {
        // Includes only the two team names and leagueName, so two different schedules between the
        // same teams print alike; no id appears in the output.
        return "Schedule{" +
                ", homeTeamName='" + homeTeamName + '\'' +
                ", awayTeamName='" + awayTeamName + '\'' +
                ", leagueName='" + leagueName + '\'' +
                '}';
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Integer getFirstPartHomeScore() {
        return firstPartHomeScore == null ? 0 : firstPartHomeScore;
    }

    public void setFirstPartHomeScore(Integer firstPartHomeScore) {
        this.firstPartHomeScore = firstPartHomeScore;
    }

    public Integer getSecondPartHomeScore() {
        return secondPartHomeScore == null ? 0 :secondPartHomeScore;
    }

    public void setSecondPartHomeScore(Integer secondPartHomeScore) {
        this.secondPartHomeScore = secondPartHomeScore;
    }

    public Integer getThreePartHomeScore() {
        return threePartHomeScore == null ? 0 :threePartHomeScore;
    }

    public void setThreePartHomeScore(Integer threePartHomeScore) {
        this.threePartHomeScore = threePartHomeScore;
    }

    public Integer getFourPartHomeScore() {
        return fourPartHomeScore == null ? 0 :fourPartHomeScore;
    }

    public void setFourPartHomeScore(Integer fourPartHomeScore) {
        this.fourPartHomeScore = fourPartHomeScore;
    }

    public Integer getFirstPartAwayScore() {
        return firstPartAwayScore == null ? 0 :firstPartAwayScore;
    }

    public void setFirstPartAwayScore(Integer firstPartAwayScore) {
        this.firstPartAwayScore = firstPartAwayScore;
    }

    public Integer getSecondPartAwayScore() {
        return secondPartAwayScore == null ? 0 :secondPartAwayScore;
    }

    public void setSecondPartAwayScore(Integer secondPartAwayScore) {
        this.secondPartAwayScore = secondPartAwayScore;
    }

    public Integer getThreePartAwayScore() {
        return threePartAwayScore == null ? 0 :threePartAwayScore;
    }

    public void setThreePartAwayScore(Integer threePartAwayScore) {
        this.threePartAwayScore = threePartAwayScore;
    }

    public Integer getFourPartAwayScore() {
        return fourPartAwayScore == null ? 0 :fourPartAwayScore;
    }

    public void setFourPartAwayScore(Integer fourPartAwayScore) {
        this.fourPartAwayScore = fourPartAwayScore;
    }

    /**
     * Declared after the constructors that use it; only the widest constructor and setEachTime set
     * it, and getEachTime maps null to 0.
     */
    public Integer eachTime;
    /**
     * 视频直播状态
     */
    public Integer getVideoLiveStatus() {
        return videoLiveStatus;
    }

    public void setVideoLiveStatus(Integer videoLiveStatus) {
        this.videoLiveStatus = videoLiveStatus;
    }


    public String getForfeit() {
        return forfeit;
    }

    public void setForfeit(String forfeit) {
        this.forfeit = forfeit;
    }

    public int forfeitType(){
        // Enum.toString returns the constant name here, so the comparison is against "HOME" and
        // "AWAY". Example: forfeit "AWAY" fails the HOME test and returns AWAY.ordinal(), which is
        // 2; null or "" go straight to NORMAL's 0.
        if(forfeit!=null){
            if(forfeit.equals(Forfeit.HOME.toString())){
                return Forfeit.HOME.ordinal();
            }else if(forfeit.equals(Forfeit.AWAY.toString())){
                return Forfeit.AWAY.ordinal();
            }
        }
        return Forfeit.NORMAL.ordinal();
    }

    public Integer getCurrentPart() {
        // Null reads as 0, like the other part and time getters.
        return currentPart==null?0:currentPart;
    }

    public void setCurrentPart(Integer currentPart) {
        this.currentPart = currentPart;
    }

    /**
     * Declared after its accessors; only the widest constructor and setCurrentPart set it.
     */
    public Integer currentPart;

    /**
     * Sets only the id. Since equals looks only at scheduleId, such an instance works as a lookup
     * key: list.indexOf(new Schedule(5L)) finds a stored schedule whose id is 5.
     */
    public Schedule(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Integer getEachTime() {
        return eachTime == null ? 0 :eachTime;
    }

    public void setEachTime(Integer eachTime) {
        this.eachTime = eachTime;
    }

    /**
     * Returned as is, with no null default, unlike the score getters; a reply without a status
     * leaves it null.
     */
    public Integer getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(Integer scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public boolean isAppointment() {
        return appointment;
    }

    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }

    /** A special page the schedule links to; its jump site is opened instead of the league page. */
    public CompetitionSpecialEntry specialRelateVO;

    public CompetitionSpecialEntry getSpecialRelateVO() {
        return specialRelateVO;
    }

    public void setSpecialRelateVO(CompetitionSpecialEntry specialRelateVO) {
        this.specialRelateVO = specialRelateVO;
    }
}
