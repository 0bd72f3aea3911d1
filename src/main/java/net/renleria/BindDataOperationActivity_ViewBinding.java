/*
 * Binds the activity's annotated view fields by id and sends submit-button clicks to
 * onUploadImageBtnClick through a debouncing listener. unbind undoes this by clearing the fields
 * and the listener, and it may run only once per binding.
 */
package net.renleria;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindDataOperationActivity_ViewBinding implements Unbinder {
  private BindDataOperationActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * that field is set to null.
   */
  private View submitView;

  @UiThread
  public BindDataOperationActivity_ViewBinding(BindDataOperationActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDataOperationActivity_ViewBinding(final BindDataOperationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.mUploadGridView = Utils.findRequiredViewAsType(source, R.id.upload_image_grid_view, "field 'mUploadGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.upload_image_submit_button, "field 'mUploadSubmitBtn' and method 'onUploadImageBtnClick'");
    target.mUploadSubmitBtn = view;
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImageBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDataOperationActivity target = this.target;
    // A second call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.mUploadGridView = null;
    target.mUploadSubmitBtn = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
