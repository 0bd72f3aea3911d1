/*
 * Adapts a list of player statistic records for a list view, drawing each record as one of four
 * row kinds picked by its pct1 marker: a group title, a column header, a player ranking row or a
 * footer. The constructor's type number picks the record getter, header label and request key, and
 * isAvg decides which of a row's two figures is stored and which is derived. Taps on the header's
 * two labels ask the fragment chosen by isdetail, through its static handle, to reload, then
 * recolor the labels. Ranking rows and the footer start other activities. The three holder fields
 * are overwritten on every bind and read later by the click handlers.
 */
package net.renleria.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * The psts reference is stored as given, so getCount, getView and the click listeners all read
 * whatever the caller's list holds at that moment.
 */
public class PlayerRankAdapter extends BaseAdapter {
    /**
     * Footer holder from the most recent footer bind; moreClick compares the tapped view's id with
     * its bottom_layout id, which every footer shares because each inflates the same layout.
     */
    RankBottomHolder rankBottomHolder;
    /**
     * Header holder that allText and avaText recolor; getView points it at each header it binds,
     * and the header click handlers point it back at their own header before recoloring.
     */
    TeamRankTitleHolder teamTitleHolder;
    /**
     * Ranking-row holder from the most recent row bind; btClick only reads its ran_content id,
     * which every ranking row shares.
     */
    private TeamRankHolder teamHolder;
    private Context context;
    private List<RankPlayerStatistics> psts;
    private DisplayImageOptions options;
    private LayoutInflater inflater;
    /**
     * Statistic selector from 1 to 7: each value maps to one record getter, one header label and
     * one request key; any other value leaves the label and figures untouched and sends a null
     * key.
     */
    private int type;
    private Long leagueId;
    private String seasonId;
    /**
     * When true, the stored statistic is shown rounded to one decimal and multiplied by the games
     * played for the total; when false, the stored value is shown as the total and
     * DisplayUtil.average derives the other figure. It also sets which header label starts
     * highlighted.
     */
    private boolean isAvg;
    /**
     * Selects whose static handle serves header reloads: 0 goes to TopFragment, 1 to
     * MoreRankFragment, 2 to MoreAllRankFragment; any other value sends no request, though the
     * label colors still switch.
     */
    private int isdetail;
    private String loadtype;
    /**
     * Compared with "5VS5" to choose the type 6 header label and passed on to RankDetailActivity;
     * it must be non-null whenever a type 6 header is drawn, because equals is called on it.
     */
    private String leagueFormat;
    /**
     * View type ids from getItemViewType; they must stay within 0 to getViewTypeCount() - 1,
     * because the list view uses them to index its pools of recycled views.
     */
    public static final int TITLE = 0;
    public static final int CONTENTTITLE = 1;
    public static final int RANK = 2;
    public static final int BOTTOM = 3;

    public PlayerRankAdapter(Context con,List<RankPlayerStatistics> psts,int type
            ,Long leagueId,String seasonId,String loadtype,boolean isAvg,int isdetail,String leagueFormat){
        // Only stores arguments and builds the shared image options here; all view work waits
        // until getView.
        this.psts = psts;
        this.type = type;
        this.context = con;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.loadtype = loadtype;
        this.isAvg = isAvg;
        this.isdetail = isdetail;
        this.leagueFormat = leagueFormat;
        this.inflater = LayoutInflater.from(context);
        // One options object serves every avatar: head_default shows while loading, on failure and
        // for a null or empty URI, images are cached in memory and on disk, and RGB_565 uses two
        // bytes per pixel instead of the four of ARGB_8888.
        options = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageOnFail(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    @Override
    public int getCount(){
        // Counts every record, title, header and footer markers included, since all of them share
        // the one list.
        return psts.size();
    }
    @Override
    public Object getItem(int position) {
        return psts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever records are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Four layouts, one for each of the constants TITLE through BOTTOM.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        RankPlayerStatistics pss = psts.get(position);
        // Checks pct1 against "title", "contenttitle" and "bottom" in that order,
        // case-sensitively; null or any other text, as on an ordinary player record, yields RANK.
        // Example: pct1 "bottom" gives 3, pct1 null gives 2.
        return pss.getPct1() != null&&pss.getPct1().equals("title")?TITLE:
                pss.getPct1() != null&&pss.getPct1().equals("contenttitle")?
                        CONTENTTITLE:pss.getPct1() != null&&pss.getPct1().equals("bottom")?BOTTOM:RANK;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every branch reads this record; when convertView is null a view is inflated and fully
        // wired, otherwise the holder is taken from the recycled view's tag and rebound.
        RankPlayerStatistics pss = psts.get(position);
        // The list view only recycles a view of the same type for a position, so each cast in the
        // else branch matches the holder stored in that branch's tag here.
        if (convertView == null){
            switch (getItemViewType(position)){
                case TITLE:
                    // A null parent leaves the view unattached and drops the root's XML layout
                    // params, the case the InflateParams suppression on this method covers.
                    convertView = inflater.inflate(R.layout.rank_title,null);
                    RankTitleHolder holder = new RankTitleHolder();
                    holder.group_name = (TextView) convertView.findViewById(R.id.group_name);
                    // The title row only shows the record's getDataString text; it has no click
                    // handling.
                    holder.group_name.setText(pss.getDataString());
                    convertView.setTag(holder);
                    break;
                case CONTENTTITLE:
                    convertView = inflater.inflate(R.layout.player_rank_content_title,null);
                    // The shared field is set before anything else so that avaText and allText,
                    // which read only teamTitleHolder, act on this new header.
                    teamTitleHolder = new TeamRankTitleHolder();
                    teamTitleHolder.team_name = (TextView) convertView.findViewById(R.id.team_name);
                    teamTitleHolder.win_text = (TextView) convertView.findViewById(R.id.win_text);
                    teamTitleHolder.lost_text = (TextView) convertView.findViewById(R.id.lost_text);
                    teamTitleHolder.percent_text = (TextView) convertView.findViewById(R.id.percent_text);
                    teamTitleHolder.point_text = (TextView) convertView.findViewById(R.id.point_text);
                    // Value-column label, one string resource per type; a type outside 1 to 7
                    // keeps whatever text the layout defines.
                    if (type == 1){
                        teamTitleHolder.point_text.setText(context.getString(R.string.all_score));

                    }
                    else if (type == 2){
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_rebound));

                    }
                    else if (type == 3){
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_assist));

                    }
                    else if (type == 4){
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_steal));

                    }
                    else if (type == 5){
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_blockshot));

                    }
                    else if (type == 6) {
                        // leagueFormat is the receiver, so a null format throws here; only an
                        // exact "5VS5" picks label_threepoint, and any other text picks label_2pt.
                        if (leagueFormat.equals("5VS5")){
                            teamTitleHolder.point_text.setText(context.getString(R.string.label_threepoint));
                        }else{
                            teamTitleHolder.point_text.setText(context.getString(R.string.label_2pt));
                        }


                    }else if (type == 7) {
                        teamTitleHolder.point_text.setText(context.getString(R.string.label_efficiency_short));


                    }


                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_rank_selected);
                    // Final copy of this bind's header for the listeners; by the time of a tap
                    // teamTitleHolder may point at a header bound later, so the handlers write
                    // this copy back first.
                    final TeamRankTitleHolder titleHolder = teamTitleHolder;
                    // Starting highlight follows isAvg: percent_text is highlighted in averages
                    // mode and point_text otherwise.
                    if (isAvg){
                        avaText(drawable);
                    }else{
                        allText(drawable);
                    }

                    // Tapping percent_text asks for the average ranking of the current type and
                    // then highlights percent_text; the list itself is only redrawn once the
                    // fragment supplies new data.
                    teamTitleHolder.percent_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Maps type to the request key: 1 "score", 2 "rs", 3 "a", 4 "s", 5
                            // "b", 6 "y3" whatever the league format, 7 "efficiency"; any other
                            // type sends null.
                            String getType = null;
                            if (PlayerRankAdapter.this.type == 1){
                                getType = "score";
                            }
                            else if (PlayerRankAdapter.this.type == 2){
                                getType = "rs";
                            }
                            else if (PlayerRankAdapter.this.type == 3){
                                getType = "a";
                            }
                            else if (PlayerRankAdapter.this.type == 4){
                                getType = "s";
                            }else if (PlayerRankAdapter.this.type == 5){
                                getType = "b";
                            }
                            else if (PlayerRankAdapter.this.type == 6) {
                                getType = "y3";
                            } else if (PlayerRankAdapter.this.type == 7) {
                                getType = "efficiency";
                            }
                            // For isdetail 1 and 2 PAGENO is set to 1 before the request; isdetail
                            // 1 passes this adapter's seasonId, isdetail 2 always passes an empty
                            // season.
                            if(isdetail == 0){
                                // Only the TopFragment handle also receives the type number.
                                TopFragment.handle.getPlayerRankAvg(getType, seasonId,PlayerRankAdapter.this.type);

                            }else if(isdetail == 1){
                                MoreRankFragment.handle.PAGENO = 1;
                                MoreRankFragment.handle.getPlayerRankAvg(getType,seasonId);

                            }else if(isdetail == 2){
                                MoreAllRankFragment.handle.PAGENO = 1;
                                MoreAllRankFragment.handle.getPlayerRankAvg(getType,"");
                            }
                            // Restores this header as the recolor target; without it avaText would
                            // recolor whichever header getView bound most recently.
                            teamTitleHolder = titleHolder;
                            avaText(drawable);
                        }
                    });

                    // Tapping point_text asks for the ranking through getPlayerRank instead of
                    // getPlayerRankAvg and then highlights point_text; keys and routing match the
                    // percent_text handler.
                    teamTitleHolder.point_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String getType = null;
                                if (PlayerRankAdapter.this.type == 1){
                                getType = "score";
                            }
                            else if (PlayerRankAdapter.this.type == 2){
                                getType = "rs";
                            }
                            else if (PlayerRankAdapter.this.type == 3){
                                getType = "a";
                            }
                            else if (PlayerRankAdapter.this.type == 4){
                                getType = "s";
                            }else if (PlayerRankAdapter.this.type == 5){
                                getType = "b";
                            }
                            else if (PlayerRankAdapter.this.type == 6) {
                                getType = "y3";
                            } else if (PlayerRankAdapter.this.type == 7) {
                                getType = "efficiency";
                            }
                            if(isdetail == 0){
                                TopFragment.handle.getPlayerRank(getType, seasonId,PlayerRankAdapter.this.type);

                            }else if(isdetail == 1){
                                MoreRankFragment.handle.PAGENO = 1;
                                MoreRankFragment.handle.getPlayerRank(getType,seasonId);
                            }else if(isdetail == 2){
                                MoreAllRankFragment.handle.PAGENO = 1;
                                MoreAllRankFragment.handle.getPlayerRank(getType, "");
                            }
                            teamTitleHolder = titleHolder;
                            allText(drawable);
                        }
                    });
                    // The tag keeps the holder so a later rebind of this recycled view needs no
                    // findViewById calls.
                    convertView.setTag(teamTitleHolder);
                    break;
                case RANK:
                    convertView = inflater.inflate(R.layout.player_rank_content,null);
                    // Overwrites the shared field on every ranking bind; btClick uses it only to
                    // compare view ids.
                    teamHolder = new TeamRankHolder();
                    teamHolder.rank_text = (TextView) convertView.findViewById(R.id.rank_text);
                    teamHolder.ran_content = (LinearLayout) convertView.findViewById(R.id.ran_content);
                    teamHolder.team_name = (TextView) convertView.findViewById(R.id.team_name);
                    teamHolder.average_text = (TextView) convertView.findViewById(R.id.average_text);
                    teamHolder.point_text = (TextView) convertView.findViewById(R.id.point_text);
                    teamHolder.team_icon = (CircleImageView) convertView.findViewById(R.id.team_icon);
                    // The avatar URL is a fixed prefix followed by the head path, or the prefix
                    // alone when the path is null; with no getStp() the new view keeps the
                    // layout's own image.
                    if (pss.getStp() != null) {
                        ImageLoader.getInstance().displayImage(
                                "http://www.rankphotos.example/140_" + (pss.getStp().getHeadPath() != null ? pss
                                        .getStp().getHeadPath() : ""), teamHolder.team_icon,
                                options);
                    }
                    // Rank and name are shown as the record holds them; the adapter does no
                    // sorting or numbering of its own.
                    teamHolder.rank_text.setText(pss.getRanking());
                    teamHolder.team_name.setText(pss.getPlayerName());
                    // Totals mode: point_text shows the stored value, or "0" when it is null, and
                    // average_text shows DisplayUtil.average of that value and the games played,
                    // with 0 games when getIsPlay is null.
                    if (!isAvg){
                        if (type == 1){
                            // Stored values must be whole-number text in this mode, since
                            // Integer.parseInt throws NumberFormatException on input such as
                            // "12.5"; example: "12" with 4 games passes 12 and 4 to
                            // DisplayUtil.average.
                            String accuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getScore() != null ? pss
                                            .getScore() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(accuracy);
                            teamHolder.point_text.setText(pss.getScore() != null ? pss
                                    .getScore() + "" : "0");
                        }
                        else if (type == 2){
                            String  accuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getRs() != null ? pss
                                            .getRs() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(accuracy);
                            teamHolder.point_text.setText(pss.getRs() != null ? pss
                                    .getRs() + "" : "0");
                        }
                        else if (type == 3){
                            String accuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getA() != null ? pss
                                            .getA() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(accuracy);
                            teamHolder.point_text.setText(pss.getA() != null ? pss
                                    .getA() + "" : "0");
                        }
                        else if (type == 4){
                            String accuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getS() != null ? pss
                                            .getS() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(accuracy);
                            teamHolder.point_text.setText(pss.getS() != null ? pss
                                    .getS() + "" : "0");
                        }
                        else if (type == 5){
                            String accuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getB() != null ? pss
                                            .getB() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(accuracy);
                            teamHolder.point_text.setText(pss.getB() != null ? pss
                                    .getB() + "" : "0");
                        }
                        else if (type == 6) {
                            // Type 6 reads getY3 in every league format; only the header label
                            // depends on leagueFormat.
                            String accuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getY3() != null ? pss
                                            .getY3() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(accuracy);
                            teamHolder.point_text.setText(pss.getY3() != null ? pss
                                    .getY3() + "" : "0");
                        } else if (type == 7) {
                            // Type 7 reads getEfficiency under the same whole-number rule as the
                            // other types in this mode.
                            String accuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getEfficiency() != null ? pss
                                            .getEfficiency() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(accuracy);
                            teamHolder.point_text.setText(pss.getEfficiency() != null ? pss
                                    .getEfficiency() + "" : "0");
                        }
                    }else{
                        // Averages mode: average_text shows the stat rounded to one decimal.
                        // getAvgValue sits outside the try, so a non-numeric stat throws from
                        // getView; a null stat shows 0.0. Only the derived total is guarded.
                        if (type == 1){
                            // Example: score "12.34" with 5 games shows 12.3 here, and sulatAll
                            // below multiplies 12.34 by 5 to about 61.7 as a float, rounded half
                            // up to 62.
                            BigDecimal bd = getAvgValue(pss.getScore());
                            teamHolder.average_text.setText(bd.toString());
                            try
                            {
                                // sulatAll throws on a null or non-numeric value and on a null
                                // games count; the catch shows "0" instead, while the rounded
                                // value above stays on screen.
                                BigDecimal valBd = sulatAll(pss.getScore(),pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            }catch(Exception ex){
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        }
                        else if (type == 2){
                            BigDecimal bd = getAvgValue(pss.getRs());
                            teamHolder.average_text.setText(bd.toString());
                            try
                            {
                                BigDecimal valBd = sulatAll(pss.getRs(),pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            }
                            catch(Exception ex){
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        }
                        else if (type == 3){
                            BigDecimal bd = getAvgValue(pss.getA());
                            teamHolder.average_text.setText(bd.toString());
                            try
                            {
                                BigDecimal valBd = sulatAll(pss.getA(),pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            }
                            catch(Exception ex){
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }

                        }
                        else if (type == 4){
                            BigDecimal bd = getAvgValue(pss.getS());
                            teamHolder.average_text.setText(bd.toString());
                            try
                            {
                                BigDecimal valBd = sulatAll(pss.getS(),pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            }
                            catch(Exception ex){
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }

                        }else if (type == 5){
                            BigDecimal bd = getAvgValue(pss.getB());
                            teamHolder.average_text.setText(bd.toString());
                            try
                            {
                                BigDecimal valBd = sulatAll(pss.getB(),pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            }
                            catch(Exception ex){
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        }
                        else if (type == 6) {
                            BigDecimal bd = getAvgValue(pss.getY3());
                            teamHolder.average_text.setText(bd.toString());
                            try {
                                BigDecimal valBd = sulatAll(pss.getY3(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type == 7) {
                            BigDecimal bd = getAvgValue(pss.getEfficiency());
                            teamHolder.average_text.setText(bd.toString());
                            try {
                                BigDecimal valBd = sulatAll(pss.getEfficiency(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        }
                    }

                    // The listener keeps this row's position and reads the record only on tap, so
                    // it opens whatever record then sits at that index.
                    teamHolder.ran_content.setOnClickListener(new btClick(position));

                    convertView.setTag(teamHolder);
                    break;
                case BOTTOM:
                    // The footer row carries no data of its own; only its click target is wired.
                    convertView = inflater.inflate(R.layout.rank_more_item_old,null);
                    rankBottomHolder = new RankBottomHolder();
                    rankBottomHolder.bottom_layout = (LinearLayout) convertView.findViewById(R.id.bottom_layout);
                    // String.valueOf turns a null seasonId or leagueId into the text "null", which
                    // is what RankDetailActivity then receives.
                    rankBottomHolder.bottom_layout.setOnClickListener(new moreClick(String.valueOf(seasonId),String.valueOf(leagueId),type));
                    convertView.setTag(rankBottomHolder);
                    break;
            }

        }else{
            // Recycled path: the view already has this position's type, so only data and listeners
            // are rebound onto the stored holder.
            switch (getItemViewType(position)){
                case TITLE:
                    RankTitleHolder holder = (RankTitleHolder) convertView.getTag();
                    // Title rebind sets the text again, since the recycled view may have shown
                    // another group.
                    holder.group_name.setText(pss.getDataString());
                    break;
                case CONTENTTITLE:
                    // Pointing the shared field at the recycled header makes the color calls below
                    // and the handlers' restore step hit this view.
                    teamTitleHolder = (TeamRankTitleHolder) convertView.getTag();
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_rank_selected);
                    final TeamRankTitleHolder titleHolder = teamTitleHolder;
                    if (isAvg){
                        avaText(drawable);
                    }else{
                        allText(drawable);
                    }
                    // Each rebind replaces both listeners, so the new handlers capture this bind's
                    // header; their routing is the same as when the header was first built.
                    teamTitleHolder.percent_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String getType = null;
                            if (PlayerRankAdapter.this.type == 1){
                                getType = "score";
                            }
                            else if (PlayerRankAdapter.this.type == 2){
                                getType = "rs";
                            }
                            else if (PlayerRankAdapter.this.type == 3){
                                getType = "a";
                            }
                            else if (PlayerRankAdapter.this.type == 4){
                                getType = "s";
                            }else if (PlayerRankAdapter.this.type == 5){
                                getType = "b";
                            }
                            else if (PlayerRankAdapter.this.type == 6) {
                                getType = "y3";
                            } else if (PlayerRankAdapter.this.type == 7) {
                                getType = "efficiency";
                            }
                            if(isdetail == 0){
                                TopFragment.handle.getPlayerRankAvg(getType, seasonId,PlayerRankAdapter.this.type);
                            }else if(isdetail == 1){
                                MoreRankFragment.handle.PAGENO = 1;
                                MoreRankFragment.handle.getPlayerRankAvg(getType,seasonId);
                            }else if(isdetail == 2){
                                MoreAllRankFragment.handle.PAGENO = 1;
                                MoreAllRankFragment.handle.getPlayerRankAvg(getType, "");
                            }
                            teamTitleHolder = titleHolder;
                            avaText(drawable);
                        }
                    });
                    teamTitleHolder.point_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String getType = null;
                            if (PlayerRankAdapter.this.type == 1){
                                getType = "score";
                            }
                            else if (PlayerRankAdapter.this.type == 2){
                                getType = "rs";
                            }
                            else if (PlayerRankAdapter.this.type == 3){
                                getType = "a";
                            }
                            else if (PlayerRankAdapter.this.type == 4){
                                getType = "s";
                            }else if (PlayerRankAdapter.this.type == 5){
                                getType = "b";
                            }
                            else if (PlayerRankAdapter.this.type == 6) {
                                getType = "y3";
                            } else if (PlayerRankAdapter.this.type == 7) {
                                getType = "efficiency";
                            }
                            if(isdetail == 0){
                                TopFragment.handle.getPlayerRank(getType, seasonId,PlayerRankAdapter.this.type);

                            }else if(isdetail == 1){
                                MoreRankFragment.handle.PAGENO = 1;
                                MoreRankFragment.handle.getPlayerRank(getType,seasonId);

                            }else if(isdetail == 2){
                                MoreAllRankFragment.handle.PAGENO = 1;
                                MoreAllRankFragment.handle.getPlayerRank(getType, "");
                            }
                            teamTitleHolder = titleHolder;
                            allText(drawable);
                        }
                    });
                    // The label is set after the listeners here, the reverse of the first build;
                    // the order has no effect because a tap never changes the label.
                    if (type == 1){
                        teamTitleHolder.point_text.setText(context.getString(R.string.all_score));

                    }
                    else if (type == 2){
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_rebound));

                    }
                    else if (type == 3){
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_assist));

                    }
                    else if (type == 4){
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_steal));

                    }
                    else if (type == 5){
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_blockshot));

                    }
                    else if (type == 6) {
                        // Same null rule as when the header was first built: leagueFormat must be
                        // non-null for a type 6 header.
                        if (leagueFormat.equals("5VS5")){
                            teamTitleHolder.point_text.setText(context.getString(R.string.label_threepoint));

                        }else{
                            teamTitleHolder.point_text.setText(context.getString(R.string.label_2pt));

                        }


                    }  else if (type == 7) {
                        teamTitleHolder.point_text.setText(context.getString(R.string.label_efficiency_short));


                    }
                    break;
                case RANK:
                    teamHolder = (TeamRankHolder) convertView.getTag();
                    // Unlike the first build, a record with no getStp() still calls displayImage
                    // with a null URI, which shows head_default through showImageForEmptyUri and
                    // clears the avatar the recycled row showed before.
                    if (pss.getStp() != null) {
                        ImageLoader.getInstance().displayImage(
                                "http://www.rankphotos.example/140_" + (pss.getStp().getHeadPath() != null ? pss
                                        .getStp().getHeadPath() : ""), teamHolder.team_icon,
                                options);
                    } else {
                        ImageLoader.getInstance().displayImage(null, teamHolder.team_icon, options);
                    }
                    teamHolder.rank_text.setText(pss.getRanking());
                    teamHolder.team_name.setText(pss.getPlayerName());
                    // Same figures as the first build; a type outside 1 to 7 leaves the recycled
                    // row's texts as they were.
                    if (!isAvg){
                        if (type == 1){
                            String aaccuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getScore() != null ? pss
                                            .getScore() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(aaccuracy);
                            teamHolder.point_text.setText(pss.getScore() != null ? pss
                                    .getScore() + "" : "0");
                        }
                       else if (type == 2){
                            String aaccuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getRs() != null ? pss
                                            .getRs() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(aaccuracy);
                            teamHolder.point_text.setText(pss.getRs() != null ? pss
                                    .getRs() + "" : "0");
                        }
                       else if (type == 3){
                            String aaccuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getA() != null ? pss
                                            .getA() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(aaccuracy);
                            teamHolder.point_text.setText(pss.getA() != null ? pss
                                    .getA() + "" : "0");
                        }
                       else if (type == 4){
                            String aaccuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getS() != null ? pss
                                            .getS() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(aaccuracy);
                            teamHolder.point_text.setText(pss.getS() != null ? pss
                                    .getS() + "" : "0");
                        }else if (type == 5){
                            String aaccuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getB() != null ? pss
                                            .getB() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(aaccuracy);
                            teamHolder.point_text.setText(pss.getB() != null ? pss
                                    .getB() + "" : "0");
                        }
                        else if (type == 6) {
                            String aaccuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getY3() != null ? pss
                                            .getY3() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(aaccuracy);
                            teamHolder.point_text.setText(pss.getY3() != null ? pss
                                    .getY3() + "" : "0");
                        } else if (type == 7) {
                            String aaccuracy = DisplayUtil.average(
                                    Integer.parseInt(pss.getEfficiency() != null ? pss
                                            .getEfficiency() : "0"),
                                    pss.getIsPlay() != null ? pss.getIsPlay()
                                            .intValue() : 0);
                            teamHolder.average_text.setText(aaccuracy);
                            teamHolder.point_text.setText(pss.getEfficiency() != null ? pss
                                    .getEfficiency() + "" : "0");
                        }
                    }else{
                        // Averages mode on a recycled row follows the same rules as the first
                        // build, including the unguarded getAvgValue call.
                        if (type == 1){
                            BigDecimal bd = getAvgValue(pss.getScore());
                            teamHolder.average_text.setText(bd.toString());
                            try
                            {
                                BigDecimal valBd = sulatAll(pss.getScore(),pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            }catch(Exception ex){
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        }
                        else if (type == 2){
                            BigDecimal bd = getAvgValue(pss.getRs());
                            teamHolder.average_text.setText(bd.toString());
                            try
                            {
                                BigDecimal valBd = sulatAll(pss.getRs(),pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            }
                            catch(Exception ex){
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        }
                        else if (type == 3){
                            BigDecimal bd = getAvgValue(pss.getA());
                            teamHolder.average_text.setText(bd.toString());
                            try
                            {
                                BigDecimal valBd = sulatAll(pss.getA(),pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            }
                            catch(Exception ex){
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }

                        }
                        else if (type == 4){
                            BigDecimal bd = getAvgValue(pss.getS());
                            teamHolder.average_text.setText(bd.toString());
                            try
                            {
                                BigDecimal valBd = sulatAll(pss.getS(),pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            }
                            catch(Exception ex){
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }

                        }else if (type == 5){
                            BigDecimal bd = getAvgValue(pss.getB());
                            teamHolder.average_text.setText(bd.toString());
                            try
                            {
                                BigDecimal valBd = sulatAll(pss.getB(),pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            }
                            catch(Exception ex){
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        }
                        else if (type == 6) {
                            BigDecimal bd = getAvgValue(pss.getY3());
                            teamHolder.average_text.setText(bd.toString());
                            try {
                                BigDecimal valBd = sulatAll(pss.getY3(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type == 7) {
                            BigDecimal bd = getAvgValue(pss.getEfficiency());
                            teamHolder.average_text.setText(bd.toString());
                            try {
                                BigDecimal valBd = sulatAll(pss.getEfficiency(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        }
                    }

                    // A new btClick per bind replaces the old one, so a tap follows the position
                    // this view now shows.
                    teamHolder.ran_content.setOnClickListener(new btClick(position));
                    break;
                case BOTTOM:
                    rankBottomHolder = (RankBottomHolder) convertView.getTag();
                    // The footer listener is rebuilt so it carries the adapter's current seasonId,
                    // leagueId and type.
                    rankBottomHolder.bottom_layout.setOnClickListener(new moreClick(String.valueOf(seasonId),String.valueOf(leagueId),type));
                    break;
            }

        }
        // The view is returned with its tag holder set, whichever branch produced it.
        return convertView;
    }

    // Total from a per-game value times the games played, rounded to a whole number
    public BigDecimal sulatAll(String value,Integer isPlay)
    {
        // Float.valueOf throws on null or non-numeric text, and unboxing a null isPlay throws,
        // both left to the caller. Example: "2.5" and 3 give 7.5f; new BigDecimal(7.5) is exact,
        // and rounding half up to zero places gives 8.
        float val =  Float.valueOf(value)*isPlay;
        return new BigDecimal(val).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    // Rounds the value to one decimal place
    public BigDecimal getAvgValue(String value)
    {
        // Built from the text itself, so no float step is involved: "2.25" becomes 2.3, "2.24"
        // becomes 2.2, null becomes 0.0, and non-numeric text throws NumberFormatException.
        return new BigDecimal(value != null ? value : "0").setScale(1,BigDecimal.ROUND_HALF_UP);
    }

    class moreClick implements View.OnClickListener{
        /**
         * The ids and type are copied when the footer is bound; leagueFormat, by contrast, is read
         * from the adapter at tap time.
         */
        private String seasonId;
        private String leagueId;
        private int type;
        public moreClick(String seasonId,String leagueId,int type){
            this.seasonId = seasonId;
            this.type = type;
            this.leagueId = leagueId;
        }
        @Override
        public void onClick(View v) {
            int vid = v.getId();
            // Compares with the most recently bound footer's layout id; every footer shares that
            // id, so a tap on any footer passes.
            if(vid == rankBottomHolder.bottom_layout.getId()){
                Intent intent = new Intent();
                intent.setClass(context, RankDetailActivity.class);
                intent.putExtra("seasonId",seasonId);
                intent.putExtra("leagueId", leagueId);
                // type travels as text such as "3", and the leagueFormat extra may be null.
                intent.putExtra("type",type+"");
                intent.putExtra("leagueFormat", leagueFormat);
                context.startActivity(intent);
            }
        }
    }
    
  //整体排行的点击事件
    class btClick implements View.OnClickListener{
        /**
         * Index into psts taken when the row was bound.
         */
        private int position;
        public btClick(int pos){
            position = pos;
        }
        @Override
        public void onClick(View v) {
            int vid = v.getId();
            // Compares with the ran_content id of the most recently bound ranking row; every
            // ranking row shares that id, so a tap on any row passes.
            if(vid == teamHolder.ran_content.getId()){
            	Intent intent = new Intent();
                intent.setClass(context, OtherUserActivity.class);
                // Reads the record at tap time; an index beyond the list's current size makes get
                // throw IndexOutOfBoundsException.
                intent.putExtra("userId", psts.get(position).getUserId());
            
                intent.putExtra("userName", psts.get(position).getPlayerName());
                // This adapter always sends "have" as true.
                intent.putExtra("have", true);
                context.startActivity(intent);
            }
        }
    }

    private void allText(Drawable drawable) {
        // Highlights point_text with home_add_normal and dims percent_text with text_gray on
        // whichever header teamTitleHolder holds, so callers must point that field at the intended
        // header first.
        teamTitleHolder.point_text.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        teamTitleHolder.percent_text.setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    private void avaText(Drawable drawable) {
        // The mirror of allText: percent_text gets home_add_normal and point_text gets text_gray,
        // under the same rule about teamTitleHolder.
        teamTitleHolder.percent_text.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        teamTitleHolder.point_text.setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    private class TeamRankTitleHolder{
        private TextView team_name;
        private TextView win_text;
        private TextView lost_text;
        /**
         * percent_text and point_text are the two tap toggles; point_text also carries the
         * per-type label.
         */
        private TextView percent_text;
        private TextView point_text;
    }
    private class TeamRankHolder{
        /**
         * ran_content is the tap target that opens the player; average_text and point_text hold
         * the two figures whose sources swap with isAvg.
         */
        private LinearLayout ran_content;
        private TextView rank_text;
        private CircleImageView team_icon;
        private TextView team_name;
        private TextView average_text;
        private TextView point_text;
    }
    private class RankTitleHolder{
        /**
         * The group title text is the only view a title row binds.
         */
        private TextView group_name;
    }
    private class RankBottomHolder{
        /**
         * The only view a footer row wires, as the tap target for the full ranking.
         */
        private LinearLayout bottom_layout;
    }
}
