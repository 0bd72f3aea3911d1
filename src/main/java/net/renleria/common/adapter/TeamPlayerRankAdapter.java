/*
 * Binds a list of player statistic rows into a ListView with two row layouts: a row whose pct1 is
 * "contenttitle" becomes a header with two toggle labels, and every other row becomes a ranked
 * player line. On first use getView inflates each row, caches its views in a holder stored as the
 * tag, and on recycle rebinds from that tag. The type key picks which stat a row shows, and isavg,
 * fixed at construction, decides whether that stat is read as a season total or a per-game value;
 * the two number columns are derived from it through DisplayUtil.average, getAvgValue or sulatAll.
 * Header taps call TeamPlayerFragment.handle.getPlayerRank with "avg" or "sum" and restyle the
 * header through the shared teamTitleHolder field. Row taps go through btClick, which reads the
 * teamHolder field and opens OtherUserActivity for that row's player.
 */
package net.renleria.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import net.renleria.util.DisplayUtil;
import net.renleria.fragment.TeamPlayerFragment;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.view.CircleImageView;

/**
 * getCount, getItem, getView and btClick all read psts directly, so a change to the list passed in
 * shows up on the next bind and on the next click.
 */
public class TeamPlayerRankAdapter extends BaseAdapter {
    /**
     * Header rows live in this same list, marked by pct1, and getCount includes them, so every
     * position counts headers and players together.
     */
    private List<RankPlayerStatistics> psts;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stat key. Only "score", "rs", "a", "s", "b", "y3" and "efficiency" are matched; any other
     * key leaves the header label and both row stat columns without new text. A null key throws
     * from the switch or from equals in getView.
     */
    private String type;
    /**
     * True means each stat string is a per-game value, shown rounded to one decimal with a total
     * rebuilt by sulatAll; false means it is an integer total, with the average column left to
     * DisplayUtil.average. It is unboxed in each if, so it must not be null.
     */
    private final Boolean isavg;

    /**
     * One options object is shared by every row: head_default shows while loading, on failure and
     * for an empty uri, and RGB_565 uses two bytes per pixel instead of four.
     */
    private DisplayImageOptions options;
    //球队筛选显示的类型   常量
    public static final int CONTENTTITLE = 0;
    /**
     * These values double as view type ids, so they must stay within 0 to getViewTypeCount() minus
     * one.
     */
    public static final int RANK = 1;

    /**
     * Shared by avaText and allText. getView stores the header holder being bound here before
     * calling them, and each click listener stores its own header's holder here first.
     */
    TeamRankTitleHolder teamTitleHolder;
    /**
     * Replaced on every fresh rank row and on every rank rebind, so it always points at the holder
     * of the rank row bound most recently; btClick reads it.
     */
    private TeamRankHolder teamHolder;

    /**
     * The same context is used for inflation, resources and the row click intent, so it must be
     * able to do all three.
     */
    public TeamPlayerRankAdapter(Context context, List<RankPlayerStatistics> psts, String type, Boolean isavg) {
        this.psts = psts;
        this.type = type;
        this.isavg = isavg;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
    public int getCount() {
        return psts.size();
    }

    @Override
    public Object getItem(int position) {
        return psts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 多布局的实现方法  必须重写这两个方法
     */
    @Override
    public int getViewTypeCount() {
        // Two pools, matching CONTENTTITLE and RANK. ListView only hands back a convertView of the
        // same type, which is what lets getView cast the tag without a check.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        RankPlayerStatistics pss = psts.get(position);
        // pct1 doubles as the header marker, and the null check comes first. Example: pct1
        // "contenttitle" gives 0, while pct1 null or "45.2" gives 1.
        if (pss.getPct1() != null && pss.getPct1().equals("contenttitle")) {
            return CONTENTTITLE;
        } else {
            return RANK;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched once up front; the header branches never read it.
        RankPlayerStatistics pss = psts.get(position);
        // A null convertView means a fresh inflate: find the views once, store them in a holder
        // and tag the view. The else branch repeats the same binding on a recycled view, reading
        // the holder from the tag.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case CONTENTTITLE:
                    // With a null root, the inflater ignores the layout_ attributes on the
                    // layout's root view.
                    convertView = inflater.inflate(R.layout.player_rank_content_title, null);

                    teamTitleHolder = new TeamRankTitleHolder();
                    teamTitleHolder.team_name = (TextView) convertView.findViewById(R.id.team_name);
                    teamTitleHolder.win_text = (TextView) convertView.findViewById(R.id.win_text);
                    teamTitleHolder.lost_text = (TextView) convertView.findViewById(R.id.lost_text);
                    teamTitleHolder.percent_text = (TextView) convertView.findViewById(R.id.percent_text);
                    teamTitleHolder.point_text = (TextView) convertView.findViewById(R.id.point_text);
                    teamTitleHolder.full_lay = convertView.findViewById(R.id.full_lay);
                    // Forced visible on every bind, here and again on recycle.
                    teamTitleHolder.full_lay.setVisibility(View.VISIBLE);
                    // Only the total label's text depends on type; percent_text keeps its text
                    // from the layout.
                    switch (type) {
                        case "score":
                            teamTitleHolder.point_text.setText(context.getString(R.string.all_score));
                            break;
                        case "rs":
                            teamTitleHolder.point_text.setText(context.getString(R.string.text_rebound));
                            break;
                        case "a":
                            teamTitleHolder.point_text.setText(context.getString(R.string.text_assist));
                            break;
                        case "s":
                            teamTitleHolder.point_text.setText(context.getString(R.string.text_steal));
                            break;
                        case "b":
                            teamTitleHolder.point_text.setText(context.getString(R.string.text_blockshot));
                            break;
                        case "y3":
                            teamTitleHolder.point_text.setText(context.getString(R.string.label_threepoint));
                            break;
                        case "efficiency":
                            teamTitleHolder.point_text.setText(context.getString(R.string.label_efficiency_short));
                            break;
                    }
                    //设置右侧小箭头图片
                    final Drawable drawable = context.getResources().getDrawable(R.drawable.ic_rank_selected);
                    // Starts the header in the style that matches isavg, so the highlighted label
                    // agrees with how the rows below are computed. isavg is final, so a later
                    // tap's restyle lasts only until this header is bound again.
                    if (isavg) {
                        avaText(drawable);
                    } else {
                        allText(drawable);
                    }

                    //绑定事件 并根据携带参数刷新界面
                    final TeamRankTitleHolder titleHolder = teamTitleHolder;
                    // Tapping the per-game label asks the fragment's handle for the "avg" ranking
                    // of the current type, then highlights this label.
                    teamTitleHolder.percent_text.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //场均
                            TeamPlayerFragment.handle.getPlayerRank("avg", type);
                            teamTitleHolder = titleHolder;
                            avaText(drawable);
                        }
                    });
                    // Tapping the total label asks for the "sum" ranking of the current type, then
                    // highlights this label.
                    teamTitleHolder.point_text.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //全场总数
                            TeamPlayerFragment.handle.getPlayerRank("sum", type);
                            teamTitleHolder = titleHolder;
                            allText(drawable);
                        }
                    });
                    // Stored so that the recycled branch can get this holder back from the view.
                    convertView.setTag(teamTitleHolder);

                    break;

                case RANK:
                    convertView = inflater.inflate(R.layout.player_rank_content, null);
                    // After this bind, teamHolder points at this row's holder until the next rank
                    // row is bound.
                    teamHolder = new TeamRankHolder();
                    //  初始化
                    teamHolder.rank_text = (TextView) convertView.findViewById(R.id.rank_text);
                    teamHolder.ran_content = (LinearLayout) convertView.findViewById(R.id.ran_content);
                    teamHolder.team_name = (TextView) convertView.findViewById(R.id.team_name);
                    teamHolder.average_text = (TextView) convertView.findViewById(R.id.average_text);
                    teamHolder.point_text = (TextView) convertView.findViewById(R.id.point_text);
                    teamHolder.team_icon = (CircleImageView) convertView.findViewById(R.id.team_icon);


                    // Positions 0 through 5 get the red bar and 6 and up get rank_six, so position
                    // 6 is the first to switch. The index counts header rows too.
                    if (position > 5) {
                        //设置竖线   根据排名来设置
                        teamHolder.rank_text.setBackgroundColor(context.getResources().getColor(R.color.rank_six));
                    } else {
                        teamHolder.rank_text.setBackgroundColor(context.getResources().getColor(R.color.red));
                    }
                    // Shows the raw adapter position, so if a header sits at position 0 the first
                    // player reads 1.
                    teamHolder.rank_text.setText(position + "");
                    //ImageLoader 加载
                    ImageLoader.getInstance().displayImage("http://www.sample.example/140_" + (pss.getHeadPath() != null ? pss.getHeadPath() : ""), teamHolder.team_icon, options);
                    teamHolder.team_name.setText(pss.getPlayerName());

                    //点击全场总数
                    if (!isavg) {
                        switch (type) {
                            //分数  总分    场均   (总分/上场人次)
                            case "score":
                                String accuracy = DisplayUtil.average(Integer.parseInt(pss.getScore() != null ? pss.getScore() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);
                                teamHolder.average_text.setText(accuracy);
                                teamHolder.point_text.setText(pss.getScore() != null ? pss.getScore() + "" : "0");
                                break;
                            //篮板
                            case "rs":
                                String rsAccuracy = DisplayUtil.average(Integer.parseInt(pss.getRs() != null ? pss.getRs() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);
                                teamHolder.average_text.setText(rsAccuracy);
                                teamHolder.point_text.setText(pss.getRs() != null ? pss.getRs() + "" : "0");
                                break;
                            //助攻
                            case "a":
                                String aAccuracy = DisplayUtil.average(Integer.parseInt(pss.getA() != null ? pss.getA() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);
                                teamHolder.average_text.setText(aAccuracy);
                                teamHolder.point_text.setText(pss.getA() != null ? pss.getA() + "" : "0");
                                break;
                            //抢断
                            case "s":
                                String sAccuracy = DisplayUtil.average(Integer.parseInt(pss.getS() != null ? pss.getS() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);
                                teamHolder.average_text.setText(sAccuracy);
                                teamHolder.point_text.setText(pss.getS() != null ? pss.getS() + "" : "0");
                                break;
                            //盖帽
                            case "b":
                                String bAccuracy = DisplayUtil.average(Integer.parseInt(pss.getB() != null ? pss.getB() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);
                                teamHolder.average_text.setText(bAccuracy);
                                teamHolder.point_text.setText(pss.getB() != null ? pss.getB() + "" : "0");
                                break;
                            //三分
                            case "y3":
                                String y3Accuracy = DisplayUtil.average(Integer.parseInt(pss.getY3() != null ? pss.getY3() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);
                                teamHolder.average_text.setText(y3Accuracy);
                                teamHolder.point_text.setText(pss.getY3() != null ? pss.getY3() + "" : "0");
                                break;
                            //效率
                            case "efficiency":
                                String efficiencyAccuracy = DisplayUtil.average(Integer.parseInt(pss.getEfficiency() != null ? pss.getEfficiency() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);
                                teamHolder.average_text.setText(efficiencyAccuracy);
                                teamHolder.point_text.setText(pss.getEfficiency() != null ? pss.getEfficiency() + "" : "0");
                                break;

                        }

                        //点击场均
                    } else {

                        if (type.equals("score")) {
                            // This call is outside the try, so a non-numeric stat throws out of
                            // getView. A null stat shows as 0.0, "12.35" as 12.4 and "7" as 7.0.
                            BigDecimal bd = getAvgValue(pss.getScore());
                            teamHolder.average_text.setText(bd.toString());
                            // Only the total is guarded. A null stat fails inside Float.valueOf
                            // and a null isPlay fails on unboxing; either way this cell falls back
                            // to "0".
                            try {
                                BigDecimal valBd = sulatAll(pss.getScore(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("rs")) {
                            BigDecimal bd = getAvgValue(pss.getRs());
                            teamHolder.average_text.setText(bd.toString());

                            try {
                                BigDecimal valBd = sulatAll(pss.getRs(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("a")) {
                            BigDecimal bd = getAvgValue(pss.getA());
                            teamHolder.average_text.setText(bd.toString());

                            try {
                                BigDecimal valBd = sulatAll(pss.getA(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("s")) {
                            BigDecimal bd = getAvgValue(pss.getS());
                            teamHolder.average_text.setText(bd.toString());

                            try {
                                BigDecimal valBd = sulatAll(pss.getS(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("b")) {
                            BigDecimal bd = getAvgValue(pss.getB());
                            teamHolder.average_text.setText(bd.toString());

                            try {
                                BigDecimal valBd = sulatAll(pss.getB(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("y3")) {
                            BigDecimal bd = getAvgValue(pss.getY3());
                            teamHolder.average_text.setText(bd.toString());

                            try {
                                BigDecimal valBd = sulatAll(pss.getY3(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("efficiency")) {
                            BigDecimal bd = getAvgValue(pss.getEfficiency());
                            teamHolder.average_text.setText(bd.toString());

                            try {
                                BigDecimal valBd = sulatAll(pss.getEfficiency(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        }
                    }
                    // A new listener on each bind carries this row's position.
                    teamHolder.ran_content.setOnClickListener(new btClick(position));
                    // Stored so that the recycled branch can get this holder back from the view.
                    convertView.setTag(teamHolder);

                    break;
            }
        } else {
            // Same binding as the fresh branch, done on the views held in the tag.
            switch (getItemViewType(position)) {
                case CONTENTTITLE:
                    // This is the tag set on first inflate; the view type pools guarantee it is a
                    // TeamRankTitleHolder.
                    teamTitleHolder = (TeamRankTitleHolder) convertView.getTag();
                    teamTitleHolder.full_lay.setVisibility(View.VISIBLE);
                    // Same type-to-label mapping as the fresh branch, written as an if chain.
                    if (type.equals("score")) {
                        teamTitleHolder.point_text.setText(context.getString(R.string.all_score));
                    } else if (type.equals("rs")) {
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_rebound));
                    } else if (type.equals("a")) {
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_assist));
                    } else if (type.equals("s")) {
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_steal));
                    } else if (type.equals("b")) {
                        teamTitleHolder.point_text.setText(context.getString(R.string.text_blockshot));
                    } else if (type.equals("y3")) {
                        teamTitleHolder.point_text.setText(context.getString(R.string.label_threepoint));
                    } else if (type.equals("efficiency")) {
                        teamTitleHolder.point_text.setText(context.getString(R.string.label_efficiency_short));
                    }
                    //设置右侧小箭头图片
                    final Drawable drawable = context.getResources().getDrawable(R.drawable.ic_rank_selected);
                    if (isavg) {
                        avaText(drawable);
                    } else {
                        allText(drawable);
                    }

                    //绑定事件 并根据携带参数刷新界面
                    final TeamRankTitleHolder titleHolder = teamTitleHolder;
                    // Listeners are replaced on each bind so that they capture this bind's holder
                    // and drawable rather than those of the row the view first showed.
                    teamTitleHolder.percent_text.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //场均
                            TeamPlayerFragment.handle.getPlayerRank("avg", type);
                            teamTitleHolder = titleHolder;
                            avaText(drawable);
                        }
                    });

                    teamTitleHolder.point_text.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //全场总数
                            TeamPlayerFragment.handle.getPlayerRank("sum", type);
                            teamTitleHolder = titleHolder;
                            allText(drawable);
                        }
                    });
                    convertView.setTag(teamTitleHolder);

                    break;

                case RANK:
                    // The holder is reused, but every field below is rewritten, because it still
                    // shows the previous row's data.
                    teamHolder = (TeamRankHolder) convertView.getTag();

                    // Issued again on every bind so that a recycled icon does not keep the
                    // previous player's picture.
                    ImageLoader.getInstance().displayImage("http://www.sample.example/140_" + (pss.getHeadPath() != null ? pss.getHeadPath() : ""), teamHolder.team_icon, options);



                    if (position > 5) {
                        //设置竖线   根据排名来设置
                        teamHolder.rank_text.setBackgroundColor(context.getResources().getColor(R.color.rank_six));
                    } else {
                        teamHolder.rank_text.setBackgroundColor(context.getResources().getColor(R.color.red));
                    }
                    teamHolder.rank_text.setText(position + "");
                    teamHolder.team_name.setText(pss.getPlayerName());
                    // Same two modes and the same parsing rules as for a fresh row: in total mode
                    // a non-integer stat throws, and in per-game mode only the rebuilt total falls
                    // back to "0".
                    if (!isavg) {

                        if (type.equals("score")) {
                            String accuracy = DisplayUtil.average(Integer.parseInt(pss.getScore() != null ? pss.getScore() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);
                            teamHolder.average_text.setText(accuracy);
                            teamHolder.point_text.setText(pss.getScore() != null ? pss.getScore() + "" : "0");
                        } else if (type.equals("rs")) {
                            String rsAccuracy = DisplayUtil.average(Integer.parseInt(pss.getRs() != null ? pss.getRs() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);

                            teamHolder.average_text.setText(rsAccuracy);
                            teamHolder.point_text.setText(pss.getRs() != null ? pss.getRs() + "" : "0");
                        } else if (type.equals("a")) {
                            String aAccuracy = DisplayUtil.average(Integer.parseInt(pss.getA() != null ? pss.getA() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);

                            teamHolder.average_text.setText(aAccuracy);
                            teamHolder.point_text.setText(pss.getA() != null ? pss.getA() + "" : "0");
                        } else if (type.equals("s")) {
                            String sAccuracy = DisplayUtil.average(Integer.parseInt(pss.getS() != null ? pss.getS() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);

                            teamHolder.average_text.setText(sAccuracy);
                            teamHolder.point_text.setText(pss.getS() != null ? pss.getS() + "" : "0");
                        } else if (type.equals("b")) {
                            String bAccuracy = DisplayUtil.average(Integer.parseInt(pss.getB() != null ? pss.getB() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);

                            teamHolder.average_text.setText(bAccuracy);
                            teamHolder.point_text.setText(pss.getB() != null ? pss.getB() + "" : "0");
                        } else if (type.equals("y3")) {
                            String y3Accuracy = DisplayUtil.average(Integer.parseInt(pss.getY3() != null ? pss.getY3() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);

                            teamHolder.average_text.setText(y3Accuracy);
                            teamHolder.point_text.setText(pss.getY3() != null ? pss.getY3() + "" : "0");
                        } else if (type.equals("efficiency")) {
                            String efficiencyAccuracy = DisplayUtil.average(Integer.parseInt(pss.getEfficiency() != null ? pss.getEfficiency() : "0"), pss.getIsPlay() != null ? pss.getIsPlay() : 0);

                            teamHolder.average_text.setText(efficiencyAccuracy);
                            teamHolder.point_text.setText(pss.getEfficiency() != null ? pss.getEfficiency() + "" : "0");
                        }
                    } else {

                        if (type.equals("score")) {
                            BigDecimal bd = getAvgValue(pss.getScore());
                            teamHolder.average_text.setText(bd.toString());
                            try {
                                BigDecimal valBd = sulatAll(pss.getScore(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("rs")) {
                            BigDecimal bd = getAvgValue(pss.getRs());
                            teamHolder.average_text.setText(bd.toString());

                            try {
                                BigDecimal valBd = sulatAll(pss.getRs(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("a")) {
                            BigDecimal bd = getAvgValue(pss.getA());
                            teamHolder.average_text.setText(bd.toString());
                            try {
                                BigDecimal valBd = sulatAll(pss.getA(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("s")) {
                            BigDecimal bd = getAvgValue(pss.getS());
                            teamHolder.average_text.setText(bd.toString());
                            try {
                                BigDecimal valBd = sulatAll(pss.getS(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("b")) {
                            BigDecimal bd = getAvgValue(pss.getB());
                            teamHolder.average_text.setText(bd.toString());

                            try {
                                BigDecimal valBd = sulatAll(pss.getB(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("y3")) {
                            BigDecimal bd = getAvgValue(pss.getY3());
                            teamHolder.average_text.setText(bd.toString());

                            try {
                                BigDecimal valBd = sulatAll(pss.getY3(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        } else if (type.equals("efficiency")) {
                            BigDecimal bd = getAvgValue(pss.getEfficiency());
                            teamHolder.average_text.setText(bd.toString());

                            try {
                                BigDecimal valBd = sulatAll(pss.getEfficiency(), pss.getIsPlay());
                                teamHolder.point_text.setText(valBd.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                teamHolder.point_text.setText("0");
                            }
                        }
                    }
                    // Rebound so that a recycled row opens the player now at this position, not
                    // the one it first showed.
                    teamHolder.ran_content.setOnClickListener(new btClick(position));
                    break;
            }
        }

        return convertView;
    }

    /**
     * Rebuilds a total from a per-game value: the float product is widened to a BigDecimal and
     * rounded half up to a whole number. Example: "12.35" and 4 give about 49.4, shown as 49. A
     * null or non-numeric pss, or a null isPlay, throws, and getView catches that and shows "0".
     */
    public BigDecimal sulatAll(String pss, Integer isPlay) {
        float val = Float.valueOf(pss) * isPlay;
        return new BigDecimal(val).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Rounds the string to one decimal place, half up. A null is read as 0, and a
     * non-numeric string throws NumberFormatException.
     */
    public BigDecimal getAvgValue(String pss) {
        // setScale only rounds and never trims zeros, so "3.25" becomes 3.3 and "-1.25" becomes
        // -1.3, since HALF_UP rounds away from zero.
        return new BigDecimal(pss != null ? pss : "0").setScale(1, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Marks the total column as selected: point_text gets orange text and the arrow, and
     * percent_text turns gray with no icon. It acts on teamTitleHolder, so that field must hold
     * the header to restyle.
     */
    private void allText(Drawable drawable) {
        teamTitleHolder.point_text.setTextColor(context.getResources().getColor(R.color.renleria_orange));
        // setCompoundDrawables draws the icon at its current bounds, so they are set to its
        // minimum size first; with empty bounds the arrow would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        teamTitleHolder.point_text.setCompoundDrawables(null, null, drawable, null);
        teamTitleHolder.percent_text.setTextColor(context.getResources().getColor(R.color.text_gray));
        teamTitleHolder.percent_text.setCompoundDrawables(null, null, null, null);
    }


    /**
     * The per-game counterpart of allText: percent_text gets orange text and the arrow, and
     * point_text turns gray with no icon. It also reads teamTitleHolder, so that field must point
     * at the header being styled.
     */
    private void avaText(Drawable drawable) {
        teamTitleHolder.percent_text.setTextColor(context.getResources().getColor(R.color.renleria_orange));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        teamTitleHolder.percent_text.setCompoundDrawables(null, null, drawable, null);// 设置右边的图片
        teamTitleHolder.point_text.setTextColor(context.getResources().getColor(R.color.text_gray));
        teamTitleHolder.point_text.setCompoundDrawables(null, null, null, null);



    }

    /**
     * Click handler for a rank row. It keeps the position from bind time but reads psts at click
     * time, so it opens whichever player sits at that index when tapped.
     */
    class btClick implements OnClickListener {
        private int position;

        public btClick(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            // Compares with the ran_content id in the last bound rank row's holder. Every rank row
            // inflates the same layout, so the ids match and the check passes for any row's
            // ran_content.
            if (vid == teamHolder.ran_content.getId()) {
                Intent intent = new Intent();
                intent.setClass(context, OtherUserActivity.class);
                // OtherUserActivity receives userId, userName from getPlayerName, and have set to
                // true.
                intent.putExtra("userId", psts.get(position).getUserId());
                intent.putExtra("userName", psts.get(position).getPlayerName());
                intent.putExtra("have", true);
                context.startActivity(intent);
            }

        }
    }

    /**
     * Per-row view cache kept in the row's tag; team_name here holds the player's name.
     */
    private class TeamRankHolder {
        private TextView rank_text, team_name, average_text, point_text;
        private LinearLayout ran_content;
        private CircleImageView team_icon;


    }


    /**
     * Header view cache. percent_text is the per-game toggle, and point_text is the total toggle
     * whose text follows type.
     */
    private class TeamRankTitleHolder {
        private TextView team_name, win_text, lost_text, percent_text, point_text;
        private View full_lay;


    }


}
