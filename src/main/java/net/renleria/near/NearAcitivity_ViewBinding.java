package net.renleria.near;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds pager, title, add layout and toolbar; all are required views. onCreate later looks up the
 * same pager id again.
 */
public class NearAcitivity_ViewBinding implements Unbinder {
  private NearAcitivity target;

  @UiThread
  public NearAcitivity_ViewBinding(NearAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearAcitivity_ViewBinding(final NearAcitivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_lay, "field 'addLay'");
    target.addLay = Utils.castView(view, R.id.add_lay, "field 'addLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Nulls all four fields. Any later use, such as the pager in the location callback, would then
   * see null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NearAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.toolbarTitle = null;
    target.addLay = null;
    target.toolbar = null;
  }
}
