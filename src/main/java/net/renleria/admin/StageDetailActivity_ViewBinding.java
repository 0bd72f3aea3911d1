/*
 * Binds the six @BindView fields of StageDetailActivity. The constructor looks up each view by id
 * in a source view and assigns it to its field, and unbind sets them all back to null.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class StageDetailActivity_ViewBinding implements Unbinder {
  public StageDetailActivity target;

  @UiThread
  public StageDetailActivity_ViewBinding(StageDetailActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageDetailActivity_ViewBinding(StageDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.addLay = Utils.findRequiredViewAsType(source, R.id.add_lay, "field 'addLay'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.mSortLay = Utils.findRequiredViewAsType(source, R.id.sort_lay, "field 'mSortLay'", LinearLayout.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'mHintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.addLay = null;
    target.toolbar = null;
    target.saveBtn = null;
    target.mSortLay = null;
    target.mHintText = null;
  }
}
