/*
 * Shows the signed-in user's profile page: a collapsing header with a blurred avatar background,
 * name, counts and signature, above a three-tab pager of child fragments, all inside a
 * pull-to-refresh layout. onCreateView binds the views and image options. onViewCreated asks the
 * server whether a phone number is bound, which toggles the bind prompt bar, and when that request
 * finishes it fetches the profile through initLabels. initLabels stores the profile as the single
 * row of the local user table and fills the header through setData. setUpViews wires the app bar
 * fade, the tab navigator and a first load for each tab, while pull-to-refresh reloads the avatar,
 * the profile and only the tab recorded in selectPageNo.
 */
package net.renleria.usermainpage;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.renleria.AppCompatBaseActivity;
import net.renleria.FansFriendActivity;
import net.renleria.InformationActivity;
import net.renleria.R;
import net.renleria.SettingActivity;
import net.renleria.account.aty.PhoneNumInputAty;
import net.renleria.biz.AccountBiz;
import net.renleria.db.UserInfo;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AppBarStateChangeListener;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.dialog.FastBlur;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class UserInfoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Static flag read in onResume: when it is true there, the avatar and the blurred background
     * are reloaded once and the flag is reset to false.
     */
    public static boolean NEEDREFRESH =false;
    private Unbinder unbinder;
    @BindView(R.id.imageView_header)
    ImageView imageViewHeader;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Public so other code can reach the refresh spinner; setData and the initLabels callbacks are
     * what stop it.
     */
    @BindView(R.id.swipe_layout)
    public  SwipeRefreshLayout swipeLayout;

    @BindView(R.id.user_sex_img)
    ImageView userSexImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_schedule)
    TextView userSchedule;
    @BindView(R.id.attention_text)
    TextView attentionText;
    @BindView(R.id.fans_text)
    TextView fansText;
    @BindView(R.id.me_user_sign)
    TextView meUserSign;
    @BindView(R.id.usericon_lay)
    LinearLayout usericonLay;
    @BindView(R.id.user_bas_lay)
    LinearLayout userBasLay;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.im_setting)
    LinearLayout imSetting;
    @BindView(R.id.set_imageview)
    ImageView setImageview;
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator2;

    @BindView(R.id.bottombar)
    RelativeLayout bottombar;
    @BindView(R.id.close_image)
    ImageView closeImage;
    @BindView(R.id.content_lay)
    LinearLayout contentLay;

    private float headoff=0;
    private AppBarStateChangeListener appBarStateChangeListener;
    private UserMainPageFragment userMainPageFragment;
    private DynamicFragment dynamicFragment;
    private CareerFragment careerFragment;
    /**
     * Holds the three children in tab order (main page, dynamics, career), so positions 0, 1 and 2
     * here match the pager positions and the values of selectPageNo.
     */
    private  ArrayList<Fragment> fragmentList;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * Found with findViewById instead of a binding; getBgPic displays the avatar into it.
     */
    CircleImageView userIcon;
    private UserInfo userInfo;
    /**
     * Index of the visible tab (0 to 2). It is set by onPageSelected and by the schedule click,
     * and onRefresh reads it to reload only that tab.
     */
    private int selectPageNo;
    /**
     * Set from queryCurrentAccountHasPlayer on the header clicks and sent to the information
     * screen as the "careerinfo" extra.
     */
    private boolean HASCAREER;
    private Bitmap bitmap ;
    /**
     * Built in onCreateView and used by getBgPic, so getBgPic only works once onCreateView has
     * run.
     */
    public  DisplayImageOptions options;
    /**
     * Static pointer to the live instance. onViewCreated sets it, and onDestroyView clears it only
     * while it still points here, so a newer instance keeps its own reference.
     */
    public static UserInfoFragment handle;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_main_page_new, container, false);
        // Must run before any bound field is used; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        bottombar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the phone entry screen with argument 1; the flags start it as a new task
                // and clear any activities stacked above an existing instance.
                Intent intent = PhoneNumInputAty.newIntent(getActivity(), 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the prompt only for this view; the phone check in onViewCreated can show
                // it again the next time the view is created.
                bottombar.setVisibility(View.GONE);
            }
        });
        userIcon= (CircleImageView) view.findViewById(R.id.user_icon);
        // Loading, failure and empty URI all show the default head image. Results are cached in
        // memory and on disk, decoded with integer subsampling, and kept in RGB_565, which uses 2
        // bytes per pixel instead of 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)        //头像加载前
                .showImageOnFail(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default)
                .cacheInMemory(true)                                //设置加载图片后缓存到内存
                .cacheOnDisk(true)                                //设置加载图片后缓存到硬盘
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return view;
    }
    /**
     * Builds one URL from a fixed prefix plus the current profile image path and loads it twice:
     * once straight into the round avatar, and once as a bitmap that is blurred into the header
     * background.
     */
    public void getBgPic(){
        ImageLoader.getInstance().displayImage("http://www.hoopsapp.example/140_"+AccountBiz.queryCurrentProfileImageUrl(), userIcon, options);//头像图
        ImageLoader.getInstance().loadImage("http://www.hoopsapp.example/140_" +AccountBiz.queryCurrentProfileImageUrl(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Appending "" turns the failure type into text for the toast.
                ToastUtil.makeShortText(getActivity(),failReason.getType()+"");

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Any exception from blurring or setting the image is printed, and the header
                // keeps whatever image it had.
                try {
                    if(loadedImage!=null){
                        // Blurred with the argument 10 here, against 2 for the fallback drawable
                        // below.
                        imageViewHeader.setImageBitmap(FastBlur.doBlur(loadedImage, 10, false));//毛玻璃效果

                    }
                    else {
                        //默认背景
                        imageViewHeader.setImageBitmap(FastBlur.doBlur(AppUtils.drawableToBitmap(getResources().getDrawable(R.drawable.bg_guide)), 2, false));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }

        });
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Publishes this instance through the static handle.
        handle=this;
        Map<String, String> params = new HashMap<>();
        // Urls fills the initially empty map, so every parameter posted comes from that call.
        Urls.wrapRequestWithCodeOkhttp(params);
        // Status 1 means the message holds the bound number: it is saved to preferences and the
        // prompt is hidden. Any other status shows the prompt, and a parse exception leaves the
        // bar unchanged.
        OkHttpUtils.post("http://www.hoopsapp.example/m/phoneNum").params(params).execute(new StringCallback() {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                try {
                    ResponseData responseData = JSON.parseObject(s, ResponseData.class);
                    if (responseData.getStatus() == 1) {
                        String phoneNum = responseData.getMessage();
                        SharedPreferencesUtil.setUserphone(getActivity(), phoneNum);
                        bottombar.setVisibility(View.GONE);//已绑定手机，不显示绑定提示
                    } else {
                        bottombar.setVisibility(View.VISIBLE);//未绑定 提示绑定手机
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onAfter(boolean isFromCache, @Nullable  String s, Call call, @Nullable Response response, @Nullable Exception e) {
                // initLabels is chained here so the profile fetch starts only after the phone
                // request completes.
                super.onAfter(isFromCache, s, call, response, e);
                //网络加载label
                initLabels();
            }
        });
        //获取背景图
        getBgPic();
        ((AppCompatBaseActivity) getActivity()).setSupportActionBar(toolbar);
        // Runs last, after the toolbar has become the support action bar.
        setUpViews();
    }
    /**
     * Called only from the success path of initLabels, whose catch absorbs anything thrown here,
     * including get(0) on an empty table. It reads the row that initLabels just stored.
     */
    private void setData() {
        userInfo= UserBiz.userInfoDao.loadAll().get(0);
        //判断性别
        if(userInfo.getGender()!=null){
            // Only an exact match with the female string gives the female icon; null or any other
            // value gets the male icon.
            if( userInfo.getGender().equals("女") ){
                userSexImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_female));}
            else{
                userSexImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_male));
            }
        }else{
            userSexImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_male));
        }
        // The nick is used only if something remains after removing spaces; for example, "   "
        // falls back to the account name. Only the space character is stripped.
        if(userInfo.getNick()!=null&&userInfo.getNick().replaceAll(" ","").length()>0){
            userName.setText(userInfo.getNick());
        }else{
            userName.setText(userInfo.getAccountName());
        }
        attentionText.setText(userInfo.getFriend() + " 关注");
        fansText.setText(userInfo.getFans() + " 粉丝");
        // A null schedule count is shown as "0 比赛".
        userSchedule.setText( (userInfo.getScheduleCount()==null?"0":userInfo.getScheduleCount())+ " 比赛");
        String loActionSize="";
        String signSize="";
        // The signature line comes from AccountBiz's current user model, not from the table row
        // read above.
        net.renleria.model.UserInfo userDomain= AccountBiz.queryCurrentUserInfo();
        //判断签名
        if (userDomain.getLocation() != null && userDomain.getBriefing() != null) {
            if (!userDomain.getLocation().isEmpty() && !userDomain.getLocation().equals("未定位") && !userDomain.getBriefing().isEmpty()) {
                if (userDomain.getLocation().length() > 7) {
                    loActionSize = userDomain.getLocation().substring(0, 7) + "...";
                } else {
                    loActionSize = userDomain.getLocation();
                }
                if (userDomain.getBriefing().length() > 10) {
                    signSize = userDomain.getBriefing().substring(0, 10) + "...";
                } else {
                    signSize = userDomain.getBriefing();
                }
                meUserSign.setText(loActionSize + " | " + signSize);
            } else if (userDomain.getLocation().equals("未定位")) {
                if (userDomain.getBriefing().length() > 10) {
                    signSize = userDomain.getBriefing().substring(0, 10) + "...";
                } else {
                    signSize = userDomain.getBriefing();
                }
                meUserSign.setText(signSize);
            } else {
                meUserSign.setText(getString(R.string.no_tips));
            }

        } else if (userDomain.getLocation() != null && userDomain.getBriefing() == null) {
            // The location alone is cut at 6 characters, not 7, and here "未定位" is shown as it is.
            if (userDomain.getLocation().length() > 6) {
                loActionSize = userDomain.getLocation().substring(0, 6) + "...";
            } else {
                loActionSize= userDomain.getLocation();
            }
            meUserSign.setText(loActionSize);
        } else if (userDomain.getLocation() == null && userDomain.getBriefing() != null) {
            if (userDomain.getBriefing().length() > 10) {
                signSize = userDomain.getBriefing().substring(0, 10) + "...";
            } else {
                signSize = userDomain.getBriefing();
            }
            meUserSign.setText(signSize);
        } else {
            meUserSign.setText(getString(R.string.no_tips));
        }
        // Stops the spinner once the header is filled.
        swipeLayout.setRefreshing(false);
    }

    /**
     * Sets the toolbar title and the name from the first row of the user table. Only an empty
     * table is caught: it triggers a toast asking the user to log in again.
     */
    private void initActinoBar(){
        try{
            userInfo=UserBiz.userInfoDao.loadAll().get(0);
            if (userInfo.getNick() != null&&userInfo.getNick().replaceAll(" ","").length()>0) {
                toolbarTitle.setText(userInfo.getNick());
                userName.setText(userInfo.getNick());
            } else {
                // Reads the table again for the title, which gives the same first row as userInfo.
                toolbarTitle.setText(UserBiz.userInfoDao.loadAll().get(0).getAccountName());
                userName.setText(userInfo.getAccountName());
            }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
            ToastUtil.makeShortText(getActivity(),"数据出错，请重新登录");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(NEEDREFRESH){
            getBgPic();
            NEEDREFRESH=false;
        }
        // Runs on every resume, so a name changed on another screen appears when the user returns.
        initActinoBar();
        shouldShow();
    }

    private void shouldShow() {
        // Any stored value other than the literal text "null" counts as bound. This check can only
        // hide the bar, never show it.
        if(!SharedPreferencesUtil.getUserphone(getActivity()).equals("null")){
            bottombar.setVisibility(View.GONE);//已绑定手机，不显示绑定提示
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setUpViews() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.cl_renleria_blue);
        swipeLayout.setProgressBackgroundColor(R.color.cl_main_bg);
        // Keeps the collapsing layout from drawing its own title, so only toolbarTitle shows the
        // name.
        collapsingToolbar.setTitleEnabled(false);
        initActinoBar();
        actionBarResponsive();
         appBarStateChangeListener = new AppBarStateChangeListener(swipeLayout) {
             @Override
             public void onStateChanged(AppBarLayout appBarLayout, State state) {
                 if(toolbarTitle!=null) {
                     // Collapsed: the title is fully visible, the header content is hidden and the
                     // toolbar turns main_page_black. Expanded reverses all three and makes the
                     // toolbar transparent.
                     if (state == State.COLLAPSED) {
                         // View.setAlpha exists from API 11; older devices go through
                         // setAlphaForView instead.
                         if (Build.VERSION.SDK_INT >= 11) {
                             toolbarTitle.setAlpha(1);
                             contentLay.setAlpha(0);
                         } else {
                             setAlphaForView(toolbarTitle, 1f);
                             setAlphaForView(contentLay, 0f);
                         }
                         toolbar.setBackgroundColor(getResources().getColor(R.color.main_page_black));
                         collapsingToolbar.setContentScrimColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                     } else if (state == State.EXPANDED) {
                         if (Build.VERSION.SDK_INT >= 11) {
                             toolbarTitle.setAlpha(0);
                             contentLay.setAlpha(1);
                         } else {
                             setAlphaForView(toolbarTitle, 0f);
                             setAlphaForView(contentLay, 1f);
                         }
                         toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                         collapsingToolbar.setContentScrimColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                     }
                 }
             }
            @Override
             public void onOffsetChanged(State state, final float v, int verticalOffset) {
                 if(toolbarTitle!=null) {
                     // During a drag (IDLE), the toolbar stays transparent and the title hidden,
                     // while the header content fades as 1 - v; for example, v = 0.25 gives alpha
                     // 0.75.
                     if (state == State.IDLE) {
                         toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                         if (Build.VERSION.SDK_INT >= 11) {
                             toolbarTitle.setAlpha(0);
                             contentLay.setAlpha(1 - v);
                             collapsingToolbar.setContentScrimColor((int) new ArgbEvaluator().evaluate(v, ContextCompat.getColor(getActivity(), android.R.color.transparent), ContextCompat.getColor(getActivity(), R.color.transparent)));
                         } else {
                             toolbarTitle.setAlpha(0);
                             contentLay.setAlpha(v);
                             collapsingToolbar.setContentScrimColor((int) new com.nineoldandroids.animation.ArgbEvaluator().evaluate(v, ContextCompat.getColor(getActivity(), android.R.color.transparent), ContextCompat.getColor(getActivity(), R.color.transparent)));
                         }
                     }
                 }
             }
         };
        // Registered after the listener is fully built, so offset callbacks never reach a partly
        // set-up object.
        appBar.addOnOffsetChangedListener(appBarStateChangeListener);
        fragmentList=new ArrayList<Fragment>();
        // The order of the adds fixes the tab positions 0, 1 and 2, which onPageSelected,
        // onRefresh and the schedule click all depend on.
        userMainPageFragment=new UserMainPageFragment(false,0L,null);
        dynamicFragment=new DynamicFragment(false,0L,"","");
        careerFragment=new CareerFragment(false,0L,"","");
        fragmentList.add(userMainPageFragment);
        fragmentList.add(dynamicFragment);
        fragmentList.add(careerFragment);
        // Titles must stay in the same order as fragmentList, because both the navigator and the
        // pager adapter index them by position.
        List<String> titleList = new ArrayList<String>();
        titleList.add(getString(R.string.label_mainpage));
        titleList.add(getString(R.string.label_myaction));
        titleList.add(getString(R.string.label_data));

        //一个导航对象
        CommonNavigator commonNavigator2 = new CommonNavigator(getActivity());
        //模式平分
        commonNavigator2.setAdjustMode(true);
        //设置适配器
        commonNavigator2.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }
            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_gray));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.cl_renleria_blue));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps without animation; onPageSelected still fires and runs the first
                        // load for that tab.
                        viewPager.setCurrentItem(index,false);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return badgePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {//下划线指示器
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);//填充的宽度随着文字的宽度
                List<String> colorList = new ArrayList<>();
                // A single color, so the underline does not change color between tabs.
                colorList.add("#40adb4");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        // 设置导航
        magicIndicator2.setNavigator(commonNavigator2);

        // 设置适配器
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        // The adapter receives the same list and titles used by the navigator.
        viewPager.setAdapter(myFragmentPagerAdapter);
        // With three pages, a limit of 3 keeps every child alive, so switching tabs does not
        // destroy their views.
        viewPager.setOffscreenPageLimit(3);

        // 设置ViewPager
        tabLayout.setupWithViewPager(viewPager);
        //为了点击生效
        viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // A horizontal drag disables pull-to-refresh so that swiping between tabs is
                    // not taken as a refresh; up or cancel enables it again. Returning false lets
                    // the pager handle the event normally.
                    switch(motionEvent.getAction()){
                        case MotionEvent.ACTION_MOVE:
                            swipeLayout.setEnabled(false);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP://点击和滑动 共存
                            swipeLayout.setEnabled(true);
                            break;
                            }
                    return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float posOff, int posOffpix) {
                // The magic indicator is not attached to the pager, so every pager callback is
                // forwarded to it by hand.
                magicIndicator2.onPageScrolled(pos,posOff,posOffpix);
            }
            @Override
            public void onPageSelected(int position) {
                magicIndicator2.onPageSelected(position);
                // Each child loads only the first time its tab is selected, and isFirstin is set
                // afterwards so later selections skip the load; only onRefresh reloads. Tab 0 also
                // copies the career flag into its child.
                if (position == 0) {
                    selectPageNo = 0;
                    if(AccountBiz.queryCurrentAccountHasCareer()){
                        userMainPageFragment.HASCAREER=true;
                    }else {
                        userMainPageFragment.HASCAREER=false;
                    }
                    if (!userMainPageFragment.isFirstin) {
                            userMainPageFragment.getJoinLeague();
                    }
                    userMainPageFragment.isFirstin = true;
                } else if (position == 1) {
                    selectPageNo = 1;
                    if (!dynamicFragment.isFirstin) {
                             dynamicFragment.getDynamic(1,3);
                    }
                    dynamicFragment.isFirstin = true;
                } else if (position == 2) {
                    selectPageNo = 2;
                    if (!careerFragment.isFirstin) {
                            careerFragment.loadFromServer();
                    }
                    careerFragment.isFirstin = true;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator2.onPageScrollStateChanged(state);
            }
        });
        // Tab 0 is visible at start without onPageSelected firing, so its first load is triggered
        // here.
        if (!userMainPageFragment.isFirstin) {
                userMainPageFragment.getJoinLeague();
        }
        userMainPageFragment.isFirstin = true;
        selectPageNo = 0;
    }

    private void actionBarResponsive() {
        // The toolbar becomes action bar height + tab height + 8 px; for example, 168 + 144 + 8 =
        // 320. It is left unchanged when the action bar height is not positive.
        int aph = AppUtils.getActionBarHeightPixel(getActivity());
        int tbh = AppUtils.getTabHeight(getActivity());
        if (aph > 0) {
            toolbar.getLayoutParams().height = aph+tbh+8;
            toolbar.requestLayout();
        }
    }

    /**
     * Fallback for API levels below 11. A zero-length animation from alpha to the same alpha, with
     * fillAfter, holds the drawn alpha after it ends without changing the view's own alpha
     * property.
     */
    private void setAlphaForView(View v, float alpha) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }
    //bitmap转drawable
    public static Drawable bitmapToDrawble(Bitmap bitmap,Context mcontext){
        // Passing the resources lets the drawable take the screen density.
        return new BitmapDrawable(mcontext.getResources(), bitmap);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound fields are null, which is why the later network callbacks check
        // or catch a null swipeLayout.
        unbinder.unbind();
        if (handle == this) {
            handle = null;
        }
    }
    @Override
    public void onRefresh() {
        getBgPic();
        initLabels();
        if (selectPageNo == 0 && userMainPageFragment != null) {
              userMainPageFragment.getJoinLeague();
        } else if (selectPageNo == 1 && dynamicFragment != null) {
              dynamicFragment.getDynamic(1,3);
        } else if (selectPageNo == 2 && careerFragment != null) {
              careerFragment.loadFromServer();
        }

    }

    /**
     * Posts the current user id. On status 1 the message is parsed as a UserInfo and becomes the
     * only row of the table, which setData and initActinoBar read as get(0). Any other status, or
     * any exception, only stops the spinner.
     */
    private void initLabels() {
        RequestParams params = new RequestParams();
        params.put("userId", AccountBiz.queryCurrentUserId());
        Urls.wrapRequestWithCode(params);
        AsyncHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    ResponseData responseData = JSON.parseObject(s.toString(), ResponseData.class);
                    if (responseData.getStatus() == 1) {
                        userInfo = JSON.parseObject(responseData.getMessage(), UserInfo.class);
                        // deleteAll before insertOrReplace leaves this profile as the only row.
                        UserBiz.userInfoDao.deleteAll();
                        UserBiz.userInfoDao.insertOrReplace(userInfo);
                        setData();
                    } else {
                        swipeLayout.setRefreshing(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // The inner catch covers a spinner that is already null because the view was
                    // unbound.
                    try{
                        swipeLayout.setRefreshing(false);
                        }catch (NullPointerException nulle){nulle.printStackTrace();}
                    }
            }
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The null check matters when the response arrives after onDestroyView.
                if (swipeLayout != null) swipeLayout.setRefreshing(false);
            }
        };
        AsyncHttpUtil.post("http://www.hoopsapp.example/m/getProfileHead", params, handler);
    }
        /**
         * One handler serves six bound views and dispatches on the view id.
         */
        @OnClick({R.id.im_setting, R.id.usericon_lay,R.id.user_bas_lay, R.id.user_schedule, R.id.attention_text, R.id.fans_text})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.im_setting:
                    Intent intent= new Intent(getActivity(), SettingActivity.class);
                    intent.putExtra("title", getString(R.string.label_settings));
                    intent.putExtra("userId", AccountBiz.queryCurrentUserId());
                    startActivity(intent);
                    break;
                case R.id.usericon_lay:
                    // The avatar and the basic info block open the same information screen with
                    // the player flag. With no current user id, an error toast is shown instead.
                    if (AccountBiz.queryCurrentAccountHasPlayer()) {
                        HASCAREER = true;
                    } else {
                        HASCAREER = false;
                    }
                    if (AccountBiz.queryCurrentUserId() != null) {
                        Intent intentb = new Intent(getActivity(), InformationActivity.class);
                        intentb.putExtra("careerinfo", HASCAREER);
                        startActivity(intentb);
                    }else{
                        ToastUtil.makeShortText(getActivity(), getString(R.string.hint_Error_User));

                    }
                    break;
                case R.id.user_bas_lay:
                    if (AccountBiz.queryCurrentAccountHasPlayer()) {
                        HASCAREER = true;
                    } else {
                        HASCAREER = false;
                    }
                    if (AccountBiz.queryCurrentUserId() != null) {
                        Intent iconIntent = new Intent(getActivity(), InformationActivity.class);
                        iconIntent.putExtra("careerinfo", HASCAREER);
                        startActivity(iconIntent);
                    }else{
                        ToastUtil.makeShortText(getActivity(), getString(R.string.hint_Error_User));
                    }
                    break;
                //比赛点击切换
                case R.id.user_schedule:
                    // Switches to the dynamics tab without animation, runs its first load if
                    // needed, then drives the app bar toward collapsed.
                    viewPager.setCurrentItem(1,false);
                    selectPageNo=1;
                    if (!dynamicFragment.isFirstin) {
                        dynamicFragment.getDynamic(1,3);
                    }
                    dynamicFragment.isFirstin = true;
                    // Steps currentd from 0 in steps of 20 while it is below the total scroll
                    // range, and passes it as the dy of a nested pre-scroll to the app bar
                    // behavior. With a range of 300, that is 15 passes with dy values 0, 20, up to
                    // 280. Each pass also forces the collapsed look through the listener.
                    int enpddy=appBar.getTotalScrollRange();//偏移量
                    int dy=20;
                    int currentd=0;
                     while (currentd<enpddy){
                         dy=20;
                         appBar.computeScroll();
                         CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                         final CoordinatorLayout.Behavior behavior = lp.getBehavior();
                         behavior.onNestedPreScroll(coordinator, appBar,viewPager, 0,currentd, new int[]{0,0});
                         appBarStateChangeListener.onStateChanged(appBar, AppBarStateChangeListener.State.COLLAPSED);
                         currentd+=dy;
                     }
                    break;
                //我关注的人
                case R.id.attention_text:
                    // The "type" extra selects the list: "friend" here and "fans" below. The user
                    // id goes under "userid", spelled differently from the "userId" key used for
                    // settings.
                    Intent conIntent = new Intent(getActivity(), FansFriendActivity.class);
                    conIntent.putExtra("title", getString(R.string.title_activity_friend));
                    conIntent.putExtra("type","friend");
                    conIntent.putExtra("userid", AccountBiz.queryCurrentUserId());
                    startActivity(conIntent);
                    break;
                //关注我的人
                case R.id.fans_text:
                    Intent fanIntent = new Intent(getActivity(), FansFriendActivity.class);
                    fanIntent.putExtra("title", getString(R.string.title_activity_fans));
                    fanIntent.putExtra("type","fans");
                    fanIntent.putExtra("userid", AccountBiz.queryCurrentUserId());
                    startActivity(fanIntent);
                    break;
            }

        }
}
