/*
 * Looks up each of SetHonorActivity's bound views by id in a root view and stores it in the
 * matching field; unbind nulls those fields again.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.WoaoEmptyView;

public class SetHonorActivity_ViewBinding implements Unbinder {
  public SetHonorActivity target;

  @UiThread
  public SetHonorActivity_ViewBinding(SetHonorActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHonorActivity_ViewBinding(SetHonorActivity target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing or the view has another
    // type.
    target.addLay =
        Utils.findRequiredViewAsType(source, R.id.add_lay, "field 'addLay'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.awardsList =
        Utils.findRequiredViewAsType(
            source, R.id.awards_list, "field 'awardsList'", EmptyRecyclerView.class);
    target.sortLay =
        Utils.findRequiredViewAsType(source, R.id.sort_lay, "field 'sortLay'", LinearLayout.class);
    target.saveBtn =
        Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
    target.mEmptyView =
        Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHonorActivity target = this.target;
    // Unbinding twice throws; target is cleared first, so a second call finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLay = null;
    target.toolbar = null;
    target.awardsList = null;
    target.sortLay = null;
    target.saveBtn = null;
    target.hintText = null;
    target.mEmptyView = null;
  }
}
