/*
 * Carries four public values with no accessors: a league id, a free-subject flag, a subject id and
 * a tips string.
 */
package net.renleria.admin.model;

import java.io.Serializable;

public class CreateLeagueEntry implements Serializable {
    public String leagueId;
    public  boolean isSubjectFree;
    public  String subjectId;
    public  String freeSubjectTips;
}
