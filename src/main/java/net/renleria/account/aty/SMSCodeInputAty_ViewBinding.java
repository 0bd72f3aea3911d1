package net.renleria.account.aty;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

// Generated code from Butter Knife. Do not modify!
public class SMSCodeInputAty_ViewBinding implements Unbinder {
  private SMSCodeInputAty target;

  @UiThread
  public SMSCodeInputAty_ViewBinding(SMSCodeInputAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSCodeInputAty_ViewBinding(final SMSCodeInputAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails binding at once if the layout lacks this id, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.tv_phonenum, "field 'tv_phoneNum'");
    target.tv_phoneNum = Utils.castView(view, R.id.tv_phonenum, "field 'tv_phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_smscode, "field 'et_smsCode' and method 'checkSMSInputBox'");
    target.et_smsCode = Utils.castView(view, R.id.et_smscode, "field 'et_smsCode'", EditText.class);
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
        target.checkSMSInputBox(p0);
      }

      @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'gotoNextStep'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap starts only one
    // verification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.gotoNextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_request_again, "field 'tv_requestAgain' and method 'requestAgain'");
    target.tv_requestAgain = Utils.castView(view, R.id.tv_request_again, "field 'tv_requestAgain'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        // The tapped view is passed along so requestAgain can check whether it is enabled.
        target.requestAgain(p0);
      }
    });
    // Colours, the drawable and the strings are read once here. Later resource changes do not
    // reach these fields until the next bind.
    Resources res = source.getContext().getResources();
    target.grey = res.getColor(R.color.text_gray);
    target.blue = res.getColor(R.color.colorBlue);
    target.logo = res.getDrawable(R.drawable.ic_logo);
    target.hint_tooMuchTimes = res.getString(R.string.hint_too_much_sms_code_4_today);
    target.checkPhone = res.getString(R.string.tx_input_stylephone);
    target.smsCodeErr = res.getString(R.string.hint_smscode_err);
    target.title_bindPhoneNum = res.getString(R.string.tx_bind_phonenum);
    target.title_register = res.getString(R.string.title_register);
    target.nextStep = res.getString(R.string.tx_next_step);
    target.inputSMSCode = res.getString(R.string.tx_input_verificationcode);
    target.unitPhone = res.getString(R.string.unity_login);
  }

  /**
   * Only the views are cleared; resource fields keep their values. The activity's Handler
   * null-checks tv_requestAgain because of this.
   */
  @Override
  @CallSuper
  public void unbind() {
    SMSCodeInputAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phoneNum = null;
    target.et_smsCode = null;
    target.btn_bind = null;
    target.tv_requestAgain = null;
  }
}
