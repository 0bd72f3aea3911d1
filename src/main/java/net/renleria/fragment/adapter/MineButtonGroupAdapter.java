/*
 * Binds configurable button groups. Only entries with widget code 23809 and a non-empty item list
 * get content; any other entry leaves the row unbound. For those entries, convert builds a fresh
 * four-column MineGroupAdapter on every bind and passes it the items, filtered by the value from
 * setBuildVersion, and the count last given to updateCount. Clicks on nested items flow through
 * onChildItemClick to the ChildClickListener as the item's href.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.annimon.stream.Stream;
import com.hjq.toast.ToastUtils;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.util.AppUtils;

import net.renleria.util.AppVersionUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;

public class MineButtonGroupAdapter extends BaseQuickAdapter<ComponentEntry, BaseViewHolder> {


    private Context context;
    private Integer buildVersion;

    /**
     * Last value given to updateCount; it is 0 until then and is handed to each nested adapter on
     * bind.
     */
    private int count = 0;

    public MineButtonGroupAdapter(Context context, List<ComponentEntry> data) {
        super(R.layout.item_mine_button, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ComponentEntry item) {
        if (item.getWidgetCode() == 23809) {
            if (CollectionUtil.isEmpty(item.getAppPageWidgetItems())) {
                return;
            }
            List<WidgetItemEntry> data;
            //不存在时显示
            if (buildVersion == null || AppVersionUtils.getLocalVersionCode(context) < buildVersion) {
                data = item.getAppPageWidgetItems();
            } else {
                //存在才显示
                data = Stream.of(item.getAppPageWidgetItems())
                        .filterNot(WidgetItemEntry::isHide)
                        .toList();
            }
            RecyclerView recyclerView = helper.getView(R.id.itemGroupRecyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            MineGroupAdapter adapter = new MineGroupAdapter(data);
            recyclerView.setAdapter(adapter);
            // Each nested adapter gets its own click listener, which reads the clicked item from
            // that adapter rather than from the outer list.
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onChildItemClick(adapter, baseQuickAdapter, view, position));
            adapter.updateCount(count);
        }
    }

    private void onChildItemClick(MineGroupAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Nothing happens when no listener is set; fast repeat taps are dropped, and an empty href
        // shows a toast instead of reaching the listener.
        if (childClickListener != null) {
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            if (StringUtil.isEmpty(adapter.getItem(position).getHref())) {
                ToastUtils.show("暂无操作");
                return;
            }
            childClickListener.click(adapter.getItem(position).getHref());
        }

    }

    public void setBuildVersion(Integer buildVersion) {
        this.buildVersion = buildVersion;
    }

    public ChildClickListener childClickListener;

    public interface ChildClickListener {
        void click(String router);
    }

    public void setOnChildAdapterItemClickListener(ChildClickListener itemClickListener) {
        this.childClickListener = itemClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so each group builds a new nested adapter that
     * carries the new count.
     */
    public void updateCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }
}
