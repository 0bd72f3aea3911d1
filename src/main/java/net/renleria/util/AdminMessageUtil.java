package net.renleria.util;

import android.content.Context;

import net.renleria.biz.MessageBiz;
import net.renleria.db.CircleData;
import net.renleria.db.CircleDataDao;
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

    /**
     * The conversations the list always holds, pinned on top: -1 the notifications, -2 the league
     * creation applications, -3 the data claims. Each is added once; an existing row keeps its tips.
     */
    public static void showMessageInConversion() {
        String[] names = {"通知", "联赛创建申请", "数据认领"};
        for (int i = 0; i < names.length; i++) {
            int circleId = -1 - i;
            if (MessageBiz.circleDataDao.queryBuilder().where(CircleDataDao.Properties.CircleId.eq(circleId)).count() == 0) {
                MessageBiz.insertOrUpdate(new CircleData(circleId, names[i], "", 0, 0, true, null));
            }
        }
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
