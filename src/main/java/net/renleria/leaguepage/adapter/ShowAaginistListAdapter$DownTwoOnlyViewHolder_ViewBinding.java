package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds each field of DownTwoOnlyViewHolder to a view found by id in source. bind and unbind must
 * name the same fields, so a field added to the holder needs a line in both methods.
 */
public class ShowAaginistListAdapter$DownTwoOnlyViewHolder_ViewBinding implements Unbinder {
	private ShowAaginistListAdapter.DownTwoOnlyViewHolder target;

	@UiThread
	public ShowAaginistListAdapter$DownTwoOnlyViewHolder_ViewBinding(final ShowAaginistListAdapter.DownTwoOnlyViewHolder target, View source) {
		this.target = target;

		View view;
		// castView throws when the found view is not of the field's declared type. Changing a
		// view's class in the layout means changing the field's type as well.
		view = Utils.findRequiredView(source, R.id.right, "field 'right'");
		target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
		// right_line, like right1_line below, is stored as a plain View with no castView, so any
		// view class in the layout fits that field.
		view = Utils.findRequiredView(source, R.id.right_line, "field 'right_line'");
		target.right_line = view;
		view = Utils.findRequiredView(source, R.id.down_home_1, "field 'down_home_1'");
		target.down_home_1 = Utils.castView(view, R.id.down_home_1, "field 'down_home_1'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_home_2, "field 'down_home_2'");
		target.down_home_2 = Utils.castView(view, R.id.down_home_2, "field 'down_home_2'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_home_3, "field 'down_home_3'");
		target.down_home_3 = Utils.castView(view, R.id.down_home_3, "field 'down_home_3'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_home_4, "field 'down_home_4'");
		target.down_home_4 = Utils.castView(view, R.id.down_home_4, "field 'down_home_4'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_home_5, "field 'down_home_5'");
		target.down_home_5 = Utils.castView(view, R.id.down_home_5, "field 'down_home_5'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_home_6, "field 'down_home_6'");
		target.down_home_6 = Utils.castView(view, R.id.down_home_6, "field 'down_home_6'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_home_7, "field 'down_home_7'");
		target.down_home_7 = Utils.castView(view, R.id.down_home_7, "field 'down_home_7'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'down_homescore_1'");
		target.down_homescore_1 = Utils.castView(view, R.id.down_homescore_1, "field 'down_homescore_1'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.right1, "field 'right1'");
		target.right1 = Utils.castView(view, R.id.right1, "field 'right1'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.right1_line, "field 'right1_line'");
		target.right1_line = view;
		view = Utils.findRequiredView(source, R.id.down_away_1, "field 'down_away_1'");
		target.down_away_1 = Utils.castView(view, R.id.down_away_1, "field 'down_away_1'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_away_2, "field 'down_away_2'");
		target.down_away_2 = Utils.castView(view, R.id.down_away_2, "field 'down_away_2'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_away_3, "field 'down_away_3'");
		target.down_away_3 = Utils.castView(view, R.id.down_away_3, "field 'down_away_3'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_away_4, "field 'down_away_4'");
		target.down_away_4 = Utils.castView(view, R.id.down_away_4, "field 'down_away_4'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_away_5, "field 'down_away_5'");
		target.down_away_5 = Utils.castView(view, R.id.down_away_5, "field 'down_away_5'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_away_6, "field 'down_away_6'");
		target.down_away_6 = Utils.castView(view, R.id.down_away_6, "field 'down_away_6'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_away_7, "field 'down_away_7'");
		target.down_away_7 = Utils.castView(view, R.id.down_away_7, "field 'down_away_7'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_awayscore_1, "field 'down_awayscore_1'");
		target.down_awayscore_1 = Utils.castView(view, R.id.down_awayscore_1, "field 'down_awayscore_1'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.down_two_group_t1, "field 'down_two_group_t1'");
		target.down_two_group_t1 = Utils.castView(view, R.id.down_two_group_t1, "field 'down_two_group_t1'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_two_group_l1, "field 'down_two_group_l1'");
		target.down_two_group_l1 = Utils.castView(view, R.id.down_two_group_l1, "field 'down_two_group_l1'", CircleImageView.class);
		// down_two_only_one and down_two_only_two are the ids that set this holder apart from
		// DownTwoViewHolder, which looks up down_two_one and down_two_two. A layout built for one
		// holder will not bind to the other.
		view = Utils.findRequiredView(source, R.id.down_two_only_one, "field 'down_two_only_one'");
		target.down_two_only_one = Utils.castView(view, R.id.down_two_only_one, "field 'down_two_only_one'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.down_two_group_t2, "field 'down_two_group_t2'");
		target.down_two_group_t2 = Utils.castView(view, R.id.down_two_group_t2, "field 'down_two_group_t2'", TextView.class);
		view = Utils.findRequiredView(source, R.id.down_two_group_l2, "field 'down_two_group_l2'");
		target.down_two_group_l2 = Utils.castView(view, R.id.down_two_group_l2, "field 'down_two_group_l2'", CircleImageView.class);
		view = Utils.findRequiredView(source, R.id.down_two_only_two, "field 'down_two_only_two'");
		target.down_two_only_two = Utils.castView(view, R.id.down_two_only_two, "field 'down_two_only_two'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.down_two_group, "field 'down_two_group'");
		target.down_two_group = Utils.castView(view, R.id.down_two_group, "field 'down_two_group'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
		target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShowAaginistListAdapter.DownTwoOnlyViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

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
