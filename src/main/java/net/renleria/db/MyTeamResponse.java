/*
 * Extends MyTeam with an isTeamMember int that MyTeamDao neither stores nor reads.
 */
package net.renleria.db;

public class MyTeamResponse extends  MyTeam{

    public int isTeamMember;

    public int isTeamMember() {
        return isTeamMember;
    }

    public void setTeamMember(int teamMember) {
        this.isTeamMember = teamMember;
    }
}
