/*
 * A bottom sheet that lists league seasons and passes the season the user taps to the subclass's
 * click method once the sheet has closed. onCreate wires the cancel button and builds a vertical
 * list backed by a SeasonChooseAdapter over the list given to the constructor. Taps that come
 * within 500 ms of the previous one are ignored.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import net.renleria.R;
import net.renleria.admin.adapter.SeasonChooseAdapter;
import net.renleria.model.LeagueSeasonEntry;
import net.renleria.util.AppUtils;

public abstract class SeasonChoosePop extends BottomPopupView {

    private Context context;
    private List<LeagueSeasonEntry> seasons;

    public SeasonChoosePop(@NonNull Context context, List<LeagueSeasonEntry> data) {
        super(context);
        this.context = context;
        this.seasons = data;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_season_choose;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.pop_tv_cancel).setOnClickListener(this::onCancelClick);

        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built from the list passed to the constructor, so rows appear in that
        // list's order.
        SeasonChooseAdapter adapter = new SeasonChooseAdapter(seasons);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                if (AppUtils.isFastDoubleClick(500)) return;
                // dismissWith runs the callback only after the dismiss finishes, so the subclass's
                // work starts once the sheet is gone.
                dismissWith(() -> clickItem(adapter, position));
            }
        });


    }

    private void clickItem(SeasonChooseAdapter adapter, int position) {
        // The position indexes the adapter's current data, which is the row that was tapped.
        click(adapter.getData().get(position));
    }




    /**
     * Subclasses decide what to do with the chosen season; it is reached only through a tap that
     * passes the double-click guard.
     */
    public abstract void click(LeagueSeasonEntry o);

    private void onCancelClick(View v) {
        dismiss();
    }


}
