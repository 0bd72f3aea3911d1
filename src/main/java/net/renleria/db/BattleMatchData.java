package net.renleria.db;

/**
 * Entity mapped to table "BATTLE_MATCH_DATA" (greenDAO 2, see BattleMatchDataDao).
 */
public class BattleMatchData implements java.io.Serializable {

    private Long id;
    private Long battleId;
    private Long circleId;
    private Integer matchNum;
    private String homeTeam;
    private String awayTeam;

    public BattleMatchData() {
    }

    public BattleMatchData(Long id) {
        this.id = id;
    }

    public BattleMatchData(Long id, Long battleId, Long circleId, Integer matchNum, String homeTeam, String awayTeam) {
        this.id = id;
        this.battleId = battleId;
        this.circleId = circleId;
        this.matchNum = matchNum;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBattleId() {
        return battleId;
    }

    public void setBattleId(Long battleId) {
        this.battleId = battleId;
    }

    public Long getCircleId() {
        return circleId;
    }

    public void setCircleId(Long circleId) {
        this.circleId = circleId;
    }

    public Integer getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(Integer matchNum) {
        this.matchNum = matchNum;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }
}
