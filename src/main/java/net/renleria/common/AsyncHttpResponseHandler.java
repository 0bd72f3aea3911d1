package net.renleria.common;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * The response handler in the form its callers override: onSuccess(String) and
 * onFailure(Throwable[, String]), as android-async-http had it before 1.4.5. The served 1.4.11 only
 * calls the status/headers forms, so these hand the decoded body on to the older ones.
 */
public class AsyncHttpResponseHandler extends TextHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        onSuccess(statusCode, responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(throwable, responseString);
    }

    public void onSuccess(int statusCode, String content) {
        onSuccess(content);
    }

    public void onSuccess(String content) {
    }

    public void onFailure(Throwable error, String content) {
        onFailure(error);
    }

    public void onFailure(Throwable error) {
    }
}
