/*
 * A centered XPopup dialog that lists SelectableEntry items in a RecyclerView, at most 60% of the
 * screen tall, and hands the tapped entry to the subclass. onCreate drops deleted entries and
 * binds the rest to a SelectableAdapter. On a tap it dismisses first and then calls onItemClick
 * with the entry's id, name and description plus the extraInfo given at construction.
 */
package net.renleria.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Iterator;
import java.util.List;

import net.renleria.R;
import net.renleria.admin.model.SelectableEntry;
import net.renleria.view.adapter.SelectableAdapter;

public abstract class SelectablePop extends CenterPopupView {

    public Context context;
    public List<SelectableEntry> entries;
    public String extraInfo;

    public SelectablePop(@NonNull Context context, List<SelectableEntry> entries, String extraInfo) {
        super(context);
        this.context = context;
        this.entries = entries;
        this.extraInfo = extraInfo;
    }

    /**
     * extraInfo is passed through unchanged from the constructor.
     */
    public abstract void onItemClick(int id, String name, String description, String extraInfo);

    @Override
    public int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(context) * 0.6);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_selectable;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Removes deleted entries from the caller's own list, not from a copy, so that list
        // shrinks too; it must support Iterator.remove.
        Iterator<SelectableEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDeleted()) {
                iterator.remove();
            }
        }

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SelectableAdapter selectableAdapter = new SelectableAdapter(entries);
        recyclerView.setAdapter(selectableAdapter);
        // dismissWith runs onItemClick only after the dismiss completes; position indexes the
        // filtered data.
        selectableAdapter.setOnItemClickListener((adapter, view, position) -> dismissWith(() ->
                onItemClick(selectableAdapter.getData().get(position).getId(),
                        selectableAdapter.getData().get(position).getName(),
                        selectableAdapter.getData().get(position).getDescription(),
                        extraInfo)));

    }

}
