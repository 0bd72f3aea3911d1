/*
 * Wires DynamicFragment to its layout. The constructor finds the pager and indicator by ID with
 * type checks, stores them in the fragment, and sends debounced clicks on the search view to
 * search(). unbind nulls those fields, detaches the listener, and throws if it runs a second time.
 */
package net.renleria.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

@UiThread
public class DynamicFragment_ViewBinding implements Unbinder {
  public DynamicFragment target;

  public View searchView;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magic_indicator'", MagicIndicator.class);
    // The search view is kept in searchView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.schedule_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.magic_indicator = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
