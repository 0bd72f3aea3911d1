package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.admin.model.AgainistPlanModel;

public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    
    /**
     * The click handlers start MyTeamActivity with this context and without
     * FLAG_ACTIVITY_NEW_TASK, so it needs to be an Activity context. Starting an activity from
     * other contexts without that flag is rejected on most Android versions.
     */
    private Context context;
    
    /**
     * The same display options are passed to every logo request made while binding, both for real
     * logos and for the bare prefix.
     */
    private DisplayImageOptions options;
    
    /**
     * Binds the four groups of the round of sixteen: team names, logos,
     * team page click handlers and score views.
     */
    private void downSixTeenSetData(DownSixTeenViewHolder downSixTeenViewHolder, final AgainistPlanModel againistPlanModel, int position) {
        // One Intent is shared by all eight team click handlers of this row. Each handler writes
        // "teamId" and the target class again just before startActivity, so every click overwrites
        // the earlier extra instead of adding a second one.
        final Intent intent = new Intent();
        // Only match round 1 shows first_round_linear. Every other round value hides it with GONE,
        // so it takes no layout space.
        if (againistPlanModel.getMatchRound() == 1) {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
            
        } else {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
            
        }
        // Precondition: getAgGroupList() holds at least four groups, because groups 0 to 3 are
        // read by fixed index and a shorter list throws IndexOutOfBoundsException. A group counts
        // as filled when its bound schedule list is non-null and non-empty. Only its first
        // schedule is shown, and any further entries are ignored.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read from the model at click time, not at bind time. It is put as
                    // a String ("" + id), so the receiver has to read it with getStringExtra.
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo value is appended to a fixed prefix; for example, "a.png" gives
            // ".../140_a.png". A null logo becomes the text "null" after the prefix.
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l2, options);
            // Keep this order: seven home score views, then seven away views. Both branches build
            // the same list, so showing and hiding address the same views. Group g uses suffixes
            // 10*g+1 to 10*g+7; for example, group 2 uses down_home_21 to 27 and down_away_21 to
            // 27.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_1);
            textViews.add(downSixTeenViewHolder.down_home_2);
            textViews.add(downSixTeenViewHolder.down_home_3);
            textViews.add(downSixTeenViewHolder.down_home_4);
            textViews.add(downSixTeenViewHolder.down_home_5);
            textViews.add(downSixTeenViewHolder.down_home_6);
            textViews.add(downSixTeenViewHolder.down_home_7);
            textViews.add(downSixTeenViewHolder.down_away_1);
            textViews.add(downSixTeenViewHolder.down_away_2);
            textViews.add(downSixTeenViewHolder.down_away_3);
            textViews.add(downSixTeenViewHolder.down_away_4);
            textViews.add(downSixTeenViewHolder.down_away_5);
            textViews.add(downSixTeenViewHolder.down_away_6);
            textViews.add(downSixTeenViewHolder.down_away_7);
            // The third argument is the group index and must match the index tested in the
            // condition above. Otherwise these views would show another group's scores.
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // An empty group still overwrites names, logos and score views. Otherwise a recycled
            // holder would keep the teams and scores of the row it showed before.
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText("");
            // A new request for the same view takes the place of the earlier logo request. The
            // bare prefix is passed so no team logo from a previous row stays on screen.
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_1);
            textViews.add(downSixTeenViewHolder.down_home_2);
            textViews.add(downSixTeenViewHolder.down_home_3);
            textViews.add(downSixTeenViewHolder.down_home_4);
            textViews.add(downSixTeenViewHolder.down_home_5);
            textViews.add(downSixTeenViewHolder.down_home_6);
            textViews.add(downSixTeenViewHolder.down_home_7);
            textViews.add(downSixTeenViewHolder.down_away_1);
            textViews.add(downSixTeenViewHolder.down_away_2);
            textViews.add(downSixTeenViewHolder.down_away_3);
            textViews.add(downSixTeenViewHolder.down_away_4);
            textViews.add(downSixTeenViewHolder.down_away_5);
            textViews.add(downSixTeenViewHolder.down_away_6);
            textViews.add(downSixTeenViewHolder.down_away_7);
            goneScheduleScore(textViews);
        }
        
        // Group 1 maps to click views three and four, names t3 and t4, logos l3 and l4, and score
        // suffixes 11 to 17. In general group g uses t(2g+1) and l(2g+1) for home and t(2g+2) and
        // l(2g+2) for away.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l4, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_11);
            textViews.add(downSixTeenViewHolder.down_home_12);
            textViews.add(downSixTeenViewHolder.down_home_13);
            textViews.add(downSixTeenViewHolder.down_home_14);
            textViews.add(downSixTeenViewHolder.down_home_15);
            textViews.add(downSixTeenViewHolder.down_home_16);
            textViews.add(downSixTeenViewHolder.down_home_17);
            textViews.add(downSixTeenViewHolder.down_away_11);
            textViews.add(downSixTeenViewHolder.down_away_12);
            textViews.add(downSixTeenViewHolder.down_away_13);
            textViews.add(downSixTeenViewHolder.down_away_14);
            textViews.add(downSixTeenViewHolder.down_away_15);
            textViews.add(downSixTeenViewHolder.down_away_16);
            textViews.add(downSixTeenViewHolder.down_away_17);
            
            // Index 1 matches the group tested above; groups 0, 2 and 3 follow the same pairing.
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l4, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_11);
            textViews.add(downSixTeenViewHolder.down_home_12);
            textViews.add(downSixTeenViewHolder.down_home_13);
            textViews.add(downSixTeenViewHolder.down_home_14);
            textViews.add(downSixTeenViewHolder.down_home_15);
            textViews.add(downSixTeenViewHolder.down_home_16);
            textViews.add(downSixTeenViewHolder.down_home_17);
            textViews.add(downSixTeenViewHolder.down_away_11);
            textViews.add(downSixTeenViewHolder.down_away_12);
            textViews.add(downSixTeenViewHolder.down_away_13);
            textViews.add(downSixTeenViewHolder.down_away_14);
            textViews.add(downSixTeenViewHolder.down_away_15);
            textViews.add(downSixTeenViewHolder.down_away_16);
            textViews.add(downSixTeenViewHolder.down_away_17);
            goneScheduleScore(textViews);
        }
        
        // Group 2 maps to click views five and six, t5 and t6, l5 and l6, and score suffixes 21 to
        // 27.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l5, options);
            downSixTeenViewHolder.down_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l6, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_21);
            textViews.add(downSixTeenViewHolder.down_home_22);
            textViews.add(downSixTeenViewHolder.down_home_23);
            textViews.add(downSixTeenViewHolder.down_home_24);
            textViews.add(downSixTeenViewHolder.down_home_25);
            textViews.add(downSixTeenViewHolder.down_home_26);
            textViews.add(downSixTeenViewHolder.down_home_27);
            textViews.add(downSixTeenViewHolder.down_away_21);
            textViews.add(downSixTeenViewHolder.down_away_22);
            textViews.add(downSixTeenViewHolder.down_away_23);
            textViews.add(downSixTeenViewHolder.down_away_24);
            textViews.add(downSixTeenViewHolder.down_away_25);
            textViews.add(downSixTeenViewHolder.down_away_26);
            textViews.add(downSixTeenViewHolder.down_away_27);
            showScheduleScore(textViews, againistPlanModel, 2);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l5, options);
            downSixTeenViewHolder.down_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l6, options);
            
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_21);
            textViews.add(downSixTeenViewHolder.down_home_22);
            textViews.add(downSixTeenViewHolder.down_home_23);
            textViews.add(downSixTeenViewHolder.down_home_24);
            textViews.add(downSixTeenViewHolder.down_home_25);
            textViews.add(downSixTeenViewHolder.down_home_26);
            textViews.add(downSixTeenViewHolder.down_home_27);
            textViews.add(downSixTeenViewHolder.down_away_21);
            textViews.add(downSixTeenViewHolder.down_away_22);
            textViews.add(downSixTeenViewHolder.down_away_23);
            textViews.add(downSixTeenViewHolder.down_away_24);
            textViews.add(downSixTeenViewHolder.down_away_25);
            textViews.add(downSixTeenViewHolder.down_away_26);
            textViews.add(downSixTeenViewHolder.down_away_27);
            goneScheduleScore(textViews);
        }
        // Group 3 maps to click views seven and eigth, t7 and t8, l7 and l8, and score suffixes 31
        // to 37.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_eigth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l7, options);
            downSixTeenViewHolder.down_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l8, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_31);
            textViews.add(downSixTeenViewHolder.down_home_32);
            textViews.add(downSixTeenViewHolder.down_home_33);
            textViews.add(downSixTeenViewHolder.down_home_34);
            textViews.add(downSixTeenViewHolder.down_home_35);
            textViews.add(downSixTeenViewHolder.down_home_36);
            textViews.add(downSixTeenViewHolder.down_home_37);
            textViews.add(downSixTeenViewHolder.down_away_31);
            textViews.add(downSixTeenViewHolder.down_away_32);
            textViews.add(downSixTeenViewHolder.down_away_33);
            textViews.add(downSixTeenViewHolder.down_away_34);
            textViews.add(downSixTeenViewHolder.down_away_35);
            textViews.add(downSixTeenViewHolder.down_away_36);
            textViews.add(downSixTeenViewHolder.down_away_37);
            showScheduleScore(textViews, againistPlanModel, 3);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l7, options);
            downSixTeenViewHolder.down_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l8, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_31);
            textViews.add(downSixTeenViewHolder.down_home_32);
            textViews.add(downSixTeenViewHolder.down_home_33);
            textViews.add(downSixTeenViewHolder.down_home_34);
            textViews.add(downSixTeenViewHolder.down_home_35);
            textViews.add(downSixTeenViewHolder.down_home_36);
            textViews.add(downSixTeenViewHolder.down_home_37);
            textViews.add(downSixTeenViewHolder.down_away_31);
            textViews.add(downSixTeenViewHolder.down_away_32);
            textViews.add(downSixTeenViewHolder.down_away_33);
            textViews.add(downSixTeenViewHolder.down_away_34);
            textViews.add(downSixTeenViewHolder.down_away_35);
            textViews.add(downSixTeenViewHolder.down_away_36);
            textViews.add(downSixTeenViewHolder.down_away_37);
            goneScheduleScore(textViews);
        }
    }
}
