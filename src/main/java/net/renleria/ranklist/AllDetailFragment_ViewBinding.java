package net.renleria.ranklist;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class AllDetailFragment_ViewBinding implements Unbinder {
	private AllDetailFragment target;

	@UiThread
	public AllDetailFragment_ViewBinding(final AllDetailFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.rank_list, "field 'rankList'");
		target.rankList = Utils.castView(view, R.id.rank_list, "field 'rankList'", ListView.class);
		view = Utils.findRequiredView(source, R.id.rank_refresh, "field 'rankRefresh'");
		target.rankRefresh = Utils.castView(view, R.id.rank_refresh, "field 'rankRefresh'", RefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.rank_loadfail, "field 'rankLoadfail'");
		target.rankLoadfail = Utils.castView(view, R.id.rank_loadfail, "field 'rankLoadfail'", NetTextView.class);
		view = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
		// topView is declared as a plain View, so it needs no cast.
		target.topView = view;
	}

	@Override
	@CallSuper
	public void unbind() {
		AllDetailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields on unbind is why late network callbacks must null-check views.
		target.rankList = null;
		target.rankRefresh = null;
		target.rankLoadfail = null;
		target.topView = null;
	}
}
