/*
 * Wires BindPhoneActivity to its layout. Required views are looked up and assigned to the
 * activity's fields, and four clickable views all forward to the one onViewClicked. Three edit
 * fields forward each text change to their own check method. The constructor must run after the
 * content view exists, and a view missing from the layout makes the lookup throw, with the quoted
 * description naming the field and method. unbind reverses everything: it nulls the activity
 * fields and then detaches each listener through the view and watcher references kept in this
 * class.
 */
package net.renleria.account.aty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ClearEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  public BindPhoneActivity target;

  /**
   * Views that carry a listener are kept here as well as in the activity, so unbind can still
   * reach them after it has nulled the activity's fields.
   */
  public View choseCountryView;

  public View btnNextView;

  public View bindTvGetPhoneTypeView;

  public View phoneNumView;

  /**
   * The watcher instance is stored because removeTextChangedListener must be given the same object
   * that was added.
   */
  public TextWatcher phoneNumTextWatcher;

  public View smsCodeView;

  public View getSmsView;

  public View newPwView;

  public TextWatcher smsCodeTextWatcher;

  public TextWatcher newPwTextWatcher;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Same as the two-argument form with the decor view as root; calling it before the activity's
    // content view is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'mTvPhoneNum'", TextView.class);
    // Looked up once as a plain View, then cast to the field's type; that same object receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.chose_country, "field 'mChoseCountry' and method 'onViewClicked'");
    target.mChoseCountry = Utils.castView(view, R.id.chose_country, "field 'mChoseCountry'", LinearLayout.class);
    choseCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view because chose_country, get_sms, btn_next and
        // bind_tv_getPhoneType share onViewClicked, and this argument is what tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phonenum, "field 'mEtPhonenum' and method 'onTextChanged'");
    target.mEtPhonenum = Utils.castView(view, R.id.et_phonenum, "field 'mEtPhonenum'", ClearEditText.class);
    phoneNumView = view;
    phoneNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every edit with the field's full current text; the start, before and count
        // arguments are dropped.
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_smscode, "field 'mEtSmscode' and method 'checkSMSInputBox'");
    target.mEtSmscode = Utils.castView(view, R.id.et_smscode, "field 'mEtSmscode'", ClearEditText.class);
    smsCodeView = view;
    smsCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Same pattern as the phone field, but the SMS code text goes to checkSMSInputBox.
        target.checkSMSInputBox(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(smsCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.get_sms, "field 'mGetSms' and method 'onViewClicked'");
    target.mGetSms = Utils.castView(view, R.id.get_sms, "field 'mGetSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pw, "field 'mNewPw' and method 'checkPwInputBox'");
    target.mNewPw = Utils.castView(view, R.id.new_pw, "field 'mNewPw'", ClearEditText.class);
    newPwView = view;
    newPwTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Each new-password edit goes to checkPwInputBox; the before and after hooks stay empty.
        target.checkPwInputBox(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(newPwTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no handlers, so only the activity field is set and nothing is kept here for
    // unbind.
    target.mPasswordLay = Utils.findRequiredViewAsType(source, R.id.password_lay, "field 'mPasswordLay'", LinearLayout.class);
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bind_tv_getPhoneType, "field 'bindTvGetPhoneType' and method 'onViewClicked'");
    target.bindTvGetPhoneType = Utils.castView(view, R.id.bind_tv_getPhoneType, "field 'bindTvGetPhoneType'", TextView.class);
    bindTvGetPhoneTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindLlSms = Utils.findRequiredViewAsType(source, R.id.bind_ll_sms, "field 'bindLlSms'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type at that id is accepted.
    target.bindPhonePwdDividerLine = Utils.findRequiredView(source, R.id.bind_phone_pwd_divider_line, "field 'bindPhonePwdDividerLine'");
    target.mViewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg'");
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A repeated unbind throws here instead of calling methods on the already-nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountry = null;
    target.mTvPhoneNum = null;
    target.mChoseCountry = null;
    target.mEtPhonenum = null;
    target.mEtSmscode = null;
    target.mGetSms = null;
    target.mNewPw = null;
    target.mBtnNext = null;
    target.mPasswordLay = null;
    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.bindTvGetPhoneType = null;
    target.bindLlSms = null;
    target.bindPhonePwdDividerLine = null;
    target.mViewBg = null;
    target.tvVersionName = null;

    // Listener removal uses this class's own view references, because the activity's fields were
    // nulled just above.
    choseCountryView.setOnClickListener(null);
    choseCountryView = null;
    ((TextView) phoneNumView).removeTextChangedListener(phoneNumTextWatcher);
    // The watcher is nulled only after removal, because removal needs the original instance.
    phoneNumTextWatcher = null;
    phoneNumView = null;
    ((TextView) smsCodeView).removeTextChangedListener(smsCodeTextWatcher);
    smsCodeTextWatcher = null;
    smsCodeView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    ((TextView) newPwView).removeTextChangedListener(newPwTextWatcher);
    newPwTextWatcher = null;
    newPwView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    bindTvGetPhoneTypeView.setOnClickListener(null);
    bindTvGetPhoneTypeView = null;
  }
}
