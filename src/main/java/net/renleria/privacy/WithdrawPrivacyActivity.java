/*
 * Shows the withdraw-privacy screen: explanatory text, an agreement checkbox with a linked policy,
 * and a confirm button. A confirm tap needs the checkbox ticked, then opens WithdrawPrivacyPop.
 * When that popup's withdrawClick fires, "privacyPop" is stored as false and the account cancel
 * popup opens. initData sets up the toolbar and builds both styled texts through checkSsoAuth
 * before any tap can happen.
 */
package net.renleria.privacy;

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

import com.lxj.xpopup.XPopup;

import net.renleria.R;
import net.renleria.account.aty.AccountCancelActivity;
import net.renleria.account.dialog.AccountCommonPop;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.SpanUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

/**
 * <pre>
 *     desc   : 撤回隐私政策页面
 * </pre>
 */
public class WithdrawPrivacyActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.withdraw_privacy_tv_top_tip)
    public TextView withdrawPrivacyTvTopTip;
    /**
     * Read only when confirm is tapped; ticking the box does nothing by itself.
     */
    @BindView(R.id.mCheckBox)
    public CheckBox mCheckBox;
    @BindView(R.id.withdraw_privacy_tv_bottom_tip)
    public TextView withdrawPrivacyTvBottomTip;
    @BindView(R.id.withdraw_privacy_tv_confirm)
    public TextView withdrawPrivacyTvConfirm;

    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.withdraw_privacy_url_text));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Starts this screen with a plain intent carrying no extras.
     */
    public static void starWithdrawPrivacyActivity(Context context) {
        Intent intent = new Intent(context, WithdrawPrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_privacy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adds this screen to AppManager's list of activities.
        AppManager.getAppManager().addActivity(this);
        initToolbar();
        // Builds the top and bottom styled texts; no login or auth state is read here.
        checkSsoAuth();
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @OnClick(R.id.withdraw_privacy_tv_confirm)
    public void onViewClicked() {
        // Fast repeat taps are dropped before the checkbox test, so they neither show a toast nor
        // open the popup.
        if (AppUtils.isFastDoubleClick()) return;
        // If the box is unticked, a toast asks for agreement and the popup is not shown.
        if (!mCheckBox.isChecked()) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.please_agreement_withdraw_privacy_content));
            return;
        }
        showWithdrawPop();
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(WithdrawPrivacyActivity.this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    private void checkSsoAuth() {
        // Span for the policy link in the bottom text. updateDrawState does not call super, so the
        // link draws without an underline and without the default link colour, and the colour set
        // below shows instead.
        ClickableSpan rejectAgreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The link has its own fast-click guard, separate from the one on the confirm
                // button.
                if (AppUtils.isFastDoubleClick()) return;
                WebBrowserStaticActivity.startWeb(WithdrawPrivacyActivity.this, Constants.WITHDRAW_PRIVACY_URL);
            }
        };
        //去除点击时的高亮背景
        withdrawPrivacyTvBottomTip.setHighlightColor(Color.TRANSPARENT);
        // Each appendLine adds its hint followed by a line break, and each setForegroundColor
        // applies to the part just appended, so four hints give four black lines.
        SpanUtils.with(withdrawPrivacyTvTopTip)
                .appendLine(StringUtil.getStringId(R.string.withdraw_privacy_hint1))
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .appendLine(StringUtil.getStringId(R.string.withdraw_privacy_hint2))
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .appendLine(StringUtil.getStringId(R.string.withdraw_privacy_hint3))
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .appendLine(StringUtil.getStringId(R.string.withdraw_privacy_hint4))
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .create();

        // append adds no line break, so the agreement phrase and the policy name read as one
        // sentence; only the second part is coloured and clickable.
        SpanUtils.with(withdrawPrivacyTvBottomTip)
                .append(StringUtil.getStringId(R.string.i_agreement))
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .append(StringUtil.getStringId(R.string.withdraw_privacy_content))
                .setForegroundColor(AppUtils.getColor(R.color.color_FF6221))
                .setClickSpan(rejectAgreementSpan)
                .create();
    }

    /**
     * Same account-cancel popup as in PrivacyConfigActivity: leftClick opens the cancel screen and
     * ignores the account string.
     */
    private void showCancelAccountPop() {
        new XPopup.Builder(this)
                .asCustom(new AccountCommonPop(this, 1) {
                    @Override
                    public void leftClick(String account) {
                        AccountCancelActivity.startAccountCancelActivity(WithdrawPrivacyActivity.this, 0);
                    }
                })
                .show();
    }

    /**
     * The popup text comes from a string resource, and withdrawClick runs only after the popup has
     * dismissed.
     */
    private void showWithdrawPop() {
        new XPopup.Builder(this)
                .asCustom(new WithdrawPrivacyPop(this, StringUtil.getStringId(R.string.withdraw_privacy_pop_hint)) {
                    @Override
                    public void withdrawClick() {
                        // Stored before the cancel popup opens, so it stays false even if the user
                        // then leaves cancellation.
                        SharedPreferencesUtil.setSpBooleanInfo("privacyPop",false);
                        openCancelAccountPop(WithdrawPrivacyActivity.this);
    }
                })
                .show();
    }

    /**
     * Static bridge that lets the anonymous popup call the private showCancelAccountPop on the
     * given activity.
     */
    public static void openCancelAccountPop(WithdrawPrivacyActivity withdrawPrivacyActivity) {
        withdrawPrivacyActivity.showCancelAccountPop();
    }
}
