/*
 * Holds one box-score row for a single scheduled game. A row carries league, season, stage,
 * schedule and team ids, the player's identity, counting stats with their percentages kept as
 * strings, and live-screen state such as the lineup flag, join state and list order. A row is
 * built either by initInScheduleLive, which zeroes the counters for a player entering the live
 * screen, or by one of several constructors. Each constructor fills a different subset of columns,
 * and fields outside that subset stay null. Only getPlayingStatus and getPosition replace null,
 * with false and 0; the other getters return fields as stored.
 */
package net.renleria.mvp.db;

import java.io.Serializable;

import net.renleria.schedulelive.db.SchedulePlayer;

/**
 * Plain data holder that does not override equals or hashCode, so two rows for the same user are
 * distinct objects; the field declarations sit below the accessors.
 */
public class PlayerStatistics implements Serializable{
    /**
     * Null for rows from initInScheduleLive and from the team-only constructors, which makes
     * isValid false for them.
     */
    private Long playerStatisticsId;
    private Long leagueId;
    private Long seasonId;
    private Long stageId;
    private Long scheduleId;

    /**
     * 所属的队伍和球员
     */
    private Long teamId;
    /**
     * initInScheduleLive picks the schedule's home or away name here; the team-only constructors
     * take it directly.
     */
    private String teamName;
    /**
     * initInScheduleLive leaves the opponent id and name null; only the long constructors and the
     * setters fill them.
     */
    private Long opponentTeamId;
    private String opponentTeamName;
    private Long userId; //和 SchedulePlayer 对应的 userId

    /**
     * initInScheduleLive copies this from the SchedulePlayer.
     */
    private String playerName;
    /**
     * initInScheduleLive fills this from the SchedulePlayer's lucky number.
     */
    private Integer jerseyNumber;
    /**
     * initInScheduleLive starts this as an empty string rather than null.
     */
    private String location;

    /**
     * Builds a fresh row for one player of a live schedule. Ids come from the Schedule, and name,
     * lucky number and head image come from the SchedulePlayer. Every counter and efficiency start
     * at 0, the three percentage strings stay null, isFirst is FALSE, dataString is empty and
     * lastActionTime is 0. teamId must not be null, because equals is called on it. The boolean
     * isGame argument fills the playingStatus slot of the 41-argument constructor, so it lands in
     * playingStatus and the isGame field stays null.
     */
    public static PlayerStatistics initInScheduleLive(
            Schedule scl,
            SchedulePlayer player,
            Long teamId,
            String joinState,
            Long joinTime,
            boolean isPlay,
            boolean isGame,
            Integer position){
        // The team name comes from comparing teamId with the home team id. With home id 7, teamId
        // 7 gets the home name, and any other id, even one matching neither side, gets the away
        // name. Long.equals compares values, so large boxed ids still match.
        return new PlayerStatistics(
                null,
                scl.getLeagueId(),
                scl.getSeasonId(),
                scl.getStageId(),
                scl.getScheduleId(),
                teamId,
                teamId.equals(scl.getHomeTeamId()) ? scl.getHomeTeamName() : scl.getAwayTeamName(),
                null,
                null,
                player.getUserId(),
                player.getPlayerName(),
                player.getLuckyNumber(),
                "",
                0,0,0,0,
                0,0,0,0,0,
                0,
                0,
                null,
                0,
                0,
                null,
                0,
                0,
                null,
                0,
                Boolean.FALSE,
                isPlay,
                "",
                0L,
                player.getHeadPath(),
                joinState,
                joinTime,
                isGame,
                position);
    }

    public Integer getA() {
        return a;
    }

    public Integer getB() {
        return b;
    }

    public String getDataString() {
        return dataString;
    }

    public Integer getEfficiency() {
        return efficiency;
    }

    /**
     * getGame and setGame expose the isGame field under the bean property name "game".
     */
    public Boolean getGame() {
        return isGame;
    }

    public String getHeadPath() {
        return headPath;
    }

    public Boolean getIsFirst() {
        return isFirst;
    }

    public Boolean getIsPlay() {
        return isPlay;
    }

    public Integer getJerseyNumber() {
        return jerseyNumber;
    }

    public String getJoinState() {
        return joinState;
    }

    public Long getJoinTime() {
        return joinTime;
    }

    public Long getLastActionTime() {
        return lastActionTime;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public String getLocation() {
        return location;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public Long getOpponentTeamId() {
        return opponentTeamId;
    }

    public String getOpponentTeamName() {
        return opponentTeamName;
    }

    public Integer getP() {
        return p;
    }

    public String getPct1() {
        return pct1;
    }

    public String getPct2() {
        return pct2;
    }

    public String getPct3() {
        return pct3;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Long getPlayerStatisticsId() {
        return playerStatisticsId;
    }

    /**
     * Null reads as false, so team rows and rows from the constructors ending in isGame or ranking
     * report that the player is not in the lineup.
     */
    public Boolean getPlayingStatus() {
        return playingStatus==null?false:playingStatus;
    }

    /**
     * Null reads as 0, for example on team rows. setPosition can still store null, so the field
     * and this getter can differ.
     */
    public Integer getPosition() {
        return position==null?0:position;
    }

    public Integer getR() {
        return r;
    }

    public Integer getR0() {
        return r0;
    }

    public String getRanking() {
        return ranking;
    }

    public Integer getRs() {
        return rs;
    }

    public Integer getS() {
        return s;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public Integer getScore() {
        return score;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public Long getStageId() {
        return stageId;
    }

    public Integer getT() {
        return t;
    }

    public Long getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public Long getUserId() {
        return userId;
    }

    public Integer getX() {
        return x;
    }

    public Integer getX1() {
        return x1;
    }

    public Integer getX3() {
        return x3;
    }

    public Integer getY() {
        return y;
    }

    public Integer getY1() {
        return y1;
    }

    public Integer getY3() {
        return y3;
    }

    /**
     * playerStatisticsId 大于 0 时有效
     */
    public boolean isValid() {
        // A null id, 0 or a negative id all give false. A row from initInScheduleLive has a null
        // id and stays invalid until setPlayerStatisticsId stores a positive value.
        return playerStatisticsId != null && playerStatisticsId > 0L ;
    }

    public void setA(Integer a) {
        this.a = a;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public void setEfficiency(Integer efficiency) {
        this.efficiency = efficiency;
    }

    /**
     * Writes the isGame field, which is separate from playingStatus.
     */
    public void setGame(Boolean game) {
        isGame = game;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setIsFirst(Boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setIsPlay(Boolean isPlay) {
        this.isPlay = isPlay;
    }

    public void setJerseyNumber(Integer jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setJoinState(String joinState) {
        this.joinState = joinState;
    }

    public void setJoinTime(Long joinTime) {
        this.joinTime = joinTime;
    }

    public void setLastActionTime(Long lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOpponentTeamId(Long opponentTeamId) {
        this.opponentTeamId = opponentTeamId;
    }

    public void setOpponentTeamName(String opponentTeamName) {
        this.opponentTeamName = opponentTeamName;
    }

    public void setP(Integer p) {
        this.p = p;
    }

    public void setPct1(String pct1) {
        this.pct1 = pct1;
    }

    public void setPct2(String pct2) {
        this.pct2 = pct2;
    }

    public void setPct3(String pct3) {
        this.pct3 = pct3;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    /**
     * Storing a positive id here is what makes isValid return true.
     */
    public void setPlayerStatisticsId(Long playerStatisticsId) {
        this.playerStatisticsId = playerStatisticsId;
    }

    /**
     * Despite its parameter name, this writes playingStatus, the lineup flag read by
     * getPlayingStatus; the isGame field changes only through setGame or a constructor.
     */
    public void setPlayingStatus(Boolean isGame) {
        this.playingStatus = isGame;
    }

    /**
     * Null is accepted here and reads as 0 through getPosition.
     */
    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setR(Integer r) {
        this.r = r;
    }

    public void setR0(Integer r0){
        this.r0 = r0;
    }

    public void setRanking(String ranking){
        this.ranking = ranking;
    }

    public void setRs(Integer rs) {
        this.rs = rs;
    }

    public void setS(Integer s) {
        this.s = s;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public void setT(Integer t) {
        this.t = t;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public void setX1(Integer x1) {
        this.x1 = x1;
    }

    public void setX3(Integer x3) {
        this.x3 = x3;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public void setY1(Integer y1) {
        this.y1 = y1;
    }

    public void setY3(Integer y3) {
        this.y3 = y3;
    }


    /**
     * The counters below start at 0 in initInScheduleLive, but the constructors store whatever
     * they are given, null included.
     */
    private Integer score;
    private Integer r0;
    private Integer r;
    private Integer rs;
    private Integer a; //助攻
    private Integer t; //失误
    private Integer s; //抢断
    private Integer b; //盖帽
    private Integer p; //得分
    private Integer y1; //罚篮命中数
    private Integer x1;//罚篮出手数
    /**
     * The rates are kept as strings apart from the counts. Nothing in this class recomputes them
     * from y1/x1, y/x or y3/x3, and initInScheduleLive leaves all three null.
     */
    private String  pct1;//罚球命中率
    private Integer y;  //2分命中数
    private Integer x; //2分出手数

    private String  pct2;//2分命中率
    private Integer y3;  //3分命中数
    private Integer x3; //3分出手数

    private String  pct3;//3分命中率

    /**
     * Stored as given; no method here derives it from the other counters.
     */
    private Integer efficiency; //效率值

    /**
     * initInScheduleLive starts this as FALSE, apart from isPlay, which it takes from its
     * argument.
     */
    private Boolean isFirst;  //首发
    private Boolean isPlay; //是否参加过比赛
    private String  dataString;
    /**
     * initInScheduleLive sets this to 0 rather than null.
     */
    private Long    lastActionTime;
    private String  headPath;
    /**
     * Assigned only by the constructors ending in isGame or in ranking and isGame, and by setGame;
     * every other path leaves it null.
     */
    private Boolean isGame; //是否在比赛
    /**
     * Assigned only by the 39-argument constructor and setRanking.
     */
    private String  ranking; //用于排序
    /**
     * Kept as a free String, not the JoinState enum below; nothing in this class converts between
     * the two.
     */
    private String joinState;
    /**
     * Assigned by initInScheduleLive, the 41- and 42-argument constructors and setJoinTime; the
     * other constructors leave it null.
     */
    private Long joinTime;
    /**
     * initInScheduleLive fills this from its isGame argument; getPlayingStatus reads null as
     * false.
     */
    private Boolean playingStatus; //是否是出场阵容
    private Integer position;  //播放比赛时候加入到出场时间人员列表的顺序
    /**
     * Assigned only by the 42-argument constructor and setMatchTime.
     */
    private String matchTime; //比赛时间

    /**
     * Four join states. No field or method of this class refers to them, since joinState is stored
     * as a String.
     */
    public enum JoinState{
        NORMAL,
        ACTIVE,
        LOCAL,
        SERVICE
    }
    /**
     * Leaves every field null, so getPlayingStatus gives false, getPosition gives 0 and isValid
     * gives false.
     */
    public PlayerStatistics() {
    }

    /**
     * Only the id is set. Any positive id makes isValid true while every other field stays null.
     */
    public PlayerStatistics(Long playerStatisticsId) {
        this.playerStatisticsId = playerStatisticsId;
    }

    /**
     * A team row of the live screens: only the team id and name are set.
     */
    public PlayerStatistics(Long uteamId, String uteamName) {
        this.teamName = uteamName;
        this.teamId = uteamId;
    }

    /**
     * The columns of the live screens' player rows, ending with headPath; isGame stays null.
     */
    public PlayerStatistics(Long playerStatisticsId, Long leagueId, Long seasonId, Long stageId,
                            Long scheduleId, Long teamId, String teamName, Long opponentTeamId,
                            String opponentTeamName, Long userId, String playerName,
                            Integer jerseyNumber, String location, Integer score, Integer r0,
                            Integer r, Integer rs, Integer a, Integer t, Integer s, Integer b,
                            Integer p, Integer y1, Integer x1, String pct1, Integer y, Integer x,
                            String pct2, Integer y3, Integer x3, String pct3, Integer efficiency,
                            Boolean isFirst, Boolean isPlay, String dataString,
                            Long lastActionTime, String headPath) {
        // The (Boolean) cast picks the 38-argument isGame constructor. A bare null would match
        // both that overload and the String joinState one below, and would not compile.
        this(playerStatisticsId, leagueId, seasonId, stageId, scheduleId, teamId, teamName,
                opponentTeamId, opponentTeamName, userId, playerName, jerseyNumber, location,
                score, r0, r, rs, a, t, s, b, p, y1, x1, pct1, y, x, pct2, y3, x3, pct3, efficiency,
                isFirst, isPlay, dataString, lastActionTime, headPath, (Boolean) null);
    }

    /**
     * The same with the player's join state ("join" for one added during the match).
     */
    public PlayerStatistics(Long playerStatisticsId, Long leagueId, Long seasonId, Long stageId,
                            Long scheduleId, Long teamId, String teamName, Long opponentTeamId,
                            String opponentTeamName, Long userId, String playerName,
                            Integer jerseyNumber, String location, Integer score, Integer r0,
                            Integer r, Integer rs, Integer a, Integer t, Integer s, Integer b,
                            Integer p, Integer y1, Integer x1, String pct1, Integer y, Integer x,
                            String pct2, Integer y3, Integer x3, String pct3, Integer efficiency,
                            Boolean isFirst, Boolean isPlay, String dataString,
                            Long lastActionTime, String headPath, String joinState) {
        // The cast also stops this call from resolving to this same String-ending constructor,
        // which Java rejects as recursive.
        this(playerStatisticsId, leagueId, seasonId, stageId, scheduleId, teamId, teamName,
                opponentTeamId, opponentTeamName, userId, playerName, jerseyNumber, location,
                score, r0, r, rs, a, t, s, b, p, y1, x1, pct1, y, x, pct2, y3, x3, pct3, efficiency,
                isFirst, isPlay, dataString, lastActionTime, headPath, (Boolean) null);
        // Set after delegation because the isGame constructor never touches joinState. joinTime,
        // playingStatus, position and matchTime stay null here.
        this.joinState = joinState;
    }

    /**
     * Team row tied to one schedule. uscheduleId is a primitive long, so callers cannot pass null,
     * and it is boxed into scheduleId.
     */
    public PlayerStatistics( Long uteamId, String uteamName,  long uscheduleId) {
        // The explicit nulls only repeat the defaults. With no id and no user, isValid is false
        // and the row names only a team.
        this.playerStatisticsId = null;
        this.userId = null;
        this.teamName = uteamName;
        this.teamId = uteamId;
        this.scheduleId = uscheduleId;
    }

    /**
     * Used by initInScheduleLive. It fills every column except matchTime, ranking and isGame,
     * which stay null. headPath and joinState are adjacent Strings, so swapping them compiles
     * without error.
     */
    public PlayerStatistics(Long playerStatisticsId,
                            Long leagueId,
                            Long seasonId,
                            Long stageId,
                            Long scheduleId,
                            Long teamId,
                            String teamName,
                            Long opponentTeamId,
                            String opponentTeamName,
                            Long userId,
                            String playerName,
                            Integer jerseyNumber,
                            String location,
                            Integer score,
                            Integer r0,
                            Integer r,
                            Integer rs,
                            Integer a,
                            Integer t,
                            Integer s,
                            Integer b,
                            Integer p,
                            Integer y1,
                            Integer x1,
                            String  pct1,
                            Integer y,
                            Integer x,
                            String  pct2,
                            Integer y3,
                            Integer x3,
                            String  pct3,
                            Integer efficiency,
                            Boolean  isFirst,
                            Boolean isPlay,
                            String dataString,
                            Long lastActionTime,
                            String headPath,
                            String joinState,
                            Long joinTime,
                            Boolean playingStatus,
                            Integer position){
        this.playerStatisticsId = playerStatisticsId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stageId = stageId;
        this.scheduleId = scheduleId;
        this.teamId = teamId;
        this.teamName = teamName;
        this.opponentTeamId = opponentTeamId;
        this.opponentTeamName = opponentTeamName;
        this.userId = userId;
        this.playerName = playerName;
        this.jerseyNumber = jerseyNumber;
        this.location = location;
        this.score = score;
        this.r0 = r0;
        this.r = r;
        this.rs = rs;
        this.a = a;
        this.t = t;
        this.s = s;
        this.b = b;
        this.p = p;
        this.y1 = y1;
        this.x1 = x1;
        this.pct1 = pct1;
        this.y = y;
        this.x = x;
        this.pct2 = pct2;
        this.y3 = y3;
        this.x3 = x3;
        this.pct3 = pct3;
        this.efficiency = efficiency;
        this.isFirst = isFirst;
        this.isPlay = isPlay;
        this.dataString = dataString;
        this.lastActionTime = lastActionTime;
        this.headPath = headPath;
        this.joinState = joinState;
        this.joinTime = joinTime;
        this.playingStatus = playingStatus;
        this.position = position;
    }

    /**
     * Same as the 41-argument form with matchTime inserted after headPath. ranking and isGame
     * still stay null. matchTime and joinState are both Strings, so a caller that swaps them
     * compiles and stores each value in the other field.
     */
    public PlayerStatistics(Long playerStatisticsId,
                            Long leagueId,
                            Long seasonId,
                            Long stageId,
                            Long scheduleId,
                            Long teamId,
                            String teamName,
                            Long opponentTeamId,
                            String opponentTeamName,
                            Long userId,
                            String playerName,
                            Integer jerseyNumber,
                            String location,
                            Integer score,
                            Integer r0,
                            Integer r,
                            Integer rs,
                            Integer a,
                            Integer t,
                            Integer s,
                            Integer b,
                            Integer p,
                            Integer y1,
                            Integer x1,
                            String  pct1,
                            Integer y,
                            Integer x,
                            String  pct2,
                            Integer y3,
                            Integer x3,
                            String  pct3,
                            Integer efficiency,
                            Boolean  isFirst,
                            Boolean isPlay,
                            String dataString,
                            Long lastActionTime,
                            String headPath,
                            String matchTime,
                            String joinState,
                            Long joinTime,
                            Boolean playingStatus,
                            Integer position){
        this.playerStatisticsId = playerStatisticsId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stageId = stageId;
        this.scheduleId = scheduleId;
        this.teamId = teamId;
        this.teamName = teamName;
        this.opponentTeamId = opponentTeamId;
        this.opponentTeamName = opponentTeamName;
        this.userId = userId;
        this.playerName = playerName;
        this.jerseyNumber = jerseyNumber;
        this.location = location;
        this.score = score;
        this.r0 = r0;
        this.r = r;
        this.rs = rs;
        this.a = a;
        this.t = t;
        this.s = s;
        this.b = b;
        this.p = p;
        this.y1 = y1;
        this.x1 = x1;
        this.pct1 = pct1;
        this.y = y;
        this.x = x;
        this.pct2 = pct2;
        this.y3 = y3;
        this.x3 = x3;
        this.pct3 = pct3;
        this.efficiency = efficiency;
        this.isFirst = isFirst;
        this.isPlay = isPlay;
        this.dataString = dataString;
        this.lastActionTime = lastActionTime;
        this.headPath = headPath;
        this.matchTime = matchTime;
        this.joinState = joinState;
        this.joinTime = joinTime;
        this.playingStatus = playingStatus;
        this.position = position;
    }


    /**
     * Fills the 37 shared columns plus isGame. joinState, joinTime, playingStatus, position,
     * matchTime and ranking stay null, and the two shorter delegating constructors above rely on
     * this.
     */
    public PlayerStatistics(Long playerStatisticsId,
                            Long leagueId,
                            Long seasonId,
                            Long stageId,
                            Long scheduleId,
                            Long teamId,
                            String teamName,
                            Long opponentTeamId,
                            String opponentTeamName,
                            Long userId,
                            String playerName,
                            Integer jerseyNumber,
                            String location,
                            Integer score,
                            Integer r0,
                            Integer r,
                            Integer rs,
                            Integer a,
                            Integer t,
                            Integer s,
                            Integer b,
                            Integer p,
                            Integer y1,
                            Integer x1,
                            String  pct1,
                            Integer y,
                            Integer x,
                            String  pct2,
                            Integer y3,
                            Integer x3,
                            String  pct3,
                            Integer efficiency,
                            Boolean  isFirst,
                            Boolean isPlay,
                            String dataString,
                            Long lastActionTime,
                            String headPath,
                            Boolean isGame){
        this.playerStatisticsId = playerStatisticsId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stageId = stageId;
        this.scheduleId = scheduleId;
        this.teamId = teamId;
        this.teamName = teamName;
        this.opponentTeamId = opponentTeamId;
        this.opponentTeamName = opponentTeamName;
        this.userId = userId;
        this.playerName = playerName;
        this.jerseyNumber = jerseyNumber;
        this.location = location;
        this.score = score;
        this.r0 = r0;
        this.r = r;
        this.rs = rs;
        this.a = a;
        this.t = t;
        this.s = s;
        this.b = b;
        this.p = p;
        this.y1 = y1;
        this.x1 = x1;
        this.pct1 = pct1;
        this.y = y;
        this.x = x;
        this.pct2 = pct2;
        this.y3 = y3;
        this.x3 = x3;
        this.pct3 = pct3;
        this.efficiency = efficiency;
        this.isFirst = isFirst;
        this.isPlay = isPlay;
        this.dataString = dataString;
        this.lastActionTime = lastActionTime;
        this.headPath = headPath;
        this.isGame = isGame;
    }

    /**
     * Adds ranking before isGame. Like the 38-argument form it leaves the join, lineup, position
     * and matchTime fields null. headPath and ranking are adjacent Strings, so their order must be
     * kept by callers.
     */
    public PlayerStatistics(Long playerStatisticsId,
                            Long leagueId,
                            Long seasonId,
                            Long stageId,
                            Long scheduleId,
                            Long teamId,
                            String teamName,
                            Long opponentTeamId,
                            String opponentTeamName,
                            Long userId,
                            String playerName,
                            Integer jerseyNumber,
                            String location,
                            Integer score,
                            Integer r0,
                            Integer r,
                            Integer rs,
                            Integer a,
                            Integer t,
                            Integer s,
                            Integer b,
                            Integer p,
                            Integer y1,
                            Integer x1,
                            String  pct1,
                            Integer y,
                            Integer x,
                            String  pct2,
                            Integer y3,
                            Integer x3,
                            String  pct3,
                            Integer efficiency,
                            Boolean  isFirst,
                            Boolean isPlay,
                            String dataString,
                            Long lastActionTime,
                            String headPath,
                            String ranking,
                            Boolean isGame){
        this.playerStatisticsId = playerStatisticsId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stageId = stageId;
        this.scheduleId = scheduleId;
        this.teamId = teamId;
        this.teamName = teamName;
        this.opponentTeamId = opponentTeamId;
        this.opponentTeamName = opponentTeamName;
        this.userId = userId;
        this.playerName = playerName;
        this.jerseyNumber = jerseyNumber;
        this.location = location;
        this.score = score;
        this.r0 = r0;
        this.r = r;
        this.rs = rs;
        this.a = a;
        this.t = t;
        this.s = s;
        this.b = b;
        this.p = p;
        this.y1 = y1;
        this.x1 = x1;
        this.pct1 = pct1;
        this.y = y;
        this.x = x;
        this.pct2 = pct2;
        this.y3 = y3;
        this.x3 = x3;
        this.pct3 = pct3;
        this.efficiency = efficiency;
        this.isFirst = isFirst;
        this.isPlay = isPlay;
        this.dataString = dataString;
        this.lastActionTime = lastActionTime;
        this.headPath = headPath;
        this.ranking = ranking;
        this.isGame = isGame;
    }
}
