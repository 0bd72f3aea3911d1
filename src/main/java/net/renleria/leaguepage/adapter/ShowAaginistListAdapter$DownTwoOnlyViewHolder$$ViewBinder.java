package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds each field of DownTwoOnlyViewHolder to a view found by id in source. bind and unbind must
 * name the same fields, so a field added to the holder needs a line in both methods.
 */
public class ShowAaginistListAdapter$DownTwoOnlyViewHolder$$ViewBinder<T extends ShowAaginistListAdapter.DownTwoOnlyViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// castView throws when the found view is not of the field's declared type. Changing a
		// view's class in the layout means changing the field's type as well.
		view = finder.findRequiredView(source, R.id.right, "field 'right'");
		target.right = finder.castView(view, R.id.right, "field 'right'");
		// right_line, like right1_line below, is stored as a plain View with no castView, so any
		// view class in the layout fits that field.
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
		view = finder.findRequiredView(source, R.id.right1_line, "field 'right1_line'");
		target.right1_line = view;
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
		// down_two_only_one and down_two_only_two are the ids that set this holder apart from
		// DownTwoViewHolder, which looks up down_two_one and down_two_two. A layout built for one
		// holder will not bind to the other.
		view = finder.findRequiredView(source, R.id.down_two_only_one, "field 'down_two_only_one'");
		target.down_two_only_one = finder.castView(view, R.id.down_two_only_one, "field 'down_two_only_one'");
		view = finder.findRequiredView(source, R.id.down_two_group_t2, "field 'down_two_group_t2'");
		target.down_two_group_t2 = finder.castView(view, R.id.down_two_group_t2, "field 'down_two_group_t2'");
		view = finder.findRequiredView(source, R.id.down_two_group_l2, "field 'down_two_group_l2'");
		target.down_two_group_l2 = finder.castView(view, R.id.down_two_group_l2, "field 'down_two_group_l2'");
		view = finder.findRequiredView(source, R.id.down_two_only_two, "field 'down_two_only_two'");
		target.down_two_only_two = finder.castView(view, R.id.down_two_only_two, "field 'down_two_only_two'");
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
		target.right1_line = null;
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
		target.down_two_only_one = null;
		target.down_two_group_t2 = null;
		target.down_two_group_l2 = null;
		target.down_two_only_two = null;
		target.down_two_group = null;
		target.first_round_linear = null;
	}
}
