/*
 * Builds a career page with 5v5 and 3v3 stat grids and an honor section inside one ScrollView.
 * onViewCreated gives each section its own presenter, the page's base presenter and one shared
 * flag map, binds each presenter to its view and starts the two grid loads; refresh reloads all
 * three sections. The shared flags let a section whose load came back empty decide between hiding
 * itself and resetting the whole page.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import net.renleria.R;
import net.renleria.mvp.base.baseRefreshFragment.BaseRefreshFragment;
import net.renleria.mvp.base.baseRefreshFragment.RFBasePresenter;

/**
 * 荣誉、生涯数据的fragment
 */

public class CareerDataFragment extends BaseRefreshFragment {


    /* 5v5 数据 */
    public GridDataPresenter presenter5v5;
    /* 3v3 数据 */
    public GridDataPresenter presenter3v3;
    /* 荣誉 数据 */
    public HonorDataPresenter honorPresenter;

    /* 各项数据在同一个ScrollView中 */
    public ScrollView scrollView;

    /**
     * Passed to the honor presenter through setType before that presenter is bound.
     */
    public int dataType = 1;

    /**
     * These key values must equal the string literals GridDataPresenter reads from the flag map,
     * because it does not use these constants.
     */
    public static final String GRID_5V5_KEY = "career_5v5_grid";
    public static final String GRID_3V3_KEY = "career_3v3_grid";

    public static final String HONOR_KEY = "career_honor";


    @Override
    public void moveToTop() {
        super.moveToTop();
        // scrollView is assigned in onViewCreated, so this relies on the view having been created
        // first.
        scrollView.scrollTo(0,0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RFBasePresenter basePresenter = getPresenter();
        // One map shared by all three presenters; every key starts false, and a presenter sets its
        // own key to true once it shows data.
        Map<String, Boolean> flagMap = new HashMap<>();
        flagMap.put(GRID_3V3_KEY, false);
        flagMap.put(HONOR_KEY, false);
        flagMap.put(GRID_5V5_KEY, false);

        //初始化5v5数据
        scrollView =  view.findViewById(R.id.career_fragment_scroll);
        GridDataView gridDataView5v5 = view.findViewById(R.id.grid_data_view);
        presenter5v5 = new GridDataPresenter();
        //初始化3v3数据
        GridDataView gridDataView3v3 = view.findViewById(R.id.second_grid_data_view);
        presenter3v3 = new GridDataPresenter();
        //初始化荣誉
        HonorDataView honorDataView = view.findViewById(R.id.honor_data_view);
        honorPresenter = new HonorDataPresenter();
        presenter5v5.setMap(flagMap);
        presenter3v3.setMap(flagMap);
        honorPresenter.setMap(flagMap);
        honorPresenter.setType(dataType);
        honorPresenter.setBasePresenter(basePresenter);
        // Unlike the grids, the honor section is not loaded here; refresh calls its load.
        honorPresenter.bindView(honorDataView);

        //load 数据
        presenter5v5.setBasePresenter(basePresenter);
        presenter5v5.bindView(gridDataView5v5);
        presenter5v5.load(GridDataModel.CAREER_5V5_TOTAL);



        presenter3v3.setBasePresenter(basePresenter);
        presenter3v3.bindView(gridDataView3v3);
        presenter3v3.load(GridDataModel.CAREER_3V3_TOTAL);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The null checks cover a refresh that arrives before onViewCreated has built the
        // presenters.
        if (presenter5v5 != null) {
            presenter5v5.load(GridDataModel.CAREER_5V5_TOTAL);
        }
        if (presenter3v3 != null) {
            presenter3v3.load(GridDataModel.CAREER_3V3_TOTAL);
        }
        if (honorPresenter != null) {
            honorPresenter.load();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_career_layout;
    }
}
