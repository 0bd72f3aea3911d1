/*
 * Fills a list view with one row per LeagueTeam, each showing the team name and a round logo. The
 * constructor builds one set of image options and looks up the shared ImageLoader. getView reuses
 * row views through a TeamViewHolder kept as the view's tag. For each row it either passes the
 * logo path to the loader or shows the bundled default drawable. The team list is held by
 * reference and read directly on every call, so the caller owns its contents.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.LeagueTeam;
import net.renleria.view.CircleImageView;

public class LeagueTeamsAdapter extends BaseAdapter {
    private Context context;
    private List<LeagueTeam> teams;
    private LayoutInflater from;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public LeagueTeamsAdapter(Context context, List<LeagueTeam> teams) {
        this.context = context;
        this.teams = teams;
        from = LayoutInflater.from(context);
        // One option set serves every row. team_default is shown while loading, on failure and for
        // an empty URI. Images are cached in memory and on disk and decoded as RGB_565, which uses
        // two bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        imageLoader = ImageLoader.getInstance();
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
        // The row index doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeagueTeam team = teams.get(position);
        TeamViewHolder holder;
        // A null convertView means there is no recycled row. A new row is inflated, its two child
        // views are looked up once and cached in the holder, and later calls reuse them from the
        // tag.
        if (convertView == null) {
            holder=new TeamViewHolder();
            // Inflating with a null parent means the layout params on the root of
            // leagues_auth_item are not applied.
            convertView = from.inflate(R.layout.leagues_auth_item,null);
            holder.teamLogo= (CircleImageView)convertView.findViewById(R.id.league_logo);
            holder.teamName= (TextView)convertView.findViewById(R.id.league_name);
            convertView.setTag(holder);
        }else {
            holder= (TeamViewHolder) convertView.getTag();
        }
        holder.teamName.setText(team.getLeagueTeamName());
        // The remote load runs only when the logo path is non-null, not blank once spaces are
        // removed, and does not contain default/default_logo.png. For example, a path of " " takes
        // the else branch.
        if (team.getLogoUrl() != null && team.getLogoUrl().replaceAll(" ", "").length() > 0 &&
                !team.getLogoUrl().contains("default/default_logo.png")) {
            imageLoader.displayImage("http://www.hoops.example/140_" + team.getLogoUrl() , holder.teamLogo, options);
        }else {
            // The default is set explicitly because a recycled row would otherwise keep the
            // previous team's logo.
            holder.teamLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
        }
        return convertView;
    }

    /**
     * Caches the logo and name views of one row, so getView can skip findViewById when the row is
     * reused.
     */
    class TeamViewHolder {
        CircleImageView teamLogo;
        TextView teamName;
    }
}
