/*
 * Serializable model of a match-plan entry. itemType and agGroupList let one entry hold nested
 * entries of the same type, so it can stand for a group with children or for a single pairing
 * carrying team ids, round, stage and bound schedules. Apart from the three-argument constructor
 * it is plain fields with getters and setters.
 */
package net.renleria.leaguepage.adapter;

import java.io.Serializable;
import java.util.List;

import net.renleria.mvp.db.Schedule;

public class ShowAgainstPlanModel implements Serializable  {

    /**
     * Set together with agGroupList and matchRound by the three-argument constructor. The
     * no-argument constructor leaves it 0.
     */
    public int itemType;
    /**
     * Nested entries of this same type; null unless set.
     */
    public List<ShowAgainstPlanModel> agGroupList;

    public String uuid;
    /**
     * The team ids are boxed, so they may be null where no team is known, unlike the int fields.
     */
    public Integer homeTeamId;
    public Integer awayTeamId;
    public Integer winTeamId;
    public Integer loseTeamId;
    /**
     * Defaults to false.
     */
    public boolean expand;
    public String seasonName;
    public Integer againstRoundId;
    public String stageName;
    /**
     * Primitive, so it defaults to 0 rather than null.
     */
    public int matchRound;

    public Integer againstGroupId;
    /**
     * Boxed, so it may be null. It is read and written through getEnd and setEnd.
     */
    public Boolean isEnd;
    public List<Schedule> bindSchedules;

    /**
     * Leaves every reference field null, the int fields 0 and expand false.
     */
    public ShowAgainstPlanModel() {
    }

    public ShowAgainstPlanModel(int itemType, List<ShowAgainstPlanModel> agGroupList, int matchRound) {
        this.itemType = itemType;
        this.agGroupList = agGroupList;
        this.matchRound = matchRound;
    }

    public List<ShowAgainstPlanModel> getAgGroupList() {
        return agGroupList;
    }

    public void setAgGroupList(List<ShowAgainstPlanModel> agGroupList) {
        this.agGroupList = agGroupList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getMatchRound() {
        return matchRound;
    }

    public void setMatchRound(int matchRound) {
        this.matchRound = matchRound;
    }

    /**
     * Can return null; unboxing the result into a boolean then throws NullPointerException.
     */
    public Boolean getEnd() {
        return isEnd;
    }

    public void setEnd(Boolean end) {
        isEnd = end;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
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

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public List<Schedule> getBindSchedules() {
        return bindSchedules;
    }

    public void setBindSchedules(List<Schedule> bindSchedules) {
        this.bindSchedules = bindSchedules;
    }
}
