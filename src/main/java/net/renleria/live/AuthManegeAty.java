/*
 * Shows the admins of one league in a pull-to-refresh list, and lets the user change their roles,
 * remove them or send WeChat invites for new ones. onCreate reads the league id from the intent,
 * wires the list's tap and long-press handlers and starts loadLeague. loadLeague fetches the
 * league record and its admin list together, then fills leagueInfo, adminList, ceoAdmin and the
 * adapter. Every later action reads that shared state: a tap opens a three-role dialog that ends
 * in updateAdminRole, and a long press records the chosen admin and opens a confirm dialog that
 * ends in removeSelectedAdmin. The share row builds a role-specific invite link and sends it
 * through a Umeng ShareAction.
 */
package net.renleria.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.adapter.LeagueAuthAdapter;
import net.renleria.live.model.LeagueAdmin;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.Obs;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.network.service.AdminService;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ListViewForScrollView;
import net.renleria.view.NetTextView;
import net.renleria.view.dialog.NormalDialog;
import net.renleria.view.dialog.ThreeMessageDialog;

import rx.Observable;

public class AuthManegeAty extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the "leagueId" extra in onCreate, where 0 stands for a missing extra.
     */
    public Long leagueId;
    @BindView(R.id.list)
    public ListViewForScrollView leagueAdminList;
    @BindView(R.id.add_engine_swip)
    public SwipeRefreshLayout addEngineSwip;
    public CustomProgressDialog progressDialog;
    public ThreeMessageDialog shareDialog;
    public String[] roleNames = {"联赛管理员", "记录台", "裁判"};
    public NormalDialog normalDialog;
    /**
     * selectedUserId, selectedAdminId and selectedAdminType are set by the long-press handler
     * before showRemoveDialog, so they always describe the last row long-pressed.
     * isSelectedUserCurrent and removeSelectedAdmin read them later.
     */
    public Integer selectedUserId;
    /**
     * Null until the first load succeeds, and replaced on every reload. removeSelectedAdmin edits
     * it in place, and setupAdapter builds the adapter from this same reference.
     */
    public List<LeagueAdmin> adminList;
    /**
     * The first admin whose type is "CEO", or null when there is none. isCurrentUserCreator and
     * isCeoUserId depend on it.
     */
    public LeagueAdmin ceoAdmin;
    public LinearLayout authManageLinear;
    public NetTextView authTxt;
    public Long selectedAdminId = 0L;
    public String selectedAdminType;
    public LeagueAuthAdapter adapter;
    /**
     * Null until loadLeague succeeds. setAdminFromWeiXin refuses to share and updateAdminRole
     * reads its league id, so both need a finished load.
     */
    public LeagueInfo leagueInfo;
    public boolean fromXimi;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.share_lay_inaty)
    public LinearLayout shareLay;
    public Bitmap shareBitmap;
    @BindView(R.id.i_know)
    public TextView iKnow;
    public int selectedPosition;

    /**
     * Only the league id is put on the intent. The "fromXIMI" flag read in onCreate therefore
     * takes its default, false.
     */
    public static Intent newIntent(Context parent, Long leagueId) {
        Intent i = new Intent(parent, AuthManegeAty.class);
        i.putExtra("leagueId", leagueId);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_auth_aty);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.tx_league_engine_setting_title);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        shareLay.setVisibility(View.VISIBLE);
        addEngineSwip.setOnRefreshListener(this);
        addEngineSwip.setColorSchemeResources(R.color.cl_renleria_orange);
        // One role dialog is shared by every tap. Its listener is set again on each tap, so the
        // three buttons act on the row that was just tapped.
        final ThreeMessageDialog threeMessageDialog = new ThreeMessageDialog(this,"联赛管理员","记录台","裁判");

        leagueAdminList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public CustomProgressDialog clickProgressDialog;

            private void dismissProgress() {
                if (null != clickProgressDialog) {
                    clickProgressDialog.dismiss();
                }
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final LeagueAdmin admin = adminList.get(position);
                // The user id is turned into a string to compare it with the logged-in id. The
                // current user's own row and the "CEO" row are both refused before the dialog
                // opens.
                if (admin.getUserId().toString().equals(AccountBiz.queryCurrentUserId())) {
                        ToastUtil.makeShortText(AuthManegeAty.this, "不能修改本人身份");
                        dismissProgress();
                        return;
                }
                if (admin.getAdminType().equals("CEO")) {
                    ToastUtil.makeShortText(AuthManegeAty.this, "不能修改创建者身份");
                    dismissProgress();
                    return;
                }

                threeMessageDialog.showDialog();
                threeMessageDialog.setDialogListener(new ThreeMessageDialog.DialogClickListener() {

                    // The buttons map, in order, to the role codes admin, record and refree that
                    // are sent to the server.
                    @Override
                    public void oneClick() {
                        updateAdminRole("admin",admin);

                    }

                    @Override
                    public void twoClick() {
                        updateAdminRole("record",admin);
                    }

                    @Override
                    public void threeClick() {
                        updateAdminRole("refree",admin);
                    }
                });
            }
        });

        leagueAdminList.setOnItemLongClickListener((parent, view, position, id) -> {
            if (CollectionUtil.isEmpty(adminList)) {
                // Returning true consumes the long press, so a normal tap is not also handled.
                // This also holds before any data has loaded.
                return true;
            }

            final LeagueAdmin admin = adminList.get(position);
            // The remove dialog opens when the current user is the creator, when the row is the
            // user's own, or when the row is not the creator's. Only the creator's row, pressed by
            // someone else, is ignored. Example: user 7 long-pressing creator 3 gets nothing,
            // while creator 3 long-pressing any row, their own included, gets the dialog.
            if (isCurrentUserCreator() || admin.getUserId()
                    .toString()
                    .equals(AccountBiz.queryCurrentUserId()) || !isCeoUserId(admin.getUserId()
                    .toString())) {
                // Adding 0L turns the admin id into a long value before it is stored, which lets
                // removeSelectedAdmin compare it as a number.
                selectedAdminId = admin.getLeagueAdminId() + 0L;
                selectedUserId = admin.getUserId();
                selectedAdminType = admin.getAdminType();

                // removeSelectedAdmin drops the row with selectedAdminId from adminList after the
                // server confirms.
                selectedPosition = position;
                showRemoveDialog(StringUtil.getAdminTypeName(admin.getAdminType()));
            }

            return true;
        });

        // A missing extra yields 0, which shows an invalid-data toast and calls finish().
        leagueId = getIntent().getLongExtra("leagueId", 0l);
        fromXimi = getIntent().getBooleanExtra("fromXIMI", false);
        if (leagueId.equals(0L)) {
            ToastUtil.makeShortText(this, getString(R.string.hint_invalid_data));
            finish();
        }
        // initViews must run before loadLeague because the load's error branch shows authTxt,
        // which initViews looks up.
        initViews();
        showLoadingDialog();
        loadLeague(leagueId);
    }

    /**
     * Clears both busy indicators: the dialog from a first load or retry, and the spinner from a
     * pull. Either kind of load can then end through this one call.
     */
    private void hideLoading() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (null != addEngineSwip && addEngineSwip.isRefreshing()) {
            addEngineSwip.setRefreshing(false);
        }
    }

    /**
     * The dialog is created once and reused, but its listener is set again on every click. Each
     * button builds the invite URL for one role code and shares it along with that role's display
     * name.
     */
    @OnClick(R.id.share_lay_inaty)
    public void tvScanClicked() {
        if (shareDialog == null) {
            shareDialog = new ThreeMessageDialog(this);
        }
        shareDialog.setDialogListener(new ThreeMessageDialog.DialogClickListener() {

            @Override
            public void oneClick() {
                String adminType = "admin";
                String url = buildInviteUrl(leagueId, adminType);
                setAdminFromWeiXin(url," 联赛管理员");
            }

            @Override
            public void twoClick() {
                String recorder = "record";
                String recordUrl = buildInviteUrl(leagueId, recorder);
                setAdminFromWeiXin(recordUrl," 记录台");
            }

            @Override
            public void threeClick() {
                String refree = "refree";
                String refreeUrl = buildInviteUrl(leagueId, refree);
                setAdminFromWeiXin(refreeUrl," 裁判");


            }
        });
        shareDialog.showDialog();

    }

    /**
     * Does nothing until leagueInfo is loaded. A null emblem, or a failure while building
     * the remote image, falls back to the bundled share logo.
     */
    public void setAdminFromWeiXin(String url,String roleName) {
        if (leagueInfo == null) {
            ToastUtil.makeShortText(this, getString(R.string.hint_invalid_data));
            return;
        }
        UMImage image;
        if(leagueInfo.getEmblemUrl() == null){
            Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
            image = new UMImage(AuthManegeAty.this, shareBitmap);
        }else {
            try {
                image = new UMImage(AuthManegeAty.this, "https://images.sports-league.example/official/140_"+leagueInfo.getEmblemUrl());
            } catch (Exception e) {
                e.printStackTrace();
                Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
                image = new UMImage(AuthManegeAty.this, shareBitmap);
            }
        }


        UMWeb web = new UMWeb(url);
        // The title joins a resource string, the league name in corner brackets and the role name.
        // The description names the current user's share name.
        web.setTitle(getString(R.string.click_auth) + "「" + leagueInfo.getLeagueName() + "」"
                +roleName+" -分享自示例体育App");
        web.setDescription(AccountBiz.queryCurrentShareName() + " 邀请你成为" + roleName);
        web.setThumb(image);

        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(web)
                .share();

    }

    /**
     * onStart is left empty; each of the other three callbacks only shows a short toast.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(AuthManegeAty.this, " 分享成功", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(AuthManegeAty.this, " 分享失败", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(AuthManegeAty.this, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    public void initViews() {
        authManageLinear = (LinearLayout) findViewById(R.id.auth_manage_linear);
        authTxt = (NetTextView) findViewById(R.id.auth_txt);
        // authTxt works as a retry control: a tap hides it, shows the loading dialog and reloads
        // the league.
        authTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authTxt.setVisibility(View.GONE);
                showLoadingDialog();
                loadLeague(leagueId);
            }
        });

        // With no network at start, the admin panel is hidden and the retry text is shown.
        // onCreate still starts a load afterwards.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            authManageLinear.setVisibility(View.GONE);
            authTxt.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onPageStart and onResume calls in onResume, so that Umeng can time this
        // page.
        MobclickAgent.onPageEnd("权限设置");
        MobclickAgent.onPause(this);


    }

    @Override
    public void onRefresh() {
        // A pull refresh reloads without the dialog; hideLoading stops the spinner when the load
        // ends.
        loadLeague(leagueId);
    }

    private void loadLeague(long leagueId) {

        // Observable.zip waits for both requests and emits the two results as one Pair, so
        // leagueInfo and adminList are always set together. If either request fails, the error
        // branch runs, nothing is replaced and the retry text appears.
        Obs.uiWorker(Observable.zip(LeagueService.getInstance().leagueInfo(leagueId),
                LeagueService.getInstance().leagueAdmins(leagueId), Pair::create))      //联赛管理员
                .subscribe(leagueEx -> {
                    hideLoading();
                    leagueInfo = leagueEx.first;
                     adminList = leagueEx.second;
                     // ceoAdmin is recomputed after every load, so the creator checks follow the
                     // latest list.
                     ceoAdmin = findCeoAdmin(adminList);
                    // A new adapter is built on each load instead of the old one being updated.
                    setupAdapter(adminList);
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                    authTxt.setVisibility(View.VISIBLE);
                });

    }

    /**
     * A linear scan that returns the first "CEO" row, or null for an empty list or no match. Every
     * row needs a non-null admin type, because equals is called on it.
     */
    private LeagueAdmin findCeoAdmin(List<LeagueAdmin> adminList) {
        for (LeagueAdmin admin : adminList) {
            if (admin.getAdminType().equals("CEO")) {
                return admin;
            }
        }
        return null;
    }

    private void setupAdapter(List<LeagueAdmin> leagueAdmins) {
        adapter = new LeagueAuthAdapter(leagueAdmins, this);
        leagueAdminList.setAdapter(adapter);
        registerForContextMenu(leagueAdminList);
    }

    /**
     * Compares the logged-in id with the CEO's user id turned into a string. Returns false when no
     * CEO row was found.
     */
    private boolean isCurrentUserCreator() {
        String currentUserId = AccountBiz.queryCurrentUserId();
        if (null != ceoAdmin) {
            return currentUserId.equals(ceoAdmin.getUserId() + "");
        }
        return false;
    }

    /**
     * Works like isCurrentUserCreator for any id string; for example "3" matches a CEO whose user
     * id is 3.
     */
    private boolean isCeoUserId(String userId) {
        if (null != ceoAdmin) {
            return userId.equals(ceoAdmin.getUserId() + "");
        }
        return false;
    }

    private boolean isSelectedUserCurrent() {
        // Concatenation turns a null selectedUserId into the text "null" rather than throwing.
        return AccountBiz.queryCurrentUserId().equals(selectedUserId + "");
    }

    /**
     * Removing oneself uses its own resource string without a role name; removing anyone else puts
     * their role name into the prompt. Confirming calls removeSelectedAdmin, and cancelling does
     * nothing.
     */
    private void showRemoveDialog(String adminFullName) {
        String info;
        if (isSelectedUserCurrent()) {
            info = StringUtil.getStringId(R.string.sure_to_unmanage_leauge);
            normalDialog = new NormalDialog(this, info, null);
        } else {
            info = StringUtil.getStringId(R.string.tx_league_admin_delete_confirm, adminFullName);
            normalDialog = new NormalDialog(this, info, null);
        }
        normalDialog.showTimeDialog();
        normalDialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {

            @Override
            public void sureBtnClick() {
                removeSelectedAdmin();
            }

            @Override
            public void negativeClick() {

            }
        });
    }



    /**
     * The dialog is created once and reused, and showing it is skipped when it is already visible,
     * so repeated calls stack nothing.
     */
    private void showLoadingDialog() {
        if (null == progressDialog) {
            progressDialog = CustomProgressDialog.createDialog(this, true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (null != progressDialog && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void removeSelectedAdmin() {
        AdminService.getInstance().deleteLeagueAdmin(leagueId + "", selectedAdminId + "").subscribe(data -> {
            String message = data.getMessage();
            // Status 1 means the removal succeeded. Any other status shows the server's message,
            // or an empty toast when the message is null. A request error shows the bad-network
            // toast instead.
            if (null != data && data.getStatus() == 1) {
                // After removing oneself, the user loses access to this screen. AppManager
                // finishes the tracked activities, two LoadPortraitManager fields are reset and
                // the home screen opens.
                if (isSelectedUserCurrent()) {
                    LoadPortraitManager.getInstance().isPaused = true;
                    AppManager.getAppManager().finishAllActivity();
                    LoadPortraitManager.getInstance().pageNumber = 1;
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                } else {
                    // The row is found by admin id rather than by selectedPosition, so a reload
                    // between the press and the confirmation still removes the right row. Only the
                    // first match is removed.
                    for (int i = 0; i < adminList.size(); i++) {
                        if (adminList.get(i).getLeagueAdminId() + 0L == selectedAdminId) {
                            adminList.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            } else {
                ToastUtil.makeShortText(this, message == null ? "" : message);
            }
        }, throwable -> {
            ToastUtil.badNetWork(this);
        });
    }

    /**
     * Choosing the role the admin already holds only shows a toast and sends no request.
     * Otherwise, status 1 updates the row object in place and redraws the list. Any other status
     * and any request error both show the bad-network toast.
     */
    private void updateAdminRole(String role,LeagueAdmin admin) {
        if (TextUtils.equals(admin.getAdminType(),role)){
            ToastUtil.makeShortText(this, "不能修改自己的角色");
        } else {
            AdminService.getInstance()
                    .updaterLeagueAdmin(leagueInfo.getLeagueId() + "", admin.getLeagueAdminId() + "", role)
                    .subscribe(data -> {
                        if (null != data && data.getStatus() == 1) {
                            admin.setAdminType(role);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.badNetWork(this);
                        }
                    }, throwable -> ToastUtil.badNetWork(this));
        }

    }

    /**
     * These static pass-throughs give code outside this class access to the private methods and
     * fields.
     */
    public static String getInviteUrl(AuthManegeAty activity,Long leagueId,String adminType){
        return activity.buildInviteUrl(leagueId,adminType);
    }

    /**
     * Fills a WeChat OAuth authorize URL by plain text replacement. TARGET_URL is replaced first
     * so that the LEAGUE_ID, INVITED_BY and ADMINTYPE placeholders it brings in are filled by the
     * later calls. Example: league 12, current user 34 and type record give the redirect segment
     * __wx__inviteLeagueAdmin__12__34__record.
     */
    private String buildInviteUrl(Long leagueId,String adminType) {
        return "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=exampleState#wechat_redirect"
                .replace("APPID", "YOUR_WECHAT_APP_ID")
                .replace("WEB_ROOT", "www.sports-league.example")
                .replace("INFO_TYPE", "1")
                .replace("TARGET_URL", "__wx__inviteLeagueAdmin__LEAGUE_ID__INVITED_BY__ADMINTYPE")
                .replace("LEAGUE_ID", leagueId + "")
                .replace("INVITED_BY", AccountBiz.queryCurrentUserId())
                .replace("ADMINTYPE", adminType);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("权限设置");
        MobclickAgent.onResume(this);
    }

    public static void showLoading(AuthManegeAty activity) {
        activity.showLoadingDialog();
    }

    public static NetTextView getAuthTxt(AuthManegeAty activity) {

        return activity.authTxt;
    }
    public static List getAdminList(AuthManegeAty activity) {

        return activity.adminList;
    }
    public static Long getLeagueId(AuthManegeAty activity) {

        return activity.leagueId;
    }

    public static void removeAdmin(AuthManegeAty activity){
        activity.removeSelectedAdmin();
    }

    public static void changeAdminRole(AuthManegeAty activity,String role,LeagueAdmin leagueAdmin){
        activity.updateAdminRole(role,leagueAdmin);
    }

    public static void loadLeagueData(AuthManegeAty activity,long leagueId){
        activity.loadLeague(leagueId);
    }
}
