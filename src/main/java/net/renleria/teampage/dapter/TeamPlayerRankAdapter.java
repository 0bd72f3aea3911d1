/*
 * Shows a team's player ranking for one statistic in a RecyclerView, with a title row and player
 * rows. getItemViewType marks a row as the title when its pct1 equals "contenttitle";
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. For the chosen
 * rankType, each player row shows two figures. In total mode these are the raw stat and an average
 * from DisplayUtil.average over games played. In average mode the stat is read as a per-game
 * value, rounded to one decimal, and multiplied by games to give the total. Tapping a title column
 * asks TeamPlayerFragment.currentInstance to reload in "avg" or "sum" mode, and tapping a player
 * row opens that player's home page.
 */
package net.renleria.teampage.dapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;

import net.renleria.R;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.teampage.TeamPlayerFragment;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

/**
 * 球队球员排名
 */

public class TeamPlayerRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Must be non-null, because getItemCount calls size on it directly. Rows are read by position,
     * so the list must not change without a notify call.
     */
    public List<RankPlayerStatistics> players;
    /**
     * Only affects the y3 title, where it switches the label between field goal and three-point.
     */
    public boolean useFieldGoal;

    /**
     * Loaded once, in the constructor, into typeface.
     */
    public final String fontPath = "fonts/futura_condensed.otf";
    /**
     * Applied to the jersey number, total and average texts of player rows.
     */
    public Typeface typeface;
    public Context context;
    /**
     * Selects the branch in onBindViewHolder and which title column is highlighted. It is unboxed
     * in conditions, so a null value throws NullPointerException.
     */
    public final Boolean isAverageMode;
    /**
     * When false, both figure columns are hidden in the title and player rows. It is also unboxed,
     * so it must not be null.
     */
    public final Boolean showPoints;

    /**
     * Returned for the row marked by the "contenttitle" sentinel in pct1.
     */
    public static final int TYPE_TITLE = 0;

    /**
     * The handled values are "score", "rs", "a", "s", "b", "y3" and "efficiency". Any other value
     * sets no figure text, and null throws at the switch or at equals.
     */
    public String rankType;

    /**
     * Returned for every row that is not the title sentinel.
     */
    public static final int TYPE_RANK = 1;

    public TeamPlayerRankAdapter(Context context, List<RankPlayerStatistics> players
            , String rankType, Boolean isAverageMode, Boolean showPoints, boolean useFGField) {
        this.players = players;
        this.rankType = rankType;
        this.isAverageMode = isAverageMode;
        this.context = context;
        this.showPoints = showPoints;
        this.useFieldGoal = useFGField;
        // Creates the typeface once per adapter instead of once in each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
    }

    @Override
    public int getItemCount() {
        // Every element becomes one row, including the title sentinel element.
        return players.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Decides by the row's data, not its index, so the title can sit at any position; a null
        // pct1 counts as a player row.
        RankPlayerStatistics player = players.get(position);
        if (null != player.getPct1()&&player.getPct1().equals("contenttitle")){
            return TYPE_TITLE;
        }
        return TYPE_RANK;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the slot, not the player.
        return position;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Player row holder; ButterKnife.bind fills its fields through
     * TeamPlayerRankAdapter$TeamRankHolder_ViewBinding.
     */
    public static class TeamRankHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_icon)
        public CircleImageView team_icon;
        @BindView(R.id.team_name)
        public TextView team_name;
        @BindView(R.id.average_text)
        public TextView average_text;
        @BindView(R.id.total_point)
        public TextView point_text;
        @BindView(R.id.ran_content)
        public LinearLayout ran_content;

        @BindView(R.id.player_number)
        public TextView playerNumber;

        public TeamRankHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Title row holder, bound the same way as TeamRankHolder.
     */
    public static class TeamRankTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ran_content)
        public LinearLayout ranContent;
        @BindView(R.id.full_lay)
        public View fullLay;
        @BindView(R.id.team_name)
        public TextView teamName;
        @BindView(R.id.margin_points)
        public TextView percentText;
        @BindView(R.id.total_point)
        public TextView pointText;
        public TeamRankTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Keeps one decimal, rounding half up, e.g. "7.25" gives 7.3. A null score is read as 0; a
     * non-numeric score throws. The callers invoke this outside their try blocks.
     */
    public BigDecimal getAvgValue(String score) {

        // toString then shows one decimal, so a score of "3" prints as 3.0 and a null score as
        // 0.0.
        return new BigDecimal(score != null ? score : "0").setScale(1, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Multiplies the per-game value by games played and rounds half up to a whole number: "12.5"
     * over 3 games gives 37.5, which becomes 38. A null score or count throws NullPointerException
     * and a non-numeric score throws NumberFormatException; every caller catches both and shows 0.
     */
    public BigDecimal sulatAll(String score, Integer count) {
        // The product is computed in float, so it carries float precision before BigDecimal rounds
        // it.
        float all = Float.valueOf(score) * count;
        return new BigDecimal(all).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Colors the total and average texts; the orange one marks the active mode.
     */
    private void setTextColors(TeamRankHolder holder, int pColor, int aColor) {
        holder.point_text.setTextColor(ContextCompat.getColor(context, pColor));
        holder.average_text.setTextColor(ContextCompat.getColor(context, aColor));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final RankPlayerStatistics rankPlayer = players.get(position);
        // Recomputed from the same data, so it matches the holder class that onCreateViewHolder
        // created for this row.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_TITLE:
                // The cast holds because onCreateViewHolder builds a TeamRankTitleHolder for
                // TYPE_TITLE.
                final TeamRankTitleHolder titleHolder = (TeamRankTitleHolder) holder;

                // Both title columns are shown only when showPoints is true.
                if (showPoints) {
                    titleHolder.pointText.setVisibility(View.VISIBLE);
                    titleHolder.percentText.setVisibility(View.VISIBLE);

                    // Only pointText's label depends on rankType; percentText's text is never set
                    // here, so it keeps the layout's text.
                    switch (rankType) {
                        case "score":

                            titleHolder.pointText.setText(context.getString(R.string.all_score));
                            break;
                        case "rs":
                            titleHolder.pointText.setText(context.getString(R.string.text_rebound));
                            break;
                        case "a":
                            titleHolder.pointText.setText(context.getString(R.string.text_assist));
                            break;
                        case "s":
                            titleHolder.pointText.setText(context.getString(R.string.text_steal));
                            break;
                        case "b":
                            titleHolder.pointText.setText(context.getString(R.string.text_blockshot));
                            break;
                        // The y3 stat gets one of two labels, depending on useFieldGoal.
                        case "y3":
                            if (useFieldGoal) {
                                titleHolder.pointText.setText(context.getString(R.string.label_fieldgoal));
                            } else {
                                titleHolder.pointText.setText(context.getString(R.string.label_threepoint));
                            }
                            break;
                        case "efficiency":
                            titleHolder.pointText.setText(context.getString(R.string.label_efficiency_short));
                            break;
                    }

                    context.getResources().getDrawable(R.drawable.ic_rank_selected);
                    // Highlights the column that matches the mode the adapter was built with.
                    if (isAverageMode)
                        setPercentSelected(titleHolder);
                    else
                        setPointSelected(titleHolder);

                    // Requests average data for the same rankType and highlights the column at
                    // once, before any reload arrives. currentInstance must be set, or the click
                    // throws NullPointerException.
                    titleHolder.percentText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TeamPlayerFragment.currentInstance.getPlayerRank("avg", rankType);
                            setPercentSelected(titleHolder);
                        }
                    });

                    // Same as the average column, but requests totals with "sum".
                    titleHolder.pointText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TeamPlayerFragment.currentInstance.getPlayerRank("sum", rankType);
                            setPointSelected(titleHolder);
                        }
                    });
                } else {
                    // GONE rather than INVISIBLE, so the layout takes back the space.
                    titleHolder.pointText.setVisibility(View.GONE);
                    titleHolder.percentText.setVisibility(View.GONE);
                }
                break;

            case TYPE_RANK:

                TeamRankHolder rankHolder = (TeamRankHolder) holder;
                LogoGlide.player(rankPlayer.getHeadPath()).into(rankHolder.team_icon);
                rankHolder.team_name.setText(rankPlayer.getPlayerName());
                rankHolder.playerNumber.setVisibility(View.VISIBLE);
                rankHolder.playerNumber.setTypeface(typeface);
                // A null jersey number shows as 0, followed by a fixed suffix.
                rankHolder.playerNumber.setText((rankPlayer.getJerseyNumber() == null ? "0" : rankPlayer.getJerseyNumber()) + "号");

                // Both figures appear only when showPoints is true; otherwise only the icon, name
                // and number stay.
                if (showPoints) {

                    rankHolder.point_text.setVisibility(View.VISIBLE);
                    rankHolder.point_text.setTypeface(typeface);
                    rankHolder.average_text.setVisibility(View.VISIBLE);
                    rankHolder.average_text.setTypeface(typeface);

                    // In total mode the stored stat is a total, and the average is derived from
                    // it.
                    if (!isAverageMode) {
                        // Total orange, average gray.
                        setTextColors(rankHolder, R.color.cl_renleria_orange, R.color.text_gray);
                        switch (rankType) {
                            case "score":
                                // The stat and games played default to 0 when null.
                                // Integer.parseInt throws on a non-integer stat, and nothing in
                                // this method catches it. The average text comes from
                                // DisplayUtil.average, and the total text is the stat string
                                // itself.
                                String avgPoint = DisplayUtil.average(Integer.parseInt(rankPlayer.getScore() == null ? "0" : rankPlayer.getScore())
                                        , rankPlayer.getIsPlay() == null ? 0 : rankPlayer.getIsPlay());
                                rankHolder.average_text.setText(avgPoint);
                                // The + "" binds inside the else branch, so the text is either the
                                // score string or "0".
                                rankHolder.point_text.setText(rankPlayer.getScore() == null ? "0" : rankPlayer.getScore() + "");
                                break;

                            case "rs":
                                String avgRs = DisplayUtil.average(Integer.parseInt(rankPlayer.getRs() == null ? "0" : rankPlayer.getRs())
                                        , rankPlayer.getIsPlay() == null ? 0 : rankPlayer.getIsPlay());
                                rankHolder.average_text.setText(avgRs);
                                rankHolder.point_text.setText(rankPlayer.getRs() == null ? "0" : rankPlayer.getRs() + "");
                                break;

                            case "a":
                                String assist = DisplayUtil.average(Integer.parseInt(rankPlayer.getA() == null ? "0" : rankPlayer.getA())
                                        , rankPlayer.getIsPlay() == null ? 0 : rankPlayer.getIsPlay());
                                rankHolder.average_text.setText(assist);
                                rankHolder.point_text.setText(rankPlayer.getA() == null ? "0" : rankPlayer.getA() + "");
                                break;
                            case "s":
                                String steal = DisplayUtil.average(Integer.parseInt(rankPlayer.getS() == null ? "0" : rankPlayer.getS())
                                        , rankPlayer.getIsPlay() == null ? 0 : rankPlayer.getIsPlay());
                                rankHolder.average_text.setText(steal);
                                rankHolder.point_text.setText(rankPlayer.getS() == null ? "0" : rankPlayer.getS() + "");
                                break;
                            case "b":
                                String blockShot = DisplayUtil.average(Integer.parseInt(rankPlayer.getB() == null ? "0" : rankPlayer.getB())
                                        , rankPlayer.getIsPlay() == null ? 0 : rankPlayer.getIsPlay());
                                rankHolder.average_text.setText(blockShot);
                                rankHolder.point_text.setText(rankPlayer.getB() == null ? "0" : rankPlayer.getB() + "");
                                break;
                            case "y3":
                                String y3 = DisplayUtil.average(Integer.parseInt(rankPlayer.getY3() == null ? "0" : rankPlayer.getY3())
                                        , rankPlayer.getIsPlay() == null ? 0 : rankPlayer.getIsPlay());
                                rankHolder.average_text.setText(y3);
                                rankHolder.point_text.setText(rankPlayer.getY3() == null ? "0" : rankPlayer.getY3() + "");
                                break;

                            case "efficiency":
                                String efficiency = DisplayUtil.average(Integer.parseInt(rankPlayer.getEfficiency() == null ? "0" : rankPlayer.getEfficiency())
                                        , rankPlayer.getIsPlay() == null ? 0 : rankPlayer.getIsPlay());
                                rankHolder.average_text.setText(efficiency);
                                rankHolder.point_text.setText(rankPlayer.getEfficiency() == null ? "0" : rankPlayer.getEfficiency() + "");
                                break;
                        }
                    } else {
                        // The colors swap in average mode: average orange, total gray.
                        setTextColors(rankHolder, R.color.text_gray, R.color.cl_renleria_orange);
                        // A chain of equals checks instead of a switch. A rankType outside the
                        // handled set leaves both texts as the recycled row last showed them.
                        if (rankType.equals("score")) {
                            // This call is outside the try, so a non-numeric score throws out of
                            // onBindViewHolder, while a null one shows 0.0.
                            BigDecimal average = getAvgValue(rankPlayer.getScore());
                            rankHolder.average_text.setText(average.toString());
                            BigDecimal point;
                            try {
                                // The total is the per-game score times games, e.g. "12.5" over 3
                                // games gives 38; any failure falls back to "0".
                                point = sulatAll(rankPlayer.getScore(), rankPlayer.getIsPlay());
                                rankHolder.point_text.setText(point.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                rankHolder.point_text.setText("0");
                            }
                        } else if (rankType.equals("rs")) {
                            // Same steps as the score branch, applied to getRs.
                            BigDecimal rs = getAvgValue(rankPlayer.getRs());
                            rankHolder.average_text.setText(rs.toString());
                            BigDecimal point;
                            try {
                                point = sulatAll(rankPlayer.getRs(), rankPlayer.getIsPlay());
                                rankHolder.point_text.setText(point.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                rankHolder.point_text.setText("0");
                            }
                        } else if (rankType.equals("a")) {
                            BigDecimal assist = getAvgValue(rankPlayer.getA());
                            rankHolder.average_text.setText(assist.toString());
                            BigDecimal point;
                            try {
                                point = sulatAll(rankPlayer.getA(), rankPlayer.getIsPlay());
                                rankHolder.point_text.setText(point.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                rankHolder.point_text.setText("0");
                            }
                        } else if (rankType.equals("s")) {
                            BigDecimal steal = getAvgValue(rankPlayer.getS());
                            rankHolder.average_text.setText(steal.toString());
                            BigDecimal point;
                            try {
                                point = sulatAll(rankPlayer.getS(), rankPlayer.getIsPlay());
                                rankHolder.point_text.setText(point.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                rankHolder.point_text.setText("0");
                            }
                        } else if (rankType.equals("b")) {
                            BigDecimal blockShot = getAvgValue(rankPlayer.getB());
                            rankHolder.average_text.setText(blockShot.toString());
                            BigDecimal point;
                            try {
                                point = sulatAll(rankPlayer.getB(), rankPlayer.getIsPlay());
                                rankHolder.point_text.setText(point.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                rankHolder.point_text.setText("0");
                            }
                        } else if (rankType.equals("y3")) {

                            BigDecimal y3 = getAvgValue(rankPlayer.getY3());
                            rankHolder.average_text.setText(y3.toString());
                            BigDecimal point;
                            try {
                                point = sulatAll(rankPlayer.getY3(), rankPlayer.getIsPlay());
                                rankHolder.point_text.setText(point.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                rankHolder.point_text.setText("0");
                            }
                        } else if (rankType.equals("efficiency")) {

                            BigDecimal efficiency = getAvgValue(rankPlayer.getEfficiency());
                            rankHolder.average_text.setText(efficiency.toString());
                            BigDecimal point;
                            try {
                                point = sulatAll(rankPlayer.getEfficiency(), rankPlayer.getIsPlay());
                                rankHolder.point_text.setText(point.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                rankHolder.point_text.setText("0");
                            }
                        }

                    }
                } else {
                    // Hides both figures when showPoints is false; the name and number stay
                    // visible.
                    rankHolder.point_text.setVisibility(View.GONE);
                    rankHolder.average_text.setVisibility(View.GONE);
                }
                // A new listener is made on each bind and holds this position; ran_content is the
                // row's click target.
                rankHolder.ran_content.setOnClickListener(new btClick(position));
                break;
        }
    }

    /**
     * Marks total mode in the title, the inverse of setPercentSelected: total orange, average
     * gray.
     */
    private void setPointSelected(TeamRankTitleHolder titleHolder) {
        titleHolder.pointText.setTextColor(context.getResources().getColor(R.color.cl_renleria_orange));
        titleHolder.percentText.setTextColor(context.getResources().getColor(R.color.text_gray));

    }

    private void setPercentSelected(TeamRankTitleHolder titleHolder) {
        titleHolder.percentText.setTextColor(context.getResources().getColor(R.color.cl_renleria_orange));
        titleHolder.pointText.setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_TITLE gets a player row.
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_player_title, parent, false);
            return new TeamRankTitleHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_player_rank, parent, false);
            return new TeamRankHolder(view);
        }
    }

    /**
     * An inner, not static, class, so on click it reads context and players from the enclosing
     * adapter.
     */
    public class btClick implements View.OnClickListener {
        public int position;

        public btClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Every id falls to default, so any view given this listener opens the player page.
            int vId = v.getId();
            switch (vId) {
                default:
                    Intent intent = new Intent();
                    intent.setClass(context, UserHomePageActivity.class);
                    // Reads players at click time by the stored position, so the list must still
                    // hold that player there.
                    intent.putExtra("userId", players.get(position).getUserId());
                    intent.putExtra("userName", players.get(position).getPlayerName());
                    // "have" is passed as true for every launch from this list.
                    intent.putExtra("have", true);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
