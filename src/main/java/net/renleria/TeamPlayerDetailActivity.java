/*
 * Shows a team member's name and jersey number taken from the launching intent, and lets the user
 * save a new number, open the player's home page, or appoint the player as captain or team admin.
 * onCreate binds the toolbar views, wires the save button and creates the progress dialog. It then
 * reads the intent extras before initViews fills the fields, so the extras must be loaded first.
 * Each server action subscribes to a service call and closes the screen only when the response is
 * non-null with status 1.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.service.AdminService;
import net.renleria.network.service.PlayerService;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

/**
 * 描述 ： 球队人员操作页面
 */
public class TeamPlayerDetailActivity extends AppCompatBaseActivity implements View.OnClickListener {

    public View llPlayerName;
    public View llSetCaptain;
    public View llSetAdmin;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public CustomProgressDialog progressDialog;

    public TextView teamPlayerName;
    public EditText jerseyNumberInput;// 球员号码

    public String userId, playerName, playerNumber, teamId, teamPlayerId;

    public Intent intent;

    /**
     * The null check covers callbacks, though onCreate creates the dialog before any click can
     * start an action.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * 获取传入的 intent 数据
     */
    private void loadIntentExtras() {
        intent = getIntent();
        teamId = intent.getStringExtra("teamId");
        userId = intent.getStringExtra("userId");
        playerName = intent.getStringExtra("playerName");
        playerNumber = intent.getStringExtra("playerNumber");
        teamPlayerId = intent.getStringExtra("teamPlayerId");
    }

    /**
     * Must run after loadIntentExtras, because it reads playerName and playerNumber.
     */
    private void initViews() {     //初始化视图

        llPlayerName = findViewById(R.id.ll_player_name);
        llSetCaptain = findViewById(R.id.ll_set_captian);
        llSetAdmin = findViewById(R.id.ll_set_admin);
        teamPlayerName = findViewById(R.id.tx_team_player_name);
        jerseyNumberInput = findViewById(R.id.tx_team_number_value);

        teamPlayerName.setText(playerName);

        numberSnapshot = playerNumber;

        // With no existing number the field stays empty and shows a hint, so saving shows the
        // not-null toast until a value is typed.
        if (!TextUtils.isEmpty(numberSnapshot)) {
            jerseyNumberInput.setText(playerNumber);
        } else {
            jerseyNumberInput.setHint(StringUtil.getStringId(R.string.hint_jerseyNum_must_be_numeric));
        }

        llPlayerName.setOnClickListener(this);
        llSetCaptain.setOnClickListener(this);
        llSetAdmin.setOnClickListener(this);
    }

    public String numberSnapshot;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player_detail);
        // Fills the three @BindView fields; they must be set before the toolbar calls below.
        ButterKnife.bind(this);
        //设置标题
        toolbarTitle.setText(getString(R.string.tx_team_member_setting));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);//返回icon 涂黑
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText("保存");
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(view -> finish());

        saveBtn.setOnClickListener(view -> {

            // Empty input is rejected with a toast and sends no request.
            if (TextUtils.isEmpty(jerseyNumberInput.getText().toString())) {
                ToastUtil.makeShortText(TeamPlayerDetailActivity.this, StringUtil.getStringId(R.string.playe_number_notnull));
            } else if (TextUtils.equals(playerNumber, jerseyNumberInput.getText().toString())) { // 号码不变的情况 不执行网络请求。
                finish();

            } else {
                updateJerseyNumber();
            }
        });

        // Created before loadIntentExtras and initViews, so it exists before any click listener
        // can show it.
        progressDialog = CustomProgressDialog.createDialog(this, false);
        loadIntentExtras();
        initViews();
    }

    /**
     * 更新 球员 号码
     */
    private void updateJerseyNumber() {

        String value = jerseyNumberInput.getText().toString();

        // Sends the field name "jerseyNumber" with the typed text. A null response or a status
        // other than 1 leaves the screen open with no message, and a stream error shows the
        // bad-network toast.
        PlayerService.getInstance().updatePlayer(teamId, teamPlayerId, "jerseyNumber", value).subscribe(data -> {
            if (data != null && data.getStatus() == 1) {
                finish();
            }
        }, error -> {
            ToastUtil.badNetWork(TeamPlayerDetailActivity.this);
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the ids of the three rows whose listeners initViews registered.
        switch (view.getId()) {
            case R.id.ll_player_name:           //跳转到球员的详情
                Intent intent = new Intent();
                intent.setClass(this, UserHomePageActivity.class);
                // userId must parse as a decimal long; Long.valueOf throws NumberFormatException
                // otherwise, including for null.
                intent.putExtra("userId", Long.valueOf(userId));
                intent.putExtra("userName", playerName);
                intent.putExtra("have", true);
                startActivity(intent);
                break;
            case R.id.ll_set_captian:     //委任球员为队长
                setCaptain(userId);
                break;
            case R.id.ll_set_admin:         //委任球员为管理员
                setTeamAdmin3(userId);
                break;
        }
    }

    /**
     * Shows the progress dialog and asks AdminService to make userId an admin of teamId, finishing
     * on status 1. A null or other response shows a failure toast instead. The success, failure
     * and error paths all dismiss the dialog.
     */
    private void setTeamAdmin3(String userId) {
        progressDialog.setMessage("添加中...");
        progressDialog.show();
        AdminService.getInstance().setTeamAdmin(userId, teamId).subscribe(data -> {
            if (data != null && data.getStatus() == 1) {
                finish();
            } else {
                ToastUtil.makeShortText(TeamPlayerDetailActivity.this, "添加失败");
            }
            dismissProgressDialog();
        }, error -> {
            ToastUtil.badNetWork(TeamPlayerDetailActivity.this);
            dismissProgressDialog();
        });
    }

    /**
     * Follows the same flow as setTeamAdmin3 but calls setLeader to appoint the captain.
     */
    private void setCaptain(String userId) {
        progressDialog.setMessage("任命中...");
        progressDialog.show();
        AdminService.getInstance().setLeader(userId, teamId).subscribe(data -> {
            if (data != null && data.getStatus() == 1) {
                finish();
            } else {
                ToastUtil.makeShortText(TeamPlayerDetailActivity.this, "添加失败");
            }
            dismissProgressDialog();
        }, error -> {
            ToastUtil.badNetWork(TeamPlayerDetailActivity.this);
            dismissProgressDialog();
        });
    }
}
