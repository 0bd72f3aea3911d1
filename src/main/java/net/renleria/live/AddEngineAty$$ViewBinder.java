package net.renleria.live;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.renleria.R;

/**
 * ButterKnife binder for AddEngineAty; bind connects every field and handler listed there, and
 * unbind releases the views.
 */
public class AddEngineAty$$ViewBinder<T extends AddEngineAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so each of these views has to
    // exist in add_engine_aty.
    view = finder.findRequiredView(source, R.id.ivSQ, "field 'ivSQ' and method 'inviteEngine'");
    target.ivSQ = finder.castView(view, R.id.ivSQ, "field 'ivSQ'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which stops a double share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteEngine();
      }
    });
    view = finder.findRequiredView(source, R.id.add_engine_swip, "field 'addEngineSwip'");
    target.addEngineSwip = finder.castView(view, R.id.add_engine_swip, "field 'addEngineSwip'");
    view = finder.findRequiredView(source, R.id.share_lay, "field 'shareLay'");
    target.shareLay = finder.castView(view, R.id.share_lay, "field 'shareLay'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.first_in_lay, "field 'firstInLay'");
    target.firstInLay = finder.castView(view, R.id.first_in_lay, "field 'firstInLay'");
    view = finder.findRequiredView(source, R.id.tvScan, "field 'tvScan' and method 'tvScanClicked'");
    target.tvScan = finder.castView(view, R.id.tvScan, "field 'tvScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvScanClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'engineList' and method 'chooseEngine'");
    target.engineList = finder.castView(view, R.id.list, "field 'engineList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.chooseEngine(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tvDescribe, "field 'tvDescribe'");
    Resources res = finder.getContext(source).getResources();
    // The strings are resolved once at bind time and are not refreshed afterwards.
    target.addStuff = res.getString(R.string.tx_add_stuff);
    target.wxScan = res.getString(R.string.tx_wx_SQ_scan);
    target.chooseExistStuff = res.getString(R.string.tx_choose_exist_stuff);
  }

  /**
   * Only the views are cleared; the string fields keep their values after unbind.
   */
  @Override public void unbind(T target) {
    target.ivSQ = null;
    target.addEngineSwip = null;
    target.shareLay = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.firstInLay = null;
    target.tvScan = null;
    target.engineList = null;
    target.tvDescribe = null;
  }
}
