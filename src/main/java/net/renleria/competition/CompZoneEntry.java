/*
 * Serializable snapshot of one competition zone. It holds the competition and season ids, names,
 * logo, area and colour, race and enrolment times kept as strings, the zone's groups, a site list
 * and a ZoneConfig. Almost every accessor returns its field unchanged. getColor normalises the
 * stored colour into a '#'-prefixed string or an empty one, and the three current-id getters
 * replace null with 0L. Primitive fields such as id, competition and enrollType read as 0 when
 * never set, while the boxed and reference fields stay null.
 */
package net.renleria.competition;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class CompZoneEntry implements Serializable {
  public static final int NONE = 0;
  public static final int AFTER = 1;
  public static final int BEFORE = 2;
  public static final int ON = 3;
  public static final int APPLYING = 4;
  public static final int ENROLL_TYPE = 4001;
  private long competition;
  private long competitionSeason;
  private String competitionName;
  private String competitionLogo;
  private String areaName;
  /**
   * runType is boxed and returned as is, so getRunType can yield null, and unboxing it at a call
   * site would then throw.
   */
  private Integer runType;
  private String color;
  private long id;
  private long compSeasonStageId;
  private String compSeasonStageName;
  private String raceStartTime;
  private String raceEndTime;
  private int leagueRelateType;
  /**
   * These three ids are boxed so an absent value can be stored as null; their getters hide that by
   * returning 0L instead.
   */
  private Long currentSeasonId;
  private Long currentLeagueId;
  private Long currentGroupId;
  private List<ZoneGroupEntry> groups;
  private String enrollStartTime;
  private String enrollEndTime;
  private int enrollType;
  private List<String> site;
  private ZoneConfig systemConfig;

  public String getAreaName() {
    return areaName;
  }

  /**
   * Returns a colour string ready for Color.parseColor, or an empty string. Traces: " ff0000 "
   * trims to "ff0000" and becomes "#ff0000"; "#1E90FF" is returned unchanged; null, "" and
   * all-space values return "". The adapters in this package test their colour with
   * TextUtils.isEmpty and fall back to a default, so an empty result means the default colour
   * there.
   */
  public String getColor() {
    // 颜色为空时返回空串，否则补全 "#" 前缀
    if (this.color != null && !TextUtils.isEmpty(this.color.trim()) && !this.color.equals(" ")) {
      return this.color.trim().startsWith("#") ? this.color.trim() : "#" + this.color.trim();
    } else {
      return "";
    }
  }

  public long getCompSeasonStageId() {
    return compSeasonStageId;
  }

  public String getCompSeasonStageName() {
    return compSeasonStageName;
  }

  public long getCompetition() {
    return competition;
  }

  public String getCompetitionLogo() {
    return competitionLogo;
  }

  public String getCompetitionName() {
    return competitionName;
  }

  public long getCompetitionSeason() {
    return competitionSeason;
  }

  /**
   * Null becomes 0L, so callers cannot tell an unset group from a group whose id is 0; if 0L is
   * passed to ZoneGroupAdapter.selected, no tab is highlighted.
   */
  public Long getCurrentGroupId() {
    if (currentGroupId != null) {
      return currentGroupId;
    } else {
      return 0L;
    }
  }

  public Long getCurrentLeagueId() {
    if (currentLeagueId != null) {
      return currentLeagueId;
    } else {
      return 0L;
    }
  }

  public Long getCurrentSeasonId() {
    if (currentSeasonId != null) {
      return currentSeasonId;
    } else {
      return 0L;
    }
  }

  public String getEnrollEndTime() {
    return enrollEndTime;
  }

  public String getEnrollStartTime() {
    return enrollStartTime;
  }

  public int getEnrollType() {
    return enrollType;
  }

  /**
   * Returns the stored list itself, which may be null; changes made through the returned list
   * alter this entry.
   */
  public List<ZoneGroupEntry> getGroups() {
    return groups;
  }

  public long getId() {
    return id;
  }

  public int getLeagueRelateType() {
    return leagueRelateType;
  }

  public String getRaceEndTime() {
    return raceEndTime;
  }

  /**
   * Race and enrolment times are plain strings; nothing here parses them or checks that start
   * comes before end.
   */
  public String getRaceStartTime() {
    return raceStartTime;
  }

  public Integer getRunType() {
    return runType;
  }

  public List<String> getSite() {
    return site;
  }

  public ZoneConfig getSystemConfig() {
    return systemConfig;
  }

  public void setAreaName(String areaName) {
    this.areaName = areaName;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setCompSeasonStageId(long compSeasonStageId) {
    this.compSeasonStageId = compSeasonStageId;
  }

  public void setCompSeasonStageName(String compSeasonStageName) {
    this.compSeasonStageName = compSeasonStageName;
  }

  public void setCompetition(long competition) {
    this.competition = competition;
  }

  public void setCompetitionLogo(String competitionLogo) {
    this.competitionLogo = competitionLogo;
  }

  public void setCompetitionName(String competitionName) {
    this.competitionName = competitionName;
  }

  public void setCompetitionSeason(long competitionSeason) {
    this.competitionSeason = competitionSeason;
  }

  public void setCurrentGroupId(Long currentGroupId) {
    this.currentGroupId = currentGroupId;
  }

  public void setCurrentLeagueId(Long currentLeagueId) {
    this.currentLeagueId = currentLeagueId;
  }

  public void setCurrentSeasonId(Long currentSeasonId) {
    this.currentSeasonId = currentSeasonId;
  }

  public void setEnrollEndTime(String enrollEndTime) {
    this.enrollEndTime = enrollEndTime;
  }

  public void setEnrollStartTime(String enrollStartTime) {
    this.enrollStartTime = enrollStartTime;
  }

  public void setEnrollType(int enrollType) {
    this.enrollType = enrollType;
  }

  public void setGroups(List<ZoneGroupEntry> groups) {
    this.groups = groups;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLeagueRelateType(int leagueRelateType) {
    this.leagueRelateType = leagueRelateType;
  }

  public void setRaceEndTime(String raceEndTime) {
    this.raceEndTime = raceEndTime;
  }

  public void setRaceStartTime(String raceStartTime) {
    this.raceStartTime = raceStartTime;
  }

  public void setRunType(Integer runType) {
    this.runType = runType;
  }

  public void setSite(List<String> site) {
    this.site = site;
  }

  public void setSystemConfig(ZoneConfig systemConfig) {
    this.systemConfig = systemConfig;
  }
}
