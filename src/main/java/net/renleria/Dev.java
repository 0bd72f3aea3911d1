package net.renleria;

import net.renleria.application.RenleriaApplication;
import net.renleria.util.ToastUtil;

/**
 *
 * 用于标记未完成功能
 */
public class Dev {

    /**
     * Always throws, so a call stops the current path at once.
     */
    public static void todo(String msg) {
        throw new RuntimeException(String.format("Not implemented. {%s}", msg));
    }

    public static void markSout(String msg) {
        System.out.println("Not implemented. {" + msg + "]");
    }

    /**
     * Shows a long toast through the application context, so no activity is needed.
     */
    public static void mark(String msg) {
        ToastUtil.makeLongText(RenleriaApplication.context(), "Not implemented. {" + msg + "]");
    }

}
