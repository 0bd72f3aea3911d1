/*
 * A bottom popup for choosing one competition entry from a list. Tapping a row only marks it as
 * selected. The confirm button checks for data and a selection, closes the popup and then passes
 * the chosen entry and its position to the abstract itemClick. An initial selectedPosition of -1,
 * or one out of range, starts with nothing selected.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import com.hjq.toast.ToastUtils;

import java.util.List;

import net.renleria.R;
import net.renleria.teampage.dapter.ChooseCompAdapter;
import net.renleria.teampage.entry.TeamLeagueAndCompEntry;
import net.renleria.util.AppUtils;

import net.renleria.util.CollectionUtil;

public abstract class ChooseCompPop extends BottomPopupView {

    private ChooseCompAdapter adapter;
    private Context context;
    private List<TeamLeagueAndCompEntry> data;
    /**
     * Starts as the caller's value. After a row is tapped it holds that row's index, and it is
     * reported together with selected on confirm.
     */
    private int selectedPosition;
    private TeamLeagueAndCompEntry selected;

    public ChooseCompPop(@NonNull Context context, List<TeamLeagueAndCompEntry> data, int selectedPosition) {
        super(context);
        this.context = context;
        this.data = data;
        this.selectedPosition = selectedPosition;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Uses the field adapter, not the callback's argument. Selecting a row does not close the
     * popup.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.select(position);
        selected = this.adapter.getItem(position);
        selectedPosition = position;

    }

    private void notifyItemClick() {
        itemClick(selected, selectedPosition);
    }

    /**
     * Returns early when AppUtils.isFastDoubleClick(500) reports true. With no data it shows a
     * toast and closes without a callback. With data but no row chosen, it shows a toast and stays
     * open.
     */
    private void onConfirmClick(View view) {
        if (AppUtils.isFastDoubleClick(500)) return;
        if (CollectionUtil.isEmpty(data)) {
            ToastUtils.show("暂无赛事数据");
            dismiss();
            return;
        }
        if (selected == null) {
            ToastUtils.show("请选择赛事");
            return;
        }
        dismissWith(() -> notifyItemClick());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.relDismiss).setOnClickListener(this::onCancelClick);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter = new ChooseCompAdapter(data));
        adapter.setOnItemClickListener(this::onItemSelected);

        if (!CollectionUtil.isEmpty(data)) {
            // Example: with 3 entries, a selectedPosition of 2 preselects the third entry, while 3
            // or -1 leaves selected null, so confirm asks the user to pick one.
            if (selectedPosition != -1 && selectedPosition < adapter.getData().size()) {
                adapter.select(selectedPosition);
                selected = adapter.getItem(selectedPosition);
            }
        } else {
            // Empty or null data shows the adapter's no-data view instead of rows.
            CommonAdapterEmptyViewUtil.setNoDataEmptyView(adapter);
        }

        findViewById(R.id.tvSure).setOnClickListener(this::onConfirmClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_choose_comp;
    }

    public abstract void itemClick(TeamLeagueAndCompEntry entry, int selectedPosition);
}
