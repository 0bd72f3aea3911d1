/*
 * One page of highlight results: the current page number, the total page count and the
 * HighLightModel records on that page.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class HomeHighLight implements Serializable {

    private int current;
    private int pages;
    /**
     * Null until set; getRecords returns this list itself, so edits made through it change the
     * page.
     */
    private List<HighLightModel> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<HighLightModel> getRecords() {
        return records;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<HighLightModel> records) {
        this.records = records;
    }
}
