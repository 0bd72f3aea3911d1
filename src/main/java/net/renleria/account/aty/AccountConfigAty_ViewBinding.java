/*
 * Binds an AccountConfigAty to its layout. The constructor finds each required view under a root
 * view, stores it in the activity's fields, and gives the two clickable rows a debouncing listener
 * that forwards to the activity's onClick. It also copies colors, pixel sizes, a drawable and
 * strings from resources into the activity. Those two clickable views are kept here as well, so
 * unbind can detach their listeners after clearing the activity's fields. unbind may run once; a
 * second call throws, because the first one sets target to null.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class AccountConfigAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public AccountConfigAty target;

  /**
   * Kept so unbind can remove the password row's click listener after the activity's own field for
   * that row has been nulled.
   */
  public View viewChangePasswrod;

  public View viewTelphoneNum;

  @UiThread
  public AccountConfigAty_ViewBinding(AccountConfigAty target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below fail for missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountConfigAty_ViewBinding(final AccountConfigAty target, View source) {
    this.target = target;

    View view;
    // The root view's context supplies the colors, dimensions, drawable and strings bound after
    // the views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.toolbarRightIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_right_icon, "field 'toolbarRightIcon'", ImageView.class);
    // Found once as a plain View, so the same reference can be cast into the field, saved for
    // unbind and given the listener. The description string names the field and method in the
    // error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.change_passwrod, "field 'changePasswrod' and method 'onClick'");
    target.changePasswrod = Utils.castView(view, R.id.change_passwrod, "field 'changePasswrod'", LinearLayout.class);
    viewChangePasswrod = view;
    // Debouncing drops taps that arrive in quick succession, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneNumValue = Utils.findRequiredViewAsType(source, R.id.phone_num_value, "field 'phoneNumValue'", TextView.class);
    // Same pattern as the password row. Both rows call the one target.onClick, passing the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.telphone_num, "field 'telphoneNum' and method 'onClick'");
    target.telphoneNum = Utils.castView(view, R.id.telphone_num, "field 'telphoneNum'", LinearLayout.class);
    viewTelphoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBindWx = Utils.findRequiredViewAsType(source, R.id.bind_wx, "field 'mBindWx'", TextView.class);
    target.bindWxLay = Utils.findRequiredViewAsType(source, R.id.bind_wx_lay, "field 'bindWxLay'", LinearLayout.class);
    target.mPwHintValue = Utils.findRequiredViewAsType(source, R.id.pw_hint_value, "field 'mPwHintValue'", TextView.class);
    target.mBindQq = Utils.findRequiredViewAsType(source, R.id.bind_qq, "field 'mBindQq'", TextView.class);
    target.mBindQqLay = Utils.findRequiredViewAsType(source, R.id.bind_qq_lay, "field 'mBindQqLay'", LinearLayout.class);
    target.mBindWb = Utils.findRequiredViewAsType(source, R.id.bind_wb, "field 'mBindWb'", TextView.class);
    target.mBindWbLay = Utils.findRequiredViewAsType(source, R.id.bind_wb_lay, "field 'mBindWbLay'", LinearLayout.class);
    // Resource values are read once, at bind time. The colors are resolved ARGB ints, and
    // getDimensionPixelSize turns the sp dimensions into whole pixels.
    target.mUnBindTextColor = ContextCompat.getColor(context, R.color.renleria_common_color_orange);
    target.mBindTextColor = ContextCompat.getColor(context, R.color.renleria_common_color_grey);
    target.mUnBindTextSize = res.getDimensionPixelSize(R.dimen.sp_15);
    target.mBindTextSize = res.getDimensionPixelSize(R.dimen.sp_14);
    target.logo = ContextCompat.getDrawable(context, R.drawable.ic_logo);
    target.title_phoneNum = res.getString(R.string.tx_phone_num);
    target.loginPsd = res.getString(R.string.tx_login_psd);
    target.notSet = res.getString(R.string.tx_not_set);
    target.neg = res.getString(R.string.renleria_common_cancel_text);
    target.pos = res.getString(R.string.text_positive);
    target.psdErr = res.getString(R.string.tx_psd_err);
    target.bound = res.getString(R.string.wechat_alreald);
    target.mBindTextStr = res.getString(R.string.renleria_common_bind_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local before the field is cleared, so the activity's fields can still
    // be nulled. A later call sees null and throws IllegalStateException.
    AccountConfigAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarLine = null;
    target.toolbarRightIcon = null;
    target.changePasswrod = null;
    target.phoneNumValue = null;
    target.telphoneNum = null;
    target.mBindWx = null;
    target.bindWxLay = null;
    target.mPwHintValue = null;
    target.mBindQq = null;
    target.mBindQqLay = null;
    target.mBindWb = null;
    target.mBindWbLay = null;

    // Removing the listeners drops the anonymous classes' reference to the activity. Only view
    // fields are cleared; the color, size, drawable and string values stay on the activity.
    viewChangePasswrod.setOnClickListener(null);
    viewChangePasswrod = null;
    viewTelphoneNum.setOnClickListener(null);
    viewTelphoneNum = null;
  }
}
