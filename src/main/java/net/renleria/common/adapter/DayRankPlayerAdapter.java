/*
 * Binds a ranked list of player statistics to rows that show rank, avatar, name, team and one
 * chosen statistic with its unit; tapping a row opens that player's profile. The type string picks
 * the statistic and unit, and rankType picks how the heading on the first row is formatted. When
 * an entry carries a schedule, the row also shows a match line with team names, scores and status,
 * and tapping it opens the match detail; otherwise that area is hidden. Rows are recycled through
 * a holder in each view's tag, so both branches set the visibility of the parts they toggle.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

public class DayRankPlayerAdapter extends BaseAdapter {


    /**
     * Read directly by getCount, getItem and getView; the entry at index i is shown as rank i + 1,
     * so the list order is the ranking.
     */
    private List<RankPlayerStatistics> psts;

    private LayoutInflater inflater;

    private Context context;

    /**
     * The default head image covers loading, failure and a null URI, so rows without a head path
     * still show an avatar. Images are cached in memory and on disk, and RGB_565 uses two bytes
     * per pixel with no alpha.
     */
    private DisplayImageOptions options;

    /**
     * Compared against "score", "rs", "a", "s", "b", "y3" and "efficiency"; any other value leaves
     * the score and unit text as the recycled row last had them.
     */
    private String type ; //类型 得分or快攻 、、、

    /**
     * "week" and "month" select their own heading; any other value shows the match time through
     * ymdTimeFormat.
     */
    private String rankType;


    public DayRankPlayerAdapter(Context context, List<RankPlayerStatistics> psts, String type, String rankType) {
        this.psts = psts;
        this.context = context;
        this.type = type;
        this.rankType = rankType;
        this.inflater = LayoutInflater.from(context);
        this.options = new DisplayImageOptions.Builder()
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // Final so the click listener below can capture the entry for this position.
        final RankPlayerStatistics pss = psts.get(position);
        PlayerRankHolder playerHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.daily_rank_item, null);
            playerHolder = new PlayerRankHolder();
            playerHolder.raning_text = (TextView) convertView.findViewById(R.id.raning_text);
            playerHolder.time = (TextView) convertView.findViewById(R.id.time);
            playerHolder.user_icon = (CircleImageView) convertView.findViewById(R.id.user_icon);
            playerHolder.user_name = (TextView) convertView.findViewById(R.id.user_name);
            playerHolder.user_team = (TextView) convertView.findViewById(R.id.user_team);
            playerHolder.score = (TextView) convertView.findViewById(R.id.score);
            playerHolder.unit_text = (TextView) convertView.findViewById(R.id.unit_text);
            playerHolder.schedule_vsinfo = (TextView) convertView.findViewById(R.id.schedule_vsinfo);
            playerHolder.game_static_picture = (TextView) convertView.findViewById(R.id.game_static_picture);
            playerHolder.all_bottom = (TextView) convertView.findViewById(R.id.all_bottom);
            playerHolder.diver_line = convertView.findViewById(R.id.diver_line);
            playerHolder.about_schedule = (LinearLayout) convertView.findViewById(R.id.about_schedule);
            playerHolder.rank_bg_lay = (LinearLayout) convertView.findViewById(R.id.rank_bg_lay);
            convertView.setTag(playerHolder);
        } else {
            playerHolder = (PlayerRankHolder) convertView.getTag();
        }
        // Set on every bind, not only on inflation, so a recycled row opens the player now at this
        // position rather than the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, OtherUserActivity.class);
                intent.putExtra("userId", (pss.getUserId()));
                intent.putExtra("userName", pss.getPlayerName());
                intent.putExtra("have", true);
                context.startActivity(intent);
            }
        });
        // Turns the zero-based position into a one-based rank: position 0 shows "1".
        playerHolder.raning_text.setText(position + 1 + "");       //名次

        // The avatar is only requested when a head path exists, otherwise the default head is
        // shown. The path is appended after a "140_" prefix.
        if (null != pss.getHeadPath())
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + pss.getHeadPath(), playerHolder.user_icon, options);  //头像
        else
            ImageLoader.getInstance().displayImage(null, playerHolder.user_icon, options);

        playerHolder.user_name.setText(pss.getPlayerName());                                //用户姓名
        playerHolder.user_team.setText(pss.getTeamName());                               //球队名称

        // Each branch sets both the value and its unit together, for example "score" shows the
        // score with 分 and "efficiency" shows its value with "+/-".
        if (type.equals("score")) {
            playerHolder.score.setText(pss.getScore());

            playerHolder.unit_text.setText("分");                                         //分数
        } else if (type.equals("rs")) {
            playerHolder.score.setText(pss.getRs());
            playerHolder.unit_text.setText("个");
        } else if (type.equals("a")) {
            playerHolder.score.setText(pss.getA());
            playerHolder.unit_text.setText("个");
        } else if (type.equals("s")) {
            playerHolder.score.setText(pss.getS());
            playerHolder.unit_text.setText("个");
        } else if (type.equals("b")) {
            playerHolder.score.setText(pss.getB());
            playerHolder.unit_text.setText("个");
        } else if (type.equals("y3")) {
            playerHolder.score.setText(pss.getY3());
            playerHolder.unit_text.setText("个");
        } else if (type.equals("efficiency")) {
            playerHolder.score.setText(pss.getEfficiency());
            playerHolder.unit_text.setText("+/-");
        }

        // Positions 0 through 5, the top six ranks, get red score text and the ic_backdrop
        // background. The else branch restores the normal colour and background so a recycled row
        // does not keep the highlight.
        if (position <= 5) {
            playerHolder.score.setTextColor(context.getResources().getColor(R.color.information_title_red));
            playerHolder.rank_bg_lay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_backdrop));
        } else {
            playerHolder.score.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            playerHolder.rank_bg_lay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_backdrop_one));
        }
        // Final so the match-detail listener can capture it and pass it as the "schedule" extra.
        final Schedule schedule = pss.getSchedule();
        if (schedule != null) {
            playerHolder.all_bottom.setVisibility(View.GONE);
            playerHolder.diver_line.setVisibility(View.VISIBLE);
            // Only the first row shows the period heading. "week" formats the match time through
            // getWeekly, while "month" shows getMontly(), which takes no schedule argument,
            // followed by 月.
            if (position == 0) {                                                                       //第一条显示时间
                playerHolder.time.setVisibility(View.VISIBLE);
                if (rankType.equals("week")) {
                    playerHolder.time.setText(AppUtils.getWeekly(schedule.getMatchTime()));
                } else if (rankType.equals("month")) {
                    playerHolder.time.setText(AppUtils.getMontly() + "月");
                } else {
                    playerHolder.time.setText(AppUtils.ymdTimeFormat(schedule.getMatchTime()));
                }

            } else {
                playerHolder.time.setVisibility(View.GONE);
            }
            playerHolder.about_schedule.setVisibility(View.VISIBLE);
            // Reassigned on every bind so a recycled row opens this entry's match.
            playerHolder.about_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("schedule", schedule);
                    intent.setClass(context, ScheduleDetailActivity.class);
                    context.startActivity(intent);
                }
            });


            String h = schedule.getHomeTeamName();
            String a = schedule.getAwayTeamName();
            // The scores become strings so they can go into the text and be used as patterns; they
            // are parsed back to int below to compare them.
            String home = schedule.getHomeTeamScore().toString();                                       //主场分数
            String away = schedule.getAwayTeamScore().toString();                                       //客场分数


            // Names longer than seven characters are cut to their first seven plus "...". For
            // example, a ten-character name becomes seven characters and an ellipsis, which keeps
            // the match line short.
            if (h.length() > 7) {
                h = h.substring(0, 7) + "...";
            }
            if (a.length() > 7) {
                a = a.substring(0, 7) + "...";
            }
            // Gives a line such as "Eagles 88:76 Hawks", home name and score first, then away
            // score and name.
            String info = h + " " + home + ":" + away + " " + a;
            // Each score string is compiled as a pattern, so the loops below colour every place in
            // the line where the higher score's text appears.
            Pattern homepattern = Pattern.compile(home);
            Pattern awaypattern = Pattern.compile(away);
            SpannableString spstring = new SpannableString(info);
            // Example: home 88 and away 76 takes this branch and colours each "88" found in the
            // line. A tie such as 70:70 takes neither branch and leaves the line uncoloured.
            if (Integer.parseInt(home) > Integer.parseInt(away)) {
                Matcher homem = homepattern.matcher(spstring.toString());
                while (homem.find()) {
                    // A grey span and then a red span are laid over the same range of each match.
                    spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), homem.start(), homem.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.information_title_red)), homem.start(), homem.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else if (Integer.parseInt(home) < Integer.parseInt(away)) {
                Matcher awaym = awaypattern.matcher(spstring.toString());
                while (awaym.find()) {
                    spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), awaym.start(), awaym.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.information_title_red)), awaym.start(), awaym.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            playerHolder.schedule_vsinfo.setText(spstring);

            // "after" shows the uploaded badge, "on" the live badge, and any other status the
            // upcoming badge; each branch sets both the background and the text.
            if (schedule.getMatchStatus().equals("after")) {
                playerHolder.game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
                playerHolder.game_static_picture.setText(R.string.ic_uploaded);
            } else if (schedule.getMatchStatus().equals("on")) {
                playerHolder.game_static_picture.setBackgroundResource(R.drawable.concern_red);
                playerHolder.game_static_picture.setText(R.string.ic_ing);
            } else {
                playerHolder.game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
                playerHolder.game_static_picture.setText(R.string.ic_upcoming);
            }
        } else {
            // Without a schedule, only the first row shows all_bottom. The divider, heading and
            // match area are hidden so a recycled row does not keep a previous entry's match.
            if (position == 0) {
                playerHolder.all_bottom.setVisibility(View.VISIBLE);
            } else {
                playerHolder.all_bottom.setVisibility(View.GONE);
            }
            playerHolder.diver_line.setVisibility(View.GONE);
            playerHolder.time.setVisibility(View.GONE);
            playerHolder.about_schedule.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's views, looked up once at inflation and kept in the row's tag.
     */
    private class PlayerRankHolder {
        private TextView raning_text;      //名次
        private TextView time;            //时间
        private CircleImageView user_icon;     //头像
        private TextView user_name;       //球员姓名
        private TextView user_team;       //球员球队
        private TextView score;           //分数
        private TextView unit_text;       //单位
        private TextView schedule_vsinfo;  //比赛场次
        private TextView game_static_picture; //比赛状态
        private TextView all_bottom;
        private View diver_line;
        private LinearLayout about_schedule;
        private LinearLayout rank_bg_lay;
    }
}
