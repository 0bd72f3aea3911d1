package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills AddEngineAty's bound views and strings and wires its click handlers. It runs from
 * ButterKnife.bind in onCreate.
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
    // findRequiredView throws if the id is absent, so every id here must exist in the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.share_lay, "field 'shareLay'");
    target.shareLay = Utils.castView(view, R.id.share_lay, "field 'shareLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvScan, "field 'tvScan' and method 'tvScanClicked'");
    target.tvScan = Utils.castView(view, R.id.tvScan, "field 'tvScan'", TextView.class);
    // The debouncing listener drops rapid repeat taps, so one tap opens one add dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "field 'engineList' and method 'chooseEngine'");
    target.engineList = Utils.castView(view, R.id.list, "field 'engineList'", ListView.class);
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Item clicks are forwarded with the tapped position.
        target.chooseEngine(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'");
    target.tvDescribe = Utils.castView(view, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are resolved once, at bind time.
    target.addStuff = res.getString(R.string.tx_add_stuff);
    target.wxScan = res.getString(R.string.tx_wx_SQ_scan);
    target.chooseExistStuff = res.getString(R.string.tx_choose_exist_stuff);
  }

  /**
   * Only the view fields are cleared. The strings and listeners are left in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddEngineAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareLay = null;
    target.tvScan = null;
    target.engineList = null;
    target.tvDescribe = null;
  }
}
