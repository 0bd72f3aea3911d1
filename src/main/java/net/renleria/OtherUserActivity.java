/*
 * Shows another user's profile page: it reads the user id and fallback name and icon from the
 * launching intent, posts a profile request, and on success fills the header, the follow button,
 * the counters and a blurred header background. The first successful load also builds three pager
 * fragments, with their tabs, the pull-to-refresh and the collapsing app-bar listeners. A
 * pull-to-refresh repeats the same request with isrefresh set, so initTitle updates the header
 * without building the views again, and then reloads only the page in view. The follow button
 * posts a follow request or opens an unfollow dialog, depending on the relation stored in the
 * loaded user.
 */
package net.renleria;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.db.UserInfo;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.usermainpage.CareerFragment;
import net.renleria.usermainpage.DynamicFragment;
import net.renleria.usermainpage.MyFragmentPagerAdapter;
import net.renleria.usermainpage.UserMainPageFragment;
import net.renleria.util.AppBarStateChangeListener;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.bigpicture.PicturePreviewActivity;
import net.renleria.view.dialog.FastBlur;
import net.renleria.view.dialog.cancelAttentionDialog;

/**
 * Activity that loads one user's profile, binds it to views injected by ButterKnife, and acts as
 * the swipe-refresh listener for its own page.
 */
public class OtherUserActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.imageView_header)
    ImageView imageViewHeader;
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.user_sex_img)
    ImageView userSexImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.me_user_sign)
    TextView meUserSign;
    @BindView(R.id.user_schedule)
    TextView userSchedule;
    @BindView(R.id.attention_text)
    TextView attentionText;
    @BindView(R.id.fans_text)
    TextView fansText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.usericon_lay)
    LinearLayout usericonLay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.id_tab1)
    RadioButton idTab1;
    @BindView(R.id.id_tab1_line)
    View idTab1Line;
    @BindView(R.id.id_tab2)
    RadioButton idTab2;
    @BindView(R.id.id_tab2_line)
    View idTab2Line;
    @BindView(R.id.id_tab3)
    RadioButton idTab3;
    @BindView(R.id.id_tab3_line)
    View idTab3Line;
    @BindView(R.id.radio_lay)
    LinearLayout radioLay;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.edit_mydata_button)
    Button editMydataButton;
    @BindView(R.id.content_lay)
    LinearLayout contentLay;
    @BindView(R.id.id_tab1_lay)
    LinearLayout idTab1Lay;
    @BindView(R.id.id_tab2_lay)
    LinearLayout idTab2Lay;
    @BindView(R.id.id_tab3_lay)
    LinearLayout idTab3Lay;
    @BindView(R.id.fan_layout)
    LinearLayout fanLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.team_icon_click)
    ImageView teamIconClick;
    /**
     * Loading dialog for the profile request; cancelling it finishes the activity, so backing out
     * during the load leaves the page.
     */
    private CustomProgressDialog createDialog;


    /**
     * Read from the "have" intent extra in onCreate; the profile page fragment gets its own
     * HASCAREER value set in onPageSelected instead.
     */
    private boolean HASCAREER = false;
    /**
     * Set when the avatar preview is opened, so that onResume reloads the icon and blurred
     * background once on return, then clears the flag.
     */
    private boolean NEEDREFRESHICON = false;

    /**
     * Name used in the follower and fan list titles; it starts as the "userName" extra and is
     * replaced by initActinoBar once the profile loads.
     */
    private String userTitleName;


    /******
     * fragment 用户主页
     ***************************************/

    private ArrayList<Fragment> fragmentList;
    /**
     * Built once in setUpViews over the three fragments, in the order home page, dynamics, career,
     * which fixes pager positions 0, 1 and 2.
     */
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private UserMainPageFragment userMainPageFragment;
    private DynamicFragment dynamicFragment;
    private CareerFragment careerFragment;

    /**
     * Profile parsed from the server message; it stays null until the first successful response,
     * and onClick and the fragments read it after that.
     */
    private UserInfo user;
    /**
     * Id of the profile being shown; it defaults to 0 when the intent has no "userId", and it is
     * sent as a string in every request.
     */
    private Long userId;
    /**
     * Icon path from the intent, used for the dynamics and career fragments only when the loaded
     * profile has no image URL.
     */
    private String userIconUrl;
    public ScrollView otherScroll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and up the status bar is made translucent, so the layout draws under it;
        // actionBarResponsive then sizes the toolbar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.user_main_page_other);
        // ButterKnife must bind before any view field is touched, including the toolbar setup just
        // below.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /**
         * 给子fragment封装数据
         */
        userId = getIntent().getLongExtra("userId", 0);
        // The intent extras must be read before getUserInfo, because the request sends userId and
        // the fragments fall back to userIconUrl.
        HASCAREER = getIntent().getBooleanExtra("have", false);
        userIconUrl = getIntent().getStringExtra("userIcon");
        userTitleName = getIntent().getStringExtra("userName");
        // Toolbar height is fixed before the network call so the collapsing layout is already
        // sized when the data arrives.
        actionBarResponsive();
        getUserInfo();
    }

    /***
     * 请求用户信息id
     *****/
    private void getUserInfo() {
        // A new cancelable dialog is created on each call, including on refresh, and it replaces
        // the reference held in createDialog.
        createDialog = CustomProgressDialog.createDialog(this, true);
        createDialog.setCanceledOnTouchOutside(false);
        // Cancelling the load, for example with back, closes the whole activity instead of leaving
        // an empty profile.
        createDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        createDialog.show();
        RequestParams params = new RequestParams();
        // userId is a Long, so a missing extra gives "0" here rather than a null.
        params.put("userId",userId.toString());
        Urls.wrapRequestWithCode(params);
        AsyncHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    // A status of 1 is the only success case; any other status shows the server
                    // timeout toast and closes the page.
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        // The message field holds the user as JSON; a parse failure here or inside
                        // initTitle falls to the catch below and shows the "no user found" toast.
                        user = JSON.parseObject(data.getMessage(), UserInfo.class);
                        initTitle();
                    } else {
                        // The null check guards against the dialog reference being absent when the
                        // callback runs.
                        if (createDialog != null) {
                            createDialog.dismiss();
                        }
                        ToastUtil.serverTimeOut(OtherUserActivity.this);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Dismissing the dialog and showing the toast are wrapped again so that a
                    // second failure, such as the activity already finishing, is only logged.
                    try{
                        if (createDialog != null) {
                            createDialog.dismiss();
                        }
                        ToastUtil.makeShortText(OtherUserActivity.this, getString(R.string.no_user_found));
                        finish();
                    }catch (Exception se){
                        se.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network or HTTP failure dismisses the dialog, shows the timeout toast and
                // finishes the activity, the same as a bad status.
                try{
                    if (createDialog != null) {
                        createDialog.dismiss();
                    }
                    ToastUtil.serverTimeOut(OtherUserActivity.this);
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
        AsyncHttpUtil.post("https://www.hoops.example/m/getProfileHead", params, handler);
    }

    /**
     * titile 数据
     */
    protected void initTitle() {

        // The dialog is dismissed first so that it closes even if a later step throws.
        if (createDialog != null) {
            createDialog.dismiss();
        }

        initActinoBar();
        setUserIcon();
        // isrefresh is true only when onRefresh started this load, so the pager, fragments and
        // listeners are built once and a refresh only rebinds the header.
        if (!isrefresh) {
            setUpViews();
        }
        /**
         * 设置性别
         */
        if (user.getGender() != null) {
            // Only the exact gender value for female picks the female icon; a null or any other
            // value shows the male icon.
            if (user.getGender().equals("女")) {
                userSexImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_female));
            } else {
                userSexImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_male));
            }
        } else {
            userSexImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_male));
        }

        //设置昵称
        if (user.getNick() != null && user.getNick().replaceAll(" ", "").length() > 0) {
            // A nickname made only of spaces counts as empty, so the account name is shown
            // instead; for example "  " falls back to getAccountName().
            userName.setText(user.getNick());
        } else {
            userName.setText(user.getAccountName());
        }

        //设置关注状态
        editMydataButton.setGravity(Gravity.CENTER); // 设置中间对话内容
        // A missing relation is stored as 0, which keeps the later checks here and in onClick from
        // unboxing a null.
        if (user.getRelation() == null) {
            user.setRelation(0);
        }
        // Relation 1 means already followed; every other value, including 0, shows the blue follow
        // style.
        if (user.getRelation() != 1) {
            editMydataButton.setBackgroundResource(R.drawable.concern_shap_blue2);
            editMydataButton.setText(getString(R.string.follow_button));
            editMydataButton.setTextColor(getResources().getColor(R.color.home_normal_tx));
        } else {
            editMydataButton.setBackgroundResource(R.drawable.concern_uploaded);
            editMydataButton.setText(getString(R.string.followed_button));
            editMydataButton.setTextColor(getResources().getColor(R.color.cl_home_follwed_tx));
        }
        editMydataButton.setVisibility(View.VISIBLE);

        //设置关注数量统计,球队数，签名
        attentionText.setText(user.getFriend() + " 关注");
        // The fan count is written as a bare number because the follow success handler parses this
        // text and adds one to it.
        fansText.setText(user.getFans() + "");
        // A null schedule count shows as "0" before the match-count suffix.
        userSchedule.setText((user.getScheduleCount() != null ? user.getScheduleCount() : "0") + " 比赛");
        meUserSign.setText(user.getTips() != null ? user.getTips().toString() : getString(R.string.no_tips));

        // Ends the pull-to-refresh spinner and clears isrefresh, so the next getUserInfo counts as
        // a fresh load again unless onRefresh sets it.
        swipeLayout.setRefreshing(false);
        isrefresh = false;

    }

    /**
     * 设置标题
     */

    private void initActinoBar() {

        // Picks the nickname, then the account name, then an empty string; unlike the header name,
        // a nickname of spaces is still used here.
        userTitleName = user.getNick() != null ? user.getNick() :
                user.getAccountName() != null ? user.getAccountName() : "";
        toolbarTitle.setText(user.getNick() != null ? user.getNick() :
                user.getAccountName() != null ? user.getAccountName() : "");
    }


    private void setUserIcon() {
        // Loading, failure and empty-URI cases all show the default head; RGB_565 halves memory
        // per pixel compared with ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default) // resource or drawable
                .showImageOnFail(R.drawable.head_default) // resource or drawable
                .showImageForEmptyUri(R.drawable.head_default) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new FadeInBitmapDisplayer(100))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // A URL that is null or only spaces skips the loader and shows the default head directly.
        if (user.getProfileImageUrl() != null && user.getProfileImageUrl().replaceAll(" ", "").length() > 0) {
            ImageLoader.getInstance().displayImage("http://www.hoops.example/140_" + user.getProfileImageUrl(), userIcon, options);
        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.drawable.head_default));
        }

        // The blurred background is requested on each icon refresh, including the reload from
        // onResume.
        getBgPic();
    }

    private void getBgPic() {
        // Loads the same sized avatar image as a bitmap without a target view; the profile image
        // URL is not checked for null here.
        ImageLoader.getInstance().loadImage("http://www.hoops.example/140_" + user.getProfileImageUrl(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Only a successful load changes the header; on failure or cancel the previous
                // background stays.
                if (loadedImage != null) {
                    imageViewHeader.setImageBitmap(FastBlur.doBlur(loadedImage, 10, false));
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming after the avatar preview reloads the icon once and clears the flag, so later
        // resumes skip the network load.
        if (NEEDREFRESHICON) {
            setUserIcon();
            NEEDREFRESHICON = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Kept as a field because the user_schedule click calls its onStateChanged directly; it is
     * only assigned inside setUpViews.
     */
    private AppBarStateChangeListener appBarStateChangeListener;

    /**
     * 初始化views 和 事件
     */

    private void setUpViews() {
        // These listeners are attached only on the first successful load, since initTitle skips
        // setUpViews during a refresh.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.cl_renleria_blue);
        //控制刷新动画背景
        swipeLayout.setProgressBackgroundColor(R.color.cl_main_bg);
        collapsingToolbar.setTitleEnabled(false);

        // The listener is built with the swipe layout, and its callbacks switch between the
        // expanded header and the compact toolbar title.
        appBarStateChangeListener = new AppBarStateChangeListener(swipeLayout) {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (toolbarTitle != null) {
                    // Collapsed shows the toolbar title, hides the header content and the avatar
                    // click target; expanded does the reverse.
                    if (state == State.COLLAPSED) {
                        // Below API 11 View.setAlpha is not available, so setAlphaForView gives
                        // the same result with a zero-length animation.
                        if (Build.VERSION.SDK_INT >= 11) {
                            toolbarTitle.setAlpha(1.0f);
                            contentLay.setAlpha(0);
                        } else {
                            setAlphaForView(toolbarTitle, 1.0f);
                            setAlphaForView(contentLay, 0.0f);
                        }
                        teamIconClick.setVisibility(View.GONE);

                        collapsingToolbar.setContentScrimColor(
                                ContextCompat.getColor(OtherUserActivity.this, R.color.transparent));
                    } else if (state == State.EXPANDED) {
                        if (Build.VERSION.SDK_INT >= 11) {
                            toolbarTitle.setAlpha(0.0f);
                            contentLay.setAlpha(1);
                        } else {
                            setAlphaForView(toolbarTitle, 0.0f);
                            setAlphaForView(contentLay, 1.0f);
                        }
                        teamIconClick.setVisibility(View.VISIBLE);
                        collapsingToolbar.setContentScrimColor(
                                ContextCompat.getColor(OtherUserActivity.this, android.R.color.transparent));

                    }
                }
            }

            @Override
            public void onOffsetChanged(State state, float offset, int verticalOffset) {
                if ((toolbarTitle != null)) {
                    // Only the IDLE state, between fully expanded and fully collapsed, fades the
                    // header by scroll fraction.
                    if (state == State.IDLE) {
                        if (Build.VERSION.SDK_INT >= 11) {
                            toolbarTitle.setAlpha(0.0f);
                            // The header fades as the bar collapses: an offset of 0.25 gives an
                            // alpha of 0.75 and an offset of 1 gives 0.
                            contentLay.setAlpha(1 - offset);
                            collapsingToolbar.setContentScrimColor(
                                    (Integer) new ArgbEvaluator()
                                            .evaluate(offset, ContextCompat.getColor(OtherUserActivity.this, android.R.color.transparent),
                                                    ContextCompat.getColor(OtherUserActivity.this, R.color.transparent)));
                        } else {
                            toolbarTitle.setAlpha(0.0f);
                            contentLay.setAlpha(offset);
                            collapsingToolbar.setContentScrimColor(
                                    ((Integer) new com.nineoldandroids.animation.ArgbEvaluator()
                                            .evaluate(offset, ContextCompat.getColor(OtherUserActivity.this, android.R.color.transparent),
                                                    ContextCompat.getColor(OtherUserActivity.this, R.color.transparent))).intValue());
                        }
                    }
                }
            }
        };
        // appBarLayout滑动加载
        appBar.addOnOffsetChangedListener(appBarStateChangeListener);

        /*****************fragment 数据初始化*********************************/
        fragmentList = new ArrayList<Fragment>();

        // Each fragment gets true, the viewed user id and either the whole profile or its icon and
        // display name, using the same fallbacks as the title.
        userMainPageFragment = new UserMainPageFragment(true, userId, user);

        dynamicFragment = new DynamicFragment(true, userId,
                user.getProfileImageUrl() != null ? user.getProfileImageUrl() : userIconUrl
                , user.getNick() != null ? user.getNick() :
                user.getAccountName() != null ? user.getAccountName() : "");

        careerFragment = new CareerFragment(true, userId,
                user.getProfileImageUrl() != null ? user.getProfileImageUrl() : userIconUrl,
                user.getNick() != null ? user.getNick() :
                        user.getAccountName() != null ? user.getAccountName() : "");

        // Add order sets the page index that onPageSelected, onRefresh and the tab clicks rely on:
        // 0 home page, 1 dynamics, 2 career.
        fragmentList.add(userMainPageFragment);
        fragmentList.add(dynamicFragment);
        fragmentList.add(careerFragment);

        List<String> titleList = new ArrayList<String>();
        titleList.add(getString(R.string.label_mainpage));
        titleList.add(getString(R.string.label_myaction));
        titleList.add(getString(R.string.label_data));

        // The three titles are added in the same order as the fragments, so tab i is labelled for
        // page i.
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);

        viewPager.setAdapter(myFragmentPagerAdapter);

        // A limit of 3 covers every page, so switching tabs keeps the other fragments alive
        // instead of destroying and rebuilding them.
        viewPager.setOffscreenPageLimit(3);
        /**
         * 设置上面的 tablayout
         */
        tabLayout.setupWithViewPager(viewPager);


        /**
         * 设置滑动切换取消刷新监听
         */
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A horizontal drag disables pull-to-refresh until the finger lifts or the gesture
                // is cancelled, so a sideways swipe does not also start a refresh.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //开始按下
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //滑动的时候
                        swipeLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //松开或者移出
                        swipeLayout.setEnabled(true);
                        break;
                }
                // Returning false leaves the event to the ViewPager, so paging still works.
                return false;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch records the page for onRefresh, highlights its custom tab and loads
                // that fragment's data only on its first visit, using the isFirstin flag.
                if (position == 0) {
                    selectPageNo = 0;
                    tab1selected();
                    // The home page fragment's flag is taken from the signed-in account's career
                    // status, checked again on each selection.
                    if (AccountBiz.queryCurrentAccountHasCareer()) {
                        userMainPageFragment.HASCAREER = true;
                    } else {
                        userMainPageFragment.HASCAREER = false;
                    }
                    // isFirstin is set after the first load, so later visits show cached content
                    // and new data comes only from pull-to-refresh.
                    if (!userMainPageFragment.isFirstin) {
                        userMainPageFragment.getJoinLeague();
                    }
                    userMainPageFragment.isFirstin = true;
                } else if (position == 1) {
                    selectPageNo = 1;
                    tab2selected();
                    if (!dynamicFragment.isFirstin) {
                        dynamicFragment.getDynamic(1,3);
                    }
                    dynamicFragment.isFirstin = true;
                } else if (position == 2) {
                    selectPageNo = 2;
                    tab3selected();
                    if (!careerFragment.isFirstin) {
                        careerFragment.loadFromServer();
                    }
                    careerFragment.isFirstin = true;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The page opens on dynamics; the isFirstin guard below keeps its data from loading twice
        // if the page listener already handled this switch.
        viewPager.setCurrentItem(1);
        if (!dynamicFragment.isFirstin) {
            dynamicFragment.getDynamic(1,3);
        }
        dynamicFragment.isFirstin = true;
        selectPageNo = 1;
        tab2selected();


    }

    /**
     * initiate action bar
     */

    private void actionBarResponsive(){
        // Toolbar height becomes action bar plus tab height plus 8 pixels; for example 56 and 48
        // give 112, and nothing changes when the action bar height is 0 or less.
        int actionBarHeight = AppUtils.getActionBarHeightPixel(this);
        int tabHeight = AppUtils.getTabHeight(this);
        AppUtils.getStatusBarHeightPixel(this);
        if (actionBarHeight > 0) {
            toolbar.getLayoutParams().height = actionBarHeight + tabHeight + 8;
            toolbar.requestLayout();
        }
    }


    /**
     * A from-to animation with equal values, zero duration and fill-after leaves the view at that
     * alpha, for API levels without View.setAlpha.
     */
    private void setAlphaForView(View v, float alpha) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * Index of the page in view, written by onPageSelected and the tab clicks and read by
     * onRefresh to pick which fragment to reload.
     */
    private int selectPageNo ;
    /**
     * Set by onRefresh and cleared at the end of initTitle; while true, initTitle skips
     * setUpViews.
     */
    private boolean isrefresh = false;

    @Override
    public void onRefresh() {
        // The flag must be set before getUserInfo so that the success callback sees it when it
        // reaches initTitle.
        isrefresh = true;
        getUserInfo();
        // Only the fragment on the current page reloads; the null checks cover a refresh before
        // setUpViews has created the fragments.
        if(selectPageNo == 0 && userMainPageFragment != null){
            userMainPageFragment.getJoinLeague();
        }else if(selectPageNo ==1 && dynamicFragment != null){
            dynamicFragment.getDynamic(1,3);
        }else if(selectPageNo == 2 && careerFragment != null){
            careerFragment.loadFromServer();
        }
    }



    /**
     * The three tab methods show one tab's underline in blue and gray out the other two tabs and
     * hide their lines.
     */
    private void tab1selected() {
        idTab2Line.setVisibility(View.INVISIBLE);
        idTab1Line.setVisibility(View.VISIBLE);
        idTab3Line.setVisibility(View.INVISIBLE);

        idTab1.setTextColor(getResources().getColor(R.color.cl_renleria_blue));
        idTab2.setTextColor(getResources().getColor(R.color.text_gray));
        idTab3.setTextColor(getResources().getColor(R.color.text_gray));
    }

    private void tab2selected() {
        idTab2Line.setVisibility(View.VISIBLE);
        idTab1Line.setVisibility(View.INVISIBLE);
        idTab3Line.setVisibility(View.INVISIBLE);

        idTab1.setTextColor(getResources().getColor(R.color.text_gray));
        idTab2.setTextColor(getResources().getColor(R.color.cl_renleria_blue));
        idTab3.setTextColor(getResources().getColor(R.color.text_gray));
    }

    private void tab3selected() {
        idTab3Line.setVisibility(View.VISIBLE);
        idTab1Line.setVisibility(View.INVISIBLE);
        idTab2Line.setVisibility(View.INVISIBLE);
        idTab1.setTextColor(getResources().getColor(R.color.text_gray));
        idTab2.setTextColor(getResources().getColor(R.color.text_gray));
        idTab3.setTextColor(getResources().getColor(R.color.cl_renleria_blue));
    }

    /***
     * 关注逻辑
     ****/

    private CustomProgressDialog addOrRemove;


    /**
     * Shared click handler for the follow button, the three custom tabs, the avatar, the schedule
     * count, the following count and the fan count.
     */
    @OnClick({R.id.edit_mydata_button, R.id.id_tab1_lay, R.id.id_tab2_lay, R.id.id_tab3_lay,
            R.id.team_icon_click,R.id.user_schedule,R.id.attention_text,R.id.fans_text,R.id.usericon_lay})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.edit_mydata_button:
                RequestParams params = new RequestParams();
                params.put("userId",userId.toString());
                Urls.wrapRequestWithCode(params);
                addOrRemove = CustomProgressDialog.createDialog(this, false);
                addOrRemove.setCanceledOnTouchOutside(false);
                // Relation 1 opens the unfollow dialog, which is given the button, user, fan count
                // view, progress dialog and request params; any other value posts a follow
                // request.
                if (user.getRelation() != 1) {
                    // 关注联网操作
                    addOrRemove.setMessage(getString(R.string.addfriend_dialog));
                    addOrRemove.show();
                    AsyncHttpUtil.post("http://www.hoops.example/m/relation/addFriend", params, new TextHttpResponseHandler() {
                        @Override
                        @SuppressLint("NewApi")
                        public void onSuccess(int i, Header[] headers, String content) {
                            try {
                                ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                                // Any positive status counts as success: the button switches to
                                // the followed style and the stored relation becomes 1, so the
                                // next click takes the unfollow path.
                                if (data.getStatus() > 0) {
                                    addOrRemove.dismiss();
                                    editMydataButton.setBackgroundResource(R.drawable.concern_uploaded);
                                    editMydataButton.setText(getString(R.string.followed_button));
                                    editMydataButton.setTextColor(getResources().getColor(R.color.cl_home_follwed_tx));
                                    user.setRelation(1);
                                    // The fan count rises by parsing the shown number, for example
                                    // "12" becomes "13"; text that is not a number throws and
                                    // lands in the catch below.
                                    fansText.setText((Integer.parseInt(fansText.getText().toString()) + 1) + "");
                                    UserBiz.addFriends(Long.valueOf(AccountBiz.queryCurrentUserId()));
                                } else {
                                    addOrRemove.dismiss();
                                    ToastUtil.makeShortText(OtherUserActivity.this, getString(R.string.addfriend_fail));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                addOrRemove.dismiss();
                                ToastUtil.makeShortText(OtherUserActivity.this, getString(R.string.addfriend_fail));
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            addOrRemove.dismiss();
                            ToastUtil.makeShortText(OtherUserActivity.this, getString(R.string.addfriend_fail));
                        }
                    });
                } else {
                    // The request params built above go to the dialog, which carries out the
                    // unfollow.
                    new cancelAttentionDialog(this, userTitleName, editMydataButton, user, fansText, addOrRemove, params)
                            .showCancelDialog();
                }
                break;
            case R.id.id_tab1_lay:
                viewPager.setCurrentItem(0);
                tab1selected();
                break;
            case R.id.id_tab2_lay:
                viewPager.setCurrentItem(1);
                tab2selected();
                break;
            case R.id.id_tab3_lay:
                viewPager.setCurrentItem(2);
                tab3selected();
                break;
            // The preview opens only when the user has an image URL, but the icon refresh flag is
            // set either way.
            case R.id.team_icon_click:
                if (user.getProfileImageUrl() != null) {
                    Intent picIntent = new Intent(this, PicturePreviewActivity.class);
                    picIntent.putExtra("url", "http://www.hoops.example/140_" + user.getProfileImageUrl());
                    picIntent.putExtra("userid", userId.toString());
                    startActivity(picIntent);
                }
                // Set so that onResume reloads the icon and blurred background after the preview
                // closes.
                NEEDREFRESHICON = true;
                break;
            // Tapping the match count shows the dynamics page, loads it on first use and then
            // collapses the app bar from code.
            case R.id.user_schedule:
                viewPager.setCurrentItem(1);
                selectPageNo = 1;
                if (!dynamicFragment.isFirstin) {
                    dynamicFragment.getDynamic(1, 3);
                }
                dynamicFragment.isFirstin = true;
                // The bar is pushed up in steps of 20 pixels through its behavior; a scroll range
                // of 300 gives 15 calls with dy values 0, 20 and so on up to 280.
                for (int i = 0; i < appBar.getTotalScrollRange(); i = i + 20) {
                    appBar.computeScroll();
                    CoordinatorLayout.LayoutParams mLayoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                    CoordinatorLayout.Behavior mBehavior = mLayoutParams.getBehavior();
                    // The behavior is fed a pre-scroll with the pager as target, as if the content
                    // had been dragged up by i pixels.
                    mBehavior.onNestedPreScroll(coordinator, appBar, viewPager, 0, i, new int[]{0, 0});
                    // The collapsed state is applied on each step, which shows the toolbar title
                    // and hides the header content and avatar click target.
                    appBarStateChangeListener.onStateChanged(appBar,AppBarStateChangeListener.State.COLLAPSED);
                }
                break;
            // Opens the list of users this profile follows, titled with the display name and the
            // "friend" type.
            case R.id.attention_text:
                Intent fanIntent = new Intent(this, FansFriendActivity.class);
                fanIntent.putExtra("title", userTitleName + getString(R.string.title_other_friend));
                fanIntent.putExtra("userid", userId.toString());
                fanIntent.putExtra("type", "friend");
                startActivity(fanIntent);
                break;
            // The fan count tap reuses the fan-layout handler, so both open the same fan list.
            case R.id.fans_text:
                onClick();
                break;
        }
    }

    /**
     * Opens the fan list for this user with the "fans" type and a title built from userTitleName.
     */
    @OnClick(R.id.fan_layout)
    public void onClick() {
        // 跳转到粉丝列表
        Intent conIntent = new Intent(this, FansFriendActivity.class);
        conIntent.putExtra("title", userTitleName + getString(R.string.title_other_fans));
        conIntent.putExtra("type", "fans");
        conIntent.putExtra("userid", userId.toString());
        startActivity(conIntent);
    }


}
