package net.renleria.pojo;

import java.util.List;

/**
 * Reply data (bean) of the app's API.
 */
public class ContributionListResponse implements java.io.Serializable {

    public List<ContributionItem> records;


    public ContributionListResponse() {
    }

    public List<ContributionItem> getRecords() {
        return records;
    }

    public void setRecords(List<ContributionItem> records) {
        this.records = records;
    }
}
