/*
 * Drives a team settings screen: it reads a team id and a flag from the launching intent, builds a
 * password dialog and loads the team from TeamService, reloading each time the screen resumes.
 * Each loaded response fills the team, player and admin fields, is written to the local TeamModel
 * DAO and rendered into summary rows, while the remaining free rounds are read back from that DAO.
 * Row clicks open other screens, share a team link to WeChat, or start payment, whose successful
 * result refreshes the rounds count. Deleting a team passes through a confirm popup, the password
 * dialog, AccountManager verification and its onPsdVerifySucceed callback before deleteTeam2 sends
 * the request.
 */
package net.renleria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.renleria.account.biz.AccountManager;
import net.renleria.biz.AccountBiz;
import net.renleria.common.BaseActivity;
import net.renleria.db.TeamModel;
import net.renleria.db.TeamModelDao;
import net.renleria.leaguepage.ShareQRCodeActivity;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.TeamPlayer;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.model.TeamAdmins;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.service.TeamService;
import net.renleria.teampage.TeamInfoActivity;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

/**
 * Implements PsdVerfiyListener so that AccountManager reports the outcome of verifyPassword
 * through the onPsdVerif* and onNetworkErr callbacks below.
 */
public class TeamSettingActivity extends BaseActivity implements AccountManager.PsdVerfiyListener {

    @BindView(R.id.base_info_lay)
    public LinearLayout baseInfoLay;

    @BindView(R.id.ll_team_caption)
    public LinearLayout llTeamCaption;

    @BindView(R.id.tx_team_caption_value)
    public TextView tvTeamCaptionValue;

    @BindView(R.id.ll_team_member)
    public LinearLayout llTeamMember;

    @BindView(R.id.tx_team_member_value)
    public TextView tvTeamMemberValue;

    @BindView(R.id.ll_team_admin)
    public LinearLayout llTeamAdmin;

    @BindView(R.id.tx_team_admin_value)
    public TextView tvTeamAdminValue;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.share_lay_team)
    public LinearLayout llShareLayTeam;

    @BindView(R.id.delete_team)
    public LinearLayout llDeleteTeam;

    /**
     * Label for the password dialog's negative button.
     */
    @BindString(R.string.renleria_common_cancel_text)
    public String neg;

    /**
     * Label for the password dialog's positive button, reused as the confirm label of the delete
     * popup.
     */
    @BindString(R.string.delete_team_sure)
    public String pos;

    @BindString(R.string.tx_psd_err)
    public String psdErr;

    @BindView(R.id.rounds_nums)
    public TextView tvRoundsNum;

    @BindView(R.id.pay_lay)
    public RelativeLayout relPay;

    /**
     * Matched in onActivityResult so that only a successful return from PayActivity refreshes the
     * rounds count.
     */
    public int  requestCodePay = 1003;

    /**
     * Null until loadTeamInfo gets its first non-null response; onViewClick refuses every action
     * while it is null.
     */
    public TeamModel team;

    /**
     * Replaced as a whole on every successful load, together with teamPlayers.
     */
    public List<TeamAdmins> teamAdmins;
    public List<TeamPlayer> teamPlayers;
    public LayoutInflater layoutInflater;
    public AlertDialog passwordDialog;
    /**
     * The dialog's OnShowListener fires on every show, so this flag keeps the button and text
     * listeners from being attached more than once.
     */
    public boolean listenersSet = false;
    public String teamId;
    public EditText psdEditText;
    public TextView hintText;
    public AccountManager accountManager = null;
    public boolean isTeamCeo = false;
    /**
     * Inflated once and reused by any later call to showPasswordDialog.
     */
    public LinearLayout passwordView;

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Reports the WeChat share outcome from shareTeamUrl as a short toast; the start of a share
     * shows nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.shortText("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.shortText("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.shortText("分享取消");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_settin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering with AppManager lets finishAllActivity in deleteTeam2 close this screen as
        // well.
        AppManager.getAppManager().addActivity(this);
        toolbarTitle.setText(R.string.tx_team_detail);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        teamId = getIntent().getStringExtra("teamId");
        // Any nonzero int extra counts as true; a missing extra falls back to 0 and gives false.
        isTeamCeo = !(getIntent().getIntExtra("isteamCEO", 0) == 0);
        layoutInflater = LayoutInflater.from(this);
        accountManager = AccountManager.newInstance(this);
        // Only builds the dialog; it is shown later from the delete confirmation.
        showPasswordDialog();
        // onResume calls this again, so team data is reloaded whenever the screen comes back to
        // the front.
        loadTeamInfo();
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @OnClick(value = {R.id.base_info_lay, R.id.ll_team_caption, R.id.ll_team_member, R.id.ll_team_admin, R.id.share_lay_team, R.id.delete_team, R.id.pay_lay, R.id.join_sq_lay})
    public void onViewClick(View view) {
        // Every branch below reads team or depends on a completed load, so all clicks are rejected
        // until one succeeds.
        if (team == null) {
            ToastUtil.shortText("球队信息初始错误，请重新进入");
            return;
        }
        switch (view.getId()) {
            case R.id.base_info_lay:
                Intent intent = new Intent(this, TeamInfoActivity.class);
                intent.putExtra("logoUrl", team.getLogoUrl());
                intent.putExtra("teamName", team.getTeamName());
                // Missing introduction and city are replaced by placeholder strings before being
                // handed to the info screen.
                intent.putExtra("teamIntro", team.getIntroduction() != null ? team.getIntroduction() : getString(R.string.no_tips));
                intent.putExtra("teamCity", team.getCity() != null ? team.getCity() : getString(R.string.not_setting));
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamInfo", team);
                startActivity(intent);
                break;
            case R.id.ll_team_caption:
                Intent intentCaptain = new Intent(this, TeamCaptainActivity.class);
                intentCaptain.putExtra("teamId", teamId);
                // The captain screen receives the team model only when a leader is set; otherwise
                // it gets just the id.
                if (team.getLeaderId() != null) {
                    intentCaptain.putExtra("teamCaptain", team);
                }
                startActivity(intentCaptain);
                break;
            case R.id.ll_team_member:
                Intent intentTeamMember = new Intent(this, TeamMemberActivity.class);
                // A failure while building or starting the member screen is caught and shown as a
                // toast instead of crashing.
                try {
                    intentTeamMember.putExtra("teamId", teamId);
                    intentTeamMember.putExtra("doType", "member");
                    intentTeamMember.putExtra("logoUrl", team.getLogoUrl());
                    intentTeamMember.putExtra("teamName", team.getTeamName());
                    startActivity(intentTeamMember);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shortText("球队数据异常，请重新进入");
                }
                break;
            case R.id.ll_team_admin:
                Intent intentTeamAdmin = new Intent(this, TeamAdminActivity.class);
                intentTeamAdmin.putExtra("teamId", teamId);
                // putExtra needs a Serializable value, which ArrayList is and List is not declared
                // to be, so the admins are copied into one.
                if (teamAdmins != null) {
                    ArrayList<TeamAdmins> teams = new ArrayList<>();
                    teams.addAll(teamAdmins);
                    intentTeamAdmin.putExtra("teamAdmin", teams);
                }
                startActivity(intentTeamAdmin);
                break;

            case R.id.join_sq_lay:
                // An empty id is skipped; otherwise it must parse as a long for the QR share
                // screen.
                if (!TextUtils.isEmpty(teamId)) {
                    ShareQRCodeActivity.startShareQRCodeActivity(TeamSettingActivity.this, ShareQRCodeActivity.SHARE_TYPE_JOIN_TEAM, 0, Long.parseLong(teamId), "");
                }
                break;
            case R.id.share_lay_team:
                // The link embeds teamId, which loadTeamInfo rewrites from the loaded model.
                final String url = "http://www.sample-hoops.example/mb/team/" + teamId;
                // Caches are bypassed so the logo is fetched fresh; a failed load still shares,
                // using the bundled logo, so a share is always attempted.
                Glide.with(this)
                        .asBitmap()
                        .load("https://gateway.sample-hoops.example/official/" + 140 + "_" + team.getLogoUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.logo_share)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                UMImage img = new UMImage(TeamSettingActivity.this, R.drawable.logo_share);
                                shareByActivity(TeamSettingActivity.this, url, img);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                UMImage img = new UMImage(TeamSettingActivity.this, resource);
                                shareByActivity(TeamSettingActivity.this, url, img);
                            }
                        });

                break;
            case R.id.pay_lay:
                Intent payIntent = new Intent(this, PayActivity.class);
                payIntent.putExtra("teamId", teamId);
                payIntent.putExtra("product", getString(R.string.recharge_text));
                payIntent.putExtra("isTeam", true);
                startActivityForResult(payIntent, requestCodePay);
                break;
            case R.id.delete_team:
                // Confirming shows the password dialog unless it is already visible; cancelling
                // does nothing.
                new XPopup.Builder(TeamSettingActivity.this)
                         .asConfirm("", StringUtil.getStringId(R.string.delete_team_confirm), StringUtil.getStringId(R.string.renleria_common_cancel_text),StringUtil.getStringId(R.string.delete_team_sure),
                                 () -> {
                             if (!passwordDialog.isShowing()) {
                                 passwordDialog.show();
                             }
                         } ,
                                 () -> {

                                 } , false,R.layout.popup_center_impl_confirm).show();
                break;
        }
    }

    /**
     * Static bridge that lets the anonymous image target reach the private shareTeamUrl.
     */
    public static void shareByActivity(TeamSettingActivity context, String url, UMImage image) {
        context.shareTeamUrl(url, image);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled payment leaves the rounds label untouched.
        if (resultCode == RESULT_OK && requestCode == requestCodePay) {
            refreshRoundsNum();
        }
    }

    /**
     * Creates a new AlertDialog on each call around the single inflated view. The buttons get null
     * listeners here and are rewired in OnShowListener, where replacing the button's own click
     * listener keeps a short or wrong password from closing the dialog.
     */
    private void showPasswordDialog() {
        if (passwordView == null) {
            passwordView = (LinearLayout) layoutInflater.inflate(R.layout.verify_psd_alert, null);
            psdEditText = passwordView.findViewById(R.id.et_psd);
            hintText = passwordView.findViewById(R.id.hint_text_delete);
            hintText.setText(getString(R.string.delete_inpput_password));
        }
        passwordDialog = new AlertDialog.Builder(this).setView(passwordView)
                .setNegativeButton(neg, null)
                .setPositiveButton(pos, null).create();
        passwordDialog.setOnShowListener(dialog -> {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Requests the keyboard for the password field, then clears text left from an earlier
            // attempt.
            inputMethodManager.showSoftInput(psdEditText, InputMethodManager.SHOW_IMPLICIT);
            psdEditText.setText("");
            if (!listenersSet) {
                passwordDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> passwordDialog.dismiss());
                Button posBtn = passwordDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // Starts disabled because the field has just been cleared; the text watcher
                // re-enables it.
                posBtn.setEnabled(false);
                posBtn.setOnClickListener(view -> {
                    String psd;
                    if (psdEditText.getText() == null) {
                        psd = null;
                    } else {
                        psd = psdEditText.getText().toString();
                    }
                    // Repeats the six-character minimum that the text watcher enforces on the
                    // button.
                    if (psd != null && psd.length() >= 6) {
                        verifyPassword(psd);
                    }
                });
                psdEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The button is enabled only once the input has six or more characters:
                        // five keeps it disabled, six enables it.
                        if (s.length() < 6) {
                            getPasswordDialog(TeamSettingActivity.this).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                        } else {
                            getPasswordDialog(TeamSettingActivity.this).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                        }
                    }
                });
                listenersSet = true;
            }

        });
    }

    @Override
    public void onPsdVerifing() {

    }

    @Override
    public void onPsdVerifySucceed() {
        // Sends the delete request and closes the dialog at once; the server's answer is handled
        // asynchronously in deleteTeam2.
        deleteTeam2();
        passwordDialog.dismiss();
    }

    /**
     * Static accessor used by the text watcher to reach the current dialog.
     */
    public static AlertDialog getPasswordDialog(TeamSettingActivity teamSettingActivity) {
        return teamSettingActivity.passwordDialog;
    }

    @Override
    public void onPsdVerifyFail() {
        ToastUtil.shortText(psdErr);
        // Clearing the field fires afterTextChanged, which disables the confirm button again.
        psdEditText.setText("");
    }

    @Override
    public void onNetworkErr(Throwable throwable) {
        throwable.printStackTrace();
        ToastUtil.badNetWork(this);
    }

    public void verifyPassword(String psd) {
        // The listener is attached again on each verification, right before the request.
        accountManager.setPsdVerfiyListener(this);
        accountManager.verifyPsd(psd);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("球队设置");
        MobclickAgent.onPause(this);
    }

    /**
     * Reads the DAO row that loadTeamInfo stored. A count of -1 shows a VIP label; otherwise the
     * count is shown, so 3 gives "(剩余3场)". An id of 0 or no matching row leaves the label
     * unchanged.
     */
    private void refreshRoundsNum() {
        Long teamIdLong = Long.valueOf(teamId);
        if (teamIdLong != 0) {
            List<TeamModel> lists = LeagueBiz.teamModelDao.queryBuilder().where(TeamModelDao.Properties.TeamId.eq(teamIdLong)).list();
            if (lists != null && lists.size() > 0) {
                if(lists.get(0).getFreeDetailScheduleCount()== -1){
                    tvRoundsNum.setText("(" + "VIP" + ")");
                }else {
                    tvRoundsNum.setText("(" + "剩余" + lists.get(0).getFreeDetailScheduleCount()+ "场" + ")");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("球队设置");
        MobclickAgent.onResume(this);
        loadTeamInfo();

    }

    /**
     * A non-null response overwrites the fields, stores the team locally and resets teamId from
     * the model. A null response still redraws any team from an earlier load, and an error only
     * hides the loading view and shows a network toast.
     */
    private void loadTeamInfo() {
        showLoading();
        TeamService.getInstance()
                .setTeamInfo(teamId)
                .subscribe(teamSetUp -> {
                    if (teamSetUp != null) {
                        team = teamSetUp.getTeam();
                        teamPlayers = teamSetUp.getTeamPlayers();
                        teamAdmins = teamSetUp.getTeamAdmins();
                        LeagueBiz.teamModelDao.insertOrReplace(team);
                        teamId = team.getTeamId() + "";
                    }
                    if (team != null) {
                        refreshTeamViews();
                    }
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ToastUtil.badNetWork(TeamSettingActivity.this);
                });

    }

    /**
     * Status 1 means deleted, 0 that only the creator may disband, and -1 carries a server
     * message; other statuses do nothing, while a null response or an error counts as a network
     * failure.
     */
    private void deleteTeam2() {
        TeamService.getInstance()
                .deleteTeam(teamId)
                .subscribe(responseData -> {
                    if (responseData != null) {
                        if (responseData.getStatus() == 1) {
                            // Every registered activity, this one included, is finished before the
                            // home screen starts, and the portrait loader is paused and reset to
                            // its first page first.
                            LoadPortraitManager.getInstance().isPaused = true;
                            AppManager.getAppManager().finishAllActivity();
                            LoadPortraitManager.getInstance().pageNumber = 1;
                            startActivity(new Intent(TeamSettingActivity.this, HomeActivity.class));
                        } else if (responseData.getStatus() == 0) {
                            ToastUtil.makeShortText(TeamSettingActivity.this, "只有球队创建者才可以解散球队");
                        } else if (responseData.getStatus() == -1) {
                            ToastUtil.makeShortText(TeamSettingActivity.this, responseData.getMessage());
                        }
                    } else {
                        ToastUtil.badNetWork(TeamSettingActivity.this);
                    }
                }, throwable -> ToastUtil.badNetWork(TeamSettingActivity.this));
    }

    /**
     * Shows up to three admin names joined with "、", adding "..." when there are more: admins A,
     * B, C and D give "A、B、C...". Iterations past the third do nothing, each earlier one
     * overwrites the label, and an empty or null list shows the no-admin text.
     */
    private void refreshTeamViews() {
        if (teamAdmins != null && teamAdmins.size() > 0) {
            for (int i = 0; i < teamAdmins.size(); i++) {
                TeamAdmins admin = teamAdmins.get(i);
                if (i == 0) {
                    tvTeamAdminValue.setText(admin.getUserName());
                }
                if (i == 1) {
                    TeamAdmins adminFormer = teamAdmins.get(i - 1);
                    tvTeamAdminValue.setText(adminFormer.getUserName() + "、" + admin.getUserName());
                }
                if (i == 2) {
                    TeamAdmins adminFormer = teamAdmins.get(i - 2);
                    TeamAdmins adminFormer1 = teamAdmins.get(i - 1);
                    if (teamAdmins.size() > 3) {
                        tvTeamAdminValue.setText(adminFormer.getUserName() + "、" + adminFormer1.getUserName() + "、" + admin.getUserName() + "...");
                    } else {
                        tvTeamAdminValue.setText(adminFormer.getUserName() + "、" + adminFormer1.getUserName() + "、" + admin.getUserName());
                    }
                }
            }
        } else {
            tvTeamAdminValue.setText(getString(R.string.no_admin));
        }
        // When a leader id is set but its name is missing, placeholder text is shown instead of
        // the name.
        if (team.getLeaderId() != null) {
            tvTeamCaptionValue.setText(team.getLeaderName() != null?  team.getLeaderName() : "- 队长名为空 -");
        } else {
            tvTeamCaptionValue.setText(getString(R.string.no_captian));
        }
        // The member row shows the player count; a null or empty list shows zero.
        if (teamPlayers != null && teamPlayers.size() > 0) {
            tvTeamMemberValue.setText(teamPlayers.size() + "人");
        } else {
            tvTeamMemberValue.setText("0人");
        }
        // Runs last so the rounds label uses the row just stored by loadTeamInfo.
        refreshRoundsNum();
    }


    /**
     * Builds the web share from the current user's share name, the team name and string resources,
     * with the loaded logo or fallback image as thumbnail. It shares to WeChat only and reports
     * through shareListener.
     */
    private void shareTeamUrl(final String url, UMImage img) {
        UMWeb web = new UMWeb(url);
        web.setTitle(AccountBiz.queryCurrentShareName() + getString(R.string.join_team_content) + team.getTeamName() + getString(R.string.team_text) + " - Sample Hoops");
        web.setDescription(getString(R.string.share_join_team_text));
        web.setThumb(img);
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
    }
}
