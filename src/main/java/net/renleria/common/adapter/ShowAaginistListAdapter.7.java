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
import net.renleria.R;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.admin.model.AgainstGroup;
import net.renleria.live.db.Schedule;
import net.renleria.view.CircleImageView;

/**
 * Adapter rows for an against plan. Each row type has its own holder and set-data method. Each
 * method reads only the first group of the model's group list and the first schedule bound to it.
 */
public class ShowAaginistListAdapter extends BaseAdapter {
    private DisplayImageOptions options;
    private Context context;
	/**
	 * Shows the champion of the first group, or "待定" with the default logo while neither team
	 * leads. If the group list or its schedules are null or empty, nothing is set, so the holder's
	 * views keep whatever they already show.
	 */
	private void downOneSetData(DownOneViewHolder downOneHolder,AgainistPlanModel againistPlanModel,final int position){

		if(againistPlanModel.getAgGroupList() !=null && againistPlanModel.getAgGroupList().size() > 0){
			final List<Schedule> schedules = againistPlanModel.getAgGroupList().get(0).getBindSchedules();
			if(schedules !=null && schedules.size()>0){


				// Count the wins of both teams; the team with more wins is shown as champion
				int firstWinCounts = 0;
				int secondWinCounts = 0;
				// The home team of the first schedule is the reference team. Every later game is
				// credited relative to it, so swapping home and away between games still counts
				// correctly.
				Long firstId = schedules.get(0).getHomeTeamId();
				Long secondId = schedules.get(0).getAwayTeamId();

				for(Schedule schedule : schedules){
					// A null score counts as 0, so a game with both scores null falls into the
					// draw branch below.
					int homeScore = schedule.getHomeTeamScore() !=null ? schedule.getHomeTeamScore().intValue() : 0;
					int awayScore = schedule.getAwayTeamScore() !=null ? schedule.getAwayTeamScore().intValue() : 0;

					// For example, with A as the reference team: A at home wins 80-70, so first
					// gets 1. Then B at home wins 75-60; the home team is not A, so second gets 1.
					// At 1-1 the champion stays "待定".
					if(homeScore > awayScore){

						// Ids are compared by their string form, so two Long objects with the same
						// value match even when they are different instances.
						if(firstId.toString().equals(schedule.getHomeTeamId().toString())){
							firstWinCounts++;
						}else {
							secondWinCounts++;
						}
					}else if(homeScore < awayScore){

						if(firstId.toString().equals(schedule.getHomeTeamId().toString())){
							secondWinCounts++;
						}else {
							firstWinCounts++;
						}
					}else {
						// A draw credits neither team.
						continue;
					}

				}

				// The first team is the first schedule's home team, so its name and logo come from
				// that schedule's home fields. The second team's come from its away fields.
				if(firstWinCounts > secondWinCounts){
					downOneHolder.champion_team_text.setText(schedules.get(0).getHomeTeamName());
					// The logo's file name is appended to a fixed URL prefix.
					ImageLoader.getInstance().displayImage("http://www.league.example/140_"+schedules.get(0).getHomeTeamLogoUrl(),downOneHolder.champion_image_icon,options);
				}else if(firstWinCounts < secondWinCounts){
					downOneHolder.champion_team_text.setText(schedules.get(0).getAwayTeamName());
					ImageLoader.getInstance().displayImage("http://www.league.example/140_"+schedules.get(0).getAwayTeamLogoUrl(),downOneHolder.champion_image_icon,options);
				}else {
					downOneHolder.champion_team_text.setText("待定");
					downOneHolder.champion_image_icon.setImageResource(R.drawable.ic_logo_default);
				}



			}
		}

	}

	/**
	 * Binds a two-team row: both team names and logos, and one click target per team that opens
	 * MyTeamActivity. The model's group list must hold at least one group, because get(0) is
	 * called without a size check.
	 */
	private void downTwoSetData(DownTwoViewHolder downTwoViewHolder,final AgainistPlanModel againistPlanModel,final int position){

		// One Intent is shared by both click listeners. Each click overwrites the "teamId" extra
		// before starting, so the extra always matches the team clicked last.
		final Intent intent = new Intent();

		// The first-round block shows only when the match round is 1, and is hidden otherwise.
		// Both cases are set because the row view may be reused.
		if(againistPlanModel.getMatchRound()==1){
			downTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
		}else {
			downTwoViewHolder.first_round_linear.setVisibility(View.GONE);
		}

		if(againistPlanModel.getAgGroupList().get(0).getBindSchedules() !=null &&  againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0){
			downTwoViewHolder.down_two_one.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The id is sent as a String, made by concatenating it with "".
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});
			downTwoViewHolder.down_two_two.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});

			downTwoViewHolder.down_two_group_t1.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),
					downTwoViewHolder.down_two_group_l1,
					options);

			downTwoViewHolder.down_two_group_t2.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),
					downTwoViewHolder.down_two_group_l2,
					options);

			// The cells are listed as home 1 to 7, then away 1 to 7. The same order is passed to
			// both score helpers, so keep the two lists identical.
			List<TextView> textViews = new ArrayList<>();
			textViews.add(downTwoViewHolder.down_home_1);
			textViews.add(downTwoViewHolder.down_home_2);
			textViews.add(downTwoViewHolder.down_home_3);
			textViews.add(downTwoViewHolder.down_home_4);
			textViews.add(downTwoViewHolder.down_home_5);
			textViews.add(downTwoViewHolder.down_home_6);
			textViews.add(downTwoViewHolder.down_home_7);
			textViews.add(downTwoViewHolder.down_away_1);
			textViews.add(downTwoViewHolder.down_away_2);
			textViews.add(downTwoViewHolder.down_away_3);
			textViews.add(downTwoViewHolder.down_away_4);
			textViews.add(downTwoViewHolder.down_away_5);
			textViews.add(downTwoViewHolder.down_away_6);
			textViews.add(downTwoViewHolder.down_away_7);

			// Scores are read from index 0, the same group used for the names and logos above.
			showScheduleScore(textViews,againistPlanModel,0);

		}else {
			// With no bound schedule, names are cleared and the bare logo prefix is requested for
			// both images, so the row does not keep values from an earlier bind. Click listeners
			// are set only in the other branch.
			downTwoViewHolder.down_two_group_t1.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",downTwoViewHolder.down_two_group_l1, options);
			downTwoViewHolder.down_two_group_t2.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",downTwoViewHolder.down_two_group_l2, options);

			List<TextView> textViews = new ArrayList<>();
			textViews.add(downTwoViewHolder.down_home_1);
			textViews.add(downTwoViewHolder.down_home_2);
			textViews.add(downTwoViewHolder.down_home_3);
			textViews.add(downTwoViewHolder.down_home_4);
			textViews.add(downTwoViewHolder.down_home_5);
			textViews.add(downTwoViewHolder.down_home_6);
			textViews.add(downTwoViewHolder.down_home_7);
			textViews.add(downTwoViewHolder.down_away_1);
			textViews.add(downTwoViewHolder.down_away_2);
			textViews.add(downTwoViewHolder.down_away_3);
			textViews.add(downTwoViewHolder.down_away_4);
			textViews.add(downTwoViewHolder.down_away_5);
			textViews.add(downTwoViewHolder.down_away_6);
			textViews.add(downTwoViewHolder.down_away_7);

			goneScheduleScore(textViews);
		}
	}

	/**
	 * Same binding as downTwoSetData, but the first-round block is never touched here.
	 */
	private void upTwoOnlySetData(UpTwoOnlyViewHolder upTwoOnlyViewHolder,final AgainistPlanModel againistPlanModel,final int position){
		final Intent intent = new Intent();

		if(againistPlanModel.getAgGroupList().get(0).getBindSchedules() !=null &&  againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0){
			upTwoOnlyViewHolder.up_tow_onlly_one.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});
			upTwoOnlyViewHolder.up_tow_onlly_two.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});

			upTwoOnlyViewHolder.up_two_group_t1.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),
					upTwoOnlyViewHolder.up_two_group_l1,
					options);

			upTwoOnlyViewHolder.up_two_group_t2.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),
					upTwoOnlyViewHolder.up_two_group_l2,
					options);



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

			showScheduleScore(textViews,againistPlanModel,0);


		}else {
			upTwoOnlyViewHolder.up_two_group_t1.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",upTwoOnlyViewHolder.up_two_group_l1, options);
			upTwoOnlyViewHolder.up_two_group_t2.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",upTwoOnlyViewHolder.up_two_group_l2, options);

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

			goneScheduleScore(textViews);
		}

	}

	/**
	 * Same binding as downTwoSetData, on the up-two holder's views.
	 */
	private void upTwoSetData(UpTwoViewHolder upTwoViewHolder,final AgainistPlanModel againistPlanModel,final int position){
        final Intent intent = new Intent();
		if(againistPlanModel.getMatchRound()==1){
			upTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
		}else {
			upTwoViewHolder.first_round_linear.setVisibility(View.GONE);
		}
        if(againistPlanModel.getAgGroupList().get(0).getBindSchedules() !=null &&  againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0){
			upTwoViewHolder.up_two_one.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});
			upTwoViewHolder.up_two_two.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});


			upTwoViewHolder.up_two_group_t1.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),
					upTwoViewHolder.up_two_group_l1,
					options);

			upTwoViewHolder.up_two_group_t2.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),
					upTwoViewHolder.up_two_group_l2,
					options);

			List<TextView> textViews = new ArrayList<>();
			textViews.add(upTwoViewHolder.down_home_1);
			textViews.add(upTwoViewHolder.down_home_2);
			textViews.add(upTwoViewHolder.down_home_3);
			textViews.add(upTwoViewHolder.down_home_4);
			textViews.add(upTwoViewHolder.down_home_5);
			textViews.add(upTwoViewHolder.down_home_6);
			textViews.add(upTwoViewHolder.down_home_7);
			textViews.add(upTwoViewHolder.down_away_1);
			textViews.add(upTwoViewHolder.down_away_2);
			textViews.add(upTwoViewHolder.down_away_3);
			textViews.add(upTwoViewHolder.down_away_4);
			textViews.add(upTwoViewHolder.down_away_5);
			textViews.add(upTwoViewHolder.down_away_6);
			textViews.add(upTwoViewHolder.down_away_7);

			showScheduleScore(textViews,againistPlanModel,0);


		}else {
			upTwoViewHolder.up_two_group_t1.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",upTwoViewHolder.up_two_group_l1, options);
			upTwoViewHolder.up_two_group_t2.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",upTwoViewHolder.up_two_group_l2, options);

			List<TextView> textViews = new ArrayList<>();
			textViews.add(upTwoViewHolder.down_home_1);
			textViews.add(upTwoViewHolder.down_home_2);
			textViews.add(upTwoViewHolder.down_home_3);
			textViews.add(upTwoViewHolder.down_home_4);
			textViews.add(upTwoViewHolder.down_home_5);
			textViews.add(upTwoViewHolder.down_home_6);
			textViews.add(upTwoViewHolder.down_home_7);
			textViews.add(upTwoViewHolder.down_away_1);
			textViews.add(upTwoViewHolder.down_away_2);
			textViews.add(upTwoViewHolder.down_away_3);
			textViews.add(upTwoViewHolder.down_away_4);
			textViews.add(upTwoViewHolder.down_away_5);
			textViews.add(upTwoViewHolder.down_away_6);
			textViews.add(upTwoViewHolder.down_away_7);

			goneScheduleScore(textViews);
		}
	}

	/**
	 * Holds the views of a one-team champion row. Only champion_image_icon and champion_team_text
	 * are set in downOneSetData.
	 */
	class DownOneViewHolder{
		private LinearLayout first_round_linear;
		private LinearLayout down_one;
		private CircleImageView champion_image_icon;
		private TextView champion_team_text;
	}

	/**
	 * down_two_one and down_two_two are the click targets for the home and away team.
	 */
	class DownTwoViewHolder{
		private LinearLayout first_round_linear;
		private LinearLayout down_two_one;

		private TextView down_home_1;
		private TextView down_home_2;
		private TextView down_home_3;
		private TextView down_home_4;
		private TextView down_home_5;
		private TextView down_home_6;
		private TextView down_home_7;
		private TextView down_away_1;
		private TextView down_away_2;
		private TextView down_away_3;
		private TextView down_away_4;
		private TextView down_away_5;
		private TextView down_away_6;
		private TextView down_away_7;
		private LinearLayout down_two_two;
		private CircleImageView down_two_group_l1;
		private TextView down_two_group_t1;
		private TextView down_two_group_t2;
		private CircleImageView down_two_group_l2;
		private LinearLayout down_two_group;

	}

	/**
	 * The score cells keep the down_ names in this holder too, so they match the list order used
	 * in every set-data method.
	 */
	class UpTwoViewHolder{
		private LinearLayout first_round_linear;
		private LinearLayout up_two_one;

		private android.widget.TextView down_home_1;
		private android.widget.TextView down_home_2;
		private android.widget.TextView down_home_3;
		private android.widget.TextView down_home_4;
		private android.widget.TextView down_home_5;
		private android.widget.TextView down_home_6;
		private android.widget.TextView down_home_7;
		private android.widget.TextView down_away_1;

		private android.widget.TextView down_away_2;
		private android.widget.TextView down_away_3;
		private android.widget.TextView down_away_4;
		private android.widget.TextView down_away_5;
		private android.widget.TextView down_away_6;
		private android.widget.TextView down_away_7;
		private LinearLayout up_two_two;
		private CircleImageView up_two_group_l1;
		private TextView up_two_group_t1;
		private TextView up_two_group_t2;
		private CircleImageView up_two_group_l2;
	}

	/**
	 * first_round_linear is never set by upTwoOnlySetData.
	 */
	class UpTwoOnlyViewHolder{
		private LinearLayout first_round_linear;
		private LinearLayout up_tow_onlly_one;

		private android.widget.TextView down_home_1;
		private android.widget.TextView down_home_2;
		private android.widget.TextView down_home_3;
		private android.widget.TextView down_home_4;
		private android.widget.TextView down_home_5;
		private android.widget.TextView down_home_6;
		private android.widget.TextView down_home_7;
		private android.widget.TextView down_away_1;

		private android.widget.TextView down_away_2;
		private android.widget.TextView down_away_3;
		private android.widget.TextView down_away_4;
		private android.widget.TextView down_away_5;
		private android.widget.TextView down_away_6;
		private android.widget.TextView down_away_7;

		private LinearLayout up_tow_onlly_two;
		private CircleImageView up_two_group_l1;
		private TextView up_two_group_t1;
		private TextView up_two_group_t2;
		private CircleImageView up_two_group_l2;
	}
}
