/*
 * Looks up four required views of an EngineSQAty by id under a root view and stores them in the
 * activity's fields. It also wires the share button to call shareSQ through a debouncing click
 * listener. unbind clears these fields and the listener, and it may run only once.
 */
package net.renleria.live;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class EngineSQAty_ViewBinding implements Unbinder {
  public EngineSQAty target;

  public View shareButtonView;

  @UiThread
  public EngineSQAty_ViewBinding(EngineSQAty target) {
    // With no root given, the window's decor view serves as the root, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngineSQAty_ViewBinding(final EngineSQAty target, View source) {
    this.target = target;

    View view;
    target.ivSQ = Utils.findRequiredViewAsType(source, R.id.ivSQ, "field 'ivSQ'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'mSaveBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'mShareBtn' and method 'shareSQ'");
    target.mShareBtn = Utils.castView(view, R.id.btnShare, "field 'mShareBtn'", Button.class);
    // The share button is also kept in this binding so unbind can still detach its listener after
    // the activity's field is set to null.
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareSQ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineSQAty target = this.target;
    // Because target is cleared before the fields, a second unbind call fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSQ = null;
    target.tvTitle = null;
    target.mSaveBtn = null;
    target.mShareBtn = null;

    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
