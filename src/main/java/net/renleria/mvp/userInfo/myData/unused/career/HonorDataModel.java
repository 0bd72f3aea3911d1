/*
 * A model identified by the key "honor_data" that keeps honor lists in a map keyed by integer
 * type, matching the type number the presenter uses to pick its list out of the data it receives.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.mvp.base.BaseModel;

public class HonorDataModel extends BaseModel {

    public static final String MODEL_KEY = "honor_data";

    public Map<Integer, List<HonorData>> honorDataMap = new HashMap<>();

    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }

    public void getMoreHonorData() {

    }

    public void getHonorData() {

    }

}
