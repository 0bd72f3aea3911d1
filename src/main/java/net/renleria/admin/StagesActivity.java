/*
 * Lists a league's competition stages and lets an admin open, add or delete one. onResume calls
 * loadStages each time the screen comes back to the front. loadStages fetches the list through
 * StageService, parses the JSON array in the reply's message into Stage objects, and passes
 * control to updateView, which switches between the list and the empty view. onCreateContextMenu
 * records the long-pressed stage's id, which the delete confirmation in onContextItemSelected
 * sends to the service before reloading. The leagueId extra read in onCreate and the seasonId
 * taken from the first loaded stage feed every request.
 */
package net.renleria.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.common.adapter.StageAdapter;
import net.renleria.live.db.Stage;
import net.renleria.network.service.StageService;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.OneMessageDialog;

public class StagesActivity
        extends AppCompatBaseActivity {

    public CustomProgressDialog progressDialog;      //进度条提示窗口
    public OneMessageDialog messageDialog;          //删除比赛阶段弹窗
    public List<Stage> stages;

    /**
     * All three start at 0 and are joined into request strings as text; updateView replaces
     * seasonId from the first stage, and onCreateContextMenu replaces stageId with the
     * long-pressed row.
     */
    public Long leagueId = 0L, seasonId = 0L, stageId = 0L;

    /**
     * Position of the last long-pressed row, set together with stageId in onCreateContextMenu.
     */
    public int selectedPosition;
    public StageAdapter stageAdapter;
    public ListView stageListView;
    public LinearLayout stagesLayout;//轮次视图
    @BindView(R.id.add_lay)
    public LinearLayout addLay;
    @BindView(R.id.rl_content)
    public LinearLayout mContentLayout;
    @BindView(R.id.empty_view)
    public WoaoEmptyView mWoaoEmptyView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public StagesActivity() {
    }


    /**
     * Shows the progress dialog, then requests the stage list for the current league and season
     * ids. On a status of 1 with a non-null message, the message is parsed as a JSON array and
     * each element is turned into a Stage. Any other reply keeps the previous list. Either way
     * updateView then decides what is shown. On error, the content is hidden and the empty view
     * switches to its load-failure state.
     */
    private void loadStages() {
        progressDialog.show();
        StageService.getInstance()
                .getStageList(leagueId + "", seasonId + "")
                .subscribe(data -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (data != null && data.getStatus() == 1) {//查询成功
                        String message = data.getMessage();
                        if (message != null) {
                            Gson gson = new Gson();
                            JsonArray jsonArray = gson.fromJson(message, JsonArray.class);
                            // The list is replaced whenever an array is returned, even an empty one.
                            if (jsonArray != null) {
                                stages = new ArrayList<>();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    stages.add(gson.fromJson(jsonArray.get(i), Stage.class));
                                }
                            }
                        }
                    }
                    updateView();
                }, e -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (mContentLayout != null) {
                        mContentLayout.setVisibility(View.GONE);
                        mWoaoEmptyView.setVisibility(View.VISIBLE);
                        mWoaoEmptyView.setLoadFail();
                    }
                });
    }


    /**
     * Initialize the views.
     */
    private void initViews() {
        stagesLayout = (LinearLayout) findViewById(R.id.ll_stages);
        stageListView = (ListView) findViewById(R.id.lv_stage_list);
        // Tapping the empty view retries the load only when the network is available; otherwise a
        // short toast reports the network error.
        mWoaoEmptyView.setOnClickListener(v -> {
            if (NetWorkAvaliable.isNetworkAvailable(StagesActivity.this)) {
                loadStages();
            } else {
                ToastUtil.makeShortText(StagesActivity.this, StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });

        // Opens the detail screen for the tapped row, passing that stage's ids and match type plus
        // this screen's league id. The position indexes stages directly, which matches the adapter
        // built from the same list.
        stageListView.setOnItemClickListener((parent, view, position, id) -> {

                Intent intent = new Intent(StagesActivity.this, StageDetailActivity.class);
                intent.putExtra("stageId", stages.get(position).getStageId());
                intent.putExtra("seasonId", stages.get(position).getSeasonId());
                intent.putExtra("matchType", stages.get(position).getMatchType());
                intent.putExtra("leagueId", leagueId);
                startActivity(intent);

        });
    }




    /**
     * Builds the intent that opens this screen; onCreate reads the same "leagueId" key, with 0 as
     * the default.
     */
    public static Intent newIntent(Context context, long league) {

        return new Intent(context, StagesActivity.class).putExtra("leagueId", league);
    }

    /**
     * Refresh the stage list if there is one.
     */
    private void updateView() {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // With a null or empty list, the empty view shows the set-game hint and both the hint
        // label and the list are hidden. Returning early skips the adapter setup.
        if (CollectionUtil.isEmpty(stages)) {
            mWoaoEmptyView.reInit(StagesActivity.this);
            mWoaoEmptyView.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
            mWoaoEmptyView.setEmptyText(StringUtil.getStringId(R.string.set_game_hit));
            findViewById(R.id.tx_stage_exist_hint).setVisibility(View.GONE);
            findViewById(R.id.lv_stage_list).setVisibility(View.GONE);
            return;
        }

        findViewById(R.id.tx_stage_exist_hint).setVisibility(View.VISIBLE);
        findViewById(R.id.lv_stage_list).setVisibility(View.VISIBLE);
        // seasonId comes from the first stage, so every later delete request uses that season
        // whichever row was pressed.
        seasonId = stages.get(0).getSeasonId();
        mContentLayout.setVisibility(View.VISIBLE);
        mWoaoEmptyView.setVisibility(View.GONE);

        // A new adapter is built on each refresh, and the list is registered for context menus so
        // that a long-press reaches onCreateContextMenu.
        stageAdapter = new StageAdapter(stages, this, leagueId);
        stageListView.setAdapter(stageAdapter);
        registerForContextMenu(stageListView);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        // The item is matched by its title text, because onCreateContextMenu adds its single
        // delete entry without an item id.
        String itemId = item.toString();

        if (getString(R.string.text_delete).equals(itemId)) {
            messageDialog = new OneMessageDialog(this, getString(R.string.tx_stage_delete_certain), getString(R.string.text_positive), getString(R.string.renleria_common_cancel_text));
            messageDialog.show();
            messageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    // Sends the stageId captured when the menu opened. On status 1 the list is
                    // reloaded; otherwise the server's message, if any, is shown as a toast.
                    StageService.getInstance()
                            .deleteStage(leagueId + "", seasonId + "", stageId + "")
                            .subscribe(data -> {
                                if (data != null && data.getStatus() == 1) {
                                    loadStages();
                                } else {
                                    if (data != null && data.getMessage() != null)
                                        ToastUtil.makeShortText(StagesActivity.this, data.getMessage());
                                }
                            }, e -> {
                                ToastUtil.badNetWork(StagesActivity.this);
                            });
                }

                @Override
                public void negativeClick() {

                }
            });
        }
        // Returns true for every item, so the selection is always consumed here.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stages);
        // Binding must happen before addLay, toolbar and mWoaoEmptyView are used below and in
        // initViews.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        ToolbarStyle.unify(toolbar, getString(R.string.text_game_stage), this);
        addLay.setVisibility(View.VISIBLE);
        // Created here because loadStages, first reached from onResume after onCreate, calls show
        // on it without a null check.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.setCanceledOnTouchOutside(false);
        leagueId = getIntent().getLongExtra("leagueId", 0L);
        initViews();
        addLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button opens the shared league-setting screen in its "stageAdd" mode,
                // with an empty starting value and this league's id.
                Intent intent = new Intent(StagesActivity.this, LeagueSettingCommonActivity.class);
                intent.putExtra("item", "stageAdd");
                intent.putExtra("value", "");
                intent.putExtra("leagueId", leagueId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The cast to the adapter variant holds because stageListView is the only view registered
        // for context menus.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int position = info.position;
        // A position outside the current list adds no menu item, so no delete can start for it.
        if (stages != null && position < stages.size()) {
            Stage sel = stages .get(position);
            selectedPosition = position;
            stageId = sel.getStageId();
            menu.add(getString(R.string.text_delete));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired: the end and pause calls here mirror the start and resume calls
        // in onResume under the same page label.
        MobclickAgent.onPageEnd("比赛阶段");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("比赛阶段");
        MobclickAgent.onResume(this);
        // Reloading on every resume picks up stages added or changed in the screens started from
        // here.
        loadStages();
    }
}
