/*
 * Shows an intro screen before the live feature: a white toolbar with back navigation, an SVGA
 * animation, and an agreement line whose highlighted part opens AccountCancelActivity with
 * argument 1. initData sets these up in that order. Tapping the begin text proceeds only when the
 * checkbox is ticked. It then stores a "loaded_high_tip" flag with MMKVUtil, opens
 * HighLiveActivity and finishes. Otherwise it shows a toast asking the user to accept the
 * agreement.
 */
package net.renleria.high.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;

import net.renleria.R;
import net.renleria.account.aty.AccountCancelActivity;
import net.renleria.common.BaseActivity;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.util.AppUtils;
import net.renleria.util.MMKVUtil;
import net.renleria.util.SpanUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.SvgUtils;
import net.renleria.util.ToastUtil;

public class HighTipActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.high_svgImageView)
    public SVGAImageView highSvgImageView;
    @BindView(R.id.high_tv_begin)
    public TextView highTvBegin;
    @BindView(R.id.high_checkBox)
    public CheckBox highCheckBox;
    @BindView(R.id.high_tv_agreement)
    public TextView highTvAgreement;

    private void initToolbar() {
        // The title goes into the custom title view while the Toolbar's own title is cleared, so
        // only one title shows.
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.high_fetch_live));
        baseToolbar.setTitle("");
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        // Back navigation simply finishes this screen.
        baseToolbar.setNavigationOnClickListener(view -> finish());
    }
    public static void startHighTipActivity(Context context) {
        Intent intent = new Intent(context, HighTipActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds "agree" text in two coloured segments; only the second segment, the agreement name,
     * carries the click span, so tapping the first part does nothing.
     */
    private void checkSsoAuth() {
        ClickableSpan clickLivePeopleProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) { //点击效果
                AccountCancelActivity.startAccountCancelActivity(HighTipActivity.this, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the clickable agreement text without the default underline while leaving
                // its colour from setForegroundColor.
                ds.setUnderlineText(false); //不显示下划线
            }
        };
        // A transparent highlight hides the coloured background a TextView otherwise draws behind
        // a span while it is pressed.
        highTvAgreement.setHighlightColor(Color.TRANSPARENT);
        SpanUtils.with(highTvAgreement)
                .append(StringUtil.getStringId(R.string.i_agree))
                .setForegroundColor(AppUtils.getColor(R.color.color_222222))
                .append(StringUtil.getStringId(R.string.renleria_live_agreement))
                .setForegroundColor(AppUtils.getColor(R.color.color_ff6633))
                .setClickSpan(clickLivePeopleProtocolSpan)
                .create();
    }

    private void initSvgAnimation() {
        // A fresh SvgUtils is built on each call and drives highSvgImageView; "first_tip" selects
        // which animation it plays.
        SvgUtils svgUtils = new SvgUtils(this, highSvgImageView);
        svgUtils.initAnimator();
        svgUtils.startAnimator("first_tip");
    }
    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_high_tip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        checkSsoAuth();
        initSvgAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.high_tv_begin)
    public void onViewClicked() {
        // Rapid repeated taps are dropped here before any analytics or navigation runs.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // The event is counted on every tap that passes the double-click guard, before the
        // checkbox check, so taps rejected for the unticked agreement are counted too.
        JAnalyticsManager.getInstance().onCountEvent(this, "11001");
        if (highCheckBox.isChecked()) {
            // The flag is written before navigating; finish then removes this screen so back from
            // HighLiveActivity does not return to it.
            MMKVUtil.put("loaded_high_tip", true);
            HighLiveActivity.startHighLiveActivity(this);
            finish();
        } else {
            ToastUtil.shortText(StringUtil.getStringId(R.string.check_renleria_live_agreement));
        }
    }
    @Override
    public void setupStatusBar() {
        // The base setup runs first, so the white colour and dark mode set next take effect over
        // it, matching the white toolbar.
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
