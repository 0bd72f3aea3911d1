/*
 * Base activity that sets up a transparent status bar on create, manages one lazily created
 * loading dialog, and closes that dialog when NotifyUtil reports change type 6. It registers for
 * type 6 in onCreate and unregisters in onDestroy, where it also closes the dialog and calls
 * LiveSDK's clear. Subclasses tune the status bar by overriding shouldUseTransparentStatusBar and
 * isLightStatusBar, both true by default. Activity results go to the SDK's share listener, when
 * one is set, before the normal handling.
 */
package cn.alsafen.liveplus.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.interfaces.ILiveCommon;
import cn.alsafen.liveplus.util.NotifyUtil;
import cn.alsafen.liveplus.util.OSUtils;
import cn.alsafen.liveplus.util.StatusBarLight;
import cn.alsafen.liveplus.view.dialog.LPLoadingDialog;

import net.renleria.R;
import net.renleria.util.ToastUtil;

public class BaseFragmentActivity extends FragmentActivity implements ILiveCommon, NotifyUtil.NotifyDataSetChanged{

	public static final int VALUE_ONE = 1;
	public static final int VALUE_TWO = 2;
	public static final int VALUE_THREE = 3;

	public int state = 0;
	public LPLoadingDialog loadingDialog;

	@Override
	public void showToast(String text) {
		// Posting to the UI thread lets callers show a toast from background threads.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.makeShortText(BaseFragmentActivity.this, text);
			}
		});
	}

	@Override
	public void showToast(int resId) {
		LiveSDK.getInstance().showToast(resId);
	}

	@Override
	public void openLoadingDialog(String text) {
		if (loadingDialog == null) {
			loadingDialog = new LPLoadingDialog.LoadingBuilder(this).create();
		}
		// The isShowing check stops a second show of the same dialog, and the isFinishing check
		// keeps it off an activity that is closing.
		if (!loadingDialog.isShowing() && !isFinishing()) {
			loadingDialog.show();
		}
	}

	@Override
	public void closeLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public boolean isConnectedNet() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This registration pairs with the unregister in onDestroy; onChanged reacts to type 6
		// only.
		NotifyUtil.registerNotifyDataSetChanged(6, this);
		if (shouldUseTransparentStatusBar()) {
			setTransparentStatusBar();
		}
	}

	public boolean shouldUseTransparentStatusBar() {
		return true;
	}

	public boolean isLightStatusBar() {
		return true;
	}

	@Override
	public void onDestroy() {
		NotifyUtil.unregisterNotifyDataSetChanged(6, this);
		closeLoadingDialog();
		LiveSDK.getInstance().clear();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (LiveSDK.getInstance().getShareListener() != null) {
			LiveSDK.getInstance().getShareListener().onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void setTransparentStatusBar() {
		// 透明化状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			// The light status bar flag gives dark status bar icons for light backgrounds; both
			// branches keep the layout stable and full-screen.
			if (isLightStatusBar()) {
				//绘制的布局全屏，多半如此；
				window.getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
								| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			} else {
				window.getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			}
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources()
					.getColor(R.color.live_tv_transparent));
		}
		// Flyme、MIUI 状态栏浅色模式
		if (isLightStatusBar()) {
			applyStatusBarLightMode();
		}
	}

	/**
	 * 设置状态栏品牌样式
	 */
	public void applyStatusBarLightMode() {
		if (OSUtils.isFlyme()) {
			StatusBarLight.setFlymeStatusBarLightMode(this, true);
		} else if (OSUtils.isMIUI()) {
			StatusBarLight.setMiuiStatusBarLightMode(this, true);
		}
	}

	@Override
	public void onChanged(int type) {
		if (type == 6) {//关闭loading
			closeLoadingDialog();
		}
	}
}
