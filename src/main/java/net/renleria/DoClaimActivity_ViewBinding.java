package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DoClaimActivity_ViewBinding implements Unbinder {
  private DoClaimActivity target;

  @UiThread
  public DoClaimActivity_ViewBinding(DoClaimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoClaimActivity_ViewBinding(final DoClaimActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.toolbarLine = view;
    view = Utils.findRequiredView(source, R.id.claim_name_value, "field 'claimNameValue'");
    target.claimNameValue = Utils.castView(view, R.id.claim_name_value, "field 'claimNameValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'buttonNext'");
    target.buttonNext = Utils.castView(view, R.id.btnNext, "field 'buttonNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoClaimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarLine = null;
    target.claimNameValue = null;
    target.buttonNext = null;
  }
}
