/*
 * Loads live records from the installed BaseDataInterface, grouped by tab position, and pushes
 * each result to its observers; deletion goes to the same interface. setPresenter must supply the
 * interface before either call is made.
 */
package net.renleria.mvp.dataStatistics.liveRecord;

import java.util.List;

import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.db.LiveRecord;

public class LiveRecordModel extends BaseModel {
    public static final String MODEL_KEY = "live_record_model";
    public BaseDataInterface dataInterface;
    /**
     * Key groups passed to sortLiveRecordById for tabs 1 and 2; tab 0 passes null instead.
     */
    public String[] groupOneKeys = {"y1", "y", "y3"};
    public String[] groupTwoKeys = {"p1", "p2", "p3", "p4"};

    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }

    public void setPresenter(BaseDataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    public void deleteRecord(LiveRecord liveRecord) {
        if (liveRecord == null)
            return;
        dataInterface.deleteLiveRecord(liveRecord);
    }


    public void getRecords(int position) {
        List<LiveRecord> records = null;
        // A position outside 0 to 2 leaves records null, and observers are still notified with
        // that null.
        switch (position) {
            case 1:
                records = dataInterface.sortLiveRecordById(groupOneKeys);
                break;
            case 2:
                records = dataInterface.sortLiveRecordById(groupTwoKeys);
                break;
            case 0:
                records = dataInterface.sortLiveRecordById((String[]) null);
                break;
        }
        // Marks the model changed and then sends the list to observers such as
        // LiveRecordPresenter.updateData.
        setChange();
        notifyObserver(records);
    }
}
