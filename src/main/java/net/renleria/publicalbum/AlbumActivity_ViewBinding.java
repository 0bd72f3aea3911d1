/*
 * Fills AlbumActivity's toolbar, title and save button fields with views found by id, and clears
 * them again on unbind.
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

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_small_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
  }
}
