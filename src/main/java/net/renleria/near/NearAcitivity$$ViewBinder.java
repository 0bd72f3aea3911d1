package net.renleria.near;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds pager, title, add layout and toolbar; all are required views. onCreate later looks up the
 * same pager id again.
 */
public class NearAcitivity$$ViewBinder<T extends net.renleria.near.NearAcitivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.add_lay, "field 'addLay'");
    target.addLay = (LinearLayout) finder.castView(view, R.id.add_lay, "field 'addLay'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls all four fields. Any later use, such as the pager in the location callback, would then
   * see null.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.toolbarTitle = null;
    target.addLay = null;
    target.toolbar = null;
  }
}
