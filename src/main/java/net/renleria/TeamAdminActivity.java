/*
 * Shows the admin list of the team whose id comes in the launching intent, refetching it from
 * AdminService on every resume and rebuilding the ListView adapter from the parsed response.
 * Tapping an admin opens a Flutter personal home page. A long press stores the row index in
 * selectedPosition and shows a confirmation dialog whose confirm button refuses CEO entries and
 * otherwise sends a delete request for that index. On a successful delete the row is removed
 * locally, or, when the removed admin is the current user, all activities are finished and the
 * home screen is started.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.live.model.ResponseData;
import net.renleria.model.TeamAdmins;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.NetTextView;

import net.renleria.biz.AccountBiz;
import net.renleria.network.Account;
import net.renleria.network.service.AdminService;
import net.renleria.common.adapter.TeamAdminAdapter;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.view.dialog.NormalDialog;
import net.renleria.manager.LoadPortraitManager;

public class TeamAdminActivity extends BaseActivity{


    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.team_admin_fail)
    public NetTextView teamFail;
    @BindView(R.id.new_admin_name)
    public ListView adminName;
    @BindView(R.id.add_admin_btn)
    public TextView addAdmin;

    @BindView(R.id.team_admin_title)
    public TextView team_admin_title;
    /**
     * The launching intent, kept by readIntentExtras and reused by the add button, so any extras
     * it arrived with are still on it when TeamMemberActivity starts.
     */
    private Intent intent;
    private String teamId;
    /**
     * Stays null until the first response with status 1; each later status-1 response replaces the
     * whole list.
     */
    private List<TeamAdmins> admins;
    private TeamAdminAdapter adapter;
    /**
     * Index into admins, set by the long press. requestDeleteAdmin reads it when the request is
     * sent and hands that index on to handleDeleteResult.
     */
    private int selectedPosition;


    @Override
    public int getLayoutId() {
        return R.layout.activity_team_admin;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.auth_click_manege);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        // teamId is read here, and both fetchTeamAdmins and the add button send it.
        readIntentExtras();
        bindListeners();

    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("管理员");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("管理员");
        MobclickAgent.onResume(this);
        // Fetching on every resume, not only once, reloads the list each time the user comes back
        // to this screen.
        fetchTeamAdmins();
    }

    @OnClick({R.id.team_admin_fail, R.id.add_admin_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.team_admin_fail:
                // Clicking the failure text only hides it; no refetch is started.
                teamFail.setVisibility(View.GONE);
                break;
            case R.id.add_admin_btn:
                // The extras teamId and doType "admin" are added to the reused launching intent
                // before it is retargeted.
                intent.putExtra("teamId", teamId);
                intent.putExtra("doType", "admin");
                intent.setClass(TeamAdminActivity.this, TeamMemberActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public Handler createHandler() {
        // No handler is supplied for this screen.
        return null;
    }

    private void loadTeamAdmins(JsonParsingResponse jsonParsingResponse) {
        // A null response or any status other than 1 keeps the previous admins, which
        // refreshAdminList still redraws.
        if (jsonParsingResponse != null && jsonParsingResponse.getStatus() == 1) {
            // The TypeToken keeps the generic element type, so the "teamAdmins" member is parsed
            // into TeamAdmins objects rather than plain maps.
            admins = new Gson().fromJson(jsonParsingResponse.getMessage().get("teamAdmins"), new TypeToken<List<TeamAdmins>>() {
            }.getType());//管理员列表
        }
        refreshAdminList();
    }


    private void onNavigationClick(View v) {
        finish();
    }

    private void onAdminItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes admins directly because the adapter is built from this same list.
        TeamAdmins admin = admins.get(position);
        Map<String, Object> params =new HashMap<>();
        params.put("targetUserId", admin.getUserId());
        // The numeric uid is passed as a string alongside the target user id as Flutter page
        // params.
        params.put("loginUserId", String.valueOf(Account.uid()));
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("PersonalHomePage", params);
    }

    private boolean onAdminItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Saved for requestDeleteAdmin, which is reached through the static deleteAdmin and takes
        // no index of its own.
        selectedPosition = position;
        NormalDialog dialog;
        if(isCurrentUserAdmin(position))//判断被长按的管理员是不是当前用户
            dialog = new NormalDialog(this, StringUtil.getStringId(R.string.sure_to_unmanage_team), null);
        else
            dialog = new NormalDialog(this, StringUtil.getStringId(R.string.message_alert_delete_team_admin), null);
        dialog.showTimeDialog();
        dialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {

            @Override
            public void sureBtnClick() {
                // The first check catches a CEO removing themselves, the second refuses removing
                // any CEO, so only non-CEO entries reach deleteAdmin.
                if (((TeamAdmins) getAdmins(TeamAdminActivity.this).get(position)).getTeamAdminType().equals("CEO") && ((TeamAdmins) getAdmins(TeamAdminActivity.this).get(position)).getUserId().equals(AccountBiz.queryCurrentUserId())) {
                    ToastUtils.show(R.string.ceo_canot_delet_self);
                    return;
                }
                if (((TeamAdmins) getAdmins(TeamAdminActivity.this).get(position)).getTeamAdminType().equals("CEO")) {
                    ToastUtils.show(R.string.delete_CEO);
                    return;
                } else {
                    TeamAdminActivity.deleteAdmin(TeamAdminActivity.this);
                }
            }

            @Override
            public void negativeClick() {
            }
        });

        // Returning true consumes the long press so the item click listener does not also fire.
        return true;
    }

    private void refreshAdminList() {
        // On a null or empty list the list and its title are hidden.
        if (!CollectionUtil.isEmpty(admins)) {
            adminName.setVisibility(View.VISIBLE);
            team_admin_title.setVisibility(View.VISIBLE);
            // A new adapter wraps admins itself, so handleDeleteResult can remove from admins and
            // only needs notifyDataSetChanged.
            adapter = new TeamAdminAdapter(TeamAdminActivity.this, admins);
            adminName.setAdapter(adapter);
        } else {
            adminName.setVisibility(View.GONE);
            team_admin_title.setVisibility(View.GONE);
        }
    }
    /**
     * Returns the raw list; the dialog callback casts each element back to TeamAdmins.
     */
    public static List getAdmins(TeamAdminActivity teamAdminActivity){
        return teamAdminActivity.admins;
    }
   public static void deleteAdmin(TeamAdminActivity teamAdminActivity){
        teamAdminActivity.requestDeleteAdmin();
    }


    private void requestDeleteAdmin() {
        // Copying the index into a final local fixes it at send time, so a later long press that
        // changes selectedPosition does not change which row the result handler acts on.
        final int position = selectedPosition;
        AdminService.getInstance()
                .deleteTeamAdmin(admins.get(position).getTeamAdminId(), teamId)
                .subscribe(data -> handleDeleteResult(data, position)
                        , e -> ToastUtils.show(R.string.network_error_try));
    }

    private void readIntentExtras() {
        intent = getIntent();
        teamId = intent.getStringExtra("teamId");//获取球队Id
    }

    private void fetchTeamAdmins() {
        AdminService.getInstance()
                .getTeamAdmin(teamId)
                .subscribe(jsonParsingResponse -> loadTeamAdmins(jsonParsingResponse)
                        , e -> ToastUtils.show(R.string.network_error_try));
    }

    private void bindListeners() {
        registerForContextMenu(adminName);
        adminName.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> onAdminItemClick(adapterView, view, i, l));
        adminName.setOnItemLongClickListener((adapterView, view, i, l) -> onAdminItemLongClick(adapterView, view, i, l));
    }

    private boolean isCurrentUserAdmin(int position) {
        // True when the row at position is the logged-in user, judged by comparing the current
        // user id with that admin's user id.
        return AccountBiz.queryCurrentUserId().equals(admins.get(position).getUserId());
    }

    private void handleDeleteResult(ResponseData data, int position) {
        // Status 1 means the delete succeeded; any other status or a null body shows a fixed
        // toast.
        if (data != null && data.getStatus() == 1) {
            //如果删除的是管理员自己，则跳转到Home页面
            if (isCurrentUserAdmin(position)) {
                // The shared LoadPortraitManager flags are set around finishing every activity
                // AppManager tracks, then NewHomeActivity starts with tab index 1.
                LoadPortraitManager.getInstance().needRefresh=true;
                AppManager.getAppManager().finishAllActivity();
                LoadPortraitManager.getInstance().homeTabIndex=1;
                startActivity(new Intent(TeamAdminActivity.this, NewHomeActivity.class));
            } else {
                // Removing from admins also changes the adapter's data; for example, with one
                // admin left, size drops to 0 and the title is hidden.
                admins.remove(position);
                adapter.notifyDataSetChanged();
                if (admins.size() == 0) {
                    team_admin_title.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtils.show("只有球队创建者可以删除");
        }
    }
}
