/*
 * Clickable span that does nothing itself but reports taps through IWithDrawClickCallback. It is
 * drawn in the common orange color with no underline or shadow. WithdrawActivity puts it on the
 * last four characters of the available-balance hint, and its callback fills in the full amount.
 */
package net.renleria.woaobi;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class WithDrawAllMoneyClickSpan extends ClickableSpan {

 public IWithDrawClickCallback callback;

 public WithDrawAllMoneyClickSpan(IWithDrawClickCallback callback) {
 this.callback = callback;
 }

 @Override
 public void onClick(@NonNull View widget) {
 // With a null callback the span is plain styled text that ignores taps.
 if(callback == null) return;
 callback.onClickWithDrawAllMoney();
 }

 @Override
 public void updateDrawState(@NonNull TextPaint ds) {
 super.updateDrawState(ds);
 ds.setColor(AppUtils.getColor(R.color.renleria_common_color_orange));
 ds.setUnderlineText(false);    //去除下划线
 ds.clearShadowLayer();
 }

 public interface IWithDrawClickCallback{
 void onClickWithDrawAllMoney();
 }
}
