/*
 * Centered popup that lists the given strings in a vertical RecyclerView and returns the user's
 * choice through abstract callbacks that a subclass implements. onCreate wires two actions:
 * tapping the add-custom view and tapping a row. Each action first closes the popup and runs its
 * callback only in dismissWith's completion, so the subclass acts after the popup is gone.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Arrays;

import net.renleria.R;
import net.renleria.admin.adapter.LeagueMoreInfoAdapter;
import net.renleria.util.AppUtils;

public abstract class LeagueMoreInfoPop extends CenterPopupView {

    private Context context;
    private String[] data;

    public LeagueMoreInfoPop(@NonNull Context context, String[] data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    public abstract void onAddCustom();

    public abstract void onSelected(String title);

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_league_more_info;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.pop_tv_addCustom)
                .setOnClickListener(this::handleAddCustomClick);
        final RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Arrays.asList gives a fixed-size list backed by data, so the adapter's rows are the
        // constructor's array in the same order.
        LeagueMoreInfoAdapter mAdapter = new LeagueMoreInfoAdapter(Arrays.asList(data));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(mAdapter, adapter, view, position));
    }

    private void onItemClick(LeagueMoreInfoAdapter mAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Taps that the click guard flags are dropped, so a quick double tap cannot queue two
        // dismiss-and-select runs.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        dismissWith(() -> selectItem(mAdapter, position));
    }

    private void selectItem(LeagueMoreInfoAdapter mAdapter, int position) {
        // The title is read by position from the adapter's list, which is the list built from data
        // in onCreate.
        onSelected(mAdapter.getData().get(position));
    }

    private void handleAddCustomClick(View view) {
        dismissWith(this::onAddCustom);
    }
}
