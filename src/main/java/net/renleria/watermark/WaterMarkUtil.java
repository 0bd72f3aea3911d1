/*
 * Static helpers for basketball watermark tables: header label lists that depend on the match
 * format, where "3VS3" swaps the two- and three-point columns for one- and two-point ones; lookups
 * from team colour names to drawable and colour resource ids; pairing of home and away player
 * lists into rows; ten team-statistic rows; and weighted sizing of TextViews. None of them keeps
 * state, and the title helpers wrap the label lists in the bean types the tables use as header
 * rows.
 */
package net.renleria.watermark;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.util.DisplayUtil;
import net.renleria.util.StringUtil;
import net.renleria.watermark.bean.WaterMarkPlayer;
import net.renleria.watermark.bean.WaterMarkTeamData;
import net.renleria.watermark.bean.WaterMarkTeamStatistics;
import net.renleria.watermark.bean.WaterPlayerStdInfo;
import net.renleria.watermark.bean.WaterTeamDataContent;

public class WaterMarkUtil {

    /**
     * Always returns five labels: points, two shooting columns chosen by format, free throws and
     * fouls. TextUtils.equals accepts a null format, which gets the two- and three-point labels.
     */
    public static List<String> scoreTitles(String matchFormat) {
        List<String> scoreTitles = new ArrayList<>();
        scoreTitles.add("得分");
        if (TextUtils.equals(matchFormat,"3VS3")){
            scoreTitles.add("一分");
            scoreTitles.add("二分");
        } else {
            scoreTitles.add("二分");
            scoreTitles.add("三分");
        }
        scoreTitles.add("罚球");
        scoreTitles.add("犯规");
        return scoreTitles;
    }

    /**
     * Returns twelve labels: points, rebounds, assists, steals, blocks, two shooting columns by
     * format, free throws, turnovers, fouls and efficiency. matchFormat must not be null, because
     * String.equals is called on it, unlike in scoreTitles.
     */
    public static List<String> contentProPlayers(String matchFormat) {
        List<String> proTitles = new ArrayList<>();
        proTitles.add("得分");
        proTitles.add("篮板");
        proTitles.add("助攻");
        proTitles.add("抢断");
        proTitles.add("盖帽");
        if (matchFormat.equals("3VS3")) {
            proTitles.add("一分");
            proTitles.add("二分");
        } else {
            proTitles.add("二分");
            proTitles.add("三分");
        }

        proTitles.add("罚球");
        proTitles.add("失误");
        proTitles.add("犯规");
        proTitles.add("效率");

        return proTitles;
    }

    /**
     * Matching is exact and case-sensitive, so "Red", an empty string or null all fall back to the
     * black background.
     */
    public static int getTeamBgColor(String color){
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "black":
                    return R.drawable.team_bg_black;
                case "yellow":
                    return R.drawable.team_bg_yellow;
                case "blue":
                    return R.drawable.team_bg_blue;
                case "green":
                    return R.drawable.team_bg_green;
                case "red":
                    return R.drawable.team_bg_red;
                case "white":
                    return R.drawable.team_bg_white;
                case "purple":
                    return R.drawable.team_bg_purple;
                default:
                    return R.drawable.team_bg_black;
            }
        }
        return R.drawable.team_bg_black;
    }

    /**
     * Same colour names as getTeamBgColor, but the fallback for unknown, empty or null input is
     * the white vest.
     */
    public static int getTeamVestColor(String color){
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "black":
                    return R.drawable.water_vest_black_bg;
                case "yellow":
                    return R.drawable.water_vest_yellow_bg;
                case "blue":
                    return R.drawable.water_vest_blue_bg;
                case "green":
                    return R.drawable.water_vest_green_bg;
                case "red":
                    return R.drawable.water_vest_red_bg;
                case "white":
                    return R.drawable.water_vest_white_bg;
                case "purple":
                    return R.drawable.water_vest_purple_bg;
                default:
                    return R.drawable.water_vest_white_bg;
            }
        }
        return R.drawable.water_vest_white_bg;
    }


    /**
     * Returns a colour resource id, not a drawable; unknown, empty or null input maps to white.
     */
    public static int getTeamWaterMarkIconColor(String color){
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "black":
                    return R.color.renleria_common_color_black;
                case "yellow":
                    return R.color.renleria_common_color_yellow;
                case "blue":
                    return R.color.renleria_common_color_blue;
                case "green":
                    return R.color.renleria_common_color_green;
                case "red":
                    return R.color.renleria_common_color_red;
                case "white":
                    return R.color.renleria_common_color_white;
                case "purple":
                    return R.color.renleria_common_color_purple;
                default:
                    return R.color.renleria_common_color_white;
            }
        }
        return R.color.renleria_common_color_white;
    }

    /**
     * Unknown, empty or null input maps to black, the same as the "black" case.
     */
    public static int getTextColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "black":
                    return R.color.color_black;
                case "yellow":
                    return R.color.newcolorYellow;
                case "blue":
                    return R.color.newcolorBlue;
                case "green":
                    return R.color.newcolorGreen;
                case "red":
                    return R.color.newcolorRed;
                case "white":
                    return R.color.bg_c9c9c9; //这是灰色
                case "purple":
                    return R.color.newcolorPurple;
                default:
                    return R.color.color_black;
            }
        }
        return R.color.color_black;
    }


    /**
     * Pairs players by index into rows; the row count is the longer list's size capped at 20.
     * Example: 12 home and 8 away give 12 rows, and rows 8 to 11 have a null away player; 25 and 3
     * give 20 rows. Neither list may be null.
     */
    public static List<WaterPlayerStdInfo> getWaterPlayerStdInfos(List<WaterMarkPlayer> homePlayers, List<WaterMarkPlayer> awayPlayers) {
        List<WaterPlayerStdInfo> infos = new ArrayList<>();
        WaterPlayerStdInfo waterPlayerStdInfo;
        int size = homePlayers.size() >= awayPlayers.size() ? homePlayers.size() : awayPlayers.size();
        if (size > 20) {
            size = 20;
        }
        for (int i = 0; i < size; i++) {
            waterPlayerStdInfo = new WaterPlayerStdInfo();
            if (i <= homePlayers.size() - 1) {
                waterPlayerStdInfo.setHomePlayer(homePlayers.get(i));
            } else {
                waterPlayerStdInfo.setHomePlayer(null);
            }

            if (i <= awayPlayers.size() - 1) {
                waterPlayerStdInfo.setAwayPlayer(awayPlayers.get(i));
            } else {
                waterPlayerStdInfo.setAwayPlayer(null);
            }

            infos.add(waterPlayerStdInfo);


        }

        return infos;
    }

    /**
     * A null data still yields ten rows, filled from newly created statistics objects, so the
     * table layout never changes size.
     */
    public static List<WaterTeamDataContent> getWaterTeamDataContent(WaterMarkTeamData data, String matchFormat) {
        WaterMarkTeamStatistics awayTeamStatistics;
        WaterMarkTeamStatistics homeTeamStatistics;

        if (data == null) {
            awayTeamStatistics = new WaterMarkTeamStatistics();
            homeTeamStatistics = new WaterMarkTeamStatistics();
        } else {
            awayTeamStatistics = data.getAwayTeamStatistics();
            homeTeamStatistics = data.getHomeTeamStatistics();
        }
        List<WaterTeamDataContent> contents = new ArrayList<>();
        WaterTeamDataContent content;
        for (int i = 0; i < 10; i++) {
            content = new WaterTeamDataContent();
            // The row label comes from StringUtil.content for this format and index, and the score
            // branches below must follow the same index order.
            content.setActionContent(StringUtil.content(matchFormat, i));
            if (i == 0) {
                // Rows 0 to 2 take string values from getPct2, getPct3 and getPct1, in that order.
                content.setHomeScore(homeTeamStatistics.getPct2());
                content.setAwayScore(awayTeamStatistics.getPct2());
            }
            if (i == 1) {
                content.setHomeScore(homeTeamStatistics.getPct3());
                content.setAwayScore(awayTeamStatistics.getPct3());
            }
            if (i == 2) {
                content.setHomeScore(homeTeamStatistics.getPct1());
                content.setAwayScore(awayTeamStatistics.getPct1());
            }
            if (i == 3) {
                // From row 3 on, numeric values become strings by concatenation with an empty
                // string.
                content.setHomeScore(homeTeamStatistics.getR0() + "");
                content.setAwayScore(awayTeamStatistics.getR0() + "");
            }
            if (i == 4) {
                content.setHomeScore(homeTeamStatistics.getR() + "");
                content.setAwayScore(awayTeamStatistics.getR() + "");
            }
            if (i == 5) {
                content.setHomeScore(homeTeamStatistics.getA() + "");
                content.setAwayScore(awayTeamStatistics.getA() + "");
            }
            if (i == 6) {
                content.setHomeScore(homeTeamStatistics.getS() + "");
                content.setAwayScore(awayTeamStatistics.getS() + "");
            }
            if (i == 7) {
                content.setHomeScore(homeTeamStatistics.getB() + "");
                content.setAwayScore(awayTeamStatistics.getB() + "");
            }
            if (i == 8) {
                content.setHomeScore(homeTeamStatistics.getT() + "");
                content.setAwayScore(awayTeamStatistics.getT() + "");
            }
            if (i == 9) {
                content.setHomeScore(homeTeamStatistics.getP() + "");
                content.setAwayScore(awayTeamStatistics.getP() + "");
            }
            contents.add(content);
        }


        return contents;
    }

    public static WaterMarkPlayer playerProTitle(String matchFormat) {
        WaterMarkPlayer title = new WaterMarkPlayer();
        // The player header row carries only labels and no player data.
        title.setTitleContents(contentProPlayers(matchFormat));
        return title;
    }

    public static WaterPlayerStdInfo playerStdTitle(String matchFormat) {
        WaterPlayerStdInfo title = new WaterPlayerStdInfo();
        title.setTitleContent(scoreTitles(matchFormat));
        return title;
    }

    /**
     * Width 0 with a weight makes the parent LinearLayout share its width by weight: siblings
     * weighted 1 and 2 get one third and two thirds. The MATCH_PARENT height is then replaced by
     * heightDp converted to pixels. The TextView must sit in a LinearLayout for these params to
     * apply.
     */
    public static void setWeight(TextView textView, float value, int heightDp) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = value;
        layoutParams.height = DisplayUtil.dip2px(RenleriaApplication.context(), heightDp);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
    }



}
