package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.admin.model.AgainstGroup;
import net.renleria.live.db.Schedule;
import net.renleria.view.CircleImageView;

public class ShowAaginistListAdapter extends BaseAdapter{

    private Context context;
    private DisplayImageOptions options;

    class FinalViewHolder{
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;
        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;
        private LinearLayout final_linear;
        private CircleImageView final_linear_down_icon;
        private TextView final_linear_down_text;
        private CircleImageView final_linear_up_icon;
        private TextView final_linear_up_text;
        private LinearLayout final_one;
        private LinearLayout final_two;
    }

    /**
     * Fills a final-match row from the first schedule bound to the first group. Assumes
     * getAgGroupList() has at least one entry, since get(0) is called unguarded.
     */
    private void finalSetData(FinalViewHolder finalViewHolder, AgainistPlanModel group, int position){
        // One Intent is shared by both listeners. Each click overwrites "teamId" before starting,
        // so reusing it is harmless.
        Intent intent = new Intent();
        // Only the first bound schedule is shown. A null or empty list falls through to clearing
        // the row.
        if(((AgainstGroup) group.getAgGroupList().get(0)).getBindSchedules() != null && ((AgainstGroup) group.getAgGroupList().get(0)).getBindSchedules().size() > 0) {
           finalViewHolder.final_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id becomes a String through concatenation, so MyTeamActivity receives
                    // "teamId" as text, not a number.
                    intent.putExtra("teamId", "" + ((Schedule) ((AgainstGroup) group.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            finalViewHolder.final_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + ((Schedule) ((AgainstGroup) group.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // The home team fills the upper slot and the away team the lower one, matching
            // final_one and final_two above.
            finalViewHolder.final_linear_up_text.setText(((Schedule) ((AgainstGroup) group.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamName());
            ImageLoader.getInstance()
                    .displayImage("http://www.teamlogos.example/140_" + ((Schedule) ((AgainstGroup) group.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamLogoUrl(), finalViewHolder.final_linear_up_icon, options);
            finalViewHolder.final_linear_down_text.setText(((Schedule) ((AgainstGroup) group.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamName());
            ImageLoader.getInstance()
                    .displayImage("http://www.teamlogos.example/140_" + ((Schedule) ((AgainstGroup) group.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamLogoUrl(), finalViewHolder.final_linear_down_icon, options);
            // Holds 14 views, home 1 to 7 followed by away 1 to 7. Both branches build the same
            // order.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(finalViewHolder.down_home_1);
            textViews.add(finalViewHolder.down_home_2);
            textViews.add(finalViewHolder.down_home_3);
            textViews.add(finalViewHolder.down_home_4);
            textViews.add(finalViewHolder.down_home_5);
            textViews.add(finalViewHolder.down_home_6);
            textViews.add(finalViewHolder.down_home_7);

            textViews.add(finalViewHolder.down_away_1);
            textViews.add(finalViewHolder.down_away_2);
            textViews.add(finalViewHolder.down_away_3);
            textViews.add(finalViewHolder.down_away_4);
            textViews.add(finalViewHolder.down_away_5);
            textViews.add(finalViewHolder.down_away_6);
            textViews.add(finalViewHolder.down_away_7);
            showScheduleScore(textViews,group,0);
        }else {
            // Empty names and the bare logo prefix overwrite whatever a recycled row showed
            // before.
            finalViewHolder.final_linear_up_text.setText("");
            ImageLoader.getInstance()
                    .displayImage("http://www.teamlogos.example/140_", finalViewHolder.final_linear_up_icon, options);
            finalViewHolder.final_linear_down_text.setText("");
            ImageLoader.getInstance()
                    .displayImage("http://www.teamlogos.example/140_", finalViewHolder.final_linear_down_icon, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(finalViewHolder.down_home_1);
            textViews.add(finalViewHolder.down_home_2);
            textViews.add(finalViewHolder.down_home_3);
            textViews.add(finalViewHolder.down_home_4);
            textViews.add(finalViewHolder.down_home_5);
            textViews.add(finalViewHolder.down_home_6);
            textViews.add(finalViewHolder.down_home_7);

            textViews.add(finalViewHolder.down_away_1);
            textViews.add(finalViewHolder.down_away_2);
            textViews.add(finalViewHolder.down_away_3);
            textViews.add(finalViewHolder.down_away_4);
            textViews.add(finalViewHolder.down_away_5);
            textViews.add(finalViewHolder.down_away_6);
            textViews.add(finalViewHolder.down_away_7);
            // Same 14 views as the other branch, handed over to hide the scores when there is no
            // schedule.
            goneScheduleScore(textViews);
        }
    }

}
