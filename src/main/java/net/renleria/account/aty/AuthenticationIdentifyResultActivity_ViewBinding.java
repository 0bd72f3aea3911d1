/*
 * Binds the result activity's annotated views and string resources, and clears the view fields
 * again on unbind. The one-argument constructor searches from the window's decor view, so it needs
 * the content view to be set first. Each view lookup throws with the quoted field name if the id
 * is missing or the view has another type. String fields are resolved once and are left untouched
 * by unbind.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Holds the bound activity so that unbind can reach its fields.
 */
public class AuthenticationIdentifyResultActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  public AuthenticationIdentifyResultActivity target;

  @UiThread
  public AuthenticationIdentifyResultActivity_ViewBinding(
      AuthenticationIdentifyResultActivity target) {
    // The decor view is the search root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationIdentifyResultActivity_ViewBinding(
      AuthenticationIdentifyResultActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mAuthResultIcon = Utils.findRequiredViewAsType(source, R.id.authentication_result_icon, "field 'mAuthResultIcon'", ImageView.class);
    target.mAuthResultStatusText = Utils.findRequiredViewAsType(source, R.id.authentication_result_text, "field 'mAuthResultStatusText'", TextView.class);
    target.mAuthResultHintText = Utils.findRequiredViewAsType(source, R.id.authentication_result_hint_text, "field 'mAuthResultHintText'", TextView.class);
    // The stub fields point at the ViewStub objects themselves. After inflate they still refer to
    // the stub, which is no longer in the hierarchy.
    target.mAuthIdentifyStub = Utils.findRequiredViewAsType(source, R.id.authentication_identify_login_result_bottom_stub, "field 'mAuthIdentifyStub'", ViewStub.class);
    target.mAuthIdentifySingleBtnStub = Utils.findRequiredViewAsType(source, R.id.authentication_identify_single_btn_stub, "field 'mAuthIdentifySingleBtnStub'", ViewStub.class);
    target.mAuthIdentifyTwoHorizontalStub = Utils.findRequiredViewAsType(source, R.id.authentication_identify_two_horizontal_btn_stub, "field 'mAuthIdentifyTwoHorizontalStub'", ViewStub.class);
    // Strings are resolved through the context of the source view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mIdentifyRealName = res.getString(R.string.renleria_authentication_real_name);
    target.mCommonBackText = res.getString(R.string.renleria_common_back_text);
    target.mAuthFromLoginSuccess = res.getString(R.string.renleria_authentication_identify_login_passed);
    target.mAuthFromLoginSuccessHint = res.getString(R.string.renleria_authentication_identify_login_hint_msg);
    target.mAuthenticationReview = res.getString(R.string.renleria_authentication_review);
    target.mAuthenticationFailed = res.getString(R.string.renleria_authentication_failed);
    target.mAuthenticationPassed = res.getString(R.string.renleria_authentication_passed);
    target.mAuthenticationReAuth = res.getString(R.string.renleria_authentication_real_name_reauth);
    target.mAuthenticationBeParent = res.getString(R.string.renleria_authentication_apply_to_be_parent);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationIdentifyResultActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released, and the string fields keep their values.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mAuthResultIcon = null;
    target.mAuthResultStatusText = null;
    target.mAuthResultHintText = null;
    target.mAuthIdentifyStub = null;
    target.mAuthIdentifySingleBtnStub = null;
    target.mAuthIdentifyTwoHorizontalStub = null;
  }
}
