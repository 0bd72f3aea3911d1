package net.renleria.live;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * ButterKnife binder for AddEngineAty; bind connects every field and handler listed there, and
 * unbind releases the views.
 */
public class AddEngineAty_ViewBinding implements Unbinder {
  private AddEngineAty target;

  @UiThread
  public AddEngineAty_ViewBinding(AddEngineAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEngineAty_ViewBinding(final AddEngineAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, so each of these views has to
    // exist in add_engine_aty.
    view = Utils.findRequiredView(source, R.id.ivSQ, "field 'ivSQ' and method 'inviteEngine'");
    target.ivSQ = Utils.castView(view, R.id.ivSQ, "field 'ivSQ'", LinearLayout.class);
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which stops a double share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteEngine();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_engine_swip, "field 'addEngineSwip'");
    target.addEngineSwip = Utils.castView(view, R.id.add_engine_swip, "field 'addEngineSwip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.share_lay, "field 'shareLay'");
    target.shareLay = Utils.castView(view, R.id.share_lay, "field 'shareLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.first_in_lay, "field 'firstInLay'");
    target.firstInLay = Utils.castView(view, R.id.first_in_lay, "field 'firstInLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvScan, "field 'tvScan' and method 'tvScanClicked'");
    target.tvScan = Utils.castView(view, R.id.tvScan, "field 'tvScan'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "field 'engineList' and method 'chooseEngine'");
    target.engineList = Utils.castView(view, R.id.list, "field 'engineList'", ListView.class);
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
    view = Utils.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'");
    target.tvDescribe = Utils.castView(view, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    Resources res = source.getContext().getResources();
    // The strings are resolved once at bind time and are not refreshed afterwards.
    target.addStuff = res.getString(R.string.tx_add_stuff);
    target.wxScan = res.getString(R.string.tx_wx_SQ_scan);
    target.chooseExistStuff = res.getString(R.string.tx_choose_exist_stuff);
  }

  /**
   * Only the views are cleared; the string fields keep their values after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddEngineAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
