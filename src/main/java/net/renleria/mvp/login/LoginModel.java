/*
 * Handles account binding: it asks AccountService to bind a WeChat account and notifies observers
 * only when binding succeeds. Failures are shown directly as a toast or dialog in the given
 * context. toOtherLogin opens the login screen in its all-ways mode.
 */
package net.renleria.mvp.login;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.util.Map;

import net.renleria.R;
import net.renleria.model.UserBaseInfo;
import net.renleria.mvp.base.BaseModel;
import net.renleria.network.service.AccountService;
import net.renleria.view.dialog.OneWrapMessageDialog;

public class LoginModel extends BaseModel {
    public static final String MODEL_KEY = "login_model";

    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }

    /**
     * 绑定微信
     * @param data
     */
    public void requestBindingWeixin(Map<String, String> data, Context context) {
        AccountService.getInstance().bindSocialAccount(AccountService.PLATFORM.WEIXIN, data,
                new AccountService.BindSocialAccountCallback() {
                    @Override
                    public void onBindSuccess(AccountService.PLATFORM platform) {
                        setChange();
                        // Observers receive 2 as the signal for a successful binding; the failure
                        // branches below notify nobody.
                        notifyObserver(2);
                    }

                    @Override
                    public void onBindFail(AccountService.PLATFORM platform, UserBaseInfo conflictAccount) {
                        Toast.makeText(context, R.string.bind_fail, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSocialAccountOccupied(AccountService.PLATFORM platform, UserBaseInfo conflictAccount) {
                        // Falls back to the user name only when the nickname is null; an empty
                        // nickname is still used.
                        String nickName = conflictAccount.getUserNickName() != null ? conflictAccount.getUserNickName() : conflictAccount.getUserName();
                        String message = "该微信已被星河运动账号 " + nickName + " 绑定";
                        OneWrapMessageDialog hintDialog = new OneWrapMessageDialog(context, true, "知道了", message);
                        hintDialog.showOneMessageDialog();
                    }
                });
    }

    public void toOtherLogin(Activity activity) {
        // LOGIN_WAY_ALL makes LoginNewActivity inflate the all-login layout instead of the WeChat
        // one.
        activity.startActivity(LoginNewActivity.createIntent(activity, LoginNewActivity.LOGIN_WAY_ALL));
    }

    public void toWxLogin(Activity activity) {
    }

}
