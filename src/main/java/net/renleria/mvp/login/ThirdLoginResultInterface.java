/*
 * Callbacks through which a login source reports authorization progress and results.
 */
package net.renleria.mvp.login;

import java.util.Map;

public interface ThirdLoginResultInterface {
    void complete(String authKey, String authId, String authType, String loginType,Map accountInfo);

    void start();

    void onAuthError(Throwable e);

    void onUserCancel();
}
