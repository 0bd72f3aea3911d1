/*
 * Fills a view holder's image and delete-container fields from an inflated item view, and clears
 * them on unbind so the holder no longer references those views.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class GridViewImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridViewImageAdapter.ViewHolder target;

  @UiThread
  public GridViewImageAdapter$ViewHolder_ViewBinding(GridViewImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the view found by id to the given type, and throws with the field name if
    // that view is absent.
    target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.item_iv_cover, "field 'ivAddImage'", ImageView.class);
    target.relDelete = Utils.findRequiredViewAsType(source, R.id.item_rel_delete, "field 'relDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewImageAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddImage = null;
    target.relDelete = null;
  }
}
