/*
 * Request parameters naming a team, a small match and a schedule, held as public fields with no
 * accessors.
 */
package net.renleria.teampage.entry;

import java.io.Serializable;

public class TeamMiniMatchParam implements Serializable{
    
    //球队id
    public String teamId;
    
    //小比赛id
    public String miniMatch;
    
    //日程id
    public String schedule;
}
