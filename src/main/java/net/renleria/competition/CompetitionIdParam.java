/*
 * Serializable holder for a single competition id, given at construction and replaceable through
 * the setter.
 */
package net.renleria.competition;

import java.io.Serializable;

public class CompetitionIdParam implements Serializable {
  private long competition;

  public CompetitionIdParam(long competition) {
    this.competition = competition;
  }

  public long getCompetition() {
    return competition;
  }

  public void setCompetition(long competition) {
    this.competition = competition;
  }
}
