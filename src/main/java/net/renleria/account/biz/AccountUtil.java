package net.renleria.account.biz;

import android.content.Context;

import net.renleria.biz.AccountBiz;
import net.renleria.manager.LoginManager;
import net.renleria.network.Account;
import net.renleria.util.StringUtil;

/**
 * 校验本地登录账号：有账号却没有登录凭证时退出登录，不跳转登录页。
 */
public class AccountUtil {

    private final Context context;

    public AccountUtil(Context context) {
        this.context = context;
    }

    public void doVerifyAccount() {
        if (AccountBiz.checkIfExistCurrentAccount() && StringUtil.isEmpty(Account.token())) {
            LoginManager.getInstance().loginOut(context, false);
        }
    }
}
