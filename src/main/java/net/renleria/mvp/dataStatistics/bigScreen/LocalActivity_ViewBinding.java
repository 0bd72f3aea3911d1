/*
 * Binds LocalActivity's label field and routes clicks from its three buttons to choiceButton
 * through debouncing listeners. The constructor looks up each view from the given root and fails
 * if one is missing. unbind clears the field, detaches the listeners and drops every reference,
 * and it may run only once.
 */
package net.renleria.mvp.dataStatistics.bigScreen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class LocalActivity_ViewBinding implements Unbinder {
  public LocalActivity target;

  public View backButton;

  public View debuggingButton;

  public View sendDataButton;

  @UiThread
  public LocalActivity_ViewBinding(LocalActivity target) {
    // The decor view of the activity's window is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalActivity_ViewBinding(final LocalActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is absent, and the quoted text names the member
    // in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_id_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'choiceButton'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_debugging, "method 'choiceButton'");
    debuggingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_data, "method 'choiceButton'");
    sendDataButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceButton(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    backButton.setOnClickListener(null);
    backButton = null;
    debuggingButton.setOnClickListener(null);
    debuggingButton = null;
    sendDataButton.setOnClickListener(null);
    sendDataButton = null;
  }
}
