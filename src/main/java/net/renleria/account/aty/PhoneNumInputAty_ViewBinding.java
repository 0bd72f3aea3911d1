package net.renleria.account.aty;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ClearEditText;

/**
 * Binds views, listeners and resources into the target's fields by ID, so those fields cannot be
 * private.
 */
public class PhoneNumInputAty_ViewBinding implements Unbinder {
  private PhoneNumInputAty target;

  @UiThread
  public PhoneNumInputAty_ViewBinding(PhoneNumInputAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumInputAty_ViewBinding(final PhoneNumInputAty target, View source) {
    this.target = target;

    android.view.View view;
    // findRequiredView throws if the ID is missing from the layout. The description string appears
    // in that error.
    view = Utils.findRequiredView(source, R.id.third_layout, "field 'the_third'");
    target.the_third = Utils.castView(view, R.id.third_layout, "field 'the_third'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.set_copy, "field 'set_copy'");
    target.set_copy = Utils.castView(view, R.id.set_copy, "field 'set_copy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phonenum, "field 'et_phone'");
    target.et_phone = Utils.castView(view, R.id.et_phonenum, "field 'et_phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.et_smscode, "field 'et_smscode' and method 'checkSMSInputBox'");
    target.et_smscode = Utils.castView(view, R.id.et_smscode, "field 'et_smscode'", ClearEditText.class);
    ((android.widget.TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void afterTextChanged(
        android.text.Editable p0
      ) {
      }
      @Override public void beforeTextChanged(
        CharSequence p0, 
        int p1, 
        int p2, 
        int p3
      ) {
      }
      @Override public void onTextChanged(
        CharSequence p0, 
        int p1, 
        int p2, 
        int p3
      ) {
        target.checkSMSInputBox(
          p0
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'requestSMScode'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    // A debouncing listener ignores repeat clicks until the main thread has run again, so a double
    // tap does not send two verifications.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.requestSMScode(
          );
        }
      });
    view = Utils.findRequiredView(source, R.id.get_sms, "field 'get_sms' and method 'getSms'");
    target.get_sms = Utils.castView(view, R.id.get_sms, "field 'get_sms'", TextView.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getSms(
          );
        }
      });
    view = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
    target.top_line = Utils.castView(view, R.id.top_line, "field 'top_line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.progressBar1, "field 'pBar'");
    target.pBar = Utils.castView(view, R.id.progressBar1, "field 'pBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.renleria_service, "field 'woService' and method 'service'");
    target.woService = Utils.castView(view, R.id.renleria_service, "field 'woService'", TextView.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.service(
          );
        }
      });
    view = Utils.findRequiredView(source, R.id.renleria_privacy, "field 'woPrivacy' and method 'privacy'");
    target.woPrivacy = Utils.castView(view, R.id.renleria_privacy, "field 'woPrivacy'", TextView.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.privacy(
          );
        }
      });
    // Strings and the drawable are read once at bind time. They keep those values until bind runs
    // again.
    android.content.res.Resources res = source.getContext().getResources();
    target.logo = res.getDrawable(R.drawable.ic_logo);
    target.hint_tooMuchTimes = res.getString(R.string.hint_too_much_sms_code_4_today);
    target.title_bindPhoneNum = res.getString(R.string.tx_bind_phonenum);
    target.title_register = res.getString(R.string.title_register);
    target.hint_smsReqSucc = res.getString(R.string.hint_sms_code_req_succ);
    target.hint_phoneNumExist = res.getString(R.string.hint_phonenum_taken);
    target.hint_phoneNumNotExist = res.getString(R.string.hint_phonenum_not_exist);
    target.inputPhoneNum = res.getString(R.string.tx_input_phonenum);
    target.checkPhone = res.getString(R.string.tx_input_stylephone);
    target.unitPhone = res.getString(R.string.unity_login);
    target.phoneAlreadBind = res.getString(R.string.phone_bind_to_unbind);
    target.phonenume_alread_register_dialog = res.getString(R.string.phonenume_alread_register_dialog);
    target.tx_retain_psd = res.getString(R.string.tx_retain_psd);
    target.smsCodeErr = res.getString(R.string.hint_smscode_err);
    target.inputNotSame = res.getString(R.string.bind_reset_psd);
  }
  /**
   * Clears only view fields. Resource fields stay set, and listeners stay attached to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneNumInputAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.the_third = null;
    target.set_copy = null;
    target.et_phone = null;
    target.et_smscode = null;
    target.btn_next = null;
    target.get_sms = null;
    target.top_line = null;
    target.pBar = null;
    target.woService = null;
    target.woPrivacy = null;
  }
}
