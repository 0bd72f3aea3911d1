/*
 * Lets the user withdraw part of an available balance to a linked WeChat account. initData reads
 * the balance passed by startWithdrawActivityForResult, filters the amount input, makes the
 * agreement link clickable and fetches the linked WeChat user. Amount edits re-run updateTip and
 * updateActionEnabled, while the checkbox and the user fetch re-run only updateActionEnabled.
 * Tapping the action button starts a WeChat authorization and leaves a marker on
 * ThirdLoginManager. When the activity resumes with that marker and a stored code, submitWithdraw
 * sends the request and, on a 200 response, finishes with RESULT_OK.
 */
package net.renleria.woaobi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.model.WeiXinUserInfo;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;
import net.renleria.view.dialog.OneMessageDialog;
import net.renleria.woaobi.entry.LaunchWithdrawParam;

import java.util.Locale;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.with_tv_nickName)
    public TextView withTvNickName;
    @BindView(R.id.with_et_money)
    public ClearEditText withEtMoney;
    @BindView(R.id.with_tv_tip)
    public TextView withTvTip;
    @BindView(R.id.with_checkBox)
    public CheckBox withCheckBox;
    @BindView(R.id.with_tv_agreement)
    public TextView withTvAgreement;
    @BindView(R.id.with_tv_action)
    public TextView withTvAction;
    /**
     * Like the three strings below, this is filled from resources by the binder before initData
     * runs.
     */
    @BindColor(R.color.renleria_common_color_orange)
    public int mCommonOrangeColor;
    @BindColor(R.color.color_999999)
    public int mCommonGrayColor;
    @BindString(R.string.renleria_withdraw_available_all_hint_message)
    public String mWithDrawAvailableHintMessage;
    @BindString(R.string.renleria_withdraw_available_lack_money_message)
    public String mWithDrawLackMoneyHintMessage;
    @BindString(R.string.renleria_withdraw_available_too_small_hint_message)
    public String mWithDrawMoneyTooSmallHintMessage;

    /**
     * Upper bound for a withdrawal, parsed once from the "money" extra. It stays 0.0 when the
     * extra is empty, which keeps the action disabled for every amount, because any accepted
     * amount must be at least 1.0.
     */
    public double availableMoney;
    public OneMessageDialog messageDialog;
    /**
     * Null until getSocialUserInfo succeeds; while it is null, updateActionEnabled keeps the
     * button disabled.
     */
    public WeiXinUserInfo weiXinUserInfo;


    /**
     * The balance travels as a String under key "money" and is read with Double.parseDouble, so it
     * must be a plain decimal such as "12.50".
     */
    public static void startWithdrawActivityForResult(Activity context, String availableMoney, int requestCodeWithdraw) {
        Intent startIntent = new Intent(context, WithdrawActivity.class);
        startIntent.putExtra("money", availableMoney);
        context.startActivityForResult(startIntent, requestCodeWithdraw);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public Handler createHandler() {
        return null;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();

        if(getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("money");
            if(TextUtils.isEmpty(stringExtra))
                availableMoney = 0.0;
            else
                availableMoney = Double.parseDouble(stringExtra);
        }
        // Restricts what can be typed into the amount field; the rules live in
        // MoneyEditTextInputFilter.
        MoneyEditTextInputFilter moneyTypeFilter = new MoneyEditTextInputFilter();
        withEtMoney.setFilters(new InputFilter[]{moneyTypeFilter});

        withCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateActionEnabled());

        // Makes the last six characters of the layout's agreement text clickable; the text must be
        // at least six characters long, or setSpan rejects the negative start.
        String agreementText = withTvAgreement.getText().toString();
        SpannableString spannableString = new SpannableString(agreementText);
        int length = agreementText.length();
        int i = length - 6;
        spannableString.setSpan(
                new WithDrawAgreementClickSpan(this),
                i, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        withTvAgreement.setText(spannableString);
        // LinkMovementMethod is what routes taps to the span, and the transparent highlight stops
        // a colored background from appearing over the link when it is pressed.
        withTvAgreement.setHighlightColor(Color.TRANSPARENT);
        withTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Before anything is typed, this shows the available-balance hint and leaves the button
        // disabled.
        updateTip(0.0);
        updateActionEnabled();

        checkSsoAuth();
    }

    /**
     * Shows loading during the request. On success it shows the nickname and re-checks the button.
     * On failure weiXinUserInfo stays null, so the button stays disabled and only a toast is
     * shown.
     */
    private void checkSsoAuth() {
        showLoading();
        AccountService.getInstance()
                .getSocialUserInfo()
                .subscribe(sso -> {
                    weiXinUserInfo = sso.getWeiXinUserInfo();
                    withTvNickName.setText(sso.getWeiXinUserInfo().getNickName());
                    updateActionEnabled();
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    updateActionEnabled();
                    ToastUtil.shortText("获取绑定微信信息失败");
                });
    }

    private void initToolbar() {
        baseToolbarTitle.setText("提现");
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        // Back navigation finishes without calling setResult, so the caller receives a cancelled
        // result.
        baseToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Enables the button only when all of these hold: the WeChat user is loaded, the agreement is
     * checked, and the amount parses to a value from 1.0 to both availableMoney and 4000.0. For
     * example, with availableMoney 50.0, "0.5" and "60" disable it, while "20" enables it.
     */
    private void updateActionEnabled() {
        if(weiXinUserInfo == null) {
            withTvAction.setEnabled(false);
            return;
        }

        if(!withCheckBox.isChecked()) {
            withTvAction.setEnabled(false);
            return;
        }

        String s = withEtMoney.getText().toString();
        if(TextUtils.isEmpty(s)) {
            withTvAction.setEnabled(false);
            return;
        }

        // Text that does not parse falls back to 0.0, which the range check below rejects.
        double inputMoney = 0.0;
        try {
            inputMoney = Double.parseDouble(s);
        } catch (Exception e) {
            inputMoney = 0.0;
        }

        // 4000.0 is a fixed upper cap applied in addition to the balance.
        if(inputMoney == 0.0
                || inputMoney < 1.0
                || inputMoney > availableMoney
                || inputMoney > 4000.0) {
            withTvAction.setEnabled(false);
            return;
        }

        withTvAction.setEnabled(true);
    }

    /**
     * Called by the binder's TextWatcher after every edit, including the setText made by the
     * all-money callback.
     */
    @OnTextChanged(value = R.id.with_et_money, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        String moneyText = s.toString();

        // Empty text counts as 0.0, which shows the default balance hint.
        if(TextUtils.isEmpty(moneyText)) {
            updateTip(0.0);
            updateActionEnabled();
        } else {
            double moneyValue = 0.0;
            moneyValue = Double.parseDouble(moneyText);
            updateTip(moneyValue);
            updateActionEnabled();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the loading shown by onViewClicked when the user returns from the WeChat
        // authorization, whether or not it succeeded.
        dismissLoading();
        // A pending WeChat auth code from the withdraw flow triggers the actual withdraw request
        if(ThirdLoginManager.getInstance().loginType == 8
                && !TextUtils.isEmpty(MMKVUtil.getString("weChatCode"))) {
            submitWithdraw(MMKVUtil.getString("weChatCode"));
            // The marker and stored values are cleared right after the request is started, so a
            // later resume cannot send the same code again.
            ThirdLoginManager.getInstance().loginType = -1;
            MMKVUtil.removeString("weChatCode");
            MMKVUtil.removeString("woao_token");
        }
    }

    @OnClick(R.id.with_tv_action)
    public void onViewClicked() {

        // Drops repeated taps in addition to the binder's own debouncing.
        if (AppUtils.isFastDoubleClick())
            return;
        showLoading();
        // The value 8 set here is what onResume matches to know that this screen started the
        // authorization.
        ThirdLoginManager.getInstance().loginType = 8;
        ThirdLoginManager.getInstance().registerWx(this);
        ThirdLoginManager.getInstance().sendAuth();
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Fills the field with the full balance to two decimals. Locale.US keeps the decimal separator
     * a dot, so afterTextChanged, which setText triggers, can parse it back. The cursor is then
     * moved to the end.
     */
    public WithDrawAllMoneyClickSpan.IWithDrawClickCallback allMoneyCallback = new WithDrawAllMoneyClickSpan.IWithDrawClickCallback() {
        @Override
        public void onClickWithDrawAllMoney() {
            withEtMoney.setText(String.format(Locale.US, "%.2f", availableMoney));
            withEtMoney.setSelection(withEtMoney.getText().length());
        }
    };

    /**
     * Picks one of three hints. An amount above the balance shows the lack-of-money message in
     * orange. An amount strictly between 0 and 1 shows the too-small message in orange. Anything
     * else, including 0, shows the available-balance message, gray except for its last four
     * characters, which become the fill-all link. With availableMoney 50.0, 60 gives lack, 0.5
     * gives too small, and 20 gives the balance hint.
     */
    private void updateTip(double moneyValue) {
        if(moneyValue > availableMoney) {
            SpannableString spannableString = new SpannableString(mWithDrawLackMoneyHintMessage);
            spannableString.setSpan(new ForegroundColorSpan(mCommonOrangeColor),
                    0,
                    mWithDrawLackMoneyHintMessage.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            withTvTip.setText(spannableString);
        } else if(moneyValue < 1 && moneyValue > 0) {
            SpannableString spannableString1 = new SpannableString(mWithDrawMoneyTooSmallHintMessage);
            spannableString1.setSpan(new ForegroundColorSpan(mCommonOrangeColor),
                    0,
                    mWithDrawMoneyTooSmallHintMessage.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            withTvTip.setText(spannableString1);
        } else {
            double diffDoubleResult = moneyValue - 0.0;
            int result = diffDoubleResult < 0.0 ? -1 : (diffDoubleResult == 0.0 ? 0 : 1);
            String money = String.format("%.2f", availableMoney);
            // The resource string is used as a format pattern, with the two-decimal balance string
            // as its one argument.
            String textTrue = String.format(mWithDrawAvailableHintMessage, money);

            SpannableString spannableString = new SpannableString(textTrue);
            spannableString.setSpan(new ForegroundColorSpan(mCommonGrayColor),
                    0,
                    textTrue.length() - 4,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The last four characters get the fill-all span, so the formatted text must be at
            // least four characters long.
            spannableString.setSpan(new WithDrawAllMoneyClickSpan(allMoneyCallback),
                    textTrue.length() - 4,
                    textTrue.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            withTvTip.setText(spannableString);
            withTvTip.setHighlightColor(Color.TRANSPARENT);
            withTvTip.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * Normalizes the amount to two decimals with Locale.US, so "12.5" becomes "12.50"; if parsing
     * fails, the text is sent as typed. The code and amount go to the server as JSON from
     * LaunchWithdrawParam.
     */
    private void submitWithdraw(String code) {
        showLoading();
        String moneyFormatString = withEtMoney.getText().toString();
        try {
           moneyFormatString = String.format(Locale.US, "%.2f", Double.parseDouble(moneyFormatString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AccountService.getInstance()
                .launchWithdraw(GsonUtil.toJson(new LaunchWithdrawParam(code, moneyFormatString)))
                .subscribe(response -> {
                   // Only code 200 counts as success. Any other code shows the server message in a
                   // dialog and leaves the screen open.
                   if(response.getCode() == 200) {
                       ToastUtil.shortText("提现成功");
                       setResult(Activity.RESULT_OK);
                       finish();
                   } else {
                       showMessageDialog(String.valueOf(response.getMessage()));
                   }
                    dismissLoading();
                }, throwable -> {
                   dismissLoading();
                   ToastUtil.dataErrorAgain();
                });
    }

    /**
     * Dismisses any earlier dialog before creating a new one, so this method never stacks dialogs;
     * the confirm button only closes it.
     */
    private void showMessageDialog(String message) {
        if(messageDialog != null)
            messageDialog.dismiss();
        messageDialog = new OneMessageDialog(WithdrawActivity.this, message,true);
        messageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                messageDialog.dismiss();
            }

            @Override
            public void negativeClick() { }
        });
        messageDialog.show();
    }
}
