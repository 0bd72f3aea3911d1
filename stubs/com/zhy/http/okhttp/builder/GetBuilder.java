// Working replacement for okhttputils by zhy (com.zhy.http.okhttp, not served), over okhttp3: builds a GET request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

public class GetBuilder {
    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url);
    }
}
