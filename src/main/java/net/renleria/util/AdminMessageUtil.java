package net.renleria.util;

import android.content.Context;

import net.renleria.live.biz.UserBiz;
import net.renleria.network.pojo.MessageSummery;
import net.renleria.network.service.AdminService;
import net.renleria.network.service.MessageService;

/**
 * The admin's answers to data-claim messages (agree, deny, unbind the data) and the unread message
 * count. Each answer reports to listener; the count reports to requestLinstener.
 */
public class AdminMessageUtil {

    public interface RequestLinstener {
        void onSuccess();

        void onFail();
    }

    /** The screen that made the last request. */
    public static Context context;

    public static RequestLinstener listener;

    public static RequestLinstener requestLinstener;

    private static void report(RequestLinstener target, boolean ok) {
        if (target != null) {
            if (ok) {
                target.onSuccess();
            } else {
                target.onFail();
            }
        }
    }

    public static void agreeMessage(Object messageId) {
        AdminService.getInstance().agreeMessage(String.valueOf(messageId))
                .subscribe(r -> report(listener, r != null && r.getStatus() == 1), e -> report(listener, false));
    }

    public static void denyMessage(Object messageId) {
        AdminService.getInstance().denyMessage(String.valueOf(messageId))
                .subscribe(r -> report(listener, r != null && r.getStatus() == 1), e -> report(listener, false));
    }

    public static void unbundlingData(Object messageId) {
        AdminService.getInstance().unbundlingData(String.valueOf(messageId))
                .subscribe(r -> report(listener, r != null && r.getStatus() == 1), e -> report(listener, false));
    }

    /** Stores the number of unread messages of all kinds as the message dot count. */
    public static void getMessageSum() {
        MessageService.getInstance().getMessageSummery().subscribe(list -> {
            int unread = 0;
            if (list != null) {
                for (MessageSummery summery : list) {
                    unread += summery.unreadCount;
                }
            }
            UserBiz.reduceDotNumByCount(UserBiz.getDotNum());
            UserBiz.addDotNum(unread);
            report(requestLinstener, true);
        }, e -> report(requestLinstener, false));
    }
}
