/*
 * Event wrapping one boolean, loginSuccess, which is set at construction and can be read or
 * changed through isLoginSuccess and setLoginSuccess.
 */
package net.renleria.schedulelive.event;

public class LoginSuccessEvent {

    public boolean loginSuccess;

    public LoginSuccessEvent(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }
}
