/*
 * Butter Knife style binding for PlayerHeadActivity: it finds the toolbar views and the head
 * image, and routes taps on the head image and the upload button to the activity's onClick through
 * debouncing listeners. The views carrying listeners are kept in fields so unbind can detach them
 * and clear every bound field; a second unbind throws.
 */
package net.renleria.mvp.mine.editInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class PlayerHeadActivity_ViewBinding implements Unbinder {
  public PlayerHeadActivity target;

  public View photoView;

  public View uploadButton;

  @UiThread
  public PlayerHeadActivity_ViewBinding(PlayerHeadActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerHeadActivity_ViewBinding(final PlayerHeadActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup serves both the mPhoto field and the click listener, and the message names both
    // for error reports.
    view = Utils.findRequiredView(source, R.id.iv_head_photo, "field 'mPhoto' and method 'onClick'");
    target.mPhoto = Utils.castView(view, R.id.iv_head_photo, "field 'mPhoto'", ImageView.class);
    photoView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The upload button has no field on the activity; it is held here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick'");
    uploadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerHeadActivity target = this.target;
    // target is cleared first so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mPhoto = null;

    // Removing the listeners drops their reference to the activity.
    photoView.setOnClickListener(null);
    photoView = null;
    uploadButton.setOnClickListener(null);
    uploadButton = null;
  }
}
