/*
 * Shows TeamModel entries as rows with a round logo, the team name and a line combining city and
 * player count. Views are recycled through a tag-held ViewHolder, and Glide fetches the logo on
 * every bind. The row's CheckBox is found and kept but hidden on each bind, so the rows act as
 * plain entries.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.renleria.R;
import net.renleria.db.TeamModel;
import net.renleria.view.CircleImageView;

public class TeamJoinLeagueAdapter extends BaseAdapter {

    public List<TeamModel> teams;
    public Context context;
    public LayoutInflater inflater;

    public TeamJoinLeagueAdapter(Context context, List<TeamModel> teams) {
        this.context = context;
        this.teams = teams;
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
        // Position is returned as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TeamModel account = teams.get(position);
        ViewHolder holder;
        // First use of a row: inflate it and cache the four views; recycled rows reuse the holder
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.chose_team_item, null);
            holder.setLogo((CircleImageView) convertView.findViewById(R.id.team_logo));
            holder.setName((TextView) convertView.findViewById(R.id.team_name));
            holder.setInfo((TextView) convertView.findViewById(R.id.team_info));
            holder.setCheckBox((CheckBox) convertView.findViewById(R.id.chose_team));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image address is a fixed prefix joined with getLogoUrl; with disk caching off and
        // the memory cache skipped, each bind fetches the image again, and a failed load shows
        // ic_logo_default.
        Glide.with(context)
                .load("https://gatewayapi.example/official/140_" + account.getLogoUrl())
                .error(R.drawable.ic_logo_default)

                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)

                .into(holder.getLogo());
        holder.getName().setText(account.getTeamName());
        // A null city yields a single space and a null player count yields 0, then a fixed suffix
        // follows; e.g. city Lyon with 12 players gives Lyon 12 plus the suffix, and no city with
        // no count gives a space, 0 and the suffix.
        holder.getInfo().setText((account.getCity() != null ? (account.getCity() + " ") : " ") + (account.getPlayerCount() != null ? account.getPlayerCount().intValue() : 0) + "人");
        // Hidden on every bind, including reused rows.
        holder.getCheckBox().setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Each setter stores the view and returns it.
     */
    public class ViewHolder {

        public CircleImageView logo;
        public TextView name;
        public TextView info;
        public CheckBox checkBox;

        public CircleImageView getLogo() {
            return logo;
        }

        public CircleImageView setLogo(CircleImageView logo) {
            this.logo = logo;
            return logo;
        }

        public TextView getInfo() {
            return info;
        }

        public TextView setInfo(TextView info) {
            this.info = info;
            return info;
        }

        public TextView getName() {
            return name;
        }

        public TextView setName(TextView name) {
            this.name = name;
            return name;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public CheckBox setCheckBox(CheckBox checkBox) {
            this.checkBox = checkBox;
            return checkBox;
        }
    }
}
