/*
 * Keeps chat and push messages, circles and user records in local tables through four static DAOs,
 * all taken from one session by init, which must run before the other methods. Circles are found
 * by their CircleId column, so editing a circle reads its row, changes a field, then deletes and
 * reinserts it. Each message belongs to a circle by circleId, and messages are read back newest
 * first in pages of 15.
 */
package net.renleria.biz;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.renleria.db.CircleData;
import net.renleria.db.CircleDataDao;
import net.renleria.db.MessageData;
import net.renleria.db.MessageDataDao;
import net.renleria.db.UserData;
import net.renleria.db.UserDataDao;
import net.renleria.db.UserMessageDao;
import net.renleria.manager.DaoManager;
import net.renleria.model.Circle;

public class MessageBiz {

    public static MessageDataDao messageDataDao;

    public static CircleDataDao circleDataDao;

    public static UserDataDao userDataDao;

    public static UserMessageDao userMessageDao;

    public static List<TextView> messageViews = new ArrayList<TextView>();

    /**
     * Only notifies receivers registered for the "net.renleria.message" action; no count is kept
     * here.
     */
    public static void addMessageSum(Context context) {
        context.sendBroadcast(new Intent("net.renleria.message"));
    }

    public static void deleteAll() {

        // Clears the four tables one after another, not in a single transaction.
        messageDataDao.deleteAll();
        circleDataDao.deleteAll();
        userDataDao.deleteAll();
        userMessageDao.deleteAll();
    }

    public static void init(Context context) {
        messageDataDao = DaoManager.getInstance().getDaoSession(context).getMessageDataDao();
        circleDataDao = DaoManager.getInstance().getDaoSession(context).getCircleDataDao();
        userDataDao = DaoManager.getInstance().getDaoSession(context).getUserDataDao();
        userMessageDao = DaoManager.getInstance().getDaoSession(context).getUserMessageDao();

    }

    public static boolean insertOrReplace(UserData userData) {
        try {
            userDataDao.insertOrReplace(userData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static UserData queryUserData(long userId) {
        List<UserData> userDataList = userDataDao.queryBuilder().where(
                UserDataDao.Properties.userId.eq(userId)).limit(1).list();
        if (userDataList.isEmpty()) return null;
        return userDataList.get(0);
    }

    /**
     * 保存点击的推送消息，圈子编号取通知编号的相反数，与其打开的页面所用的一致。
     */
    public static Long dealWithMiPushMessage(MiPushMessage message) {
        // For example, notify id 1 is saved under circle -1, the circle that queryMessageData
        // reads for notifications. Returns the new row's key, or null when the insert failed.
        return insertOrReplace(new MessageData(null, -message.getNotifyId(), null, message.getNotifyId(),
                message.getContent(), new java.util.Date()));
    }

    public static Long insertOrReplace(MessageData messageData) {
        try {
            return messageDataDao.insertOrReplace(messageData);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores whether the notification message was answered (isConfirmed) and how (isAccepted), in
     * the message's JSON content.
     */
    public static void saveNotificationStatus(Long msgId, boolean isConfirmed, boolean isAccepted) {
        MessageData data = messageDataDao.load(msgId);
        if (data == null) {
            return;
        }
        // Merges into the stored JSON, so other keys survive; null content starts from an empty
        // object. For example, content {"type":2} saved with true and false keeps type and gains
        // isConfirmed true and isAccepted false.
        com.alibaba.fastjson.JSONObject content = data.getContext() == null ? new com.alibaba.fastjson.JSONObject()
                : com.alibaba.fastjson.JSON.parseObject(data.getContext());
        content.put("isConfirmed", isConfirmed);
        content.put("isAccepted", isAccepted);
        data.setContext(content.toJSONString());
        messageDataDao.update(data);
    }

    /** Circles have no key column: the row of a circle is replaced whole. */
    public static void insertOrUpdate(CircleData circleData) {
        // Deleting every row with this id first leaves at most one row per circle. The delete and
        // the insert run as two separate statements, not one transaction.
        deleteCircleRow(circleData.getCircleId());
        circleDataDao.insert(circleData);
    }

    public static List<Circle> queryLocalCircles() {
        List<Circle> circles = new ArrayList<Circle>();
        // orderDesc on IsPinned puts pinned circles first; the order among the rest is left to the
        // database.
        for (CircleData circleData : circleDataDao.queryBuilder().orderDesc(CircleDataDao.Properties.IsPinned).list()) {
            circles.add(new Circle(circleData));
        }
        return circles;
    }

    /** One page of 15 messages of a circle (-1: the notifications), newest first. */
    public static List<MessageData> queryMessageData(int circleId, int page) {
        // For example, page 0 reads rows 0 to 14, and page 2 skips 30 rows and reads rows 30 to
        // 44.
        return messageDataDao.queryBuilder().where(MessageDataDao.Properties.circleId.eq(circleId))
                .orderDesc(MessageDataDao.Properties.sentTime).offset(page * 15).limit(15).list();
    }

    /** The circle's tips show its last message. */
    public static void updateCircle(int circleId, Integer userId, String message, Date sentTime) {
        CircleData circleData = queryCircle(circleId);
        // A circle that is not stored yet is not created here; the call then does nothing.
        if (circleData != null) {
            circleData.setTips(message);
            insertOrUpdate(circleData);
        }
    }

    public static void updateCircleName(Integer circleId, String name) {
        CircleData circleData = queryCircle(circleId);
        if (circleData != null) {
            circleData.setCircleName(name);
            insertOrUpdate(circleData);
        }
    }

    public static void leaveCircle(Integer circleId) {
        deleteCircleRow(circleId);
        // Also deletes every message of the circle. Like deleteCircleRow, this bulk delete leaves
        // entities already loaded in the session's cache attached.
        messageDataDao.queryBuilder().where(MessageDataDao.Properties.circleId.eq(circleId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    private static CircleData queryCircle(Integer circleId) {
        // limit(1) fetches at most one row, the first match, or gives null when none match.
        List<CircleData> list = circleDataDao.queryBuilder().where(CircleDataDao.Properties.CircleId.eq(circleId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    private static void deleteCircleRow(Integer circleId) {
        circleDataDao.queryBuilder().where(CircleDataDao.Properties.CircleId.eq(circleId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
