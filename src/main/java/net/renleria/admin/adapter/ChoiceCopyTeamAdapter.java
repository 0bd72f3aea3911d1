/*
 * Shows copyable teams as checkbox rows in a RecyclerView, each with its name, match count and any
 * prize names. setData supplies the team list and refreshData stores the selected and excluded id
 * lists, and both then redraw every row. Tapping a row flips that CopyTeam's choice flag, swaps
 * the checkbox image and reports the team id and new state through the CallManager callback. The
 * team objects themselves therefore carry the selection across rebinds.
 */
package net.renleria.admin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.admin.model.CopyTeam;
import net.renleria.manager.CallManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;

public class ChoiceCopyTeamAdapter extends RecyclerView.Adapter<ChoiceCopyTeamAdapter.VM> {
    public Context context;
    public List<CopyTeam> teams;
    public CallManager.SignalCallInterface callback;
    public List<Integer> selectedIds;
    public List<Integer> excludedIds;

    public ChoiceCopyTeamAdapter(Context c, CallManager.SignalCallInterface callback)
    {
        this.context = c;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(teams)) {
            return teams.size();
        } else {
            return 0;
        }
    }

    public void refreshData(List<Integer> selectedIds, List<Integer> excludedIds)
    {
        this.selectedIds = selectedIds;
        this.excludedIds = excludedIds;
        notifyDataSetChanged();
    }

    public void setData(List<CopyTeam> teams) {
        this.teams = teams;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VM holder, final int position) {
        final CopyTeam team = teams.get(position);
        if (team != null)
        {
            // An empty name is written as "" so a recycled holder does not keep an earlier team's
            // name.
            if (!TextUtils.isEmpty(team.getTeamName()))
            {
                holder.mTeamName.setText(team.getTeamName());
            } else
            {
                holder.mTeamName.setText("");
            }
            int scheduleCount = team.getScheduleCount();
            // The count is followed directly by the match label text; for example, 3 gives "3"
            // followed by that label.
            holder.mPlayNum.setText(scheduleCount + StringUtil.getStringId(R.string.label_match));
            if (team.isChoice())
            {
                holder.mChocieIcon.setImageResource(R.drawable.checkbox_checked);
            } else
            {
                holder.mChocieIcon.setImageResource(R.drawable.checkbox_normal);
            }
            // The listener is replaced on every bind and captures this position's team. It updates
            // the icon in place without notifying the adapter, and the team's flag keeps the state
            // for later binds.
            holder.itemView.setOnClickListener(view -> {
                if (team.isChoice())
                {
                    holder.mChocieIcon.setImageResource(R.drawable.checkbox_normal);
                    team.setChoice(false);
                    if (ChoiceCopyTeamAdapter.this.callback != null)
                    {
                        ChoiceCopyTeamAdapter.this.callback.callBack(team.getTeamId(), false);
                    }
                } else {
                    holder.mChocieIcon.setImageResource(R.drawable.checkbox_checked);
                    team.setChoice(true);
                    if (ChoiceCopyTeamAdapter.this.callback != null)
                    {
                        ChoiceCopyTeamAdapter.this.callback.callBack(team.getTeamId(), true);
                    }
                }
            });


            // Prize names are joined by StringUtil.getString into one line, and the honor line is
            // hidden when there are none.
            List<String> prizeName = team.getPrizeName();
            if (CollectionUtil.isEmpty(prizeName))
            {
                holder.mHonor.setVisibility(View.GONE);
            } else
            {
                String um_string = StringUtil.getString(prizeName);
                holder.mHonor.setVisibility(View.VISIBLE);
                holder.mHonor.setText(um_string);
            }
        }

    }

    @Override
    public VM onCreateViewHolder(ViewGroup parent,
                                 int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it, since RecyclerView adds it itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.choice_copy_team_item, parent, false);
        return new VM(view);
    }

    /**
     * Holds the row views that the binding class fills in its constructor.
     */
    public class VM extends RecyclerView.ViewHolder {

        @BindView(R.id.join_team_name)
        public TextView mTeamName;

        @BindView(R.id.team_play_number)
        public TextView mPlayNum;

        @BindView(R.id.choice_join_team)
        public ImageView mChocieIcon;

        @BindView(R.id.join_team_honor)
        public TextView mHonor;

        @BindView(R.id.rl_team)
        public RelativeLayout mRelativeLayout;

        public VM(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
