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

/**
 * RecyclerView adapter for a knockout bracket. Rows are bound through BaseViewHolder subclasses
 * such as DownSixTeenViewHolder, and team taps open MyTeamActivity.
 */
public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Display options shared by every ImageLoader call in this adapter.
     */
    private DisplayImageOptions options;

    /**
     * Used both to build the Intent's target class and to start MyTeamActivity, so it must be
     * non-null by the time a team is tapped.
     */
    private Context mContext;

    // Fills the four round-of-sixteen groups; groups without a bound schedule are cleared.
    private void downSixTeenSetData(DownSixTeenViewHolder holder, ShowAgainistPlanModel model, int position) {

        // One Intent is shared by all eight click listeners. Each click overwrites the same
        // "teamId" extra and sets the class again before starting, so only the last id written is
        // sent.
        final Intent intent = new Intent();

        // The first-round container is shown only when the model's round is exactly 1. Any other
        // value, including 0, hides it.
        if (model.getMatchRound() == 1) {
            holder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            holder.first_round_linear.setVisibility(View.GONE);
        }
        // Groups 0 to 3 are read by fixed index, so getAgGroupList() must hold at least four
        // entries or this throws IndexOutOfBoundsException. A null or empty bindSchedules list
        // takes the clearing branch. Only the first bound schedule of a group is ever shown.
        if (model.getAgGroupList().get(0).getBindSchedules() != null && model.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            holder.down_six_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The id is concatenated onto "" so that the extra is always stored as a
                    // String, whatever numeric type the getter returns.
                    intent.putExtra("teamId", "" + model.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);

                }
            });
            // The away-team listener mirrors the home one and reads the same first schedule of
            // group 0, taking getAwayTeamId instead.
            holder.down_six_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    intent.putExtra("teamId", "" + model.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.down_sixteen_group_one_t1.setText(model.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The team's logo URL is appended to a fixed prefix. The same prefix is used for every
            // home and away logo in all four groups.
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.down_sixteen_group_one_l1, options);
            holder.down_sixteen_group_one_t2.setText(model.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.down_sixteen_group_one_l2, options);

            // The list holds fourteen views in a fixed order: home 1 to 7, then away 1 to 7. It is
            // passed to showScheduleScore together with the group index used above.
            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_1);
            scoretexts.add(holder.down_home_2);
            scoretexts.add(holder.down_home_3);
            scoretexts.add(holder.down_home_4);
            scoretexts.add(holder.down_home_5);
            scoretexts.add(holder.down_home_6);
            scoretexts.add(holder.down_home_7);

            scoretexts.add(holder.down_away_1);
            scoretexts.add(holder.down_away_2);
            scoretexts.add(holder.down_away_3);
            scoretexts.add(holder.down_away_4);
            scoretexts.add(holder.down_away_5);
            scoretexts.add(holder.down_away_6);
            scoretexts.add(holder.down_away_7);

            // The index here must match the group read above. Group 0 pairs with the score views
            // numbered 1 to 7.
            showScheduleScore(scoretexts, model, 0);
        } else {

            // Names and logos are reset explicitly because RecyclerView reuses holders. Without
            // this, a row whose group has no schedule could still show teams from an earlier bind.
            holder.down_sixteen_group_one_t1.setText("");
            // With no schedule, only the fixed prefix is passed as the logo URL. The image view is
            // still handed to the loader instead of being left alone.
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l1, options);

            holder.down_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l2, options);

            // These are the same fourteen views, in the same order, as in the bound branch, so
            // goneScheduleScore acts on exactly the cells the bound branch fills.
            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_1);
            scoretexts.add(holder.down_home_2);
            scoretexts.add(holder.down_home_3);
            scoretexts.add(holder.down_home_4);
            scoretexts.add(holder.down_home_5);
            scoretexts.add(holder.down_home_6);
            scoretexts.add(holder.down_home_7);

            scoretexts.add(holder.down_away_1);
            scoretexts.add(holder.down_away_2);
            scoretexts.add(holder.down_away_3);
            scoretexts.add(holder.down_away_4);
            scoretexts.add(holder.down_away_5);
            scoretexts.add(holder.down_away_6);
            scoretexts.add(holder.down_away_7);

            goneScheduleScore(scoretexts);
        }
        if (model.getAgGroupList().get(1).getBindSchedules() != null && model.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            holder.down_six_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + model.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.down_six_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    intent.putExtra("teamId", "" + model.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            // Group 1 fills slots t3/t4 and l3/l4. In general, group g fills slots 2g+1 and 2g+2;
            // for example, group 3 fills t7 and t8.
            holder.down_sixteen_group_one_t3.setText(model.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.down_sixteen_group_one_l3, options);

            holder.down_sixteen_group_one_t4.setText(model.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.down_sixteen_group_one_l4, options);

            // Each group uses score views whose tens digit is the group index. Group 1 uses 11 to
            // 17, group 2 uses 21 to 27 and group 3 uses 31 to 37, while group 0 uses 1 to 7.
            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_11);
            scoretexts.add(holder.down_home_12);
            scoretexts.add(holder.down_home_13);
            scoretexts.add(holder.down_home_14);
            scoretexts.add(holder.down_home_15);
            scoretexts.add(holder.down_home_16);
            scoretexts.add(holder.down_home_17);

            scoretexts.add(holder.down_away_11);
            scoretexts.add(holder.down_away_12);
            scoretexts.add(holder.down_away_13);
            scoretexts.add(holder.down_away_14);
            scoretexts.add(holder.down_away_15);
            scoretexts.add(holder.down_away_16);
            scoretexts.add(holder.down_away_17);

            // Group index 1 pairs with the score views numbered 11 to 17 built just above.
            showScheduleScore(scoretexts, model, 1);

        } else {

            holder.down_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l3, options);

            holder.down_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l4, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_11);
            scoretexts.add(holder.down_home_12);
            scoretexts.add(holder.down_home_13);
            scoretexts.add(holder.down_home_14);
            scoretexts.add(holder.down_home_15);
            scoretexts.add(holder.down_home_16);
            scoretexts.add(holder.down_home_17);

            scoretexts.add(holder.down_away_11);
            scoretexts.add(holder.down_away_12);
            scoretexts.add(holder.down_away_13);
            scoretexts.add(holder.down_away_14);
            scoretexts.add(holder.down_away_15);
            scoretexts.add(holder.down_away_16);
            scoretexts.add(holder.down_away_17);
            goneScheduleScore(scoretexts);
        }

        if (model.getAgGroupList().get(2).getBindSchedules() != null && model.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            holder.down_six_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + model.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.down_six_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + model.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.down_sixteen_group_one_t5.setText(model.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.down_sixteen_group_one_l5, options);

            holder.down_sixteen_group_one_t6.setText(model.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.down_sixteen_group_one_l6, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_21);
            scoretexts.add(holder.down_home_22);
            scoretexts.add(holder.down_home_23);
            scoretexts.add(holder.down_home_24);
            scoretexts.add(holder.down_home_25);
            scoretexts.add(holder.down_home_26);
            scoretexts.add(holder.down_home_27);

            scoretexts.add(holder.down_away_21);
            scoretexts.add(holder.down_away_22);
            scoretexts.add(holder.down_away_23);
            scoretexts.add(holder.down_away_24);
            scoretexts.add(holder.down_away_25);
            scoretexts.add(holder.down_away_26);
            scoretexts.add(holder.down_away_27);

            // Group index 2 pairs with the score views numbered 21 to 27.
            showScheduleScore(scoretexts, model, 2);
        } else {
            holder.down_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l5, options);

            holder.down_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l6, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_21);
            scoretexts.add(holder.down_home_22);
            scoretexts.add(holder.down_home_23);
            scoretexts.add(holder.down_home_24);
            scoretexts.add(holder.down_home_25);
            scoretexts.add(holder.down_home_26);
            scoretexts.add(holder.down_home_27);

            scoretexts.add(holder.down_away_21);
            scoretexts.add(holder.down_away_22);
            scoretexts.add(holder.down_away_23);
            scoretexts.add(holder.down_away_24);
            scoretexts.add(holder.down_away_25);
            scoretexts.add(holder.down_away_26);
            scoretexts.add(holder.down_away_27);
            goneScheduleScore(scoretexts);
        }

        if (model.getAgGroupList().get(3).getBindSchedules() != null && model.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            holder.down_six_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + model.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.down_six_eigth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    intent.putExtra("teamId", "" + model.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            holder.down_sixteen_group_one_t7.setText(model.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.down_sixteen_group_one_l7, options);

            holder.down_sixteen_group_one_t8.setText(model.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.down_sixteen_group_one_l8, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_31);
            scoretexts.add(holder.down_home_32);
            scoretexts.add(holder.down_home_33);
            scoretexts.add(holder.down_home_34);
            scoretexts.add(holder.down_home_35);
            scoretexts.add(holder.down_home_36);
            scoretexts.add(holder.down_home_37);

            scoretexts.add(holder.down_away_31);
            scoretexts.add(holder.down_away_32);
            scoretexts.add(holder.down_away_33);
            scoretexts.add(holder.down_away_34);
            scoretexts.add(holder.down_away_35);
            scoretexts.add(holder.down_away_36);
            scoretexts.add(holder.down_away_37);

            // Group index 3 pairs with the score views numbered 31 to 37.
            showScheduleScore(scoretexts, model, 3);
        } else {
            holder.down_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l7, options);

            holder.down_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l8, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_31);
            scoretexts.add(holder.down_home_32);
            scoretexts.add(holder.down_home_33);
            scoretexts.add(holder.down_home_34);
            scoretexts.add(holder.down_home_35);
            scoretexts.add(holder.down_home_36);
            scoretexts.add(holder.down_home_37);

            scoretexts.add(holder.down_away_31);
            scoretexts.add(holder.down_away_32);
            scoretexts.add(holder.down_away_33);
            scoretexts.add(holder.down_away_34);
            scoretexts.add(holder.down_away_35);
            scoretexts.add(holder.down_away_36);
            scoretexts.add(holder.down_away_37);
            goneScheduleScore(scoretexts);
        }

    }
}
