/*
 * Bottom tab bar with five tabs that forwards tab choices to a presenter and refreshes a
 * reselected home or dynamic tab. onFinishInflate binds the child views and registers this view as
 * click listener; onClick filters rapid repeats, passes the tab index to setChange, and compares
 * the new selectedTab with currentTab to spot a second tap. setPageData stores per-tab titles and
 * icon URLs that the style methods later load, so it must run before them for remote icons to
 * show. Both refresh spinners share one Animation, which the stop methods and onDetachedFromWindow
 * cancel.
 */
package net.renleria.mvp.homePage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.readystatesoftware.viewbadger.BadgeView;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.LogoGlide;
import net.renleria.util.NetWorkAvaliable;

/**
 * Implements BaseInterface so a presenter can be attached through setPresenter and the bar handed
 * out through getView; taps on all five tab layouts arrive in onClick.
 */
public class HPBottomTabLi extends LinearLayout implements BaseInterface, View.OnClickListener  {

    /**
     * Context from the constructor; the reselect, spinner start and spinner stop methods return
     * early when it is null.
     */
    public Context context;

    /**
     * Tab indices shared by onClick, setStyle, setUpdateDot, hideUpdateBadge and
     * LoadPortraitManager.pageNumber; changing a value changes which tab each of them addresses.
     */
    public static final int TYPE_DYNAMIC = 0;
    public static final int TYPE_HOME = 1;
    public static final int TYPE_CAREER = 2;
    public static final int TYPE_USER_INFO = 3;
    public static final int TYPE_SERVER = 4;

    /**
     * Tab the bar last treated as active: seeded from LoadPortraitManager.pageNumber in
     * onFinishInflate and overwritten with selectedTab at the end of each onClick that passes the
     * double-click check.
     */
    public int currentTab = 0;
    /**
     * 默认为动态
     */
    public int selectedTab = 0;
    /**
     * Cast from the BasePresenter given to setPresenter; while it is null, setChange does nothing
     * and a reselect only spins the icon.
     */
    public HPBottomTabPresenter presenter;

    public RecyclerView recyclerView;
    public LinearLayout linearLayout;
    public RelativeLayout homeLayout;
    public RelativeLayout serverLayout;
    public RelativeLayout dynamicLayout;
    public RelativeLayout careerLayout;
    public RelativeLayout meLayout;
    public ImageView homeImage;
    public ImageView dynamicImage;
    public ImageView serverImage;
    public ImageView careerImage;
    public ImageView meImage;

    public TextView homeText;
    public TextView dynamicText;
    public TextView serverText;
    public TextView careerText;
    public TextView meText;
    /**
     * Anchor images for the two badges created in onFinishInflate; only the dynamic and user-info
     * tabs have a badge.
     */
    public ImageView dynamicBadgeTarget;
    public ImageView meBadgeTarget;
    public BadgeView dynamicBadgeView;
    public BadgeView meBadgeView;

    /**
     * Two-argument constructor, the form LayoutInflater uses for XML; it loads the rotate
     * animation here, before onFinishInflate has bound any child view.
     */
    public HPBottomTabLi(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initAnimation();
    }

    /**
     * Loads the single Animation that the home and dynamic spinner views both reuse.
     */
    private void initAnimation() {
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.home_rotate_refresh);
    }

    /**
     * Runs on a second tap of the home tab: with a context, a network connection and a current
     * account per AccountBiz, it asks the presenter to refresh the competition page and starts the
     * spinner; any failed check leaves everything unchanged.
     */
    private void onHomeTabReselected() {
        if (context == null) {
            return;
        }
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            return;
        }
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            return;
        }
        // Without a presenter no refresh is requested, yet the spinner below still starts.
        if (presenter != null) {
            presenter.refreshCompetitionFragment();
        }
        startHomeRotateAnim();
    }

    /**
     * Same three checks as the home case, but refreshes the dynamic page and spins the dynamic
     * icon.
     */
    private void onDynamicTabReselected() {
        if (context == null) {
            return;
        }
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            return;
        }
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            return;
        }
        if (presenter != null) {
            presenter.refreshDynamicFragment();
        }
        startDynamicRotateAnim();
    }

    /**
     * Spinner images shown in place of the home and dynamic icons while a refresh runs; both are
     * bound in onFinishInflate and share rotateAnimation.
     */
    public ImageView homeRotateView;
    public ImageView dynamicRotateView;
    /**
     * One instance for both spinners, so hasStarted in either stop method reports a start made
     * from either tab.
     */
    public Animation rotateAnimation;

    /**
     * Selected and unselected icon sources per tab, filled by setPageData and read by the style
     * methods; each pair stays null until setPageData receives that tab's id.
     */
    public String dynamicSelectImg;//高亮
    public String dynamicUnselectImg;//正常
    public String serverSelectImg;
    public String serverUnselectImg;
    public String careerSelectImg;
    public String careerUnselectImg;
    public String mineSelectImg;
    public String mineUnselectImg;
    public String homeSelectImg;
    public String homeUnselectImg;
    /**
     * Outer container per tab; setPageData makes a tab's frame visible when that tab's entry
     * arrives.
     */
    public FrameLayout homeFrame;
    public FrameLayout dynamicFrame;
    public FrameLayout serverFrame;
    public FrameLayout careerFrame;
    public FrameLayout mineFrame;

    /**
     * 开启首页背景旋转动画
     */
    private void startHomeRotateAnim() {
        if (context == null) {
            return;
        }
        if (homeRotateView == null) {
            return;
        }
        // Swaps the home icon for the spinner first, then attaches and starts the shared animation
        // on the spinner view.
        homeRotateView.setVisibility(View.VISIBLE);
        homeImage.setVisibility(View.INVISIBLE);
        if (rotateAnimation == null) {
            return;
        }
        // setAnimation binds the shared animation to this view and start begins it;
        // stopCompetitionRotateAnim later detaches it with setAnimation(null).
        homeRotateView.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    /**
     * Dynamic-tab counterpart of startHomeRotateAnim, swapping the dynamic icon for its spinner
     * view.
     */
    private void startDynamicRotateAnim() {
        if (context == null) {
            return;
        }
        if(dynamicRotateView == null){
            return;
        }
        dynamicRotateView.setVisibility(View.VISIBLE);
        dynamicImage.setVisibility(View.INVISIBLE);
        if (rotateAnimation == null) {
            return;
        }
        dynamicRotateView.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    /**
     * Ends the home spinner: detaches the animation, hides the spinner, shows the icon again and
     * cancels the shared animation; nothing happens unless that animation has started.
     */
    public void stopCompetitionRotateAnim() {
        if (context == null) {
            return;
        }
        if (rotateAnimation == null) {
            return;
        }
        if (!rotateAnimation.hasStarted()) {
            return;
        }
        homeRotateView.setAnimation(null);
        homeRotateView.setVisibility(View.GONE);
        homeImage.setVisibility(View.VISIBLE);
        rotateAnimation.cancel();
        if (homeImage == null) {
            return;
        }
        // Restores the icon by currentTab: currentTab 1 (home) gives icon_home_home, any other
        // value gives icon_home_home_normal.
        if (currentTab == TYPE_HOME) {
            homeImage.setImageResource(R.drawable.icon_home_home);
        } else {
            homeImage.setImageResource(R.drawable.icon_home_home_normal);
        }
    }

    /**
     * Mirror of stopCompetitionRotateAnim for the dynamic spinner and icon.
     */
    public void stopDynamicRotateAnim() {
        if (context == null) {
            return;
        }
        if (rotateAnimation == null) {
            return;
        }
        if (!rotateAnimation.hasStarted()) {
            return;
        }
        dynamicRotateView.setAnimation(null);
        dynamicRotateView.setVisibility(View.GONE);
        dynamicImage.setVisibility(View.VISIBLE);
        rotateAnimation.cancel();
        if (dynamicImage == null) {
            return;
        }
        // currentTab 0 (dynamic) restores the highlighted drawable; any other tab gets the normal
        // one.
        if (currentTab == TYPE_DYNAMIC) {
            dynamicImage.setImageResource(R.drawable.icon_home_dynamic);
        } else {
            dynamicImage.setImageResource(R.drawable.icon_home_dynamic_normal);
        }
    }

    /**
     * The cast requires an HPBottomTabPresenter; any other BasePresenter makes it throw
     * ClassCastException.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (HPBottomTabPresenter) presenter;
    }

    /**
     * Cancels the shared animation when the bar leaves the window, so neither spinner keeps
     * running on a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    /**
     * Runs once the XML children are inflated, the first point where findViewById can find them;
     * the style, badge, spinner and page-data methods all dereference views bound here.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        KLog.e("zzz", "onFinishInflate");
        linearLayout = (LinearLayout) findViewById(R.id.linearlayout);
        homeFrame = (FrameLayout) findViewById(R.id.mHomeFrameLayout);
        dynamicFrame = (FrameLayout) findViewById(R.id.mDynamicFrameLayout);
        serverFrame = (FrameLayout) findViewById(R.id.mServerFrameLayout);
        careerFrame = (FrameLayout) findViewById(R.id.mCareerFrameLayout);
        mineFrame = (FrameLayout) findViewById(R.id.mMineFrameLayout);

        homeLayout = (RelativeLayout) findViewById(R.id.home_lay);
        dynamicLayout = (RelativeLayout) findViewById(R.id.dynamic_lay);
        serverLayout = (RelativeLayout) findViewById(R.id.server_lay);
        careerLayout = (RelativeLayout) findViewById(R.id.career_lay);
        meLayout = (RelativeLayout) findViewById(R.id.me_lay);

        homeImage = (ImageView) findViewById(R.id.home_image);
        dynamicImage = (ImageView) findViewById(R.id.dynamic_image);
        serverImage = (ImageView) findViewById(R.id.server_image);
        careerImage = (ImageView) findViewById(R.id.career_image);
        meImage = (ImageView) findViewById(R.id.me_image);

        homeRotateView = (ImageView) findViewById(R.id.rotate_view_home);
        dynamicRotateView = (ImageView) findViewById(R.id.rotate_view_dynamic);

        homeText = (TextView) findViewById(R.id.home_text);
        dynamicText = (TextView) findViewById(R.id.dynamic_text);
        serverText = (TextView) findViewById(R.id.server_text);
        careerText = (TextView) findViewById(R.id.career_text);
        meText = (TextView) findViewById(R.id.me_text);

        dynamicBadgeTarget = (ImageView) findViewById(R.id.imageView1);
        meBadgeTarget = (ImageView) findViewById(R.id.imageView4);

        // setOnClickListener also makes the container clickable, so even with a null listener,
        // taps on the bar outside the tab layouts are consumed and do nothing.
        linearLayout.setOnClickListener(null);
        // The five tab layouts route to onClick, which tells them apart by view id.
        dynamicLayout.setOnClickListener(this);
        serverLayout.setOnClickListener(this);
        careerLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        meLayout.setOnClickListener(this);

        //更新小红点
        dynamicBadgeView = new BadgeView(this.getContext(), dynamicBadgeTarget);
        // Badges are created once here against their target images; setUpdateDot and
        // hideUpdateBadge later show or hide them.
        meBadgeView = new BadgeView(this.getContext(), meBadgeTarget);

        // Fully transparent, so the bar shows whatever lies behind it.
        setBackgroundColor(Color.TRANSPARENT);
        // Starts from the tab index stored in LoadPortraitManager, so a first tap on the tab
        // already showing counts as a reselect.
        currentTab = LoadPortraitManager.getInstance().pageNumber;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Handles taps on the five tab layouts: the index goes to setChange and selectedTab, and a tap
     * on home or dynamic while that tab is already currentTab triggers its refresh. Example: with
     * currentTab 1, tapping home_lay sets selectedTab 1, both are 1, so onHomeTabReselected runs;
     * with currentTab 0 the same tap only switches, then currentTab becomes 1.
     */
    @Override
    public void onClick(View view) {
        // A tap flagged by isFastDoubleClick ends here, so neither setChange, selectedTab nor
        // currentTab is touched.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        // An id outside the five cases leaves selectedTab at its previous value.
        switch (view.getId()) {
            case R.id.dynamic_lay:
                setChange(TYPE_DYNAMIC);
                selectedTab =  TYPE_DYNAMIC;
                break;
            case R.id.home_lay:
                setChange(TYPE_HOME);
                selectedTab =  TYPE_HOME;
                break;
            case R.id.career_lay:
                setChange(TYPE_CAREER);
                selectedTab =  TYPE_CAREER;
                break;
            case R.id.me_lay:
                setChange(TYPE_USER_INFO);
                selectedTab =  TYPE_USER_INFO;
                break;
            case R.id.server_lay:
                setChange(TYPE_SERVER);
                selectedTab =  TYPE_SERVER;
                break;
        }
        // Both checks read currentTab before it is overwritten below; reversing that order would
        // make every tap on home or dynamic look like a reselect.
        if (selectedTab == TYPE_HOME && currentTab == TYPE_HOME) {
            //再次点击了首页
            CLog.error("tabdev", "再次点击了首页");
            onHomeTabReselected();
        }
        if (selectedTab == TYPE_DYNAMIC && currentTab == TYPE_DYNAMIC) {
            //再次点击了动态
            CLog.error("tabdev", "再次点击了动态");
            onDynamicTabReselected();
        }
        // Recorded even when setChange skipped the presenter, so the next tap compares against
        // this tab.
        currentTab = selectedTab;
    }

    /**
     * Writes the index to LoadPortraitManager.pageNumber and passes it to the presenter's
     * setChoiceItem; with no presenter neither happens.
     */
    public void setChange(int index) {
        if (presenter != null) {
            LoadPortraitManager.getInstance().pageNumber = index;
            presenter.setChoiceItem(index);
        }
    }

    public void showCancelLayout() {
    }

    public void hideCancelLayout() {
    }

    /**
     * Restyles the bar for a tab index; a value outside 0 to 4 leaves it unchanged. Nothing in
     * this class calls it, so the highlight moves only when another caller passes the index.
     */
    public void setStyle(int position) {
        //根据position选择相应的样式
        //修改pos顺序后此处的对应关系也要修改
        if (position == TYPE_DYNAMIC) {
            dynamicStyle();
        } else if (position == TYPE_HOME) {
            homeStyle();
        } else if(position ==  TYPE_SERVER){
            serverStyle();
        } else if (position == TYPE_CAREER) {
            careerStyle();
        } else if (position == TYPE_USER_INFO) {
            meStyle();
        }
    }

    /**
     * 设置更新小红点
     */
    public void setUpdateDot(int type) {
        // Only the dynamic and user-info tabs own a badge; any other type is ignored.
        if (type == TYPE_DYNAMIC) {
            setShowNoNumDot(dynamicBadgeView);
        } else if (type == TYPE_USER_INFO) {
            setShowNoNumDot(meBadgeView);
        }
    }

    /**
     * Hides the dynamic or user-info badge only if it is currently shown; other types and null
     * badges are skipped.
     */
    public void hideUpdateBadge(int type) {
        if (type == TYPE_DYNAMIC) {
            if (dynamicBadgeView != null && dynamicBadgeView.isShown()) {
                dynamicBadgeView.hide();
            }
        } else if (type == TYPE_USER_INFO) {
            if (meBadgeView != null && meBadgeView.isShown()) {
                meBadgeView.hide();
            }
        }
    }

    /**
     * Sets the red_dot background and the position value 3, then shows the badge; no text is set
     * here, and a null badge is ignored.
     */
    private void setShowNoNumDot(BadgeView badgeView) {
        if (badgeView != null) {
            badgeView.setBackgroundResource(R.drawable.red_dot);
            badgeView.setBadgePosition(3);
            badgeView.show();
        }
    }

    public void setMessageDot(int num) {
    }

    public void hideMessageDot() {
    }

    public void changeMessageDot(int num) {
    }

    /**
     * Highlights home using bundled drawables only, ignoring the URLs from setPageData, and
     * enables all five layouts; the server tab's icon and text color are not touched.
     */
    public void defaultHomeStyle() {
        dynamicLayout.setClickable(true);
        careerLayout.setClickable(true);
        serverLayout.setClickable(true);
        homeLayout.setClickable(true);
        meLayout.setClickable(true);

        homeImage.setImageResource(R.drawable.icon_home_home);
        dynamicImage.setImageResource(R.drawable.icon_home_dynamic_normal);
        careerImage.setImageResource(R.drawable.icon_home_career_normal);
        meImage.setImageResource(R.drawable.icon_home_mine_normal);

        homeText.setTextColor(AppUtils.getColor(R.color.color_EC6438));
        dynamicText.setTextColor(AppUtils.getColor(R.color.text_head2));
        careerText.setTextColor(AppUtils.getColor(R.color.text_head2));
        meText.setTextColor(AppUtils.getColor(R.color.text_head2));
    }

    /**
     * Highlights home and dims the other four, loading each icon from the URL stored by
     * setPageData with a bundled drawable passed alongside. Home stays clickable while selected,
     * so a second tap reaches onClick and can trigger the refresh.
     */
    public void homeStyle() {
        dynamicLayout.setClickable(true);
        careerLayout.setClickable(true);
        serverLayout.setClickable(true);
        homeLayout.setClickable(true);
        meLayout.setClickable(true);

        LogoGlide.loadBase(homeSelectImg, R.drawable.icon_home_home).into(homeImage);
        LogoGlide.loadBase(dynamicUnselectImg, R.drawable.icon_home_dynamic_normal).into(dynamicImage);
        LogoGlide.loadBase(serverUnselectImg, R.drawable.icon_home_mall_normal).into(serverImage);
        LogoGlide.loadBase(careerUnselectImg, R.drawable.icon_home_career_normal).into(careerImage);
        LogoGlide.loadBase(mineUnselectImg, R.drawable.icon_home_mine_normal).into(meImage);

        homeText.setTextColor(AppUtils.getColor(R.color.color_EC6438));
        dynamicText.setTextColor(AppUtils.getColor(R.color.text_head2));
        serverText.setTextColor(AppUtils.getColor(R.color.text_head2));
        careerText.setTextColor(AppUtils.getColor(R.color.text_head2));
        meText.setTextColor(AppUtils.getColor(R.color.text_head2));
    }

    /**
     * Same as homeStyle with dynamic highlighted; dynamic likewise stays clickable so that
     * reselecting it refreshes the dynamic page.
     */
    public void dynamicStyle() {
        dynamicLayout.setClickable(true);
        careerLayout.setClickable(true);
        serverLayout.setClickable(true);
        homeLayout.setClickable(true);
        meLayout.setClickable(true);

        LogoGlide.loadBase(homeUnselectImg, R.drawable.icon_home_home_normal).into(homeImage);
        LogoGlide.loadBase(dynamicSelectImg, R.drawable.icon_home_dynamic).into(dynamicImage);
        LogoGlide.loadBase(serverUnselectImg, R.drawable.icon_home_mall_normal).into(serverImage);
        LogoGlide.loadBase(careerUnselectImg, R.drawable.icon_home_career_normal).into(careerImage);
        LogoGlide.loadBase(mineUnselectImg, R.drawable.icon_home_mine_normal).into(meImage);

        dynamicText.setTextColor(AppUtils.getColor(R.color.color_EC6438));
        homeText.setTextColor(AppUtils.getColor(R.color.text_head2));
        serverText.setTextColor(AppUtils.getColor(R.color.text_head2));
        careerText.setTextColor(AppUtils.getColor(R.color.text_head2));
        meText.setTextColor(AppUtils.getColor(R.color.text_head2));
    }

    /**
     * Highlights the server tab and makes its own layout unclickable, so tapping it again produces
     * no onClick at all; onClick also has no reselect action for this tab.
     */
    public void serverStyle(){
        dynamicLayout.setClickable(true);
        careerLayout.setClickable(true);
        serverLayout.setClickable(false);
        homeLayout.setClickable(true);
        meLayout.setClickable(true);

        LogoGlide.loadBase(homeUnselectImg, R.drawable.icon_home_home_normal).into(homeImage);
        LogoGlide.loadBase(dynamicUnselectImg, R.drawable.icon_home_dynamic_normal).into(dynamicImage);
        LogoGlide.loadBase(serverSelectImg, R.drawable.icon_home_mall).into(serverImage);
        LogoGlide.loadBase(careerUnselectImg, R.drawable.icon_home_career_normal).into(careerImage);
        LogoGlide.loadBase(mineUnselectImg, R.drawable.icon_home_mine_normal).into(meImage);

        careerText.setTextColor(AppUtils.getColor(R.color.text_head2));
        homeText.setTextColor(AppUtils.getColor(R.color.text_head2));
        serverText.setTextColor(AppUtils.getColor(R.color.color_EC6438));
        dynamicText.setTextColor(AppUtils.getColor(R.color.text_head2));
        meText.setTextColor(AppUtils.getColor(R.color.text_head2));
    }

    /**
     * Highlights career and disables taps on its own layout while it is selected, as serverStyle
     * does for the server tab.
     */
    public void careerStyle(){
        dynamicLayout.setClickable(true);
        careerLayout.setClickable(false);
        serverLayout.setClickable(true);
        homeLayout.setClickable(true);
        meLayout.setClickable(true);

        LogoGlide.loadBase(homeUnselectImg, R.drawable.icon_home_home_normal).into(homeImage);
        LogoGlide.loadBase(dynamicUnselectImg, R.drawable.icon_home_dynamic_normal).into(dynamicImage);
        LogoGlide.loadBase(serverUnselectImg, R.drawable.icon_home_mall_normal).into(serverImage);
        LogoGlide.loadBase(careerSelectImg, R.drawable.icon_home_career).into(careerImage);
        LogoGlide.loadBase(mineUnselectImg, R.drawable.icon_home_mine_normal).into(meImage);

        careerText.setTextColor(AppUtils.getColor(R.color.color_EC6438));
        homeText.setTextColor(AppUtils.getColor(R.color.text_head2));
        serverText.setTextColor(AppUtils.getColor(R.color.text_head2));
        dynamicText.setTextColor(AppUtils.getColor(R.color.text_head2));
        meText.setTextColor(AppUtils.getColor(R.color.text_head2));
}



    /**
     * Highlights the user-info tab and disables taps on its own layout while it is selected.
     */
    public void meStyle(){
        dynamicLayout.setClickable(true);
        careerLayout.setClickable(true);
        serverLayout.setClickable(true);
        homeLayout.setClickable(true);
        meLayout.setClickable(false);

        LogoGlide.loadBase(homeUnselectImg, R.drawable.icon_home_home_normal).into(homeImage);
        LogoGlide.loadBase(dynamicUnselectImg, R.drawable.icon_home_dynamic_normal).into(dynamicImage);
        LogoGlide.loadBase(serverUnselectImg, R.drawable.icon_home_mall_normal).into(serverImage);
        LogoGlide.loadBase(careerUnselectImg, R.drawable.icon_home_career_normal).into(careerImage);
        LogoGlide.loadBase(mineSelectImg, R.drawable.icon_home_mine).into(meImage);

        meText.setTextColor(AppUtils.getColor(R.color.color_EC6438));
        homeText.setTextColor(AppUtils.getColor(R.color.text_head2));
        serverText.setTextColor(AppUtils.getColor(R.color.text_head2));
        dynamicText.setTextColor(AppUtils.getColor(R.color.text_head2));
        careerText.setTextColor(AppUtils.getColor(R.color.text_head2));
    }

    /**
     * Applies one tab's configuration: the entry id picks the tab, whose frame becomes visible,
     * whose label takes the selected title and whose select and unselect URLs are stored for the
     * style methods. An unknown id changes nothing, and a null entry throws at getId. Call it
     * after onFinishInflate, because the frames and labels must already be bound.
     */
    public void setPageData(WidgetItemEntry pageEntity) {
        KLog.e("zzz", "setPageData");
        switch (pageEntity.getId()) {
            case HPBottomTabPresenter.ENTRY_ID_COMPETITION:
                homeFrame.setVisibility(View.VISIBLE);
                homeText.setText(pageEntity.getSelectTitle());
                homeSelectImg = pageEntity.getSelectImg();
                homeUnselectImg = pageEntity.getUnSeleteImg();
                break;
            case HPBottomTabPresenter.ENTRY_ID_DYNAMIC:
                dynamicFrame.setVisibility(View.VISIBLE);
                dynamicText.setText(pageEntity.getSelectTitle());
                dynamicSelectImg = pageEntity.getSelectImg();
                dynamicUnselectImg = pageEntity.getUnSeleteImg();
                break;
            case HPBottomTabPresenter.ENTRY_ID_SERVER:
                serverFrame.setVisibility(View.VISIBLE);
                serverText.setText(pageEntity.getSelectTitle());
                serverSelectImg = pageEntity.getSelectImg();
                serverUnselectImg = pageEntity.getUnSeleteImg();
                break;
            case HPBottomTabPresenter.ENTRY_ID_CAREER:
                careerFrame.setVisibility(View.VISIBLE);
                careerText.setText(pageEntity.getSelectTitle());
                careerSelectImg = pageEntity.getSelectImg();
                careerUnselectImg = pageEntity.getUnSeleteImg();
                break;
            case HPBottomTabPresenter.ENTRY_ID_MINE:
                mineFrame.setVisibility(View.VISIBLE);
                meText.setText(pageEntity.getSelectTitle());
                mineSelectImg = pageEntity.getSelectImg();
                mineUnselectImg = pageEntity.getUnSeleteImg();
                break;
            default:
                break;

        }
    }
}
