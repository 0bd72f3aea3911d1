package net.renleria.competition;

import java.io.Serializable;

/**
 * Serializable system config of a zone: the window, as date strings, in which enrolling is open.
 */
public class ZoneConfig implements Serializable {
  private String startTime;
  private String endTime;

  public String getStartTime() {
    return startTime;
  }

  public String getEndTime() {
    return endTime;
  }
}
