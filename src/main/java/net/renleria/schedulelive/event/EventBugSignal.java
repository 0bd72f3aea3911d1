/*
 * String constants used as signal types, mostly in lower snake case, though workerCreate is upper
 * case. The fields are static but not final, so reassigning one changes it for every reader.
 * ADD_SCHEDULE and SCHEDULE_DELETED copy gameCreate and gameDelete when the class is initialized,
 * so a later reassignment of gameCreate would not change ADD_SCHEDULE.
 */
package net.renleria.schedulelive.event;

/**
 * 事件信号常量
 */

public class EventBugSignal {
    public static String gameStart = "game_start";
    public static String gameFinish = "game_finish";
    public static String gameForfeit = "game_forfeit";
    public static String gameCreate = "game_create";
    public static String personTrainFinish = "person_train_finish";
    public static String teamTrainFresh = "team_train_fresh";
    public static String  gameError= "game_error";
    public static String gameDelete="game_delete";
    public static String payResult="pay_result";
    public static String workerCreate="WORKER_CREATE";  //创建联赛管理员
    /** League schedule list signals: a created schedule and one deleted elsewhere use the game signals. */
    public static String ADD_SCHEDULE = gameCreate;
    public static String BATCH_ADD_SCHEDULE = "batch_add_schedule";
    public static String EDIT_SCHEDULE = "edit_schedule";
    public static String DELETE_SCHEDULE = "delete_schedule";
    public static String SCHEDULE_DELETED = gameDelete;
}
