/*
 * Renders a user's profile header and a two-tab pager below it, and passes taps and
 * pull-to-refresh on to a UserHomePresenter. After inflation, onFinishInflate binds the views with
 * ButterKnife, installs the toolbar on the hosting activity, builds the tab indicator and attaches
 * the two fragments to the ViewPager. The presenter pushes state back through setData, the friend
 * success and failure callbacks, the VIP toggle and the empty-view toggles. setData also hands the
 * resolved display name and pronoun to the data fragment. progressDialog is shown by click before
 * an add or remove request and is dismissed by the matching success or failure callback.
 */
package net.renleria.mvp.userInfo.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.BaseActivity;
import net.renleria.fragment.CameraListFragment;
import net.renleria.fragment.PlayerPageDataFragment;
import net.renleria.fragment.adapter.CommonViewPagerAdapter;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.usermainpage.UserRoleTag;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DefaultRefreshLayout;

public class UserHomeLinearLayout extends LinearLayout implements BaseInterface, OnRefreshListener {

    /**
     * Kept from the constructor because onFinishInflate casts it to BaseActivity and to
     * UserHomePageActivity, so this view must be inflated by such an activity or those casts throw
     * ClassCastException.
     */
    public Context context;

    @BindView(R.id.create_season_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.user_head_icon)
    public CircleImageView mUserHead;
    @BindView(R.id.user_sex)
    public ImageView mSexIcon;
    @BindView(R.id.user_name)
    public TextView mUserName;
    @BindView(R.id.user_tag_container)
    public LinearLayout mUserTagContainer;

    @BindView(R.id.user_introduce)
    public TextView mIntroduce;
    @BindView(R.id.user_friend_num)
    public TextView mFriendNum;
    @BindView(R.id.user_fan_num)
    public TextView mFanNum;
    @BindView(R.id.btn_add_friend)
    public Button mAddFriend;
    @BindView(R.id.btn_cancel_friend)
    public Button mCancelFriend;
    @BindView(R.id.btn_edit_apply)
    public TextView mEdit;
    @BindView(R.id.user_add_friend_icon)
    public ImageView mAddIcon;
    @BindView(R.id.user_cancle_friend_icon)
    public ImageView mCancleIcon;
    @BindView(R.id.user_share_icon)
    public ImageView mSave;
    @BindView(R.id.ll_user_location)
    public LinearLayout mLlLocation;
    @BindView(R.id.user_location)
    public TextView mUserLocation;

    @BindView(R.id.ll_base_user_info)
    public LinearLayout mBaseInfoLayout;
    @BindView(R.id.rl_fan_friend)
    public RelativeLayout mFanAndFriend;

    @BindView(R.id.swipe_refresh)
    public DefaultRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_user_vip)
    public ImageView mIvUserVip;

    /**
     * Created in onFinishInflate and not cancelable by outside touches, so it stays up until
     * addFriend, removeFriend or a failure callback dismisses it.
     */
    public CustomProgressDialog progressDialog;
    /**
     * Null until setPresenter runs; click, onRefresh and the empty-view listener do nothing while
     * it is null.
     */
    public UserHomePresenter presenter;

    /**
     * Stored by setData so that a later avatar tap can build the full-size image path without the
     * user info object.
     */
    public String headPath;

    /**
     * Resolved in setData and reused by the fan and friend taps, so it holds the value from the
     * last setData call.
     */
    public String sexPronoun;

    @BindView(R.id.player_page_magic_indicator)
    public MagicIndicator mPlayerPageMagicIndicator;

    @BindView(R.id.player_page_view_pager)
    public ViewPager mPlayerPageViewPager;

    /**
     * Both fragments are created in onFinishInflate if still null; the forwarding methods below
     * check for null because they may run before inflation finishes.
     */
    public PlayerPageDataFragment mPlayerPageFragment;
    public CameraListFragment mCameraListFragment;


    public UserHomeLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public UserHomeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The cast means any presenter other than a UserHomePresenter throws ClassCastException here.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (UserHomePresenter) presenter;
    }

    @Override
    public View getView() {
        return this;
    }

    @SuppressLint("SetTextI18n")
    public void setData(UserNewInfo userInfo, AuthenticationAffectionItem[] authenticationAffectionItems, Activity activity) {
        // A finished or missing activity means the views may be gone, so nothing is updated at
        // all.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        headPath = userInfo.getHeadPath();

        LogoGlide.user(userInfo.getHeadPath()).into(mUserHead);

        mFriendNum.setText("" + userInfo.getFriendsCount());
        mFanNum.setText("" + userInfo.getFollowersCount());

        // Display name falls back from nickname to user name to an empty string, e.g. nickname ""
        // with user name "bob" shows "bob".
        if (TextUtils.isEmpty(userInfo.getUserNickName())) {
            if (!TextUtils.isEmpty(userInfo.getUserName())) {
                mUserName.setText(userInfo.getUserName());
            } else {
                mUserName.setText("");
            }
        } else {
            mUserName.setText(userInfo.getUserNickName());
        }

        // Tags are rebuilt from scratch on every call; removeAllViews first keeps repeated
        // refreshes from stacking duplicate tag views.
        if (userInfo.getRoleTags() != null && userInfo.getRoleTags().size() > 0) {
            mUserTagContainer.removeAllViews();
            for (int i = 0; i < userInfo.getRoleTags().size(); i++) {
                UserRoleTag tag = userInfo.getRoleTags().get(i);
                TextView tv = new TextView(context);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Only tags after the first get a left margin, so three tags give margins of 0,
                // dp_6 and dp_6 and the row starts flush.
                if (i > 0) {
                    lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_6);
                }
                tv.setLayoutParams(lp);
                mUserTagContainer.addView(tv);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_8),
                        getResources().getDimensionPixelSize(R.dimen.dp_1),
                        getResources().getDimensionPixelOffset(R.dimen.dp_8),
                        getResources().getDimensionPixelSize(R.dimen.dp_1));
                // The size is already converted to pixels by getDimensionPixelSize, so the unit
                // must be COMPLEX_UNIT_PX or it would be scaled a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_12));
                tv.setTextColor(getResources().getColor(R.color.renleria_common_color_white));
                tv.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_5));

                // type 1 is a coach tag, anything else a referee tag
                if (tag.getType() == 1) {
                    Drawable drawableCoach = getResources().getDrawable(R.drawable.ic_mine_coach);
                    // setCompoundDrawables does not size drawables itself, so bounds are set from
                    // the intrinsic minimum size before attaching.
                    drawableCoach.setBounds(0, 0, drawableCoach.getMinimumWidth(), drawableCoach.getMinimumHeight());
                    tv.setCompoundDrawables(drawableCoach, null, null, null);
                    tv.setText(getResources().getString(R.string.renleria_common_coach_label_text,
                            tag.getName()));
                    tv.setBackgroundResource(R.drawable.rect_cyan_10_radius);
                } else {
                    Drawable drawableJudge = getResources().getDrawable(R.drawable.ic_mine_judge);
                    drawableJudge.setBounds(0, 0, drawableJudge.getMinimumWidth(), drawableJudge.getMinimumHeight());
                    tv.setCompoundDrawables(drawableJudge, null, null, null);
                    tv.setText(String.format(getResources().getString(R.string.renleria_common_judge_label_text),
                            tag.getName()));
                    tv.setBackgroundResource(R.drawable.rect_silver_10_radius);
                }
            }
            mUserTagContainer.setVisibility(VISIBLE);
        } else {
            mUserTagContainer.setVisibility(GONE);
            mUserTagContainer.removeAllViews();
        }

        // INVISIBLE rather than GONE keeps the icon's space in the layout when no sex is given,
        // and the pronoun falls back to the neutral string.
        if (TextUtils.isEmpty(userInfo.getSex())) {
            mSexIcon.setVisibility(View.INVISIBLE);
            sexPronoun = StringUtil.getStringId(R.string.ta_data);
        } else {
            mSexIcon.setVisibility(View.VISIBLE);
            // Only the exact value "men" selects the male icon and pronoun; any other non-empty
            // value selects the female ones.
            if (TextUtils.equals(userInfo.getSex(), "men")) {
                mSexIcon.setImageResource(R.drawable.ic_sex_man);
                sexPronoun = StringUtil.getStringId(R.string.he_data);
            } else {
                mSexIcon.setImageResource(R.drawable.ic_sex_woman);
                sexPronoun = StringUtil.getStringId(R.string.she_data);
            }
            // The own-profile pronoun overrides the gendered one, but only inside this branch, so
            // an own profile with an empty sex keeps the neutral pronoun.
            if (TextUtils.equals("" + userInfo.getUserId(), AccountBiz.queryCurrentUserId())) {
                sexPronoun = StringUtil.getStringId(R.string.me_data);
            }
        }

        if (TextUtils.isEmpty(userInfo.getActiveCode2())) {
            mIntroduce.setVisibility(GONE);
        } else {
            mIntroduce.setVisibility(VISIBLE);
            mIntroduce.setText(userInfo.getActiveCode2());
        }

        if (TextUtils.isEmpty(userInfo.getLocation())) {
            mLlLocation.setVisibility(GONE);
        } else {
            mLlLocation.setVisibility(VISIBLE);
            mUserLocation.setText(userInfo.getLocation());
        }

        // Exactly one of add, edit and cancel is left visible in every branch below; logged-out
        // viewers always see the add button.
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            mAddFriend.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.GONE);
            mCancelFriend.setVisibility(View.GONE);
        } else if (userInfo.getFollowed() == null) {
            mAddFriend.setVisibility(View.GONE);
            mEdit.setVisibility(View.VISIBLE);
            mCancelFriend.setVisibility(View.GONE);
        } else {
            boolean isRenleriaFriend = false;
            // A match on user id in the affection list takes priority over the followed flag and
            // shows the edit button instead of add or cancel.
            if (authenticationAffectionItems != null) {
                for (AuthenticationAffectionItem item : authenticationAffectionItems) {
                    if (item.getUserId() == userInfo.getUserId()) {
                        isRenleriaFriend = true;
                        break;
                    }
                }
            }
            if (isRenleriaFriend) {
                mAddFriend.setVisibility(View.GONE);
                mEdit.setVisibility(View.VISIBLE);
                mCancelFriend.setVisibility(View.GONE);
            } else {
                if (userInfo.getFollowed()) {
                    mAddFriend.setVisibility(View.GONE);
                    mEdit.setVisibility(View.GONE);
                    mCancelFriend.setVisibility(View.VISIBLE);
                } else {
                    mAddFriend.setVisibility(View.VISIBLE);
                    mEdit.setVisibility(View.GONE);
                    mCancelFriend.setVisibility(View.GONE);
                }
            }
        }


        // Runs after the name and pronoun are set above, so the fragment receives the values just
        // written rather than the previous ones.
        if (mPlayerPageFragment != null) {
            mPlayerPageFragment.setData(mUserName.getText().toString(), sexPronoun, userInfo);
        }

        if (mCameraListFragment != null) {
            mCameraListFragment.notifyDataChanged(userInfo.getUserId());
        }


    }

    /**
     * Only the data fragment is told about the failure; the header views keep whatever they last
     * showed.
     */
    public void setLoadFail() {
        if (mPlayerPageFragment != null) {
            mPlayerPageFragment.setLoadFail();
        }
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        mToolbar.setTitle("");
        ((BaseActivity) context).setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(v -> ((Activity) context).finish());
        progressDialog = CustomProgressDialog.createDialog(getContext(), false);
        progressDialog.setCanceledOnTouchOutside(false);

        mRefreshLayout.setOnRefreshListener(this);

        // Tab titles are built in the same order as the fragment list below, data first and camera
        // second, so tab index and page index match.
        initMagicIndicator();
        List<Fragment> mFragmentList = new ArrayList<>();

        if (mPlayerPageFragment == null) {
            mPlayerPageFragment = PlayerPageDataFragment.newInstance(null, null, null);
        }

        if (mCameraListFragment == null){
            mCameraListFragment = CameraListFragment.newInstance(3, null);
        }

        mFragmentList.add(mPlayerPageFragment);
        mFragmentList.add(mCameraListFragment);
        mPlayerPageViewPager.setAdapter(new CommonViewPagerAdapter(((UserHomePageActivity) context).getSupportFragmentManager(), mFragmentList));
        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        mPlayerPageViewPager.setOffscreenPageLimit(mFragmentList.size());

        // The indicator has no link to the pager of its own, so each scroll event is forwarded to
        // keep the underline and title colors in step with the page.
        mPlayerPageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                mPlayerPageMagicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mPlayerPageMagicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                mPlayerPageMagicIndicator.onPageSelected(i);
            }
        });

        // The retry listener is attached only if the fragment already has its empty view at this
        // point; otherwise tapping it later does nothing here.
        if (mPlayerPageFragment.getEmptyView() != null) {
            mPlayerPageFragment.getEmptyView().setOnClickListener(v -> {
                if (presenter != null) {
                    presenter.getUserInfo();
                    finishRefreshing();
                }
            });
        }

    }

    @OnClick({R.id.btn_edit_apply, R.id.ll_user_friend,
            R.id.ll_user_fan, R.id.btn_cancel_friend, R.id.btn_add_friend, R.id.user_head_icon,
            R.id.user_add_friend_icon, R.id.user_cancle_friend_icon, R.id.user_share_icon
    })
    public void click(View view) {
        if (presenter == null) {
            return;
        }
        // The two ids in each paired case lead to the same action, so the button and the icon
        // behave alike.
        switch (view.getId()) {

            //加好友
            case R.id.btn_add_friend:
            case R.id.user_add_friend_icon:
                // When this account check returns true the request is skipped, and no dialog is
                // shown.
                if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) {
                    break;
                }
                progressDialog.setMessage(StringUtil.getStringId(R.string.addfriend_dialog));
                progressDialog.show();
                presenter.addFriend();
                break;

            //删好友
            case R.id.btn_cancel_friend:
            case R.id.user_cancle_friend_icon:
                // Unlike adding, removal goes ahead with no account check.
                progressDialog.setMessage(StringUtil.getStringId(R.string.removefriend_dialog));
                progressDialog.show();
                presenter.removeFriend();
                break;

            //跳到关注页面
            case R.id.ll_user_fan:
                presenter.toFan(sexPronoun);
                break;

            //跳到朋友页面
            case R.id.ll_user_friend:
                presenter.toFriend(sexPronoun);
                break;

            case R.id.btn_edit_apply:
                presenter.editUserInfo();
                break;

            case R.id.user_share_icon:
                presenter.share();
                break;

            case R.id.user_head_icon:
                //查看大图
                if (!TextUtils.isEmpty(headPath)) {
                    String path = "https://gateway.example/official/140_" + headPath;
                    presenter.toBig(path);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null-guarded because showEmptyView and hideEmptyView may be called by the presenter before
     * onFinishInflate has bound the layout.
     */
    private void finishRefreshing() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner is stopped right after the two requests are issued, not when their results
        // arrive in setData or setUserVipIcon.
        if (presenter != null) {
            presenter.getUserInfo();
            presenter.getUserMemberStatus();
            finishRefreshing();
        }
    }

    public void addFriend() {
        progressDialog.dismiss();
        mAddFriend.setVisibility(View.GONE);
        mCancelFriend.setVisibility(View.VISIBLE);
        // The icons swap only when the add icon is the one showing, so a hidden icon pair stays
        // hidden.
        if (mAddIcon.getVisibility() == View.VISIBLE) {
            mAddIcon.setVisibility(View.GONE);
            mCancleIcon.setVisibility(View.VISIBLE);
        }

        // Relies on mFanNum holding the plain integer written by setData; e.g. "12" becomes "13"
        // without a new request.
        String fanSize = "" + (Integer.parseInt(mFanNum.getText().toString()) + 1);
        mFanNum.setText(fanSize);

    }

    public void removeFriend() {
        dismiss();
        mAddFriend.setVisibility(View.VISIBLE);
        mCancelFriend.setVisibility(View.GONE);
        if (mCancleIcon.getVisibility() == View.VISIBLE) {
            mCancleIcon.setVisibility(View.GONE);
            mAddIcon.setVisibility(View.VISIBLE);
        }

        // The count never goes below zero: "5" becomes "4" and "0" stays "0".
        String fanSize = Integer.parseInt(mFanNum.getText().toString()) > 0 ? "" + (Integer.parseInt(mFanNum.getText().toString()) - 1) : "0";
        mFanNum.setText(fanSize);
    }

    /**
     * Only the data fragment is re-initialized; the header and the camera tab are left as they
     * are.
     */
    public void reInit(Context mContext) {
        if (mPlayerPageFragment != null) {
            mPlayerPageFragment.reInit(mContext);
        }
    }

    /**
     * Failure leaves the buttons and fan count unchanged and only dismisses the dialog and shows a
     * toast.
     */
    public void removeFriendFail() {
        dismiss();
        ToastUtil.shortText(StringUtil.getStringId(R.string.removefriend_fail));

    }

    public void addFriendFail() {
        dismiss();
        ToastUtil.shortText(StringUtil.getStringId(R.string.addfriend_fail));

    }

    /**
     * Shared by removeFriend and both failure callbacks so that each request path closes the
     * dialog it opened.
     */
    public void dismiss() {
        progressDialog.dismiss();
    }

    /**
     * INVISIBLE keeps the header's space, so the pager does not jump up when the empty state is
     * shown.
     */
    public void showEmptyView() {
        finishRefreshing();
        mBaseInfoLayout.setVisibility(INVISIBLE);
        mFanAndFriend.setVisibility(INVISIBLE);
        if (mPlayerPageFragment != null) {
            mPlayerPageFragment.showEmptyView();
        }
    }

    public void hideEmptyView() {
        finishRefreshing();
        mBaseInfoLayout.setVisibility(VISIBLE);
        mFanAndFriend.setVisibility(VISIBLE);
        if (mPlayerPageFragment != null) {
            mPlayerPageFragment.hideEmptyView();
        }

    }

    public void setUserVipIcon(boolean isMember){
        mIvUserVip.setVisibility( isMember ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs ButterKnife binding to have run, since it sets the navigator on the bound indicator
     * and the title clicks use the bound pager.
     */
    private void initMagicIndicator() {

        List<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.label_data));
        titles.add(context.getString(R.string.label_premium_camera));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode splits the width evenly between the two titles instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.renleria_common_color_orange));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setText(titles.get(index));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                view.setNormalColor(ContextCompat.getColor(context, R.color.text_head2));
                view.setSelectedColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
                // Passing false jumps straight to the page with no scroll animation; the index
                // captured here is the same index as the fragment list.
                view.setOnClickListener(v -> {
                    mPlayerPageViewPager.setCurrentItem(index, false);
                });
                // Each title is wrapped in a badge holder, though no badge is set on it here.
                badgePagerTitleView.setInnerPagerTitleView(view);
                return badgePagerTitleView;
            }
        });
        mPlayerPageMagicIndicator.setNavigator(commonNavigator);
    }

}
