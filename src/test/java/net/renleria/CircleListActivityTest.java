package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.model.Circle;
import net.renleria.view.AchieveView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The circles: the user's circles come through the host setting, and a circle's pages load its battles, ranking and achievements. */
@RunWith(RobolectricTestRunner.class)
public class CircleListActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theUsersCirclesAreListed() {
        api.answer("/m/getcircles", "{\"status\":0,\"message\":\"[{\\\"circleId\\\":7,\\\"circleName\\\":\\\"夜跑篮球圈\\\",\\\"tips\\\":\\\"周三晚\\\",\\\"member\\\":2,\\\"level\\\":1}]\"}");
        CircleListActivity screen = Robolectric.buildActivity(CircleListActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

        LeagueTestServer.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("userId=7", api.bodies("/m/getcircles").get(0));
        assertEquals("夜跑篮球圈", ((Circle) list.getAdapter().getItem(0)).getCircleName());
    }

    @Test
    public void aCircleShowsItsBattlesRankingAndAchievements() {
        api.answer("/m/getbattles", "{\"status\":0,\"message\":\"[{\\\"battleId\\\":1,\\\"circleId\\\":7,\\\"battleName\\\":\\\"周六约战\\\",\\\"battleLocation\\\":\\\"城南球场\\\",\\\"battleStartTime\\\":1797681600000}]\"}")
                .answer("/m/getrankingincircle", "{\"status\":0,\"message\":\"[{\\\"userId\\\":7,\\\"data\\\":\\\"86\\\"}]\"}")
                .answer("/m/getachieves", "{\"status\":0,\"message\":\"[{\\\"userId\\\":7,\\\"type\\\":1,\\\"code\\\":\\\"30\\\",\\\"date\\\":1797336000000}]\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleActivity.class)
                .putExtra("circle", new Circle(7, "夜跑篮球圈", "", "", "2", "1", false, false));
        CircleActivity screen = Robolectric.buildActivity(CircleActivity.class, intent).setup().get();

        LeagueTestServer.await(() -> api.count("/m/getachieves") == 1 && texts(screen).contains("周六约战"));
        pager(screen.getWindow().getDecorView()).setCurrentItem(3);
        LeagueTestServer.await(() -> texts(screen).containsAll(java.util.Arrays.asList("86", "进球数达到了30.")));
        assertEquals("circleId=7&page=0", api.bodies("/m/getbattles").get(0));
        assertTrue(api.bodies("/m/getrankingincircle").get(0).contains("mode=0"));
    }

    @Test
    public void aCirclesMembersAreListedWithoutWaitingForTheirPictures() {
        api.answer("/m/getcircleuserdatas", "{\"status\":0,\"message\":\"[{\\\"userId\\\":7,\\\"userNick\\\":\\\"阿杰\\\",\\\"headPath\\\":\\\"a.jpg\\\"},"
                + "{\\\"userId\\\":8,\\\"userNick\\\":\\\"老王\\\",\\\"headPath\\\":\\\"b.jpg\\\"}]\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleManageActivity.class)
                .putExtra("circle", new Circle(7, "夜跑篮球圈", "", "", "2", "1", false, false));
        CircleManageActivity screen = Robolectric.buildActivity(CircleManageActivity.class, intent).setup().get();
        GridView members = screen.findViewById(R.id.circle_member);

        LeagueTestServer.await(() -> members.getAdapter() != null);
        assertEquals("circleId=7", api.bodies("/m/getcircleuserdatas").get(0));
        assertEquals("阿杰", ((java.util.Map<?, ?>) members.getAdapter().getItem(0)).get("ItemText"));
        assertEquals("老王", ((java.util.Map<?, ?>) members.getAdapter().getItem(1)).get("ItemText"));
    }

    @Test
    public void pullingUpAfterMoreThanTenAchievementsAsksForTheNextPage() {
        StringBuilder achieves = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            achieves.append(i > 0 ? "," : "").append("{\\\"userId\\\":7,\\\"type\\\":1,\\\"code\\\":\\\"").append(30 + i)
                    .append("\\\",\\\"date\\\":1797336000000}");
        }
        api.answer("/m/getachieves", "{\"status\":0,\"message\":\"[" + achieves + "]\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleActivity.class)
                .putExtra("circle", new Circle(7, "夜跑篮球圈", "", "", "2", "1", false, false));
        CircleActivity screen = Robolectric.buildActivity(CircleActivity.class, intent).setup().get();
        ViewPager pages = pager(screen.getWindow().getDecorView());
        pages.setCurrentItem(3);
        AchieveView[] achievements = new AchieveView[1];
        // one date header and the eleven achievements
        LeagueTestServer.await(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getChildAt(i) instanceof AchieveView) {
                    achievements[0] = (AchieveView) pages.getChildAt(i);
                }
            }
            return achievements[0] != null && ((ListView) achievements[0].findViewById(R.id.achieve_list)).getAdapter().getCount() == 12;
        });

        achievements[0].onLoad();
        LeagueTestServer.await(() -> api.count("/m/getachieves") == 2);
        assertEquals("circleId=7&page=0", api.bodies("/m/getachieves").get(0));
        assertEquals("circleId=7&page=1", api.bodies("/m/getachieves").get(1));
    }

    private static java.util.List<String> texts(CircleActivity screen) {
        StartProgram.layout(screen, screen.getWindow().getDecorView());
        return StartProgram.visibleTexts(screen.getWindow().getDecorView());
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
