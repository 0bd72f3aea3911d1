package net.renleria.pojo;

import java.util.List;

/**
 * Reply data (bean) of the app's API.
 */
public class ListAllSubjects implements java.io.Serializable {

    public List<Object> records;
    public String roleDesc;
    public String logo;
    public String name;
    public String strBigType;
    public String strOrganizationType;
    public String organizationType;

    public ListAllSubjects() {
    }

    public List<Object> getRecords() {
        return records;
    }

    public void setRecords(List<Object> records) {
        this.records = records;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStrBigType() {
        return strBigType;
    }

    public void setStrBigType(String strBigType) {
        this.strBigType = strBigType;
    }

    public String getStrOrganizationType() {
        return strOrganizationType;
    }

    public void setStrOrganizationType(String strOrganizationType) {
        this.strOrganizationType = strOrganizationType;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }
}
