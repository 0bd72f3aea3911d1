/*
 * Extends the JSON response handler so that subclasses receive the raw body together with a
 * control object parsed from the response's control field.
 */
package cn.alsafen.liveplus.http;

import cn.alsafen.liveplus.bean.home.ControlBean;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 已兼容control字段
 */
public class LJsonHttpResponseHandler extends JsonHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Only a 200 status reaches the three-argument callback; any other success code stops
        // after the parent call.
        if (statusCode == 200){
            ControlBean controlBean = null;
            try {
                JSONObject control = response.optJSONObject("control");
                if (control != null){
                    controlBean = GsonUtil.getGson().fromJson(control.toString(),ControlBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs from finally, so a missing control field or a parse error still delivers
                // the response, with control left null.
                onSuccess(statusCode,response,controlBean);
            }
        }
    }

    public void onSuccess(int statusCode, JSONObject response, ControlBean control){

    }
}
