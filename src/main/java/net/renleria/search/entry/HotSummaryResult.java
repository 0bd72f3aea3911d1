/*
 * Groups a list of HotData under one int type for a multi-item list adapter, which reads that type
 * through getItemType.
 */
package net.renleria.search.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HotSummaryResult implements Serializable, MultiItemEntity {

    private List<HotData> hotData;
    private int type;

    public static final int SCHEDULE = 0;
    public static final int COMPETITION = 1;
    /**
     * setType accepts any int unchecked, and an unset type reads 0, which matches SCHEDULE.
     */
    public static final int SUBJECT = 2;


    public List<HotData> getHotData() {
        return hotData;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setHotData(List<HotData> hotData) {
        this.hotData = hotData;
    }

    public void setType(int type) {
        this.type = type;
    }
}
