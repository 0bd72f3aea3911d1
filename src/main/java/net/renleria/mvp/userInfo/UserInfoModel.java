/*
 * Fetches a user's teams, leagues or home-page info from network services and reports the outcome
 * to observers through one shared results map. Each request clears the map and marks the model
 * changed. When the reply comes, it stores the data, EMPTY_FLAG or ERROR_FLAG under its own key
 * and then notifies, so observers tell which request answered by the key present. Observers should
 * read the map during notification, since the next request clears it.
 */
package net.renleria.mvp.userInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.renleria.mvp.base.BaseModel;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.TeamService;
import net.renleria.network.service.UserService;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;

public class UserInfoModel extends BaseModel {

    public static final String LEAGUE_KEY = "league";
    public static final String TEAM_KEY = "team";
    public static final String USER_INFO_KEY = "user_info";
    public static final String USER_KEY = "user";

    /**
     * The same map object is passed to every notifyObserver call.
     */
    public Map<String, Object> results = new HashMap<>();

    public static final String ERROR_FLAG = "error";
    public static final String EMPTY_FLAG = "empty";

    /**
     * Desc： 获取指定用户的所属球队
     */
    public void getTeams(String id,int page,String sessionid,int limit){
        // Clearing first leaves only this request's key in the map when the reply is stored.
        results.clear();
        setChange();
        TeamService
                .getInstance()
                .getUserTeams(id,page,sessionid,limit)
                .subscribe(teamIdentities -> {
                    // A null or empty list is reported as the EMPTY_FLAG string instead of a list.
                    if (!CollectionUtil.isEmpty(teamIdentities)) {
                        results.put(TEAM_KEY, teamIdentities);
                    }else {
                        results.put(TEAM_KEY, EMPTY_FLAG);
                    }
                    notifyObserver(results);
                }, throwable -> {
                    CLog.error("TEST"," 3 "+throwable+" "+Arrays.toString(throwable.getStackTrace()));
                    // A failure is still reported, as ERROR_FLAG, so observers are not left
                    // waiting.
                    results.put(TEAM_KEY, ERROR_FLAG);
                    notifyObserver(results);
                    throwable.printStackTrace();
                });
    }

    /**
     * Desc： 获取指定用户的所属比赛
     */
    public void getLeagues(String id,int page,String sessionid,int limit){
        results.clear();
        setChange();
        // getUserLeague takes sessionid, page, id, limit, which is a different order from this
        // method's parameters.
        LeagueService
                .getInstance()
                .getUserLeague(sessionid,page,id,limit)
                .subscribe(leagues -> {
                    if (!CollectionUtil.isEmpty(leagues)) {
                        results.put(LEAGUE_KEY, leagues);
                    }else {
                        results.put(LEAGUE_KEY, EMPTY_FLAG);
                    }
                    notifyObserver(results);
                }, throwable -> {
                    CLog.error("TEST"," 2 "+throwable+" "+Arrays.toString(throwable.getStackTrace()));
                    results.put(LEAGUE_KEY, ERROR_FLAG);
                    notifyObserver(results);
                    throwable.printStackTrace();
                });

    }

    /**
     * Desc： 获取用户主页信息
     */
    public void getUserInfo(String id,long userId){
        results.clear();
        setChange();
        UserService
                .getInstance()
                .getHomePageUserInfo(id,""+ userId)
                .subscribe(userIdentity -> {
                    if (userIdentity != null) {
                        results.put(USER_KEY, userIdentity);
                    }else {
                        results.put(USER_KEY, EMPTY_FLAG);
                    }
                    notifyObserver(results);
                }, throwable -> {
                    CLog.error("TEST"," 1 "+throwable+" "+Arrays.toString(throwable.getStackTrace()));
                    results.put(USER_KEY, ERROR_FLAG);
                    notifyObserver(results);
                    throwable.printStackTrace();
                });
    }

    @Override
    public String getModelKey() {
        // Observers compare this key to tell this model's updates apart.
        return USER_INFO_KEY;
    }
}
