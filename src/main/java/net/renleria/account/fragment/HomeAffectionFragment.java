/*
 * Shows a followed user's profile: a header with avatar, following and fan counts, name and role
 * tags, plus two tabs for a data page and a camera list. The user id comes from the arguments when
 * the view is created, or from notifyDataChanged. Each load checks the network and asks
 * UserService for the user's info. bindUserInfo then fills the header and passes the result to
 * both child fragments. Pull-to-refresh reloads, and so does the next onResume after opening the
 * info editor, using the shouldRefreshOnResume flag. setupTabs links the MagicIndicator and the
 * ViewPager in both directions: swipes move the indicator, and title taps change the page.
 */
package net.renleria.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import net.renleria.FanActivity;
import net.renleria.FollowerShufflingActivity;
import net.renleria.InformationActivity;
import net.renleria.R;
import net.renleria.SettingActivity;
import net.renleria.account.event.UpdateDrawerStateEvent;
import net.renleria.application.RenleriaApplication;
import net.renleria.fragment.BaseFragment;
import net.renleria.fragment.CameraListFragment;
import net.renleria.fragment.PlayerPageDataFragment;
import net.renleria.fragment.adapter.CommonViewPagerAdapter;
import net.renleria.network.service.UserService;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.usermainpage.UserRoleTag;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoUrls;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页关注用户信息
 */
public class HomeAffectionFragment extends BaseFragment implements OnRefreshListener {
    public static final String USER_ID_ARG_KEY = "affection_user_id";

    /**
     * Zero when the arguments had no id; it is sent as a string to the service, the child camera
     * list and the fan and follower screens.
     */
    public long userId;

    public PlayerPageDataFragment playerPageDataFragment;
    public CameraListFragment cameraListFragment;

    /**
     * Set when the info editor is opened and cleared by onResume once the reload has started, so
     * each visit to the editor causes one reload.
     */
    public boolean shouldRefreshOnResume;

    @BindView(R.id.user_icon)
    public CircleImageView mUserIconView;

    @BindView(R.id.user_attention_num)
    public TextView mAttentionTextView;

    @BindView(R.id.user_fans_num)
    public TextView mFansTextView;

    @BindView(R.id.fragment_home_affection_swipe_refresh)
    public DefaultRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.ic_sliding_drawer)
    public View mSlidingDrawerView;

    @BindView(R.id.user_rel_ao_bi)
    public RelativeLayout mUserRelAoBi;

    @BindView(R.id.user_tag_container)
    public LinearLayout mUserTagContainer;

    @BindView(R.id.user_name)
    public TextView mUserNameTextView;

    @BindView(R.id.player_page_magic_indicator)
    public MagicIndicator mPlayerPageMagicIndicator;

    @BindView(R.id.player_page_view_pager)
    public ViewPager mPlayerPageViewPager;

    @BindView(R.id.fragment_affection_progressbar)
    public DefaultLoadingView mProgressBarLoading;

    /**
     * The id is stored under USER_ID_ARG_KEY, which readArguments reads back with a default of 0.
     */
    public static HomeAffectionFragment newInstance(long id) {
        HomeAffectionFragment fragment = new HomeAffectionFragment();
        Bundle args = new Bundle();
        args.putLong(USER_ID_ARG_KEY, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void freshFragment() {

    }

    @Override
    public void notifyDataChanged(Object data) {
        // The unboxing cast needs a Long: another type throws ClassCastException and null throws
        // NullPointerException, before any load starts.
        userId = (long) data;
        loadAffectionUserInfo();
    }

    @OnClick({R.id.user_edit_info, R.id.user_main_setting_container, R.id.user_main_head_attention,
            R.id.user_main_head_fans, R.id.ic_sliding_drawer, R.id.user_photo_and_nick})
    public void onAffectionViewOnClick(View v) {
        switch (v.getId()) {
            case R.id.ic_sliding_drawer:
                // Posts true to the event bus so the drawer opens.
                EventBus.getDefault().post(UpdateDrawerStateEvent.getInstance(true));
                break;
            case R.id.user_edit_info:
            case R.id.user_photo_and_nick:
                // Set before the editor opens so the edits show up when this fragment resumes.
                shouldRefreshOnResume = true;

                InformationActivity.startAffectionInfoActivity(getActivity(), userId, 0);

                break;
            case R.id.user_main_head_attention:
                openFollowerList();
                break;
            case R.id.user_main_head_fans:
                openFanList();
                break;
            case R.id.user_main_setting_container:
                SettingActivity.startSettingActivity(getActivity());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_affection, container, false);
        // Binding must come before initViews and setupTabs, which use the bound views.
        ButterKnife.bind(this, rootView);

        initViews();
        readArguments();

        // Runs after readArguments so the camera list is built with the real id. A load started by
        // readArguments may finish before these child fragments exist; bindUserInfo checks both
        // for null.
        setupTabs(String.valueOf(userId));

        return rootView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Without a network the pull spinner is stopped right away; otherwise it would stay
        // spinning, since no load starts.
        if (!NetWorkAvaliable.isNetworkAvailable(getContext())) {
            ToastUtil.badNetWork(getContext());
            finishRefresh();
            return;
        }

        // While the full loading view is showing, the pull spinner is stopped at once, but the
        // load below still runs.
        if (mProgressBarLoading.getVisibility() == View.VISIBLE) {
            finishRefresh();
        }

        loadAffectionUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefreshOnResume) {
            // The reload starts before the flag is cleared; the response arrives later and binds
            // through bindUserInfo.
            loadAffectionUserInfo();
            shouldRefreshOnResume = false;
        }
    }

    private void readArguments() {
        // With no arguments, userId keeps its current value and nothing is loaded.
        shouldRefreshOnResume = false;
        if (getArguments() != null) {
            userId = getArguments().getLong(USER_ID_ARG_KEY, 0);
            loadAffectionUserInfo();
        }
    }

    private void initViews() {
        mUserRelAoBi.setVisibility(View.GONE);
        mSlidingDrawerView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The 2dp border width is converted to pixels for the current screen density.
        mUserIconView.setBorderWidth(DisplayUtil.dip2px(getContext(), 2f));
        mUserIconView.setBorderColor(Color.parseColor("#ffffff"));
    }

    private void setupTabs(String userId) {

        // Returns when the fragment is not attached, leaving the indicator and pager empty.
        if (getContext() == null)
            return;

        // The title order must match the fragments list below: index 0 is data, index 1 is the
        // camera list.
        List<String> colorTitles = new ArrayList<>();
        colorTitles.add(getContext().getString(R.string.label_data));
        colorTitles.add(getContext().getString(R.string.label_premium_camera));


        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return colorTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.renleria_common_color_orange));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(colorTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.text_head2));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
                // A title tap jumps straight to its page with no scroll animation; the page change
                // listener then moves the indicator.
                colorTransitionPagerTitleView.setOnClickListener(v -> mPlayerPageViewPager.setCurrentItem(index, false));
                titleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return titleView;
            }

        });
        List<Fragment> fragments = new ArrayList<>();

        mPlayerPageMagicIndicator.setNavigator(commonNavigator);
        playerPageDataFragment = PlayerPageDataFragment.newInstance(null, null, null);
        cameraListFragment = CameraListFragment.newInstance(3, String.valueOf(userId));

        fragments.add(playerPageDataFragment);
        fragments.add(cameraListFragment);
        mPlayerPageViewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), fragments));
        // The limit equals the page count, so both child fragments stay alive while the user
        // switches tabs.
        mPlayerPageViewPager.setOffscreenPageLimit(fragments.size());
        mPlayerPageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // All three callbacks are forwarded so the indicator line and the title colours
                // follow swipes.
                mPlayerPageMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mPlayerPageMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mPlayerPageMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void closedLoadingDialog() {
        mProgressBarLoading.dismissLoading();
        // Both indicators close together, so each end of a load can finish with one call.
        finishRefresh();
    }

    private void finishRefresh() {
        // The null check lets this be called when the refresh layout is not bound.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

    private void openFanList() {
        Intent intentFan = new Intent(getContext(), FanActivity.class);
        intentFan.putExtra("type", "fans");
        // The id is sent as a string; the follower screen gets the same "userid" key with type
        // "friend".
        intentFan.putExtra("userid", "" + userId);
        getContext().startActivity(intentFan);
    }

    private void openFollowerList() {
        Intent intentFollower = new Intent(getContext(), FollowerShufflingActivity.class);
        intentFollower.putExtra("userid", "" + userId);
        intentFollower.putExtra("type", "friend");
        getContext().startActivity(intentFollower);
    }

    /**
     * Without a network it only shows a toast and returns. On failure the stack trace is printed
     * and the loader and refresh indicator are closed.
     */
    private void loadAffectionUserInfo() {
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            ToastUtil.badNetWork(getContext());
            return;
        }
        UserService.getInstance()
                .getAffectionUserInfo(String.valueOf(userId))
                .subscribe(response -> {
                    // A response that arrives after the fragment has detached is dropped, because
                    // the binding below needs a context.
                    if (getContext() == null) {
                        return;
                    }
                    bindUserInfo(response.getObject());
                }, throwable -> {
                    throwable.printStackTrace();
                    closedLoadingDialog();
                });

    }

    private void bindUserInfo(UserNewInfo userNewInfo) {

        // Indicators are closed first, so a null result still stops both the loading view and the
        // pull spinner.
        closedLoadingDialog();

        if (userNewInfo == null) {
            return;
        }

        // With disk and memory caching both off, each bind requests the avatar again rather than
        // reusing a cached copy. The default circle image shows while it loads and if it fails.
        Glide.with(getContext())
                .load(LogoUrls.compress140_OrDef(userNewInfo.getHeadPath(), R.drawable.head_default_circle))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.head_default_circle)
                .error(R.drawable.head_default_circle)
                .into(mUserIconView);

        // The friends count goes in the attention view and the followers count in the fans view.
        mAttentionTextView.setText(String.valueOf(userNewInfo.getFriendsCount()));
        mFansTextView.setText(String.valueOf(userNewInfo.getFollowersCount()));

        // The nickname is shown first, then the user name, then an empty string. For example, an
        // empty nickname with user name "abc" shows "abc".
        if (TextUtils.isEmpty(userNewInfo.getUserNickName())) {
            if (!TextUtils.isEmpty(userNewInfo.getUserName()))
                mUserNameTextView.setText(userNewInfo.getUserName());
            else
                mUserNameTextView.setText("");
        } else {
            mUserNameTextView.setText(userNewInfo.getUserNickName());
        }

        if (userNewInfo.getRoleTags() != null && userNewInfo.getRoleTags().size() > 0) {
            // Old tags are cleared before adding, so repeated loads do not duplicate them.
            mUserTagContainer.removeAllViews();
            for (int i = 0; i < userNewInfo.getRoleTags().size(); i++) {
                UserRoleTag tag = userNewInfo.getRoleTags().get(i);

                TextView tagView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // Only tags after the first get the 6dp left gap, so the row starts flush with the
                // container.
                if (i > 0) {
                    layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_6);
                }

                tagView.setLayoutParams(layoutParams);
                mUserTagContainer.addView(tagView);
                tagView.setGravity(Gravity.CENTER);
                tagView.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_1),
                        getResources().getDimensionPixelOffset(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_1));
                // The dimension is already in pixels, so the pixel unit stops it being scaled a
                // second time.
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_12));
                tagView.setTextColor(getResources().getColor(R.color.renleria_common_color_white));
                tagView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_5));

                // type 1 is a coach tag, anything else a judge tag
                if (tag.getType() == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_mine_coach);
                    // setCompoundDrawables draws nothing unless bounds are set; here they are set
                    // to the drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tagView.setCompoundDrawables(drawable, null, null, null);
                    tagView.setText(getResources().getString(R.string.renleria_common_coach_label_text, tag.getName()));
                    tagView.setBackgroundResource(R.drawable.rect_cyan_10_radius);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_mine_judge);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tagView.setCompoundDrawables(drawable, null, null, null);
                    // This gives the same result as the coach branch's getString with a format
                    // argument: the tag name is put into the label text.
                    tagView.setText(String.format(getResources().getString(R.string.renleria_common_judge_label_text), tag.getName()));
                    tagView.setBackgroundResource(R.drawable.rect_silver_10_radius);
                }
            }
            mUserTagContainer.setVisibility(View.VISIBLE);
        } else {
            // An empty or null tag list hides the row and also clears any old tags.
            mUserTagContainer.setVisibility(View.GONE);
            mUserTagContainer.removeAllViews();
        }

        // An empty sex gives ta_data and exactly "men" gives he_data. Any other value, such as
        // "women", gives she_data.
        String mePerson = TextUtils.isEmpty(userNewInfo.getSex()) ? StringUtil.getStringId(R.string.ta_data) :
                (TextUtils.equals(userNewInfo.getSex(), "men") ? StringUtil.getStringId(R.string.he_data) : StringUtil.getStringId(R.string.she_data));

        if (playerPageDataFragment != null) {
            // Gets the name as shown in the header, after the fallback above, plus the pronoun
            // string.
            playerPageDataFragment.setData(mUserNameTextView.getText().toString(), mePerson, userNewInfo);
        }

        if (cameraListFragment != null) {
            // Uses the user id from the response rather than the field, so the list follows the
            // user that was actually loaded.
            cameraListFragment.notifyDataChanged(String.valueOf(userNewInfo.getUserId()));
        }
    }
}
