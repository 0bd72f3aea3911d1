package net.renleria.account.aty;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the annotated fields and the click handler of BindPhoneNumSuccessAty.
 */
public class BindPhoneNumSuccessAty_ViewBinding implements Unbinder {
  private BindPhoneNumSuccessAty target;

  @UiThread
  public BindPhoneNumSuccessAty_ViewBinding(BindPhoneNumSuccessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumSuccessAty_ViewBinding(final BindPhoneNumSuccessAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the field in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "field 'btn_changePhone' and method 'changPhoneNum'");
    target.btn_changePhone = Utils.castView(view, R.id.btn_change_phone, "field 'btn_changePhone'", Button.class);
    // Debouncing drops repeated taps in quick succession, so changPhoneNum runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changPhoneNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_bound, "field 'tv_phoneBound'");
    target.tv_phoneBound = Utils.castView(view, R.id.tv_phone_bound, "field 'tv_phoneBound'", TextView.class);
    // Resources are read once at bind time.
    Resources res = source.getContext().getResources();
    target.colorNormal = res.getColor(R.color.text_head1);
    target.colorPressed = res.getColor(R.color.text_gray);
    target.logo = res.getDrawable(R.drawable.ic_logo);
    target.boundPhone = res.getString(R.string.tx_bound_phonenum);
    target.title = res.getString(R.string.tx_bind_phonenum);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneNumSuccessAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; colours, drawable and strings stay set.
    target.btn_changePhone = null;
    target.tv_phoneBound = null;
  }

}
