/*
 * Drives one stat grid. load records the requested key and, when offline, either resets the page
 * or hides its empty state; updateData later gets a result map and shows the list stored under
 * that key. Flags in a map shared with the sibling presenters mark which sections have content,
 * and gridList holds the last list shown, so an empty result can revert the tab highlight, hide
 * this grid or reset the page. bindView supplies the context used for the network toasts.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.base.baseRefreshFragment.RFBasePresenter;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

/**
 * 生涯数据
 */

public class GridDataPresenter extends BasePresenter<GridDataView> {

    /**
     * Tags handed to GridDataView.setType so its tab clicks know which average or total key to
     * request.
     */
    public static final String TYPE_5V5 = "5v5";
    public static final String TYPE_3V3 = "3v3";
    public static final String TYPE_LEAGUE = "league";

    public static final String TYPE_WAR = "war";
    public Context context;
    /**
     * Set first in load, so updateData picks its list by the most recently requested key.
     */
    public String currentKey;
    public Map<String, Boolean> flagMap;
    public RFBasePresenter basePresenter;
    /**
     * Last non-empty list shown; on an empty result, whether it is set decides between reverting
     * the tab and hiding or resetting.
     */
    public List<GridData> gridList;


    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> map = new HashMap<>();
        map.put(GridDataModel.GRID_DATA_KEY, ModelFactory.getInstance().getGridDataModel());
        return map;
    }

    /**
     * True when no section on this grid's page has content yet. Career keys check the honor and
     * both grid flags, war keys check the war grid and schedule flags, and any other key gives
     * false. Example: "career_5v5_total" with all three career flags false gives true; with the
     * 3v3 flag set it gives false. Every flag read must already be in the map.
     */
    public boolean hasNoData(String type) {
        boolean result = true;
        if (type.contains("career")) {
            if (flagMap.get("career_honor") || flagMap.get("career_3v3_grid") || flagMap.get("career_5v5_grid"))
                result = false;
        } else if (type.contains("war")) {
            if (flagMap.get("war_grid") || flagMap.get("war_schedule_data"))
                result = false;
        } else {
            result = false;
        }
        return result;
    }

    public void load(String type) {

        currentKey = type;
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            // The else below pairs with the hasNoData check, so league keys skip the page
            // decision, but every offline load still shows the toast.
            if (!type.contains(TYPE_LEAGUE))
                if (hasNoData(type)) {
                    // Nothing on the page has content, so the base presenter's reInit runs;
                    // otherwise its hideEmptyView is called.
                    basePresenter.reInit();
                } else {
                    basePresenter.hideEmptyView();
                }
            ToastUtil.badNetWork(context);
        } else {
            // 有网络时当前不发起请求
            if (TextUtils.equals(currentKey, GridDataModel.CAREER_5V5_TOTAL)) {
            } else if (TextUtils.equals(currentKey, GridDataModel.CAREER_5V5_AVERAGE)) {
            } else if (TextUtils.equals(currentKey, GridDataModel.CAREER_3V3_TOTAL)) {
            } else if (TextUtils.equals(currentKey, GridDataModel.CAREER_3V3_AVERAGE)) {
            } else if (TextUtils.equals(currentKey, GridDataModel.LEAGUE_AVERAGE)) {
            } else {
                if (TextUtils.equals(currentKey, GridDataModel.WAR_AVERAGE)) {
                }
            }

        }
    }

    public void setBasePresenter(RFBasePresenter presenter) {
        this.basePresenter = presenter;
    }

    @Override
    public void updateData(BaseModel model, Object data) {
        super.updateData(model, data);
        GridDataView view = viewRef.get();
        if (view == null)
            return;
        // Only map results from the grid model are handled; the unchecked cast expects lists of
        // GridData under the GridDataModel names.
        if (TextUtils.equals(model.getModelKey(), GridDataModel.GRID_DATA_KEY) && data instanceof Map) {
            Map<String, List<GridData>> result = (Map<String, List<GridData>>) data;
            //生涯5v5总数
            if (TextUtils.equals(currentKey, GridDataModel.CAREER_5V5_TOTAL)) {
                List<GridData> data5v5 = result.get(GridDataModel.CAREER_5V5_TOTAL);
                if (!CollectionUtil.isEmpty(data5v5)) {
                    // Non-empty total: the grid is shown, its flag is set for the siblings and
                    // hasNoData, and the list is remembered and bound with its type tag.
                    view.setVisibility(View.VISIBLE);
                    flagMap.put("career_5v5_grid", true);
                    gridList = data5v5;
                    setDataAndType(view, data5v5, TYPE_5V5);
                } else {
                    // Empty total with nothing shown before: the grid hides if the honor or 3v3
                    // section has content, else the page is reset. With an earlier list, the
                    // average tab is highlighted and that list stays in the grid.
                    if (CollectionUtil.isEmpty(gridList)) {
                        if (flagMap.get("career_honor") || flagMap.get("career_3v3_grid"))
                            view.setVisibility(View.GONE);
                        else {
                            basePresenter.reInit();
                        }
                    } else
                        view.choiceAverage();
                    ToastUtil.badNetWork(context);
                }

            } else if (TextUtils.equals(currentKey, GridDataModel.CAREER_5V5_AVERAGE)) {
                List<GridData> data5v5 = result.get(GridDataModel.CAREER_5V5_AVERAGE);
                if (!CollectionUtil.isEmpty(data5v5)) {
                    flagMap.put("career_5v5_grid", true);
                    gridList = data5v5;
                    setDataAndType(view, data5v5, TYPE_5V5);
                } else {
                    // Empty average: with a list already shown, the total tab is highlighted again
                    // and that list stays in the grid.
                    if (!CollectionUtil.isEmpty(gridList))
                        view.choiceTotal();
                    ToastUtil.badNetWork(context);
                }
            } else if (TextUtils.equals(currentKey, GridDataModel.CAREER_3V3_TOTAL)) {
                List<GridData> data3v3 = result.get(GridDataModel.CAREER_3V3_TOTAL);
                if (!CollectionUtil.isEmpty(data3v3)) {
                    view.setVisibility(View.VISIBLE);
                    flagMap.put("career_3v3_grid", true);
                    gridList = data3v3;
                    setDataAndType(view, data3v3, TYPE_3V3);
                } else {
                    if (CollectionUtil.isEmpty(gridList)) {
                        // As in the 5v5 case, with the honor and 5v5 flags deciding between hiding
                        // this grid and resetting the page.
                        if (flagMap.get("career_honor") || flagMap.get("career_5v5_grid"))
                            view.setVisibility(View.GONE);
                        else {
                            basePresenter.reInit();
                        }
                    } else
                        view.choiceAverage();
                    ToastUtil.badNetWork(context);
                }

            } else if (TextUtils.equals(currentKey, GridDataModel.CAREER_3V3_AVERAGE)) {
                List<GridData> data3v3 = result.get(GridDataModel.CAREER_3V3_AVERAGE);
                if (!CollectionUtil.isEmpty(data3v3)) {
                    flagMap.put("career_3v3_grid", true);
                    gridList = data3v3;
                    setDataAndType(view, data3v3, TYPE_3V3);
                } else {
                    if (!CollectionUtil.isEmpty(gridList))
                        view.choiceTotal();
                    ToastUtil.badNetWork(context);
                }

            } else if (TextUtils.equals(currentKey, GridDataModel.LEAGUE_TOTAL)) {
                List<GridData> leagueTotal = result.get(GridDataModel.LEAGUE_TOTAL);
                if (!CollectionUtil.isEmpty(leagueTotal)) {
                    flagMap.put("league_grid", true);
                    view.setVisibility(View.VISIBLE);
                    gridList = leagueTotal;
                    setDataAndType(view, leagueTotal, TYPE_LEAGUE);
                } else {
                    // An empty first league result hides the grid without consulting any flag.
                    if (CollectionUtil.isEmpty(gridList)) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.choiceAverage();
                    }
                    ToastUtil.badNetWork(context);
                }
            } else if (TextUtils.equals(currentKey, GridDataModel.LEAGUE_AVERAGE)) {
                List<GridData> leagueAverage = result.get(GridDataModel.LEAGUE_AVERAGE);
                if (!CollectionUtil.isEmpty(leagueAverage)) {
                    // No flag is set on this branch, unlike the other average branches.
                    gridList = leagueAverage;
                    setDataAndType(view, leagueAverage, TYPE_LEAGUE);
                } else {
                    if (!CollectionUtil.isEmpty(gridList))
                        view.choiceTotal();
                    ToastUtil.badNetWork(context);
                }
            }else if (TextUtils.equals(currentKey, GridDataModel.WAR_TOTAL)) {
                List<GridData> leagueTotal = result.get(GridDataModel.WAR_TOTAL);
                if (!CollectionUtil.isEmpty(leagueTotal)) {
                    view.setVisibility(View.VISIBLE);
                    flagMap.put("war_grid", true);
                    gridList = leagueTotal;
                    setDataAndType(view, leagueTotal, TYPE_WAR);
                } else {
                    if (CollectionUtil.isEmpty(gridList)) {
                        // Empty first war result: the page is reset unless the schedule section
                        // has content, in which case only this grid hides.
                        if (!flagMap.get("war_schedule_data"))
                            basePresenter.reInit();
                        else
                            view.setVisibility(View.GONE);
                    } else
                        view.choiceAverage();
                    ToastUtil.badNetWork(context);
                }
            } else if (TextUtils.equals(currentKey, GridDataModel.WAR_AVERAGE)) {
                List<GridData> leagueAverage = result.get(GridDataModel.WAR_AVERAGE);
                if (!CollectionUtil.isEmpty(leagueAverage)) {
                    flagMap.put("war_grid", true);
                    gridList = leagueAverage;
                    setDataAndType(view, leagueAverage, TYPE_WAR);
                } else {
                    if (!CollectionUtil.isEmpty(gridList))
                        view.choiceTotal();
                    ToastUtil.badNetWork(context);
                }
            }

        }
    }

    /**
     * The type tag set here is what GridDataView's tab handlers use to pick the next key to load.
     */
    public void setDataAndType(GridDataView view, List<GridData> data, String type) {
        view.bindData(data);
        view.setType(type);
    }

    /**
     * 设置各项数据是否已有内容的标记
     */
    public void setMap(Map<String, Boolean> flagMap) {
        // Kept by reference; the fragment gives one map to all its presenters, so a flag set here
        // is seen by the others.
        this.flagMap = flagMap;
    }

    @Override
    public void bindView(GridDataView view) {
        super.bindView(view);
        // The context for the network toasts comes from the bound view; a null view keeps the
        // previous context.
        if (view != null)
            context = view.getContext();
    }
}
