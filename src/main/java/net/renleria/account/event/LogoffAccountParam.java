package net.renleria.account.event;

import java.io.Serializable;

/**
 * Log-off request, sent as JSON: the login password as its MD5 digest.
 */
public class LogoffAccountParam implements Serializable {

    public String password;

    public LogoffAccountParam(String password) {
        this.password = password;
    }
}
