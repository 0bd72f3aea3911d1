/*
 * Fills two LinearLayouts, home and away, with one inflated row per player, showing at most five
 * players per side. Each row gets a vest background chosen from the team's vest colour, a jersey
 * number in a contrasting text colour and the player's name.
 */
package net.renleria.watermark.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.watermark.WaterMarkUtil;
import net.renleria.watermark.bean.WaterMarkFirstPlayer;

public class FirstWaterMarkLayout {

    public LinearLayout homeLayout;
    public LinearLayout awayLayout;

    /**
     * The given view must contain both layout ids; otherwise a field stays null and bindData
     * throws when it touches that side.
     */
    public FirstWaterMarkLayout(View view) {
        homeLayout = view.findViewById(R.id.first_player_home_player_layout);
        awayLayout = view.findViewById(R.id.first_player_away_player_layout);
    }

    public void bindData(String homeTeamName, String awayTeamName, String homeVestColor, String awayVestColor,
                         List<WaterMarkFirstPlayer> homePlayerStatistics, List<WaterMarkFirstPlayer> awayPlayerStatistics, String msg) {

        // A null list leaves that side's existing rows untouched, while an empty list clears them
        // and adds nothing.
        if(homePlayerStatistics!=null){
            // The number colour contrasts with the vest: only the exact string "white" gives black
            // text, and any other value, null included, gives white.
            int textColor = TextUtils.equals(homeVestColor,"white")?R.color.renleria_common_color_black:R.color.renleria_common_color_white;
            // Clearing first makes a second bindData call replace the rows instead of appending to
            // them.
            homeLayout.removeAllViews();
            for (int i = 0; i < homePlayerStatistics.size(); i++) {
                // Indices 0 to 4 pass this check, so a list of eight players produces five rows
                // and a list of three produces three.
                if(i>4){
                   break;
                }
                WaterMarkFirstPlayer player = homePlayerStatistics.get(i);
                // Inflating with a null parent drops the layout params declared on the XML root,
                // so explicit params are attached before the row is added.
                View playerInfoView = LayoutInflater.from(RenleriaApplication.context()).inflate(R.layout.water_first_player_info,null);
                // A weight of 1 gives every row an equal share of the spare space along the
                // parent's orientation.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                playerInfoView.setLayoutParams(layoutParams);
                homeLayout.addView(playerInfoView);

                View player_vest_bg = playerInfoView.findViewById(R.id.first_player_vest_bg);
                TextView first_player_num_text = playerInfoView.findViewById(R.id.first_player_num_text);
                TextView first_player_name_text = playerInfoView.findViewById(R.id.first_player_name_text);
                player_vest_bg.setBackgroundResource(WaterMarkUtil.getTeamVestColor(homeVestColor));
                first_player_num_text.setText(player.getJerseyNumber());
                // getColor resolves the colour resource id chosen above into an actual colour
                // value.
                first_player_num_text.setTextColor(RenleriaApplication.context().getResources().getColor(textColor));
                first_player_name_text.setText(player.getPlayerName());
            }
        }
        // The away side repeats the home steps using the away vest colour and awayLayout.
        if(awayPlayerStatistics!=null){
            int textColor = TextUtils.equals(awayVestColor,"white")?R.color.renleria_common_color_black:R.color.renleria_common_color_white;
            awayLayout.removeAllViews();
            for (int i = 0; i < awayPlayerStatistics.size(); i++) {
                if(i>4){
                    break;
                }
                WaterMarkFirstPlayer player = awayPlayerStatistics.get(i);
                View playerInfoView = LayoutInflater.from(RenleriaApplication.context()).inflate(R.layout.water_first_player_info,null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                playerInfoView.setLayoutParams(layoutParams);
                awayLayout.addView(playerInfoView);

                View player_vest_bg = playerInfoView.findViewById(R.id.first_player_vest_bg);
                TextView first_player_num_text = playerInfoView.findViewById(R.id.first_player_num_text);
                TextView first_player_name_text = playerInfoView.findViewById(R.id.first_player_name_text);
                player_vest_bg.setBackgroundResource(WaterMarkUtil.getTeamVestColor(awayVestColor));
                first_player_num_text.setText(player.getJerseyNumber());
                first_player_num_text.setTextColor(RenleriaApplication.context().getResources().getColor(textColor));
                first_player_name_text.setText(player.getPlayerName());
            }
        }


    }
}
