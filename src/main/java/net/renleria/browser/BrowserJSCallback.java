/*
 * Receives the browser's pay and download requests; implementers decide how each is carried out.
 */
package net.renleria.browser;

import net.renleria.pojo.PayWxParams;

public interface BrowserJSCallback {
    void pay(PayWxParams wx);
    void download(String id, String url);

}
