/*
 * A RelativeLayout holding a swipe-to-refresh list of players. After inflation it binds its child
 * views, styles the refresh widget and gives the list a vertical linear layout. Pull-to-refresh
 * gestures are forwarded to its presenter's refresh.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.view.MoveDeRecyclerView;
import net.renleria.view.SwipeRefreshLayoutStyle;

public class ScheduleTeamView extends RelativeLayout implements BaseInterface, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lrv)
    public MoveDeRecyclerView mRecyclerView;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout mSwipe;

    public Context context;
    /**
     * Only setPresenter assigns this; while it is null, pulling to refresh does nothing.
     */
    public ScheduleTeamPresenter presenter;


    public ScheduleTeamView(Context context) {
        super(context);
        this.context = context;
    }

    public ScheduleTeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Binding must come first: mSwipe and mRecyclerView are null until it runs, and the next
        // lines use both.
        ButterKnife.bind(this);
        SwipeRefreshLayoutStyle.uinify(mSwipe);
        mSwipe.setOnRefreshListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws for any presenter that is not a ScheduleTeamPresenter.
        this.presenter = (ScheduleTeamPresenter) presenter;
    }

    @Override
    public void onRefresh() {
        if (presenter != null) presenter.refresh();
    }
}
