/*
 * Shows a team's home page: a collapsing header with the logo, name, location and intro, match and
 * fan counts and a follow button, above a four-tab pager whose page fragments come from the base
 * class. onStart sets up the app bar and hint views, then calls getTeamTitle, which fetches the
 * header info, builds a MyTeam, stores it and hands it to bindTeamData. Pull-to-refresh and some
 * onResume cases reuse the same request with pendingRefresh set, so the bind skips pager setup and
 * only stops the pull animation. myTeam is the shared state that most handlers read, and onClick
 * ignores taps until it exists. The EventBus registration in onCreateView pairs with the
 * unregister in onDestroy.
 */
package net.renleria.teampage;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import net.renleria.AppCompatBaseActivity;
import net.renleria.FanActivity;
import net.renleria.R;
import net.renleria.TeamSettingActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.db.MyTeam;
import net.renleria.db.MyTeamResponse;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.manager.AttentionManager;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.customInteface.AttentionInterface;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.TeamService;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.scrollayout.TeamBasePagerFragment;
import net.renleria.util.AppBarStateChangeListener;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.LogoGlide;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.bigpicture.PicturePreviewActivity;
import net.renleria.view.dialog.cancelAttentionDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment for the team home. It is both the click handler for the header views bound through
 * ButterKnife and the listener of the pull-to-refresh layout.
 */
public class TeamHomeFragmentFragment extends TeamBasePagerFragment implements View.OnClickListener, OnRefreshListener {
    /**
     * The views below are filled by ButterKnife.bind in onCreateView, so they are null before that
     * call.
     */
    @BindView(R.id.user_icon)
    public CircleImageView userIcon;
    @BindView(R.id.badge_text)
    public ImageView badgeText;
    @BindView(R.id.im_setting)
    public LinearLayout imSetting;
    @BindView(R.id.league_name)
    public TextView leagueName;
    @BindView(R.id.league_name_lay)
    public LinearLayout leagueNameLay;
    @BindView(R.id.league_info)
    public TextView leagueInfo;
    @BindView(R.id.league_info_lay)
    public LinearLayout leagueInfoLay;
    @BindView(R.id.imageView_header)
    public ImageView imageViewHeader;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.team_icon_click)
    public ImageView teamIconClick;
    @BindView(R.id.coordinator)
    public CoordinatorLayout coordinator;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.schedule_hint)
    public TextView mScheduleHint;
    @BindView(R.id.league_schedule)
    public TextView leagueSchedule;
    @BindView(R.id.textView11)
    public TextView mFansHint;
    @BindView(R.id.league_fans)
    public TextView leagueFans;
    @BindView(R.id.league_schdule_count)
    public LinearLayout leagueSchduleCount;
    @BindView(R.id.league_fan_lay)
    public LinearLayout leagueFanLay;
    @BindView(R.id.edit_mydata_button)
    public TextView editMydataButton;
    @BindView(R.id.content_lay)
    public LinearLayout contentLay;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.id_swipe_ly)
    public DefaultRefreshLayout myTeamSwip;
    @BindView(R.id.id_tab1)
    public RadioButton idTab1;
    @BindView(R.id.id_tab1_line)
    public View idTab1Line;
    @BindView(R.id.id_tab1_lay)
    public LinearLayout idTab1Lay;
    @BindView(R.id.id_tab2)
    public RadioButton idTab2;
    @BindView(R.id.id_tab2_line)
    public View idTab2Line;
    @BindView(R.id.id_tab2_lay)
    public LinearLayout idTab2Lay;
    @BindView(R.id.id_tab3)
    public RadioButton idTab3;
    @BindView(R.id.id_tab3_line)
    public View idTab3Line;
    @BindView(R.id.id_tab3_lay)
    public LinearLayout idTab3Lay;
    @BindView(R.id.id_tab4)
    public RadioButton idTab4;
    @BindView(R.id.id_tab4_line)
    public View idTab4Line;
    @BindView(R.id.id_tab4_lay)
    public LinearLayout idTab4Lay;
    @BindView(R.id.radio_lay)
    public LinearLayout radioLay;
    @BindView(R.id.share_lay)
    public LinearLayout shareLay;
    @BindView(R.id.set_imageview)
    public ImageView setImageview;
    @BindView(R.id.usericon_lay)
    public LinearLayout usericonLay;

    /**
     * Static, so it is shared by every instance of this fragment; initViews reassigns it from the
     * current root view, and the app bar listener shows or hides it on expand and collapse.
     */
    public static View applyHintView;
    /**
     * Static accessors that return a given instance's fields; the app bar listener and the follow
     * callbacks reach the enclosing fragment through them.
     */
    public static boolean getHasAdmin(TeamHomeFragmentFragment teamHomeFragment) {
        return teamHomeFragment.hasAdmin;
    }
    public static CustomProgressDialog getAttentionDialog(TeamHomeFragmentFragment teamHomeFragment) {
        return teamHomeFragment.attentionDialog;
    }
    public static MyTeam getMyTeam(TeamHomeFragmentFragment teamHomeFragment) {
        return teamHomeFragment.myTeam;
    }
    /**
     * Buttons and layouts of the apply hint bar, found in initViews and passed to
     * initFragmentPager so the pager setup receives them.
     */
    public TextView publishApplyBtn;
    public Button userApplyFinishBtn;
    public TextView adminPublishApplyBtn;
    public TextView checkingText;
    /**
     * Read from the arguments in onCreateView; it keys the header request, the first-team badge
     * check and the pager setup.
     */
    public String teamId;
    /**
     * Built in the share branch of onClick: the remote logo when the team has one, otherwise the
     * bundled share logo bitmap.
     */
    public UMImage shareImage;
    /**
     * Header model built from each successful header response and stored with insertOrReplace; it
     * stays null until the first response, which is why onClick returns early.
     */
    public MyTeam myTeam;
    public LinearLayout checkingLay;
    public LinearLayout adminPublishApplyLay;
    public LinearLayout publishApplyLay;
    public Bitmap shareBitmap;
    /**
     * Replaced on each showLoadingDialog call after the previous dialog is dismissed.
     */
    public CustomProgressDialog loadingDialog;
    /**
     * Created on each follow tap; the follow callbacks read it through getAttentionDialog, and it
     * is handed to cancelAttentionDialog on unfollow.
     */
    public CustomProgressDialog attentionDialog;
    /**
     * Taken from the isCreate argument; it decides where the back arrow leads.
     */
    public boolean isCreate;
    /**
     * Kept so that initAppBar can remove the previous listener before adding a new one, because
     * onStart runs each time the page starts.
     */
    public AppBarStateChangeListener appBarListener;
    /**
     * Set in onResume when no current account exists; it is cleared when LoadPortraitManager
     * reports isSaving, and that triggers one header reload.
     */
    public boolean needsAccountRecheck = false;
    public View rootView;
    /**
     * True while a reload started by pull-to-refresh or onResume is in flight; bindTeamData then
     * skips pager and admin setup, stops the pull animation and clears the flag.
     */
    public boolean pendingRefresh = false;
    /**
     * Latest raw header response; the share branch reads isTeamMember from it.
     */
    public MyTeamResponse teamResponse;
    /**
     * True when the team has at least one admin; together with current page 1 or 3 it lets the
     * hint bar reappear when the header expands.
     */
    public boolean hasAdmin = false;
    /**
     * True when getIsTeamAdmin() is 1; it gates the settings button and the first-team badge, and
     * it is also stored in shared preferences.
     */
    public boolean isTeamAdmin;
    public String logTag = TeamHomeFragmentFragment.class.getSimpleName();

    /**
     * 根据ActionBar与Tab高度调整Toolbar
     */
    private void adjustToolbarHeight() {
        int statusHeight = AppUtils.getActionBarHeightPixel(requireActivity());
        int tabHeight = AppUtils.getTabHeight(requireActivity());
        // Example: an action bar of 56 px and a tab of 48 px give a toolbar of 56 + 48 + 8 = 112
        // px. A non-positive action bar height leaves the layout height unchanged.
        if (statusHeight > 0) {
            toolbar.getLayoutParams().height = statusHeight + tabHeight + 8;
            toolbar.requestLayout();
        }
    }

    /**
     * 展示加载中弹窗
     *
     */
    private void showLoadingDialog() {
        // Dismissing the old dialog first keeps a single loading dialog on screen when loads
        // overlap, as when a refresh starts during another load.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = CustomProgressDialog.createDialog(requireActivity(), true);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Cancelling the dialog finishes the whole host activity, not only the dialog; the
        // getActivity check keeps requireActivity from throwing once the fragment is detached.
        loadingDialog.setOnCancelListener(dialog -> {
            loadingDialog.dismiss();
            if (getActivity() != null){
                requireActivity().finish();
            }
        });
        loadingDialog.show();
    }

    /**
     * 关闭加载中弹窗
     *
     */
    private void dismissLoadingDialog() {
        // Returns early when the fragment is detached or its activity is destroyed, so no dismiss
        // is sent to a window that is gone; onDestroy dismisses the dialog in that case.
        if (getActivity() == null || requireActivity().isDestroyed()){
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 初始化AppBar
     */
    private void initAppBar() {
        // The title text is drawn by toolbarTitle, which the listener fades, and not by the
        // collapsing layout.
        collapsingToolbar.setTitleEnabled(false);
        adjustToolbarHeight();
        // onStart calls this on every start, so the old listener is removed first; otherwise
        // callbacks would stack on the same AppBarLayout.
        if (appBarListener != null) {
            appBar.removeOnOffsetChangedListener(appBarListener);
        }

        // Anonymous subclass of AppBarStateChangeListener, built with the refresh layout; its two
        // overrides drive the header fade and the toolbar colour.
        appBarListener = new AppBarStateChangeListener(myTeamSwip) {
            @Override
            public void onOffsetChanged(State state, float fraction, int verticalOffset) {
                // Both callbacks do nothing while toolbarTitle is null, as it is before
                // ButterKnife binds the views.
                if (toolbarTitle != null) {
                    if (state == State.IDLE) {
                        if (isAdded() && getActivity() != null){
                            toolbar.setBackgroundColor(requireActivity().getResources().getColor(R.color.transparent));
                        }
                        toolbarTitle.setAlpha(0);
                        // The header content fades as the bar collapses: fraction 0.25 gives alpha
                        // 0.75, and fraction 1 hides it.
                        contentLay.setAlpha(1 - fraction);//变化0~1
                        ArgbEvaluator evaluator = new ArgbEvaluator();
                        int color = (int) evaluator.evaluate(fraction, Color.parseColor("#00000000"),
                                Color.parseColor("#00000000"));
                        collapsingToolbar.setContentScrimColor(color);
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (toolbarTitle != null) {
                    // On full collapse the toolbar title replaces the header content, the toolbar
                    // turns dark, and both the hint bar and the logo tap target are hidden.
                    if (state == State.COLLAPSED) {
                        toolbarTitle.setAlpha(1);
                        contentLay.setAlpha(0);
                        if (isAdded()){
                            toolbar.setBackgroundColor(AppUtils.getColor(R.color.main_page_black));
                        }
                        applyHintView.setVisibility(View.GONE);
                        teamIconClick.setVisibility(View.GONE);
                        collapsingToolbar.setContentScrimColor(AppUtils.getColor(R.color.transparent));
                    } else if (state == State.EXPANDED) {
                        toolbarTitle.setAlpha(0);
                        contentLay.setAlpha(1);
                        // The hint bar comes back only on pages 1 and 3, and only when the team
                        // has an admin; on other pages its visibility stays as it was.
                        if ((currentPage == 1 || currentPage == 3) && getHasAdmin(TeamHomeFragmentFragment.this)) {
                            applyHintView.setVisibility(View.VISIBLE);
                        }
                        teamIconClick.setVisibility(View.VISIBLE);
                        if (isAdded()){
                            toolbar.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                        }
                        collapsingToolbar.setContentScrimColor(AppUtils.getColor(R.color.transparent));
                    }
                }
            }
        };
        appBar.addOnOffsetChangedListener(appBarListener);
    }

    /**
     * 初始化View
     *
     */
    private void initViews() {
         // The hint bar is looked up through rootView, not ButterKnife, and its children through
         // the hint bar; each call also resets the checking label text.
         applyHintView = rootView.findViewById(R.id.bind_phone_hint);
         checkingText = applyHintView.findViewById(R.id.bottom_checking_text);
        checkingText.setText(getResources().getString(R.string.team_applying_text_label));
        publishApplyBtn = applyHintView.findViewById(R.id.publish_apply_btn);
        adminPublishApplyBtn = applyHintView.findViewById(R.id.admin_publish_apply_btn);
        publishApplyLay = applyHintView.findViewById(R.id.publish_apply_btn_lay);
        adminPublishApplyLay = applyHintView.findViewById(R.id.admin_publish_apply_btn_lay);
        userApplyFinishBtn = applyHintView.findViewById(R.id.user_apply_finish );
        checkingLay = applyHintView.findViewById(R.id.checking);
        // Pulling down calls onRefresh on this fragment.
        myTeamSwip.setOnRefreshListener(this);

        //控制球队简介展开与闭合
        leagueInfo.setOnClickListener(new View.OnClickListener() {
            // Toggle state kept per listener, starting truncated; a null ellipsize shows the full
            // intro, and END truncates it again on the next tap.
            public Boolean isEllipsized = true;
            @Override
            public void onClick(View v) {
                if (isEllipsized) {
                    isEllipsized = false;
                    leagueInfo.setEllipsize(null);
                } else {
                    isEllipsized = true;
                    leagueInfo.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });
    }

    /**
     * 加载球队头像
     *
     */
    private void loadTeamLogo() {
        // Uses the same logo URL twice: a plain team image for the round icon and a blurred
        // version for the header background. myTeam and its team must be set.
        LogoGlide.team(myTeam.getTeam().getLogoUrl()).into(userIcon);
        LogoGlide.teamBlur(myTeam.getTeam().getLogoUrl(),25,3).into(imageViewHeader);
    }

    /**
     * 刷新当前Tab数据
     */
    private void refreshCurrentTab() {
        // Without a network nothing is requested, and each tab keeps the data it already shows.
        if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            return;
        }
        // Only the fragment of the visible page reloads (0 feed, 1 schedule, 2 data, 3 argue), and
        // each is skipped while its fragment is still null.
        if (currentPage == 0 && feedFragment != null) {
            feedFragment.getTeamFeed(true);
        }
        if (currentPage ==1 && scheduleFragment != null) {
            scheduleFragment.getTeamSchedule(true);
        }
        if (currentPage ==2 && dataFragment != null) {
            dataFragment.getTeamDataOrPlayerData();
        }
        if (currentPage ==3 && argueFragment !=null) {
            argueFragment.getArguePlayerData();
        }
    }

    /**
     * 绑定球队数据
     *
     */
    private void bindTeamData() {
        // Example: an admin count of 2 makes hasAdmin true, and 0 makes it false.
        hasAdmin = myTeam.getAdminCount() != 0;
        String firstTeamId = SharedPreferencesUtil.getFirstTeamId(requireActivity());
        editMydataButton.setTextSize(15);
        editMydataButton.setGravity(Gravity.CENTER);
        isTeamAdmin = myTeam.getIsTeamAdmin() == 1;
        // The admin flag and the team name are written to shared preferences under keys taken from
        // string resources.
        SharedPreferencesUtil.setSpBooleanInfo(StringUtil.getStringId(R.string.team_train_permissions), isTeamAdmin);
        SharedPreferencesUtil.setString(StringUtil.getStringId(R.string.team_train), myTeam.getTeam().getTeamName());
        // Any fans value other than 0 counts as followed.
        if (myTeam.getIsTeamFans() == 0) {//未关注状态
            editMydataButton.setBackgroundResource(R.drawable.concern_shap_orange2);
            editMydataButton.setText(getString(R.string.follow_button));
        } else {//已关注状态
            editMydataButton.setBackgroundResource(R.drawable.concern_shap_follw);
            editMydataButton.setText(getString(R.string.followed_button));
        }
        editMydataButton.setVisibility(View.VISIBLE);
        // Pager and admin controls are set up only on a plain load; reloads from a refresh or from
        // onResume keep the existing pager and only update the header fields below.
        if (!pendingRefresh) {
            initFragmentPager(viewPager, myTeamSwip, teamId, myTeam.getTeam(), myTeam.getAfterScheduleCount(), isTeamAdmin,
                    publishApplyBtn, userApplyFinishBtn, myTeam.getPlayerEnterTeamStatus(),
                    TeamHomeFragmentFragment.this, tabLayout, checkingLay, adminPublishApplyBtn, publishApplyLay,
                    adminPublishApplyLay, hasAdmin);

            if (isTeamAdmin) {
                // The badge is shown only to an admin whose team id matches the stored first team
                // id; onResume hides it again whenever the two differ.
                if (firstTeamId.equals(teamId)) {
                    badgeText.setVisibility(View.VISIBLE);
                }
                imSetting.setVisibility(View.VISIBLE);
            } else {
                imSetting.setVisibility(View.GONE);
            }
        }
        // A URL made only of spaces counts as missing: "  " has length 0 once its spaces are
        // removed, so the default logo is shown.
        if (myTeam.getTeam().getLogoUrl() != null && myTeam.getTeam().getLogoUrl().replaceAll(" ", "").length() > 0) {
            loadTeamLogo();
        } else {
            userIcon.setImageDrawable(AppUtils.getDrawable(R.drawable.team_default));
        }
        leagueName.setText(myTeam.getTeam().getTeamName());
        toolbarTitle.setText(myTeam.getTeam().getTeamName());
        mFansHint.setText(" " + getString(R.string.label_fans));
        mScheduleHint.setText(" " + getString(R.string.label_match));
        // Counts become text by concatenation with an empty string; the follow callback later
        // parses leagueFans back into an int.
        leagueSchedule.setText(myTeam.getScheduleCount() + "");
        leagueFans.setText(myTeam.getFansCount() + "");
        String locationString = RenleriaNameFormatUtil.locationFormat(myTeam.getTeam().getProvince(), myTeam.getTeam().getCity(), myTeam.getTeam().getDistrict());
        String introduceString = myTeam.getTeam().getIntroduction();
        // Four cases from location and intro: both present gives "A City | Weekend games";
        // location only gives the location; neither gives the no-tips text; intro only gives the
        // intro. A location of one space counts as empty.
        if (!TextUtils.isEmpty(locationString) && !TextUtils.equals(locationString, " ") && !TextUtils.isEmpty(introduceString)) {
            leagueInfo.setText(locationString + " | " + introduceString);
        } else if (!TextUtils.isEmpty(locationString) && !TextUtils.equals(locationString, " ") && TextUtils.isEmpty(introduceString)) {
            leagueInfo.setText(locationString);
        } else if ((TextUtils.isEmpty(locationString) || TextUtils.equals(locationString, " ")) && TextUtils.isEmpty(introduceString)) {
            leagueInfo.setText(getString(R.string.no_tips));
        } else {
            leagueInfo.setText(introduceString);
        }

        // Runs only after a successful bind. It stops the pull animation once the new data is on
        // screen, then clears the flag so a later plain load runs the full setup again.
        if (pendingRefresh) {
             finishRefreshing();
             pendingRefresh = false;
        }
    }

    /**
     * 关闭下拉刷新动画
     *
     */
    private void finishRefreshing() {
        if (myTeamSwip != null) {
            myTeamSwip.finishRefresh();
        }
    }

    /**
     * EventBus subscriber for String events: only the teamTrainFresh signal reloads the web page
     * fragment, and any other string is ignored.
     */
    @Subscribe
    public void EventRefresh(String type){
        if(TextUtils.equals(type, EventBugSignal.teamTrainFresh)){
            webFragment.refresh();
        }
    }

    @Override
    public void freshFragment() {
        getTeamTitle();
    }

    public void getTeamTitle() {
        // Every call shows a new blocking loading dialog, so the reloads from onRefresh and
        // onResume also cover the page while they run.
        showLoadingDialog();
        // A blocking dialog covers the request. On success, while the page is open, the response
        // becomes a MyTeam, is stored with insertOrReplace, and is bound before the dialog closes
        // (a closed page dismissed its dialog in onDestroy). On failure, the host
        // activity is finished, so the page is never left without header data.
        TeamService.getInstance().getHeadTeamInfo(teamId+"").subscribe(teamResponse -> {
            // A response that arrives after the fragment is detached is dropped before it touches
            // views or requireActivity.
            if (!isAdded()) {
                return;
            }
            this.teamResponse = teamResponse;
            // The constructor takes the scalar fields; the admin count and the team object are set
            // separately, before the model is stored.
            myTeam = new MyTeam(teamResponse.getLeagueId(), teamResponse.getFansCount(), teamResponse.getScheduleCount(), teamResponse.getIsTeamAdmin(), teamResponse.getIsTeamCEO(),
                    teamResponse.getIsTeamFans(), teamResponse.getAfterScheduleCount(), teamResponse.getPlayerEnterTeamStatus());
            myTeam.setAdminCount(teamResponse.getAdminCount());
            myTeam.setTeam(teamResponse.getTeam());
            LeagueBiz.myTeamDao.insertOrReplace(myTeam);
            bindTeamData();
            dismissLoadingDialog();
        }, error -> {
            error.printStackTrace();
            dismissLoadingDialog();
            if (isAdded() && getActivity() != null){
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to UMShareAPI, which handles the results of the share
        // flow started from the share button.
        UMShareAPI.get(requireActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.team_icon_click, 2131364327, R.id.im_setting, R.id.league_fan_lay, R.id.id_tab1_lay,
            R.id.id_tab2_lay, R.id.id_tab3_lay, R.id.id_tab4_lay, R.id.league_name_lay, R.id.league_info_lay,
            R.id.edit_mydata_button, R.id.share_lay})
    public void onClick(View v) {
        // No action until the first header response has built myTeam.
        if (myTeam == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.team_icon_click:
                // Admins open the team info editor filled with the current fields, with
                // placeholder strings for a null intro or city. Other users see the logo full size
                // in a picture preview.
                if (myTeam.getIsTeamAdmin() == 1) {
                    SharedPreferencesUtil.teamApplyYet(requireActivity());
                    // Any exception while building or starting the intent becomes a short toast
                    // instead of a crash.
                    try {
                        Intent teamInfo = new Intent();
                        teamInfo.putExtra("logoUrl", myTeam.getTeam().getLogoUrl());
                        teamInfo.putExtra("teamName", myTeam.getTeam().getTeamName());
                        teamInfo.putExtra("teamIntro", myTeam.getTeam().getIntroduction() != null ? myTeam.getTeam().getIntroduction() : getString(R.string.no_tips));
                        teamInfo.putExtra("teamCity", myTeam.getTeam().getCity() != null ? myTeam.getTeam().getCity() : getString(R.string.not_setting));
                        teamInfo.putExtra("teamId", myTeam.getTeam().getTeamId() + "");
                        teamInfo.putExtra("teamInfo", myTeam.getTeam());
                        teamInfo.setClass(requireActivity(), TeamInfoActivity.class);
                        startActivity(teamInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.shortText("球队初始化异常");
                    }

                } else {
                    Intent intent = new Intent(requireActivity(), PicturePreviewActivity.class);
                    // The preview URL is the logo path appended to a fixed prefix.
                    intent.putExtra("url", "https://gatewayapi.example/official/" + myTeam.getTeam().getLogoUrl());
                    intent.putExtra("type", "team");
                    startActivity(intent);
                }

                break;
            case R.id.id_tab1_lay:
                // Tabs switch without animation, and the matching tabNselected call repaints the
                // underlines and label colours.
                viewPager.setCurrentItem(0, false);
                tab1selected();
                break;
            case R.id.id_tab2_lay:
                viewPager.setCurrentItem(1, false);
                tab2selected();
                break;
            case R.id.id_tab3_lay:
                viewPager.setCurrentItem(2, false);
                tab3selected();
                break;
            case R.id.id_tab4_lay:
                viewPager.setCurrentItem(3, false);
                tab4selected();
                break;
            case R.id.edit_mydata_button:
                //判断当前账户是否存在
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    requireActivity().overridePendingTransition(R.anim.slide_in_from_bottom, -1);
                    return;
                }

                // A new attention dialog is created on each tap; it cannot be dismissed by
                // touching outside it.
                attentionDialog = CustomProgressDialog.createDialog(requireActivity(), false);
                attentionDialog.setCanceledOnTouchOutside(false);
                if (myTeam.getIsTeamFans() == 0) { //未关注
                    attentionDialog.setMessage(getString(R.string.addfriend_dialog));
                    attentionDialog.show();
                    CLog.d(logTag, "userId======" + myTeam.getTeam().getPageId());

                    // The listener is set on the shared AttentionManager before addFriend, so that
                    // request's result reaches these callbacks.
                    AttentionManager.getInstance().setListener(new AttentionInterface() {
                        @Override
                        public void success() {
                            getAttentionDialog(TeamHomeFragmentFragment.this).dismiss();
                            editMydataButton.setBackgroundResource(R.drawable.concern_shap_follw);
                            editMydataButton.setText(getString(R.string.followed_button));
                            getMyTeam(TeamHomeFragmentFragment.this).setIsTeamFans(1);
                            // The shown fan count is raised locally instead of reloaded: "12"
                            // becomes "13". This relies on leagueFans holding the plain integer
                            // that bindTeamData wrote.
                            leagueFans.setText((Integer.parseInt(leagueFans.getText().toString()) + 1) + "");
                        }

                        @Override
                        public void error(String msg) {
                            getAttentionDialog(TeamHomeFragmentFragment.this).dismiss();
                            ToastUtil.shortText(msg);
                        }

                        @Override
                        public void exception(Throwable e) {
                            getAttentionDialog(TeamHomeFragmentFragment.this).dismiss();
                            ErrorUtil.toast(e);
                        }

                        @Override
                        public void noLogin(String msg) {
                            // A not-logged-in result closes the dialog, shows the message as a
                            // long toast and logs the account out.
                            getAttentionDialog(TeamHomeFragmentFragment.this).dismiss();
                            ToastUtil.longText(msg);
                            LoginManager.getInstance().loginOut(requireActivity());
                        }
                    });
                    AttentionManager.getInstance().addFriend(myTeam.getTeam().getPageId());
                } else { //已关注
                    // Unfollow goes to cancelAttentionDialog, which receives the button, the
                    // model, the fan count view, the attention dialog and the page id as a string.
                    new cancelAttentionDialog(requireActivity(), myTeam.getTeam().getTeamName(), editMydataButton, myTeam, leagueFans,
                            attentionDialog, myTeam.getTeam().getPageId() + "").showCancelDialog();
                }


                break;
            case R.id.im_setting:
                // Settings opens TeamSettingActivity with the team id as a string and the CEO
                // flag.
                SharedPreferencesUtil.teamApplyYet(requireActivity());
                try {
                    Intent teamIntent = new Intent();
                    teamIntent.putExtra("teamId",myTeam.getTeam().getTeamId()+"");
                    teamIntent.putExtra("isteamCEO",myTeam.getIsTeamCEO());
                    teamIntent.setClass(requireActivity(), TeamSettingActivity.class);
                    startActivity(teamIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shortText("球队初始化异常");
                }
                break;
            case R.id.share_lay:
                // The share image is the remote logo when the path is not blank, otherwise the
                // bundled share logo; a RuntimeException while building the remote image also
                // falls back to the bundled logo.
                if (myTeam.getTeam().getLogoUrl() != null && !myTeam.getTeam().getLogoUrl().trim().isEmpty()) {
                    try {
                        shareImage = new UMImage(requireActivity(), "https://gatewayapi.example/official/140_" + myTeam.getTeam().getLogoUrl());
                    } catch (RuntimeException r) {
                        r.printStackTrace();
                        shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
                        shareImage = new UMImage(requireActivity(), shareBitmap);
                    }
                } else {
                    shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
                    shareImage = new UMImage(requireActivity(), shareBitmap);
                }
                // The thumbnail is decoded from the file path that AppUtils.GetandSaveCurrentImage
                // returns.
                String url = AppUtils.GetandSaveCurrentImage(requireActivity());
                Bitmap bitmap = BitmapFactory.decodeFile(url);
                UMImage thumb = new UMImage(requireActivity(), bitmap);
                ShareManager.getInstance().initShare(requireActivity(), shareImage, thumb);
                // Reads teamResponse, which the header response handler sets just before it builds
                // myTeam.
                ShareManager.getInstance().setIsTeamMember(teamResponse.isTeamMember() == 1);
                ShareManager.getInstance().setTeamId(myTeam.getTeam().getTeamId());
                ShareManager.getInstance().setLeagueId(0L);
                ShareContentManager.getInstance().setTeamHomeShareInfo(myTeam, teamId);
                ShareManager.getInstance().showShareWindow(6);
                break;
            case R.id.league_name_lay:
            case R.id.league_info_lay:
                if (myTeam == null) {
                    return;
                }
                // For non-admins, a tap on the name or the info does nothing.
                if (myTeam.getIsTeamAdmin() == 1) {
                    SharedPreferencesUtil.teamApplyYet(requireActivity());
                    try {
                        Intent intent = new Intent(requireActivity(), TeamInfoActivity.class);
                        intent.putExtra("logoUrl", myTeam.getTeam().getLogoUrl());
                        intent.putExtra("teamName", myTeam.getTeam().getTeamName());
                        intent.putExtra("teamIntro", myTeam.getTeam().getIntroduction() != null ? myTeam.getTeam().getIntroduction() : getString(R.string.no_tips));
                        intent.putExtra("teamCity", myTeam.getTeam().getCity() != null ? myTeam.getTeam().getCity() : getString(R.string.not_setting));
                        intent.putExtra("teamId", myTeam.getTeam().getTeamId() + "");
                        intent.putExtra("teamInfo", myTeam.getTeam());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.shortText("球队初始化异常");
                    }
                }
                break;
            case R.id.league_fan_lay:
                // The fan list is keyed by the team's page id, the same id used to follow the
                // team.
                Intent fanIntent = new Intent(requireActivity(), FanActivity.class);
                try {
                    fanIntent.putExtra("title", "球队粉丝");
                    fanIntent.putExtra("type", "fans");
                    fanIntent.putExtra("userid", myTeam.getTeam().getPageId() + "");
                    startActivity(fanIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shortText("球队数据异常");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the fragment manager adds it to the
        // container.
        rootView = inflater.inflate(R.layout.activity_team_home_new, container, false);
        ButterKnife.bind(this, rootView);
        // This registration pairs with the unregister in onDestroy, so events reach the fragment
        // for as long as it lives.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // getArguments must return a bundle; a missing teamId key leaves teamId null.
        teamId = bundle.getString("teamId");
        isCreate = bundle.getBoolean("isCreate", false);
        boolean isFromMyTeam = bundle.getBoolean("isFromMyTeam", false);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        if (getActivity() != null){
            ((AppCompatBaseActivity) requireActivity()).setSupportActionBar(toolbar);
            // Back arrow: for a newly created team it returns RESULT_OK when isFromMyTeam is set,
            // or else resets pageNumber to 1 and opens HomeActivity. For an existing team it
            // finishes, and sets RESULT_OK only when the stored flag is true.
            toolbar.setNavigationOnClickListener(v -> {
                if (isCreate) {
                    if (isFromMyTeam) {
                        requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent());
                        requireActivity().finish();
                    } else {
                        Intent intent = new Intent();
                        LoadPortraitManager.getInstance().pageNumber = 1;
                        intent.setClass(requireActivity(), HomeActivity.class);
                        startActivity(intent);
                    }
                } else {
                    //刷新我的球队列表
                    if (SharedPreferencesUtil.getSpBooleanInfo("\u754c\u9762\u56de\u8c03\u5237\u65b0",
                            "\u6211\u7684\u7403\u961f\u754c\u9762\u56de\u9000\u5237\u65b0")) {
                        requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent());
                    }
                    requireActivity().finish();
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The page may close while its header loads (a finished match closes the screens above
        // the first): its dialog goes with it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the MobclickAgent page span that onResume starts under the same name.
        MobclickAgent.onPageEnd("球队主页fragment");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // pendingRefresh makes the coming bind skip pager setup and stop the pull animation.
        pendingRefresh = true;
        if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            pendingRefresh = true;
            getTeamTitle();
        } else {
            // When offline it shows a toast and stops the animation at once. pendingRefresh stays
            // true, so the next successful bind is treated as a refresh.
            if (isAdded() && myTeamSwip != null && getActivity() != null) {
                ToastUtil.badNetWork(requireActivity());
                finishRefreshing();
            }
        }
        // The current tab reloads too, alongside the header request; it does nothing when offline.
        refreshCurrentTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("球队主页fragment");
        // Dismisses any dialog left open by the base class and the share window's dialog before
        // the page shows again.
        disMissDialog();
        ShareManager.getInstance().disMissDialog();

        //无当前账号时标记，满足条件后重新请求
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            needsAccountRecheck = true;
        }
        // Reloads once if an earlier resume found no account and LoadPortraitManager now reports
        // isSaving; the flag is cleared first so the reload runs a single time.
        if (LoadPortraitManager.getInstance().isSaving && needsAccountRecheck) {
            needsAccountRecheck = false;
            pendingRefresh = true;
            getTeamTitle();
        }

        String firstTeamId = SharedPreferencesUtil.getFirstTeamId(requireActivity());

        //头像
        if (LoadPortraitManager.getInstance().isRefreshing) {
            loadTeamLogo();
            LoadPortraitManager.getInstance().isRefreshing = false;
        }

        //消除小红点
        if (!firstTeamId.equals(teamId)) {
            badgeText.setVisibility(View.GONE);
        }

        // When isCached is set and a model exists, the enter status becomes "0", the apply and
        // finish buttons are hidden and the checking layout is shown; the flag is then cleared.
        if (LoadPortraitManager.getInstance().isCached && myTeam != null) {
            myTeam.setPlayerEnterTeamStatus("0");
            setTeamInfo(myTeam);
            userApplyFinishBtn.setVisibility(View.GONE);
            publishApplyLay.setVisibility(View.GONE);
            checkingLay.setVisibility(View.VISIBLE);
            LoadPortraitManager.getInstance().isCached = false;
        }
        // Each resume also reloads the visible tab.
        refreshCurrentTab();

    }

    @Override
    public void onStart() {
        super.onStart();
        // A page finished while behind others (结束 of a match closes the screens above the first)
        // comes back only to close: it builds and reads nothing.
        if (requireActivity().isFinishing()) {
            return;
        }
        CLog.error("TEST", "TeamHomeFragmentFragment   >>>>>>>>>>>>>>>>>>>>");
        // Order matters: the app bar and the hint views are set up before getTeamTitle, whose bind
        // passes the hint buttons to initFragmentPager.
        initAppBar();
        initViews();
        getTeamTitle();
    }

    public void setTeamInfo(MyTeam myTeam) {
        // Replaces the model that the click handlers read, without redrawing the header.
        this.myTeam = myTeam;
    }

    //设置点击后的颜色
    public void tab1selected() {
        idTab2Line.setVisibility(View.INVISIBLE);
        idTab1Line.setVisibility(View.VISIBLE);
        idTab3Line.setVisibility(View.INVISIBLE);
        idTab4Line.setVisibility(View.INVISIBLE);
        idTab1.setTextColor(AppUtils.getColor(R.color.cl_renleria_orange));
        idTab2.setTextColor(AppUtils.getColor(R.color.text_gray));
        idTab3.setTextColor(AppUtils.getColor(R.color.text_gray));
        idTab4.setTextColor(AppUtils.getColor(R.color.text_gray));
    }

    public void tab2selected() {
        idTab2Line.setVisibility(View.VISIBLE);
        idTab1Line.setVisibility(View.INVISIBLE);
        idTab3Line.setVisibility(View.INVISIBLE);
        idTab4Line.setVisibility(View.INVISIBLE);
        idTab1.setTextColor(AppUtils.getColor(R.color.text_gray));
        idTab2.setTextColor(AppUtils.getColor(R.color.cl_renleria_orange));
        idTab3.setTextColor(AppUtils.getColor(R.color.text_gray));
        idTab4.setTextColor(AppUtils.getColor(R.color.text_gray));
    }

    public void tab3selected() {
        idTab3Line.setVisibility(View.VISIBLE);
        idTab1Line.setVisibility(View.INVISIBLE);
        idTab2Line.setVisibility(View.INVISIBLE);
        idTab4Line.setVisibility(View.INVISIBLE);
        idTab1.setTextColor(AppUtils.getColor(R.color.text_gray));
        idTab2.setTextColor(AppUtils.getColor(R.color.text_gray));
        idTab3.setTextColor(AppUtils.getColor(R.color.cl_renleria_orange));
        idTab4.setTextColor(AppUtils.getColor(R.color.text_gray));
    }

    public void tab4selected() {
        idTab3Line.setVisibility(View.INVISIBLE);
        idTab1Line.setVisibility(View.INVISIBLE);
        idTab2Line.setVisibility(View.INVISIBLE);
        idTab4Line.setVisibility(View.VISIBLE);
        idTab1.setTextColor(AppUtils.getColor(R.color.text_gray));
        idTab2.setTextColor(AppUtils.getColor(R.color.text_gray));
        idTab3.setTextColor(AppUtils.getColor(R.color.text_gray));
        idTab4.setTextColor(AppUtils.getColor(R.color.cl_renleria_orange));
    }

}
