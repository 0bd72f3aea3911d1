package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds TitleViewHolder's single view. stage_season_name must exist in the layout and match the
 * field's type, or bind throws.
 */
public class ShowAaginistListAdapter$TitleViewHolder_ViewBinding implements Unbinder {
	private ShowAaginistListAdapter.TitleViewHolder target;

	@UiThread
	public ShowAaginistListAdapter$TitleViewHolder_ViewBinding(final ShowAaginistListAdapter.TitleViewHolder target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.stage_season_name, "field 'stageSeasonName'");
		target.stageSeasonName = Utils.castView(view, R.id.stage_season_name, "field 'stageSeasonName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShowAaginistListAdapter.TitleViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.stageSeasonName = null;
	}
}
