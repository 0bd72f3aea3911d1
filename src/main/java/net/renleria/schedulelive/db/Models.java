package net.renleria.schedulelive.db;

/**
 * Value sets of the schedule-live models.
 */
public class Models {

    public static class ScheduleWorker {

        /** The roles a worker of a schedule can hold: its id (engine type id) and name. */
        public enum ROLE {
            CHIFE_REFEREE(1, "主裁"),
            VICE_REFEREE(2, "副裁"),
            STATER(3, "记录台"),
            TECHNICAL_DELEGATE(10, "技术代表");

            public final Integer id;

            public final String name;

            ROLE(Integer id, String name) {
                this.id = id;
                this.name = name;
            }
        }
    }
}
