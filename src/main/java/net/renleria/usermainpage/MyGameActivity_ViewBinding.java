/*
 * Connects MyGameActivity's toolbar title, toolbar, search bar, pager and indicator to views under
 * a root view, and sends search-bar clicks to search. unbind clears the five fields and the click
 * listener, and can run only once.
 */
package net.renleria.usermainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

public class MyGameActivity_ViewBinding implements Unbinder {
  private MyGameActivity target;

  private View searchView;

  @UiThread
  public MyGameActivity_ViewBinding(MyGameActivity target) {
    // The one-argument form searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGameActivity_ViewBinding(final MyGameActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The search bar is both a bound field and a click target, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.schedule_search, "field 'mSearch' and method 'search'");
    target.mSearch = Utils.castView(view, R.id.schedule_search, "field 'mSearch'", LinearLayout.class);
    // Kept so that unbind can remove the listener.
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through to search's View parameter. The debouncing listener
        // drops rapid repeat taps, so one burst of taps opens one search screen.
        target.search(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mSearch = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
