// Working replacement for okhttputils by lzy (com.lzy.okhttputils, not served), over okhttp3: a callback whose result is
// the body text.
package com.lzy.okhttputils.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body() == null ? null : response.body().string();
    }
}
