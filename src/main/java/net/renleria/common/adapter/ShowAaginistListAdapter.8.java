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

/**
 * List adapter for against-plan rows. Each layout variant has its own view holder and its own fill
 * method. Every fill method reads only the first bound Schedule of each AgainstGroup; any later
 * schedules in a group never reach the row.
 */
public class ShowAaginistListAdapter extends BaseAdapter {
    private Context context;
    private DisplayImageOptions options;
    
    /**
     * Holder for the two-team layout. It has seven home and seven away score views. aga_two_one
     * and aga_two_two are the tap targets that open the home and away team.
     */
    class TwoTeamOnlyViewHolder {
        private LinearLayout aga_two_one;
        private LinearLayout aga_two_two;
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
        private LinearLayout first_round_linear;
        private LinearLayout up_two_group;
        private CircleImageView up_two_group_l1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t1;
        private TextView up_two_group_t2;
    }

    /**
     * Fills a two-team row from group 0. The plan must have at least one AgainstGroup, or get(0)
     * throws. The position argument is not read here.
     */
    private void TwoTeamOnlySetData(final TwoTeamOnlyViewHolder upTwoOnlyViewHolder, final AgainistPlanModel againistPlanModel, final int position) {
        // One Intent is shared by both listeners. Each click overwrites the "teamId" extra before
        // startActivity, so the last tapped side always decides which team opens.
        final Intent intent = new Intent();
        // A null or empty schedule list means the pairing is not decided yet. The row is blanked
        // and no click listeners are attached in this pass.
        if (((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules() == null || ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().size() <= 0) {
            upTwoOnlyViewHolder.up_two_group_t1.setText("");
            // With no team, the logo request gets the bare URL prefix with nothing appended.
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upTwoOnlyViewHolder.up_two_group_l1, this.options);
            upTwoOnlyViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upTwoOnlyViewHolder.up_two_group_l2, this.options);
            // Home 1 to 7 come first, then away 1 to 7, fourteen views in all. Every fill method
            // builds the list in this same order before handing it to the score helpers, so keep
            // the order identical everywhere.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upTwoOnlyViewHolder.down_home_1);
            textViews.add(upTwoOnlyViewHolder.down_home_2);
            textViews.add(upTwoOnlyViewHolder.down_home_3);
            textViews.add(upTwoOnlyViewHolder.down_home_4);
            textViews.add(upTwoOnlyViewHolder.down_home_5);
            textViews.add(upTwoOnlyViewHolder.down_home_6);
            textViews.add(upTwoOnlyViewHolder.down_home_7);
            textViews.add(upTwoOnlyViewHolder.down_away_1);
            textViews.add(upTwoOnlyViewHolder.down_away_2);
            textViews.add(upTwoOnlyViewHolder.down_away_3);
            textViews.add(upTwoOnlyViewHolder.down_away_4);
            textViews.add(upTwoOnlyViewHolder.down_away_5);
            textViews.add(upTwoOnlyViewHolder.down_away_6);
            textViews.add(upTwoOnlyViewHolder.down_away_7);
            // Hides the score views instead of leaving old values behind. Rows are recycled, so a
            // previous row's scores could otherwise still show.
            goneScheduleScore(textViews);
            return;
        }
        upTwoOnlyViewHolder.aga_two_one.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The schedule is looked up when the click happens, not when the row is bound. The
                // id opened is whatever the model holds at click time. It is passed as a String
                // extra, so it has to be read back as a String.
                intent.putExtra("teamId", "" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        upTwoOnlyViewHolder.aga_two_two.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        upTwoOnlyViewHolder.up_two_group_t1.setText(((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamName());
        // Java string concatenation turns a null logo path into the text "null". A missing logo
        // therefore produces the prefix followed by "null", not the bare prefix.
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l1, this.options);
        upTwoOnlyViewHolder.up_two_group_t2.setText(((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l2, this.options);
        List<TextView> textViews = new ArrayList<>();
        textViews.add(upTwoOnlyViewHolder.down_home_1);
        textViews.add(upTwoOnlyViewHolder.down_home_2);
        textViews.add(upTwoOnlyViewHolder.down_home_3);
        textViews.add(upTwoOnlyViewHolder.down_home_4);
        textViews.add(upTwoOnlyViewHolder.down_home_5);
        textViews.add(upTwoOnlyViewHolder.down_home_6);
        textViews.add(upTwoOnlyViewHolder.down_home_7);
        textViews.add(upTwoOnlyViewHolder.down_away_1);
        textViews.add(upTwoOnlyViewHolder.down_away_2);
        textViews.add(upTwoOnlyViewHolder.down_away_3);
        textViews.add(upTwoOnlyViewHolder.down_away_4);
        textViews.add(upTwoOnlyViewHolder.down_away_5);
        textViews.add(upTwoOnlyViewHolder.down_away_6);
        textViews.add(upTwoOnlyViewHolder.down_away_7);
        // The third argument is the index into getAgGroupList, here 0. It must match the group the
        // teams above were taken from.
        showScheduleScore(textViews, againistPlanModel, 0);
    }
    
    /**
     * Fills a four-team row from two groups. Group 0 feeds slots 1 and 2 and the score views
     * numbered 1 to 7. Group 1 feeds slots 3 and 4 and the score views numbered 21 to 27. The plan
     * needs at least two AgainstGroups, or get(1) throws.
     */
    private void upFourSetData(final UpFourTeenViewHolder upFourTeenViewHolder, final AgainistPlanModel againistPlanModel, final int position) {
        final Intent intent = new Intent();
        // The first-round strip is shown only when getMatchRound() is exactly 1. Every other
        // value, including 0, hides it. Both branches set the visibility so a recycled row never
        // keeps the previous state.
        if (againistPlanModel.getMatchRound() == 1) {
            upFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            upFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // An empty group 0 blanks only the top pair and then falls through. Group 1 is still
        // filled, so one decided pairing can show next to an undecided one.
        if (((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules() == null || ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().size() <= 0) {
            upFourTeenViewHolder.up_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upFourTeenViewHolder.up_four_group_one_l1, this.options);
            upFourTeenViewHolder.up_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upFourTeenViewHolder.up_four_group_one_l2, this.options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upFourTeenViewHolder.down_home_1);
            textViews.add(upFourTeenViewHolder.down_home_2);
            textViews.add(upFourTeenViewHolder.down_home_3);
            textViews.add(upFourTeenViewHolder.down_home_4);
            textViews.add(upFourTeenViewHolder.down_home_5);
            textViews.add(upFourTeenViewHolder.down_home_6);
            textViews.add(upFourTeenViewHolder.down_home_7);
            textViews.add(upFourTeenViewHolder.down_away_1);
            textViews.add(upFourTeenViewHolder.down_away_2);
            textViews.add(upFourTeenViewHolder.down_away_3);
            textViews.add(upFourTeenViewHolder.down_away_4);
            textViews.add(upFourTeenViewHolder.down_away_5);
            textViews.add(upFourTeenViewHolder.down_away_6);
            textViews.add(upFourTeenViewHolder.down_away_7);
            goneScheduleScore(textViews);
        } else {
            upFourTeenViewHolder.up_four_one.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Shared with the other three listeners in this row. The extra is overwritten
                    // on each click.
                    intent.putExtra("teamId", "" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamId());
                    intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                    ShowAaginistListAdapter.this.context.startActivity(intent);
                }
            });
            upFourTeenViewHolder.up_four_two.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamId());
                    intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                    ShowAaginistListAdapter.this.context.startActivity(intent);
                }
            });
            upFourTeenViewHolder.up_four_group_one_t1.setText(((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l1, this.options);
            upFourTeenViewHolder.up_four_group_one_t2.setText(((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l2, this.options);
            List<TextView> textViews2 = new ArrayList<>();
            textViews2.add(upFourTeenViewHolder.down_home_1);
            textViews2.add(upFourTeenViewHolder.down_home_2);
            textViews2.add(upFourTeenViewHolder.down_home_3);
            textViews2.add(upFourTeenViewHolder.down_home_4);
            textViews2.add(upFourTeenViewHolder.down_home_5);
            textViews2.add(upFourTeenViewHolder.down_home_6);
            textViews2.add(upFourTeenViewHolder.down_home_7);
            textViews2.add(upFourTeenViewHolder.down_away_1);
            textViews2.add(upFourTeenViewHolder.down_away_2);
            textViews2.add(upFourTeenViewHolder.down_away_3);
            textViews2.add(upFourTeenViewHolder.down_away_4);
            textViews2.add(upFourTeenViewHolder.down_away_5);
            textViews2.add(upFourTeenViewHolder.down_away_6);
            textViews2.add(upFourTeenViewHolder.down_away_7);
            showScheduleScore(textViews2, againistPlanModel, 0);
        }
        // Group 1 is checked on its own, whatever the result for group 0 was.
        if (((AgainstGroup) againistPlanModel.getAgGroupList().get(1)).getBindSchedules() == null || ((AgainstGroup) againistPlanModel.getAgGroupList().get(1)).getBindSchedules().size() <= 0) {
            upFourTeenViewHolder.up_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upFourTeenViewHolder.up_four_group_one_l3, this.options);
            upFourTeenViewHolder.up_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upFourTeenViewHolder.up_four_group_one_l4, this.options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upFourTeenViewHolder.down_home_21);
            textViews.add(upFourTeenViewHolder.down_home_22);
            textViews.add(upFourTeenViewHolder.down_home_23);
            textViews.add(upFourTeenViewHolder.down_home_24);
            textViews.add(upFourTeenViewHolder.down_home_25);
            textViews.add(upFourTeenViewHolder.down_home_26);
            textViews.add(upFourTeenViewHolder.down_home_27);
            textViews.add(upFourTeenViewHolder.down_away_21);
            textViews.add(upFourTeenViewHolder.down_away_22);
            textViews.add(upFourTeenViewHolder.down_away_23);
            textViews.add(upFourTeenViewHolder.down_away_24);
            textViews.add(upFourTeenViewHolder.down_away_25);
            textViews.add(upFourTeenViewHolder.down_away_26);
            textViews.add(upFourTeenViewHolder.down_away_27);
            goneScheduleScore(textViews);
            // This return only skips the group-1 fill below, because group 0 has already been
            // handled at this point.
            return;
        }
        upFourTeenViewHolder.up_four_three.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(1)).getBindSchedules().get(0)).getHomeTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        upFourTeenViewHolder.up_four_four.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(1)).getBindSchedules().get(0)).getAwayTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        upFourTeenViewHolder.up_four_group_one_t3.setText(((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(1)).getBindSchedules().get(0)).getHomeTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(1)).getBindSchedules().get(0)).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l3, this.options);
        upFourTeenViewHolder.up_four_group_one_t4.setText(((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(1)).getBindSchedules().get(0)).getAwayTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(1)).getBindSchedules().get(0)).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l4, this.options);
        List<TextView> textViews3 = new ArrayList<>();
        textViews3.add(upFourTeenViewHolder.down_home_21);
        textViews3.add(upFourTeenViewHolder.down_home_22);
        textViews3.add(upFourTeenViewHolder.down_home_23);
        textViews3.add(upFourTeenViewHolder.down_home_24);
        textViews3.add(upFourTeenViewHolder.down_home_25);
        textViews3.add(upFourTeenViewHolder.down_home_26);
        textViews3.add(upFourTeenViewHolder.down_home_27);
        textViews3.add(upFourTeenViewHolder.down_away_21);
        textViews3.add(upFourTeenViewHolder.down_away_22);
        textViews3.add(upFourTeenViewHolder.down_away_23);
        textViews3.add(upFourTeenViewHolder.down_away_24);
        textViews3.add(upFourTeenViewHolder.down_away_25);
        textViews3.add(upFourTeenViewHolder.down_away_26);
        textViews3.add(upFourTeenViewHolder.down_away_27);
        // Index 1 matches the group whose teams fill slots 3 and 4. The score views here are the
        // ones numbered 21 to 27.
        showScheduleScore(textViews3, againistPlanModel, 1);
    }
    
    /**
     * Holder for the lower two-team layout. It has the same score slots as the upper two-team
     * holder, with its own tap targets and group views.
     */
    class DownTwoOnlyViewHolder {
        private LinearLayout down_two_only_one;
        private LinearLayout down_two_only_two;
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
        private LinearLayout first_round_linear;
        private LinearLayout down_two_group;
        private CircleImageView down_two_group_l1;
        private CircleImageView down_two_group_l2;
        private TextView down_two_group_t1;
        private TextView down_two_group_t2;
    }

    /**
     * Fills a lower two-team row from group 0, following the same steps as the upper two-team
     * method. The plan must have at least one AgainstGroup. The position argument is not read
     * here.
     */
    private void downTwoOnlySetData(final DownTwoOnlyViewHolder downTwoOnlyViewHolder, final AgainistPlanModel againistPlanModel, final int position) {
        final Intent intent = new Intent();
        // No bound schedule means the row is blanked, the scores are hidden and no listener is set
        // in this pass.
        if (((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules() == null || ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().size() <= 0) {
            downTwoOnlyViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downTwoOnlyViewHolder.down_two_group_l1, this.options);
            downTwoOnlyViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downTwoOnlyViewHolder.down_two_group_l2, this.options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downTwoOnlyViewHolder.down_home_1);
            textViews.add(downTwoOnlyViewHolder.down_home_2);
            textViews.add(downTwoOnlyViewHolder.down_home_3);
            textViews.add(downTwoOnlyViewHolder.down_home_4);
            textViews.add(downTwoOnlyViewHolder.down_home_5);
            textViews.add(downTwoOnlyViewHolder.down_home_6);
            textViews.add(downTwoOnlyViewHolder.down_home_7);
            textViews.add(downTwoOnlyViewHolder.down_away_1);
            textViews.add(downTwoOnlyViewHolder.down_away_2);
            textViews.add(downTwoOnlyViewHolder.down_away_3);
            textViews.add(downTwoOnlyViewHolder.down_away_4);
            textViews.add(downTwoOnlyViewHolder.down_away_5);
            textViews.add(downTwoOnlyViewHolder.down_away_6);
            textViews.add(downTwoOnlyViewHolder.down_away_7);
            goneScheduleScore(textViews);
            return;
        }
        // Home side tap. Like the away listener below, it reads the first schedule of group 0 at
        // click time.
        downTwoOnlyViewHolder.down_two_only_one.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        downTwoOnlyViewHolder.down_two_only_two.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        downTwoOnlyViewHolder.down_two_group_t1.setText(((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getHomeTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l1, this.options);
        downTwoOnlyViewHolder.down_two_group_t2.setText(((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ((Schedule) ((AgainstGroup) againistPlanModel.getAgGroupList().get(0)).getBindSchedules().get(0)).getAwayTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l2, this.options);
        List<TextView> textViews = new ArrayList<>();
        textViews.add(downTwoOnlyViewHolder.down_home_1);
        textViews.add(downTwoOnlyViewHolder.down_home_2);
        textViews.add(downTwoOnlyViewHolder.down_home_3);
        textViews.add(downTwoOnlyViewHolder.down_home_4);
        textViews.add(downTwoOnlyViewHolder.down_home_5);
        textViews.add(downTwoOnlyViewHolder.down_home_6);
        textViews.add(downTwoOnlyViewHolder.down_home_7);
        textViews.add(downTwoOnlyViewHolder.down_away_1);
        textViews.add(downTwoOnlyViewHolder.down_away_2);
        textViews.add(downTwoOnlyViewHolder.down_away_3);
        textViews.add(downTwoOnlyViewHolder.down_away_4);
        textViews.add(downTwoOnlyViewHolder.down_away_5);
        textViews.add(downTwoOnlyViewHolder.down_away_6);
        textViews.add(downTwoOnlyViewHolder.down_away_7);
        // Group index 0, matching the schedule the names and logos above came from.
        showScheduleScore(textViews, againistPlanModel, 0);
    }
}
