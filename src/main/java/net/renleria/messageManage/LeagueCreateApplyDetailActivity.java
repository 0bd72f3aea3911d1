/*
 * Shows one league-creation request carried by an admin message and lets the viewer approve or
 * deny it. onCreate binds the views, sets up the toolbar and progress dialog, and reads the
 * message id from the intent. Each onResume fetches the message detail, parses a three-element
 * JSON array into the admin message, the league and the applicant's phone, and then calls
 * bindLeagueData whether the request succeeded or not. bindLeagueData fills the views and
 * registers this activity as the static context and listener of AdminMessageUtil. It then shows
 * either a read-only handled state or the approve and deny buttons. onDestroy clears those static
 * fields only while they still point at this activity.
 */
package net.renleria.messageManage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.db.League;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.messageManage.model.AdminMessage;
import net.renleria.network.service.MessageService;
import net.renleria.util.AdminMessageUtil;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class LeagueCreateApplyDetailActivity extends AppCompatBaseActivity {

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tx_league_applyUser_name)
    public TextView txLeagueApplyUserName;
    @BindView(R.id.tx_league_applyUser_namevalue)
    public TextView txLeagueApplyUserNamevalue;
    @BindView(R.id.ll_league_applyUser_name)
    public LinearLayout llLeagueApplyUserName;
    @BindView(R.id.tx_league_scheduletime_value)
    public TextView txLeagueScheduletimeValue;
    @BindView(R.id.home_name_title)
    public TextView homeNameTitle;
    @BindView(R.id.score_title)
    public TextView scoreTitle;
    @BindView(R.id.away_team_title)
    public TextView awayTeamTitle;
    @BindView(R.id.school_diver)
    public TextView schoolDiver;
    @BindView(R.id.tx_league_school)
    public TextView txLeagueSchool;
    @BindView(R.id.tx_league_school_value)
    public TextView txLeagueSchoolValue;
    @BindView(R.id.ll_league_school)
    public LinearLayout llLeagueSchool;
    @BindView(R.id.tx_league_format)
    public TextView txLeagueFormat;
    @BindView(R.id.tx_league_format_value)
    public TextView txLeagueFormatValue;
    @BindView(R.id.ll_league_format)
    public LinearLayout llLeagueFormat;
    @BindView(R.id.iv_league_create_apply_refuse)
    public Button refuseBtn;
    @BindView(R.id.iv_league_create_apply_confirm)
    public Button confirmBtn;
    @BindView(R.id.tx_league_type_value)
    public TextView leagueType;
    @BindView(R.id.tx_league_unit_value)
    public TextView leagueUnit;
    @BindView(R.id.tx_league_name_value)
    public TextView leagueName;
    @BindView(R.id.tx_league_pu_value)
    public TextView leaguePu;
    @BindView(R.id.tx_league_applyUser_phonevalue)
    public TextView userPhone;
    @BindView(R.id.tx_league_create_apply_status)
    public TextView leagueStatus;
    @BindView(R.id.tx_league_create_apply_user_name)
    public TextView leagueStatusUserName;
    @BindView(R.id.apply_lay)
    public LinearLayout applyLay;
    @BindView(R.id.ll_league_create_apply_item_each)
    public LinearLayout leagueBtn;
    @BindView(R.id.ll_league_applyUser_phone)
    public LinearLayout phoneBtn;
    @BindView(R.id.create_time)
    public TextView createTime;
    /**
     * Set only by a successful parse in onResume; if a later fetch fails, these keep the values
     * from the previous fetch, and before any successful fetch they are null.
     */
    public League league;
    public AdminMessage adminMessage;

    /**
     * Maps each league-type key string resource to its display name; it is rebuilt on every bind,
     * so it always follows the current string resources.
     */
    public Map<String, String> typeNames;
    public CustomProgressDialog progressDialog;
    /**
     * Becomes 0 when the intent has no "messageId" extra and is sent to the server as text, so a
     * missing extra requests the message "0".
     */
    public Integer messageId;
    public String applyUserPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.league_create_apply_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.tx_league_create_apply));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shown just before a deny or agree call and dismissed by the AdminMessageUtil listener,
        // so it stays up for the whole request.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.setCanceledOnTouchOutside(false);
        messageId = getIntent().getIntExtra("messageId", 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home finishes the screen; true is returned for every item, so no menu selection
        // reaches the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }

    /**
     * Fills every view from league, adminMessage and applyUserPhone, so it must run after onResume
     * has tried to load them; it may run many times, and each run rebinds the click listeners and
     * the AdminMessageUtil registration.
     */
    private void bindLeagueData() {
        // Everything below dereferences league, so a missing league ends the screen with a toast
        // instead of filling views.
        if (league == null) {
            ToastUtil.makeShortText( this, "未找到联赛信息");
            finish();
            return;
        }
        typeNames = new HashMap<>();
        typeNames.put(getString(R.string.league_type_campus_string), getString(R.string.league_type_campus));
        typeNames.put(getString(R.string.league_type_company_string), getString(R.string.league_type_company));
        typeNames.put(getString(R.string.league_type_folk_string), getString(R.string.league_type_folk));
        typeNames.put(getString(R.string.league_type_official_string), getString(R.string.league_type_official));
        typeNames.put(getString(R.string.league_type_organization_string), getString(R.string.league_type_organization));
        // A type key that is not among the five resource keys gives null from the map lookup
        // rather than a display name.
        leagueType.setText(league.getLeagueType() == null ? "" : typeNames.get(league.getLeagueType()));
        // The compare is against the literal "campus", not the resource key; a null type throws
        // here and the catch leaves the school row in its layout state.
        try {
            if (league.getLeagueType().equals("campus")) {
                llLeagueSchool.setVisibility(View.VISIBLE);
                schoolDiver.setVisibility(View.VISIBLE);
                txLeagueSchoolValue.setText(league.getUnit() == null ? "" : league.getUnit());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Only an exact "5VS5" shows "5v5"; any other non-null format shows "3v3", and a null
        // format leaves the text unchanged.
        if (league.getLeagueFormat() != null) {
            if (league.getLeagueFormat().equals("5VS5")) {
                txLeagueFormatValue.setText("5v5");
            } else {
                txLeagueFormatValue.setText("3v3");
            }
        }
        leagueUnit.setText(league.getUnit() == null ? "" : league.getUnit());
        leagueName.setText(league.getLeagueName());
        // Joins province, city and district with spaces and drops parts that are null. When
        // province and city match, the city is shown once with the district, e.g. "X","X","D"
        // gives "X D". When they differ, the district is dropped, e.g. "P","C","D" gives "P C".
        if (league.getProvince() != null) {
            if (league.getCity() != null) {
                if(league.getProvince().equals(league.getCity())) {
                    leaguePu.setText(league.getCity() + " " + (league.getDistrict() == null ? "" : league.getDistrict()));
                }else{
                    leaguePu.setText(league.getProvince() + " " + league.getCity());
                }
            } else {
                if (league.getDistrict() != null) {
                    leaguePu.setText(league.getProvince() + " " + league.getDistrict());
                } else {
                    leaguePu.setText(league.getProvince());
                }
            }
        } else {
            if (league.getCity() != null) {
                if (league.getDistrict() != null) {
                    leaguePu.setText(league.getCity() + " " + league.getDistrict());
                } else {
                    leaguePu.setText(league.getCity());
                }
            } else {
                leaguePu.setText(league.getDistrict() == null ? "" : league.getDistrict());
            }
        }

        txLeagueApplyUserNamevalue.setText(league.getFounderName() != null ? league.getFounderName() : "");
        // Any failure while converting the time is swallowed, so an unparsable create time leaves
        // the field as set in the layout.
        if (league.getCreateTime() != null) {
            try{
                createTime.setText("申请时间: " + AppUtils.strToDateLong(AppUtils.changeEnglishTime(league.getCreateTime())));
            }catch (Exception e){

            }
        }
        // When compareTime on the two years returns true, the end date is shown in month-day form
        // only; otherwise both ends use the full dotted year-month-day form. Nothing is shown
        // unless both times are present.
        if (league.getScheduleStartTime() != null && league.getScheduleEndTime() != null) {
            String scheduleStartTime = AppUtils.changeEnglishTime(league.getScheduleStartTime());
            String scheduleEndTime = AppUtils.changeEnglishTime(league.getScheduleEndTime());
            if(AppUtils.compareTime(AppUtils.srtGetYear(scheduleStartTime),AppUtils.srtGetYear(scheduleEndTime))){
                String start = AppUtils.ymdDianFormat(scheduleStartTime);
                String end = AppUtils.getMmDd(scheduleEndTime);
                txLeagueScheduletimeValue.setText(start+"-"+end);

            }else {
                String start = AppUtils.ymdDianFormat(scheduleStartTime);
                String end = AppUtils.ymdDianFormat(scheduleEndTime);
                txLeagueScheduletimeValue.setText(start+"-"+end);
            }
        }

        userPhone.setText(applyUserPhone);

        // The row becomes tappable only for numbers longer than 10 characters. A tap first tries
        // ACTION_CALL; if that throws SecurityException, for example when call permission is not
        // granted, the same tel: intent is sent as ACTION_DIAL.
        if(applyUserPhone != null){
            if (applyUserPhone.length() > 10) {
                phoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("tel:" + applyUserPhone));
                        try {
                            startActivity(intent);
                        } catch (SecurityException e) {
                            intent.setAction(Intent.ACTION_DIAL);
                            startActivity(intent);
                        }
                    }
                });
            }
        }
        // These are static fields shared with AdminMessageUtil, so the most recently bound
        // activity receives the callbacks for the deny and agree calls made below.
        AdminMessageUtil.context = this;
        AdminMessageUtil.listener = new AdminMessageUtil.RequestLinstener() {
            @Override
            public void onFail() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.tryAgainError( LeagueCreateApplyDetailActivity.this);
            }

            @Override
            public void onSuccess() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // On success the LoadPortraitManager loading flag is raised and the dot count is
                // decremented before the screen closes.
                LoadPortraitManager.getInstance().isLoading = true;
                UserBiz.reduceDotNum();
                finish();
            }
        };

        // A read message means the request was already handled, so the action buttons are hidden
        // and the result section is shown instead.
        if (adminMessage.getIsReaded()) { //已处理状态
            refuseBtn.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);
            leagueBtn.setVisibility(View.GONE);
            // A null pass flag is treated the same as false and shows the refused text.
            if (league.getIsPass() != null && league.getIsPass()) {
                leagueStatus.setText(getString(R.string.tx_league_create_apply_status_agree));
                if (adminMessage.getDealUserName() != null) {
                    leagueStatusUserName.setVisibility(View.VISIBLE);
                    leagueStatusUserName.setText("操作人:" + adminMessage.getDealUserName());
                } else {
                    leagueStatusUserName.setVisibility(View.GONE);
                }
            } else {
                leagueStatus.setText(getString(R.string.tx_league_create_apply_status_refuse));
                if (adminMessage.getDealUserName() != null) {
                    leagueStatusUserName.setVisibility(View.VISIBLE);
                    leagueStatusUserName.setText("操作人:" + adminMessage.getDealUserName());
                } else {
                    leagueStatusUserName.setVisibility(View.GONE);
                }
            }
            applyLay.setVisibility(View.VISIBLE);
        } else {//未处理状态
            applyLay.setVisibility(View.GONE);
            leagueBtn.setVisibility(View.VISIBLE);
            refuseBtn.setVisibility(View.VISIBLE);
            confirmBtn.setVisibility(View.VISIBLE);
            // Deny is sent at once, without a confirmation; only the agree path asks first.
            refuseBtn.setOnClickListener(v -> { //拒绝申请
                progressDialog.show();
                AdminMessageUtil.denyMessage(adminMessage.getMessageId());
            });
            confirmBtn.setOnClickListener(v -> {//同意申请
                new AlertDialog.Builder(LeagueCreateApplyDetailActivity.this)
                        .setTitle(getString(R.string.tx_league_create_apply))
                        .setMessage(getString(R.string.tx_league_create_apply_agree_hint))
                        .setPositiveButton(getString(R.string.text_positive), (DialogInterface di, int i) -> {
                            progressDialog.show();
                            AdminMessageUtil.agreeMessage(adminMessage.getMessageId());
                        }).setNegativeButton(getString(R.string.renleria_common_cancel_text), (DialogInterface di, int i) -> {
                            LoadPortraitManager.getInstance().isLoading = true;
                            finish();
                        }).show();
            });
            applyLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Another instance may have registered since this one was bound; clearing only our own
        // registration keeps that instance's callbacks intact.
        if (AdminMessageUtil.context == this) {
            AdminMessageUtil.context = null;
            AdminMessageUtil.listener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("联赛申请");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("联赛申请");
        MobclickAgent.onResume(this);
        // Runs on every resume, so returning to the screen fetches the detail again and binds
        // again. It is subscribed with no disposal, so a response can still arrive after the
        // activity has finished.
        MessageService.getInstance().loadAdminMessDetail(messageId + "").subscribe(resp -> {
            if (resp != null && resp.getStatus() == 1) {
                String respResult = resp.getMessage();
                if (respResult != null) {
                    Gson gson = new Gson();
                    // The element order is fixed: index 0 is the admin message, 1 is the league
                    // and 2 is the applicant's phone.
                    JsonArray jsonArray = gson.fromJson(respResult, JsonArray.class);
                    adminMessage = gson.fromJson(jsonArray.get(0), AdminMessage.class);
                    league = gson.fromJson(jsonArray.get(1), League.class);
                    applyUserPhone = gson.fromJson(jsonArray.get(2), String.class);
                }
            }
            // Runs even when the status is not 1 or the message is null; the fields then keep
            // their earlier values, and a still-null league makes bindLeagueData close the screen.
            bindLeagueData();
        }, e -> {
            ToastUtil.badNetWork(getApplicationContext());
            bindLeagueData();
        });
    }

    /**
     * Consumes every context-menu selection without acting on it.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    }
}
