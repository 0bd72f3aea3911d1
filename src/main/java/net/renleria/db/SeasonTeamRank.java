/*
 * Holds one row of a season team ranking, either as a team entry or as a title entry carrying
 * tileName, along with the state needed to show rows as a tree. A title entry comes from the
 * two-argument constructor, which sets only isTitle and tileName; a team entry is filled through
 * setters or the public fields. The tree fields treeDepth, children and expand let rows nest, and
 * children points to further SeasonTeamRank objects. Many ranking values, such as ranking, point
 * and winCount, are kept as Strings, so any sorting or arithmetic on them requires the caller to
 * parse them first.
 */
package net.renleria.db;

import java.io.Serializable;
import java.util.List;

import net.renleria.live.db.Stage;

public class SeasonTeamRank implements Serializable {

    /**
     * Every field is public and the accessors below only read or write them, so direct field
     * access and getter or setter calls see the same state.
     */
    public String teamId;
    //战队名
    public String teamName;
    //战队logo
    public String teamLogo;
    //排名
    public String ranking;
    //连胜连败
    public String winCount;
    public String loseCount;
    //积分
    public String point;
    public String compareValue;
    public String eachOtherPoint;
    public String eachOtherScoring;
    public String scoringMargin;
    public String eachOtherLoseScoring;
    //弃权数
    public String giveUpCount;

    public String stageId;
    public String leagueGroupId;
    public String stageGroupTeamId;

    //积分变化
    public String pointChange;

    /**
     * Held as text like the other ranking values; nothing in this class parses or checks it.
     */
    public String sort;

    //赛季名
    public String seasonName;
    //赛季id
    public int seasonId;

    //战队名
    public String seasonTeamName;
    //战队score
    public int score;

    /**
     * Kept as an int rather than a boolean; the accessors return the raw value, so callers decide
     * which values mark a title entry.
     */
    public int isTitle;

    public String tileName;

    public String uuid;

    public double averageScore;

    /**
     * A primitive boolean, false until set; it is read through getCurrent rather than isCurrent.
     */
    public boolean current;

    public boolean getCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    /**
     * Java serialization of this object also writes stageList and children, so their elements must
     * be Serializable, or writing fails with NotSerializableException.
     */
    public List<Stage> stageList;

    public List<Stage> getStageList() {
        return stageList;
    }

    public void setStageList(List<Stage> stageList) {
        this.stageList = stageList;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    //树的深度
    public int treeDepth = 0;

    //树的孩子节点
    public List<SeasonTeamRank> children;
    //树是否展开
    public boolean expand;

    /**
     * Despite the is prefix, this returns the int field unchanged, the same value as getIsTitle.
     */
    public int isTitle() {
        return this.isTitle;
    }

    public int getIsTitle() {
        return this.isTitle;
    }

    public void setIsTitle(int isTitle) {
        this.isTitle = isTitle;
    }

    /**
     * Only the title fields are set; every other field keeps its default of null, 0 or false, with
     * treeDepth at 0 and children null.
     */
    public SeasonTeamRank(int isTitle, String tileName) {
        this.isTitle = isTitle;
        this.tileName = tileName;
    }


    public String getTileName() {
        return tileName;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }

    /**
     * Writes the same field as setIsTitle.
     */
    public void setTitle(int isTitle) {
        this.isTitle = isTitle;
    }

    /**
     * Leaves every field at its default, for callers that fill a team entry piece by piece.
     */
    public SeasonTeamRank(){

      }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getWinCount() {
        return winCount;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public String getLoseCount() {
        return loseCount;
    }

    public void setLoseCount(String loseCount) {
        this.loseCount = loseCount;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getCompareValue() {
        return compareValue;
    }

    public void setCompareValue(String compareValue) {
        this.compareValue = compareValue;
    }

    public String getEachOtherPoint() {
        return eachOtherPoint;
    }

    public void setEachOtherPoint(String eachOtherPoint) {
        this.eachOtherPoint = eachOtherPoint;
    }

    public String getEachOtherScoring() {
        return eachOtherScoring;
    }

    public void setEachOtherScoring(String eachOtherScoring) {
        this.eachOtherScoring = eachOtherScoring;
    }

    public String getScoringMargin() {
        return scoringMargin;
    }

    public void setScoringMargin(String scoringMargin) {
        this.scoringMargin = scoringMargin;
    }

    public String getEachOtherLoseScoring() {
        return eachOtherLoseScoring;
    }

    public void setEachOtherLoseScoring(String eachOtherLoseScoring) {
        this.eachOtherLoseScoring = eachOtherLoseScoring;
    }

    public String getGiveUpCount() {
        return giveUpCount;
    }

    public void setGiveUpCount(String giveUpCount) {
        this.giveUpCount = giveUpCount;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getLeagueGroupId() {
        return leagueGroupId;
    }

    public void setLeagueGroupId(String leagueGroupId) {
        this.leagueGroupId = leagueGroupId;
    }

    public String getStageGroupTeamId() {
        return stageGroupTeamId;
    }

    public void setStageGroupTeamId(String stageGroupTeamId) {
        this.stageGroupTeamId = stageGroupTeamId;
    }

    /**
     * treeDepth starts at 0 and nothing here changes it, so whoever builds the tree sets it for
     * each nested row.
     */
    public int getTreeDepth() {
        return treeDepth;
    }

    public void setTreeDepth(int treeDepth) {
        this.treeDepth = treeDepth;
    }

    public String getPointChange() {
        return pointChange;
    }

    public void setPointChange(String pointChange) {
        this.pointChange = pointChange;
    }

    /**
     * Returns the stored list itself, which is null until setChildren is called, so changes made
     * through it are seen by every holder of this row.
     */
    public List<SeasonTeamRank> getChildren() {
        return children;
    }

    /**
     * Keeps the given list reference as it is.
     */
    public void setChildren(List<SeasonTeamRank> children) {
        this.children = children;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public String getSeasonTeamName() {
        return seasonTeamName;
    }

    public void setSeasonTeamName(String seasonTeamName) {
        this.seasonTeamName = seasonTeamName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * False until setExpand(true) is called.
     */
    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
