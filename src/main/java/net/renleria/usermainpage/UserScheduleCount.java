package net.renleria.usermainpage;

import java.io.Serializable;

/**
 * Both counts are ints that read 0 when unset, matching the zero sample in the field comment
 * below.
 */
public class UserScheduleCount implements Serializable {

//    "afterScheduleCount": 0,
//            "beforeScheduleCount": 0

    private int afterScheduleCount;
    private int beforeScheduleCount;

    public int getAfterScheduleCount() {
        return afterScheduleCount;
    }

    public int getBeforeScheduleCount() {
        return beforeScheduleCount;
    }

    public void setAfterScheduleCount(int afterScheduleCount) {
        this.afterScheduleCount = afterScheduleCount;
    }

    public void setBeforeScheduleCount(int beforeScheduleCount) {
        this.beforeScheduleCount = beforeScheduleCount;
    }
}
