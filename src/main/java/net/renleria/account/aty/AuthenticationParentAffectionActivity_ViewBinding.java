/*
 * Binds AuthenticationParentAffectionActivity to its layout by looking up the toolbar, title and
 * phone field, sending taps on the apply view to the activity's onApplyClick, and loading a title
 * string from resources. The constructor does every lookup at once. unbind later nulls the view
 * fields and detaches the click listener through the view reference kept in applyBeChildView.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class AuthenticationParentAffectionActivity_ViewBinding implements Unbinder {
  public AuthenticationParentAffectionActivity target;

  public View applyBeChildView;

  @UiThread
  public AuthenticationParentAffectionActivity_ViewBinding(
      AuthenticationParentAffectionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationParentAffectionActivity_ViewBinding(
      final AuthenticationParentAffectionActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPhoneEditTextView = Utils.findRequiredViewAsType(source, R.id.affection_parent_phone_edit_text, "field 'mPhoneEditTextView'", EditText.class);
    // Only the listener needs this view, so it is held here rather than in a field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.affection_search_to_apply_be_child, "method 'onApplyClick'");
    applyBeChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read once at bind time from the source view's context, and unbind leaves it in
    // place.
    target.mAffectionTitleStr = res.getString(R.string.renleria_affection_bind_parent_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationParentAffectionActivity target = this.target;
    // A second unbind throws here, so it never reaches the listener removal on an already-nulled
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mPhoneEditTextView = null;

    applyBeChildView.setOnClickListener(null);
    applyBeChildView = null;
  }
}
