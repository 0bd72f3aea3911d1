/*
 * Fills ImageFile's toolbar and title fields with views found by id, under the given root or else
 * the window's decor view, and nulls them on unbind.
 */
package net.renleria.publicalbum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ImageFile_ViewBinding implements Unbinder {
  private ImageFile target;

  @UiThread
  public ImageFile_ViewBinding(ImageFile target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageFile_ViewBinding(ImageFile target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has the wrong view
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFile target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
