/*
 * Callback contract for a login view: perform the login and accept a third-party result handler.
 */
package net.renleria.mvp.login;

public interface LoginInterface {
    void login();

    void setThirdResult(ThirdLoginResultInterface result);
}
