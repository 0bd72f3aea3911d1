/*
 * Serializable bundle of a boolean showVip plus subject, subjectName and showVipToast Strings,
 * each with a plain get/set pair.
 */
package net.renleria.model;

import java.io.Serializable;

public class WAMemberSwitchEntry implements Serializable{

    /**
     * Unlike showVip, this is a String, so it holds whatever text was stored rather than a
     * true/false switch.
     */
    public String showVipToast;
    public String subjectName;
    public String subject;
    public boolean showVip;

    public String getShowVipToast() {
        return showVipToast;
    }

    public void setShowVipToast(String showVipToast) {
        this.showVipToast = showVipToast;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isShowVip() {
        return showVip;
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
    }
}
