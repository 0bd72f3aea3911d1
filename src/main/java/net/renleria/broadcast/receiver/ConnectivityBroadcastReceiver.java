/*
 * Broadcast receiver whose onReceive takes no action; its private helper builds an AccountUtil for
 * the given context and runs the account verification.
 */
package net.renleria.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.renleria.account.biz.AccountUtil;

public class ConnectivityBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

	@SuppressWarnings("unused")
	private void verifyLogin(Context context) {
		AccountUtil accountUtil = new AccountUtil(context);
		accountUtil.doVerifyAccount();
	}

}
