package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds TitleViewHolder's single view. stage_season_name must exist in the layout and match the
 * field's type, or bind throws.
 */
public class ShowAaginistListAdapter$TitleViewHolder$$ViewBinder<T extends ShowAaginistListAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.stage_season_name, "field 'stageSeasonName'");
		target.stageSeasonName = finder.castView(view, R.id.stage_season_name, "field 'stageSeasonName'");
	}

	@Override
	public void unbind(T target) {
		target.stageSeasonName = null;
	}
}
