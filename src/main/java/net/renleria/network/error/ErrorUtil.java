/*
 * Shows toasts for failures. A BadResponseError shows the given text, or its own message when none
 * is given; any other throwable shows the bad-network toast only when no network is available, and
 * otherwise shows nothing.
 */
package net.renleria.network.error;

import androidx.annotation.Nullable;

import net.renleria.application.RenleriaApplication;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

public class ErrorUtil {

    public static void toast(Throwable throwable, @Nullable String str) {
        if (throwable instanceof BadResponseError) {
            String msg = str == null ? throwable.getMessage() : str;
            ToastUtil.makeShortText(RenleriaApplication.context(), msg);
        } else if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            ToastUtil.badNetWork(RenleriaApplication.context());
        }
    }

    public static void toast(Throwable throwable) {
        toast(throwable, null);
    }

    /**
     * Here msg is shown only when the network is available; otherwise the bad-network toast
     * replaces it.
     */
    public static void toast(String msg) {
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            ToastUtil.badNetWork(RenleriaApplication.context());
        } else {
            ToastUtil.shortText(msg);
        }
    }

}
