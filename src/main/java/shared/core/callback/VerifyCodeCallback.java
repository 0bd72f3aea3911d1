package shared.core.callback;

import net.renleria.browser.VerifyCodeBrowserJSInterface;

/** Given the result of the image verification page. */
public interface VerifyCodeCallback {

    void verifyCode(VerifyCodeBrowserJSInterface.VerifyCodeParams params);
}
