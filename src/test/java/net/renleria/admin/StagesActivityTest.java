package net.renleria.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.net.URLEncoder;
import java.util.Arrays;

import net.renleria.R;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.League;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A league's stages in the admin settings (比赛阶段): a new stage is created, and a listed stage opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class StagesActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        LeagueTestServer.signIn("token-7");
        League seen = new League();
        seen.setLeagueId(1L);
        LeagueBiz.insertOrReplace(seen);
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aNewStageIsCreatedAndAListedStageOpensItsDetail() throws Exception {
        String stage = "{\\\"stageId\\\":31,\\\"seasonId\\\":1001,\\\"stageName\\\":\\\"小组赛\\\",\\\"matchType\\\":\\\"Group\\\",\\\"isStatistics\\\":true,\\\"isShow\\\":true}";
        api.answer("/official/m/league/season/stages", "{\"status\":1,\"message\":\"[" + stage + "]\"}")
                .answer("/official/m/league/season/stage/create", "{\"status\":1}")
                .answer("/official/m/league/season/stage", "{\"status\":1,\"message\":\"" + stage + "\"}")
                .answer("/webapi/seasongroup/v1/list.json", "{\"state\":1,\"object\":[]}");
        StagesActivity stages = Robolectric.buildActivity(StagesActivity.class,
                StagesActivity.newIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();
        LeagueTestServer.await(() -> stages.stageListView.getAdapter() != null && stages.stageListView.getAdapter().getCount() == 1);

        stages.addLay.performClick();
        Intent add = shadowOf(stages).getNextStartedActivity();
        LeagueSettingCommonActivity newStage = Robolectric.buildActivity(LeagueSettingCommonActivity.class, add).setup().get();
        ((EditText) newStage.findViewById(R.id.tx_league_value)).setText("淘汰赛");
        newStage.saveBtn.performClick();
        LeagueTestServer.await(newStage::isFinishing);
        String create = api.bodies("/official/m/league/season/stage/create").get(0);
        assertTrue(create, create.contains("leagueId=1") && create.contains("stageName=" + URLEncoder.encode("淘汰赛", "UTF-8")) && create.contains("code=token-7"));

        stages.stageListView.performItemClick(null, 0, 0);
        StageDetailActivity detail = Robolectric.buildActivity(StageDetailActivity.class, shadowOf(stages).getNextStartedActivity()).setup().get();
        EditText name = detail.findViewById(R.id.tx_stage_name_value);
        LeagueTestServer.await(() -> "小组赛".contentEquals(name.getText()));
        assertFalse(detail.isFinishing());
        assertTrue(api.bodies("/official/m/league/season/stage").stream()
                .anyMatch(body -> body.contains("stageId=31") && body.contains("sid=1001") && body.contains("leagueId=1")));
    }

    @Test
    public void theOnlyGroupOfAStageKeepsNoParentGroupWhenNoneIsPicked() throws Exception {
        String stage = "{\\\"stageId\\\":31,\\\"seasonId\\\":1001,\\\"stageName\\\":\\\"小组赛\\\",\\\"matchType\\\":\\\"Group\\\",\\\"isStatistics\\\":true,\\\"isShow\\\":true}";
        api.answer("/official/m/league/season/stages", "{\"status\":1,\"message\":\"[" + stage + "]\"}")
                .answer("/official/m/league/season/stage", "{\"status\":1,\"message\":\"" + stage + "\"}")
                .answer("/webapi/seasongroup/v1/list.json", "{\"state\":1,\"object\":[{\"seasonGroupId\":7001,\"superSeasonGroupId\":31,\"seasonId\":1001,\"showName\":\"A组\"}]}");
        StagesActivity stages = Robolectric.buildActivity(StagesActivity.class,
                StagesActivity.newIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();
        LeagueTestServer.await(() -> stages.stageListView.getAdapter() != null && stages.stageListView.getAdapter().getCount() == 1);
        stages.stageListView.performItemClick(null, 0, 0);
        StageDetailActivity detail = Robolectric.buildActivity(StageDetailActivity.class, shadowOf(stages).getNextStartedActivity()).setup().get();
        ListView groups = detail.findViewById(R.id.stage_group_tree);
        LeagueTestServer.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 1);

        groups.performItemClick(null, 0, 0);
        GroupDetailActivity group = Robolectric.buildActivity(GroupDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        group.findViewById(R.id.ll_stage_group_parentGroup).performClick();
        AlertDialog parents = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, parents.getListView().getCount());
        parents.getListView().performItemClick(null, 0, 0);

        assertFalse(group.isFinishing());
        assertEquals("无", ((TextView) group.findViewById(R.id.tx_stage_group_parentGroup_value)).getText().toString());
    }

    private static final String STAGE = "{\\\"stageId\\\":31,\\\"seasonId\\\":1001,\\\"stageName\\\":\\\"小组赛\\\",\\\"matchType\\\":\\\"Group\\\",\\\"isStatistics\\\":true,\\\"isShow\\\":true}";

    private static StagesActivity openStages() {
        StagesActivity stages = Robolectric.buildActivity(StagesActivity.class,
                StagesActivity.newIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();
        LeagueTestServer.await(() -> stages.stageListView.getAdapter() != null && stages.stageListView.getAdapter().getCount() == 1);
        return stages;
    }

    private StageDetailActivity openDetail(String groups) {
        api.answer("/official/m/league/season/stages", "{\"status\":1,\"message\":\"[" + STAGE + "]\"}")
                .answer("/official/m/league/season/stage", "{\"status\":1,\"message\":\"" + STAGE + "\"}")
                .answer("/webapi/seasongroup/v1/list.json", "{\"state\":1,\"object\":[" + groups + "]}");
        StagesActivity stages = openStages();
        stages.stageListView.performItemClick(null, 0, 0);
        StageDetailActivity detail = Robolectric.buildActivity(StageDetailActivity.class, shadowOf(stages).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> api.count("/webapi/seasongroup/v1/list.json") > 0
                && "小组赛".contentEquals(((EditText) detail.findViewById(R.id.tx_stage_name_value)).getText()));
        return detail;
    }

    @Test
    public void deletingTheLastStageLeavesTheEmptyList() throws Exception {
        api.answer("/official/m/league/season/stages", "{\"status\":1,\"message\":\"[" + STAGE + "]\"}");
        StagesActivity stages = openStages();
        ContextMenu menu = new ContextMenuBuilder(stages);
        stages.onCreateContextMenu(menu, stages.stageListView, new AdapterView.AdapterContextMenuInfo(null, 0, 0));

        api.answer("/official/m/league/season/stage/destory", "{\"status\":1}")
                .answer("/official/m/league/season/stages", "{\"status\":1,\"message\":\"[]\"}");
        stages.onContextItemSelected(menu.getItem(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_id_ok).performClick();
        assertTrue(api.request("/official/m/league/season/stage/destory").getBody().readUtf8().contains("stageId=31"));
        LeagueTestServer.await(() -> stages.mWoaoEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stages.mContentLayout.getVisibility());
    }

    @Test
    public void aStageTheServerRefusesLeavesNoLoadingDialogOpen() {
        api.answer("/official/m/league/season/stages", "{\"status\":1,\"message\":\"[" + STAGE + "]\"}")
                .answer("/official/m/league/season/stage/create", "{\"status\":0}");
        StagesActivity stages = openStages();
        stages.addLay.performClick();
        LeagueSettingCommonActivity newStage = Robolectric.buildActivity(LeagueSettingCommonActivity.class,
                shadowOf(stages).getNextStartedActivity()).setup().get();
        ((EditText) newStage.findViewById(R.id.tx_league_value)).setText("淘汰赛");
        newStage.saveBtn.performClick();
        LeagueTestServer.await(newStage::isFinishing);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void clearingTheStageNameLeavesNothingToSave() {
        StageDetailActivity detail = openDetail("");
        EditText name = detail.findViewById(R.id.tx_stage_name_value);
        name.setText("小");
        assertEquals(View.VISIBLE, detail.saveBtn.getVisibility());
        name.setText("");
        assertEquals(View.GONE, detail.saveBtn.getVisibility());
    }

    @Test
    public void aNewGroupGoesUnderTheParentGroupPicked() throws Exception {
        StageDetailActivity detail = openDetail("{\"seasonGroupId\":71,\"superSeasonGroupId\":31,\"showName\":\"A组\",\"teamCount\":0},"
                + "{\"seasonGroupId\":72,\"superSeasonGroupId\":31,\"showName\":\"B组\",\"teamCount\":0}");
        LeagueTestServer.await(() -> ((ListView) detail.findViewById(R.id.stage_group_tree)).getAdapter() != null);
        detail.findViewById(R.id.ll_group_add).performClick();
        LeagueSettingCommonActivity add = Robolectric.buildActivity(LeagueSettingCommonActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        add.findViewById(R.id.ll_stage_group_parentGroup).performClick();
        AlertDialog parents = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(parents).clickOnItem(Arrays.asList(shadowOf(parents).getItems()).indexOf("A组"));
        ((EditText) add.findViewById(R.id.tx_league_value)).setText("C组");
        api.answer("/official/m/league/seasonGroup/create", "{\"status\":1}");
        add.saveBtn.performClick();
        LeagueTestServer.await(add::isFinishing);
        String create = api.bodies("/official/m/league/seasonGroup/create").get(0);
        assertTrue(create, create.contains("superSeasonGroupId=71") && create.contains("groupName=" + URLEncoder.encode("C组", "UTF-8")));
    }
}
