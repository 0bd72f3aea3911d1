/*
 * Connects the toolbar, toolbar title and save button fields of a ShowAllPhoto screen to their
 * views by id, and sets those fields back to null on unbind.
 */
package net.renleria.publicalbum;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ShowAllPhoto_ViewBinding implements Unbinder {
  public ShowAllPhoto target;

  @UiThread
  public ShowAllPhoto_ViewBinding(ShowAllPhoto target) {
    // With no explicit root view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAllPhoto_ViewBinding(ShowAllPhoto target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type under that id, and the field name is used in
    // the error when the lookup fails.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_small_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAllPhoto target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
  }
}
