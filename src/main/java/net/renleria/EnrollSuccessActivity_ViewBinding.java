/*
 * Connects EnrollSuccessActivity's annotated fields to views found under a root view, and routes
 * clicks on the buy and back buttons to target.onClick. The constructor fills the fields and
 * installs the listeners. unbind reverses both and may be called only once, after which this
 * object holds no view or activity references.
 */
package net.renleria;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnrollSuccessActivity_ViewBinding implements Unbinder {
  public EnrollSuccessActivity target;

  public View buyView;

  public View backView;

  @UiThread
  public EnrollSuccessActivity_ViewBinding(EnrollSuccessActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollSuccessActivity_ViewBinding(final EnrollSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    buyView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick passes the view to
    // the activity, whose switch on the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollSuccessActivity target = this.target;
    // A second unbind throws instead of failing later on the already-nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.tvBuy = null;
    target.tvBack = null;

    buyView.setOnClickListener(null);
    buyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
