/*
 * Schedule data model registered under the key user_schedule, the same key the presenter's
 * createModels and updateData use; schedulesByKey starts out as an empty map.
 */
package net.renleria.mvp.userInfo.myData.unused.aboutWar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.mvp.base.BaseModel;

public class UserScheduleModel extends BaseModel {

    public static final String scheduleKey = "user_schedule";

    public Map<String, List<UserSchedule>> schedulesByKey;

    public UserScheduleModel() {
        schedulesByKey = new HashMap<>();
    }

    @Override
    public String getModelKey() {
        return scheduleKey;
    }

    public void getSchedules() {

    }
}
