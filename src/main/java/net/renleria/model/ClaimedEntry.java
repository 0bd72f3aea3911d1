/*
 * Serializable bean for one entry: a source id and type, a status, team and league counts with
 * names, a user id, a name, a picture URL, and a flag that tells a user apart from an athlete.
 * Every field is primitive or String and has a plain accessor with no checks.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 认领入口
 */
public class ClaimedEntry implements Serializable{
    /**
     * 认领来源的Id
     */
    private long sourceId;
    
    /**
     * 认领来源的类型
     */
    private int sourceType;
    
    /**
     * Plain int with no meaning fixed here. It reads 0 until setStatus is called.
     */
    private int status;
    
    /**
     * 运动员隶属的球队数量
     */
    private int teamCount;
    
    /**
     * 运动员隶属的球队名称
     */
    private String teamName;
    
    /**
     * 运动员隶属的联赛数量
     */
    private int leagueCount;
    
    /**
     * 运动员隶属的联赛名称
     */
    private String leagueName;
    
    /**
     * 运动员的姓名
     */
    private String userName;
    
    /**
     * 用户的Id
     */
    private long userId;
    
    /**
     * 认领运动员的人的头像
     */
    private String headImgUrl;
    
    /**
     * 是否是用户,区分是运动员,还是用户. 是用户代表对该运动员属于认领
     */
    private boolean isUser;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Counts are stored independently of the names. Setting leagueName or teamName leaves the
     * matching count unchanged, and an unset count reads 0.
     */
    public int getLeagueCount() {
        return leagueCount;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public long getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getStatus() {
        return status;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public String getTeamName() {
        return teamName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The boolean field isUser gets the accessor pair isUser/setUser. By JavaBeans naming, bean
     * tools therefore see a property called user, not isUser.
     */
    public boolean isUser() {
        return isUser;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLeagueCount(int leagueCount) {
        this.leagueCount = leagueCount;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
    
    public void setUser(boolean isUser) {
        this.isUser = isUser;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
