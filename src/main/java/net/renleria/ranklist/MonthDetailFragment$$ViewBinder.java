package net.renleria.ranklist;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class MonthDetailFragment$$ViewBinder<T extends MonthDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rank_list, "field 'rankList'");
    target.rankList = finder.castView(view, R.id.rank_list, "field 'rankList'");
    view = finder.findRequiredView(source, R.id.rank_refresh, "field 'rankRefresh'");
    target.rankRefresh = finder.castView(view, R.id.rank_refresh, "field 'rankRefresh'");
    view = finder.findRequiredView(source, R.id.rank_loadfail, "field 'rankLoadfail'");
    target.rankLoadfail = finder.castView(view, R.id.rank_loadfail, "field 'rankLoadfail'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    // topView is declared as a plain View, so no cast is needed.
    target.topView = view;
  }

  @Override public void unbind(T target) {
    target.rankList = null;
    target.rankRefresh = null;
    target.rankLoadfail = null;
    target.topView = null;
  }
}
