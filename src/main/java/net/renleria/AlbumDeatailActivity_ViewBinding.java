package net.renleria;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlbumDeatailActivity_ViewBinding implements Unbinder {
  private AlbumDeatailActivity target;

  @UiThread
  public AlbumDeatailActivity_ViewBinding(AlbumDeatailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumDeatailActivity_ViewBinding(final AlbumDeatailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1' and method 'onClick'");
    target.linearLayout1 = Utils.castView(view, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.print_lay, "field 'printLay'");
    target.printLay = Utils.castView(view, R.id.print_lay, "field 'printLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDeatailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout1 = null;
    target.toolbarTitle = null;
    target.printLay = null;
    target.toolbar = null;
  }
}
