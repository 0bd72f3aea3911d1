package net.renleria.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * League creation's form: its option lists and the user's organisations come from the server, and
 * the location row opens the province list, filled from the area codes under the country (1); an
 * organisation picked as the organiser is checked with the server and fills the organiser field.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueCreateActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theFormsListsFillAndTheLocationRowListsProvinces() {
        String options = "[{\"id\":1,\"name\":\"联赛\"},{\"id\":2,\"name\":\"杯赛\"}]";
        api.answer("/appapi/common/code/leagueCreateSelect", "{\"code\":200,\"data\":{\"27300\":" + options + ",\"27400\":" + options
                        + ",\"27500\":" + options + ",\"27600\":" + options + ",\"27700\":" + options + "}}")
                .answer("/subject-service/subject/listAllSubjectsByUserId", "{\"code\":200,\"data\":{\"records\":[{\"id\":5,\"name\":\"篮球协会\"}]}}")
                .answer("/common-service/areaCode/getChileNode", "{\"code\":200,\"data\":[{\"id\":330000,\"name\":\"浙江省\"},{\"id\":320000,\"name\":\"江苏省\"}]}");
        LeagueCreateActivity form = Robolectric.buildActivity(LeagueCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeagueCreateActivity.class)).setup().get();

        LeagueTestServer.await(() -> form.leagueTypeOptions != null && "请选择所属机构".equals(String.valueOf(form.etSubjectName.getHint())));
        assertEquals("杯赛", form.leagueTypeOptions.get(1).getName());
        assertTrue(api.bodies("/subject-service/subject/listAllSubjectsByUserId").get(0).contains("\"keyWord\":\"\""));

        form.relLeagueLocation.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ProvinceActivity.class.getName(), next.getComponent().getClassName());
        ProvinceActivity provinces = Robolectric.buildActivity(ProvinceActivity.class, next).setup().get();
        RecyclerView list = provinces.findViewById(R.id.mRecyclerView);
        LeagueTestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(api.request("/common-service/areaCode/getChileNode").getPath().contains("parentId=1"));
    }

    @Test
    public void aPickedOrganisationIsCheckedAndBecomesTheOrganiser() throws Exception {
        api.answer("/subject-service/subject/listAllSubjectsByUserId", "{\"code\":200,\"data\":{\"records\":[{\"id\":5,\"name\":\"篮球协会\"}]}}")
                .answer("/subject-service/equitySetting/bindLeagueCheck", "{\"code\":200,\"data\":{\"id\":5}}");
        LeagueCreateActivity form = Robolectric.buildActivity(LeagueCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeagueCreateActivity.class)).setup().get();
        LeagueTestServer.await(() -> form.relLeagueOrganization.isEnabled() && "请选择所属机构".equals(String.valueOf(form.etSubjectName.getHint())));

        Thread.sleep(1100); // the form drops a tap within 700 ms of the last one, which a test run before may have made
        form.relLeagueOrganization.performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        ChooseSubjectActivity subjects = Robolectric.buildActivity(ChooseSubjectActivity.class, pick).setup().get();
        LeagueTestServer.await(() -> subjects.chooseAdapter.getData().size() == 1);
        StartProgram.layout(subjects, subjects.getWindow().getDecorView());
        Thread.sleep(1100); // a second tap within a second is ignored (AppUtils.isFastDoubleClick)
        subjects.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(subjects.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());

        LeagueTestServer.await(() -> "篮球协会".equals(form.etSubjectName.getText().toString()));
        assertEquals("5", api.request("/subject-service/equitySetting/bindLeagueCheck").getRequestUrl().queryParameter("subjectId"));
    }

    @Test
    public void anOrganisationTheServerDoesNotConfirmLeavesNoOrganiser() throws Exception {
        api.answer("/subject-service/subject/listAllSubjectsByUserId", "{\"code\":200,\"data\":{\"records\":[{\"id\":5,\"name\":\"篮球协会\"},{\"id\":6,\"name\":\"足球协会\"}]}}")
                .answer("/subject-service/equitySetting/bindLeagueCheck", "{\"code\":200,\"data\":{\"id\":5}}");
        LeagueCreateActivity form = Robolectric.buildActivity(LeagueCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeagueCreateActivity.class)).setup().get();
        LeagueTestServer.await(() -> form.relLeagueOrganization.isEnabled() && "请选择所属机构".equals(String.valueOf(form.etSubjectName.getHint())));
        Thread.sleep(1100);
        form.relLeagueOrganization.performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("RecordsBeanName", "篮球协会").putExtra("RecordsBeanId", "5"));
        LeagueTestServer.await(() -> "篮球协会".equals(form.etSubjectName.getText().toString()));

        api.answer("/subject-service/equitySetting/bindLeagueCheck", "{\"code\":500,\"message\":\"系统繁忙\"}");
        Thread.sleep(1100);
        form.relLeagueOrganization.performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("RecordsBeanName", "足球协会").putExtra("RecordsBeanId", "6"));
        LeagueTestServer.await(() -> form.etSubjectName.getText().toString().isEmpty());
    }

    @Test
    public void aLateSecondPageOfTheEarlierListDoesNotReplaceASearchsResults() throws Exception {
        String path = "/subject-service/subject/listAllSubjectsByUserId?currentPage=";
        StringBuilder first = new StringBuilder();
        for (int id = 1; id <= 20; id++) {
            first.append(id == 1 ? "" : ",").append("{\"id\":").append(id).append(",\"name\":\"协会").append(id).append("\"}");
        }
        api.answer(path + "1", "{\"code\":200,\"data\":{\"records\":[" + first + "]}}")
                .answer(path + "2", "{\"code\":200,\"data\":{\"records\":[{\"id\":21,\"name\":\"协会21\"}]}}");
        // the second page is answered only after the search that follows it
        CountDownLatch secondPage = new CountDownLatch(1);
        Dispatcher answers = api.server.getDispatcher();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().startsWith(path + "2")) {
                    secondPage.await(15, TimeUnit.SECONDS);
                }
                return answers.dispatch(request);
            }
        });
        ChooseSubjectActivity subjects = Robolectric.buildActivity(ChooseSubjectActivity.class).setup().get();
        LeagueTestServer.await(() -> subjects.chooseAdapter.getData().size() == 20);

        subjects.onLoadMore();
        api.answer(path + "1", "{\"code\":200,\"data\":{\"records\":[{\"id\":5,\"name\":\"篮球协会\"}]}}");
        subjects.searchInput.setText("篮球");
        LeagueTestServer.await(() -> subjects.chooseAdapter.getData().size() == 1);
        secondPage.countDown();
        LeagueTestServer.await(() -> api.count(path + "2") == 1);
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, subjects.chooseAdapter.getData().size());
        assertEquals("篮球协会", subjects.chooseAdapter.getData().get(0).getName());
    }

    @Test
    public void aProvinceListThatFailedLoadsAgainOnATap() {
        ProvinceActivity provinces = Robolectric.buildActivity(ProvinceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProvinceActivity.class)).setup().get();
        RecyclerView list = provinces.findViewById(R.id.mRecyclerView);
        FrameLayout emptyView = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getEmptyLayout();
        LeagueTestServer.await(() -> emptyView.getChildAt(0) instanceof TextView);

        api.answer("/common-service/areaCode/getChileNode", "{\"code\":200,\"data\":[{\"id\":330000,\"name\":\"浙江省\"},{\"id\":320000,\"name\":\"江苏省\"}]}");
        emptyView.getChildAt(0).performClick();
        LeagueTestServer.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Taps the first row of a picker's list, as a user does (a second tap within a second is dropped). */
    private static Intent tapFirstRow(android.app.Activity picker) throws InterruptedException {
        RecyclerView list = picker.findViewById(R.id.mRecyclerView);
        LeagueTestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        StartProgram.layout(picker, picker.getWindow().getDecorView());
        Thread.sleep(1100);
        list.getChildAt(0).performClick();
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void choosingADistrictClosesTheProvinceCityAndDistrictPickers() throws Exception {
        api.answer("/common-service/areaCode/getChileNode", "{\"code\":200,\"data\":[{\"id\":330000,\"name\":\"浙江省\"},{\"id\":320000,\"name\":\"江苏省\"}]}");
        ProvinceActivity provinces = Robolectric.buildActivity(ProvinceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProvinceActivity.class)).setup().get();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, tapFirstRow(provinces)).setup().get();
        DistrictActivity districts = Robolectric.buildActivity(DistrictActivity.class, tapFirstRow(cities)).setup().get();
        tapFirstRow(districts);

        assertTrue(districts.isFinishing());
        assertTrue(cities.isFinishing());
        assertTrue(provinces.isFinishing());
    }
}
