package cn.alsafen.liveplus.interfaces;

/**
 * What every live screen offers its parts: toasts, a loading dialog and the network check.
 */
public interface ILiveCommon {

    void showToast(String text);

    void showToast(int resId);

    void openLoadingDialog(String text);

    void closeLoadingDialog();

    boolean isConnectedNet();
}
