/*
 * Callback set for a request that can succeed, fail, throw or require login.
 */
package net.renleria.mvp.customInteface;

public interface AttentionInterface {
    void success();

    void error(String msg);

    void exception(Throwable e);

    void noLogin(String msg);
}
