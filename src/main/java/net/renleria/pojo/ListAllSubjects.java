package net.renleria.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the subjects (organizations) a user can choose from.
 */
public class ListAllSubjects implements Serializable {

    public List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /** One subject: its name and logo, its kind, and the user's role in it. */
    public static class RecordsBean implements Serializable {
        public long id;
        public String name;
        public String logo;
        public String strBigType;
        public int organizationType;
        public String strOrganizationType;
        public String roleDesc;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getStrBigType() {
            return strBigType;
        }

        public int getOrganizationType() {
            return organizationType;
        }

        public String getStrOrganizationType() {
            return strOrganizationType;
        }

        public String getRoleDesc() {
            return roleDesc;
        }
    }
}
