/*
 * Hosts a user's league page: once the view exists, it builds presenters for the statistics grid,
 * honours, schedule list and league header. Each presenter is bound to its child view and gets the
 * fragment's refresh presenter and one shared map of loaded flags. The map lets the header
 * presenter tell, when the network is down, whether any section has data yet. refresh reloads
 * every section, while hideBackground and moveToTop pass through to the header presenter and the
 * scroll view.
 */
package net.renleria.mvp.userInfo.myData.unused.league;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import net.renleria.R;
import net.renleria.mvp.base.baseRefreshFragment.BaseRefreshFragment;
import net.renleria.mvp.base.baseRefreshFragment.RFBasePresenter;
import net.renleria.mvp.common.view.CommonRecyclerView;
import net.renleria.mvp.userInfo.myData.unused.aboutWar.UserSchedulePresenter;
import net.renleria.mvp.userInfo.myData.unused.career.GridDataModel;
import net.renleria.mvp.userInfo.myData.unused.career.GridDataPresenter;
import net.renleria.mvp.userInfo.myData.unused.career.GridDataView;
import net.renleria.mvp.userInfo.myData.unused.career.HonorDataPresenter;
import net.renleria.mvp.userInfo.myData.unused.career.HonorDataView;

public class UserLeagueFragment extends BaseRefreshFragment {

    public static final String GRID_KEY = "league_grid";
    public static final String SEASON_LIST_KEY = "league_season_list";
    public static final String SCHEDULE_KEY = "league_schedule_data";
    public static final String SCHEDULE_DATA_KEY = "league_schedule_data";
    public static final String HONOR_KEY = "league_honor";

    /**
     * Passed unchanged to the honour presenter as its type before that presenter is bound.
     */
    public int honorType = 2;

    public UserLeaguePresenter leaguePresenter;
    public GridDataPresenter gridPresenter;
    public HonorDataPresenter honorPresenter;
    public UserSchedulePresenter schedulePresenter;

    public ScrollView scrollView;

    @Override
    public void hideBackground() {
        super.hideBackground();
        // In addition to the base behaviour, this asks the header presenter to hide its view's
        // window.
        if (leaguePresenter != null) {
            leaguePresenter.hideWindow();
        }
    }

    @Override
    public void moveToTop() {
        super.moveToTop();
        // scrollView is assigned only in onViewCreated, so this can run before it exists.
        if (scrollView != null) {
            scrollView.scrollTo(0,0);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RFBasePresenter basePresenter = getPresenter();
        // Every section flag starts false, so the header presenter's hasNoData reports true until
        // one is set. All three keys must be present because hasNoData unboxes each lookup.
        Map<String, Boolean> map = new HashMap<>();
        map.put(GRID_KEY, false);
        map.put(SCHEDULE_KEY, false);
        map.put(HONOR_KEY, false);
        scrollView = (ScrollView) view.findViewById(R.id.fragment_user_league_scroll);
        //初始化网格view
        GridDataView gridDataView = (GridDataView) view.findViewById(R.id.grid_data_view);
        gridPresenter = new GridDataPresenter();
        gridPresenter.bindView(gridDataView);
        gridPresenter.setMap(map);
        gridPresenter.setBasePresenter(basePresenter);
        // First load of the grid with league totals; refresh repeats this same call.
        gridPresenter.load(GridDataModel.LEAGUE_TOTAL);
        //初始化荣誉 view presenter
        HonorDataView honorDataView = (HonorDataView) view.findViewById(R.id.honor_data_view);
        honorPresenter = new HonorDataPresenter();
        honorPresenter.setType(honorType);
        honorPresenter.setBasePresenter(basePresenter);
        honorPresenter.setMap(map);
        honorPresenter.bindView(honorDataView);
        //初始化赛程
        CommonRecyclerView scheduleDataView = (CommonRecyclerView) view.findViewById(R.id.common_recycler);
        schedulePresenter = new UserSchedulePresenter();
        schedulePresenter.setBasePresenter(basePresenter);
        schedulePresenter.setType(SCHEDULE_DATA_KEY);
        schedulePresenter.bindView(scheduleDataView);
        schedulePresenter.setMap(map);
        //初始化FragmentPresenter
        UserLeagueView userLeagueView = (UserLeagueView) view.findViewById(R.id.fragment_user_league_view);
        leaguePresenter = new UserLeaguePresenter();
        leaguePresenter.setBasePresenter(basePresenter);
        // bindView 会立即加载并读取 map，需先设置
        leaguePresenter.setMap(map);
        leaguePresenter.bindView(userLeagueView);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_league_layout;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Presenters exist only after onViewCreated, so a refresh before that reloads nothing.
        if (leaguePresenter != null) {
            leaguePresenter.refresh();
        }
        if(gridPresenter != null){
            gridPresenter.load(GridDataModel.LEAGUE_TOTAL);
        }
        if (honorPresenter != null) {
            honorPresenter.load();
        }
        if (schedulePresenter != null) {
            schedulePresenter.load(true);
        }
    }


}
