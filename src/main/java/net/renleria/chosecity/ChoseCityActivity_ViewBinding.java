/*
 * Binds ChoseCityActivity's views and two resource strings, and wires its auto-location click,
 * then undoes that on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each required view by id, stores it in the target's field and routes a
 * debounced click on the auto-location view to onViewClicked. unbind clears the view fields and
 * the listener, and works once per binding.
 */
package net.renleria.chosecity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class ChoseCityActivity_ViewBinding implements Unbinder {
  public ChoseCityActivity target;

  /**
   * Held here so unbind can detach the click listener after the target's field has been cleared.
   */
  public View autoLocationView;

  @UiThread
  public ChoseCityActivity_ViewBinding(ChoseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseCityActivity_ViewBinding(final ChoseCityActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string names both the field and the click method, so a missing view reports
    // both in its error.
    View view = Utils.findRequiredView(source, R.id.auto_location, "field 'autoLocation' and method 'onViewClicked'");
    target.autoLocation = Utils.castView(view, R.id.auto_location, "field 'autoLocation'", TextView.class);
    autoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.cityList = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityList'", ListView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read once at bind time and are left in place by unbind, which clears only
    // view references.
    target.strLocating = res.getString(R.string.text_locating);
    target.strAutoFailed = res.getString(R.string.text_location_failed);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseCityActivity target = this.target;
    // The target is cleared before anything else, so a second unbind call finds null and throws
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.autoLocation = null;
    target.cityList = null;

    autoLocationView.setOnClickListener(null);
    autoLocationView = null;
  }
}
