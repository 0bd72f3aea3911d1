/*
 * Bottom popup that lists ZoneListEntry rows in a RecyclerView, marks the entry whose id matches
 * the given selected id and scrolls to it. When a row is tapped, the popup closes first and only
 * then passes the tapped entry to the abstract itemClick, which the subclass or caller implements.
 * The list, the selected id and the colour are fixed in the constructor and read in onCreate, so
 * they must be supplied before the popup is shown.
 */
package net.renleria.competition;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;

import cn.alsafen.liveplus.util.LogUtil;

/**
 * 赛区选择的pop
 */
public abstract class ZoneListPop extends BottomPopupView {
    private Context context;
    private String color;
    private List<ZoneListEntry> zoneList;
    private long selectedZoneId;

    public ZoneListPop(@NonNull Context context, List<ZoneListEntry> _zoneList, long _selectedZoneId, String _color) {
        super(context);
        this.context = context;
        this.zoneList = _zoneList;
        this.selectedZoneId = _selectedZoneId;
        this.color = _color;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_zone_list;
    }

    @Override
    public int getMaxHeight() {
        // The popup is capped at 60% of the screen height, so a 2000 px screen gives at most 1200
        // px; the cast drops any fraction.
        return (int) (XPopupUtils.getScreenHeight(context) * .6);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Defaults to row 0 when nothing is selected or no entry matches. Because the loop does
        // not break, the last match wins if ids repeat.
        int finalIndex = 0;
        if (selectedZoneId != 0) {
            for (int i = 0; i < zoneList.size(); i++) {
                if (selectedZoneId == zoneList.get(i).getId()) {
                    finalIndex = i;
                }
            }
        }


        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ZoneListAdapter adapter = new ZoneListAdapter(zoneList, selectedZoneId, color);
        recyclerView.setAdapter(adapter);

        // This copy exists because finalIndex is reassigned in the loop, so the delayed lambda
        // below cannot capture it directly.
        int finalIndex1 = finalIndex;
        adapter.setOnItemClickListener((adapter1, view, position) -> onZoneItemClick(adapter, adapter1, view, position));

        LogUtil.e("zzz", "finalIndex=" + finalIndex1);

        if (handler != null) {
            // The scroll is posted 200 ms later through the inherited handler rather than run now,
            // presumably so the list has laid out its rows first; if the handler is null, no
            // scroll happens.
            handler.postDelayed(() -> AppUtils.moveToPosition(recyclerView, finalIndex1), 200);
        }
    }

    //点击选择赛区
    private void onZoneItemClick(ZoneListAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        // Taps that come within 500 ms of the previous one are dropped, so a double tap cannot
        // dismiss the popup twice or report two selections.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }

        // The entry is delivered only after the dismiss has finished, so itemClick runs once the
        // popup is gone.
        dismissWith(() -> dispatchItemClick(adapter, position));
    }

    private void dispatchItemClick(ZoneListAdapter adapter, int position) {
        ZoneListEntry entry = adapter.getItem(position);
        itemClick(entry);
    }

    public abstract void itemClick(ZoneListEntry entry);
}
