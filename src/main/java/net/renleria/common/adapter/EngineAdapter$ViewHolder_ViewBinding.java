package net.renleria.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds EngineAdapter.ViewHolder fields to the row's views. findRequiredView fails if any of these
 * ids is missing from the layout, so every id must exist in engine_item.
 */
public class EngineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EngineAdapter.ViewHolder target;

  @UiThread
  public EngineAdapter$ViewHolder_ViewBinding(final EngineAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.engine_type, "field 'tv_engineType'");
    target.tv_engineType = Utils.castView(view, R.id.engine_type, "field 'tv_engineType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.engine_portrait, "field 'portrait'");
    target.portrait = Utils.castView(view, R.id.engine_portrait, "field 'portrait'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.engine_userName, "field 'tv_engineName'");
    target.tv_engineName = Utils.castView(view, R.id.engine_userName, "field 'tv_engineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelet, "field 'tvDelete'");
    target.tvDelete = Utils.castView(view, R.id.tvDelet, "field 'tvDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDivider, "field 'divider'");
    target.divider = Utils.castView(view, R.id.ivDivider, "field 'divider'", ImageView.class);
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    EngineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_engineType = null;
    target.portrait = null;
    target.tv_engineName = null;
    target.tvDelete = null;
    target.divider = null;
  }
}
