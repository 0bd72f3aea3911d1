/*
 * Shows a toast to the user, given either message text or a resource id.
 */
package cn.alsafen.liveplus.base;

public interface ILiveToast {
	void showToast(String message);
	void showToast(int resId);
}
