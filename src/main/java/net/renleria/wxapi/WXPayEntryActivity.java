/*
 * Receives WeChat Pay results and turns each payment response into a PayResultEvent posted on the
 * default EventBus, then closes. As with the entry activity, each intent is passed to IWXAPI,
 * which calls back onResp. A successful payment also sends a "user_vip_state_changed" event with
 * an empty map to the Flutter side through the application's flutterManager.
 */
package net.renleria.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import net.renleria.application.RenleriaApplication;

import org.greenrobot.eventbus.EventBus;

import cn.alsafen.liveplus.util.LogUtil;
import app.core.pay.event.PayResultEvent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "zzz";
	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// No null check is needed because onCreate always assigns wxApi before any new intent can
		// arrive.
		wxApi.handleIntent(intent, this);
	}

	/**
	 * Requests initiated by WeChat are ignored here.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses are handled; any other type posts nothing and leaves the activity
		// open.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			LogUtil.d(TAG, "onPayFinish, errCode = " + resp.errCode);
			LogUtil.d(TAG, "onPayFinish, errMsg = " + resp.errStr);
			if (resp.errCode == BaseResp.ErrCode.ERR_OK){
				EventBus.getDefault().post(PayResultEvent.getInstance(true,resp.errCode,""));
				// The map stays empty because the Flutter event carries no payload.
				HashMap<Object, Object> arg_map = new HashMap<>();
				RenleriaApplication.getInstance().flutterManager.setEventToFlutter("user_vip_state_changed",arg_map);
			}else if (resp.errCode == -2 ){
				EventBus.getDefault().post(PayResultEvent.getInstance(false,resp.errCode,"支付取消"));
			}else {
				// Other failures report errStr, falling back to the same fixed message when errStr
				// is null or empty.
				EventBus.getDefault().post(PayResultEvent.getInstance(false,resp.errCode,TextUtils.isEmpty(resp.errStr)?"支付取消":resp.errStr));
			}
			finish();
		}
	}
}
