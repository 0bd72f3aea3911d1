/*
 * Holds a prompt state: an int flag for whether to show an alert, the alert text, two further
 * message texts and a list of PersonBean entries, with accessors that only read or write them.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class SubjectStateEntry implements Serializable {
    /**
     * alertMessage : 消息提示的文案
     * needAlert : 是否需要弹出提示
     */

    public int needAlert;
    public String alertMessage;
    public String workspaceMessage;
    public String leagueCreatMessage;
    /**
     * The list is stored and returned by reference, so edits made through getList change this
     * object; it is null until set.
     */
    public List<PersonBean> list;

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getLeagueCreatMessage() {
        return leagueCreatMessage;
    }

    public List<PersonBean> getList() {
        return list;
    }

    public int getNeedAlert() {
        return needAlert;
    }

    public String getWorkspaceMessage() {
        return workspaceMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setLeagueCreatMessage(String leagueCreatMessage) {
        this.leagueCreatMessage = leagueCreatMessage;
    }

    public void setList(List<PersonBean> list) {
        this.list = list;
    }

    /**
     * needAlert is an int, so callers test it numerically, and setNeedAlert accepts any value.
     */
    public void setNeedAlert(int needAlert) {
        this.needAlert = needAlert;
    }

    public void setWorkspaceMessage(String workspaceMessage) {
        this.workspaceMessage = workspaceMessage;
    }
}
