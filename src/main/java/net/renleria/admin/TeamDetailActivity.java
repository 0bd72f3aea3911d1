/*
 * Shows and edits one season team for a league admin: its name, logo, admin contact and player
 * roster. onCreate reads the league, season and team ids from the launching intent and wires the
 * toolbar, invite popup, name watcher and save button. It then calls initSeasonTeam, which fetches
 * a JSON array from TeamService, parses positions 0, 1, 4 and 5 into the team, players, admin
 * phone and admins, and binds them to the views. Logo changes reach updateTeam with type 0 through
 * cropHandler and an upload, and name changes reach it with type 1. Player rows open
 * PlayerSettingActivity on tap or a state menu on long press, and successful changes reload the
 * screen through initSeasonTeam.
 */
package net.renleria.admin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.common.adapter.TeamPlayerAdapter;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.model.TeamAdmins;
import net.renleria.mvp.common.view.CategoryPopupWindow;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.TeamService;
import net.renleria.pojo.UploadTeam;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.LeagueAdminUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.bigpicture.PicturePreviewActivity;

public class TeamDetailActivity extends AppCompatBaseActivity {

    /**
     * Request code for PlayerSettingActivity; onActivityResult reloads the team only when this
     * code comes back with RESULT_OK and non-null data.
     */
    public static final int REQUEST_PLAYER_SETTING = 455;
    /**
     * onCreate sets this to the most recently created instance, and onDestroy clears it while it
     * still refers to that instance.
     */
    public static TeamDetailActivity currentInstance = null;
    public CustomProgressDialog progressDialog;
    /**
     * onCreateContextMenu sets these three for the long-pressed row, and onContextItemSelected
     * reads them when a menu item is picked.
     */
    public Long selectedPlayerId;
    public Long selectedUserId;
    public int selectedPosition;
    public CategoryPopupWindow categoryPopup;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.add_lay)
    public LinearLayout addLay;
    @BindView(R.id.tx_team_admins_value)
    public TextView txTeamAdminsValue;
    @BindView(R.id.ll_team_admins)
    public LinearLayout llTeamAdmins;
    @BindView(R.id.tx_admin_phone)
    public TextView mTxAdminPhone;
    @BindView(R.id.tx_admin_phone_value)
    public TextView mTxAdminPhoneValue;
    @BindView(R.id.admin_phone)
    public LinearLayout mAdminPhone;
    @BindView(R.id.team_name_line)
    public View mTeamNameLine;
    @BindView(R.id.admin_line)
    public View mAdminLine;
    @BindView(R.id.lv_team_player)
    public ListView seasonTeamPlayersLv;
    @BindView(R.id.tx_team_name_value)
    public EditText teamName;
    @BindView(R.id.tx_team_player_exist_hint)
    public TextView playerExistHint;
    @BindView(R.id.iv_team_logo_value)
    public ImageView ivTeamLogo;
    @BindView(R.id.ll_team_logo)
    public LinearLayout ivTeamLineat;
    @BindView(R.id.list_layout)
    public LinearLayout listLayout;

    /**
     * Read from intent extras with a default of 0; updateTeam sends nothing while leagueId is 0.
     */
    public Long leagueId, seasonId, teamId;
    public SeasonTeam seasonTeam;
    /**
     * Null until the first successful load; each load replaces it with a new list in server order.
     */
    public List<SeasonTeamPlayer> seasonTeamPlayers;
    public String adminPhone;
    public TeamAdmins teamAdmins;
    public TeamPlayerAdapter playerAdapter;


    /**
     * Passes straight to updateTeam, where i == 0 sends the string as the logo url and any other
     * value sends it as the team name.
     */
    public static void updateTeamOf(TeamDetailActivity teamDetailActivity, String url, int i) {
        teamDetailActivity.updateTeam(url, i);
    }


    /**
     * On a crop result the local file is shown at once, then uploaded. When the upload callback
     * runs on the UI thread, the save button is shown, the returned key is sent as the logo (type
     * 0), and the local file is deleted. A failed upload only shows the saved logo again.
     */
    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropError(Intent result) {
            Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                ToastUtil.shortText(cropError.getMessage());
            }
        }

        @Override
        public void handleCropResult(int resultCode, final String url, Uri uri, final int number) {
            // The local cropped file is shown before the upload starts, so the new logo appears
            // without waiting for the network.
            LogoGlide.teamPath(url).
                    into(ivTeamLogo);
            QiniuPicUploadService.getInstance().doUploadImage(url, (code, key, info) -> runOnUiThread(() -> {
                // A file that could not be uploaded comes back as its own path: the saved logo is
                // shown again and nothing is sent or deleted.
                if (url.equals(key)) {
                    LogoGlide.team(seasonTeam == null ? null : seasonTeam.getLogoUrl()).into(ivTeamLogo);
                    ToastUtil.shortText(R.string.upload_pic_fail);
                    return;
                }
                // The save button is shown again after a successful upload.
                saveBtn.setVisibility(View.VISIBLE);
                TeamDetailActivity.updateTeamOf(TeamDetailActivity.this, key, 0);
                // The local file is removed only after a key has come back, so a failed upload
                // keeps it.
                FileUtils.delFile(url);
            }));
        }
    };

    /**
     * Null-guarded because both request callbacks call it.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * Pushes the parsed fields into the views; it is called only from initSeasonTeam's success
     * branch, after all five fields are set, and each call builds a new adapter and click
     * listener.
     */
    private void bindSeasonTeam() {
        if (seasonTeam != null) {
            teamName.setText(seasonTeam.getShowName());
            // String concatenation turns a null logo name into the text null, and the failed load
            // then falls back to team_default.
            String teamLogoImage = "https://gateway.example/official/140_" + seasonTeam.getLogoUrl();
            // Memory and disk caches are both skipped, so every bind loads the logo from the
            // network again.
            Glide.with(TeamDetailActivity.this).load(teamLogoImage)
                    .dontAnimate()
                    .error(R.drawable.team_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivTeamLogo);
        }
        // Without an admin name, the admins row, the phone row and both divider lines are hidden
        // together, even when adminPhone is set.
        if (teamAdmins != null && teamAdmins.getUserName() != null) {
            txTeamAdminsValue.setText(teamAdmins.getUserName());
        } else {
            llTeamAdmins.setVisibility(View.GONE);
            mAdminPhone.setVisibility(View.GONE);
            mTeamNameLine.setVisibility(View.GONE);
            mAdminLine.setVisibility(View.GONE);
        }
        // The phone text and call-on-tap are set whenever a phone is present, whether or not its
        // row is visible.
        if (adminPhone != null) {
            mTxAdminPhoneValue.setText(adminPhone);
            mAdminPhone.setOnClickListener(v -> AppUtils.callPhone(TeamDetailActivity.this, adminPhone));
        }
        // An empty roster hides both the hint and the list; no adapter is set in that case.
        if (seasonTeamPlayers.size() <= 0) {
            playerExistHint.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
        } else {
            listLayout.setVisibility(View.VISIBLE);
            playerExistHint.setVisibility(View.VISIBLE);
            playerAdapter = new TeamPlayerAdapter(seasonTeamPlayers, this, leagueId);
            seasonTeamPlayersLv.setAdapter(playerAdapter);
            // The tapped row opens PlayerSettingActivity with the player, both ids and the team id
            // as a string; the result comes back to onActivityResult under REQUEST_PLAYER_SETTING.
            seasonTeamPlayersLv.setOnItemClickListener((parent, view, position, id) -> {
                SeasonTeamPlayer player = seasonTeamPlayers.get(position);
                Intent intent = new Intent(TeamDetailActivity.this, PlayerSettingActivity.class);
                intent.putExtra("player", player);
                intent.putExtra("leagueId", leagueId);
                intent.putExtra("seasonId", seasonId);
                intent.putExtra("tid", teamId + "");
                startActivityForResult(intent, REQUEST_PLAYER_SETTING);
            });
            registerForContextMenu(seasonTeamPlayersLv);
        }
    }

    /**
     * Requires progressDialog, which onCreate creates first. The dialog cannot be closed by a
     * touch outside it while the request runs.
     */
    public void initSeasonTeam() {
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        TeamService.getInstance().getSeasonTeamInfo(leagueId + "", seasonId + "", teamId + "")
                .subscribe(responseData -> {
                    dismissProgress();
                    // Only status 1 is parsed; a null response or any other status closes the
                    // screen.
                    if (responseData != null && responseData.getStatus() == 1) {
                        String response = responseData.getMessage();
                        Gson gson = new Gson();
                        // The message is itself a JSON array: index 0 is the team, 1 the player
                        // array, 4 the admin phone and 5 the admins; indexes 2 and 3 are not read.
                        JsonArray jsonArray = gson.fromJson(response, JsonArray.class);
                        seasonTeam = gson.fromJson(jsonArray.get(0), SeasonTeam.class);
                        JsonArray jsonArray1 = (JsonArray) jsonArray.get(1);
                        seasonTeamPlayers = new ArrayList<>();
                        // An empty player array leaves the new list empty, which bindSeasonTeam
                        // turns into a hidden list.
                        if (jsonArray1 != null && jsonArray1.size() > 0) {
                            for (int i = 0; i < jsonArray1.size(); i++) {
                                SeasonTeamPlayer stp = gson.fromJson(jsonArray1.get(i), SeasonTeamPlayer.class);
                                seasonTeamPlayers.add(stp);
                            }
                        }
                        adminPhone = gson.fromJson(jsonArray.get(4), String.class);
                        teamAdmins = gson.fromJson(jsonArray.get(5), TeamAdmins.class);
                        bindSeasonTeam();
                    } else {
                        finish();
                    }
                }, throwable -> {
                    dismissProgress();
                    if (!NetWorkAvaliable.isNetworkAvailable(TeamDetailActivity.this)) {
                        ToastUtil.badNetWork(TeamDetailActivity.this);
                    }
                    finish();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PLAYER_SETTING && data != null) {
            initSeasonTeam();
        } else {
            CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // LeagueAdminUtil keeps its context and listener in static fields, so they are set again
        // before each request so that a success reloads this screen; failure does nothing.
        LeagueAdminUtil.context = TeamDetailActivity.this;
        LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
            @Override
            public void onSuccess() {
                initSeasonTeam();
            }

            @Override
            public void onFail() {

            }
        };
        // The choice is identified by comparing the item title with string resources, so the
        // titles added in onCreateContextMenu must match them. Active and unsuspended both send
        // state active, delete calls deleteTeamPlayer, and any other title, the to-retire item,
        // sends retired.
        String itemValue = item.toString();
        SeasonTeamPlayer player = seasonTeamPlayers.get(selectedPosition);
        if (getString(R.string.tx_team_player_state_active).equals(itemValue)
                || getString(R.string.tx_team_player_state_unsuspended).equals(itemValue)) {
            LeagueAdminUtil.updateSeasonTeamPlayer(leagueId, seasonId, teamId, selectedPlayerId, "state", "active");

        } else if (getString(R.string.tx_team_player_state_delete).equals(itemValue)) {
            deleteTeamPlayer(leagueId, seasonId, teamId, selectedPlayerId);
        } else {
            LeagueAdminUtil.updateSeasonTeamPlayer(leagueId, seasonId, teamId, selectedPlayerId, "state", "retired");

        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_detail);
        ButterKnife.bind(this);
        // Created before initSeasonTeam runs at the end of onCreate, which shows it.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        toolbarTitle.setText(R.string.tx_team_detail);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        addLay.setVisibility(View.VISIBLE);
        // The popup is created once and reused; its type and league id are set again on every tap.
        addLay.setOnClickListener(v -> {
            if (categoryPopup == null) {
                categoryPopup = new CategoryPopupWindow(TeamDetailActivity.this);
            }
            categoryPopup.setType(CategoryPopupWindow.TYPE_LEAGUE_INVITE);
            categoryPopup.setLeagueId(leagueId);
            categoryPopup.show(addLay);
        });
        TeamDetailActivity.currentInstance = this;

        // A missing extra reads as 0.
        leagueId = getIntent().getLongExtra("leagueId", 0L);
        seasonId = getIntent().getLongExtra("seasonId", 0L);
        teamId = getIntent().getLongExtra("teamId", 0L);
        teamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Every edit goes to refreshSaveButton, which reads seasonTeam; before the first
                // load seasonTeam is null, and the catch swallows the resulting
                // NullPointerException.
                if (s != null) {
                    try {
                        onTeamNameChanged(TeamDetailActivity.this,
                                s.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setOnClickListener(v -> {
            // Checks run in order: any space, then blank, then StringUtil.isAllowLength. For
            // example, three spaces fail the first check, so the blank message shows only for an
            // empty field; a passing name is sent with type 1.
            if (teamName.getText().toString().contains(" ")) {
                ToastUtil.shortText("队名不能有空格");
            } else if (teamName.getText().toString().trim().isEmpty()) {
                ToastUtil.shortText("请输入队名");
            } else if (!StringUtil.isAllowLength(teamName.getText().toString())) {
                ToastUtil.shortText(StringUtil.getStringId(R.string.please_write_team_name));
            } else {
                updateTeam(teamName.getText().toString(), 1);
            }
        });
        initSeasonTeam();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int position = acmi.position;
        if (seasonTeamPlayers != null && position < seasonTeamPlayers.size()) {
            SeasonTeamPlayer player = seasonTeamPlayers.get(position);
            selectedPlayerId = player.getSeasonTeamPlayerId();
            selectedUserId = player.getUserId();
            selectedPosition = position;
            if ("retired".equals(player.getState())) {
                menu.add(getString(R.string.tx_team_player_state_active));
                menu.add(getString(R.string.tx_team_player_state_delete));
            } else if ("suspended".equals(player.getState())) {
                menu.add(getString(R.string.tx_team_player_state_unsuspended));
                menu.add(getString(R.string.tx_team_player_state_delete));
            } else if ("delete".equals(player.getState())) {
                menu.add(getString(R.string.tx_team_player_state_toretire));
                menu.add(getString(R.string.tx_team_player_state_delete));
            } else {
                menu.add(getString(R.string.tx_team_player_state_toretire));
                menu.add(getString(R.string.tx_team_player_state_delete));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only while it still points here, so a newer instance that registered itself is
        // kept.
        if (TeamDetailActivity.currentInstance == this) {
            TeamDetailActivity.currentInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume started under the same name.
        MobclickAgent.onPageEnd("球队设置");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("球队设置");
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.iv_team_logo_value)
    public void seeSeasonTeamLogo() {
        if (seasonTeam == null) {
            return;
        }
        Intent intent = new Intent(this, PicturePreviewActivity.class);
        intent.putExtra("url", "https://gateway.example/official/" + seasonTeam.getLogoUrl());
        intent.putExtra("isTeamLogo", true);
        intent.putExtra("userid", seasonTeam.getSeasonTeamId() + "");
        if (seasonTeam.getLogoUrl() != null) {
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_team_logo)
    public void setSeasonTeamLogo() {

        // Starts the photo chooser for the team logo with an argument of 0.
        UserOrPlayerInfoManager.getInstance().choicePhoto(TeamDetailActivity.this, 0);

    }


    public static void onTeamNameChanged(TeamDetailActivity activity, String s) {
        activity.refreshSaveButton(s);
    }

    /**
     * Hides save when the text equals the loaded name and shows it otherwise, or always when the
     * loaded name is null. For example, with a loaded name of Lions, typing Lion shows it and
     * typing back to Lions hides it.
     */
    private void refreshSaveButton(String s) {
        if (seasonTeam.getShowName() != null) {
            if (!seasonTeam.getShowName().equals(s)) {
                saveBtn.setVisibility(View.VISIBLE);
            } else {
                saveBtn.setVisibility(View.GONE);
            }
        } else {
            saveBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends nothing when leagueId is 0. On state 1 a logo update shows a toast and a name update
     * closes the screen, while state 0 shows the server message or a fixed fallback. Other states
     * are ignored, and request errors show a toast only for name updates.
     */
    private void updateTeam(String TeamName, final int type) {
        UploadTeam uploadTeam = new UploadTeam();
        if (leagueId != 0) {
            uploadTeam.setLeagueId(leagueId);
            uploadTeam.setTeamId(teamId);
            if (type == 0) {
                uploadTeam.setLogoUrl(TeamName);
            } else {
                uploadTeam.setTeamName(TeamName);
            }
            TeamService.getInstance().updateTeamInfo(uploadTeam)
                    .subscribe(restResponse -> {
                        if (restResponse != null && restResponse.getState() == 1) {
                            if (type == 0) {
                                ToastUtil.pictureUploadSuccess(TeamDetailActivity.this);
                            } else {
                                finish();
                            }
                        }else if (restResponse != null && restResponse.getState() == 0){
                            ToastUtil.shortText(restResponse.getMessage() != null ? restResponse.getMessage() : "修改失败，请重试" );

                        }

                    }, throwable -> {
                        if (type == 1) {
                            ToastUtil.shortText("修改失败，请重试");
                        }
                    });
        }
    }

    /**
     * On status 1 it removes the local player row by the same id and reloads the team. On status
     * 0, a message containing the fixed text shows the cnt_delete toast, and other messages are
     * ignored; request errors show the bad-network toast.
     */
    private void deleteTeamPlayer(Long leagueId, Long seasonId, Long teamId, Long playerId) {
        TeamService.getInstance().deleteSeasonTeamPlayer(leagueId + "", seasonId + "", teamId + "", playerId + "")
                .subscribe(response -> {
                    if (response != null && response.getStatus() == 1) {
                        MatchBiz.seasonTeamPlayerDao.deleteByKey(playerId);
                        initSeasonTeam();
                    } else if (response != null && response.getStatus() == 0 && response.getMessage() != null) {
                        if (response.getMessage().contains("该球员在本赛本球队")) {
                            ToastUtil.cusTomToast(TeamDetailActivity.this, getString(R.string.cnt_delete));
                        }
                    }
                }, throwable -> ToastUtil.badNetWork(TeamDetailActivity.this));
    }
}
