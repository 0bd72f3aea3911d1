/*
 * Lets the user look up another account by phone number and ask to be bound as that account's
 * child. onApplyClick rejects empty input, queries the user by phone, and rejects both no match
 * and the user's own account. Otherwise it shows a confirm dialog that names the found user.
 * Confirming sends the bind request, opens the affection screen with clear-top and finishes this
 * page. The request reports back only through a toast when it does not succeed. The shown dialog
 * is kept in the dialog field so the listener and onDestroy can dismiss it.
 */
package net.renleria.account.aty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.manager.UmengManager;
import net.renleria.network.Account;
import net.renleria.network.service.AuthenticationService;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.NormalDialog;

/**
 * 绑定我的家长
 */
public class AuthenticationParentAffectionActivity extends BaseActivity {

    @BindString(R.string.renleria_affection_bind_parent_text) public String mAffectionTitleStr;

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.toolbar_title) public TextView mToolbarTitle;
    @BindView(R.id.affection_parent_phone_edit_text) public EditText mPhoneEditTextView;

    /**
     * The Dialog returned by showTimeDialog. It is null until a matching user has been found.
     */
    public Dialog dialog;

    public static void startAuthenticationParentAffectionActivity(Context context) {
        context.startActivity(new Intent(context, AuthenticationParentAffectionActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_affection_bind_my_parent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        // Back only closes this page.
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText(mAffectionTitleStr);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @OnClick(R.id.affection_parent_apply_button)
    public void onApplyClick() {
        // Only emptiness is checked. Any other text is sent exactly as entered.
        String phone = mPhoneEditTextView.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.tx_input_stylephone));
            return;
        }
        // The analytics event is recorded only after the input passes the emptiness check.
        UmengManager.getInstance().onEvent(this, "A0606");

        AuthenticationService.getInstance()
                .queryUserByPhone(phone)
                .subscribe(
                        res -> {
                            // A state other than 1 shows the server message and stops before the
                            // result is inspected.
                            if (res.getState() != 1) {
                                ToastUtil.shortText(res.getMessage());
                                return;
                            }

                            if (res.getObject() == null) {
                                ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_affection_search_result_empty_hint));
                            } else if (TextUtils.equals(Account.uid() + "", res.getObject().getUserId()+"")) {
                                ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_affection_can_not_bind_same_phone));
                            } else {
                                String name = res.getObject().getUserNickName();
                                long userId = res.getObject().getUserId();
                                String okText = StringUtil.getStringId(R.string.renleria_common_confirm_text);
                                // Uses a fixed fallback when the nickname is empty, and that name
                                // is filled into the resource template for the dialog text.
                                String userName = TextUtils.isEmpty(name) ? "我奥用户" : name;
                                String hintText = String.format(StringUtil.getStringId(R.string.renleria_affection_parent_bind_result_text), userName);
                                NormalDialog dialog = new NormalDialog(this, hintText, okText);
                                dialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {
                                    @Override
                                    public void negativeClick() {
                                        // Dismisses the stored dialog field, not the NormalDialog
                                        // local.
                                        getDialog(AuthenticationParentAffectionActivity.this).dismiss();
                                    }

                                    @Override
                                    public void sureBtnClick() {
                                        // The bind request is sent without waiting for it. The
                                        // dialog closes and the page finishes right away, so only
                                        // the request's failure toast reports back.
                                        requestBindChild(AuthenticationParentAffectionActivity.this, userId);
                                        getDialog(AuthenticationParentAffectionActivity.this).dismiss();

                                        AuthenticationAffectionActivity.startAuthenticationAffectionActivityClearTop(AuthenticationParentAffectionActivity.this);
                                        AuthenticationParentAffectionActivity.this.finish();
                                    }
                                });
                                this.dialog = dialog.showTimeDialog();
                            }
                        },
                        e -> {
                            e.printStackTrace();
                            ToastUtil.shortText(e.getMessage());
                        }
                );
    }

    /**
     * Static bridge that calls the private request method on the given activity.
     */
    public static void requestBindChild(AuthenticationParentAffectionActivity activity, long userId) {
        activity.applyToBeChild2(userId);
    }

    private void applyToBeChild2(long userId) {
        AuthenticationService.getInstance()
                .applyToBeChild(userId)
                .subscribe(
                        res -> {
                            // State 1 stays silent. Any other state, or an error, shows the
                            // message as a toast.
                            if (res.getState() == 1) {
                                return;
                            }
                            ToastUtil.shortText(res.getMessage());
                        },
                        e -> {
                            e.printStackTrace();
                            ToastUtil.shortText(e.getMessage());
                        }
                );
    }

    /**
     * Returns the stored dialog field, which is null before any dialog has been shown.
     */
    public static Dialog getDialog(AuthenticationParentAffectionActivity activity) {
        return activity.dialog;
    }

    /**
     * Returns null, so no Handler is supplied to the base class.
     */
    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing so it does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
