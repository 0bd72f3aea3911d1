/*
 * Opens the in-app feedback chat when the broadcast arrives. Before opening, it passes the
 * feedback SDK a custom UI map holding the current user's avatar address, a fixed app-logo address
 * for the other side, and a flag that hides the login-success notice.
 */
package net.renleria.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

import java.util.HashMap;
import java.util.Map;

import net.renleria.biz.AccountBiz;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
          Map<String, String> customMap = new HashMap<String, String>() ;
        customMap.put("avatar", "http://www.hoopsapp.example/" + AccountBiz.queryCurrentProfileImageUrl()) ;
        customMap.put("toAvatar", "http://www.hoopsapp.example/140_default/app_logo.png");
        customMap.put("hideLoginSuccess", "true") ;


        // The custom info is set before the screen opens so that the opened screen picks it up.
        FeedbackAPI.setUICustomInfo(customMap);
            // 显示聊天时，不需要调用联系人相关接口
            FeedbackAPI.sHideContactView = true ;
            FeedbackAPI.openFeedbackActivity(context);
    }
}
