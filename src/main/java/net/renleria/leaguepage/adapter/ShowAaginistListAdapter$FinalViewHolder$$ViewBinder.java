package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds each field of FinalViewHolder to a view found by id in source. It reuses the down_home_n,
 * down_homescore_1, down_away_n and down_awayscore_1 ids of the other holders, but into camelCase
 * fields such as downHome1.
 */
public class ShowAaginistListAdapter$FinalViewHolder$$ViewBinder<T extends ShowAaginistListAdapter.FinalViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// line and downLine are kept as plain View with no cast, so their layout views may be of
		// any class.
		view = finder.findRequiredView(source, R.id.line, "field 'line'");
		target.line = view;
		view = finder.findRequiredView(source, R.id.final_linear_up_icon, "field 'finalLinearUpIcon'");
		target.finalLinearUpIcon = finder.castView(view, R.id.final_linear_up_icon, "field 'finalLinearUpIcon'");
		view = finder.findRequiredView(source, R.id.final_linear_up_text, "field 'finalLinearUpText'");
		target.finalLinearUpText = finder.castView(view, R.id.final_linear_up_text, "field 'finalLinearUpText'");
		view = finder.findRequiredView(source, R.id.final_one, "field 'finalOne'");
		target.finalOne = finder.castView(view, R.id.final_one, "field 'finalOne'");
		// The id names down_home_1 while the field is downHome1. Renaming either one must keep
		// this pairing and the quoted field name in step.
		view = finder.findRequiredView(source, R.id.down_home_1, "field 'downHome1'");
		target.downHome1 = finder.castView(view, R.id.down_home_1, "field 'downHome1'");
		view = finder.findRequiredView(source, R.id.down_home_2, "field 'downHome2'");
		target.downHome2 = finder.castView(view, R.id.down_home_2, "field 'downHome2'");
		view = finder.findRequiredView(source, R.id.down_home_3, "field 'downHome3'");
		target.downHome3 = finder.castView(view, R.id.down_home_3, "field 'downHome3'");
		view = finder.findRequiredView(source, R.id.down_home_4, "field 'downHome4'");
		target.downHome4 = finder.castView(view, R.id.down_home_4, "field 'downHome4'");
		view = finder.findRequiredView(source, R.id.down_home_5, "field 'downHome5'");
		target.downHome5 = finder.castView(view, R.id.down_home_5, "field 'downHome5'");
		view = finder.findRequiredView(source, R.id.down_home_6, "field 'downHome6'");
		target.downHome6 = finder.castView(view, R.id.down_home_6, "field 'downHome6'");
		view = finder.findRequiredView(source, R.id.down_home_7, "field 'downHome7'");
		target.downHome7 = finder.castView(view, R.id.down_home_7, "field 'downHome7'");
		view = finder.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
		target.downHomescore1 = finder.castView(view, R.id.down_homescore_1, "field 'downHomescore1'");
		view = finder.findRequiredView(source, R.id.down_away_1, "field 'downAway1'");
		target.downAway1 = finder.castView(view, R.id.down_away_1, "field 'downAway1'");
		view = finder.findRequiredView(source, R.id.down_away_2, "field 'downAway2'");
		target.downAway2 = finder.castView(view, R.id.down_away_2, "field 'downAway2'");
		view = finder.findRequiredView(source, R.id.down_away_3, "field 'downAway3'");
		target.downAway3 = finder.castView(view, R.id.down_away_3, "field 'downAway3'");
		view = finder.findRequiredView(source, R.id.down_away_4, "field 'downAway4'");
		target.downAway4 = finder.castView(view, R.id.down_away_4, "field 'downAway4'");
		view = finder.findRequiredView(source, R.id.down_away_5, "field 'downAway5'");
		target.downAway5 = finder.castView(view, R.id.down_away_5, "field 'downAway5'");
		view = finder.findRequiredView(source, R.id.down_away_6, "field 'downAway6'");
		target.downAway6 = finder.castView(view, R.id.down_away_6, "field 'downAway6'");
		view = finder.findRequiredView(source, R.id.down_away_7, "field 'downAway7'");
		target.downAway7 = finder.castView(view, R.id.down_away_7, "field 'downAway7'");
		view = finder.findRequiredView(source, R.id.down_awayscore_1, "field 'downAwayscore1'");
		target.downAwayscore1 = finder.castView(view, R.id.down_awayscore_1, "field 'downAwayscore1'");
		view = finder.findRequiredView(source, R.id.down_six_score, "field 'downSixScore'");
		target.downSixScore = finder.castView(view, R.id.down_six_score, "field 'downSixScore'");
		view = finder.findRequiredView(source, R.id.final_linear_down_text, "field 'finalLinearDownText'");
		target.finalLinearDownText = finder.castView(view, R.id.final_linear_down_text, "field 'finalLinearDownText'");
		view = finder.findRequiredView(source, R.id.final_linear_down_icon, "field 'finalLinearDownIcon'");
		target.finalLinearDownIcon = finder.castView(view, R.id.final_linear_down_icon, "field 'finalLinearDownIcon'");
		view = finder.findRequiredView(source, R.id.down_line, "field 'downLine'");
		target.downLine = view;
		view = finder.findRequiredView(source, R.id.final_two, "field 'finalTwo'");
		target.finalTwo = finder.castView(view, R.id.final_two, "field 'finalTwo'");
		view = finder.findRequiredView(source, R.id.final_linear, "field 'finalLinear'");
		target.finalLinear = finder.castView(view, R.id.final_linear, "field 'finalLinear'");
	}

	@Override
	public void unbind(T target) {
		target.line = null;
		target.finalLinearUpIcon = null;
		target.finalLinearUpText = null;
		target.finalOne = null;
		target.downHome1 = null;
		target.downHome2 = null;
		target.downHome3 = null;
		target.downHome4 = null;
		target.downHome5 = null;
		target.downHome6 = null;
		target.downHome7 = null;
		target.downHomescore1 = null;
		target.downAway1 = null;
		target.downAway2 = null;
		target.downAway3 = null;
		target.downAway4 = null;
		target.downAway5 = null;
		target.downAway6 = null;
		target.downAway7 = null;
		target.downAwayscore1 = null;
		target.downSixScore = null;
		target.finalLinearDownText = null;
		target.finalLinearDownIcon = null;
		target.downLine = null;
		target.finalTwo = null;
		target.finalLinear = null;
	}
}
