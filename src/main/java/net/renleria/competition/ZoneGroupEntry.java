/*
 * Serializable group record with id, name, area, seasonGroup and a memberClose flag that is false
 * by default. ZoneGroupAdapter matches getId against its selected id and displays getName; the
 * other fields are only carried here.
 */
package net.renleria.competition;

import java.io.Serializable;

public class ZoneGroupEntry implements Serializable {
  private long area;
  private long id;
  private boolean memberClose;
  private String name;
  private long seasonGroup;

  public long getArea() {
    return area;
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public long getSeasonGroup() {
    return seasonGroup;
  }

  public boolean isMemberClose() {
    return memberClose;
  }

  public void setArea(long area) {
    this.area = area;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setMemberClose(boolean memberClose) {
    this.memberClose = memberClose;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSeasonGroup(long seasonGroup) {
    this.seasonGroup = seasonGroup;
  }
}
