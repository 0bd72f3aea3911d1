/*
 * Fills a standings list whose SeasonTeamRank entries come in three kinds, chosen by isTitle: 0
 * gives a group title row, 1 a column-header row, and any other value a team row. getViewTypeCount
 * and getItemViewType let the list recycle each kind separately, so getView can cast a recycled
 * view's tag to the holder of that kind. Team rows show a logo, rank, name, wins, losses, win
 * percentage and points. Clicking a team row opens MyTeamActivity with that entry's team id. The
 * list is held by reference and read on every call, including at click time.
 */
package net.renleria.common.adapter;

import android.annotation.SuppressLint;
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

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.util.DisplayUtil;
import net.renleria.db.SeasonTeamRank;
import net.renleria.view.CircleImageView;

public class RankAdapter extends BaseAdapter {

    /**
     * View type ids must stay within 0 to getViewTypeCount() - 1, as the list view requires.
     */
    public static final int TITLE = 0;
    public static final int CONTENTTITLE = 1;
    public static final int RANK = 2;

    private List<SeasonTeamRank> sgts;
    private LayoutInflater inflater;
    private Context context;
    private DisplayImageOptions options;


    public RankAdapter(Context context, List<SeasonTeamRank> sgts) {
        this.sgts = sgts;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // team_default is shown while a logo loads, if the load fails, and for an empty URI.
        // Images are cached in memory and on disk and decoded as RGB_565.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        return sgts.size();
    }

    @Override
    public Object getItem(int position) {
        return sgts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * There are three types, one per constant. The list keeps a separate recycle pool per type, so
     * a row is only handed views inflated for its own kind.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * isTitle is compared with 0 and then 1. Any other value, for example 2, maps to RANK.
     */
    public int getItemViewType(int position) {
        SeasonTeamRank data = sgts.get(position);
        return data.isTitle() == 0 ? TITLE
                : data.isTitle() == 1 ? CONTENTTITLE : RANK;
    }


    /**
     * Suppresses the lint warning for inflating with a null parent, which every branch below does.
     */
    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SeasonTeamRank seasonTeamRank = sgts.get(position);
        // For a new view, the holder is built and the row data bound in the same step. The else
        // branch repeats the same binding for recycled views.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case TITLE: {
                    convertView = inflater.inflate(R.layout.rank_title,null);
                    RankTitleHolder holder = new RankTitleHolder();
                    holder.group_name = (TextView) convertView.findViewById(R.id.group_name);
                    holder.group_name.setText(seasonTeamRank.getTileName());
                    convertView.setTag(holder);
                }
                break;
                case CONTENTTITLE:{
                    // Header rows show only text from the layout. No row data is bound to them,
                    // here or on reuse.
                    convertView = inflater.inflate(R.layout.rank_content_title,null);
                    TeamRankTitleHolder teamTitleHolder = new TeamRankTitleHolder();
                    teamTitleHolder.team_name= (TextView)convertView.findViewById(R.id.team_name);
                    teamTitleHolder.win_text=(TextView)convertView.findViewById(R.id.win_text);
                    teamTitleHolder.lost_text=(TextView)convertView.findViewById(R.id.lost_text);
                    teamTitleHolder.percent_text=(TextView)convertView.findViewById(R.id.percent_text);
                    teamTitleHolder.point_text=(TextView)convertView.findViewById(R.id.point_text);
                    convertView.setTag(teamTitleHolder);

                } break;
                case RANK: {
                    convertView = inflater.inflate(R.layout.rank_content,null);
                    TeamRankHolder teamHolder = new TeamRankHolder();
                    teamHolder.rank_text=(TextView)convertView.findViewById(R.id.rank_text);
                    teamHolder.ran_content=(LinearLayout)convertView.findViewById(R.id.ran_content);
                    teamHolder.team_name= (TextView)convertView.findViewById(R.id.team_name);
                    teamHolder.win_text=(TextView)convertView.findViewById(R.id.win_text);
                    teamHolder.lost_text=(TextView)convertView.findViewById(R.id.lost_text);
                    teamHolder.percent_text=(TextView)convertView.findViewById(R.id.percent_text);
                    teamHolder.point_text=(TextView)convertView.findViewById(R.id.point_text);
                    teamHolder.team_icon=(CircleImageView)convertView.findViewById(R.id.team_icon);
                    // The logo path is appended to a fixed URL prefix. The options show
                    // team_default while loading and if the load fails.
                    ImageLoader.getInstance().displayImage("http://www.hoops.example/140_" +seasonTeamRank.getTeamLogo(),
                            teamHolder.team_icon, options);
                    teamHolder.rank_text.setText(seasonTeamRank.getRanking());
                    teamHolder.team_name.setText(seasonTeamRank.getSeasonTeamName());
                    teamHolder.win_text.setText(seasonTeamRank.getWinCount());
                    teamHolder.lost_text.setText(seasonTeamRank.getLoseCount());
                    // Win percentage is wins divided by wins plus losses, each read through
                    // Double.valueOf and passed to DisplayUtil.accuracy with 1 as the last
                    // argument. For example, 7 wins and 3 losses give 7 / 10.
                    String  accuracy = DisplayUtil.accuracy((Double.valueOf(seasonTeamRank.getWinCount())),((Double.valueOf(seasonTeamRank.getWinCount())+Double.valueOf(seasonTeamRank.getLoseCount()))), 1);
                    teamHolder.percent_text.setText(accuracy);
                    teamHolder.point_text.setText(seasonTeamRank.getPoint());
                    // A new btClick is attached on every bind and replaces the earlier listener,
                    // so a recycled row always opens the team at its current position.
                    teamHolder.ran_content.setOnClickListener(new btClick(position,teamHolder));
                    convertView.setTag(teamHolder);
                } break;
                default:break;
            }

        } else {
            // A recycled view only comes back for its own view type, so each cast below matches
            // the holder created in the branch above.
            switch (getItemViewType(position)) {
                case TITLE: {
                    RankTitleHolder holder = (RankTitleHolder) convertView.getTag();
                    holder.group_name.setText(seasonTeamRank.getTileName());
                }
                break;
                case CONTENTTITLE: {
                     TeamRankTitleHolder tag = (TeamRankTitleHolder) convertView.getTag();

                } break;
                case RANK: {
                    TeamRankHolder teamHolder = (TeamRankHolder) convertView.getTag();
                    // This repeats the new-row binding for team rows, so any change to one branch
                    // must be made in both.
                    ImageLoader.getInstance().displayImage("http://www.hoops.example/140_" +seasonTeamRank.getTeamLogo(),
                            teamHolder.team_icon, options);
                    teamHolder.rank_text.setText(seasonTeamRank.getRanking());
                    teamHolder.team_name.setText(seasonTeamRank.getSeasonTeamName());
                    teamHolder.win_text.setText(seasonTeamRank.getWinCount());
                    teamHolder.lost_text.setText(seasonTeamRank.getLoseCount());
                    String  accuracy = DisplayUtil.accuracy((Double.valueOf(seasonTeamRank.getWinCount())),((Double.valueOf(seasonTeamRank.getWinCount())+Double.valueOf(seasonTeamRank.getLoseCount()))), 1);
                    teamHolder.percent_text.setText(accuracy);
                    teamHolder.point_text.setText(seasonTeamRank.getPoint());
                    teamHolder.ran_content.setOnClickListener(new btClick(position,teamHolder));
                } break;
                default:break;
            }

        }
        return convertView;
    }


    /**
     * Each row kind has its own holder class, stored as the view's tag.
     */
    private class RankTitleHolder {
        private TextView group_name;
    }
    
    private class TeamRankTitleHolder{
        private TextView team_name;
        private TextView  win_text;
        private TextView  lost_text;
        private TextView  percent_text;
        private TextView  point_text;
    }
    
    private class TeamRankHolder{
        private TextView rank_text;
        private LinearLayout ran_content;
        private TextView team_name;
        private TextView  win_text;
        private TextView  lost_text;
        private TextView  percent_text;
        private TextView  point_text;
        private CircleImageView team_icon;
    }

    /**
     * Stores the row's position and holder. The team id is read from sgts only when the click
     * happens, so it comes from whatever entry is then at that position.
     */
    class btClick implements View.OnClickListener {
        private int position;
        private TeamRankHolder teamHolder;

        public btClick(int pos, TeamRankHolder teamHolder) {
            this.position = pos;
            this.teamHolder = teamHolder;
        }

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            // Navigation happens only when the clicked view has the same id as ran_content.
            if(vid == teamHolder.ran_content.getId()){
                Intent intent=new Intent();
                // The team id is sent as a string extra named teamId, made by appending an empty
                // string.
                intent.putExtra("teamId",sgts.get(position).getTeamId() + "");
                intent.setClass(context, MyTeamActivity.class);
                context.startActivity(intent);
            }
        }

    }
}
