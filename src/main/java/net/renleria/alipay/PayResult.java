/*
 * Wraps the map returned by a payment call into three string fields and a table of user-facing
 * messages keyed by status code. The constructor copies the fields and then fills the table.
 * Callers read the status with getResultStatus and look up its text with getHint.
 */
package net.renleria.alipay;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayResult implements Serializable{
    public Map<String, String> hintMap = new HashMap<>();
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null and skips initHint, so getHint then returns null for
        // any key.
        if (rawResult == null) {
            return;
        }

        // Only the keys resultStatus, result and memo are copied; any other key is ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        initHint();
    }

    private void initHint() {
        hintMap.put("9000", "订单支付成功");
        hintMap.put("4000", "订单支付失败");
        hintMap.put("6002", "网络连接出错");
        hintMap.put("5000", "重复请求");
        hintMap.put("6001", "订单取消");
        hintMap.put("8000", "订单处理中，可查询商户订单支付状态");
        hintMap.put("6004", "支付结果未知，可查询商户订单支付状态");
        // This entry is returned only when its literal key is passed; a code missing from the
        // table gets null from getHint, not this text.
        hintMap.put("其他", "订单支付错误");
    }

    public String getHint(String key) {
        if (hintMap != null) {
            return hintMap.get(key);
        } else {
            return "未知错误";
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

}
