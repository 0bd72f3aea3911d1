/*
 * Binds the pager and indicator fields of a `CompetitionFragment` and routes clicks on the search
 * view to `search()`. `unbind` undoes this; it can run once, and a second call throws.
 */
package net.renleria.mvp.competition;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

/**
 * 联赛
 */
public class CompetitionFragment_ViewBinding implements Unbinder {
  private CompetitionFragment target;

  private View searchView;

  @UiThread
  public CompetitionFragment_ViewBinding(final CompetitionFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if the layout lacks these ids or their types differ.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.schedule_search, "method 'search'");
    searchView = view;
    // The debouncing listener filters rapid repeat taps before calling `search`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionFragment target = this.target;
    // Clearing `target` first makes any later `unbind` call detectable and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.magicIndicator = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
