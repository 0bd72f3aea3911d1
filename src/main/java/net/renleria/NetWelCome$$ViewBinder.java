package net.renleria;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

/**
 * Binds netWelImg. Binding fails if the layout lacks net_wel_img.
 */
public class NetWelCome$$ViewBinder<T extends NetWelCome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.net_wel_img, "field 'netWelImg'");
    target.netWelImg = finder.castView(view, R.id.net_wel_img, "field 'netWelImg'");
  }

  /**
   * Clears the view reference.
   */
  @Override public void unbind(T target) {
    target.netWelImg = null;
  }
}
