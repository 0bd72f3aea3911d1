/*
 * Model under a fixed key whose getData only makes sure the choice map exists. Presenters look up
 * the league and season lists in the delivered map by the two list keys.
 */
package net.renleria.mvp.userInfo.myData.unused.league;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.screeningLeague.ChoicePopupItem;

public class ScreenLeagueSeasonModel extends BaseModel {

    public static final String SCREEN_SEASON_KEY = "screen_league_season";

    public static final String LEAGUE_LIST_KEY = "league_list";
    public static final String SEASON_LIST_KEY = "season_list";

    public Map<String, List<ChoicePopupItem>> dataMap;

    /**
     * Creates an empty map the first time and adds no entries.
     */
    public void getData() {
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
    }

    @Override
    public String getModelKey() {
        return SCREEN_SEASON_KEY;
    }
}
