package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds each field of DownTwoViewHolder to a view found by id in source. It uses the same ids as
 * the DownTwoOnly binder except down_two_one and down_two_two, and stores right1_line in
 * right1Line.
 */
public class ShowAaginistListAdapter$DownTwoViewHolder$$ViewBinder<T extends ShowAaginistListAdapter.DownTwoViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.right, "field 'right'");
		target.right = finder.castView(view, R.id.right, "field 'right'");
		view = finder.findRequiredView(source, R.id.right_line, "field 'right_line'");
		target.right_line = view;
		view = finder.findRequiredView(source, R.id.down_home_1, "field 'down_home_1'");
		target.down_home_1 = finder.castView(view, R.id.down_home_1, "field 'down_home_1'");
		view = finder.findRequiredView(source, R.id.down_home_2, "field 'down_home_2'");
		target.down_home_2 = finder.castView(view, R.id.down_home_2, "field 'down_home_2'");
		view = finder.findRequiredView(source, R.id.down_home_3, "field 'down_home_3'");
		target.down_home_3 = finder.castView(view, R.id.down_home_3, "field 'down_home_3'");
		view = finder.findRequiredView(source, R.id.down_home_4, "field 'down_home_4'");
		target.down_home_4 = finder.castView(view, R.id.down_home_4, "field 'down_home_4'");
		view = finder.findRequiredView(source, R.id.down_home_5, "field 'down_home_5'");
		target.down_home_5 = finder.castView(view, R.id.down_home_5, "field 'down_home_5'");
		view = finder.findRequiredView(source, R.id.down_home_6, "field 'down_home_6'");
		target.down_home_6 = finder.castView(view, R.id.down_home_6, "field 'down_home_6'");
		view = finder.findRequiredView(source, R.id.down_home_7, "field 'down_home_7'");
		target.down_home_7 = finder.castView(view, R.id.down_home_7, "field 'down_home_7'");
		view = finder.findRequiredView(source, R.id.down_homescore_1, "field 'down_homescore_1'");
		target.down_homescore_1 = finder.castView(view, R.id.down_homescore_1, "field 'down_homescore_1'");
		view = finder.findRequiredView(source, R.id.right1, "field 'right1'");
		target.right1 = finder.castView(view, R.id.right1, "field 'right1'");
		// The id is right1_line but the field is right1Line. The id alone decides which view is
		// found. The quoted name follows the field so an error message points to the right member.
		view = finder.findRequiredView(source, R.id.right1_line, "field 'right1Line'");
		target.right1Line = view;
		view = finder.findRequiredView(source, R.id.down_away_1, "field 'down_away_1'");
		target.down_away_1 = finder.castView(view, R.id.down_away_1, "field 'down_away_1'");
		view = finder.findRequiredView(source, R.id.down_away_2, "field 'down_away_2'");
		target.down_away_2 = finder.castView(view, R.id.down_away_2, "field 'down_away_2'");
		view = finder.findRequiredView(source, R.id.down_away_3, "field 'down_away_3'");
		target.down_away_3 = finder.castView(view, R.id.down_away_3, "field 'down_away_3'");
		view = finder.findRequiredView(source, R.id.down_away_4, "field 'down_away_4'");
		target.down_away_4 = finder.castView(view, R.id.down_away_4, "field 'down_away_4'");
		view = finder.findRequiredView(source, R.id.down_away_5, "field 'down_away_5'");
		target.down_away_5 = finder.castView(view, R.id.down_away_5, "field 'down_away_5'");
		view = finder.findRequiredView(source, R.id.down_away_6, "field 'down_away_6'");
		target.down_away_6 = finder.castView(view, R.id.down_away_6, "field 'down_away_6'");
		view = finder.findRequiredView(source, R.id.down_away_7, "field 'down_away_7'");
		target.down_away_7 = finder.castView(view, R.id.down_away_7, "field 'down_away_7'");
		view = finder.findRequiredView(source, R.id.down_awayscore_1, "field 'down_awayscore_1'");
		target.down_awayscore_1 = finder.castView(view, R.id.down_awayscore_1, "field 'down_awayscore_1'");
		view = finder.findRequiredView(source, R.id.down_two_group_t1, "field 'down_two_group_t1'");
		target.down_two_group_t1 = finder.castView(view, R.id.down_two_group_t1, "field 'down_two_group_t1'");
		view = finder.findRequiredView(source, R.id.down_two_group_l1, "field 'down_two_group_l1'");
		target.down_two_group_l1 = finder.castView(view, R.id.down_two_group_l1, "field 'down_two_group_l1'");
		// down_two_one and down_two_two must exist in this holder's layout. The only-variant ids
		// are not accepted here.
		view = finder.findRequiredView(source, R.id.down_two_one, "field 'down_two_one'");
		target.down_two_one = finder.castView(view, R.id.down_two_one, "field 'down_two_one'");
		view = finder.findRequiredView(source, R.id.down_two_group_t2, "field 'down_two_group_t2'");
		target.down_two_group_t2 = finder.castView(view, R.id.down_two_group_t2, "field 'down_two_group_t2'");
		view = finder.findRequiredView(source, R.id.down_two_group_l2, "field 'down_two_group_l2'");
		target.down_two_group_l2 = finder.castView(view, R.id.down_two_group_l2, "field 'down_two_group_l2'");
		view = finder.findRequiredView(source, R.id.down_two_two, "field 'down_two_two'");
		target.down_two_two = finder.castView(view, R.id.down_two_two, "field 'down_two_two'");
		view = finder.findRequiredView(source, R.id.down_two_group, "field 'down_two_group'");
		target.down_two_group = finder.castView(view, R.id.down_two_group, "field 'down_two_group'");
		view = finder.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
		target.first_round_linear = finder.castView(view, R.id.first_round_linear, "field 'first_round_linear'");
	}

	@Override
	public void unbind(T target) {
		target.right = null;
		target.right_line = null;
		target.down_home_1 = null;
		target.down_home_2 = null;
		target.down_home_3 = null;
		target.down_home_4 = null;
		target.down_home_5 = null;
		target.down_home_6 = null;
		target.down_home_7 = null;
		target.down_homescore_1 = null;
		target.right1 = null;
		target.right1Line = null;
		target.down_away_1 = null;
		target.down_away_2 = null;
		target.down_away_3 = null;
		target.down_away_4 = null;
		target.down_away_5 = null;
		target.down_away_6 = null;
		target.down_away_7 = null;
		target.down_awayscore_1 = null;
		target.down_two_group_t1 = null;
		target.down_two_group_l1 = null;
		target.down_two_one = null;
		target.down_two_group_t2 = null;
		target.down_two_group_l2 = null;
		target.down_two_two = null;
		target.down_two_group = null;
		target.first_round_linear = null;
	}
}
