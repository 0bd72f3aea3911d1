package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds NullViewHolder's single view. A layout without null_lay throws during bind.
 */
public class ShowAaginistListAdapter$NullViewHolder$$ViewBinder<T extends ShowAaginistListAdapter.NullViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.null_lay, "field 'nullLay'");
		target.nullLay = finder.castView(view, R.id.null_lay, "field 'nullLay'");
	}

	@Override
	public void unbind(T target) {
		target.nullLay = null;
	}
}
