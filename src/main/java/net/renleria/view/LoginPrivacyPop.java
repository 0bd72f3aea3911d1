/*
 * Shows a bottom sheet asking the user to accept the service and privacy terms. onCreate looks up
 * the sheet's views and builds two clickable spans that open the terms pages in the in-app
 * browser. It then has getTip render the consent sentence with those spans. Agree runs the
 * subclass's agreeClick only when the checkbox is ticked, and only after the sheet has closed;
 * otherwise it shows a hint and shakes the confirm layout. Disagree just closes the sheet.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.AppUtils;
import net.renleria.util.SpanUtils;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public abstract class LoginPrivacyPop extends BottomPopupView {

    /**
     * Used to start the browser activity and to load the shake animation.
     */
    public Context context;
    public TextView tipText;
    public ClickableSpan serviceClickSpan;
    public ClickableSpan privacyClickSpan;

    public LoginPrivacyPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_login_privacy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout layout = (LinearLayout) findViewById(R.id.pop_ll_confirm);
        CheckBox checkBox = (CheckBox) findViewById(R.id.pop_checkBox);
        tipText = (TextView) findViewById(R.id.pop_tv_tip);
        TextView disagree = (TextView) findViewById(R.id.pop_tv_disagree);
        TextView agree = (TextView) findViewById(R.id.pop_tv_agree);
        serviceClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Returns early when AppUtils.isFastDoubleClick reports a repeated tap, so one tap
                // opens the page only once.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                context.startActivity(WebBrowserActivity.newIntent(context, "http://m.site.example/explain?type=fuwu", 8, "服务条款"));
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);// 去掉下划线
            }
        };
        privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                context.startActivity(WebBrowserActivity.newIntent(context, "http://m.site.example/explain?type=yinsi", 8, "隐私条款"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);// 去掉下划线
            }
        };
        // A transparent highlight keeps the text from flashing a background when a span is tapped.
        tipText.setHighlightColor(Color.TRANSPARENT);
        // Must run after both spans exist, because getTip attaches them to the text.
        getTip();
        disagree.setOnClickListener((v -> {
            dismiss();
        }));
        agree.setOnClickListener((v -> {
            if (checkBox.isChecked()) {
                // dismissWith defers agreeClick until the sheet has finished closing.
                this.dismissWith(()->{
                    agreeClick();
                });
            } else {
                ToastUtil.shortText(StringUtil.getStringId(R.string.hint_check_after_login));
                layout.startAnimation(AnimatorUtil.getShakeAnimation(context));
            }
        }));
    }

    /**
     * Runs once the box was ticked and the sheet has closed; subclasses supply what follows
     * consent.
     */
    public abstract void agreeClick();

    private void getTip() {
        // Builds the sentence from four parts. The lead-in and the separator use the black text
        // colour; the two titles use the accent colour, and each title is bound to its own span.
        SpanUtils.with(tipText)
                .append("我已阅读并同意示例应用")
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .append("《服务条款》")
                .setForegroundColor(AppUtils.getColor(R.color.color_FD6B3C))
                .setClickSpan(serviceClickSpan)
                .append("、")
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .append("《隐私条款》")
                .setForegroundColor(AppUtils.getColor(R.color.color_FD6B3C))
                .setClickSpan(privacyClickSpan)
                .create();

    }
}
