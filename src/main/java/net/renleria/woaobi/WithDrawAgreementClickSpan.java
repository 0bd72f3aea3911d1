/*
 * Makes a stretch of text clickable: a tap opens WebBrowserStaticActivity with the agreement label
 * string and Constants.WITHDRAW_URL. The span is drawn in the common black color with no underline
 * or shadow. Taps only reach it when the hosting TextView uses a LinkMovementMethod, as
 * WithdrawActivity sets up.
 */
package net.renleria.woaobi;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.Constants;
import net.renleria.util.AppUtils;
import net.renleria.util.StringUtil;

public class WithDrawAgreementClickSpan extends ClickableSpan {

 /**
  * Used to start the browser activity; WithdrawActivity passes itself.
  */
 public Context context;

 public WithDrawAgreementClickSpan(Context context) {
 this.context = context;
 }

 @Override
 public void onClick(@NonNull View widget) {
 WebBrowserStaticActivity.startWeb(context, StringUtil.getStringId(R.string.renleria_common_withdraw_agreement_label), Constants.WITHDRAW_URL);
 }

 @Override
 public void updateDrawState(@NonNull TextPaint ds) {
 // super applies the default link color and underline first, and the lines after it override both.
 super.updateDrawState(ds);
 ds.setColor(AppUtils.getColor(R.color.renleria_common_color_black));
 ds.setUnderlineText(false);    //去除下划线
 ds.clearShadowLayer();
 }
}
