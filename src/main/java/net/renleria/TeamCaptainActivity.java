/*
 * Shows a team's captain and lets the user open that captain's profile, pick a new captain or
 * remove the current one. initViews reads the team id and a TeamModel from the launching intent,
 * then shows the name and title if that model has a leader id. The add button starts
 * TeamMemberActivity with request code 1000, and its result replaces teamModel and shows the new
 * name. A long press on the name opens a one-item context menu; its delete entry, once confirmed
 * in a dialog, asks AdminService to remove the leader and hides the name and title on success.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.renleria.db.TeamModel;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.service.AdminService;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.OneMessageDialog;

public class TeamCaptainActivity extends net.renleria.common.BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.new_captain_name)
    TextView adminName;
    @BindView(R.id.add_captain_btn)
    TextView addAdmin;
    @BindView(R.id.team_captain_title)
    TextView team_admin_title;
    /**
     * Team id from the launching intent, sent both to the member picker and in the delete request.
     */
    private String teamId;
    /**
     * The launching intent, kept and reused as the outgoing intent for both tap targets, so extras
     * put on it stay on it for later launches.
     */
    private Intent intent;
    /**
     * Tags the TeamMemberActivity launch so onActivityResult reacts only to that result.
     */
    private final int teamMemberRequestCode = 1000;
    /**
     * Current captain; null if the intent carried none, and replaced after a new pick in
     * onActivityResult.
     */
    private TeamModel teamModel;

    /**
     * Sends a delete request for the current leader of teamId. Status 1 counts as success; any
     * other response shows the server message or a fallback text, and an error shows the
     * bad-network toast.
     */
    private void checkSsoAuth() {
        // Requires teamModel to be non-null, since its leader id is read here.
        AdminService.getInstance().deleteLeader(this.teamModel.getLeaderId(), this.teamId)
                .subscribe(responseData -> {
                    if (responseData != null && responseData.getStatus() == 1) {
                        //删除队长成功，刷新界面
                        adminName.setVisibility(View.GONE);
                        team_admin_title.setVisibility(View.GONE);
                    } else {
                        //提示删除失败
                        ToastUtil.shortText(responseData != null && !TextUtils.isEmpty(responseData.getMessage()) ? responseData.getMessage() : "删除失败");
                    }
                }, throwable -> {
                    ToastUtil.badNetWork(this);
                });
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public Handler createHandler() {
        // This screen posts no messages, so the base activity is given no handler.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_captain;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.tx_team_caption);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        // The back arrow closes the screen; onOptionsItemSelected also finishes on the home item.
        toolbar.setNavigationOnClickListener(__ -> finish());
        // Must run before refreshCaptainViews, which reads the teamModel loaded here.
        loadIntentData();
        // Long-pressing the captain name opens the menu built in onCreateContextMenu.
        registerForContextMenu(adminName);
        refreshCaptainViews();
    }

    private void loadIntentData() {
        intent = getIntent();
        teamId = intent.getStringExtra("teamId");
        teamModel = (TeamModel) intent.getSerializableExtra("teamCaptain");
    }

    private void refreshCaptainViews() {
        // Shows the name only when a leader id exists; otherwise the views keep their layout
        // visibility.
        if (teamModel != null && teamModel.getLeaderId() != null) {
            adminName.setText(teamModel.getLeaderName());
            adminName.setVisibility(View.VISIBLE);
            team_admin_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == teamMemberRequestCode) {
            // Rebuilds the model from the picked member's id and name so a later delete or profile
            // tap targets the new captain.
            teamModel = new TeamModel(data.getStringExtra("leaderId"), data.getStringExtra("leaderName"));//重新赋值
            adminName.setText(data.getStringExtra("leaderName"));
            adminName.setVisibility(View.VISIBLE);
            team_admin_title.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item is matched by its title text, because onCreateContextMenu adds it by title
        // alone with no id.
        String menuOption = item.toString();
        if (getString(R.string.text_delete).equals(menuOption)) {
            String message = getString(R.string.message_alert_delete_team_captain);
            OneMessageDialog dialog = new OneMessageDialog(this, message);
            dialog.show();
            dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    checkSsoAuth();
                }

                @Override
                public void negativeClick() {

                }
            });
        }
        // Returns true for any item, marking the selection as handled.
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The only entry; onContextItemSelected compares against this same string.
        menu.add(getString(R.string.text_delete));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar gets no option items.
        return true;
    }

    @OnClick({R.id.new_captain_name, R.id.add_captain_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_captain_name:
                // The reused intent still carries the teamId and teamCaptain extras it arrived
                // with, plus any added by earlier taps.
                intent.setClass(this, UserHomePageActivity.class);
                // The leader id string is parsed to a Long for the profile screen.
                intent.putExtra("userId", Long.valueOf(teamModel.getLeaderId()));
                intent.putExtra("userName", teamModel.getLeaderName());
                intent.putExtra("have", true);
                startActivity(intent);
                break;
            case R.id.add_captain_btn:
                // The picked member comes back through onActivityResult as leaderId and leaderName
                // extras.
                intent.putExtra("teamId", teamId);
                intent.putExtra("doType", "captain");
                intent.setClass(this, TeamMemberActivity.class);
                startActivityForResult(intent, teamMemberRequestCode);

                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page opened in onResume under the same page name.
        MobclickAgent.onPageEnd("队长");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page that onPause ends.
        MobclickAgent.onPageStart("队长");
        MobclickAgent.onResume(this);
    }
}
