/*
 * Runs the user's "mine" page: after inflation it binds its child views, and initLoad,
 * freshFragment, onResume and both pull-to-refresh callbacks all lead to refreshLoginState. That
 * method either sizes and shows the login prompt, or shows the account panels and asks
 * MinePresenter for user info. The presenter's answer comes back through setData, which fills in
 * names, role tags, counts and link URLs and decides whether the complete-profile panel shows. Two
 * refresh signals are shared: the NEEDREFRESH field, set by clicks that leave the page, and the
 * "need_refresh_mine_view" flag in the "FIRST_LOGIN" preferences; both are read on resume. A new
 * avatar goes from onActivityResult through CropUtils into cropHandler, then to the presenter, and
 * setUploadUrl records the uploaded URL that the finish button requires.
 */
package net.renleria.mvp.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import net.renleria.MyPlayBackActivity;
import net.renleria.PremiumCameraActivity;
import net.renleria.R;
import net.renleria.SettingActivity;
import net.renleria.account.aty.AuthenticationIdentifyOperationActivity;
import net.renleria.account.aty.RechargeRecordActivity;
import net.renleria.account.dialog.ClaimDataSelectDialog;
import net.renleria.account.dialog.ClaimOrAppealDataRemindDialog;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.manager.UmengManager;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.network.Account;
import net.renleria.network.pojo.RecommendPageModules;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.network.service.AuthenticationService;
import net.renleria.network.service.LeagueService;
import net.renleria.usermainpage.LinkData;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.usermainpage.UserRoleTag;
import net.renleria.usermainpage.WebUrlData;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CropUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoUrls;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.NormalDialog;

public class MineView extends RelativeLayout implements BaseInterface, SwipeRefreshLayout.OnRefreshListener, OnRefreshListener {

    /**
     * Opened in onFinishInflate and read by onResume and freshFragment, so neither may run before
     * inflation finishes.
     */
    public SharedPreferences preferences;
    public Context context; //声明保存上下文
    public MinePresenter presenter;
    /**
     * Set by cropHandler once the cropped image has loaded; setUploadUrl shows it in the
     * profile-completion avatar.
     */
    public Bitmap headBitmap;
    /**
     * The last info passed to setData; the claim-data flow reads its user id, so that flow needs
     * setData to have run first.
     */
    public UserNewInfo userInfo;
    public ClaimOrAppealDataRemindDialog claimRemindDialog;
    public ClaimDataSelectDialog claimSelectDialog;
    /**
     * These link values are copied from the user's LinkData in setData and stay null until the
     * first setData call.
     */
    public WebUrlData webUrlData;
    public String bestRecordUrl;
    public String refereeUrl;
    public String trainUrl;
    /**
     * Written by getBgPic with the server avatar path and by setUploadUrl with an uploaded URL;
     * the finish button refuses to submit while it is empty.
     */
    public String headUrl;
    public CustomProgressDialog progressDialog;
    @BindView(R.id.swipe_layout_view)
    public DefaultRefreshLayout swipeLayout;
    @BindView(R.id.user_attention_num)
    public TextView attentionText;
    @BindView(R.id.user_fans_num)
    public TextView fansText;
    @BindView(R.id.user_game_num)
    public TextView userSchedule;
    @BindView(R.id.user_team_num)
    public TextView mTeam;
    @BindView(R.id.user_league_num)
    public TextView mLeague;
    @BindView(R.id.user_has_auth_tag_view)
    public View mUserHasAuthTagView;
    @BindView(R.id.user_tag_container)
    public LinearLayout mUserTagContainer;
    @BindView(R.id.version_red_icon)
    public ImageView mVersionIcon;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.user_icon)
    public CircleImageView userIcon;
    @BindView(R.id.user_main_playback)
    public RelativeLayout mPlaybackLayout;
    @BindView(R.id.user_main_my_data)
    public RelativeLayout mClaimData;
    @BindView(R.id.ic_sliding_drawer)
    public View mSlidingDrawerView;
    @BindView(R.id.user_main_best_record)
    public RelativeLayout mBestRecord;
    @BindView(R.id.user_main_my_referee)
    public RelativeLayout mReferee;
    @BindView(R.id.user_main_claim_data)
    public RelativeLayout mClaimLayout;
    @BindView(R.id.tv_user_login_sex)
    public TextView mSex;
    @BindView(R.id.edit_user_login_nick_name)
    public EditText mNickName;
    @BindView(R.id.login_user_photo)
    public CircleImageView mDilaogHead;
    @BindView(R.id.bind_wx_hint)
    public LinearLayout mBindWx;
    @BindView(R.id.bind_phone_hint)
    public LinearLayout mBindPhone;
    @BindView(R.id.userinfo_login_options)
    public LinearLayout mLoginOptions;
    @BindView(R.id.mine_perfect_info_view)
    public RelativeLayout mPerfectView;
    @BindView(R.id.no_login_lay)
    public LinearLayout mLoginLayout;

    @BindView(R.id.user_main_has_login_container)
    public View mInfoHasLoginContainerView;

    @BindView(R.id.user_main_authentication_identify)
    public View mAuthenticationIdentifyLayout;
    @BindView(R.id.user_main_authentication_affection)
    public View mAuthenticationAffectionLayout;

    @BindView(R.id.user_main_recharge_record_layout)
    public View mRechargeLayout;

    @BindView(R.id.user_rel_ao_bi)
    public RelativeLayout mUserRelAoBi;

    @BindView(R.id.user_iv_game)
    public ImageView mUserIvGame;

    @BindView(R.id.user_iv_mall)
    public ImageView mUserIvMall;

    @BindView(R.id.mine_head_layout)
    public LinearLayout mHeadLayout;

    @BindView(R.id.progressBar1)
    public DefaultLoadingView mProgressBar;

    @BindView(R.id.member_state)
    public TextView member_state;


    @BindView(R.id.user_feed_empty)
    public WoaoEmptyView mWoaoEmptyView;

    /**
     * Set to true by initView during onFinishInflate; freshFragment runs the full initLoad only
     * while it is still false.
     */
    public boolean initialized;

    /**
     * Indexed by the integer that the sex chooser sends back through UserOrPlayerInfoManager.
     */
    public String[] genderArray;
    /**
     * Set by clicks that open other screens or start a login, so the next onResume reloads the
     * page; cleared only in the logged-in branch of refreshLoginState.
     */
    public boolean NEEDREFRESH = false;

    /**
     * Copied from the user info; a value of 1 makes the claim-data flow show the review hint and
     * stop, and it is also passed to ClaimDataSelectDialog.
     */
    public int cardStatus;

    /**
     * Emptied at the start of each getMineModel; while it is empty the mall icon is hidden or its
     * click is ignored.
     */
    public String mallPageContent;

    public MineView(Context context) {
        super(context);
        this.context = context; //获取上下文对象，方便后续使用
    }

    public MineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context; //获取上下文对象，方便后续使用
    }


    /**
     * 控件初次被创建的时候执行这个方法，这样可以得到本地布局中的其他子控件
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must happen before initView, because initView uses swipeLayout and userIcon,
        // which only the binding fills in.
        ButterKnife.bind(this);
        this.initView();
        // Registers a callback on the shared singleton: a SEX update carrying an Integer is used
        // as an index into genderArray. The array is assigned further down in this method, and an
        // index outside its range would throw.
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface((type, obj) -> {
            if (type == UserOrPlayerInfoManager.Type.SEX) {
                if (obj instanceof Integer) {
                    mSex.setText(genderArray[(int) obj]);
                }
            }
        });
        //点击完成资料页面不触发事件
        mPerfectView.setOnClickListener(null);
        // Returning false lets the touch continue to the child views; the listener only turns the
        // nickname cursor back on, which is hidden at the end of this setup.
        mPerfectView.setOnTouchListener((v, event) -> {
            mNickName.setCursorVisible(true);
            return false;
        });
        // The file name and the "need_refresh_mine_view" key read from it are the same ones used
        // by onResume and freshFragment.
        preferences = context.getSharedPreferences("FIRST_LOGIN", Context.MODE_PRIVATE);
        UserOrPlayerInfoManager.getInstance().setPath("user");
        genderArray = getResources().getStringArray(R.array.arr_gender);
        mNickName.setCursorVisible(false);

        // The initial phone hint is based on the locally stored phone number; setData later
        // decides again from the server's user info.
        if (AccountBiz.queryCurrentPhone() != null) {
            //当有手机号时，隐藏绑定提示view
            mBindPhone.setVisibility(GONE);
        } else {
            mBindPhone.setVisibility(VISIBLE);
        }
        // The empty view works as a retry button: with a network it switches back to content and
        // reloads, and without one it stays and shows the network-error toast.
        mWoaoEmptyView.setOnClickListener(view -> {
            if (NetWorkAvaliable.isNetworkAvailable(getContext())) {
                showContentView();
                refreshLoginState();
            } else {
                showEmptyView();
                ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
    }

    /**
     * Also hides the profile-completion panel; only a later setData can show it again.
     */
    private void showContentView() {
        mWoaoEmptyView.setVisibility(GONE);
        swipeLayout.setVisibility(VISIBLE);
        hidePerfectInfoView();
    }


    /**
     * Called by freshFragment before initialization. Without a network it shows only the empty
     * view and sends no requests.
     */
    public void initLoad() {

        updateVersionDot();

        if (NetWorkAvaliable.isNetworkAvailable(getContext())) {
            //1.已登录，账户信息正常显示
            //2.未登录,显示登录选项
            refreshLoginState();
            showContentView();
        } else {
            showEmptyView();
        }

    }




    /**
     * 刷新UI界面
     */
    private void refreshLoginState() {
        // Runs whether or not the user is logged in, so the mall icon is updated in both branches.
        getMineModel();
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mLoginOptions.setVisibility(View.GONE);
            // Posting defers the sizing until after layout, when the header and hint views have
            // real heights.
            mLoginLayout.post(() -> {
                if (mLoginLayout == null) {
                    return;
                }

                // The cast assumes the login layout's parent is a FrameLayout; any other parent
                // would throw here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLoginLayout.getLayoutParams();
                // The height covers the header plus whichever bind hints are visible; for example,
                // a 300px header with a visible 40px WeChat hint and a hidden phone hint gives
                // 340px.
                layoutParams.height = mHeadLayout.getHeight() + (mBindWx.getVisibility() == VISIBLE ? mBindWx.getHeight() : 0)
                        + (mBindPhone.getVisibility() == VISIBLE ? mBindPhone.getHeight() : 0);
                mLoginLayout.setLayoutParams(layoutParams);
                mLoginLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                mInfoHasLoginContainerView.setVisibility(View.GONE);
            });

            // With no account there is no user request to wait for, so any pull-refresh animation
            // is ended right away.
            stopRefresh();
        } else {
            mInfoHasLoginContainerView.setVisibility(View.VISIBLE);
            mAuthenticationIdentifyLayout.setVisibility(View.VISIBLE);
            mAuthenticationAffectionLayout.setVisibility(View.VISIBLE);
            mClaimLayout.setVisibility(View.VISIBLE);
            mLoginLayout.setVisibility(View.GONE);
            mLoginOptions.setVisibility(View.VISIBLE);
            mUserRelAoBi.setVisibility(VISIBLE);
            //未主动刷新，先显示loading，获取完用户信息后隐藏
            if (!isRefreshing()) {
                mProgressBar.showLoading();
            }
            // Cleared here so onResume does not reload again until another click sets it.
            NEEDREFRESH = false;
            if (presenter != null) {
                // Requests the user's info; the presenter returns it through setData, which ends
                // the refresh.
                presenter.getUserInfo(AccountBiz.queryCurrentUserId());
            }
            getMyVipLeagues();

        }
    }

    private boolean isRefreshing() {
        // True only while the refresh layout is in its Refreshing state; a null layout counts as
        // not refreshing.
        return swipeLayout != null && swipeLayout.getState() == RefreshState.Refreshing;
    }


    private boolean needLogin() {
        // Callers treat a true result as a reason to drop the click.
        return AccountBiz.checkIfExistCurrentAccountToLogin(context);
    }

    private void showClaimRemindDialog() {
        // Built once and then reused on later calls; the same callback instance handles every
        // show.
        if (claimRemindDialog == null) {
            claimRemindDialog = new ClaimOrAppealDataRemindDialog(context, false, new ClaimOrAppealDataRemindDialog.OnDialogBtnClick() {
                @Override
                public void onCancelBtnClick() {
                    UmengManager.getInstance().onEvent(context, "A0503");
                }

                @Override
                public void onPositiveBtnClick() {
                    UmengManager.getInstance().onEvent(context, "A0502");
                    AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(context, 0);
                }
            });
        }
        // Logs event "A0501" on each show; a positive click logs "A0502" and opens the identify
        // operation screen with argument 0, and a cancel logs "A0503".
        UmengManager.getInstance().onEvent(context, "A0501");
        claimRemindDialog.showDialog();
    }


    private void getMineModel() {
        // Reset before the request, so an empty or failed response leaves nothing for the mall
        // click to open.
        mallPageContent = "";

        LeagueService
                .getInstance()
                .getRecommendPageModules(3)
                .subscribe(recommendPageModules -> {
                    if (recommendPageModules != null && recommendPageModules.size() > 0) {
                        for (RecommendPageModules item : recommendPageModules) {
                            // The loop does not break, so the last module with ext type 2 wins;
                            // for ext types [2, 1, 2], the third module's content is kept.
                            if (item.getExtType() == 2) {
                                mallPageContent = item.getPageContent();
                            }
                        }

                        if (!TextUtils.isEmpty(mallPageContent)) {
                            mUserIvMall.setVisibility(VISIBLE);
                        } else {
                            mUserIvMall.setVisibility(GONE);
                        }


                    } else {
                        mUserIvMall.setVisibility(GONE);
                    }

                }, Throwable::printStackTrace);

    }


    private void getMyVipLeagues() {

        LeagueService.getInstance()
                .getMyVipLeagues(1, 3, true)
                .subscribe(leagues -> {
                    // The label shows one fixed text when the response has at least one record,
                    // and another when the response, its records or the list is missing or empty.
                    if (leagues != null && leagues.getRecords() != null && !leagues.getRecords().isEmpty()) {
                        member_state.setText("\u6211\u7684\u8054\u8d5b\u4f1a\u5458");
                    } else {
                        member_state.setText("\u7acb\u5373\u5f00\u901a");
                    }
                }, Throwable::printStackTrace);

    }


    private void initView() {
        // Lets this view receive the pull-to-refresh callbacks handled by the onRefresh methods
        // below.
        swipeLayout.setOnRefreshListener(this);
        initialized = true;
        // The 2dp border is converted to pixels for the current screen density.
        userIcon.setBorderWidth(DisplayUtil.dip2px(context, 2));
        userIcon.setBorderColor(Color.parseColor("#ffffff"));
    }

    /**
     * 无网络时显示空视图
     */
    private void showEmptyView() {
        mWoaoEmptyView.setVisibility(VISIBLE);
        swipeLayout.setVisibility(GONE);
        // The phone-binding hint is hidden too, so nothing above the empty view remains clickable.
        mBindPhone.setVisibility(GONE);
        hidePerfectInfoView();
    }

    /**
     * Needs a non-null userInfo with non-null LinkData, and setPresenter must have run, because
     * the presenter is used here without a null check.
     */
    public void setData(UserNewInfo userInfo) {
        this.userInfo = userInfo;
        cardStatus = userInfo.getCardStatus();
        getBgPic(userInfo.getHeadPath());
        mSlidingDrawerView.setVisibility(presenter.isDrawerIconVisible() ? VISIBLE : GONE);
        // The phone hint is set first and then overridden: an unbound WeChat account forces the
        // phone hint off, so at most one hint shows. For example, no phone and no WeChat shows
        // only the WeChat hint.
        if (TextUtils.isEmpty(userInfo.getUserPhone())) {
            mBindPhone.setVisibility(VISIBLE);
        } else {
            mBindPhone.setVisibility(GONE);
        }

        if (!userInfo.isWeiXinBind()) {
            mBindWx.setVisibility(VISIBLE);
            mBindPhone.setVisibility(GONE);
            // A new listener is set on each call, replacing the previous one; it asks the
            // presenter to start WeChat binding.
            mBindWx.setOnClickListener(view -> {
                if (presenter != null) {
                    presenter.setgetPlatformInfo();
                }
            });

        } else {
            mBindWx.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(userInfo.getUserNickName())) {
            userName.setText(userInfo.getUserNickName());
        } else {
            userName.setText(userInfo.getUserName());
        }
        if (userInfo.getRoleTags() != null && userInfo.getRoleTags().size() > 0) {
            // Cleared before adding, so repeated setData calls do not pile up duplicate tags.
            mUserTagContainer.removeAllViews();
            for (int i = 0; i < userInfo.getRoleTags().size(); i++) {
                UserRoleTag userRoleTag = userInfo.getRoleTags().get(i);
                TextView customizeUserRoleTextView = new TextView(context);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only the tags after the first get a 6dp left gap, so the row starts flush with
                // the container.
                if (i > 0) {
                    linearLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_6);
                }
                customizeUserRoleTextView.setLayoutParams(linearLayoutParams);
                mUserTagContainer.addView(customizeUserRoleTextView);
                customizeUserRoleTextView.setGravity(Gravity.CENTER);
                customizeUserRoleTextView.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_8),
                        getResources().getDimensionPixelSize(R.dimen.dp_1), getResources().getDimensionPixelOffset(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_1));
                // The dimension is already in pixels, so COMPLEX_UNIT_PX stops setTextSize from
                // scaling it a second time.
                customizeUserRoleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_12));
                customizeUserRoleTextView.setTextColor(getResources().getColor(R.color.renleria_common_color_white));
                customizeUserRoleTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_5));
                // Type 1 gets the coach icon, label and cyan background; every other type gets the
                // judge style.
                if (userRoleTag.getType() == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_mine_coach);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // bounds are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    customizeUserRoleTextView.setCompoundDrawables(drawable, null, null, null);
                    customizeUserRoleTextView.setText(getResources().getString(R.string.renleria_common_coach_label_text, userRoleTag.getName()));
                    customizeUserRoleTextView.setBackgroundResource(R.drawable.rect_cyan_10_radius);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_mine_judge);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    customizeUserRoleTextView.setCompoundDrawables(drawable, null, null, null);
                    customizeUserRoleTextView.setText(String.format(getResources().getString(R.string.renleria_common_judge_label_text), userRoleTag.getName()));
                    customizeUserRoleTextView.setBackgroundResource(R.drawable.rect_silver_10_radius);
                }
            }
            mUserTagContainer.setVisibility(VISIBLE);
        } else {
            mUserTagContainer.setVisibility(GONE);
            mUserTagContainer.removeAllViews();
        }

        // The verified tag shows whenever the user info has a non-empty card number.
        if (TextUtils.isEmpty(userInfo.getCardNum())) {
            mUserHasAuthTagView.setVisibility(GONE);
        } else {
            mUserHasAuthTagView.setVisibility(VISIBLE);
        }
        if (userInfo.isWorker()) {
            mReferee.setVisibility(VISIBLE);
        } else {
            mReferee.setVisibility(GONE);
        }
        if (userInfo.isHasData()) {
            mClaimData.setVisibility(VISIBLE);
        } else {
            mClaimData.setVisibility(GONE);
        }
        if (userInfo.isHasRecord()) {
            mBestRecord.setVisibility(VISIBLE);
        } else {
            mBestRecord.setVisibility(GONE);
        }

        attentionText.setText(StringUtil.getNumConversionText(userInfo.getFriendsCount()));
        fansText.setText(StringUtil.getNumConversionText(userInfo.getFollowersCount()));
        userSchedule.setText(StringUtil.getParentheses(StringUtil.getStringId(R.string.text_schedule), userInfo.getScheduleCount()));
        mTeam.setText(StringUtil.getParentheses(StringUtil.getStringId(R.string.text_team), userInfo.getTeamCount()));
        mLeague.setText(StringUtil.getParentheses(StringUtil.getStringId(R.string.league_name_text), userInfo.getLeagueCount()));
        // These URLs are stored for the click handlers: the data entry, best record and referee
        // shares read them later.
        LinkData linkData = userInfo.getLinkData();
        webUrlData = linkData.getData();
        bestRecordUrl = linkData.getRecord();
        refereeUrl = linkData.getWorker();
        trainUrl = linkData.getTrain();
        // Ends any pull-refresh animation now that fresh data has been applied.
        stopRefresh();
        //当从服务器获取到的名字不为空
        if (!TextUtils.isEmpty(userInfo.getUserNickName())) {
            mNickName.setText(userInfo.getUserNickName());
        }
        //当获取到的性别不为空
        if (!TextUtils.isEmpty(userInfo.getSex())) {
            // Only "men" and "wo" map to a displayed sex; any other non-empty value leaves the
            // current text unchanged.
            if (TextUtils.equals(userInfo.getSex(), "men")) {
                mSex.setText("\u7537");
            } else if (TextUtils.equals(userInfo.getSex(), "wo")) {
                mSex.setText("\u5973");
            }
        }
        //判断各项信息完整性，决定完善信息程度
        if (TextUtils.isEmpty(userInfo.getUserNickName()) || !AppUtils.isAllow(userInfo.getUserNickName())
                || TextUtils.isEmpty(userInfo.getSex()) || TextUtils.isEmpty(userInfo.getHeadPath())) {
            showPerfectInfoView();
        } else {
            hidePerfectInfoView();
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast means any presenter that is not a MinePresenter throws here.
        this.presenter = (MinePresenter) presenter;
    }

    @OnClick({R.id.user_main_premium_camera_layout, R.id.user_main_setting_container, R.id.user_rel_ao_bi, R.id.user_main_head_attention,
            R.id.user_main_head_fans, R.id.user_my_league, R.id.user_my_team, R.id.user_edit_info, R.id.user_main_my_game, R.id.user_main_my_data,
            R.id.user_main_claim_data, R.id.user_main_authentication_identify, R.id.user_main_authentication_affection, R.id.user_main_best_record,
            R.id.ic_sliding_drawer, R.id.bind_phone_hint, R.id.user_photo_and_nick, R.id.user_main_my_referee, R.id.btn_wx_login,
            R.id.login_other_way, R.id.login_user_photo, R.id.btn_user_finish, R.id.tv_user_login_sex, R.id.edit_user_login_nick_name,
            R.id.user_main_recharge_record_layout, R.id.user_main_playback, R.id.memberLayout, R.id.user_iv_game, R.id.user_iv_mall})
    public void onClick(final View v) {
        // Every click is ignored until a presenter is set, including the cases below that never
        // call it.
        if (presenter == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.bind_phone_hint:
                presenter.toBindPhone();
                break;

            case R.id.user_iv_mall:
                // With no mall module loaded there is nothing to open, so the tap does nothing.
                if (TextUtils.isEmpty(mallPageContent)) {
                    return;
                }

                presenter.openNavigation(mallPageContent);
                break;

            case R.id.user_main_my_game:
                if (needLogin()) {
                    return;
                }
                presenter.openMyGames();
                break;


            case R.id.user_iv_game:
                if (needLogin()) {
                    return;
                }
                presenter.openWebGame();
                break;

            case R.id.ic_sliding_drawer:
                if (needLogin()) {
                    return;
                }
                presenter.postDrawerStateUpdate();
                break;

            case R.id.memberLayout:
                if (needLogin()) {
                    return;
                }
                presenter.openMember();
                break;

            case R.id.user_rel_ao_bi:
                if (needLogin()) {
                    return;
                }
                presenter.openAoBi();
                break;

            // The playback, recharge and camera entries skip the login check and open their
            // screens directly with the current uid.
            case R.id.user_main_playback:
                MyPlayBackActivity.startActivity(context, Account.uid());
                break;
            case R.id.user_main_recharge_record_layout:
                RechargeRecordActivity.startRechargeRecordActivity(context);
                break;
            case R.id.user_main_premium_camera_layout:
                PremiumCameraActivity.startPremiumCameraActivity(context, Account.uid());
                break;

            case R.id.user_main_authentication_identify:
                if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) {
                    return;
                }
                UmengManager.getInstance().onEvent(context, "A0301");
                presenter.toIdentifyAuthentication();
                // Set after opening the authentication screen, so returning to this page reloads
                // the user info through onResume.
                NEEDREFRESH = true;
                break;

            case R.id.user_main_authentication_affection:
                if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) {
                    return;
                }
                UmengManager.getInstance().onEvent(context, "A0303");
                presenter.toAffectionAuthentication();
                NEEDREFRESH = true;
                break;

            case R.id.user_main_my_referee:
                if (needLogin()) {
                    return;
                }
                presenter.shareReferee(refereeUrl, userName.getText().toString());

                break;

            case R.id.user_main_claim_data:
                // The login check runs twice in this case, once directly and once through
                // needLogin, before the request starts.
                if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) {
                    return;
                }
                UmengManager.getInstance().onEvent(context, "A0302");
                if (needLogin()) {
                    return;
                }
                AuthenticationService
                        .getInstance()
                        .queryBindSelfChild()
                        .subscribe(response -> {
                            // Only a response with state 1 and a non-null object goes further;
                            // anything else ends the flow silently.
                            if (response.getState() != 1) {
                                return;
                            }
                            if (response.getObject() == null) {
                                return;
                            }
                            AuthenticationAffectionItem oneSelf = response.getObject().getOneself();
                            AuthenticationAffectionItem[] childs = response.getObject().getChilds();
                            // With no linked children, a user under review (cardStatus 1) gets a
                            // toast; a missing self record or a blank self name opens the reminder
                            // dialog; otherwise the flow goes straight to claiming data for this
                            // user.
                            if (childs == null || childs.length == 0) {
                                //未关联任何儿女，直接进入
                                //用户身份审核中，需要弹toast

                                if (cardStatus == 1) {
                                    ToastUtil.makeShortText(context, R.string.renleria_authentication_is_review_hint);
                                    return;
                                }
                                if (oneSelf == null || TextUtils.isEmpty(oneSelf.getName())) {
                                    //提示用户去完善基本信息页面
                                    showClaimRemindDialog();
                                } else {
                                    // Reads userInfo, so this branch needs an earlier setData.
                                    presenter.toClaimData(userInfo.getUserId());
                                }
                            } else {
                                //关联儿女，跳出选择页
                                if (claimSelectDialog != null && claimSelectDialog.isShowing()) {
                                    claimSelectDialog.dismiss();
                                    claimSelectDialog = null;
                                }
                                claimSelectDialog = new ClaimDataSelectDialog(context, 1, 0, cardStatus, oneSelf, childs);
                                claimSelectDialog.show();
                            }
                        }, error -> {
                            // Request failures are only logged, with no message to the user.
                            CLog.error("devtest", error.getMessage());
                        });
                break;

            case R.id.user_my_team:
                if (needLogin()) {
                    return;
                }
                presenter.openUserTeam();
                break;

            case R.id.user_my_league:
                if (needLogin()) {
                    return;
                }
                presenter.openUserLeague();
                break;

            case R.id.user_main_head_attention:
                presenter.openFollowers();
                break;

            case R.id.user_main_head_fans:
                presenter.openFans();
                break;

            case R.id.user_main_best_record:
                if (needLogin()) {
                    return;
                }
                // Shares the URL from the last setData together with the name currently shown.
                presenter.shareRecord(bestRecordUrl, userName.getText().toString());

                break;

            case R.id.user_main_my_data:
                if (needLogin()) {
                    return;
                }
                presenter.toData(webUrlData);
                break;

            case R.id.user_main_setting_container:
                SettingActivity.startSettingActivity(context);
                break;

            case R.id.btn_wx_login:
                // Set before starting the login so the page reloads when the user comes back.
                NEEDREFRESH = true;
                presenter.loginWithWeixin();
                break;

            case R.id.login_other_way:
                //点击登录
                NEEDREFRESH = true;
                presenter.toOtherLogin();
                break;

            case R.id.login_user_photo:
                //点击头像
                UserOrPlayerInfoManager.getInstance().choicePhoto((FragmentActivity) context, 1);
                break;

            case R.id.tv_user_login_sex:
                //性别选择
                UserOrPlayerInfoManager.getInstance().choiceSex(context);
                break;

            case R.id.btn_user_finish:
                //判断昵称是否合法
                if (TextUtils.isEmpty(mNickName.getText().toString()) || !AppUtils.isAllow(mNickName.getText().toString()) || mNickName.getText().toString().length() < 4) {
                    ToastUtil.makeShortText(context, R.string.allow_nickname_hint);
                    return;
                }
                //判断是否选择性别
                if (TextUtils.isEmpty(mSex.getText())) {
                    ToastUtil.makeShortText(context, R.string.chose_sex);
                    return;
                }
                //判断是否头像不为空
                if (TextUtils.isEmpty(headUrl)) {
                    ToastUtil.makeShortText(context, R.string.toast_upload_icon);
                    return;
                }

                //开始上传
                if (presenter != null) {
                    presenter.updateUserNickName(mNickName.getText().toString());
                }

                break;
            case R.id.edit_user_login_nick_name:
                mNickName.setCursorVisible(true);//再次点击显示光标

                break;

            case R.id.user_photo_and_nick:
            case R.id.user_edit_info:
                // The photo-and-nickname area and the edit entry share this action, and both mark
                // the page for reload on return.
                presenter.toEdit();
                NEEDREFRESH = true;
                break;
        }
    }

    /**
     * 显示完善资料
     */
    public void showPerfectInfoView() {
        mPerfectView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏完善资料
     */
    public void hidePerfectInfoView() {
        mPerfectView.setVisibility(GONE);
    }

    /**
     * 隐藏加载中视图
     */
    public void hideView() {
        // Hides the loading view and also ends any pull-refresh, so both indicators go away
        // together.
        mProgressBar.dismissLoading();
        stopRefresh();
    }

    private void stopRefresh() {
        // Null-safe, because the refresh layout is only set after the view has been bound.
        if (swipeLayout != null) {
            swipeLayout.finishRefresh();
        }
    }

    public void setUploadUrl(String url) {
        this.headUrl = url;
        // Only a cropped image stored by cropHandler is shown here; without one, the dialog avatar
        // keeps whatever Glide last loaded.
        if (headBitmap != null) {
            mDilaogHead.setImageBitmap(headBitmap);
        }
    }

    public void getBgPic(String headUrl) {
        this.headUrl = headUrl;
        // The same avatar URL is loaded into both the header avatar and the completion-dialog
        // avatar, each falling back to the default circle on an error. The requests use the
        // application context.
        Glide.with(RenleriaApplication.context()).load(LogoUrls.compress140_OrDef(headUrl, R.drawable.head_default_circle)).dontAnimate().placeholder(R.drawable.head_default_circle).error(R.drawable.head_default_circle).into(userIcon);
        Glide.with(RenleriaApplication.context()).load(LogoUrls.compress140_OrDef(headUrl, R.drawable.head_default_circle)).dontAnimate().placeholder(R.drawable.head_default_circle).error(R.drawable.head_default_circle).into(mDilaogHead);
    }


    public void createDialog() {
        // Each call creates a new dialog and replaces the reference, so dismissDialog reaches only
        // the most recent one.
        progressDialog = CustomProgressDialog.createDialog(getContext(), true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void hideBindWexinView() {
        mBindWx.setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }


    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropResult(final int status, final String path, Uri source, int id) {

            // Memory and disk caching are skipped, so a new crop saved at the same path is read
            // fresh instead of being served from the cache.
            Glide.with(context).asBitmap().load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    headBitmap = resource;
                    // The bitmap is always stored, but only a crop with status 0 is sent to the
                    // presenter as a file upload.
                    if (status == 0) {
                        File imagePathName = new File(path);
                        if (presenter != null) {
                            presenter.updateUserPhoto(imagePathName);
                        }
                    }

                }
            });
        }

        @Override
        public void handleCropError(Intent result) {
            // Shows the UCrop error message when the result carries one; otherwise it falls back
            // to a short toast.
            Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                Toast.makeText(context, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to CropUtils, which calls back into cropHandler; the
        // context must be a FragmentActivity.
        CropUtils.handleResult((FragmentActivity) context, cropHandler, requestCode, resultCode, data);

    }


    /**
     * 弹出绑定手机界面
     */
    public void bindPhone() {
        NormalDialog normalDialog = new NormalDialog(getContext(), StringUtil.getStringId(R.string.bind_phone_hint), StringUtil.getStringId(R.string.go_bind_phone_hint));
        normalDialog.showTimeDialog();
        // Confirming sends the user to phone binding when a presenter exists; the negative button
        // does nothing.
        normalDialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                if (presenter != null) {
                    presenter.toBindPhone();
                }
            }

            @Override
            public void negativeClick() {

            }
        });
    }


    @Override
    public void onRefresh() {
        // Without a network, the refresh animation is ended right away and no request is sent.
        if (!NetWorkAvaliable.isNetworkAvailable(context)) {
            ToastUtil.badNetWork(context);
            stopRefresh();
            return;
        }

        // If the loading view is already showing, the refresh header is ended, so
        // refreshLoginState does not add a second indicator.
        if (mProgressBar.getVisibility() == VISIBLE) {
            stopRefresh();
        }

        refreshLoginState();
    }

    /**
     * 左侧边栏显隐控制
     *
     * @param isVisible 是否显示
     */
    public void setDrawerIconState(boolean isVisible) {
        mSlidingDrawerView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void onResume() {
        // Reloads when a click set NEEDREFRESH, when another screen set the preference flag, or
        // when no account is logged in. The flag is cleared afterwards in every case, so one
        // signal causes at most one reload.
        if (NEEDREFRESH || preferences.getBoolean("need_refresh_mine_view", false) || !AccountBiz.checkIfExistCurrentAccount()) {
            refreshLoginState();
        }
        preferences.edit().putBoolean("need_refresh_mine_view", false).apply();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetWorkAvaliable.isNetworkAvailable(context)) {
            ToastUtil.badNetWork(context);
            stopRefresh();
            return;
        }

        if (mProgressBar.getVisibility() == VISIBLE) {
            stopRefresh();
        }

        refreshLoginState();
    }


    private void updateVersionDot() {
        boolean hasNew = SharedPreferencesUtil.getUpdateDot(getContext());
        // Null-checked, because this also runs from freshFragment, where the icon might not be
        // bound.
        if (mVersionIcon != null) {
            if (hasNew) {
                mVersionIcon.setVisibility(VISIBLE);
            } else {
                mVersionIcon.setVisibility(GONE);
            }
        }
    }


    /**
     * 刷新页面数据
     */
    public void freshFragment() {
        //未初始化时，走初始化流程
        if (!initialized) {
            // Before initialization, the full initial load replaces the refresh check.
            initLoad();
            return;
        }
        //两种情况下刷新
        boolean refresh = preferences.getBoolean("need_refresh_mine_view", false) || !AccountBiz.checkIfExistCurrentAccount();
        if (refresh) {
            // Goes through onResume, so the reload check and the flag clearing are the same on
            // both paths.
            onResume();
        } else {
            updateVersionDot();
        }
    }
}
