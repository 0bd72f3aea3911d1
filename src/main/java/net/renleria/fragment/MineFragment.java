/*
 * Drives the "mine" tab, switching between a logged-out login prompt and a profile header, loading
 * the user's data, page components, a highlight-entry flag and an unread-message count through
 * subscribe callbacks, and routing taps to other screens. updateLoginState is the hub:
 * onCreateView, freshFragment, onRefresh, onResume and the login event all end in it, and when an
 * account exists it calls loadUserInfo, loadHighLiveEntry and loadMinePageInfo. Before each
 * navigation the code sets the global Constants.LOCAL_SCREEN_ENABLED flag, which onResume reads to
 * decide whether to reload when the user returns. Third-party authorization is split in two steps:
 * a click sets ThirdLoginManager.loginType, and onResume later consumes the stored code once.
 */
package net.renleria.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.readystatesoftware.viewbadger.BadgeView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.renleria.DatinMatchActivity;
import net.renleria.FanActivity;
import net.renleria.FollowerShufflingActivity;
import net.renleria.InformationActivity;
import net.renleria.MessageActivity;
import net.renleria.R;
import net.renleria.SettingActivity;
import net.renleria.account.aty.AccountConfigAty;
import net.renleria.account.aty.AuthenticationAffectionActivity;
import net.renleria.account.aty.AuthenticationIdentifyActivity;
import net.renleria.account.aty.AuthenticationIdentifyOperationActivity;
import net.renleria.account.aty.BindPhoneActivity;
import net.renleria.account.aty.ClaimedActivity;
import net.renleria.account.dialog.ClaimDataSelectDialog;
import net.renleria.account.dialog.ClaimOrAppealDataRemindDialog;
import net.renleria.admin.CreatePrepareActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.Constants;
import net.renleria.download.MyDownloadActivity;
import net.renleria.fragment.adapter.ComponentAdapter;
import net.renleria.fragment.adapter.MineComponentAdapter;
import net.renleria.fragment.adapter.MineGroupAdapter;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.framework.utils.KLog;
import net.renleria.high.activity.HighLiveActivity;
import net.renleria.high.activity.HighTipActivity;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.NavigateManager;
import net.renleria.manager.UmengManager;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.model.UserBaseInfo;
import net.renleria.mvp.login.LoginNewActivity;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.mvp.userInfo.team.UserTeamActivity;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.AuthenticationService;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.UserService;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.usermainpage.UserRoleTag;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.LogoUrls;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.DefaultLoadingPop;
import net.renleria.view.GridSpaceItemDecoration;
import net.renleria.view.HorizontalItemDecoration;
import net.renleria.view.LoginPrivacyPop;
import net.renleria.view.dialog.OneWrapMessageDialog;
import net.renleria.woaobi.WalletActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我奥首页———“我的”
 */
public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    /**
     * Its offset listener, set in initViews, shows the compact top bar and enables pull-to-refresh
     * only at the matching scroll positions.
     */
    @BindView(R.id.mAppBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.mCollapsingToolbarLayout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mNestedScrollView)
    public NestedScrollView mNestedScrollView;

    /**
     * Its height sets the collapse threshold in initViews: the compact top bar appears once the
     * app bar has scrolled up by at least half of this height.
     */
    @BindView(R.id.mine_rel_top_bg)
    public RelativeLayout mineRelTopBg;
    @BindView(R.id.mine_rel_msgAndSetting)
    public RelativeLayout mineRelMsgAndSetting;
    @BindView(R.id.mine_iv_msg)
    public ImageView mineIvMsg;
    /**
     * Anchor for msgCountBadge, which initViews attaches to this view.
     */
    @BindView(R.id.mine_iv_msgCount)
    public ImageView mineIvMsgCount;
    @BindView(R.id.mine_rel_msg)
    public RelativeLayout mineRelMsg;
    @BindView(R.id.mine_iv_setting)
    public ImageView mineIvSetting;

    @BindView(R.id.mine_ll_userInfo)
    public LinearLayout mineLlUserInfo;
    @BindView(R.id.mine_ll_noLogin)
    public LinearLayout mineLlNoLogin;
    /**
     * Compact header with the small avatar and name, visible only while the app bar is collapsed
     * past the threshold; a tap on it opens profile editing, the same as a tap on mineLlUserInfo.
     */
    @BindView(R.id.mine_ll_top)
    public LinearLayout mineLlTop;

    @BindView(R.id.mine_tv_wxLogin)
    public TextView mineTvWxLogin;
    @BindView(R.id.mine_tv_otherLogin)
    public TextView mineTvOtherLogin;
    @BindView(R.id.mine_iv_head_large)
    public CircleImageView mineIvHeadLarge;
    @BindView(R.id.mine_tv_userName)
    public TextView mineTvUserName;
    @BindView(R.id.mine_iv_vip)
    public ImageView mineIvVip;
    @BindView(R.id.mine_rel_openVip)
    public RelativeLayout mineRelOpenVip;
    @BindView(R.id.mine_ll_userTag)
    public LinearLayout mineLlUserTag;
    @BindView(R.id.mine_iv_wallet)
    public ImageView mineIvWallet;
    @BindView(R.id.mine_tv_openVip)
    public TextView mineTvOpenVip;
    @BindView(R.id.mine_tv_expireTime)
    public TextView mineTvExpireTime;
    @BindView(R.id.mine_rel_bindWeChat)
    public RelativeLayout mineRelBindWeChat;
    @BindView(R.id.mine_tv_bindWeChat)
    public TextView mineTvBindWeChat;

    @BindView(R.id.mine_ll_fansAndFollow)
    public LinearLayout mineLlFansAndFollow;
    @BindView(R.id.mine_tv_fansCount)
    public TextView mineTvFansCount;
    @BindView(R.id.mine_tv_fans)
    public TextView mineTvFans;
    @BindView(R.id.mine_tv_followCount)
    public TextView mineTvFollowCount;
    @BindView(R.id.mine_tv_follow)
    public TextView mineTvFollow;

    /**
     * Game row; loadMinePageInfo shows it only when the response contains a component whose id is
     * 8 and whose widget item list is not empty.
     */
    @BindView(R.id.mine_ll_game)
    public LinearLayout mineLlGame;
    @BindView(R.id.mine_iv_gameIcon)
    public ImageView mineIvGameIcon;
    @BindView(R.id.mine_tv_gameTitle)
    public TextView mineTvGameTitle;

    @BindView(R.id.mine_tv_topUserName)
    public TextView mineTvTopUserName;
    @BindView(R.id.mine_iv_topUserHead)
    public CircleImageView mineIvTopUserHead;
    /**
     * Dot driven by the stored update flag; updateVersionTip refreshes it on creation and on every
     * freshFragment call.
     */
    @BindView(R.id.mine_iv_versionTip)
    public ImageView mineIvVersionTip;

    // 认证 buttonGroupRecyclerView 的适配器
    public MineGroupAdapter buttonGroupAdapter;
    /**
     * Four-column grid filled from the component whose code is 23809; loadHighLiveEntry may add
     * the highlight entry to it as a footer.
     */
    @BindView(R.id.buttonGroupRecyclerView)
    public RecyclerView buttonGroupRecyclerView;
    /**
     * 功能
     */
    @BindView(R.id.componentRecyclerView)
    public RecyclerView componentRecyclerView;
    /**
     * Horizontal list backed by gameAdapter; its items come from the component with id 8.
     */
    @BindView(R.id.mineGameRecyclerView)
    public RecyclerView mineGameRecyclerView;
    /**
     * Created in initViews, so getUnreadMsgCount and the message click depend on initViews having
     * run; its text and visibility follow the unread-count response.
     */
    public BadgeView msgCountBadge;

    /**
     * Built lazily on the first updateLoginState(true) and reused afterwards; only loadUserInfo's
     * two callbacks dismiss it.
     */
    public BasePopupView loadingPopup;
    /**
     * Latest profile stored by bindUserInfo; it stays null until the first successful user-info
     * response, so the claim, feedback and profile-edit paths check it before use.
     */
    public UserNewInfo userInfo;
    /**
     * Identity card status copied from the profile in bindUserInfo and passed to
     * ClaimDataSelectDialog in fetchClaimChildInfo.
     */
    public int cardStatus;

    /**
     * Set as the first step of initViews; freshFragment refreshes nothing until it is true,
     * because the views and adapters it touches only exist after initViews.
     */
    public boolean initialized;
    /**
     * Reset to false at the start of each loadMinePageInfo call and set again only if the new
     * response has the game component, so a refresh without it hides the game row.
     */
    public boolean hasGameEntry;

    /**
     * Current claim-selection dialog; if one is still showing, fetchClaimChildInfo dismisses it
     * before creating a new one, so at most one is open.
     */
    public ClaimDataSelectDialog claimDataDialog;
    /**
     * Child accounts from the last getChildInfo response, kept only when the array is non-empty.
     */
    public AuthenticationAffectionItem[] childItems;
    /**
     * Built once in initViews and serialized to JSON as the request argument of every
     * loadMinePageInfo call, so initViews has to run before the first page load.
     */
    public PageInfoParam pageInfoParam;
    /**
     * Shares the gameItems list; its items are replaced with setList in loadMinePageInfo, and taps
     * go to this fragment's onItemClick.
     */
    public ComponentAdapter gameAdapter;
    /**
     * Created on first use in showClaimRemindDialog and reused, so its button callbacks are
     * registered only once.
     */
    public ClaimOrAppealDataRemindDialog claimRemindDialog;
    /**
     * Receives the full component list from each successful page-info response; a tap navigates to
     * the href of the component's first widget item.
     */
    public MineComponentAdapter componentAdapter;
    /**
     * Initial backing list handed to gameAdapter; later data arrives through gameAdapter.setList.
     */
    public List<WidgetItemEntry> gameItems = new ArrayList<>();


    // 根据登录状态切换界面，已登录时加载用户信息、高光入口和页面组件
    private void updateLoginState(boolean showLoading) {
        // Logged-out branch: hides every account-only view and stops any running pull-to-refresh,
        // since no request will do it on this path.
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            mineLlNoLogin.setVisibility(View.VISIBLE);
            mineLlUserInfo.setVisibility(View.GONE);
            mineIvWallet.setVisibility(View.GONE);
            mineLlFansAndFollow.setVisibility(View.GONE);
            mineRelMsgAndSetting.setVisibility(View.GONE);
            stopRefreshing();
        } else {
            mineLlNoLogin.setVisibility(View.GONE);
            mineLlUserInfo.setVisibility(View.VISIBLE);
            mineIvWallet.setVisibility(View.VISIBLE);
            mineLlFansAndFollow.setVisibility(View.VISIBLE);
            mineRelMsgAndSetting.setVisibility(View.VISIBLE);
            // Only onCreateView passes true; the refresh and resume paths pass false and rely on
            // the swipe spinner or show nothing.
            if (showLoading) {
                if (loadingPopup == null) {
                    // The popup cannot be dismissed by touch or back press, so it stays up until
                    // loadUserInfo finishes, whether the request succeeds or fails.
                    loadingPopup = new XPopup.Builder(requireActivity())
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .hasShadowBg(false)
                            .asCustom(new DefaultLoadingPop(requireActivity()));
                }
                loadingPopup.show();
            }
            // The three requests run independently; only loadUserInfo hides the loading popup and
            // the refresh spinner, so a slower page-info or highlight response may still land
            // afterwards.
            loadUserInfo();
            loadHighLiveEntry();
            loadMinePageInfo();
        }
    }

    /**
     * 展示角色标签，教练标签、裁判标签
     */
    private void showUserRoleTags(UserNewInfo userInfoBean) {
        // A null or empty tag list hides the container; otherwise the old tags are removed first
        // so that repeated refreshes never duplicate them.
        if (userInfoBean.getRoleTags() != null && userInfoBean.getRoleTags().size() > 0) {
            mineLlUserTag.removeAllViews();
            for (int i = 0; i < userInfoBean.getRoleTags().size(); i++) {
                UserRoleTag userRoleTag = userInfoBean.getRoleTags().get(i);
                TextView tv = new TextView(requireActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gap only between tags: the first tag gets no left margin and each later tag gets
                // dp_8, so three tags give two gaps.
                if (i > 0) {
                    layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
                }
                tv.setLayoutParams(layoutParams);
                mineLlUserTag.addView(tv);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_10),
                        getResources().getDimensionPixelSize(R.dimen.dp_3),
                        getResources().getDimensionPixelOffset(R.dimen.dp_10),
                        getResources().getDimensionPixelSize(R.dimen.dp_3)
                );
                // The dimension is already in pixels, so the unit must be COMPLEX_UNIT_PX; a
                // scaled unit would scale the value a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_10));
                tv.setTextColor(getResources().getColor(R.color.color_80white));
                // Type 1 fills the coach label with the tag name; any other type fills the judge
                // label.
                tv.setText(userRoleTag.getType() == 1 ? getResources().getString(R.string.renleria_common_coach_label_text, userRoleTag.getName()) : String.format(getResources().getString(R.string.renleria_common_judge_label_text), userRoleTag.getName()));
                tv.setBackgroundResource(R.drawable.shape_mine_tag_bg);

            }
            mineLlUserTag.setVisibility(View.VISIBLE);
        } else {
            mineLlUserTag.setVisibility(View.GONE);
            mineLlUserTag.removeAllViews();
        }
    }

    private void dismissLoadingPopup() {
        if (loadingPopup != null) {
            // Closes the popup after a 200 ms delay; it does nothing if the popup was never built,
            // as happens when updateLoginState only ever ran with false.
            loadingPopup.delayDismiss(200);
        }
    }

    private void stopRefreshing() {
        // The null check covers calls made while the layout is not bound; setRefreshing is skipped
        // when no refresh is running.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void fetchClaimChildInfo() {
        // 获取用户的子账号信息
        AuthenticationService.getInstance()
                .getChildInfo()
                .subscribe(restResponse -> {
                    // Success needs code 200 and non-null data; any other response shows the
                    // server message as a toast.
                    if (restResponse.getCode() == 200 && restResponse.getData() != null) {
                        AuthenticationAffectionItem oneself = restResponse.getData().getOneself();

                        // Child accounts exist: a fresh selection dialog replaces any open one and
                        // receives cardStatus, oneself and the children.
                        if (restResponse.getData().getChilds().length > 0) {
                            childItems = restResponse.getData().getChilds();
                            if (claimDataDialog != null && claimDataDialog.isShowing()) {
                                claimDataDialog.dismiss();
                                claimDataDialog = null;
                            }
                            claimDataDialog = new ClaimDataSelectDialog(requireActivity(), 1, 0, cardStatus, oneself, childItems);
                            claimDataDialog.show();

                        } else {
                            // 判断自己认领的账号是一个单独的可操作的账号还是只作统计作用的
                            if (oneself != null && !TextUtils.isEmpty(oneself.getName())) {
                                // 可以操作球员认领到一个账号
                                // 是否绑定了手机
                                if (!TextUtils.isEmpty(AccountBiz.queryCurrentPhone())) {
                                    // userInfo is set by loadUserInfo. Until then, the data
                                    // error toast is shown.
                                    if (userInfo != null) {
                                        // Reached only when there are no child accounts, oneself
                                        // has a name and a phone number is stored; with no phone
                                        // bindPhone is shown instead, and with no named oneself
                                        // the remind dialog is shown.
                                        ClaimedActivity.startClaimedActivity(requireActivity(), userInfo.getUserId());
                                    } else {
                                        ToastUtil.dataErrorAgain();
                                    }
                                } else {
                                    // 跳转绑定手机的activity
                                    bindPhone();
                                }
                            } else {
                                // 显示可统计提醒
                                showClaimRemindDialog();
                            }
                        }
                    } else {
                        ToastUtil.shortText(String.valueOf(restResponse.getMessage()));
                    }
                    // disMissDialog runs on every path, success, server error or thrown error, so
                    // whatever progress dialog the inherited helpers show is always closed.
                    disMissDialog();
                }, throwable -> disMissDialog());
    }

    private void loadMinePageInfo() {
        // Cleared before the request so that an error or empty response hides the game row through
        // the branches below.
        hasGameEntry = false;
        LeagueService.getInstance().getMinePageInfo(GsonUtil.toJson(pageInfoParam))
                .subscribe(response -> {
                    // The full list goes to componentAdapter; two components are then picked out,
                    // and a component can match both checks.
                    if (response.getCode() == 200 && response.getData() != null && !CollectionUtil.isEmpty(response.getData().getComponent())) {
                        //刷新“我的”数据
                        componentAdapter.setList(response.getData().getComponent());
                        for (ComponentEntry componentEntry : response.getData().getComponent()) {
                            if (!CollectionUtil.isEmpty(componentEntry.getAppPageWidgetItems())) {
                                // Only components with a non-empty widget list are checked; the
                                // one with code 23809 supplies the button grid items.
                                if (componentEntry.getCode() == 23809) {
                                    buttonGroupAdapter.setList(componentEntry.getAppPageWidgetItems());
                                }
                                // The component with id 8 supplies the game row's icon, title and
                                // items; if the list holds several, the last match wins.
                                if (componentEntry.getId() == 8) {
                                    hasGameEntry = true;
                                    LogoGlide.loadBase(componentEntry.getIcon()).into(mineIvGameIcon);
                                    mineTvGameTitle.setText(componentEntry.getTitle());
                                    gameAdapter.setList(componentEntry.getAppPageWidgetItems());
                                }

                            }
                        }
                        // Example: components with ids 3 and 8 show the row; ids 3 and 5 leave
                        // hasGameEntry false and hide it.
                        mineLlGame.setVisibility(hasGameEntry ? View.VISIBLE : View.GONE);
                    } else {
                        mineLlGame.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    mineLlGame.setVisibility(View.GONE);
                });
    }

    /**
     * 获取当前用户信息
     */
    private void loadUserInfo() {
        // Fetches the profile for the stored current user id; only a 200 response with data
        // updates the views.
        UserService.getInstance()
                .getUserInfoNew(AccountBiz.queryCurrentUserId())
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        bindUserInfo(response.getData());
                    }
                    // Both callbacks close the loading popup and the refresh spinner, so neither
                    // stays stuck on a failed request.
                    dismissLoadingPopup();
                    stopRefreshing();
                }, throwable -> {
                    dismissLoadingPopup();
                    stopRefreshing();
                });
    }

    private void initViews() {
        initialized = true;
        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.color_FD6B3C));
        // Pull-to-refresh lands in onRefresh, which reloads through updateLoginState(false).
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(mToolbar);
        mCollapsingToolbarLayout.setTitle(" ");
        // verticalOffset is 0 when fully expanded and grows more negative as the bar collapses.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Example: with a 400 px top background the threshold is -200, so an offset of -250
            // shows the compact bar and -150 hides it.
            if (verticalOffset <= -(mineRelTopBg.getHeight() / 2)) {
                mineLlTop.setVisibility(View.VISIBLE);
                mineLlTop.setEnabled(true);
            } else {
                mineLlTop.setVisibility(View.GONE);
                mineLlTop.setEnabled(false);
            }

            // Swipe refresh is enabled only at offset 0, so a downward drag while partly collapsed
            // expands the bar instead of starting a refresh.
            if (verticalOffset >= 0) {
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }
        });

        // The drawable becomes the collapsing layout's content scrim once it loads; nothing is
        // held, so onLoadCleared has nothing to release.
        Glide.with(requireActivity()).load(R.drawable.icon_mine_top_bg).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mCollapsingToolbarLayout.setContentScrim(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        UserOrPlayerInfoManager.getInstance().setPath("user");
        // Both counters use the same asset font loaded through TypefaceUtil.
        mineTvFollowCount.setTypeface(TypefaceUtil.get(requireActivity(), "OPPOSansBBall.ttf"));
        mineTvFansCount.setTypeface(TypefaceUtil.get(requireActivity(), "OPPOSansBBall.ttf"));
        msgCountBadge = new BadgeView(requireActivity(), mineIvMsgCount);
        msgCountBadge.setBackground(AppUtils.getDrawable(R.drawable.shape_mine_msg_count));
        msgCountBadge.setTextSize(9);
        msgCountBadge.setBadgePosition(3);
        // The argument is sent as part of the page-info request body and is not changed later in
        // this class.
        pageInfoParam = new PageInfoParam(22);
        updateVersionTip();
        buttonGroupRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        buttonGroupRecyclerView.addItemDecoration(new GridSpaceItemDecoration(4, 0, 12));
        buttonGroupAdapter = new MineGroupAdapter(new ArrayList<>());
        buttonGroupRecyclerView.setAdapter(buttonGroupAdapter);
        //占满一行，自动填充到下一行 流文本
        buttonGroupAdapter.setFooterViewAsFlow(true);
        // Taps are routed by each item's androidActivity string; unknown values fall into the
        // default case and do nothing.
        buttonGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            // A null androidActivity would make the string switch throw, so every item this grid
            // shows needs one.
            String androidActivity = buttonGroupAdapter.getData().get(position).getAndroidActivity();
            switch (androidActivity) {
                // 认证球员
                case "net.renleria.account.aty.AuthenticationIdentifyActivity":
                    // Each login-gated case stops here if login is needed; checkLoginBeforeAction
                    // has already set LOCAL_SCREEN_ENABLED true, so onResume reloads after
                    // returning from login.
                    if (checkLoginBeforeAction()) return;
                    Constants.LOCAL_SCREEN_ENABLED = false;
                    UmengManager.getInstance().onEvent(requireActivity(), "A0301");
                    AuthenticationIdentifyActivity.startAuthenticationIdentifyActivity(requireActivity());
                    break;
                // 认领数据
                case "net.renleria.account.aty.ClaimedActivity":
                    if (checkLoginBeforeAction()) return;
                    // Claim first checks the identity status; fetchClaimChildInfo runs only once
                    // the status is verified.
                    Constants.LOCAL_SCREEN_ENABLED = false;
                    initUmShareDialog();
                    handleIdentifyStatus("claim");
                    break;
                // 家长关联
                case "net.renleria.account.aty.AuthenticationAffectionActivity":
                    if (checkLoginBeforeAction()) return;
                    Constants.LOCAL_SCREEN_ENABLED = false;
                    UmengManager.getInstance().onEvent(requireActivity(), "A0303");
                    AuthenticationAffectionActivity.startAuthenticationAffectionActivity(requireActivity());
                    break;
                case "net.renleria.web.feedback":
                    if (checkLoginBeforeAction()) return;
                    Constants.LOCAL_SCREEN_ENABLED = false;
                    // With a loaded profile the feedback page gets an id prefixed with woao_, the
                    // nickname and a compressed avatar URL; without it the plain web page opens.
                    if (userInfo != null) {
                        String userId = "woao_" + userInfo.getUserId();
                        String userNickName = userInfo.getUserNickName();
                        String headPath = LogoUrls.compress140(userInfo.getHeadPath());
                        WebBrowserStaticActivity.newFeedBackIntent(requireActivity(), 1, StringUtil.getStringId(R.string.renleria_concat_idea_feedback), "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1", userId, userNickName, headPath);
                    } else {
                        WebBrowserStaticActivity.startWeb(requireActivity(), StringUtil.getStringId(R.string.renleria_concat_idea_feedback), "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1", 1);
                    }
                    break;
                // 创建联赛
                case "net.renleria.admin.CreatePrepareActivity":
                    if (checkLoginBeforeAction()) return;
                    Constants.LOCAL_SCREEN_ENABLED = false;
                    startCreateLeague();
                    break;
                // 创建球队
                case "net.renleria.mvp.userInfo.team.UserTeamActivity":
                    if (checkLoginBeforeAction()) return;
                    Constants.LOCAL_SCREEN_ENABLED = false;
                    initUmShareDialog();
                    // Team creation, like claim, first checks the identity status, and opens
                    // UserTeamActivity only when it is verified.
                    handleIdentifyStatus("createTeam");
                    break;
                case "net.renleria.DatinMatchActivity":
                    if (checkLoginBeforeAction()) return;
                    Constants.LOCAL_SCREEN_ENABLED = false;
                    startDatinMatch();
                    break;
                // 联系客服
                case "net.renleria.concatServer":
                    if (checkLoginBeforeAction()) return;
                    Constants.LOCAL_SCREEN_ENABLED = false;
                    // The third-party API is registered before the jump, as in the login and bind
                    // paths.
                    ThirdLoginManager.getInstance().registerWx(requireActivity());
                    ThirdLoginManager.getInstance().toJumpWeChatServer("YOUR_WECHAT_KF_ID");
                    break;
                case "net.renleria.download.MyDownloadActivity":
                    if (checkLoginBeforeAction()) return;
                    Constants.LOCAL_SCREEN_ENABLED = false;
                    MyDownloadActivity.startMyDownloadActivity(requireActivity(), 0);
                    break;
                // The only case without a login check; it navigates with the item's pageParams and
                // shows a data-error toast when they are empty.
                case "net.renleria.web.insureCenter":
                    String pageParams = buttonGroupAdapter.getData().get(position).getPageParams();
                    if (!TextUtils.isEmpty(pageParams)) {
                        Constants.LOCAL_SCREEN_ENABLED = false;
                        NavigateManager.navigate(requireActivity(), pageParams, "", "");
                    } else {
                        ToastUtil.dataErrorAgain();
                    }
                    break;
                default:
                    break;
            }
        });
        componentRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        int vertical = XPopupUtils.dp2px(requireActivity(), 10f);
        componentRecyclerView.addItemDecoration(new SpacesItemDecoration(vertical));
        componentAdapter = new MineComponentAdapter(new ArrayList<>());
        componentRecyclerView.setAdapter(componentAdapter);
        componentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            Constants.LOCAL_SCREEN_ENABLED = false;
            // Uses the href of the component's first widget item; an empty or null item list
            // yields an empty href, which shows the data-error toast.
            String href = CollectionUtil.isEmpty(componentAdapter.getData().get(position).getAppPageWidgetItems()) ? "" : componentAdapter.getData().get(position).getAppPageWidgetItems().get(0).getHref();
            if (!TextUtils.isEmpty(href)) {
                NavigateManager.navigate(requireActivity(), href, "", "");
            } else {
                ToastUtil.dataErrorAgain();
            }
        });


        // Horizontal row; taps go to onItemClick through the listener set at the end of this
        // method.
        mineGameRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        mineGameRecyclerView.addItemDecoration(new HorizontalItemDecoration(requireActivity(), 18));
        gameAdapter = new ComponentAdapter(gameItems);
        mineGameRecyclerView.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(this);
    }

    private void loadHighLiveEntry() {
        // The response flag decides whether the highlight footer is in the button grid; a false
        // flag, a non-200 code or an error all remove it.
        AccountService.getInstance().isShowEnter()
                .subscribe(restResponse -> {
                    if (restResponse.getCode() == 200) {
                        if (restResponse.getData()) {
                            // The footer is added only when none is present, so repeated refreshes
                            // never stack copies.
                            if (!buttonGroupAdapter.hasFooterLayout()) {
                                View view = View.inflate(requireActivity(), R.layout.layout_mine_high_live, null);
                                RelativeLayout highLiveRoot = view.findViewById(R.id.layout_high_rel_root);
                                highLiveRoot.setOnClickListener(v -> {
                                    if (AppUtils.isFastDoubleClick()) {
                                        return;
                                    }
                                    if (checkLoginBeforeAction()) return;
                                    Constants.LOCAL_SCREEN_ENABLED = false;
                                    JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "05018");
                                    // The highlight screen opens directly once loaded_high_tip is
                                    // stored as true; otherwise the tip screen opens first.
                                    if (MMKVUtil.getBoolean("loaded_high_tip")) {
                                        HighLiveActivity.startHighLiveActivity(requireActivity());
                                    } else {
                                        HighTipActivity.startHighTipActivity(requireActivity());
                                    }
                                });
                                buttonGroupAdapter.addFooterView(view);
                            }
                        } else {
                            if (buttonGroupAdapter.hasFooterLayout()) {
                                buttonGroupAdapter.removeAllFooterView();
                            }
                        }
                    } else {
                        if (buttonGroupAdapter.hasFooterLayout()) {
                            buttonGroupAdapter.removeAllFooterView();
                        }
                    }
                }, throwable -> {
                    if (buttonGroupAdapter.hasFooterLayout()) {
                        buttonGroupAdapter.removeAllFooterView();
                    }
                });
    }

    private boolean checkLoginBeforeAction() {
        // Sets the resume flag before the check, so if login is required and the caller aborts,
        // the flag stays true and onResume reloads when the user returns.
        Constants.LOCAL_SCREEN_ENABLED = true;
        // Every caller treats true as "stop": the action is abandoned and only runs on a later
        // tap.
        return AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity());
    }

    private void showClaimRemindDialog() {
        if (claimRemindDialog == null) {
            // The cancel button records an event; the confirm button records another and opens the
            // identity operation screen with argument 0.
            claimRemindDialog = new ClaimOrAppealDataRemindDialog(requireActivity(), false, new ClaimOrAppealDataRemindDialog.OnDialogBtnClick() {
                @Override
                public void onCancelBtnClick() {
                    UmengManager.getInstance().onEvent(requireActivity(), "A0503");
                }

                @Override
                public void onPositiveBtnClick() {
                    UmengManager.getInstance().onEvent(requireActivity(), "A0502");
                    AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(requireActivity(), 0);
                }
            });
        }
        // The show event is recorded each time the dialog opens, including reuses of the same
        // instance.
        UmengManager.getInstance().onEvent(requireActivity(), "A0501");
        claimRemindDialog.showDialog();
    }

    private void openFansPage() {
        // Lists the current user's fans; the type and flag extras are read by FanActivity.
        Intent intent = new Intent(requireActivity(), FanActivity.class);
        intent.putExtra("title", StringUtil.getStringId(R.string.title_activity_fans));
        intent.putExtra("type", "fans");
        intent.putExtra("showFansIcon", true);
        intent.putExtra("userid", AccountBiz.queryCurrentUserId());
        startActivity(intent);
    }

    private void openFollowPage() {
        // Same pattern for the followed list, with an extra path value passed as it stands.
        Intent intent = new Intent(requireActivity(), FollowerShufflingActivity.class);
        intent.putExtra("title", StringUtil.getStringId(R.string.title_activity_friend));
        intent.putExtra("type", "friend");
        intent.putExtra("showFollowerIcon", true);
        intent.putExtra("path", "球员");
        intent.putExtra("userid", AccountBiz.queryCurrentUserId());
        startActivity(intent);
    }

    private void showWxLoginPrivacy() {
        new XPopup.Builder(requireActivity())
                .isViewMode(true)
                .asCustom(new LoginPrivacyPop(requireActivity()) {
                    @Override
                    public void agreeClick() {
                        // loginType must be 1 before sendAuth so that onResume, on return, treats
                        // the stored code as a login rather than a bind.
                        ThirdLoginManager.getInstance().loginType = 1;
                        ThirdLoginManager.getInstance().registerWx(requireActivity());
                        ThirdLoginManager.getInstance().sendAuth();
                    }
                })
                .show();
    }

    /**
     * 绑定手机弹窗。
     */
    public void bindPhone() {
        // The confirm button opens BindPhoneActivity with createItem set to userBottom; cancel
        // only closes the popup.
        new XPopup.Builder(requireActivity())
                .asConfirm("", StringUtil.getStringId(R.string.bind_phone_hint), StringUtil.getStringId(R.string.renleria_common_cancel_text), StringUtil.getStringId(R.string.go_bind_phone_hint), () -> {
                    Intent intent = new Intent(requireActivity(), BindPhoneActivity.class);
                    intent.putExtra("createItem", "userBottom");
                    startActivity(intent);
                }, () -> {
                }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * fragment可见时刷新数据
     */
    @Override
    public void freshFragment() {
        KLog.e("zzz", "我的 freshFragment");
        JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "05001");
        // Before initViews has run, only the analytics event fires; after it, the version dot and
        // the login state are refreshed without the loading popup.
        if (initialized) {
            updateVersionTip();
            updateLoginState(false);
        }
    }

    public void getUnreadMsgCount() {
        // Logged-out users get no request, so the badge keeps its current state.
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            return;
        }
        UserService.getInstance()
                .getUnreadMsg(AccountBiz.queryCurrentUserId())
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        // Example: 120 shows "120+" and 42 shows "42"; 0 hides the badge, and a
                        // non-200 response or an error also hides it.
                        if (response.getData() > 99) {
                            msgCountBadge.setText(String.valueOf(response.getData()) + "+");
                        } else {
                            msgCountBadge.setText(String.valueOf(response.getData()));
                        }
                        if (response.getData() != 0) {
                            msgCountBadge.show();
                        } else {
                            msgCountBadge.hide();
                        }
                    } else {
                        msgCountBadge.hide();
                    }
                }, throwable -> {
                    msgCountBadge.hide();
                });
    }

    /**
     * 创建 view
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: binding must precede initViews, which touches the bound views, and
        // initViews must precede updateLoginState, which needs the adapters and pageInfoParam.
        View inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        // The isRegistered check keeps a view recreation from registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, inflate);
        initViews();
        updateLoginState(true);
        getUnreadMsgCount();
        // updateLoginState loads page components only for a signed-in user, so the logged-out case
        // loads them here.
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            loadMinePageInfo();
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the guarded registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // True means login is required; the game tap is then dropped.
        boolean checkResult = AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity());
        if (checkResult) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(gameAdapter.getData().get(position).getHref())) {
                // The href is URL-decoded before navigation; UTF-8 is a standard charset, and the
                // catch only satisfies the checked exception.
                NavigateManager.navigate(requireActivity(), URLDecoder.decode(gameAdapter.getData().get(position).getHref(), "utf-8"), "", "");
            } else {
                ToastUtil.shortText("暂无数据，请刷新重试");
            }
        } catch (UnsupportedEncodingException e) {
            ToastUtil.shortText("数据解析错误，请刷新重试");
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so the view updates in updateLoginState run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        KLog.e("zzz", "MineFragment onLoginSuccessEvent");
        if (event != null && event.isLoginSuccess()) {
            updateLoginState(false);
        }
    }

    @Override
    public void onRefresh() {
        // With no network a toast is shown and the spinner stops right away; otherwise the reload
        // runs without the loading popup.
        if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            ToastUtil.badNetWork(requireActivity());
            stopRefreshing();
            return;
        }
        updateLoginState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("zzz", "我的 onResume");
        // 微信授权成功后就要获取微信用户信息了
        if (ThirdLoginManager.getInstance().loginType == 1 && !TextUtils.isEmpty(MMKVUtil.getString("weChatCode"))) {
            showDialog("登录中...");
            ThirdLoginManager.getInstance().getWeChatUserInfo(requireActivity(), MMKVUtil.getString("weChatCode"), 4, this::disDialog);
            ThirdLoginManager.getInstance().loginType = -1;
            MMKVUtil.removeString("weChatCode");
        } else if (ThirdLoginManager.getInstance().loginType == 6 && !TextUtils.isEmpty(MMKVUtil.getString("weChatCode"))) {
            showDialog("正在绑定...");
            bindWeChatAccount(MMKVUtil.getString("weChatCode"));
            ThirdLoginManager.getInstance().loginType = -1;
            MMKVUtil.removeString("weChatCode");
        }
        // Reloads only when the last action left the flag true, such as settings, profile edit,
        // membership or an aborted login-gated action.
        if (Constants.LOCAL_SCREEN_ENABLED) {
            updateLoginState(false);
        }
    }

    @OnClick({R.id.mine_iv_setting, R.id.mine_iv_wallet, R.id.mine_ll_top, R.id.mine_ll_userInfo, R.id.mine_rel_msg, R.id.mine_rel_openVip, R.id.mine_tv_wxLogin, R.id.mine_tv_otherLogin, R.id.mine_tv_fansCount, R.id.mine_tv_fans, R.id.mine_tv_followCount, R.id.mine_tv_follow, R.id.mine_tv_bindWeChat})
    public void onViewClicked(View view) {
        // Fast repeat taps are ignored before any routing.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mine_iv_setting:
                Constants.LOCAL_SCREEN_ENABLED = true;
                SettingActivity.startSettingActivity(requireActivity());
                break;
            case R.id.mine_iv_wallet:
                if (checkLoginBeforeAction()) return;
                Constants.LOCAL_SCREEN_ENABLED = false;
                WalletActivity.startWalletActivity(requireActivity());
                break;
            case R.id.mine_ll_top:
            case R.id.mine_ll_userInfo:
                // Uses break rather than return, with the same effect; the profile is not opened
                // until userInfo has loaded.
                if (checkLoginBeforeAction() || userInfo == null) break;
                // 返回时在 onResume 里进行资料变动的刷新
                Constants.LOCAL_SCREEN_ENABLED = true;
                InformationActivity.startEditSelfInfoActivity(requireActivity(), 0);
                break;
            case R.id.mine_rel_msg:
                if (checkLoginBeforeAction()) return;
                // The badge is hidden right away on entering messages and is not refetched on
                // return, since the flag is set false.
                if (msgCountBadge != null && msgCountBadge.isShown()) {
                    msgCountBadge.hide();
                }
                Constants.LOCAL_SCREEN_ENABLED = false;
                MessageActivity.startMessageActivity(requireActivity());
                break;
            case R.id.mine_rel_openVip:
                // 开通会员
                if (checkLoginBeforeAction()) return;
                Constants.LOCAL_SCREEN_ENABLED = true;
                // Opens a Flutter page with the common parameters from the application's flutter
                // manager.
                Map<String, Object> map = RenleriaApplication.getInstance().flutterManager.commonParam();
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", map, null, null);
                break;
            case R.id.mine_tv_bindWeChat:
                if (checkLoginBeforeAction()) return;
                Constants.LOCAL_SCREEN_ENABLED = false;
                //绑定微信
                ThirdLoginManager.getInstance().loginType = 6;
                ThirdLoginManager.getInstance().registerWx(requireActivity());
                ThirdLoginManager.getInstance().sendAuth();
                break;
            case R.id.mine_tv_fansCount:
            case R.id.mine_tv_fans:
                if (checkLoginBeforeAction()) return;
                Constants.LOCAL_SCREEN_ENABLED = false;
                openFansPage();
                break;
            case R.id.mine_tv_followCount:
            case R.id.mine_tv_follow:
                if (checkLoginBeforeAction()) return;
                Constants.LOCAL_SCREEN_ENABLED = false;
                openFollowPage();
                break;
            case R.id.mine_tv_otherLogin:
                Constants.LOCAL_SCREEN_ENABLED = true;
                startActivity(LoginNewActivity.createIntent(requireActivity(), 2));
                break;
            case R.id.mine_tv_wxLogin:
                Constants.LOCAL_SCREEN_ENABLED = true;
                showWxLoginPrivacy();
                break;
        }
    }

    private void startCreateLeague() {
        // Needs the network and a stored phone number; without a phone the bind screen opens with
        // extras marking a league creation.
        if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            if (!TextUtils.isEmpty(AccountBiz.queryCurrentPhone())) {
                initUmShareDialog();
                handleIdentifyStatus("createLeague");
            } else {
                Intent intent = new Intent(requireActivity(), BindPhoneActivity.class);
                intent.putExtra("leaguesCreate", true);
                intent.putExtra("createItem", "league");
                startActivity(intent);
            }
        } else {
            ToastUtil.badNetWork(requireActivity());
        }
    }

    private void updateVersionTip() {
        // Reads the stored update flag; the dot shows only when it is true.
        boolean isDot = SharedPreferencesUtil.getUpdateDot(requireActivity());
        mineIvVersionTip.setVisibility(isDot ? View.VISIBLE : View.GONE);
    }

    private void startDatinMatch() {
        // Opens the match screen only when a network is available; otherwise a toast is shown.
        if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            Intent intentToRegisterTeam = new Intent(requireActivity(), DatinMatchActivity.class);
            startActivity(intentToRegisterTeam);
        } else {
            ToastUtil.badNetWork(requireActivity());
        }
    }

    private void bindWeChatAccount(String code) {
        // Two steps: the code is exchanged for the third-party profile, then that profile is sent
        // to the bind call; every outcome closes the progress dialog.
        AccountService.getInstance()
                .getWeChatUserInfo(code, 4)
                .subscribe(restResponse -> {
                    if (restResponse.getCode() == 200 && restResponse.getData() != null) {
                        // Converts the typed data to a Map by a JSON round trip, the form
                        // bindWeChat takes.
                        Map wxMap = GsonUtil.toMap(GsonUtil.toJson(restResponse.getData()));
                        KLog.e("zzz", "wxMap=" + wxMap.toString());
                        AccountService.getInstance()
                                .bindWeChat(AccountService.PLATFORM.WEIXIN, wxMap, new AccountService.BindSocialAccountCallback() {
                                    @Override
                                    public void onBindSuccess(AccountService.PLATFORM platform) {
                                        disDialog();
                                        // On success the bind entry is hidden at once, without
                                        // waiting for a profile reload, and the account settings
                                        // screen opens.
                                        mineRelBindWeChat.setVisibility(View.GONE);
                                        ToastUtil.shortText(StringUtil.getStringId(R.string.bind_success));
                                        startActivity(new Intent(requireActivity(), AccountConfigAty.class));
                                    }

                                    @Override
                                    public void onBindFail(AccountService.PLATFORM platform, UserBaseInfo info) {
                                        disDialog();
                                        ToastUtil.shortText(StringUtil.getStringId(R.string.bind_fail));
                                    }

                                    @Override
                                    public void onSocialAccountOccupied(AccountService.PLATFORM platform, UserBaseInfo info) {
                                        disDialog();
                                        // The message names the other account by nickname, or by
                                        // user name when the nickname is null.
                                        String toString = "该微信已被我奥账号 " + (info.getUserNickName() != null ? info.getUserNickName() : info.getUserName()) + " 绑定";
                                        new OneWrapMessageDialog(requireActivity(), true, "知道了", toString).showOneMessageDialog();
                                    }
                                });
                    } else {
                        disDialog();
                        ToastUtil.shortText(restResponse.getMessage() != null ? String.valueOf(restResponse.getMessage()) : "");
                    }
                }, throwable -> {
                    disDialog();
                    ToastUtil.shortText(StringUtil.getStringId(R.string.hint_get_user_info_failed));
                });
    }

    /**
     * 用户信息
     */
    private void bindUserInfo(UserNewInfo bean) {
        // Cached so that the claim, feedback and profile-edit flows can use the id, nickname and
        // avatar.
        userInfo = bean;
        // A blank name is not written back, so the stored account name is kept.
        if (!TextUtils.isEmpty(bean.getUserName())) {
            AccountBiz.updateUserName(bean.getUserName());
        }
        AccountBiz.updateAccountCardNum(bean.getCardNum());
        cardStatus = bean.getCardStatus();
        LogoGlide.user(userInfo.getHeadPath()).into(mineIvHeadLarge);
        LogoGlide.user(userInfo.getHeadPath()).into(mineIvTopUserHead);

        // Nickname if present, otherwise user name, in both the large and the compact header.
        mineTvUserName.setText(!TextUtils.isEmpty(userInfo.getUserNickName()) ? userInfo.getUserNickName() : userInfo.getUserName());
        mineTvTopUserName.setText(!TextUtils.isEmpty(userInfo.getUserNickName()) ? userInfo.getUserNickName() : userInfo.getUserName());

        // Three states: an active member gets the VIP icon, the renew text and the expiry date
        // when present; an expired member gets renew plus the expired tip; anyone else gets the
        // open text and its tip.
        if (bean.isWoaoVip()) {
            mineIvVip.setVisibility(View.VISIBLE);
            mineTvOpenVip.setText(StringUtil.getStringId(R.string.to_renew));
            if (!TextUtils.isEmpty(bean.getWoaoVipExpireTime())) {
                // 当前有效会员，未到期时间。
                mineTvExpireTime.setText(StringUtil.getStringId(R.string.wa_member_expire_time_tip) + bean.getWoaoVipExpireTime());
            }
        } else {
            mineIvVip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getWoaoVipExpireTime())) {
                // 会员过期
                mineTvOpenVip.setText(StringUtil.getStringId(R.string.to_renew));
                mineTvExpireTime.setText(StringUtil.getStringId(R.string.wa_member_is_expire_tip));
            } else {
                // 未开通会员
                mineTvOpenVip.setText(StringUtil.getStringId(R.string.to_open));
                mineTvExpireTime.setText(StringUtil.getStringId(R.string.not_wa_member_now_open_tip));
            }
        }

        // 显示用户标签
        showUserRoleTags(bean);

        //未绑定微信时显示绑定入口
        mineRelBindWeChat.setVisibility(bean.isWeiXinBind() ? View.GONE : View.VISIBLE);
        // 关注数 粉丝数
        mineTvFollowCount.setText(StringUtil.getNumConversionText(bean.getFriendsCount()));
        // Counts go through StringUtil.getNumConversionText before display.
        mineTvFansCount.setText(StringUtil.getNumConversionText(bean.getFollowersCount()));
    }

    // 获取最新的实名认证状态
    private void handleIdentifyStatus(String type) {
        // The status response decides whether the requested action proceeds; disMissDialog runs on
        // both success and error.
        AuthenticationService.getInstance()
                .fetchIdentifyStatus()
                .subscribe(restResponse -> {
                    if (restResponse.getObject() != null) {
                        // Status 3 stores the card number and name, then runs the action for the
                        // type; an unknown type does nothing.
                        if (restResponse.getObject().getCardStatus() == 3) {
                            // 已认证
                            AccountBiz.updateAccountCardNum(restResponse.getObject().getCardNum());
                            AccountBiz.updateUserName(restResponse.getObject().getName());
                            if (TextUtils.equals(type, "createLeague")) {
                                CreatePrepareActivity.startCreatePrepareActivity(requireActivity());
                            } else if (TextUtils.equals(type, "claim")) {
                                fetchClaimChildInfo();
                            } else if (TextUtils.equals(type, "createTeam")) {
                                Intent intent = UserTeamActivity.newInstance(requireActivity(), AccountBiz.queryCurrentUserId(), null);
                                startActivity(intent);
                            }
                        } else if (restResponse.getObject().getCardStatus() == 0) {
                            // 未认证
                            ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_authentication_notify_hint_complete_auth));
                            // Status 0 prompts and opens the identity operation screen; status 1
                            // only shows the under-review toast, and any other status or a null
                            // object does nothing.
                            AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(requireActivity(), 0);
                        } else if (restResponse.getObject().getCardStatus() == 1) {
                            // 正在审核
                            ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_authentication_is_review_hint));
                        }
                    }
                    disMissDialog();
                }, throwable -> {
                    disMissDialog();
                    // On error the dialog is closed and a failure toast is shown.
                    ToastUtil.shortText("获取实名认证状态失败，请稍后重试");
                });
    }
}
