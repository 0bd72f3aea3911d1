/*
 * A two-step privacy consent popup. Step 1 shows the full notice, built by buildTipText, with
 * clickable links that open the privacy and service terms in WebBrowserActivity. In step 1 the
 * left button moves to step 2, a plain reminder text with exit and view buttons. The right button
 * dismisses and then calls agreeClick. In step 2 the left button dismisses and calls exitClick,
 * and the right button returns to step 1. The shared step field decides which action each button
 * takes.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.SpanUtils;
import net.renleria.util.StringUtil;

// 隐私弹框
public abstract class PrivacyPop extends CenterPopupView {

    public Context context;
    /**
     * Created in onCreate before buildTipText runs, because buildTipText attaches both spans;
     * calling buildTipText earlier would attach nulls.
     */
    public ClickableSpan privacySpan;
    public ClickableSpan serviceSpan;
    public TextView tipView;

    public PrivacyPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_privacy;
    }

    /**
     * 1 while the full notice is shown, 2 while the reminder is shown; both click handlers branch
     * on it.
     */
    public int step = 1;

    @Override
    public void onCreate() {
        super.onCreate();

        tipView = findViewById(R.id.pop_privacy_tv_tip);
        TextView tvLeft = findViewById(R.id.pop_privacy_tv_left);
        TextView tvRight = findViewById(R.id.pop_privacy_tv_right);

        // 隐私条款
        privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Guards against opening the browser twice from a quick double tap.
                if (AppUtils.isFastDoubleClick()) return;
                context.startActivity(
                        WebBrowserActivity.newIntent(
                                context,
                                "http://m.app.example/explain?type=yinsi",
                                8,
                                "隐私条款"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the underline is turned off; the link color comes from setForegroundColor
                // in buildTipText.
                ds.setUnderlineText(false);
            }
        };

        // 服务条款
        serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (AppUtils.isFastDoubleClick()) return;
                context.startActivity(
                        WebBrowserActivity.newIntent(
                                context,
                                "http://m.app.example/explain?type=fuwu",
                                8,
                                "服务条款"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Hides the background tint a TextView draws while a ClickableSpan is pressed.
        tipView.setHighlightColor(Color.TRANSPARENT);

        String privacyTwoTip = StringUtil.getStringId(R.string.privacy_two_tip);


        // Reset on each onCreate so a recreated popup always starts on the full notice.
        step = 1;
        buildTipText();

        tvLeft.setOnClickListener(v -> {
            if (step == 1) {
                step = 2;
                // Replaces the styled notice with plain text, which is why going back to step 1
                // must call buildTipText again.
                tipView.setText(privacyTwoTip);
                tvLeft.setText("退出应用");
                tvRight.setText("查看协议");
            } else {
                // In step 2 the left button is "退出应用", so exitClick runs only after the popup
                // closes.
                dismissWith(PrivacyPop.this::exitClick);
            }
        });

        tvRight.setOnClickListener(v -> {
            if (step == 1) {
                dismissWith(PrivacyPop.this::agreeClick);
            } else {
                // Returning to step 1 restores the notice and the original button labels, so the
                // next left tap again leads to step 2.
                step = 1;
                buildTipText();
                tvLeft.setText("不同意");
                tvRight.setText("同意");
            }

        });
    }

    /**
     * Appends each segment and then sets its color, so each setForegroundColor styles the text
     * appended just before it. The two title segments also get their clickable span, and create()
     * builds the result for tipView.
     */
    private void buildTipText() {
        SpanUtils.with(tipView).appendLine("亲爱的用户，感谢你一直以来对示例应用的信任与支持！\n")
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .append("示例应用非常重视用户的个人信息安全，为了更好的保护你的权益，同时遵守相关的监管要求，特就")
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .append("《隐私条款》").setForegroundColor(AppUtils.getColor(R.color.color_FD6B3C)).setClickSpan(privacySpan)
                .append("和").setForegroundColor(AppUtils.getColor(R.color.text_black))
                .append("《服务条款》").setForegroundColor(AppUtils.getColor(R.color.color_FD6B3C)).setClickSpan(serviceSpan)
                .appendLine("向你做出如下说明：").setForegroundColor(AppUtils.getColor(R.color.text_black))
                .appendLine("1、为了向你提供示例应用的基础服务，我们会遵循正当、合法、必要的原则获取和使用必要的信息；").setForegroundColor(AppUtils.getColor(R.color.text_black))
                .appendLine("2、基于你的授权，我们可能需要收集、使用你的位置等信息；也可能由于需要保存图片，需要获取本机的存储等权限。当然，你有权拒绝或取消授权；").setForegroundColor(AppUtils.getColor(R.color.text_black))
                .appendLine("3、未经你的授权同意，我们不会将你的信息与第三方共享或用于你未授权的其他用途；").setForegroundColor(AppUtils.getColor(R.color.text_black))
                .appendLine("4、你可以查询、修改、删除你的个人信息，我们也提供账号注销的渠道").setForegroundColor(AppUtils.getColor(R.color.text_black))
                .create();
    }

    /**
     * Called after dismissal when the user agrees in step 1.
     */
    public abstract void agreeClick();

    /**
     * Called after dismissal when the user chooses to exit in step 2.
     */
    public abstract void exitClick();
}
