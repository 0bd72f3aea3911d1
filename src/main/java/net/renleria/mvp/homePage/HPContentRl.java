package net.renleria.mvp.homePage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;

/**
 * The home page's manage content (底部content的容器): the list of the leagues and teams the user
 * manages, or a line that says there is nothing, or that loading failed.
 */
public class HPContentRl extends RelativeLayout implements BaseInterface {

    public HPContentPresenter presenter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView stateText;

    public HPContentRl(Context context) {
        this(context, null);
    }

    public HPContentRl(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView);
        refreshLayout.setOnRefreshListener(() -> presenter.search(""));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateText.setVisibility(View.GONE);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void initLoad() {
        showNorma();
        refreshLayout.setRefreshing(true);
        presenter.search("");
    }

    public void showNorma() {
        refreshLayout.setVisibility(View.VISIBLE);
        stateText.setVisibility(View.GONE);
    }

    public void setNoData() {
        refreshLayout.setVisibility(View.GONE);
        stateText.setText(R.string.no_data);
        stateText.setVisibility(View.VISIBLE);
    }

    public void setLoadFail() {
        refreshLayout.setVisibility(View.GONE);
        stateText.setText(R.string.tx_loadfail);
        stateText.setVisibility(View.VISIBLE);
    }

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (HPContentPresenter) presenter;
    }

    @Override
    public View getView() {
        return this;
    }
}
