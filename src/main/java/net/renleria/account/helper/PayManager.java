package net.renleria.account.helper;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.renleria.R;
import net.renleria.pojo.PayWxParams;

/**
 * Hands an order that the server signed to WeChat Pay; the result comes back to
 * WXPayEntryActivity, which posts it as a PayResultEvent.
 */
public class PayManager {

    public static void payWithWeiXin(Context context, PayWxParams params) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, params.getAppId());
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show(R.string.hint_wx_not_installed);
            return;
        }
        wxApi.registerApp(params.getAppId());
        PayReq request = new PayReq();
        request.appId = params.getAppId();
        request.partnerId = params.getPartnerId();
        request.prepayId = params.getPrepayId();
        request.packageValue = params.getPackageValue();
        request.nonceStr = params.getNonceStr();
        request.timeStamp = params.getTimeStamp();
        request.sign = params.getSign();
        wxApi.sendReq(request);
    }
}
