/*
 * Serializable list entry for a schedule introduction. It pairs an int type with an optional item,
 * a title string and a NewSchedule. The constructor sets all four fields as given, with no
 * validation, and the accessors read or replace them directly.
 */
package net.renleria.mvp.scheduleIntro;

import java.io.Serializable;

public class ScheduleIntro implements Serializable{
    /**
     * Seven distinct type codes, 1 to 7, meant for the type field.
     */
    public static final int SCHEDULE_INTERO_TITLE=1;
    public static final int SCHEDULE_INTERO_LEAGUE_INFRO=2;
    public static final int SCHEDULE_INTERO_represent=3;
    public static final int SCHEDULE_INTERO_referee=4;
    public static final int SCHEDULE_INTERO_record=5;
    public static final int SCHEDULE_INTERO_HISTORY=6;
    public static final int SCHEDULE_INTERO_BASIC_INFO=7;

    public int type ;


    public ScheduleIntroItem mItem;

    public String titleName;

    public NewSchedule mNewSchedules;

    /**
     * All four values are stored unchanged, and any of them may be null.
     */
    public ScheduleIntro(int type, ScheduleIntroItem mItem, String titleName, NewSchedule mNewSchedules) {

        this.type = type;
        this.mItem = mItem;
        this.titleName = titleName;
        this.mNewSchedules = mNewSchedules;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ScheduleIntroItem getItem() {
        return mItem;
    }

    public void setItem(ScheduleIntroItem item) {
        mItem = item;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
    public NewSchedule getNewSchedules() {
        return mNewSchedules;
    }

    public void setNewSchedules(NewSchedule newSchedules) {
        mNewSchedules = newSchedules;
    }
}
