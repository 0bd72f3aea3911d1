package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds NullViewHolder's single view. A layout without null_lay throws during bind.
 */
public class ShowAaginistListAdapter$NullViewHolder_ViewBinding implements Unbinder {
	private ShowAaginistListAdapter.NullViewHolder target;

	@UiThread
	public ShowAaginistListAdapter$NullViewHolder_ViewBinding(final ShowAaginistListAdapter.NullViewHolder target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.null_lay, "field 'nullLay'");
		target.nullLay = Utils.castView(view, R.id.null_lay, "field 'nullLay'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShowAaginistListAdapter.NullViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nullLay = null;
	}
}
