/*
 * Chooses the decoder for a LiveAction from its target string and its operation string. Only the
 * target and operation pairs listed in the switch are supported, and each call builds a new
 * decoder instance.
 */
package net.renleria.mvp.dataStatistics.upload.action.decoder;

import net.renleria.mvp.dataStatistics.upload.action.IActionDecoder;
import net.renleria.schedulelive.db.LiveAction;

public class Decoders {

    /**
     * The literal comes first, so a null operation returns false instead of throwing.
     */
    public static boolean isCreate(String operation){
        return "create".equals(operation);
    }

    /**
     * The update operation is matched by the string "updateSportsCenter" for every target, not
     * only for "sportcenter".
     */
    public static boolean update(String operation){
        return "updateSportsCenter".equals(operation);
    }

    public static boolean delete(String operation){
        return "delete".equals(operation);
    }

    /**
     * A null target throws NullPointerException from the String switch. Any unsupported pair
     * reaches the throw at the end; for example, target "live_record" with operation
     * "updateSportsCenter" matches neither branch, breaks out of the switch and throws.
     */
    public static IActionDecoder of(LiveAction liveAction){
        String target = liveAction.getTarget();
        String operation = liveAction.getOperation();
        switch (target){
            case "scd_worker" :
                if(isCreate(operation)){
                    return new C_ScdWorkerDecoder();
                }else if(update(operation)){
                    return new U_ScdWorkerDecoder();
                }else if(delete(operation)){
                    return new D_ScdWorkerDecoder();
                }
                break;
            // "scd", "sportcenter", "portrait" and "pss" accept only the update operation.
            case "scd" :
                if(update(operation)){
                    return new U_ScdDecoder();
                }
                break;
            case "sportcenter" :
                if(update(operation)){
                    return new U_ScdSportCenterDecoder();
                }
                break;
            case "portrait" :
                if(update(operation)){
                    return new U_PortraitDecoder();
                }
                break;
            case "stp_player":
                if(isCreate(operation)){
                    return new C_PlayerDecoder();
                }else if(update(operation)){
                    return new U_PlayerDecoder();
                }else if(delete(operation)){
                    return new D_R_PlayerDecoder();
                }
                break;
            case "pss":
                if(update(operation)){
                    return new U_PssDecoder();
                }
                break;
            // Live records and live messages support create and delete but not update.
            case "live_record":
                if(isCreate(operation)){
                    return new C_LiveRecordDecoder();
                }else if(delete(operation)){
                    return new D_LiveRecordDecoder();
                }
                break;
            case "live_message":
                if(isCreate(operation)){
                    return new C_LiveMmessageRecordDecoder();
                }else if(delete(operation)){
                    return new D_LiveMmessageRecordDecoder();
                }
                break;
            // Schedule completion supports only create.
            case "live_schedulecomplete":
                if(isCreate(operation)){
                    return new C_ScheduleCompleteDecoder();
                }
                break;
            default:
                break;
        }
        // The exception message carries the string form of liveAction.
        throw new RuntimeException("unknown liveAction "+liveAction);
    }
}
