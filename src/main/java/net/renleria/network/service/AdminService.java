/*
 * Sends team, league and message administration requests as Observables, each built the same way:
 * the matching adminApi call gets the current Account.token() as its first argument, and the
 * result is passed through Obs.uiWorker. getInstance lazily creates one shared instance.
 */
package net.renleria.network.service;

import net.renleria.live.model.ResponseData;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.StatusResponse;

import rx.Observable;

public class AdminService {

    /**
     * Public and non-final, so code elsewhere can replace or clear it; getInstance builds a new
     * one whenever it finds null here.
     */
    public static AdminService instance;
    public IAdminService adminApi;

    /**
     * Synchronized so two threads calling at once cannot both see null and create separate
     * instances.
     */
    public static synchronized AdminService getInstance(){
        if (instance == null) {
            instance = new AdminService();
        }
        return instance;
    }

    public AdminService(){
        adminApi= HttpHelper.createService(IAdminService.class);
    }

    /**
     * Account.token() is read each time a method is called, so a request built after the token
     * changes carries the new one.
     */
    public Observable<ResponseData> setTeamAdmin(String teamId, String openId){
        return Obs.uiWorker(adminApi.setTeamAdmin(Account.token(),teamId, openId));
    }

    public Observable<ResponseData> deleteTeamAdmin(String teamId, String openId){
        return Obs.uiWorker(adminApi.deleteTeamAdmin(Account.token(),teamId, openId));
    }

    public Observable<ResponseData> setLeader(String teamId, String openId){
        return Obs.uiWorker(adminApi.setLeader(Account.token(), teamId, openId));
    }

    public Observable<ResponseData> deleteLeader(String teamId, String openId){
        return Obs.uiWorker(adminApi.deleteLeader(Account.token(),teamId, openId));
    }

    public Observable<ResponseData> updaterLeagueAdmin(String leagueId, String openId, String roleType){
        return Obs.uiWorker(adminApi.updaterLeagueAdmin(Account.token(),leagueId,openId,roleType));
    }
    public Observable<ResponseData> deleteLeagueAdmin(String leagueId, String openId){
        return Obs.uiWorker(adminApi.deleteLeagueAdmin(Account.token(),leagueId,openId));
    }

    public Observable<StatusResponse> agreeMessage(String messageId){
        return Obs.uiWorker(adminApi.agreeMessage(Account.token(),messageId));
    }
    public Observable<ResponseData> denyMessage(String teamId){
        return Obs.uiWorker(adminApi.denyMessage(Account.token(),teamId));
    }

    public Observable<StatusResponse<String>> deleteTeamPlayerByAdmin(String teamId, String openId){
        // The API call receives openId before teamId, the reverse of this method's parameter
        // order; keep that mapping when changing either signature.
        return Obs.uiWorker(adminApi.deleteTeamPlayerByAdmin(Account.token(), openId, teamId));
    }
    public Observable<StatusResponse<String>> playerExitTeam(String teamId){
        return Obs.uiWorker(adminApi.playerExitTeam(Account.token(), teamId));
    }

    public Observable<JsonParsingResponse> getTeamAdmin(String teamId){
        return Obs.uiWorker(adminApi.getTeamAdmin(Account.token(), teamId));
    }

    public Observable<ResponseData> unbundlingData(String openId){
        return Obs.uiWorker(adminApi.unbundlingData(Account.token(), openId));
    }
}
