package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.SeasonTeam;
import net.renleria.util.LogoGlide;

/**
 * Lists the teams that can be put into a stage group. A team's playerCount is its selection flag
 * (1 chosen for the group, 0 not), shown by the row's checkbox; a click on the row toggles it in
 * the owner, which then calls notifyDataSetChanged.
 */
public class GroupTeamAdapter extends BaseAdapter {

    public List<SeasonTeam> teams;
    public Context context;
    public LayoutInflater inflater;

    public GroupTeamAdapter(List<SeasonTeam> teams, Context context) {
        this.teams = teams;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public Object getItem(int position) {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SeasonTeam team = teams.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chose_team_item, parent, false);
            holder = new ViewHolder();
            holder.logo = (ImageView) convertView.findViewById(R.id.team_logo);
            holder.name = (TextView) convertView.findViewById(R.id.team_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.chose_team);
            // The row takes the click, not the checkbox.
            holder.checkBox.setClickable(false);
            holder.checkBox.setFocusable(false);
            convertView.findViewById(R.id.team_info).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(team.getSeasonTeamName());
        holder.checkBox.setChecked(team.getPlayerCount() != null && team.getPlayerCount() == 1);
        LogoGlide.team(team.getLogoUrl()).into(holder.logo);
        return convertView;
    }

    static class ViewHolder {
        ImageView logo;
        TextView name;
        CheckBox checkBox;
    }
}
