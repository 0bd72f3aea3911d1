/*
 * Lists match stages with each one's name and a display name for its match type, and marks the
 * stages that still need attention. The constructor builds matchTypeNames, which maps each
 * match-type key string resource to its display string. getView uses that map to show the type.
 * getView inflates and caches a ViewHolder in the view tag only for new rows, then rebinds all
 * three fields for every row. The status view shows only for stages whose statistics flag is false
 * and whose type is neither Warmup nor Allstar. matchId is stored and not read here.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.live.db.Stage;

public class StageAdapter extends BaseAdapter {

    public List<Stage> stages;
    public LayoutInflater inflater;
    public Long matchId;
    public Context context;
    /**
     * The keys must match exactly the strings Stage.getMatchType returns; a type with no entry
     * gives null from get.
     */
    public Map<String, String> matchTypeNames;

    public StageAdapter(List<Stage> stages, Context context, Long matchId) {
        inflater = LayoutInflater.from(context);
        this.matchId = matchId;
        this.stages = stages;
        this.context = context;
        // Filled once here, from resources of the given context, and only read afterwards.
        matchTypeNames = new HashMap<>();
        matchTypeNames.put(context.getString(R.string.tx_stage_matchType_warmup_string),
                context.getString(R.string.tx_stage_matchType_warmup));
        matchTypeNames.put(context.getString(R.string.tx_stage_matchType_group_string),
                context.getString(R.string.tx_stage_matchType_group));
        matchTypeNames.put(context.getString(R.string.tx_stage_matchType_knockout_string),
                context.getString(R.string.tx_stage_matchType_knockout));
        matchTypeNames.put(context.getString(R.string.tx_stage_matchType_allstar_string),
                context.getString(R.string.tx_stage_matchType_allstar));
    }

    @Override
    public int getCount() {
        return stages.size();
    }

    @Override
    public Object getItem(int i) {
        return stages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a new row gets a holder; a recycled view already carries one in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.stage_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.itemLayout = view.findViewById(R.id.ll_stage_item_each);
            viewHolder.nameView = view.findViewById(R.id.tx_stage_name);
            viewHolder.matchTypeView = view.findViewById(R.id.tx_stage_matchType);
            viewHolder.statusView = view.findViewById(R.id.tx_stage_isSet);
            view.setTag(viewHolder);
        }
        ViewHolder viewHolder = ((ViewHolder) view.getTag());
        viewHolder.nameView.setText(stages.get(i).getStageName());
        // For example, a stage of type Knockout with the flag false shows the status; the same
        // stage with the flag true, or any Warmup or Allstar stage, hides it.
        if (!stages.get(i).getIsStatistics() &&
                !"Warmup".equals(stages.get(i).getMatchType()) &&
                !"Allstar".equals(stages.get(i).getMatchType())) {
            viewHolder.statusView.setVisibility(View.VISIBLE);
            // Both branches look the type name up the same way, so only the status visibility
            // differs between them.
            String matchTypeName = matchTypeNames.get(stages.get(i).getMatchType());
            viewHolder.matchTypeView.setText(matchTypeName);
        } else {
            viewHolder.matchTypeView.setText(matchTypeNames.get(stages.get(i).getMatchType()));
            viewHolder.statusView.setVisibility(View.GONE);
        }
        return view;
    }

    public static class ViewHolder {
        public TextView nameView;
        public TextView matchTypeView;
        public TextView statusView;
        public LinearLayout itemLayout;
    }
}
