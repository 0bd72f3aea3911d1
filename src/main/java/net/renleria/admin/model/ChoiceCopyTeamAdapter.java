/*
 * Shows a list of CopyTeam rows, each with a name, a schedule count followed by a match label, a
 * checkbox icon and an optional honors line. Tapping a row flips that team's choice flag in place,
 * swaps the icon and reports the team id and its new state to the callback, which lets the owning
 * screen keep its own id lists in step. Rows appear only after setData supplies a list.
 */
package net.renleria.admin.model;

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
import net.renleria.manager.CallManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;

public class ChoiceCopyTeamAdapter extends RecyclerView.Adapter<ChoiceCopyTeamAdapter.VM> {
    private Context context;
    private List<CopyTeam> teams;
    private List<Integer> selectedIds;
    private List<Integer> unselectedIds;
    private CallManager.SignalCallInterface callback;

    /**
     * The callback may be null; clicks then change only the row and the team object.
     */
    public ChoiceCopyTeamAdapter(Context context, CallManager.SignalCallInterface callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public VM onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.choice_copy_team_item, parent, false);
        return new VM(view);
    }

    @Override
    public void onBindViewHolder(final VM holder, int position) {
        final CopyTeam team = teams.get(position);
        if (team == null) return;
        // An empty or null name is set to "" explicitly, so a recycled holder does not keep the
        // previous team's text.
        if (!TextUtils.isEmpty(team.getTeamName())) {
            holder.mTeamName.setText(team.getTeamName());
        } else {
            holder.mTeamName.setText("");
        }

        int modelPlay = team.getScheduleCount();
        // For example, a count of 3 shows "3" directly followed by the label string, with no
        // separator added here.
        holder.mPlayNum.setText(modelPlay + StringUtil.getStringId(R.string.label_match));
        if (team.isChoice()) {
            holder.mChocieIcon.setImageResource(R.drawable.checkbox_checked);
        } else {
            holder.mChocieIcon.setImageResource(R.drawable.checkbox_normal);
        }
        // The listener is replaced on every bind and captures this position's team. Toggling
        // therefore mutates the same CopyTeam object held in the list passed to setData, the same
        // objects the activity's select-all loop sets.
        holder.itemView.setOnClickListener((v) -> {

            // The icon is swapped at once instead of rebinding, so the row updates without a
            // notify.
            if (team.isChoice()) {
                holder.mChocieIcon.setImageResource(R.drawable.checkbox_normal);
                team.setChoice(false);
                if (callback != null) {
                    callback.callBack(team.getTeamId(), false);
                }
            } else {
                holder.mChocieIcon.setImageResource(R.drawable.checkbox_checked);
                team.setChoice(true);
                if (callback != null) {
                    callback.callBack(team.getTeamId(), true);
                }
            }
        });
        // Honors are hidden when the prize list is null or empty; otherwise StringUtil joins them
        // into one text.
        List<String> teamNames = team.getPrizeName();
        if (CollectionUtil.isEmpty(teamNames)) {
            holder.mHonor.setVisibility(View.GONE);
        } else {
            String honors = StringUtil.getString(teamNames);
            holder.mHonor.setVisibility(View.VISIBLE);
            holder.mHonor.setText(honors);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0, so the adapter can be attached before setData is called.
        if (!CollectionUtil.isEmpty(teams)) {
            return teams.size();
        }
        return 0;
    }

    /**
     * Keeps the caller's list reference rather than a copy; entries the caller appends later show
     * after the next notify.
     */
    public void setData(List<CopyTeam> teams) {
        this.teams = teams;
        notifyDataSetChanged();
    }


    public void refreshData(List<Integer> selectedIds, List<Integer> unselectedIds) {
        this.selectedIds = selectedIds;
        this.unselectedIds = unselectedIds;
        notifyDataSetChanged();
    }


    /**
     * Holder whose annotated fields are filled by ChoiceCopyTeamAdapter$VM_ViewBinding through
     * ButterKnife.bind in the constructor.
     */
    public class VM extends RecyclerView.ViewHolder {
        @BindView(R.id.join_team_name)
        TextView mTeamName;
        @BindView(R.id.team_play_number)
        TextView mPlayNum;
        @BindView(R.id.choice_join_team)
        ImageView mChocieIcon;
        @BindView(R.id.join_team_honor)
        TextView mHonor;
        @BindView(R.id.rl_team)
        RelativeLayout mRelativeLayout;


        public VM(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
