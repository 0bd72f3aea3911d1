/*
 * Shows the user's stored real-name details and runs the identity check again on submit. initData
 * fills in the name, card type and card number from the VerifyStatusEntry extra that
 * startRealNameDataEchoActivity puts in the intent. Submitting shows a loading indicator, fetches
 * a verify token from AccountService and passes it to RPVerify.startByNative. On AUDIT_PASS, the
 * bizId from the same token response is sent to getVerifyResult. A 200 code then ends with a
 * success toast and finishing the screen. The failure branches show toasts and leave the screen
 * open.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;

import net.renleria.R;
import net.renleria.account.aty.AccountCancelActivity;
import net.renleria.common.BaseActivity;
import net.renleria.high.model.VerifyStatusEntry;
import net.renleria.high.model.VerifyTokenEntry;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SpanUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class RealNameDataEchoActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.echo_tv_name)
    public TextView echoTvName;
    @BindView(R.id.echo_tv_cardType)
    public TextView echoTvCardType;
    @BindView(R.id.echo_tv_cardNum)
    public TextView echoTvCardNum;
    @BindView(R.id.echo_tv_protocol)
    public TextView echoTvProtocol;
    @BindView(R.id.echo_submit_btn)
    public Button echoSubmitBtn;

    /**
     * Static wrapper around the private instance method; the RPVerify listener calls it with the
     * outer activity.
     */
    public static void fetchVerifyResult(final RealNameDataEchoActivity activity, final String bizId) {
        activity.requestVerifyResult(bizId);
    }

    /**
     * A response code of 200 counts as success and closes the screen. Any other code shows the
     * server's message. A request error shows a fixed failure toast.
     */
    private void requestVerifyResult(String bizId) {
        AccountService.getInstance()
                .getVerifyResult(bizId)
                .subscribe(response -> {
                            if (response.getCode() == 200) {
                                ToastUtil.shortText("认证成功");
                                finish();
                            } else {
                                ToastUtil.shortText(String.valueOf(response.getMessage()));
                            }
                        },
                        e -> {
                            ToastUtil.shortText("认证失败，请重试");
                        });
    }

    /**
     * The entry is stored under "verifyStatus", and initData reads it back with
     * getSerializableExtra under the same key, so the two keys must stay identical.
     */
    public static void startRealNameDataEchoActivity(Context context, VerifyStatusEntry entry) {
        Intent intent = new Intent(context, RealNameDataEchoActivity.class);
        intent.putExtra("verifyStatus", entry);
        context.startActivity(intent);
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_data_echo;
    }

    private void requestVerifyToken() {
        // When offline no request is made, so the loading indicator that onViewClicked showed must
        // be dismissed here.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtil.badNetWork(this);
            dismissLoading();
            return;
        }
        AccountService.getInstance()
                .getVerifyToken()
                .subscribe(
                        response -> {
                            // Both code 200 and non-null data are required, because
                            // startRealNameVerify reads the token and bizId from that data.
                            if (response.getCode() == 200 && response.getData() != null) {
                                startRealNameVerify(response.getData());
                            } else {
                                ToastUtil.shortText(String.valueOf(response.getMessage()));
                            }
                            // Loading is dismissed in both response branches, in the error handler
                            // and on the offline return, so each handled path out of this flow
                            // clears it.
                            dismissLoading();
                        }, e -> {
                            ToastUtil.shortText("认证失败，请重试");
                            dismissLoading();
                        });

    }

    private void initAgreement() {

        // The same agreement link as on the tip screen: only the agreement name is clickable and
        // opens AccountCancelActivity with argument 1.
        ClickableSpan clickLivePeopleProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) { //点击效果
                AccountCancelActivity.startAccountCancelActivity(RealNameDataEchoActivity.this, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); //不显示下划线
            }
        };
        // Transparent highlight stops the TextView drawing a coloured box behind the span while it
        // is pressed.
        echoTvProtocol.setHighlightColor(Color.TRANSPARENT);
        SpanUtils.with(echoTvProtocol)
                .append(StringUtil.getStringId(R.string.i_agree))
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .append(StringUtil.getStringId(R.string.renleria_live_agreement))
                .setForegroundColor(AppUtils.getColor(R.color.color_ff6633))
                .setClickSpan(clickLivePeopleProtocolSpan)
                .create();
    }

    public void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.renleria_authentication_real_name));
        baseToolbar.setTitle("");
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnClick(R.id.echo_submit_btn)
    public void onViewClicked() {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // Loading is shown before the request; requestVerifyToken is responsible for dismissing it
        // on every outcome.
        showLoading();
        requestVerifyToken();
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initAgreement();
        // If the extra is missing the three text views are left as they are, rather than failing.
        VerifyStatusEntry verifyStatus = (VerifyStatusEntry) getIntent().getSerializableExtra("verifyStatus");

        if (verifyStatus != null) {
            echoTvName.setText(verifyStatus.getUserName());
            echoTvCardType.setText(verifyStatus.getCardTypeName());
            echoTvCardNum.setText(verifyStatus.getCardNum());
        }
    }

    private void startRealNameVerify(final VerifyTokenEntry response) {

        // RPVerify runs the check with the server-issued token and reports the outcome through
        // onFinish.
        RPVerify.startByNative(this, response.getToken(), new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                // Only AUDIT_PASS leads to the server-side result query. AUDIT_FAIL shows a fixed
                // toast. AUDIT_NOT maps code to a message through AppUtils.getErrorReason. Any
                // other result is ignored.
                if (auditResult == RPResult.AUDIT_PASS) {
                    RealNameDataEchoActivity.fetchVerifyResult(RealNameDataEchoActivity.this, response.getBizId());
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    ToastUtil.shortText("认证失败");
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    ToastUtil.shortText(AppUtils.getErrorReason(code));
                }
            }
        });
    }
}
