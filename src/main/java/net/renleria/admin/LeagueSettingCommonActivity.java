/*
 * Single editing screen for league administration. Depending on the "item" extra, it renames a
 * league, unit, season, host, stage, group or team, or adds a season, stage or group. onCreate
 * reads the extras, loads the league and binds the views, then lets setTitleByItem set the title
 * and, for the add modes, attach pickers whose choices land in index fields. Saving, from the
 * button or a menu item, copies the edit box into value, points LeagueAdminUtil's static context
 * and listener at this screen, and dispatches on item to a LeagueAdminUtil call or a local update
 * helper. The listener callbacks set the activity result when addSchedule is true and then close
 * the screen.
 */
package net.renleria.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.LeagueGroup;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.db.Stage;
import net.renleria.pojo.UploadLeague;
import net.renleria.pojo.UploadTeam;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LeagueAdminUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.WrapContentDialog;

/**
 * 修改赛程名称、联赛名称界面
 */
public class LeagueSettingCommonActivity extends AppCompatBaseActivity {

    /**
     * 选项、选项默认值
     */
    private String item, value;
    /**
     * 比赛类型
     */
    private String matchType;
    /**
     * 当前联赛、确认添加赛季的对话框
     */
    private League league;
    /**
     * Confirmation shown before a season is added; each seasonAdd save creates a new instance
     * here, and only its confirm button starts LeagueAdminUtil.addSeason.
     */
    private WrapContentDialog dialog;

    /**
     * 赛季id、阶段id、赛季组别id、球队id
     */
    private Long seasonId = 0L, stageId = 0L, seasonGroupId, teamId = 0L;

    /**
     * 是否是从赛程来添加比赛
     */
    private boolean addSchedule;

    /**
     * 赛程编辑界面的编辑框
     */
    private EditText valueInput;
    @BindView(value = R.id.value_text)
    TextView valueText;
    /**
     * 赛事类型
     */
    private TextView matchTypeValue;
    /**
     * 所在组别
     */
    private TextView parentGroupValue;

    @BindView(value = R.id.toolbar)
    Toolbar toolbar;
    @BindView(value = R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(value = R.id.save_btn)
    Button saveBtn;
    /**
     * 赛事类型及父级组别的可选项
     */
    private String[] matchTypeNames, matchTypeStrings, dataTypeStrings, parentGroupNames;
    private String[] leagueGroupNames;
    /**
     * 赛事类型选项的index
     */
    private int matchTypeIndex, groupIndex = -1, parentGroupIndex = 0;

    /**
     * 选择父级组别的布局
     */
    private LinearLayout groupLayout;

    /**
     * 赛季组别，确定父级组别的时候需要知道组别名称和id
     */
    List<SeasonGroup> seasonGroups;
    /**
     * 当前联赛中已存在的组别
     */
    private List<LeagueGroup> leagueGroups;
    /**
     * 正在添加赛季的progress
     */
    private CustomProgressDialog progressDialog;

    /**
     * 设置EditText的默认值
     * 及
     * 设置EditText字符监听器
     */
    private void initValueInput() {
        // The edit box comes from the league_setting_common layout, so setContentView must have
        // run first; setTitleByItem later sets hints on this same field, so this method must run
        // before it.
        valueInput = findViewById(R.id.tx_league_value);
        // The text is set before the watcher is attached, so a prefilled 20-character short name
        // does not trigger the length toast.
        valueInput.setText(value);
        // Moves the cursor after the last character so typing appends to the prefilled value.
        valueInput.setSelection(valueInput.getText().length());
        //以下是检测简称
        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check applies only while editing the league short name; item comes
                // from the intent in onCreate and must be non-null for this equals call.
                if (item.equals("leagueShortName")) {
                    // Fires only when the length is exactly 20 after a change: typing the 20th
                    // character shows the toast, but pasting from 18 straight to 22 characters
                    // skips 20 and shows nothing. The text itself is left as typed.
                    if (valueInput.getText().toString().length() == 20) {
                        ToastUtil.makeShortText(LeagueSettingCommonActivity.this, getString(R.string.name_count_tolong));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initSeasonAddHint() {
        // Only the hint changes for seasonAdd; the name is taken from the edit box at save time,
        // and only the confirm-button path rejects it when empty.
        valueInput.setHint(getString(R.string.tx_season_add_name_hint));
    }

    /**
     * 换了一个view，添加赛事类型的可选项
     */
    private void initStageAddView() {
        valueInput.setHint(getString(R.string.tx_stage_add_name_hint));
        // Must run before the picker is built: it fills matchTypeNames, which supplies the initial
        // label, and resets matchTypeIndex to 0 so the shown label and the index agree.
        initMatchTypes();
        // Inflated without a parent view and then appended as the last child of
        // ll_league_container_other below.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.stage_add, null);
        matchTypeValue = layout.findViewById(R.id.tx_stage_matchType_value);
        matchTypeValue.setText(matchTypeNames[0]);
        // Tapping the row opens the four display names. The chosen position becomes
        // matchTypeIndex, which later indexes matchTypeStrings and dataTypeStrings together, so
        // choosing position 2 (knockout) sends the knockout match type with the playoffs data
        // type.
        layout.findViewById(R.id.ll_stage_matchType).setOnClickListener(v -> new AlertDialog.Builder(this).setItems(matchTypeNames, (dialog, which) -> {

            matchTypeIndex = which;

            // Only the label changes here; the index stored above alone decides what is saved.
            matchTypeValue.setText(matchTypeNames[which]);

            dialog.dismiss();
        }).show());

        LinearLayout ll = findViewById(R.id.ll_league_container_other);

        ll.addView(layout);
    }

    private void initMatchTypes() {
        // Starts at position 0, warm-up, which pairs with the preseason data type.
        matchTypeIndex = 0;

        // The three arrays are parallel. Position i of matchTypeNames is what the user sees, while
        // position i of matchTypeStrings and dataTypeStrings is what addStage receives, so a new
        // option has to go at the same position in all three.
        matchTypeNames = new String[4];
        matchTypeNames[0] = getString(R.string.tx_stage_matchType_warmup);
        matchTypeNames[1] = getString(R.string.tx_stage_matchType_group);
        matchTypeNames[2] = getString(R.string.tx_stage_matchType_knockout);
        matchTypeNames[3] = getString(R.string.tx_stage_matchType_allstar);

        matchTypeStrings = new String[4];
        matchTypeStrings[0] = getString(R.string.tx_stage_matchType_warmup_string);
        matchTypeStrings[1] = getString(R.string.tx_stage_matchType_group_string);
        matchTypeStrings[2] = getString(R.string.tx_stage_matchType_knockout_string);
        matchTypeStrings[3] = getString(R.string.tx_stage_matchType_allstar_string);

        dataTypeStrings = new String[4];
        dataTypeStrings[0] = getString(R.string.tx_stage_dataType_preseason_string);
        dataTypeStrings[1] = getString(R.string.tx_stage_dataType_regularseason_string);
        dataTypeStrings[2] = getString(R.string.tx_stage_dataType_playoffs_string);
        dataTypeStrings[3] = getString(R.string.tx_stage_dataType_allstar_string);
    }

    /**
     * 初始化添加小组的页面
     */
    private void initGroupAddView() {
        // matchType comes from the intent. For a knockout stage only the hint wording differs, and
        // the parent picker is left out further down.
        if (Stage.Contracts.knockout.equals(matchType)) {
            valueInput.setHint(R.string.tx_against_add_name_hint);
        } else {
            valueInput.setHint(getString(R.string.tx_group_add_name_hint));
        }
        groupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.group_add, null);
        // With two season groups, parentGroupNames holds three entries: "无" followed by both show
        // names. With a null or empty list it holds only "无", so the picker always offers the
        // no-parent choice at position 0.
        int length = seasonGroups == null? 0 : seasonGroups.size();
        if (CollectionUtil.isEmpty(seasonGroups)) {
            parentGroupNames = new String[1];
            parentGroupNames[0] = "无";
        } else {
            parentGroupNames = new String[length + 1];
            parentGroupNames[0] = "无";
            for (int k = 0; k < seasonGroups.size(); k++) {
                // Entry 0 is "无" (no parent); entry k + 1 shows the name of seasonGroups[k].
                parentGroupNames[k + 1] = seasonGroups.get(k).getShowName();
            }
        }

        parentGroupValue = groupLayout.findViewById(R.id.tx_stage_group_parentGroup_value);
        // Starts at "无" to match parentGroupIndex's initial 0, so saving without opening the
        // picker sends no parent id.
        parentGroupValue.setText(parentGroupNames[0]);
        groupLayout.findViewById(R.id.ll_stage_group_parentGroup)
                .setOnClickListener(v -> new AlertDialog.Builder(this)
                        .setItems(parentGroupNames, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stores the list position, not a group id; the save path maps a
                                // position above 0 back to seasonGroups.get(position - 1).
                                parentGroupIndex = which;
                                parentGroupValue.setText(parentGroupNames[which]);
                                dialog.dismiss();
                            }
                        }).show());

        LinearLayout ll = findViewById(R.id.ll_league_container_other);
        // For knockout stages the picker is never attached, so parentGroupIndex stays 0 and
        // groupAdd saves with a null parent.
        if (!Stage.Contracts.knockout.equals(matchType)) {
            ll.addView(groupLayout);
        }

    }

    /**
     * 根据传进来的Item，设置标题
     */
    private void setTitleByItem() {
        // toolbarTitle is filled by ButterKnife, so this must run after bind; a null or unknown
        // item sets no title and reads no ids.
        if (item != null && toolbarTitle != null) {
            if (item.equals("leagueShortName")) {
                toolbarTitle.setText(R.string.tx_league_name);
            } else if (item.equals("unit")) {
                toolbarTitle.setText(R.string.tx_league_unit);
            } else if (item.equals("seasonAdd")) {
                toolbarTitle.setText(R.string.tx_season_add);
                initSeasonAddHint();
            } else if (item.equals("stageAdd")) {
                toolbarTitle.setText(R.string.tx_stage_add);
                initStageAddView();
            } else if (item.equals("stageName")) {
                toolbarTitle.setText(R.string.tx_stage_name);
                // Absent extras default to 0, so seasonId and stageId become 0 rather than null
                // for the stage rename request.
                seasonId = getIntent().getLongExtra("seasonId", 0);
                stageId = getIntent().getLongExtra("stageId", 0);
            } else if (item.equals("groupAdd")) {
                if (Stage.Contracts.knockout.equals(matchType)) {
                    toolbarTitle.setText(R.string.tx_against_add);
                } else {
                    toolbarTitle.setText(R.string.tx_group_add);
                }
                seasonId = getIntent().getLongExtra("seasonId", 0);
                stageId = getIntent().getLongExtra("stageId", 0);
                // Read before initGroupAddView, which builds the parent names from this list; a
                // missing extra yields null, which that method handles like an empty list.
                seasonGroups = (List<SeasonGroup>) getIntent().getSerializableExtra("seasonGroups");

                initGroupAddView();
            } else if (item.equals("groupName")) {
                toolbarTitle.setText(R.string.tx_group_name);
                seasonId = getIntent().getLongExtra("seasonId", 0);
                // seasonGroupId has no field default, so it is non-null only in this mode; the
                // groupName save passes it to updateGroup.
                seasonGroupId = getIntent().getLongExtra("seasonGroupId", 0);
            } else if (item.equals("teamName")) {
                toolbarTitle.setText(R.string.tx_team_name);
                seasonId = getIntent().getLongExtra("seasonId", 0);
                teamId = getIntent().getLongExtra("teamId", 0);
            } else if (item.equals("seasonName")) {
                toolbarTitle.setText(R.string.tx_season_name);
                seasonId = getIntent().getLongExtra("seasonId", 0);
            } else if (item.equals("zhubanfang")) {
                toolbarTitle.setText(R.string.tx_league_host);
                seasonId = getIntent().getLongExtra("seasonId", 0);
            }
        }
    }

    /**
     * 网络请求，修改联赛主办方
     */
    private void updateLeagueUnit() {
        UploadLeague updateLeague = new UploadLeague();
        // Converts the Long id to an int through its decimal string; an id above Integer.MAX_VALUE
        // would make parseInt throw NumberFormatException.
        updateLeague.setLeagueId(Integer.parseInt(league.getLeagueId() + ""));
        updateLeague.setUnit(value);
        // Also changes the in-memory league. When the request succeeds with addSchedule set,
        // onSuccess passes this changed object to MatchBiz.leagueDao.update.
        league.setUnit(value);
        LeagueAdminUtil.updateLeague(updateLeague);
    }

    /**
     * 网络请求，修改赛季的名称
     */
    private void updateSeasonName() {
        // Only the name, league id and season id are set, which identifies the season and the
        // single field being changed.
        Season season = new Season();
        season.setSeasonName(value);
        season.setLeagueId(league.getLeagueId());
        season.setSeasonId(seasonId);
        LeagueAdminUtil.updateSeason(season);
    }

    /**
     * 网络请求，修改赛季的举办方名称
     */
    private void updateSeasonHost() {
        Season season = new Season();
        season.setZhubanfang(value);
        season.setLeagueId(league.getLeagueId());
        season.setSeasonId(seasonId);
        LeagueAdminUtil.updateSeason(season);
        // Unlike the other update helpers, this one also returns the new host as "newValue" with
        // RESULT_OK right away, before the request reports back. A later onSuccess with
        // addSchedule set replaces that result with an empty intent.
        getIntent().putExtra("newValue", value);
        this.setResult(Activity.RESULT_OK, getIntent());
    }

    /**
     * 修改球队的名称
     */
    private void updateTeamName() {
        // The team is identified by teamId from the intent, which is 0 when the extra is absent.
        UploadTeam uploadTeam = new UploadTeam();
        uploadTeam.setTeamName(value);
        uploadTeam.setTeamId(teamId);
        uploadTeam.setLeagueId(league.getLeagueId());
        LeagueAdminUtil.updateTeamInfo(uploadTeam);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All per-screen state comes from the launching intent: item picks the mode, value is the
        // starting text, matchType only changes the group or matchup wording, and addSchedule
        // decides whether the callbacks set a result.
        item = getIntent().getStringExtra("item");
        value = getIntent().getStringExtra("value");
        matchType = getIntent().getStringExtra("matchType");
        addSchedule = getIntent().getBooleanExtra("addSchedule", false);

        // A leagueId of 0 means none was passed, and league stays null; most save paths read the
        // league's id, so they expect this extra.
        Long leagueId = getIntent().getLongExtra("leagueId", 0);
        if (0L != leagueId) {
            league = LeagueBiz.queryLeagueById(leagueId);
            if (null == league) {
                Toast.makeText(this, R.string.hint_invalid_league, Toast.LENGTH_SHORT).show();
                // finish() only schedules the close, so the rest of onCreate still runs and builds
                // the layout.
                finish();
            }
        }
        setContentView(R.layout.league_setting_common);
        // Binding must come before the toolbar and save button are used below, because ButterKnife
        // fills those fields.
        ButterKnife.bind(this);
        initValueInput();

        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);

        // The button is shown in every mode; its label and click handler are chosen further down
        // by item.
        saveBtn.setVisibility(View.VISIBLE);


        // Registering the toolbar as the action bar lets menu selections reach
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(v -> finish());

        // Runs after initValueInput because the add modes set hints on valueInput and attach
        // pickers to the layout.
        setTitleByItem();

        // The season, stage and group rename modes get the Save label and callbacks that also
        // dismiss progressDialog. Every other item gets the Confirm label and a handler that
        // checks for empty names in seasonAdd and stageAdd.
        if (item.equals("seasonName") || item.equals("stageName") || item.equals("groupName")) {
            saveBtn.setText(getString(R.string.save));
            saveBtn.setOnClickListener(v -> {
                // LeagueAdminUtil keeps the context and listener in static fields, so each click
                // points them at this screen before any request call below.
                LeagueAdminUtil.context = this;

                LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
                    @Override
                    public void onFail() {
                        // A failure still closes the screen; with addSchedule set, the caller
                        // receives RESULT_CANCELED.
                        ToastUtil.badNetWork(LeagueSettingCommonActivity.this);
                        if (addSchedule) {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_CANCELED, intent);
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void onSuccess() {
                        if (addSchedule) {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                        }
                        // progressDialog is non-null only after a seasonAdd confirmation created
                        // it, so in the other modes this check skips the dismiss.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        finish();
                    }
                };

                // The helpers and the LeagueAdminUtil calls read the field value, so it must be
                // refreshed from the edit box before dispatching.
                value = valueInput.getText().toString();


                if (item.equals("leagueShortName")) {
                    LeagueAdminUtil.updateLeagueName(value, league);
                    getIntent().putExtra("newValue", value);
                    setResult(Activity.RESULT_OK, getIntent());
                } else if (item.equals("unit")) {
                    updateLeagueUnit();
                    getIntent().putExtra("newValue", value);
                    setResult(Activity.RESULT_OK, getIntent());
                } else if (item.equals("seasonAdd")) {
                    // Nothing is sent yet. The season is added only when the dialog is confirmed,
                    // and then a non-cancelable progress dialog stays up until a callback
                    // dismisses it.
                    dialog = new WrapContentDialog(LeagueSettingCommonActivity.this, getString(R.string.start_new_stage));
                    dialog.showTimeDialog();
                    dialog.setOnDialogClckListener(new WrapContentDialog.dialogClickListener() {
                        @Override
                        public void sureBtnClick() {
                            progressDialog = CustomProgressDialog.createDialog(LeagueSettingCommonActivity.this, true);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // value was captured when the button was clicked, so text typed after
                            // the dialog appeared is not sent.
                            LeagueAdminUtil.addSeason(value, league);
                        }

                        @Override
                        public void negativeClick() {

                        }
                    });


                } else if (item.equals("stageAdd")) {
                    // Both arrays are read at matchTypeIndex, so the match type and data type
                    // always stay paired.
                    LeagueAdminUtil.addStage(league.getLeagueId(), value, matchTypeStrings[matchTypeIndex], dataTypeStrings[matchTypeIndex]);
                } else if (item.equals("stageName")) {
                    // item, which is "stageName" here, is passed as the field to update, and the
                    // league id is sent as a string.
                    LeagueAdminUtil.updateStage(item, value, league.getLeagueId() + "", seasonId, stageId);
                } else if (item.equals("groupAdd")) {
                    Long superSeasonGroupId = null;
                    // Index 0 of the parent picker never maps to a parent, so superSeasonGroupId
                    // stays null. For a higher index, the position one lower in seasonGroups supplies
                    // the parent id, because parentGroupNames was built in seasonGroups order after "无".
                    if (parentGroupIndex > 0) {
                        superSeasonGroupId = seasonGroups.get(parentGroupIndex - 1).getSeasonGroupId();
                    }
                    // A groupIndex of -1 means the name is for a new group made by createGroup;
                    // any other value reuses the league group at that position in leagueGroups.
                    if (groupIndex == -1) {
                        LeagueAdminUtil.createGroup(league, seasonId, value, superSeasonGroupId);
                    } else {
                        LeagueAdminUtil.addExistLeagueGroup(league, seasonId, leagueGroups.get(groupIndex).getLeagueGroupId(), superSeasonGroupId);
                    }
                } else if (item.equals("groupName")) {
                    // Updates the season group's "showName" field; the group is identified by the
                    // seasonGroupId read in setTitleByItem.
                    LeagueAdminUtil.updateGroup("showName", value, league, seasonId, seasonGroupId);
                } else if (item.equals("teamName")) {
                    updateTeamName();
                } else if (item.equals("seasonName")) {
                    updateSeasonName();
                } else if (item.equals("zhubanfang")) {
                    updateSeasonHost();
                }
            });
        } else {
            // The confirm path's callbacks do not touch progressDialog, because its seasonAdd
            // branch starts no progress dialog.
            saveBtn.setText(getString(R.string.comfirm));
            saveBtn.setOnClickListener(v -> {
                LeagueAdminUtil.context = this;
                LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
                    @Override
                    public void onFail() {
                        ToastUtil.badNetWork(LeagueSettingCommonActivity.this);
                        if (addSchedule) {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_CANCELED, intent);
                        }
                        finish();
                    }

                    @Override
                    public void onSuccess() {
                        if (addSchedule) {
                            // Only the unit mode updates the league through leagueDao, passing the
                            // unit that updateLeagueUnit already set on league.
                            if (item.equals("unit")) {
                                MatchBiz.leagueDao.update(league);
                            }
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                        }
                        finish();
                    }
                };
                value = valueInput.getText().toString();
                if (item.equals("leagueShortName")) {
                    LeagueAdminUtil.updateLeagueName(value, league);
                    // The short name is returned as "newValue" with RESULT_OK before the request
                    // completes, so without addSchedule the caller keeps that result even if
                    // onFail closes the screen.
                    getIntent().putExtra("newValue", value);
                    setResult(Activity.RESULT_OK, getIntent());
                } else if (item.equals("unit")) {
                    updateLeagueUnit();
                    getIntent().putExtra("newValue", value);
                    setResult(Activity.RESULT_OK, getIntent());
                } else if (item.equals("seasonAdd")) {
                    // An empty season name is rejected with a toast, nothing is sent, and the
                    // screen stays open for another try.
                    if (TextUtils.isEmpty(value)) {
                        ToastUtil.makeShortText(this, "请输入赛季名称");
                        return;
                    }
                    dialog = new WrapContentDialog(LeagueSettingCommonActivity.this, getString(R.string.start_new_stage));
                    dialog.showTimeDialog();
                    dialog.setOnDialogClckListener(new WrapContentDialog.dialogClickListener() {
                        @Override
                        public void sureBtnClick() {
                            LeagueAdminUtil.addSeason(value, league);
                        }

                        @Override
                        public void negativeClick() {

                        }
                    });


                } else if (item.equals("stageAdd")) {

                    if (TextUtils.isEmpty(value)) {
                        ToastUtil.makeShortText(this, "请输入阶段名称");
                        return;
                    }
                    // With no league there is no id to send, so the click does nothing; the catch
                    // below only prints the stack trace, which keeps a throwing addStage from
                    // ending the click handler abruptly.
                    if (league == null) {
                        return;
                    }
                    try {
                        LeagueAdminUtil.addStage(league.getLeagueId(), value, matchTypeStrings[matchTypeIndex], dataTypeStrings[matchTypeIndex]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (item.equals("stageName")) {
                    LeagueAdminUtil.updateStage(item, value, league.getLeagueId() + "", seasonId, stageId);
                } else if (item.equals("groupAdd")) {
                    Long superSeasonGroupId = null;
                    if (parentGroupIndex > 0) {
                        superSeasonGroupId = seasonGroups.get(parentGroupIndex - 1).getSeasonGroupId();
                    }
                    if (groupIndex == -1) {
                        LeagueAdminUtil.createGroup(league, seasonId, value, superSeasonGroupId);
                    } else {
                        LeagueAdminUtil.addExistLeagueGroup(league, seasonId, leagueGroups.get(groupIndex).getLeagueGroupId(), superSeasonGroupId);
                    }
                } else if (item.equals("groupName")) {
                    LeagueAdminUtil.updateGroup("showName", value, league, seasonId, seasonGroupId);
                } else if (item.equals("teamName")) {
                    updateTeamName();
                } else if (item.equals("seasonName")) {
                    updateSeasonName();
                } else if (item.equals("zhubanfang")) {
                    updateSeasonHost();
                }
            });
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item1) {
        // Menu items are told apart by comparing their displayed title with string resources, so a
        // change to those strings changes which branch runs.
        String title = item1.getTitle().toString();
        // The positive and add menu items repeat the confirm-button dispatch, without the
        // empty-name checks and without a progress dialog.
        if (getString(R.string.text_positive).equals(title)) {
            LeagueAdminUtil.context = this;

            LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
                @Override
                public void onFail() {
                    ToastUtil.badNetWork(LeagueSettingCommonActivity.this);
                    if (addSchedule) {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_CANCELED, intent);
                    }
                    finish();
                }

                @Override
                public void onSuccess() {
                    if (addSchedule) {
                        if (item.equals("unit")) {
                            MatchBiz.leagueDao.update(league);
                        }
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                }
            };
            // Read again here because the menu can be used instead of the button; every helper
            // below reads this field.
            value = valueInput.getText().toString();
            if (item.equals("leagueShortName")) {
                LeagueAdminUtil.updateLeagueName(value, league);
                getIntent().putExtra("newValue", value);
                setResult(Activity.RESULT_OK, getIntent());

            } else if (item.equals("unit")) {
                updateLeagueUnit();
                getIntent().putExtra("newValue", value);
                setResult(Activity.RESULT_OK, getIntent());
            } else if (item.equals("seasonAdd")) {
                dialog = new WrapContentDialog(LeagueSettingCommonActivity.this, getString(R.string.start_new_stage));
                dialog.showTimeDialog();
                dialog.setOnDialogClckListener(new WrapContentDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        LeagueAdminUtil.addSeason(value, league);
                    }

                    @Override
                    public void negativeClick() {

                    }
                });


            } else if (item.equals("stageAdd")) {

                LeagueAdminUtil.addStage(league.getLeagueId(), value, matchTypeStrings[matchTypeIndex], dataTypeStrings[matchTypeIndex]);

            } else if (item.equals("stageName")) {
                LeagueAdminUtil.updateStage(item, value, league.getLeagueId() + "", seasonId, stageId);
            } else if (item.equals("groupAdd")) {
                Long superSeasonGroupId = null;
                if (parentGroupIndex > 0) {
                    superSeasonGroupId = seasonGroups.get(parentGroupIndex - 1).getSeasonGroupId();
                }
                if (groupIndex == -1) {
                    LeagueAdminUtil.createGroup(league, seasonId, value, superSeasonGroupId);
                } else {
                    LeagueAdminUtil.addExistLeagueGroup(league, seasonId, leagueGroups.get(groupIndex).getLeagueGroupId(), superSeasonGroupId);
                }
            } else if (item.equals("groupName")) {
                LeagueAdminUtil.updateGroup("showName", value, league, seasonId, seasonGroupId);
            } else if (item.equals("teamName")) {
                updateTeamName();
            } else if (item.equals("seasonName")) {
                updateSeasonName();
            } else if (item.equals("zhubanfang")) {
                updateSeasonHost();
            }

        } else if (getString(R.string.menu_add).equals(title)) {
            // Same steps as the positive item above, so either menu title sends the same request
            // for the current item.
            LeagueAdminUtil.context = this;

            LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
                @Override
                public void onFail() {
                    ToastUtil.badNetWork(LeagueSettingCommonActivity.this);
                    if (addSchedule) {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_CANCELED, intent);
                    }
                    finish();
                }

                @Override
                public void onSuccess() {
                    if (addSchedule) {
                        if (item.equals("unit")) {
                            MatchBiz.leagueDao.update(league);
                        }
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                }
            };
            value = valueInput.getText().toString();
            if (item.equals("leagueShortName")) {
                LeagueAdminUtil.updateLeagueName(value, league);
                getIntent().putExtra("newValue", value);
                setResult(Activity.RESULT_OK, getIntent());

            } else if (item.equals("unit")) {
                updateLeagueUnit();
                getIntent().putExtra("newValue", value);
                setResult(Activity.RESULT_OK, getIntent());
            } else if (item.equals("seasonAdd")) {
                dialog = new WrapContentDialog(LeagueSettingCommonActivity.this, getString(R.string.start_new_stage));
                dialog.showTimeDialog();
                dialog.setOnDialogClckListener(new WrapContentDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        LeagueAdminUtil.addSeason(value, league);
                    }

                    @Override
                    public void negativeClick() {

                    }
                });


            } else if (item.equals("stageAdd")) {

                LeagueAdminUtil.addStage(league.getLeagueId(), value, matchTypeStrings[matchTypeIndex], dataTypeStrings[matchTypeIndex]);

            } else if (item.equals("stageName")) {
                LeagueAdminUtil.updateStage(item, value, league.getLeagueId() + "", seasonId, stageId);
            } else if (item.equals("groupAdd")) {
                Long superSeasonGroupId = null;
                if (parentGroupIndex > 0) {
                    superSeasonGroupId = seasonGroups.get(parentGroupIndex - 1).getSeasonGroupId();
                }
                if (groupIndex == -1) {
                    LeagueAdminUtil.createGroup(league, seasonId, value, superSeasonGroupId);
                } else {
                    LeagueAdminUtil.addExistLeagueGroup(league, seasonId, leagueGroups.get(groupIndex).getLeagueGroupId(), superSeasonGroupId);
                }
            } else if (item.equals("groupName")) {
                LeagueAdminUtil.updateGroup("showName", value, league, seasonId, seasonGroupId);
            } else if (item.equals("teamName")) {
                updateTeamName();
            } else if (item.equals("seasonName")) {
                updateSeasonName();
            } else if (item.equals("zhubanfang")) {
                updateSeasonHost();
            }

        }
        // Returns true for every selected item, matched or not, so no selection falls through to
        // default handling.
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the page with the same label onResume starts it with, so the analytics library can
        // pair the two calls into one page visit.
        MobclickAgent.onPageEnd("修改赛季名称");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so each stretch during which the screen is resumed counts as its
        // own page view.
        MobclickAgent.onPageStart("修改赛季名称");
        MobclickAgent.onResume(this);
    }
}
