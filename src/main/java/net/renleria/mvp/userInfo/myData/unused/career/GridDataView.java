/*
 * Custom layout holding one stat grid with total and average tabs. After inflation ButterKnife
 * binds the child views and a four-column RecyclerView is set up; GridDataPresenter then pushes
 * lists in through bindData and a type tag through setType. A tab click moves the highlight and,
 * once the tag is known, asks the presenter to load the matching key, while choiceAverage and
 * choiceTotal only move the highlight so the presenter can undo a tab switch whose load came back
 * empty.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.util.CollectionUtil;

public class GridDataView extends LinearLayout implements BaseInterface {

    /**
     * Starts false, so the total tab counts as selected and a first click on it does nothing.
     */
    public boolean averageSelected;
    public Context context;
    public GridDataAdapter adapter;

    public GridDataPresenter presenter;
    @BindView(R.id.grid_data_league_type)
    public TextView mLeagueType;
    @BindView(R.id.grid_data_type_total)
    public TextView mTotalData;
    @BindView(R.id.grid_data_type_average)
    public TextView mAverageData;
    @BindView(R.id.grid_data_recycler)
    public RecyclerView mRecyclerView;
    /**
     * Stays null until the presenter binds data; before that, tab clicks change only the
     * highlight.
     */
    public String dataType;

    public GridDataView(Context context) {
        super(context);
        this.context = context;
    }

    public GridDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    private void initRecycler() {

        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new GridDataAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    private void selectAverage() {
        mAverageData.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));

        mTotalData.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        mAverageData.setBackgroundResource(R.drawable.rectangular_13_open);
        mTotalData.setBackground(null);
        averageSelected = true;
    }

    private void selectTotal() {
        mTotalData.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
        mAverageData.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        mTotalData.setBackgroundResource(R.drawable.rectangular_13_open);
        mAverageData.setBackground(null);
        averageSelected = false;
    }

    /**
     * Null or empty lists are ignored, so the grid keeps its previous cells; the adapter is null
     * until onFinishInflate has run.
     */
    public void bindData(List<GridData> data) {
        if (!CollectionUtil.isEmpty(data)) {
            if (adapter != null)
                adapter.setDataList(data);
        }
    }

    @OnClick({R.id.grid_data_type_average, R.id.grid_data_type_total})
    public void choice(View view) {
        switch (view.getId()) {
            case R.id.grid_data_type_average:
                // Acts only on a real change of tab, so tapping the tab that is already selected
                // sends no request. The highlight moves before the presenter knows whether data
                // exists.
                if (!averageSelected) {
                    selectAverage();
                    if (presenter != null) {
                        if (TextUtils.equals(dataType, GridDataPresenter.TYPE_3V3))
                            presenter.load(GridDataModel.CAREER_3V3_AVERAGE);
                        else if (TextUtils.equals(dataType, GridDataPresenter.TYPE_5V5))
                            presenter.load(GridDataModel.CAREER_5V5_AVERAGE);
                        else if (TextUtils.equals(dataType, GridDataPresenter.TYPE_LEAGUE)) {
                            presenter.load(GridDataModel.LEAGUE_AVERAGE);
                        } else if (TextUtils.equals(dataType, GridDataPresenter.TYPE_WAR))
                            presenter.load(GridDataModel.WAR_AVERAGE);
                    }
                }
                break;
            case R.id.grid_data_type_total:
                if (averageSelected) {
                    selectTotal();
                    if (presenter != null) {
                        if (TextUtils.equals(dataType, GridDataPresenter.TYPE_3V3))
                            presenter.load(GridDataModel.CAREER_3V3_TOTAL);
                        else if (TextUtils.equals(dataType, GridDataPresenter.TYPE_5V5))
                            presenter.load(GridDataModel.CAREER_5V5_TOTAL);
                        else if (TextUtils.equals(dataType, GridDataPresenter.TYPE_LEAGUE)) {
                            presenter.load(GridDataModel.LEAGUE_TOTAL);
                        } else if (TextUtils.equals(dataType, GridDataPresenter.TYPE_WAR))
                            presenter.load(GridDataModel.WAR_TOTAL);
                    }
                }
                break;
        }
    }


    /**
     * Highlight only, no load; GridDataPresenter calls this when a total request comes back empty
     * while an earlier list is still shown.
     */
    public void choiceAverage() {
        selectAverage();

    }

    public void choiceTotal() {
        selectTotal();

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before initRecycler, which uses the mRecyclerView that the binding
        // fills.
        ButterKnife.bind(this);
        initRecycler();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Requires a GridDataPresenter; the cast throws ClassCastException for any other presenter
        // type.
        this.presenter = (GridDataPresenter) presenter;
    }


    public void setType(String type) {
        this.dataType = type;
    }

    /**
     * Typed overload for callers that already hold a GridDataPresenter; both overloads set the
     * same field.
     */
    public void setPresenter(GridDataPresenter presenter) {
        this.presenter = presenter;
    }
}
