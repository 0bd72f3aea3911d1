/*
 * Holds one row of the schedule setting list. ScheduleSettingFragment fills either the schedule
 * (first row) or the engine (rows added later) and leaves the other null. The class has plain
 * getters and setters and a toString that prints both fields.
 */
package net.renleria.simulation;

import net.renleria.live.db.Engine;
import net.renleria.mvp.db.Schedule;

public class ScheduleSettingModel {

    private Schedule simSchedule;

    public Engine getEngine() {
        return engine;
    }

    private Engine engine;


    public ScheduleSettingModel() {
    }

    public Schedule getSimSchedule() {
        return simSchedule;
    }

    public void setEngine(Engine engine) {
        this.engine = engine;
    }


    public void setSimSchedule(Schedule simSchedule) {
        this.simSchedule = simSchedule;
    }


    @Override
    public String toString() {
        return "ScheduleSettingModel{" +
                "simSchedule=" + simSchedule +
                ", engine=" + engine +
                '}';
    }

    public ScheduleSettingModel(Schedule simSchedule, Engine engine) {
        this.simSchedule = simSchedule;
        this.engine = engine;
    }
}
