package net.renleria.db;

/**
 * An entry a user follows (a user, league, team or subject); relation tells whether it follows back.
 */
public class UserFollower implements java.io.Serializable {

    public String subject;

    private Long userId;
    private String userName;
    private String userNickName;
    private String headPath;
    private String introduction;
    private String userType;
    private Long teamId;
    private Long leagueId;
    private boolean relation;

    public UserFollower() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public boolean isRelation() {
        return relation;
    }

    public void setRelation(boolean relation) {
        this.relation = relation;
    }

    /** What a followed entry is: a user, a league, a team or a subject. */
    public enum UserType {
        USER, BASKETBALL, BASKETBALL_TEAM, SUBJECT
    }

    /** The kind named by the server's userType text; USER when unknown. */
    public UserType userType(String userType) {
        for (UserType type : UserType.values()) {
            if (type.name().equals(userType)) {
                return type;
            }
        }
        return UserType.USER;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
