package net.renleria.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

import net.renleria.ScheduleDetailActivity;
import net.renleria.messageManage.LeagueCreateApplyActivity;
import net.renleria.mvp.homePage.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: a tapped push notification opens the screen its extras name; without extras, the home.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushHelperReceiverTest {

    private Intent open(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        new JPushHelperReceiver().onNotifyMessageOpened(app, message);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationsOpenTheScreenTheirExtrasName() {
        Intent schedule = open("{\"custom_type\":\"hot_schedule\",\"scheduleId\":\"77\",\"notifyId\":\"2\"}");
        assertEquals(ScheduleDetailActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("77", schedule.getStringExtra("scheduleId"));

        Intent applications = open("{\"notifyId\":\"2\"}");
        assertEquals(LeagueCreateApplyActivity.class.getName(), applications.getComponent().getClassName());
        assertEquals(-2L, applications.getLongExtra("circleId", 0));

        assertEquals(HomeActivity.class.getName(), open("").getComponent().getClassName());
    }
}
