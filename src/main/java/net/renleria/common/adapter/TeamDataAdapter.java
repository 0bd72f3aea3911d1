/*
 * Feeds a ListView describing one team with three kinds of row: a statistics row filled from the
 * model's team data, a heading for the team's leagues, and one row per league. The integer from
 * each model's getType selects the row kind. getView inflates the matching layout with a holder
 * kept in the view's tag, or rebinds a recycled view of the same kind through that tag. League
 * rows show an emblem through the shared ImageLoader and open the league screen with its id when
 * tapped. The list is held by reference, so the caller must notify the adapter after changing it.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.hb.views.CircleImageView;
import net.renleria.model.TeamDataListModel;

public class TeamDataAdapter extends BaseAdapter {

    /**
     * Row kind codes, kept below getViewTypeCount. Each code equals the getType value that selects
     * it, except that LEAGUE also catches every unmatched value.
     */
    private final int STATICTISC = 0;   //统计数字
    private final int TITLE = 1;    //标题栏--我加入的联赛
    private final int LEAGUE = 2;
    private Context context;
    private List<TeamDataListModel> teamsData;
    private LayoutInflater from;
    /**
     * Placeholders for league emblems shown while loading, on failure or for an empty URI. RGB_565
     * stores two bytes per pixel instead of the four used by ARGB_8888.
     */
    private DisplayImageOptions options;
    /**
     * A shared singleton, used in getView to load league emblems into the logo views.
     */
    private ImageLoader imageLoader;

    public TeamDataAdapter(Context context, List<TeamDataListModel> teamsData) {
        this.context = context;
        this.teamsData = teamsData;
        from = LayoutInflater.from(context);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_logo_default)
                .showImageOnFail(R.drawable.ic_logo_default)
                .showImageForEmptyUri(R.drawable.ic_logo_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // An empty list yields no rows, and none of the type or view methods are called.
        return teamsData.size();
    }

    @Override
    public Object getItem(int position) {
        return teamsData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three codes getItemViewType can return, so that recycled views only come
        // back to rows of the same kind and the holder casts hold.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        TeamDataListModel teamDataListModel = teamsData.get(position);
        // getType 0 selects the statistics row and 1 the league heading. Any other value, such as
        // 2 or -1, falls through to a league row, which then requires getLeagues to be set.
        return teamDataListModel.getType() == 0 ? STATICTISC : (teamDataListModel.getType() == 1 ? TITLE : LEAGUE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the anonymous click listeners below can capture it.
        final TeamDataListModel teamDataListModel = teamsData.get(position);
        // No recycled view is available, so the layout for this kind is inflated, its subviews are
        // looked up once, and the holder is stored in the tag.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case STATICTISC:
                    TeamStaticticsViewHolder teamStaticHolder = new TeamStaticticsViewHolder();
                    convertView = from.inflate(R.layout.team_statictis_item, null);
                    teamStaticHolder.win_count = (TextView) convertView.findViewById(R.id.win_count);
                    teamStaticHolder.lose_count = (TextView) convertView.findViewById(R.id.lose_count);
                    teamStaticHolder.draw_count = (TextView) convertView.findViewById(R.id.draw_count);
                    teamStaticHolder.aver_score = (TextView) convertView.findViewById(R.id.aver_score);
                    teamStaticHolder.aver_bond = (TextView) convertView.findViewById(R.id.aver_bond);
                    teamStaticHolder.aver_assist = (TextView) convertView.findViewById(R.id.aver_assist);
                    teamStaticHolder.aver_steal = (TextView) convertView.findViewById(R.id.aver_steal);
                    teamStaticHolder.aver_block = (TextView) convertView.findViewById(R.id.aver_block);
                    teamStaticHolder.aver_trisec = (TextView) convertView.findViewById(R.id.aver_trisec);

                    // Every statistic is read through getTeamData, so a model of type 0 must carry
                    // team data or these calls throw NullPointerException.
                    teamStaticHolder.win_count.setText(teamDataListModel.getTeamData().getWinCount());
                    teamStaticHolder.lose_count.setText(teamDataListModel.getTeamData().getLostCount());
                    teamStaticHolder.draw_count.setText(teamDataListModel.getTeamData().getDrawCount());
                    teamStaticHolder.aver_score.setText(teamDataListModel.getTeamData().getScore_avg());
                    teamStaticHolder.aver_bond.setText(teamDataListModel.getTeamData().getRs_avg());
                    teamStaticHolder.aver_assist.setText(teamDataListModel.getTeamData().getA_avg());
                    teamStaticHolder.aver_steal.setText(teamDataListModel.getTeamData().getS_avg());
                    teamStaticHolder.aver_block.setText(teamDataListModel.getTeamData().getB_avg());
                    teamStaticHolder.aver_trisec.setText(teamDataListModel.getTeamData().getY3_avg());

                    convertView.setTag(teamStaticHolder);
                    break;
                case TITLE:
                    TitleViewHolder titleHolder = new TitleViewHolder();
                    convertView = from.inflate(R.layout.rank_title, null);
                    titleHolder.group_name = (TextView) convertView.findViewById(R.id.group_name);
                    // The heading text comes from a fixed string resource, not from the model, so
                    // every heading row reads the same.
                    titleHolder.group_name.setText(context.getString(R.string.label_myleague));
                    convertView.setTag(titleHolder);
                    break;
                case LEAGUE:
                    TeamLeagueViewHolder teamLeagueHolder = new TeamLeagueViewHolder();
                    convertView = from.inflate(R.layout.leagues_auth_item, null);
                    teamLeagueHolder.teamLogo = (CircleImageView) convertView.findViewById(R.id.league_logo);
                    teamLeagueHolder.teamName = (TextView) convertView.findViewById(R.id.league_name);
                    teamLeagueHolder.item_lay = (LinearLayout) convertView.findViewById(R.id.item_lay);
                    // replaceAll removes every space from the short name, so "City League" is
                    // shown as "CityLeague".
                    teamLeagueHolder.teamName.setText(teamDataListModel.getLeagues().getLeagueShortName().replaceAll(" ", ""));
                    // The emblem path is appended to a fixed image URL prefix. An empty or failing
                    // path shows the default logo from options.
                    imageLoader.displayImage("http://www.sportsclub.example/140_" + teamDataListModel.getLeagues().getEmblemUrl(), teamLeagueHolder.teamLogo, options);
                    // Tapping opens MyLeagueActivity with the league id under the key "leagueId",
                    // read from the model captured for this position.
                    teamLeagueHolder.item_lay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MyLeagueActivity.class);
                            intent.putExtra("leagueId", teamDataListModel.getLeagues().getLeagueId());
                            context.startActivity(intent);
                        }
                    });
                    convertView.setTag(teamLeagueHolder);
                    break;
            }
        } else {
            // Recycled path: convertView already carries the holder for this kind, so only its
            // contents are rewritten from the current model.
            switch (getItemViewType(position)) {
                case STATICTISC:
                    TeamStaticticsViewHolder teamStaticHolder = (TeamStaticticsViewHolder) convertView.getTag();
                    teamStaticHolder.win_count.setText(teamDataListModel.getTeamData().getWinCount());
                    teamStaticHolder.lose_count.setText(teamDataListModel.getTeamData().getLostCount());
                    teamStaticHolder.draw_count.setText(teamDataListModel.getTeamData().getDrawCount());
                    teamStaticHolder.aver_score.setText(teamDataListModel.getTeamData().getScore_avg());
                    teamStaticHolder.aver_bond.setText(teamDataListModel.getTeamData().getRs_avg());
                    teamStaticHolder.aver_assist.setText(teamDataListModel.getTeamData().getA_avg());
                    teamStaticHolder.aver_steal.setText(teamDataListModel.getTeamData().getS_avg());
                    teamStaticHolder.aver_block.setText(teamDataListModel.getTeamData().getB_avg());
                    teamStaticHolder.aver_trisec.setText(teamDataListModel.getTeamData().getY3_avg());
                    break;
                case TITLE:
                    TitleViewHolder titleHolder = (TitleViewHolder) convertView.getTag();
                    titleHolder.group_name.setText(context.getString(R.string.label_myleague));
                    break;
                case LEAGUE:
                    TeamLeagueViewHolder teamLeagueHolder = (TeamLeagueViewHolder) convertView.getTag();
                    // The same space stripping and emblem loading as the fresh path, so recycled
                    // rows look identical to newly inflated ones.
                    teamLeagueHolder.teamName.setText(teamDataListModel.getLeagues().getLeagueShortName().replaceAll(" ", ""));
                    imageLoader.displayImage("http://www.sportsclub.example/140_" + teamDataListModel.getLeagues().getEmblemUrl(), teamLeagueHolder.teamLogo, options);
                    // The listener is replaced on every reuse, so a tap opens the league now shown
                    // in the row rather than the one the view was first built for.
                    teamLeagueHolder.item_lay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MyLeagueActivity.class);
                            intent.putExtra("leagueId", teamDataListModel.getLeagues().getLeagueId());
                            context.startActivity(intent);
                        }
                    });
                    break;
            }
        }
        return convertView;
    }

    class TitleViewHolder {
        private TextView group_name;
    }

    /**
     * Holds the nine statistic text views of the team statistics row, filled in the same order on
     * the fresh and recycled paths.
     */
    class TeamStaticticsViewHolder {
        private TextView win_count;
        private TextView lose_count;
        private TextView draw_count;
        private TextView aver_score;
        private TextView aver_bond;
        private TextView aver_assist;
        private TextView aver_steal;
        private TextView aver_block;
        private TextView aver_trisec;
    }

    /**
     * Holds the league row's emblem, name and the clickable container that receives the tap
     * listener.
     */
    class TeamLeagueViewHolder {
        CircleImageView teamLogo;
        TextView teamName;
        LinearLayout item_lay;
    }
}
