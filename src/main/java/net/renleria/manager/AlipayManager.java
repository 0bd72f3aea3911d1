/*
 * Singleton that runs an Alipay flow and reports the outcome to one shared DoubleCallBackListener.
 * checkPayStatisc asks the server first; a response with status 1 has its message passed as order
 * info to startAliplay. startAliplay calls AuthTask.authV2 on a new thread and posts the result
 * map to the handler as MSG_PAY_RESULT. The handler shows a hint toast and calls onSucceed or
 * onFail. There is only one listener field, so the most recent setBackListener receives every
 * outcome and should be set before a flow starts.
 */
package net.renleria.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

import net.renleria.alipay.PayResult;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.customInteface.DoubleCallBackListener;
import net.renleria.network.service.AccountService;
import net.renleria.util.CLog;

public class AlipayManager {

    public static final int MSG_PAY_RESULT = 1;

    public DoubleCallBackListener backListener;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // The cast is unchecked, so msg.obj must be the Map returned by authV2, as
                    // startAliplay sends it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Toast.makeText(RenleriaApplication.context(), payResult.getHint(resultStatus),
                            Toast.LENGTH_SHORT).show();
                    // TextUtils.equals is null-safe: a null status is simply not "9000", so it
                    // goes to onFail. Only the exact string "9000" counts as success.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (backListener != null)
                            backListener.onSucceed();

                    } else {
                        if (backListener != null)
                            backListener.onFail();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static AlipayManager getInstance() {
        return AlipayManagerHolder.getInstance2();
    }

    public void checkPayStatisc(String leagueId, String scheduleId, String bestPlayerId, String followperson, String shareType, Activity activity) {
        AccountService.getInstance().checkPayStatisc(leagueId, scheduleId, bestPlayerId, followperson, shareType).subscribe(analysisData -> {
            // A null response or any status other than 1 ends the flow with onFail and never
            // reaches Alipay.
            if (analysisData != null && analysisData.getStatus() == 1) {
                startAliplay(analysisData.getMessage(), activity);
            } else {
                if (backListener != null) backListener.onFail();
            }
        }, e -> {
            e.printStackTrace();
            if (backListener != null) backListener.onFail();
        });
    }

    public void setBackListener(DoubleCallBackListener backListener) {
        this.backListener = backListener;
    }

    private AlipayManager() {
    }

    /**
     * Parses a JSON result, logs it and reports success. If the "alipay_trade_app_pay_response"
     * key is missing, the nested object is null and the next get throws a NullPointerException.
     */
    private void handleAlipayResult(String result) {
        CLog.d("AlipayManager", "resutInfo===" + result);
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
        JsonObject alipay_trade_app_pay_response = gson.fromJson(jsonObject.get("alipay_trade_app_pay_response"), JsonObject.class);
        String outTradeNo = alipay_trade_app_pay_response.get("out_trade_no").getAsString();
        String tradeNo = alipay_trade_app_pay_response.get("trade_no").getAsString();
        String totalAmount = alipay_trade_app_pay_response.get("total_amount").getAsString();
        if (backListener != null) backListener.onSucceed();
    }

    /**
     * authV2 runs on a separate thread so that it does not block the caller. Its result comes back
     * to the handler's thread through sendMessage.
     */
    public void startAliplay(final String orderInfo, final Activity activity) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask alipay = new AuthTask(activity);
                Map<String, String> result = alipay.authV2(orderInfo, true);

                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The JVM initialises the holder class once, on first access, so INSTANCE is created lazily
     * and only one is ever built, without locking.
     */
    public static class AlipayManagerHolder {

        public static final AlipayManager INSTANCE = new AlipayManager();

        public static AlipayManager getInstance2() {
            return INSTANCE;
        }
    }
}
