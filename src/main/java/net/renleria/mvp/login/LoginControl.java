/*
 * Stores the LoginInterface registered through startLogin and routes both login paths to it;
 * thirdLogin first hands over a ThirdLoginResult that is created on first use and reused
 * afterwards.
 */
package net.renleria.mvp.login;

import android.app.Activity;

public class LoginControl {
    public LoginInterface loginInterface;
    public ThirdLoginResult thirdLoginResult;

    /**
     * startLogin must run before thirdLogin or phoneLogin, because both dereference the stored
     * interface.
     */
    public void startLogin(LoginInterface loginInterface) {
        this.loginInterface = loginInterface;
    }

    public void thirdLogin(Activity activity) {
        if (thirdLoginResult == null) {
            thirdLoginResult = new ThirdLoginResult(activity);
        }
        loginInterface.setThirdResult(thirdLoginResult);
        loginInterface.login();
    }

    public void phoneLogin() {
        loginInterface.login();
    }
}
