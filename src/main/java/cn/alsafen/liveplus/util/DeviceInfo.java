/*
 * Computes device identifiers and system-bar and keyboard heights lazily and caches them in static
 * fields, where -1 or null means not yet computed. Keyboard heights are also stored in the default
 * SharedPreferences so a later process can read them back, with 240 dp as the fallback. Resource
 * lookups use the passed Context, while identifiers use LiveSDK.application.
 */
package cn.alsafen.liveplus.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.alsafen.liveplus.LiveSDK;

import net.renleria.util.DisplayUtil;

import java.lang.reflect.Method;

public class DeviceInfo {

	/**
	 * 竖屏键盘高度
	 */
	public static final String PREF_KEY_PORTRAIT_KEYBOARD_HEIGHT = "KBH_P";

	/**
	 * 横屏键盘高度
	 */
	public static final String PREF_KEY_LANDSCAPE_KEYBOARD_HEIGHT = "KBH_L";

	/**
	 * 等同于{@link Settings.Secure#ANDROID_ID}
	 *
	 * @see Settings.Secure#ANDROID_ID
	 */
	public static String androidId;

	/**
	 * 设备IMEI码
	 */
	public static String imei;

	/**
	 * 默认键盘高度
	 */
	public static final int DEFAULT_KEYBOARD_HEIGHT = DensityUtil.dip2px(240);

	/**
	 * -1 marks not yet computed; the navigation-bar and keyboard heights use the same sentinel.
	 */
	public static int statusBarHeight = -1;
	/**
	 * null means not yet checked, so a false answer can still be cached.
	 */
	public static Boolean hasNavigationBar = null;
	public static int navigationBarHeight = -1;
	public static int portraitKeyboardHeight = -1;
	public static int landscapeKeyboardHeight = -1;

	public static String getAndroidId() {
		// Looked up again on every call while the stored value is null or empty.
		if (TextUtils.isEmpty(androidId)) {
			androidId = Settings.Secure
					.getString(LiveSDK.application.getContentResolver(),
							Settings.Secure.ANDROID_ID);
		}
		return androidId;
	}

	/**
	 * 获取设备IMEI码
	 *
	 * @return
	 */
	public static String getIMEI() {
		if (TextUtils.isEmpty(imei)) {
			TelephonyManager telephonyManager = (TelephonyManager) LiveSDK.application.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();
		}
        // A null device id is stored as an empty string, so the lookup runs again on the next
        // call.
        imei = imei == null ? "" : imei;
		return imei;
	}

	/**
	 * 获取android虚拟按键栏高度
	 *
	 * @return android虚拟按键栏高度
	 */
	public static int getNavigationBarHeight(Context context) {
		if (navigationBarHeight == -1) {
			int result = 0;
			if (hasNavigationBar(context)) {
				Resources res = context.getResources();
				// Reads the platform's own dimension. The result stays 0 when there is no
				// navigation bar or the resource is absent, and that 0 is cached.
				int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
				if (resourceId > 0) {
					result = res.getDimensionPixelSize(resourceId);
				}
			}
			DeviceInfo.navigationBarHeight = result;
		}
		return navigationBarHeight;
	}

	/**
	 * 检查android设备是否有虚拟按键栏
	 *
	 * @param context 上下文
	 * @return 该android设备是否有虚拟按键栏
	 */
	public static boolean hasNavigationBar(Context context) {
		if (hasNavigationBar == null) {
			boolean hasSoftwareKeys = false;
			// Below API 14 the answer is always false.
			if (Build.VERSION.SDK_INT >= 14) {
				Resources resources = context.getResources();
				int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
				if (id > 0) {
					hasSoftwareKeys = resources.getBoolean(id);
				}
				try {
					Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
					Method m = systemPropertiesClass.getMethod("get", String.class);
					// The qemu.hw.mainkeys system property, read by reflection, overrides the
					// resource value: "1" forces false, "0" forces true, and anything else keeps
					// it. A reflection failure is logged and also keeps it.
					String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
					if ("1".equals(navBarOverride)) {
						hasSoftwareKeys = false;
					} else if ("0".equals(navBarOverride)) {
						hasSoftwareKeys = true;
					}
				} catch (Exception e) {
					LLog.e(e.toString());
				}
			}
			hasNavigationBar = hasSoftwareKeys;
		}

		return hasNavigationBar;
	}

	/**
	 * 获取状态栏高度
	 *
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {
		if (statusBarHeight == -1) {
			Resources resources = context.getResources();
			int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
			} else {
				// Falls back to 25 dp when the platform dimension is missing.
				statusBarHeight = DisplayUtil.dip2px(context, 25);
			}
		}
		return statusBarHeight;
	}

	/**
	 * 获取键盘高度
	 *
	 * @param portrait 是否为竖屏下的高度
	 * @return
	 */
	public static int getKeyboardHeight(Context context, boolean portrait) {
		if (portrait) {
			if (portraitKeyboardHeight != -1) {
				return portraitKeyboardHeight;
			}
		} else {
			if (landscapeKeyboardHeight != -1) {
				return landscapeKeyboardHeight;
			}
		}

		// A value read from preferences is not copied into the in-memory field, so until
		// saveKeyboardHeight runs, each call reads preferences again. With nothing stored, the 240
		// dp default is returned.
		SharedPreferences defaultSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
		return portrait ? defaultSharedPreferences.getInt(PREF_KEY_PORTRAIT_KEYBOARD_HEIGHT, DEFAULT_KEYBOARD_HEIGHT)
                : defaultSharedPreferences.getInt(PREF_KEY_LANDSCAPE_KEYBOARD_HEIGHT, DEFAULT_KEYBOARD_HEIGHT);
	}

	/**
	 * 保存键盘高度
	 *
	 * @param portrait 竖屏下的高度
	 * @param height
	 */
	public static void saveKeyboardHeight(Context context, boolean portrait, int height) {
		if (portrait) {
			// Writes only when the height differs from the in-memory value; apply() saves the
			// preference asynchronously.
			if (height != portraitKeyboardHeight) {
				portraitKeyboardHeight = height;
				PreferenceManager.getDefaultSharedPreferences(context)
						.edit()
						.putInt(PREF_KEY_PORTRAIT_KEYBOARD_HEIGHT, height)
						.apply();
			}
		} else {
			if (height != landscapeKeyboardHeight) {
				landscapeKeyboardHeight = height;
				PreferenceManager.getDefaultSharedPreferences(context)
						.edit()
						.putInt(PREF_KEY_LANDSCAPE_KEYBOARD_HEIGHT, height)
						.apply();
			}
		}
	}

}
