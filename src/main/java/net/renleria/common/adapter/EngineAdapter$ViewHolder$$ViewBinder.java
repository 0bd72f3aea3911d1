package net.renleria.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds EngineAdapter.ViewHolder fields to the row's views. findRequiredView fails if any of these
 * ids is missing from the layout, so every id must exist in engine_item.
 */
public class EngineAdapter$ViewHolder$$ViewBinder<T extends EngineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.engine_type, "field 'tv_engineType'");
    target.tv_engineType = finder.castView(view, R.id.engine_type, "field 'tv_engineType'");
    view = finder.findRequiredView(source, R.id.engine_portrait, "field 'portrait'");
    target.portrait = finder.castView(view, R.id.engine_portrait, "field 'portrait'");
    view = finder.findRequiredView(source, R.id.engine_userName, "field 'tv_engineName'");
    target.tv_engineName = finder.castView(view, R.id.engine_userName, "field 'tv_engineName'");
    view = finder.findRequiredView(source, R.id.tvDelet, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tvDelet, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.ivDivider, "field 'divider'");
    target.divider = finder.castView(view, R.id.ivDivider, "field 'divider'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_engineType = null;
    target.portrait = null;
    target.tv_engineName = null;
    target.tvDelete = null;
    target.divider = null;
  }
}
