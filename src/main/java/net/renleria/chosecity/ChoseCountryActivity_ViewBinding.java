/*
 * Binds ChoseCountryActivity's recycler and back control, and routes a debounced click on the back
 * control to the activity's onClick. The one-argument constructor searches the window's decor
 * view, the other a given view. unbind clears both fields and detaches the listener, and throws if
 * called twice.
 */
package net.renleria.chosecity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class ChoseCountryActivity_ViewBinding implements Unbinder {
  public ChoseCountryActivity target;

  /**
   * Kept so the listener can be detached in unbind after mExitBack has been set to null.
   */
  public View exitBackView;

  @UiThread
  public ChoseCountryActivity_ViewBinding(ChoseCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseCountryActivity_ViewBinding(final ChoseCountryActivity target, View source) {
    this.target = target;

    target.mCountryRecycler = Utils.findRequiredViewAsType(source, R.id.country_recycler, "field 'mCountryRecycler'", RecyclerView.class);
    // The same view instance serves as both the mExitBack field and the click source.
    View view = Utils.findRequiredView(source, R.id.exit_back, "field 'mExitBack' and method 'onClick'");
    target.mExitBack = Utils.castView(view, R.id.exit_back, "field 'mExitBack'", LinearLayout.class);
    exitBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryRecycler = null;
    target.mExitBack = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    exitBackView.setOnClickListener(null);
    exitBackView = null;
  }
}
