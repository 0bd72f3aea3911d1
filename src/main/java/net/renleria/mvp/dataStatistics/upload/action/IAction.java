/*
 * Contract for a recorded action: target, target id and operation are stored beside the encoded
 * payload, and process later runs the decoded action with its stored record id. The constants name
 * targets and operations, and NO_ID is 0.
 */
package net.renleria.mvp.dataStatistics.upload.action;

public interface IAction {

    String PORTRAIT = "portrait";
    String SCD = "scd";
    String SCD_WORKER = "scd_worker";
    String STP_PLAYER = "stp_player";
    String SPORTCENTER = "sportcenter";
    String PSS = "pss";
    String CREATE = "create";
    String UPDATE_SPORTS_CENTER = "updateSportsCenter";
    String DELETE = "delete";
    String LIVE_RECORD = "live_record";
    String LIVE_MESSAGE = "live_message";
    String LIVE_SCHEDULE_COMPLETE = "live_schedulecomplete";

    long NO_ID = 0L;

    String target();

    long targetId();

    String operation();

    byte[] encodePayload();


    /**
     * Runs the action with the id of its stored live action.
     *
     * @param id
     */
    void process(long id);

}
