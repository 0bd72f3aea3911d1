/*
 * Holds one pairing between a home and an away team: group and round ids, the winning and losing
 * team ids, an end flag, linked Schedule records, names and a round number. It also carries
 * display state: an expand flag, an item type and a nested list of the same model, so entries can
 * form a tree. Instances are filled through setters or the three-argument constructor.
 */
package net.renleria.leaguepage.adapter;

import java.io.Serializable;
import java.util.List;

import net.renleria.mvp.db.Schedule;
/**
 * Serializing an instance also serializes bindSchedules and agGroupList, so their elements must be
 * Serializable too or Java throws NotSerializableException.
 */
public class ShowAgainistPlanModel implements Serializable{

    private Integer againstGroupId;
    private Integer againstRoundId;
    private Integer homeTeamId;
    private Integer awayTeamId;
    private Integer winTeamId;
    private Integer loseTeamId;
    /**
     * A Boolean wrapper, so it can be null as well as true or false.
     */
    private Boolean isEnd;
    private List<Schedule> bindSchedules;
    /**
     * Primitive, so it starts false unless set.
     */
    private boolean expand;
    private int itemType;
    /**
     * Each entry is another model, so nesting can go any number of levels deep.
     */
    private List<ShowAgainistPlanModel> agGroupList;
    private String uuid;
    private String stageName;
    private String seasonName;
    private int matchRound;

    /**
     * Leaves every wrapper, String and List field null, and itemType and matchRound at 0.
     */
    public ShowAgainistPlanModel() {

    }

    /**
     * Stores the list reference as passed without copying it, so later changes to that list show
     * through this model. Fields not set here stay null.
     */
    public ShowAgainistPlanModel(int itemType,List<ShowAgainistPlanModel> agGroupLis,int matchRoundt) {
        this.itemType=itemType;
        this.agGroupList =agGroupLis;
        this.matchRound=matchRoundt;
    }

    public Integer getAgainstGroupId() {
        return againstGroupId;
    }

    public void setAgainstGroupId(Integer againstGroupId) {
        this.againstGroupId = againstGroupId;
    }

    public Integer getAgainstRoundId() {
        return againstRoundId;
    }

    public void setAgainstRoundId(Integer againstRoundId) {
        this.againstRoundId = againstRoundId;
    }

    public Integer getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Integer homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public Integer getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(Integer awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public Integer getWinTeamId() {
        return winTeamId;
    }

    public void setWinTeamId(Integer winTeamId) {
        this.winTeamId = winTeamId;
    }

    public Integer getLoseTeamId() {
        return loseTeamId;
    }

    public void setLoseTeamId(Integer loseTeamId) {
        this.loseTeamId = loseTeamId;
    }

    /**
     * Can return null; unboxing it straight into a boolean would throw NullPointerException.
     */
    public Boolean getEnd() {
        return isEnd;
    }

    public void setEnd(Boolean end) {
        isEnd = end;
    }

    public List<Schedule> getBindSchedules() {
        return bindSchedules;
    }

    public void setBindSchedules(List<Schedule> bindSchedules) {
        this.bindSchedules = bindSchedules;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public int getMatchRound() {
        return matchRound;
    }

    public void setMatchRound(int matchRound) {
        this.matchRound = matchRound;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public List<ShowAgainistPlanModel> getAgGroupList() {
        return agGroupList;
    }

    public void setAgGroupList(List<ShowAgainistPlanModel> agGroupList) {
        this.agGroupList = agGroupList;
    }
}
