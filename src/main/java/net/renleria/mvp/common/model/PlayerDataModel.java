/*
 * Changes a player's jersey number and loads a team's jersey list. Results reach observers inside
 * one shared map, keyed by JERSEY_NUM_KEY or REFRESH_JERSEY_NUM_KEY. The same map instance is
 * cleared and refilled on each call, so an observer that keeps the reference sees later contents.
 */
package net.renleria.mvp.common.model;

import java.util.HashMap;
import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.mine.editInfo.JerseyNum;
import net.renleria.network.service.PlayerService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ToastUtil;

public class PlayerDataModel extends BaseModel {

    public static final String MODEL_KEY = "player_data_model";
    public static final String JERSEY_NUM_KEY = "jersey_num";
    public static final String REFRESH_JERSEY_NUM_KEY = "refresh_jersey_num";
    /**
     * Shared by both calls, and each call clears the other's entry, so an observer must look only
     * for the key of the call it made.
     */
    public Map<String,Object> data = new HashMap<>();

    public void changePlayerNum(JerseyNum jerseyNum,final boolean refresh) {
        PlayerService.getInstance().updateTeamPlayerInfo(jerseyNum).subscribe(operateResult -> {
            // A null result, or any state other than 1, shows a failure toast. On success,
            // observers are notified only when refresh is true. Request errors are only printed
            // and never reach observers.
            if(operateResult==null||operateResult.getState()!=1){
                ToastUtil.editFaile(RenleriaApplication.context());
            }else{
                if(refresh){
                    setChange();
                    data.clear();
                    data.put(REFRESH_JERSEY_NUM_KEY,true);
                    notifyObserver(data);
                }
            }
        },Throwable::printStackTrace);
    }

    public void getJerseyNums(int teamId,String seasonId,int pageNo) {
        // The map is cleared before the request. On failure, observers receive a map with no
        // JERSEY_NUM_KEY at all. An empty or null list instead maps the key to null, and
        // containsKey tells the two cases apart.
        data.clear();
        PlayerService.getInstance().getJerseyList(teamId,seasonId,pageNo).subscribe(list -> {
            if(!CollectionUtil.isEmpty(list)){
                data.put(JERSEY_NUM_KEY,list);
            }else{
                data.put(JERSEY_NUM_KEY,null);
            }
            setChange();
            notifyObserver(data);
        },throwable -> {
            setChange();
            notifyObserver(data);
            throwable.printStackTrace();
        });
    }


    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }
}
