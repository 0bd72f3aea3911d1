/*
 * Converts a raw Message into a typed IActionMessage by switching on its action id. Each supported
 * id builds a new wrapper around the same Message. Where a class takes a success flag or result
 * code, the parser passes a fixed value, so one class can serve two ids with opposite outcomes. An
 * id with no case ends in the checked UnsupportedActionMessageError rather than a null return, so
 * callers must handle that exception.
 */
package net.renleria.message.actionmessage;

import net.renleria.message.Message;
import net.renleria.message.actionmessage.error.UnsupportedActionMessageError;
import net.renleria.message.actionmessage.impl.BecameTeamMgr;
import net.renleria.message.actionmessage.impl.EnablePlayerRequestingJoinTeam;
import net.renleria.message.actionmessage.impl.ExpeledFromLeagueByTeamMgr;
import net.renleria.message.actionmessage.impl.LeagueCreationResult;
import net.renleria.message.actionmessage.impl.LeagueMgrInvitationResult;
import net.renleria.message.actionmessage.impl.PlayerJoinLeagueApplyByTeamMgr;
import net.renleria.message.actionmessage.impl.PlayerJoinLeagueTeamApplication;
import net.renleria.message.actionmessage.impl.PlayerJoinLeagueTeamResult;
import net.renleria.message.actionmessage.impl.PlayerJoinTeamApplication;
import net.renleria.message.actionmessage.impl.PlayerJoinTeamResult;
import net.renleria.message.actionmessage.impl.PlayerJoinTeamResultNotifyTeamMgr;
import net.renleria.message.actionmessage.impl.TeamJoinLeagueApplcationCanceled;
import net.renleria.message.actionmessage.impl.TeamJoinLeagueApplication;
import net.renleria.message.actionmessage.impl.TeamJoinLeagueResult;
import net.renleria.message.actionmessage.impl.UserAcceptStuffInvitation;

public class ActionMessageParser {

    /**
     * Returns a fresh wrapper that holds a reference to the given message. When the wrapper is an
     * ApplicationMessage, its later agree or reject calls write the handle result back into this
     * same Message.
     */
    public static IActionMessage parse(Message message)
            throws UnsupportedActionMessageError {
        // Every case returns, so no case falls through into the next. For example, id 8 yields
        // TeamJoinLeagueResult with success true and id 7 yields the same class with false. Ids 3
        // and 13 produce identical objects, as do ids 9 and 25.
        switch (message.getActionId()) {
            case 1:
                return new LeagueCreationResult(message, true);
            case 2:
                return new TeamJoinLeagueApplication(message);
            case 3:
                return new PlayerJoinLeagueTeamResult(message, true);
            case 4:
                return new LeagueMgrInvitationResult(message, true);
            case 5:
                return new TeamJoinLeagueApplcationCanceled(message);
            case 8:
                return new TeamJoinLeagueResult(message, true);
            case 7:
                return new TeamJoinLeagueResult(message, false);
            case 9:
                return new PlayerJoinLeagueApplyByTeamMgr(message);
            case 10:
                return new ExpeledFromLeagueByTeamMgr(message);
            case 11:
                return new PlayerJoinLeagueTeamApplication(message);
            case 13:
                return new PlayerJoinLeagueTeamResult(message, true);
            case 14:
                return new PlayerJoinLeagueTeamResult(message, false);
            case 15:
                return new PlayerJoinTeamResultNotifyTeamMgr(message);
            case 16:
                return new LeagueCreationResult(message, false);
            case 20:
                return new PlayerJoinTeamApplication(message);
            case 21:
                return new EnablePlayerRequestingJoinTeam(message);
            case 22:
                // Ids 22, 26 and 27 all build PlayerJoinTeamResult and differ only in the RESULT_
                // constant passed in.
                return new PlayerJoinTeamResult(message, PlayerJoinTeamResult.RESULT_FAILED);
            case 23:
                return new BecameTeamMgr(message);
            case 24:
                return new UserAcceptStuffInvitation(message);
            case 25:
                return new PlayerJoinLeagueApplyByTeamMgr(message);
            case 26:
                return new PlayerJoinTeamResult(message, PlayerJoinTeamResult.RESULT_AGREED);
            case 27:
                return new PlayerJoinTeamResult(message, PlayerJoinTeamResult.RESULT_REJECTED);
        }
        // Reached for any id without a case, such as 6, 12 or 17 to 19; the id stays available
        // through getActionId.
        throw new UnsupportedActionMessageError(message.getActionId());
    }
}
