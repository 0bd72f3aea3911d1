/*
 * Model registered under GRID_DATA_KEY that names the stat sets; GridDataPresenter gets it through
 * ModelFactory and expects its results as a map from these names to lists of GridData. Each of its
 * three get methods only empties the cache map.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.mvp.base.BaseModel;

public class GridDataModel extends BaseModel {

    public static final String GRID_DATA_KEY = "grid_data";

    /**
     * Used both as load keys by the presenter and as keys into the result map it receives.
     */
    public static String CAREER_3V3_TOTAL = "career_3v3_total";
    public static String CAREER_5V5_TOTAL = "career_5v5_total";
    public static String CAREER_3V3_AVERAGE = "career_3v3_average";
    public static String CAREER_5V5_AVERAGE = "career_5v5_average";
    public static String LEAGUE_TOTAL = "league_total";
    public static String LEAGUE_AVERAGE = "league_average";
    public static String WAR_TOTAL = "war_total";
    public static String WAR_AVERAGE = "war_average";

    public Map<String, List<GridData>> cache = new HashMap<>();


    @Override
    public String getModelKey() {
        return GRID_DATA_KEY;
    }

    public void getCareerTotal() {
        cache.clear();
    }

    public void getCareerAverage() {
        cache.clear();
    }

    public void getCareer(){
        cache.clear();
    }

}
