/*
 * Builds the rows of a player ranking list from one list of statistics records, where a marker in
 * each record's getPct1 decides whether it is a group title, a column header, a player row or a
 * "more" footer. The adapter is fixed at construction to one statistic (type 1 to 7), to either
 * totals or per-game averages (isAvg), and to the fragment whose static handle receives reload
 * requests (isdetail). Tapping the header's two columns asks that fragment to reload in totals or
 * average mode and recolors the header at once. Player rows open the player's page, and the footer
 * opens the full ranking screen with the season, league, statistic and league format.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.RankDetailActivity;
import net.renleria.util.DisplayUtil;
import net.renleria.fragment.MoreAllRankFragment;
import net.renleria.fragment.MoreRankFragment;
import net.renleria.leaguepage.TopFragment;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.view.CircleImageView;

/**
 * Serves four row kinds from a single flat list. Every bound row reads the shared fields type,
 * isAvg, isdetail and leagueFormat, so a change of statistic or mode needs a new adapter or a full
 * rebind.
 */
public class PlayerRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    public static final int TITLE = 0;      /*榜单的标题*/
    public static final int CONTENTTITLE = 1;/*内容的标题*/
    public static final int RANK = 2; /*球队的内容*/
    public static final int BOTTOM = 3;/*底部*/


    /**
     * Mixed list of marker records and player records in display order. getItemCount,
     * getItemViewType and both click handlers all index into it, so it must not change without the
     * adapter being notified.
     */
    private List<RankPlayerStatistics> psts;
    /**
     * Statistic shown: 1 score, 2 getRs, 3 getA, 4 getS, 5 getB, 6 getY3, 7 efficiency. Any other
     * value leaves the header label unset, sends a null request type and leaves the row numbers
     * blank.
     */
    private int type;
    private Context context;
    /**
     * Only forwarded, as text, to the detail screen by the footer row.
     */
    private Long leagueId;
    private String seasonId, loadtype;
    private LayoutInflater inflater;
    private DisplayImageOptions options;
    /**
     * Picks the receiver of header reloads: 0 TopFragment, 1 MoreRankFragment, 2
     * MoreAllRankFragment. Any other value makes a header tap only recolor the labels.
     */
    private int isdetail;
    /**
     * Compared with "5VS5" to label statistic 6 and passed on to the detail screen, so it must be
     * non-null when a type 6 header is bound.
     */
    private String leagueFormat;
    /**
     * True when the records carry per-game averages. The total is then rebuilt from the average
     * times games played; when false, the records carry totals and the average is derived.
     */
    private boolean isAvg;


    public PlayerRankAdapter(Context context, List<RankPlayerStatistics> psts, int type, Long leagueId, String seasonId, String loadtype, boolean isAvg, int isdetail, String leagueFormat) {
        this.psts = psts;
        this.type = type;
        this.context = context;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.loadtype = loadtype;
        this.isAvg = isAvg;
        this.isdetail = isdetail;
        this.leagueFormat = leagueFormat;
        inflater = LayoutInflater.from(context);
        // Every load state (loading, failure, empty URI) shows head_default. RGB_565 stores each
        // pixel in two bytes instead of the four of ARGB_8888, which lowers memory for the cached
        // avatars.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageOnFail(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot in the list, not a player.
        return position ;
    }

    @Override
    public int getItemCount() {
        return this.psts.size();
    }

    @Override
    public int getItemViewType(int position) {
        RankPlayerStatistics statistics = psts.get(position);
        // A null or unknown marker falls through to RANK, so ordinary player records need no
        // marker. Example: pct1 "bottom" gives BOTTOM, pct1 null gives RANK.
        return statistics.getPct1() != null && statistics.getPct1().equals("title") ? TITLE :
                (statistics.getPct1() != null && statistics.getPct1().equals("contenttitle") ? CONTENTTITLE :
                (statistics.getPct1() != null && statistics.getPct1().equals("bottom") ? BOTTOM : RANK));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each view type maps to one layout and holder. The final else serves BOTTOM and any
        // unexpected type, which matches the default branch in onBindViewHolder.
        if(viewType == TITLE){
            View baseView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rank_title, parent,
                            false);
            RankTitleHolder rankTitleHolder = new RankTitleHolder(baseView);
            holder = rankTitleHolder;
        }else if(viewType == CONTENTTITLE){
            View baseView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.player_rank_content_title, parent,
                            false);
            TeamRankTitleHolder teamRankTitleHolder = new TeamRankTitleHolder(baseView);
            holder = teamRankTitleHolder;
        }else if(viewType == RANK){
            View baseView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.player_rank_content, parent,
                            false);
            TeamRankHolder teamRankHolder = new TeamRankHolder(baseView);
            holder = teamRankHolder;

        }else{
            View baseView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rank_more_item, parent,
                            false);
            RankBottomHolder rankBottomHolder = new RankBottomHolder(baseView);
            holder = rankBottomHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankPlayerStatistics statistics = psts.get(position);
        // This local hides the field type. Code below that needs the statistic kind reads
        // this.type or PlayerRankAdapter.this.type.
        int type = getItemViewType(position);
        switch (type) {
            case TITLE: {
                RankTitleHolder rankTitleHolder = (RankTitleHolder) holder;
                rankTitleHolder.groupName.setText(statistics.getDataString());
            }
            break;
            case CONTENTTITLE: {
                final TeamRankTitleHolder teamTitleHolder = (TeamRankTitleHolder) holder;
                // Header label follows the statistic. For type 6 it also depends on the league
                // format.
                if (this.type == 1) {
                    teamTitleHolder.pointText.setText(context.getString(R.string.all_score));
                } else if (this.type == 2) {
                    teamTitleHolder.pointText.setText(context.getString(R.string.text_rebound));
                } else if (this.type == 3) {
                    teamTitleHolder.pointText.setText(context.getString(R.string.text_assist));
                } else if (this.type == 4) {
                    teamTitleHolder.pointText.setText(context.getString(R.string.text_steal));
                } else if (this.type == 5) {
                    teamTitleHolder.pointText.setText(context.getString(R.string.text_blockshot));
                } else if (this.type == 6) {
                    if(leagueFormat.equals("5VS5")){
                        teamTitleHolder.pointText.setText(context.getString(R.string.label_threepoint));
                    }else {
                        teamTitleHolder.pointText.setText(context.getString(R.string.label_2pt));
                    }

                } else if (this.type == 7) {
                    teamTitleHolder.pointText.setText(context.getString(R.string.label_efficiency_short));
                }
                // The starting colors mark the active column. The totals column is highlighted
                // when isAvg is false, and the average column when it is true.
                if(isAvg){
                    avaText(teamTitleHolder);
                }else{
                    allText(teamTitleHolder);
                }

                // Tapping the average column asks the owning fragment for the average ranking of
                // the same statistic. The string codes here must stay in step with the type
                // numbers used everywhere else in the adapter.
                teamTitleHolder.percentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String getType = null;
                        if (PlayerRankAdapter.this.type == 1) {
                            getType = "score";
                        } else if (PlayerRankAdapter.this.type == 2) {
                            getType = "rs";
                        } else if (PlayerRankAdapter.this.type == 3) {
                            getType = "a";
                        } else if (PlayerRankAdapter.this.type == 4) {
                            getType = "s";
                        } else if (PlayerRankAdapter.this.type == 5) {
                            getType = "b";
                        } else if (PlayerRankAdapter.this.type == 6) {
                            getType = "y3";
                        } else if (PlayerRankAdapter.this.type == 7) {
                            getType = "efficiency";
                        }
                        // Only one fragment handle is used, chosen by isdetail. The static handle
                        // of that fragment must be set before a header tap, or the call has no
                        // target.
                        if(isdetail == 0){
                            TopFragment.handle.getPlayerRankAvg(getType, seasonId, PlayerRankAdapter.this.type);
                        }else if(isdetail == 1){
                            // The paged fragments restart from page 1 so the newly sorted list is
                            // not appended to pages of the old one.
                            MoreRankFragment.handle.PAGENO = 1;
                            MoreRankFragment.handle.getPlayerRankAvg(getType, seasonId);
                        }else if(isdetail ==2){
                            MoreAllRankFragment.handle.PAGENO = 1;
                            // The all-ranks fragment is called with an empty season id instead of
                            // seasonId.
                            MoreAllRankFragment.handle.getPlayerRankAvg(getType, "");
                        }
                        // Colors switch immediately after the request is sent, before any new data
                        // arrives.
                        avaText(teamTitleHolder);
                    }
                });
                // Same dispatch as the average column, but requesting totals through
                // getPlayerRank, then highlighting the totals label.
                teamTitleHolder.pointText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String getType = null;
                        if (PlayerRankAdapter.this.type == 1) {
                            getType = "score";
                        } else if (PlayerRankAdapter.this.type == 2) {
                            getType = "rs";
                        } else if (PlayerRankAdapter.this.type == 3) {
                            getType = "a";
                        } else if (PlayerRankAdapter.this.type == 4) {
                            getType = "s";
                        } else if (PlayerRankAdapter.this.type == 5) {
                            getType = "b";
                        } else if (PlayerRankAdapter.this.type == 6) {
                            getType = "y3";
                        } else if (PlayerRankAdapter.this.type == 7) {
                            getType = "efficiency";
                        }
                        if(isdetail == 0){
                            TopFragment.handle.getPlayerRank(getType, seasonId,PlayerRankAdapter.this.type);
                        }else if(isdetail == 1){
                            MoreRankFragment.handle.PAGENO = 1;
                            MoreRankFragment.handle.getPlayerRank(getType, seasonId);
                        }else if(isdetail ==2){
                            MoreAllRankFragment.handle.PAGENO = 1;
                            MoreAllRankFragment.handle.getPlayerRank(getType, "");
                        }

                        allText(teamTitleHolder);
                    }
                });
            }
            break;
            case RANK: {
                TeamRankHolder teamHolder = (TeamRankHolder) holder;
                // With stp present the avatar URL is a fixed prefix plus the head path. Without
                // stp a null URI is passed, which the showImageForEmptyUri option turns into
                // head_default.
                if(statistics.getStp()!=null) {
                    // A null head path appends an empty suffix. Rows without stp show the default head.
                    ImageLoader.getInstance().displayImage("http://img.sample.example/140_" + (statistics.getStp().getHeadPath() != null ? statistics.getStp().getHeadPath() : ""), teamHolder.team_icon, options);
                } else {
                    ImageLoader.getInstance().displayImage(null, teamHolder.team_icon, options);
                }
                teamHolder.rank_text.setText(statistics.getRanking());
                // The ranking text must be an integer string, since parseInt throws on anything
                // else. Ranks 1 to 5 get the highlight color and the rest get gray.
                if (Integer.parseInt(statistics.getRanking()) <= 5) {
                    teamHolder.rank_text.setBackgroundColor(context.getResources().getColor(R.color.home_add_normal));
                } else {
                    teamHolder.rank_text.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
                }
                teamHolder.team_name.setText(statistics.getPlayerName());

                // Totals mode: point_text shows the raw total, and average_text shows
                // DisplayUtil.average of that total over getIsPlay. A null total counts as 0 and a
                // null games count as 0, while the null total still shows "0".
                if (!isAvg) {
                    if (this.type == 1) {
                        // Example: score "30" with isPlay 4 calls DisplayUtil.average(30, 4) and
                        // shows "30" in the totals column.
                        String accuracy = DisplayUtil.average(Integer.parseInt(statistics.getScore() != null ? statistics.getScore() : "0"), statistics.getIsPlay() != null ? statistics.getIsPlay() : 0);
                        teamHolder.average_text.setText(accuracy);
                        teamHolder.point_text.setText(statistics.getScore() != null ? "" + statistics.getScore() : "0");
                    } else if (this.type == 2) {
                        String accuracy = DisplayUtil.average(Integer.parseInt(statistics.getRs() != null ? statistics.getRs() : "0"), statistics.getIsPlay() != null ? statistics.getIsPlay() : 0);
                        teamHolder.average_text.setText(accuracy);
                        teamHolder.point_text.setText(statistics.getRs() != null ? "" + statistics.getRs() : "0");
                    } else if (this.type == 3) {
                        String accuracy = DisplayUtil.average(Integer.parseInt(statistics.getA() != null ? statistics.getA() : "0"), statistics.getIsPlay() != null ? statistics.getIsPlay() : 0);
                        teamHolder.average_text.setText(accuracy);
                        teamHolder.point_text.setText(statistics.getA() != null ? "" + statistics.getA() : "0");
                    } else if (this.type == 4) {
                        String accuracy = DisplayUtil.average(Integer.parseInt(statistics.getS() != null ? statistics.getS() : "0"), statistics.getIsPlay() != null ? statistics.getIsPlay() : 0);
                        teamHolder.average_text.setText(accuracy);
                        teamHolder.point_text.setText(statistics.getS() != null ? "" + statistics.getS() : "0");
                    } else if (this.type == 5) {
                        String accuracy = DisplayUtil.average(Integer.parseInt(statistics.getB() != null ? statistics.getB() : "0"), statistics.getIsPlay() != null ? statistics.getIsPlay() : 0);
                        teamHolder.average_text.setText(accuracy);
                        teamHolder.point_text.setText(statistics.getB() != null ? "" + statistics.getB() : "0");
                    } else if (this.type == 6) {
                        String accuracy = DisplayUtil.average(Integer.parseInt(statistics.getY3() != null ? statistics.getY3() : "0"), statistics.getIsPlay() != null ? statistics.getIsPlay() : 0);
                        teamHolder.average_text.setText(accuracy);
                        teamHolder.point_text.setText(statistics.getY3() != null ? "" + statistics.getY3() : "0");
                    } else if (this.type == 7) {
                        String accuracy = DisplayUtil.average(Integer.parseInt(statistics.getEfficiency() != null ? statistics.getEfficiency() : "0"), statistics.getIsPlay() != null ? statistics.getIsPlay() : 0);
                        teamHolder.average_text.setText(accuracy);
                        teamHolder.point_text.setText(statistics.getEfficiency() != null ? "" + statistics.getEfficiency() : "0");
                    }
                } else { /*算平均*/
                    if (this.type == 1) {

                        // Example: "12.5" with isPlay 4 shows 12.5 as the average and sulatAll
                        // gives 50 as the total.
                        BigDecimal bd = getAvgValue(statistics.getScore());
                        teamHolder.average_text.setText(bd.toString());
                        try {
                            BigDecimal valBd = sulatAll(statistics.getScore(), statistics.getIsPlay());
                            teamHolder.point_text.setText(valBd.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            teamHolder.point_text.setText("0");
                        }
                    } else if (this.type == 2) {
                        BigDecimal bd = getAvgValue(statistics.getRs());
                        teamHolder.average_text.setText(bd.toString());
                        try {
                            BigDecimal valBd = sulatAll(statistics.getRs(), statistics.getIsPlay());
                            teamHolder.point_text.setText(valBd.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            teamHolder.point_text.setText("0");
                        }
                    } else if (this.type == 3) {
                        BigDecimal bd = getAvgValue(statistics.getA());
                        teamHolder.average_text.setText(bd.toString());
                        try {
                            BigDecimal valBd = sulatAll(statistics.getA(), statistics.getIsPlay());
                            teamHolder.point_text.setText(valBd.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            teamHolder.point_text.setText("0");
                        }
                    } else if (this.type == 4) {
                        BigDecimal bd = getAvgValue(statistics.getS());
                        teamHolder.average_text.setText(bd.toString());
                        try {
                            BigDecimal valBd = sulatAll(statistics.getS(), statistics.getIsPlay());
                            teamHolder.point_text.setText(valBd.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            teamHolder.point_text.setText("0");
                        }

                    } else if (this.type == 5) {
                        BigDecimal bd = getAvgValue(statistics.getB());
                        teamHolder.average_text.setText(bd.toString());
                        try {
                            BigDecimal valBd = sulatAll(statistics.getB(), statistics.getIsPlay());
                            teamHolder.point_text.setText(valBd.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            teamHolder.point_text.setText("0");
                        }
                    } else if (this.type == 6) {
                        BigDecimal bd = getAvgValue(statistics.getY3());
                        teamHolder.average_text.setText(bd.toString());
                        try {
                            BigDecimal valBd = sulatAll(statistics.getY3(), statistics.getIsPlay());
                            teamHolder.point_text.setText(valBd.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            teamHolder.point_text.setText("0");
                        }
                    } else if (this.type == 7) {

                        BigDecimal bd = getAvgValue(statistics.getEfficiency());
                        teamHolder.average_text.setText(bd.toString());
                        try {
                            BigDecimal valBd = sulatAll(statistics.getEfficiency(), statistics.getIsPlay());
                            teamHolder.point_text.setText(valBd.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            teamHolder.point_text.setText("0");
                        }
                    }
                }

                // A new listener is built on every bind so it holds this row's current position.
                teamHolder.ran_content.setOnClickListener(new btClick(position));

            }
            break;

            default: {
                RankBottomHolder rankBottomHolder = (RankBottomHolder) holder;
                // Season and league are turned into text with String.valueOf, so a null id arrives
                // at the detail screen as the text "null".
                rankBottomHolder.bottomLayout.setOnClickListener(new moreClick(String.valueOf(seasonId), String.valueOf(leagueId), this.type));

            }
            break;
        }
    }

    /**
     * Opens the tapped player's page. It looks the record up in psts at click time, using the
     * position captured when the row was bound.
     */
    class btClick implements View.OnClickListener {
        private int position;

        public btClick(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                default:
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserActivity.class);
                    // The extra "have" is always true for rows opened from this list.
                    intent.putExtra("userId", psts.get(position).getUserId());
                    intent.putExtra("userName",psts.get(position).getPlayerName());
                    intent.putExtra("have",true);
                    context.startActivity(intent);
                    break;
            }
        }

    }

    /**
     * Rebuilds a total from a per-game average string and a games count, rounded half-up to a
     * whole number. Example: "2.25" and 3 give 6.75, which rounds to 7.
     */
    public BigDecimal sulatAll(String pss, Integer isPlay) {
        // A null pss or null isPlay throws here. Every caller wraps this call and shows "0" when
        // it throws.
        float val = (Float.valueOf(pss)) * isPlay;
        // The float is widened to double and converted exactly, then rounded to scale 0. Small
        // float error only matters when the product lands right at .5.
        return new BigDecimal(val).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Rounds an average string half-up to one decimal: "2.25" gives 2.3 and "7" gives 7.0. Null is
     * read as 0; non-numeric input throws.
     */
    public BigDecimal getAvgValue(String pss) {
        return new BigDecimal(pss != null ? pss : "0").setScale(1, BigDecimal.ROUND_HALF_UP);
    }


    /**
     * 显示全部的文字颜色
     */
    private void allText(TeamRankTitleHolder teamTitleHolder) {
        // Totals mode: the totals label takes the highlight color and the average label is grayed.
        teamTitleHolder.pointText.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        teamTitleHolder.percentText.setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    /**
     * 显示平均的文字颜色
     */
    private void avaText(TeamRankTitleHolder teamTitleHolder) {
        // Average mode: the opposite coloring of allText.
        teamTitleHolder.percentText.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        teamTitleHolder.pointText.setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    /**
     * Holds a player row. Despite the team_ names, it shows rank, avatar, player name, average and
     * total, and ran_content is the tappable area.
     */
    static class TeamRankHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_text)
        TextView rank_text;
        @BindView(R.id.team_icon)
        CircleImageView team_icon;
        @BindView(R.id.team_name)
        TextView team_name;
        @BindView(R.id.average_text)
        TextView average_text;
        @BindView(R.id.point_text)
        TextView point_text;
        @BindView(R.id.ran_content)
        LinearLayout ran_content;

        TeamRankHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row's view. It must run before any field is
            // used in onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer row. Only bottomLayout gets a listener.
     */
    static class RankBottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.more)
        TextView more;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;

        RankBottomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the column header. Only percentText (average) and pointText (totals) are set by the
     * adapter.
     */
    static class TeamRankTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.full_lay)
        View fullLay;
        @BindView(R.id.team_name)
        TextView teamName;
        @BindView(R.id.percent_text)
        TextView percentText;
        @BindView(R.id.point_text)
        TextView pointText;
        @BindView(R.id.ran_content)
        LinearLayout ranContent;

        TeamRankTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a group title row, filled from getDataString of its marker record.
     */
    static class RankTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name)
        TextView groupName;

        RankTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false, so long presses are not consumed here.
        return false;
    }


    /**
     * Opens the full ranking screen with values copied when the footer is bound. leagueFormat is
     * read from the adapter at click time.
     */
    class moreClick implements View.OnClickListener {
        private String seasonId,leagueId;
        private int type;

        public moreClick(String seasonId, String leagueId, int type) {
            this.seasonId = seasonId;
            this.type = type;
            this.leagueId = leagueId;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                default:
                    Intent intent = new Intent();
                    intent.setClass(context, RankDetailActivity.class);
                    intent.putExtra("seasonId", seasonId);
                    intent.putExtra("leagueId", leagueId);
                    // The statistic kind is sent as text, so the receiving screen gets "3" rather
                    // than the number 3.
                    intent.putExtra("type", "" + type);
                    intent.putExtra("leagueFormat", leagueFormat);
                    context.startActivity(intent);
                    break;
            }

        }
    }

}
