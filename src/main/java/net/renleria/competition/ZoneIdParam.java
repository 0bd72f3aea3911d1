/*
 * Serializable request holding a zone id and an optional group id kept as a String, unlike the
 * Long ids in CompZoneEntry. The one-argument constructor leaves currentGroupId null.
 */
package net.renleria.competition;

import java.io.Serializable;

public class ZoneIdParam implements Serializable {
  private long id;
  private String currentGroupId;

  public ZoneIdParam(long id) {
    this.id = id;
  }

  public String getCurrentGroupId() {
    return currentGroupId;
  }

  public long getId() {
    return id;
  }

  public void setCurrentGroupId(String currentGroupId) {
    this.currentGroupId = currentGroupId;
  }

  public void setId(long id) {
    this.id = id;
  }

  public ZoneIdParam(long id, String currentGroupId){
      this.id = id;
      this.currentGroupId = currentGroupId;
  }
}
