/*
 * Bottom popup that shows the texts of the given LiveLabelEntry objects in a FlowLayout and
 * reports the id of the tapped label through clickLabel. onCreate builds a text list for display
 * and a text-to-id map for lookup. A click is dropped if the fast-click guard fires. Otherwise the
 * popup closes, and the id is looked up and passed on after the dismiss.
 */
package net.renleria.view;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.alsafen.liveplus.view.FlowLayout;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.model.LiveLabelEntry;
import net.renleria.util.AppUtils;

public abstract class LiveLabelPop extends BottomPopupView {
    private List<String> labelTexts = new ArrayList<>();
    private Map<String, Integer> labelIds = new HashMap<>();
    private List<LiveLabelEntry> labelEntries;

    public LiveLabelPop(@NonNull Context context, List<LiveLabelEntry> labelList) {
        super(context);
        this.labelEntries = labelList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_live_label;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FlowLayout mLabelFlowLayout = findViewById(R.id.mLabelFlowLayout);
        for (LiveLabelEntry entry : labelEntries) {
            labelTexts.add(entry.getLabel());
            // The map is keyed by label text, so when two entries share a text the later id wins,
            // while both texts are still displayed.
            labelIds.put(entry.getLabel(), entry.getId());
        }
        mLabelFlowLayout.setViews(labelTexts, this::onLabelClick);
    }

    private void onLabelClick(String label) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        dismissWith(() -> dispatchLabelClick(label));
    }

    private void dispatchLabelClick(String label) {
        clickLabel(labelIds.get(label));
    }

    public abstract void clickLabel(int label);

}
