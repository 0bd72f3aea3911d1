/*
 * Centered popup for the account-cancel flow, driven by popType. Type 1 shows the first tip, and
 * its left button dismisses the popup and then calls leftClick with "". Type 2 shows the second
 * tip, and its left button switches the popup to type 3 and reveals the password field without
 * closing. Type 3 checks the trimmed password and, if it is valid, dismisses and passes it to
 * leftClick, which subclasses supply.
 */
package net.renleria.account.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;

public abstract class AccountCommonPop extends CenterPopupView {

    //1：首次提示，2：二次确认，3：输入密码
    public int popType;

    public AccountCommonPop(@NonNull Context context, int popType) {
        super(context);
        this.popType = popType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_account_common;
    }

    //初始化弹窗视图
    @Override
    public void onCreate() {
        super.onCreate();

        TextView pop_tv_content = findViewById(R.id.pop_tv_content);
        ClearEditText pop_et_pwd = findViewById(R.id.pop_et_pwd);
        TextView pop_tv_left = findViewById(R.id.pop_tv_left);
        View pop_tv_cancel = findViewById(R.id.pop_tv_cancel);

        pop_tv_cancel.setOnClickListener(v -> dismiss());

        pop_et_pwd.setTransformationMethod(new PasswordTransformationMethod());
        pop_et_pwd.setIsPassword();
        pop_et_pwd.setFilters(AppUtils.passwordFilters);
        // Every popType other than 1 gets the second tip and the confirm label, including a popup
        // created directly as type 3.
        pop_tv_content.setText(StringUtil.getStringId(popType == 1 ? R.string.cancel_account_one_tip : R.string.cancel_account_two_tip));
        pop_tv_left.setText(popType == 1 ? "仍要注销": "确认注销");

        pop_tv_left.setOnClickListener(v -> {

            if (popType == 1) {
                dismissWith(() -> leftClick(""));
            } else if (popType == 2) {
                // popType is changed in place, so the next tap on the same button takes the
                // password branch while the popup stays open.
                popType = 3;
                pop_tv_content.setText("请输入登录密码");
                pop_et_pwd.setVisibility(VISIBLE);
            } else if (popType == 3) {
                // The text is trimmed before both checks, so "  abc  " becomes "abc" (3 chars) and
                // is rejected with the format toast.
                String pwd = pop_et_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.shortText("请输入登录密码");
                    return;
                }

                if (pwd.length() < 6 || pwd.length() > 32) {
                    ToastUtil.shortCenterText(StringUtil.getStringId(R.string.hint_wrong_password_format));
                    return;
                }
                // dismissWith runs leftClick only after the popup has closed, passing the trimmed
                // password.
                dismissWith(() -> leftClick(pwd));
            }
        });
    }

    public abstract void leftClick(String passWord);

}
