package net.renleria.account.aty;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.renleria.R;

/**
 * Binds the annotated fields and the click handler of BindPhoneNumSuccessAty.
 */
public class BindPhoneNumSuccessAty$$ViewBinder<T extends BindPhoneNumSuccessAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.btn_change_phone, "field 'btn_changePhone' and method 'changPhoneNum'");
    target.btn_changePhone = finder.castView(view, R.id.btn_change_phone, "field 'btn_changePhone'");
    // Debouncing drops repeated taps in quick succession, so changPhoneNum runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changPhoneNum();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_bound, "field 'tv_phoneBound'");
    target.tv_phoneBound = finder.castView(view, R.id.tv_phone_bound, "field 'tv_phoneBound'");
    // Resources are read once at bind time.
    Resources res = finder.getContext(source).getResources();
    target.colorNormal = res.getColor(R.color.text_head1);
    target.colorPressed = res.getColor(R.color.text_gray);
    target.logo = res.getDrawable(R.drawable.ic_logo);
    target.boundPhone = res.getString(R.string.tx_bound_phonenum);
    target.title = res.getString(R.string.tx_bind_phonenum);
  }

  @Override
  public void unbind(T target) {
    // Only the view references are cleared; colours, drawable and strings stay set.
    target.btn_changePhone = null;
    target.tv_phoneBound = null;
  }

}
