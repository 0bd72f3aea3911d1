/*
 * Serializable record of one competition as shown for a user: logo, name, status, sport project
 * name and race start and end times. All of them are kept as strings exactly as set, with no
 * parsing or defaults, so any getter may return null.
 */
package net.renleria.competition;

import java.io.Serializable;

public class UserCompEntry implements Serializable {
  private String compLogo;
  private String compName;
  private String compStatus;
  /**
   * Times are stored as strings; nothing here parses or orders them.
   */
  private String raceEndTime;
  private String raceStartTime;
  private String sportProjectName;

  public String getCompLogo() {
    return compLogo;
  }

  public String getCompName() {
    return compName;
  }

  public String getCompStatus() {
    return compStatus;
  }

  public String getRaceEndTime() {
    return raceEndTime;
  }

  public String getRaceStartTime() {
    return raceStartTime;
  }

  public String getSportProjectName() {
    return sportProjectName;
  }

  public void setCompLogo(String compLogo) {
    this.compLogo = compLogo;
  }

  public void setCompName(String compName) {
    this.compName = compName;
  }

  public void setCompStatus(String compStatus) {
    this.compStatus = compStatus;
  }

  public void setRaceEndTime(String raceEndTime) {
    this.raceEndTime = raceEndTime;
  }

  public void setRaceStartTime(String raceStartTime) {
    this.raceStartTime = raceStartTime;
  }

  public void setSportProjectName(String sportProjectName) {
    this.sportProjectName = sportProjectName;
  }
}
