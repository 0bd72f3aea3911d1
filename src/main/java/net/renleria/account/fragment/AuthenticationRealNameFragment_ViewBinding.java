/*
 * Connects an AuthenticationRealNameFragment to its layout and undoes that link in unbind. The
 * constructor finds each view by id inside source and stores it in the target's fields. It adds
 * text watchers to the name and card-number edit texts and debounced click listeners to the
 * card-type and submit views, each calling one target handler. It also reads four strings from the
 * resources into the target. The views and watchers are kept in this object's fields so unbind can
 * detach the same listener instances. unbind must run at most once.
 */
package net.renleria.account.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class AuthenticationRealNameFragment_ViewBinding implements Unbinder {
  public AuthenticationRealNameFragment target;

  /**
   * Kept so unbind can remove the watcher from the same view it was added to; cleared there.
   */
  public View nameEditView;

  public TextWatcher nameEditTextWatcher;

  public View cardTypeView;

  public View cardNoView;

  public TextWatcher cardNoTextWatcher;

  public View localSubmitView;

  @UiThread
  public AuthenticationRealNameFragment_ViewBinding(final AuthenticationRealNameFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRealNameHintTextView = Utils.findRequiredViewAsType(source, R.id.auth_real_name_hint_text_view, "field 'mRealNameHintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_real_name_user_name_edit_text, "field 'mNameEditTv' and method 'onNameEditTextChanged'");
    target.mNameEditTv = Utils.castView(view, R.id.auth_real_name_user_name_edit_text, "field 'mNameEditTv'", EditText.class);
    nameEditView = view;
    // Only onTextChanged does work: it fires on every edit and passes no arguments, so the handler
    // must read the text from mNameEditTv itself.
    nameEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNameEditTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.auth_real_name_card_type_choose_text, "field 'mCardTypeTv' and method 'onChooseIdentifyTypeClick'");
    target.mCardTypeTv = Utils.castView(view, R.id.auth_real_name_card_type_choose_text, "field 'mCardTypeTv'", TextView.class);
    cardTypeView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap calls
    // onChooseIdentifyTypeClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseIdentifyTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_real_name_card_no_edit_text, "field 'mCardNoTv' and method 'onCardNoEditTextChanged'");
    target.mCardNoTv = Utils.castView(view, R.id.auth_real_name_card_no_edit_text, "field 'mCardNoTv'", EditText.class);
    cardNoView = view;
    cardNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCardNoEditTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(cardNoTextWatcher);
    view = Utils.findRequiredView(source, R.id.auth_real_name_local_submit_btn, "field 'mLocalSubmitBtn' and method 'onLocalSubmitButton'");
    // The submit view is stored as a plain View with no cast, so any view type under that id is
    // accepted.
    target.mLocalSubmitBtn = view;
    localSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocalSubmitButton();
      }
    });
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.auth_real_name_tv_agreement, "field 'mTvAgreement'", TextView.class);
    target.mForeignAddImageStub = Utils.findRequiredViewAsType(source, R.id.auth_real_name_hmt_view_stub, "field 'mForeignAddImageStub'", ViewStub.class);
    // The strings are resolved once, from source's context, at bind time; they are not read again
    // later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStartLiveText = res.getString(R.string.renleria_common_start_live_text);
    target.mSelfNormalSuccessStr = res.getString(R.string.renleria_authentication_self_success_result_hint_normal);
    target.mSelfNormalFailedStr = res.getString(R.string.renleria_authentication_self_error_result_hint_normal);
    target.mParentNormalSuccessStr = res.getString(R.string.renleria_authentication_parent_success_result_hint_normal);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationRealNameFragment target = this.target;
    // The target is the marker for a live binding, so a second unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a later call hits the check above.
    this.target = null;

    target.mRealNameHintTextView = null;
    target.mNameEditTv = null;
    target.mCardTypeTv = null;
    target.mCardNoTv = null;
    target.mLocalSubmitBtn = null;
    target.mTvAgreement = null;
    target.mForeignAddImageStub = null;

    ((TextView) nameEditView).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEditView = null;
    // Setting a null listener drops the listener's reference to target, along with its callback.
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
    ((TextView) cardNoView).removeTextChangedListener(cardNoTextWatcher);
    cardNoTextWatcher = null;
    cardNoView = null;
    localSubmitView.setOnClickListener(null);
    localSubmitView = null;
  }
}
