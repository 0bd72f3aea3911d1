/*
 * A callback set with three actions. download receives the URL, user agent, content disposition,
 * MIME type and length, all as strings.
 */
package net.renleria.high.view;

public interface WebJSCallback {
    void projectionScreen(String s);

    void download(String url, String userAgent, String contentDisposition, String mimetype, String contentLength);

    void openVip(String s);
}
