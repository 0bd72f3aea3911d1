/*
 * A drawer popup that lists player rank entries in a vertical RecyclerView, or shows an empty
 * placeholder when there are none. The list is handed in at construction and applied once in
 * onCreate, through a local adapter created there.
 */
package net.renleria.high.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.high.adapter.HighLivePlayerRankAdapter;
import net.renleria.high.model.HighLivePlayerEntry;

public class HighPlayerRankPop extends DrawerPopupView {

    public List<HighLivePlayerEntry> rankPlayers;
    public Context context;

    public HighPlayerRankPop(@NonNull Context context, List<HighLivePlayerEntry> rankPlayers) {
        super(context);
        this.context = context;
        this.rankPlayers = rankPlayers;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        RelativeLayout emptyView = findViewById(R.id.pop_emptyView);
        RecyclerView recyclerView = findViewById(R.id.pop_rankRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with a fresh empty list, so it can be attached before the data check.
        // setList fills it only when there are entries.
        BaseQuickAdapter<HighLivePlayerEntry, BaseViewHolder> adapter = new HighLivePlayerRankAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // A null or empty list shows the empty view and hides the RecyclerView. Otherwise the
        // reverse happens, so exactly one of the two is visible.
        if (rankPlayers != null && rankPlayers.size() > 0) {
            adapter.setList(rankPlayers);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_high_player_rank;
    }
}
