/*
 * Shows a screen for arranging a league stage's match-ups. On creation it reads four ids from the
 * launching Intent, fetches the stage's against groups from TeamService, and splits them into
 * AgainistPlanModel rows that an EncounterAdapter displays. Reset and delete both call the same
 * resetAgainist service. Reset then reloads the plans under its own dialog, while delete closes
 * the screen. A result returned with REQUEST_CODE replaces the bound schedules of one group inside
 * planModels and refreshes the adapter, indexing into whatever planModels holds at that moment.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.admin.model.AgainstGroup;
import net.renleria.common.adapter.EncounterAdapter;
import net.renleria.network.service.TeamService;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.dialog.OneMessageDialog;

/**
 * 对阵设置页面
 */
public class SetAgainistActivity extends AppCompatBaseActivity {

    /**
     * Views assigned by ButterKnife.bind in onCreate; each stays null until that call, so onCreate
     * binds before touching any of them.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.set_againist_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.reset_against)
    TextView resetAgainst;
    @BindView(R.id.delete_against)
    TextView deleteAgainst;

    private Intent intent;
    /**
     * Ids read from the launching Intent; each is null if its extra is absent, and all four are
     * sent to both service calls.
     */
    private String leagueId;
    private String seasonId;
    private String stageId;
    private String leagueGroupId;

    /**
     * Groups parsed from the last successful load, in the order the server sent them; their count
     * picks the layout built in loadPlans.
     */
    private List<AgainstGroup> againstGroups;
    /**
     * Rows handed to the adapter; replaced by a new list at the start of every loadPlans and
     * indexed by the position that onActivityResult receives.
     */
    private List<AgainistPlanModel> planModels;

    private EncounterAdapter adapter;

    /**
     * progressDialog covers the first load and delete; resetDialog is created only when a reset is
     * confirmed and stays non-null afterwards, so later load results also set its check mark.
     */
    private CustomProgressDialog progressDialog, resetDialog;

    /**
     * onActivityResult checks this code before reading the returned schedule extras.
     */
    public static final int REQUEST_CODE = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_againist);

        // Binding must come before every use of the annotated view fields below.
        ButterKnife.bind(this);

        toolbarTitle.setText(R.string.setagainist_title);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);

        saveBtn.setText(getString(R.string.save));
        saveBtn.setVisibility(View.VISIBLE);
        // The save button sends no request; like the toolbar back arrow, it only closes the
        // screen.
        saveBtn.setOnClickListener(v -> finish());
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(v -> finish());

        // Reset asks for confirmation first; on confirm it opens resetDialog and passes true, so
        // the plans are fetched again after the reset instead of the screen closing.
        resetAgainst.setOnClickListener(v -> {
            OneMessageDialog dialog = new OneMessageDialog(this, getString(R.string.message_alert_reset_against),getString(R.string.comfirm),false);
            dialog.show();
            dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    resetDialog = CustomProgressDialog.createDialog(SetAgainistActivity.this, false);
                    resetDialog.setMessage("重置中...");
                    resetDialog.show();
                    resetAgainist2(true);
                }

                @Override
                public void negativeClick() {

                }
            });
        });
        // Delete uses the same service call with false: progressDialog is shown instead of
        // resetDialog, and the activity finishes once the call succeeds.
        deleteAgainst.setOnClickListener(v -> {
            final OneMessageDialog dialog = new OneMessageDialog(SetAgainistActivity.this, getString(R.string.message_alert_delete_against));
            dialog.show();
            dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    resetAgainist2(false);
                }

                @Override
                public void negativeClick() {

                }
            });
        });
        // Created before loadPlans so the first fetch can show it.
        progressDialog = CustomProgressDialog.createDialog(this, true);

        // The ids must be read before loadPlans sends them to the service.
        readIntentExtras();

        // false makes loadPlans show progressDialog for this first fetch.
        loadPlans(false);

    }

    /**
     * Fetches the stage's groups and turns them into plan rows. shouldReload is true only after a
     * reset, when resetDialog is already on screen, so progressDialog is not shown a second time.
     */
    private void loadPlans(boolean shouldReload) {
        if (!shouldReload) {
            progressDialog.show();
        }

        // A fresh list on each call, so a reload never appends to the rows from an earlier fetch.
        planModels = new ArrayList<>();

        TeamService.getInstance().getAgainistPlans(leagueId, seasonId, stageId, leagueGroupId)
                .subscribe(likeResponse -> {
                    // Only status 1 counts as success; any other status or a null response shows
                    // the failure toast and closes the screen.
                    if (likeResponse != null && likeResponse.getStatus() == 1) {
                        JsonObject message = likeResponse.getMessage();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<AgainstGroup>>() {
                        }.getType();
                        // The againstGroups member of the message is deserialized through a
                        // TypeToken, because a generic List type cannot be given as a class
                        // literal.
                        againstGroups = (List<AgainstGroup>) gson.fromJson(message.get("againstGroups"), type);

                        // Only group counts of 1, 3, 7 and 15 build rows. Any other count leaves
                        // planModels empty, and showPlans still runs with that empty list.
                        if (againstGroups.size() == 1) {
                            AgainistPlanModel planModel = new AgainistPlanModel(9, againstGroups, 1);
                            planModels.add(planModel);
                        }

                        // Three groups become three single-group rows. They are added in round
                        // order 1, 2, 1 (group indexes 0, 2, 1), so the later round sits between
                        // the two earlier rows.
                        if (againstGroups.size() == 3) {
                            AgainistPlanModel planModel1 = new AgainistPlanModel();
                            planModel1.setItemType(2);
                            planModel1.setMatchRound(1);
                            List<AgainstGroup> groups1 = new ArrayList<>();
                            groups1.add(againstGroups.get(0));
                            planModel1.setAgGroupList(groups1);


                            AgainistPlanModel planModel2 = new AgainistPlanModel();
                            planModel2.setItemType(5);
                            planModel2.setMatchRound(1);
                            List<AgainstGroup> groups2 = new ArrayList<>();
                            groups2.add(againstGroups.get(1));
                            planModel2.setAgGroupList(groups2);


                            AgainistPlanModel planModel3 = new AgainistPlanModel();
                            planModel3.setItemType(8);
                            planModel3.setMatchRound(2);
                            List<AgainstGroup> groups3 = new ArrayList<>();
                            groups3.add(againstGroups.get(2));
                            planModel3.setAgGroupList(groups3);


                            planModels.add(planModel1);
                            planModels.add(planModel3);
                            planModels.add(planModel2);
                        }

                        // With seven groups, indexes 0-1 and 2-3 become two-group rows in round 1,
                        // indexes 4 and 5 single rows in round 2, and index 6 the round-3 row.
                        // Rows are added with rounds 1, 2, 3, 2, 1, so the list climbs to the
                        // highest round and comes back down.
                        if (againstGroups.size() == 7) {
                            AgainistPlanModel planModel1 = new AgainistPlanModel();
                            planModel1.setItemType(1);
                            planModel1.setMatchRound(1);
                            List<AgainstGroup> groups1 = new ArrayList<>();
                            groups1.add(againstGroups.get(0));
                            groups1.add(againstGroups.get(1));
                            planModel1.setAgGroupList(groups1);


                            AgainistPlanModel planModel2 = new AgainistPlanModel();
                            planModel2.setMatchRound(1);
                            planModel2.setItemType(6);
                            List<AgainstGroup> groups6 = new ArrayList<>();
                            groups6.add(againstGroups.get(2));
                            groups6.add(againstGroups.get(3));
                            planModel2.setAgGroupList(groups6);


                            AgainistPlanModel planModel3 = new AgainistPlanModel();
                            planModel3.setItemType(2);
                            planModel3.setMatchRound(2);
                            List<AgainstGroup> groups2 = new ArrayList<>();
                            groups2.add(againstGroups.get(4));
                            planModel3.setAgGroupList(groups2);

                            AgainistPlanModel planModel4 = new AgainistPlanModel();
                            planModel4.setItemType(5);
                            planModel4.setMatchRound(2);
                            List<AgainstGroup> groups5 = new ArrayList<>();
                            groups5.add(againstGroups.get(5));
                            planModel4.setAgGroupList(groups5);


                            AgainistPlanModel planModel5 = new AgainistPlanModel();
                            planModel5.setItemType(8);
                            planModel5.setMatchRound(3);
                            List<AgainstGroup> groups8 = new ArrayList<>();
                            groups8.add(againstGroups.get(6));
                            planModel5.setAgGroupList(groups8);


                            planModels.add(planModel1);
                            planModels.add(planModel3);
                            planModels.add(planModel5);
                            planModels.add(planModel4);
                            planModels.add(planModel2);

                        }

                        // Fifteen groups follow the same pattern one level deeper. Four-group rows
                        // (0-3, 4-7) form round 1, two-group rows (8-9, 10-11) round 2, single
                        // rows 12 and 13 round 3, and 14 round 4. They are added in round order 1,
                        // 2, 3, 4, 3, 2, 1.
                        if (againstGroups.size() == 15) {
                            AgainistPlanModel planModel1 = new AgainistPlanModel();
                            planModel1.setItemType(0);
                            planModel1.setMatchRound(1);
                            List<AgainstGroup> groups1 = new ArrayList<>();
                            groups1.add(againstGroups.get(0));
                            groups1.add(againstGroups.get(1));
                            groups1.add(againstGroups.get(2));
                            groups1.add(againstGroups.get(3));
                            planModel1.setAgGroupList(groups1);


                            AgainistPlanModel planModel2 = new AgainistPlanModel();
                            planModel2.setMatchRound(1);
                            planModel2.setItemType(7);
                            List<AgainstGroup> groups6 = new ArrayList<>();
                            groups6.add(againstGroups.get(4));
                            groups6.add(againstGroups.get(5));
                            groups6.add(againstGroups.get(6));
                            groups6.add(againstGroups.get(7));
                            planModel2.setAgGroupList(groups6);


                            AgainistPlanModel planModel3 = new AgainistPlanModel();
                            planModel3.setItemType(1);
                            planModel3.setMatchRound(2);
                            List<AgainstGroup> groups2 = new ArrayList<>();
                            groups2.add(againstGroups.get(8));
                            groups2.add(againstGroups.get(9));
                            planModel3.setAgGroupList(groups2);

                            AgainistPlanModel planModel4 = new AgainistPlanModel();
                            planModel4.setItemType(6);
                            planModel4.setMatchRound(2);
                            List<AgainstGroup> groups5 = new ArrayList<>();
                            groups5.add(againstGroups.get(10));
                            groups5.add(againstGroups.get(11));
                            planModel4.setAgGroupList(groups5);

                            AgainistPlanModel planModel5 = new AgainistPlanModel();
                            planModel5.setItemType(2);
                            planModel5.setMatchRound(3);
                            List<AgainstGroup> groups8 = new ArrayList<>();
                            groups8.add(againstGroups.get(12));
                            planModel5.setAgGroupList(groups8);

                            AgainistPlanModel planModel6 = new AgainistPlanModel();
                            planModel6.setItemType(5);
                            planModel6.setMatchRound(3);
                            List<AgainstGroup> groups9 = new ArrayList<>();
                            groups9.add(againstGroups.get(13));
                            planModel6.setAgGroupList(groups9);

                            AgainistPlanModel planModel7 = new AgainistPlanModel();
                            planModel7.setItemType(8);
                            planModel7.setMatchRound(4);
                            List<AgainstGroup> groups10 = new ArrayList<>();
                            groups10.add(againstGroups.get(14));
                            planModel7.setAgGroupList(groups10);

                            planModels.add(planModel1);
                            planModels.add(planModel3);
                            planModels.add(planModel5);
                            planModels.add(planModel7);
                            planModels.add(planModel6);
                            planModels.add(planModel4);
                            planModels.add(planModel2);

                        }

                        // Set only when this load follows a reset; on the first load resetDialog
                        // is still null.
                        if (resetDialog != null) {
                            resetDialog.setCheckMark("重置成功", false);
                        }

                        // showPlans also dismisses progressDialog.
                        showPlans();

                    } else {
                        showLoadFailure();
                        finish();
                    }
                }, throwable -> {
                    // When offline, a toast is shown and a pending reset is marked as failed. When
                    // online, showLoadFailure also marks a pending reset as failed.
                    if (NetWorkAvaliable.isNetworkAvailable(this)) {
                        showLoadFailure();
                    } else {
                        if (resetDialog != null) {
                            resetDialog.setCheckMark("重置失败", true);
                        }
                        ToastUtil.badNetWork(getApplicationContext());
                    }
                    // Reached on both error branches; on the online branch showLoadFailure has
                    // already dismissed it.
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                });

    }

    /**
     * Hides progressDialog and shows a short toast. loadPlans calls it for a non-success status,
     * where the screen then finishes, and for an error while online, where the screen stays open.
     */
    private void showLoadFailure() {
        if (resetDialog != null) {
            resetDialog.setCheckMark("重置失败", true);
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtil.makeShortText(this, "创建失败，请重试");
    }

    /**
     * Installs a new layout manager and a new EncounterAdapter on each call, so a reload after a
     * reset replaces the adapter that onActivityResult later notifies.
     */
    private void showPlans() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        mRecyclerView.setLayoutManager(new VerticalLayoutManager(this));
        adapter = new EncounterAdapter(this, leagueId, seasonId, stageId);
        mRecyclerView.setAdapter(adapter);
        // The adapter receives planModels as loadPlans built it, including an empty list for
        // unsupported group counts.
        adapter.setPlanModels(planModels);
    }

    /**
     * Reads the four string extras; an absent extra leaves its field null.
     */
    private void readIntentExtras() {
        intent = getIntent();

        leagueId = intent.getStringExtra("leagueId");
        seasonId = intent.getStringExtra("seasonId");
        stageId = intent.getStringExtra("stageId");
        leagueGroupId = intent.getStringExtra("leagueGroupId");

    }


    /**
     * Calls resetAgainist for the current ids. With reloadData true (reset), the plans are loaded
     * again inside resetDialog. With false (delete), progressDialog is shown and the activity
     * finishes on success.
     */
    private void resetAgainist2(boolean reloadData) {
        if (!reloadData) {
            progressDialog.show();
        }

        // Concatenating with an empty string passes every id as a String, so a null id is sent as
        // the text null.
        TeamService.getInstance().resetAgainist("" + leagueId, "" + seasonId, "" + stageId, "" + leagueGroupId)
                .subscribe(likeResponse -> {

                    // Any response that reaches this handler is handled as success; its status is
                    // not read.
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }

                    if (reloadData) {
                        // true keeps progressDialog hidden, since resetDialog is already showing.
                        loadPlans(true);
                    } else {
                        finish();
                    }


                }, throwable -> {
                    // Online errors mark a pending reset as failed and hide progressDialog.
                    // Offline errors show a network toast, and only a reset (reloadData true) gets
                    // the failed mark.
                    if (NetWorkAvaliable.isNetworkAvailable(this)) {
                        if (resetDialog != null) {
                            resetDialog.setCheckMark("重置失败", true);
                        }
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                    } else {
                        if (reloadData && resetDialog != null) {
                            resetDialog.setCheckMark("重置失败", true);
                        }
                        ToastUtil.badNetWork(getApplicationContext());
                    }
                });


    }

    /**
     * Applies schedules chosen elsewhere to one group. The position string is parsed as an index
     * into planModels, and the group whose id text equals againstGroupId has its bound schedules
     * replaced.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            String groupId = data.getStringExtra("againstGroupId");
            String position = data.getStringExtra("position");
            ArrayList schedules = (ArrayList) data.getSerializableExtra("selectSchedules");
            // For example, position "2" picks the third row; in the three-group layout that is the
            // round-1 row holding group index 1.
            List<AgainstGroup> groups = planModels.get(Integer.parseInt(position)).getAgGroupList();

            for (AgainstGroup group : groups) {
                if (group.getAgainstGroupId().toString().equals(groupId)) {
                    // The existing list is emptied in place, or a new one is attached when the
                    // group has none, so the group keeps a single list object.
                    List schedules1 = group.getBindSchedules();
                    if (schedules1 != null) {
                        schedules1.clear();
                    } else {
                        schedules1 = new ArrayList<>();
                        group.setBindSchedules(schedules1);
                    }

                    // A null extra leaves the list empty; a non-empty one is copied in, so the
                    // result replaces the earlier schedules rather than merging with them.
                    if (schedules != null) {
                        if (!schedules.isEmpty())
                            schedules1.addAll(schedules);
                        else
                            schedules1.clear();
                    }

                    // the list is only refreshed when the matching group was found
                    adapter.notifyDataSetChanged();
                    // Only the first matching group in the row is updated.
                    break;
                }
            }

        }
    }
}
