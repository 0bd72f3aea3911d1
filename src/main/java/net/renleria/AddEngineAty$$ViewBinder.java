package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Fills AddEngineAty's bound views and strings and wires its click handlers. It runs from
 * ButterKnife.bind in onCreate.
 */
public class AddEngineAty$$ViewBinder<T extends AddEngineAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so every id here must exist in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.share_lay, "field 'shareLay'");
    target.shareLay = finder.castView(view, R.id.share_lay, "field 'shareLay'");
    view = finder.findRequiredView(source, R.id.tvScan, "field 'tvScan' and method 'tvScanClicked'");
    target.tvScan = finder.castView(view, R.id.tvScan, "field 'tvScan'");
    // The debouncing listener drops rapid repeat taps, so one tap opens one add dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvScanClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'engineList' and method 'chooseEngine'");
    target.engineList = finder.castView(view, R.id.list, "field 'engineList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Item clicks are forwarded with the tapped position.
        target.chooseEngine(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tvDescribe, "field 'tvDescribe'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // Strings are resolved once, at bind time.
    target.addStuff = res.getString(R.string.tx_add_stuff);
    target.wxScan = res.getString(R.string.tx_wx_SQ_scan);
    target.chooseExistStuff = res.getString(R.string.tx_choose_exist_stuff);
  }

  /**
   * Only the view fields are cleared. The strings and listeners are left in place.
   */
  @Override public void unbind(T target) {
    target.shareLay = null;
    target.tvScan = null;
    target.engineList = null;
    target.tvDescribe = null;
  }
}
