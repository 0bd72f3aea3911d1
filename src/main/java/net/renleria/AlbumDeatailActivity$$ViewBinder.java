package net.renleria;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AlbumDeatailActivity$$ViewBinder<T extends AlbumDeatailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1' and method 'onClick'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.print_lay, "field 'printLay'");
    target.printLay = finder.castView(view, R.id.print_lay, "field 'printLay'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.linearLayout1 = null;
    target.toolbarTitle = null;
    target.printLay = null;
    target.toolbar = null;
  }
}
