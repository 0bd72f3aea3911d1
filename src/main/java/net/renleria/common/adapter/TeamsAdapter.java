/*
 * Feeds a list of TeamModel rows to an Android list view, one row per team showing its name and a
 * round logo. The constructor fixes the image options and takes the shared ImageLoader instance.
 * getView reuses recycled rows through a holder stored in the view's tag, then either starts an
 * asynchronous logo load or sets the built-in default logo. The list is kept as the same object
 * that was passed in, so later changes to it show only after notifyDataSetChanged.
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

import net.renleria.db.TeamModel;
import net.renleria.view.CircleImageView;

public class TeamsAdapter extends BaseAdapter {

    private LayoutInflater from;
    private List<TeamModel> teams;
    private Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public TeamsAdapter(Context context, List<TeamModel> teams) {
        this.context = context;
        this.teams = teams;
        this.from = LayoutInflater.from(context);
        // The same default logo covers the loading, failed and empty-URL cases, and loaded bitmaps
        // are cached in memory and on disk so scrolling back does not fetch them again.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(net.renleria.R.drawable.ic_logo_default)
                .showImageOnFail( net.renleria.R.drawable.ic_logo_default)
                .showImageForEmptyUri( net.renleria.R.drawable.ic_logo_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)  //设置图片的解码类型,RGB_565的解析速度更快
                .build();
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

        return position;
    }

    /**
     * Caches the two child views of a row so findViewById runs only when a row is first inflated.
     */
    class TeamViewHolder {
        CircleImageView teamLogo;
        TextView teamName;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final TeamModel team = teams.get(position);

        TeamViewHolder holder = null;

        if (null == convertView) {
            holder = new TeamViewHolder();
            convertView = from.inflate(net.renleria.R.layout.leagues_auth_item, null);
            holder.teamLogo = (CircleImageView) convertView.findViewById(net.renleria.R.id.league_logo);
            holder.teamName = (TextView) convertView.findViewById(net.renleria.R.id.league_name);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag set when it was first inflated.
            holder = (TeamViewHolder) convertView.getTag();
        }
            holder.teamName.setText(team.getTeamName());
            // A remote logo is requested only when the URL is non-null, still non-empty after all
            // spaces are removed, and does not contain the server's default-logo path; for example
            // "  " reduces to "" and falls to the local default drawable, which also replaces
            // whatever logo a recycled row last showed.
            if (team.getLogoUrl()!=null&&team.getLogoUrl().replaceAll(" ","").length()>0&&!team.getLogoUrl().contains("default/default_logo.png"))
                imageLoader.displayImage("http://www.app-host.example/140_" + team.getLogoUrl(), holder.teamLogo, options);
            else
                holder.teamLogo.setImageDrawable(context.getResources().getDrawable(net.renleria.R.drawable.ic_logo_default));

        return convertView;
    }

}
