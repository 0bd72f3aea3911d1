/*
 * Shows the signed-in user's profile screen: a header with nickname, friend, fan and schedule
 * counts and a location/briefing line, above a three-page pager of main-page, dynamics and career
 * fragments that the tabs switch between. onViewCreated sets up the action bar, reads the user id,
 * wires the views and starts a profile request. onResume then fills the header from the first
 * stored UserInfo row if the store has one, and otherwise requests it again. A successful request
 * replaces the stored rows and redraws the header through setData. Pull-to-refresh reloads the
 * header and asks the child fragment at the current index to reload.
 */
package net.renleria.fragment;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import net.renleria.common.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import net.renleria.FansFriendActivity;
import net.renleria.InformationActivity;
import net.renleria.R;
import net.renleria.SettingActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.common.adapter.PagerAdapter;
import net.renleria.db.UserInfo;
import net.renleria.hb.views.CircleImageView;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.common.ToastCommon;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.model.PlayerDetail;
import net.renleria.view.bigpicture.PicturePreviewActivity;

public class UserInfoFragment extends BaseFragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced by setData with the first stored row, or by initLabels with an empty object and
     * then with the parsed server profile.
     */
    private UserInfo userInfo; 
	/**
	 * The layouts are the tab tap targets and the radioLine views are underline bars, orange under
	 * the selected page and white under the others.
	 */
	private View layout0, layout1, layout2; 
	private TextView radioLine0, radioLine1, radioLine2;
	private ViewPager viewPager; 
    private List<Fragment> fragmentList; 
    private PagerAdapter adapter; 
    /**
     * Static so that the static refreshPortrait can reach it; onDestroyView sets it to null, after
     * which refreshPortrait does nothing.
     */
    private static CircleImageView userIcon;
    private RadioButton meMainPage, dontaiButton, careerButton;
    private TextView schedules, conern, fans, userName, userSign, actionbarText;
    private Button editPersonInfo;
    private PlayerDetail myCareer; 
    /**
     * Set once in initView from the account and passed to InformationActivity as the "careerinfo"
     * extra.
     */
    private boolean HASCAREER;
    private String userId;
    private LinearLayout setBtn;
    private SwipeRefreshLayout userSwip;
    private RadioGroup tabRadioGroup;
    private View scheduleLinearlay, concernLinearlay, fansLinearlay;
    public ScrollView meScroll; 
    /**
     * Points at dynamicFragment only while page 1 is selected and is null on the other pages;
     * TouchListenerImpl calls it when a drag ends at the bottom.
     */
    private OnScrollBottomListener onScrollBottomLis;
    private CareerFragment careerFragment;
    private DynamicFragment dynamicFragment;
    private UserMainPageFragment userMainPageFragment; 
    /**
     * Selected page, 0 to 2, kept in step with the pager by onClick and onPageSelected; onRefresh
     * uses it to pick which child fragment reloads.
     */
    private int index = 0 ; 
    
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.me_fragment_info, container, false);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initActinoBar();
		userId = AccountBiz.queryCurrentUserId();
		initView(view);
        // Must follow initView, because the response handler stops userSwip and setData writes
        // into the header views that initView looks up.
        initLabels();                      
	}
	private void initActinoBar() {
        // This local variable is net.renleria.model.UserInfo and hides the field, which is of type
        // net.renleria.db.UserInfo.
        net.renleria.model.UserInfo userInfo = AccountBiz.queryCurrentUserInfo();
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
		        ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		// The custom title view has its register entry hidden, shows the nickname and exposes the
		// settings button, whose taps reach onClick.
		View viewTitleBar = getActivity().getLayoutInflater().inflate(R.layout.actionbar_login, null);
		getActivity().getActionBar().setCustomView(viewTitleBar, lp);
        getActivity().getActionBar().setDisplayShowHomeEnabled(false);
        getActivity().getActionBar().setDisplayShowTitleEnabled(false);
		getActivity().getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActivity().getActionBar().setDisplayShowCustomEnabled(true);
		getActivity().getActionBar().getCustomView()
		        .findViewById(R.id.tv_register).setVisibility(View.GONE);
		actionbarText =  (TextView)getActivity().getActionBar()
		        .getCustomView().findViewById(R.id.title_action);
		actionbarText.setText(userInfo.getNick());
		setBtn = (LinearLayout)getActivity().getActionBar()
		        .getCustomView().findViewById(R.id.im_setting);
		setBtn.setVisibility(View.VISIBLE);
		setBtn.setOnClickListener(this);
	}
	@Override
	public void onResume() {
	    super.onResume();
        // The header is refilled on every resume, from the local store when it holds a row.
        initData();
	}
	@Override
	public void onDestroyView() {
	    userIcon = null;
	    super.onDestroyView();
	}
	private void initView(View view) {
	    userSwip = (SwipeRefreshLayout) view.findViewById(R.id.userinfo_refresh);
	    userSwip.setOnRefreshListener(this);
	    userSwip.setColorScheme(R.color.renleria_orange);
	    meScroll = (ScrollView) view.findViewById(R.id.me_scroll); 
	    userIcon = (CircleImageView) view.findViewById(R.id.me_info_icon); 
		conern = (TextView) view.findViewById(R.id.concern_amounts_text); 
		fans = (TextView) view.findViewById(R.id.fans_amount_text); 
		schedules = (TextView) view.findViewById(R.id.schedule_amounts_text);
		userName = (TextView) view.findViewById(R.id.me_user_name);
		userSign = (TextView) view.findViewById(R.id.me_user_sign);
		editPersonInfo = (Button) view.findViewById(R.id.edit_mydata_button); 
		editPersonInfo.setVisibility(View.VISIBLE);
		tabRadioGroup = (RadioGroup) view.findViewById(R.id.me_tab_radio);
		meMainPage = (RadioButton) view.findViewById(R.id.radio0);
		dontaiButton = (RadioButton) view.findViewById(R.id.radio1);
		careerButton = (RadioButton) view.findViewById(R.id.radio2);
		radioLine0 = (TextView) view.findViewById(R.id.radio0_line);
		radioLine1 = (TextView) view.findViewById(R.id.radio1_line);
		radioLine2 = (TextView) view.findViewById(R.id.radio2_line);
		layout0 = view.findViewById(R.id.layout0);
		layout1 = view.findViewById(R.id.layout1);
		layout2 = view.findViewById(R.id.layout2);
		concernLinearlay = view.findViewById(R.id.concern_linearlay);
		fansLinearlay = view.findViewById(R.id.fans_linearlay);
		scheduleLinearlay = view.findViewById(R.id.schedule_linearlay);
		// Page 0 is the starting page, so its underline is colored here.
		radioLine0.setBackgroundColor(getResources().getColor(R.color.renleria_orange));
		viewPager = (ViewPager)view.findViewById(R.id.viewPager); 
	    fragmentList = new ArrayList<>();
	    // List order fixes the pager positions (0 main page, 1 dynamics, 2 career), which onClick,
	    // onPageSelected and onRefresh all rely on.
	    userMainPageFragment = new UserMainPageFragment(this);
	    dynamicFragment = new DynamicFragment(this);
	    careerFragment = new CareerFragment(this);
	    fragmentList.add(userMainPageFragment); 
	    fragmentList.add(dynamicFragment); 
	    fragmentList.add(careerFragment);
	    if (AccountBiz.queryCurrentAccountHasCareer()) {
	        HASCAREER = true;
        } else {
            HASCAREER = false;
        }
		adapter = new PagerAdapter(getChildFragmentManager(), fragmentList);
		// Pull-to-refresh is disabled while a finger moves on the pager, so a sideways swipe is
		// not taken as a pull, and is re-enabled on up or cancel; returning false leaves the event
		// for the pager.
		viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_UP:   
                case MotionEvent.ACTION_CANCEL:  
                    userSwip.setEnabled(true); 
                    break;
                case MotionEvent.ACTION_MOVE:
                    userSwip.setEnabled(false); 
                    break;
                default:
                    break;
                }
                return false;
            }
        });
		// With three pages, a limit of 2 keeps all child fragments alive, so switching tabs does
		// not recreate them.
		viewPager.setOffscreenPageLimit(2); 
		viewPager.addOnPageChangeListener(this); 
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		userIcon.setOnClickListener(this);
		layout0.setOnClickListener(this); 
		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		editPersonInfo.setOnClickListener(this);
		concernLinearlay.setOnClickListener(this);
		fansLinearlay.setOnClickListener(this);
		scheduleLinearlay.setOnClickListener(this);
	}
	/**
     * 第一次会跟网络请求数据，后面进来直接在本地拿数据
     */
    @SuppressWarnings("unchecked")
    public void initData() {
        refreshPortrait();
        // A request that fails or returns a status other than 1 still stores an empty UserInfo, so
        // the store is then non-empty and later resumes show that row instead of requesting again.
        if(UserBiz.userInfoDao.loadAll().size() > 0){
            setData();
        }else {
            initLabels();
        }
    }
    /**
     * 设置主界面的数据
     */
    private void setData() {
        // Only the first row is read; a successful request deletes all rows before inserting, so
        // that path leaves exactly one.
        userInfo = (UserInfo) UserBiz.userInfoDao.loadAll().get(0);
        // The nickname is used only if it has characters other than spaces; a nickname of "  "
        // falls back to the account name.
        if(userInfo.getNick()!=null&&userInfo.getNick().replaceAll(" ", "").length()>0){
            userName.setText(userInfo.getNick());
        }else{
            userName.setText(userInfo.getAccountName());
        }
        conern.setText(""+userInfo.getFriend()); 
        fans.setText(""+userInfo.getFans());
        // A null schedule count shows as "0".
        schedules.setText(userInfo.getScheduleCount() !=null?
                userInfo.getScheduleCount():"0");
        // Location and briefing come from the account's model UserInfo, not from the stored row.
        net.renleria.model.UserInfo userDomain = 
                AccountBiz.queryCurrentUserInfo();
        // With location "A" and briefing "B" the line reads "A | B"; either one alone is shown by
        // itself, and with neither the no_tips text is shown.
        if(userDomain.getLocation()!=null&&userDomain.getBriefing()!=null){
            userSign.setText(userDomain.getLocation()+" | "+userDomain.getBriefing());
        }else if(userDomain.getLocation()!=null&&
                userDomain.getBriefing()==null){
            userSign.setText(userDomain.getLocation());
        }else if(userDomain.getLocation()==null&&
                userDomain.getBriefing()!=null){
            userSign.setText(userDomain.getBriefing());
        }else {
            userSign.setText(getString(R.string.no_tips));
        }
        // Ends the pull-to-refresh spinner once the header has been redrawn.
        if (userSwip.isRefreshing()) {
            userSwip.setRefreshing(false);
        }
    }
    private void initLabels(){
        // Starts from an empty object so the failure paths have a row to store.
        userInfo = new UserInfo();
        RequestParams params = new RequestParams();
        params.put("userId", AccountBiz.queryCurrentUserId());
        Urls.wrapRequestWithCode(params);
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    // Only status 1 is treated as a profile: the message is parsed as JSON into
                    // the database UserInfo, which replaces every stored row before setData
                    // redraws.
                    if(data.getStatus() == 1){
                        userInfo = JSON.parseObject(data.getMessage(), UserInfo.class);
                        UserBiz.userInfoDao.deleteAll();
                        UserBiz.userInfoDao.insertOrReplace(userInfo);
                        setData();
                    }else{
                        // Any other status stores the empty object and stops the spinner without
                        // redrawing the header.
                        UserBiz.userInfoDao.insertOrReplace(userInfo);
                        userSwip.setRefreshing(false);
                    }
                } catch (Exception e){
                    // A parse or store error only stops the spinner; nothing is stored or redrawn.
                    userSwip.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                // A network failure likewise stores the empty object created at the start of the
                // call.
                UserBiz.userInfoDao.insertOrReplace(userInfo);
                userSwip.setRefreshing(false);
            }
        };
        App.sendRequest("http://www.app-host.example/m/getProfileHead", params, handler);
    }
    /**
     * Adds a settings item that always shows in the action bar, then returns whatever the
     * activity's own menu creation returns.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem leagueCreateMenuItem = menu.add(R.string.label_settings);
        leagueCreateMenuItem.setIcon(R.drawable.ic_setting);
        leagueCreateMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return getActivity().onCreateOptionsMenu(menu);
    }
    @Override 
	public void onClick(View v) {
		switch (v.getId()) {
		// The settings button inside the custom action bar view.
		case R.id.im_setting: 
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            intent.putExtra("title", getActivity().getString(R.string.label_settings));
            getActivity().startActivity(intent);
			break;
		case R.id.edit_mydata_button:
            // userId is read only once, in onViewCreated; without it an error toast is shown and
            // no screen opens.
            if (userId == null) {
                ToastCommon.postMessage(getActivity(), 
                        getActivity().getString(R.string.hint_Error_User));
                return;
            }
            Intent intentb = new Intent(getActivity(), InformationActivity.class);
            intentb.putExtra("careerinfo", HASCAREER);
            getActivity().startActivity(intentb);
			break;
		case R.id.concern_linearlay:
            // Friends and fans open the same activity and are told apart only by the title extra.
            Intent conIntent = new Intent(getActivity(), FansFriendActivity.class);
            conIntent.putExtra("title", getString(R.string.title_activity_friend));
            conIntent.putExtra("userid", AccountBiz.queryCurrentUserId());
            startActivity(conIntent);
            break;
		case R.id.fans_linearlay:
            Intent fanIntent = new Intent(getActivity(), FansFriendActivity.class);
            fanIntent.putExtra("title", getString(R.string.title_activity_fans));
            fanIntent.putExtra("userid", AccountBiz.queryCurrentUserId());
            startActivity(fanIntent);
            break;
		// Tab taps move the pager; onPageSelected then updates the buttons and underlines and sets
		// index again.
		case R.id.layout1:
            viewPager.setCurrentItem(1);
            index = 1;
            break;
		case R.id.layout2:
		    viewPager.setCurrentItem(2);
            index = 2;
            break;
        case R.id.me_info_icon:
            Intent picIntent = new Intent(getActivity(), PicturePreviewActivity.class);
            // The preview URL is the host prefix followed by the stored profile image path.
            picIntent.putExtra("url", "http://www.app-host.example/"+AccountBiz.queryCurrentProfileImageUrl());
            picIntent.putExtra("userid", userId);
            getActivity().startActivity(picIntent); 
            break;
		case R.id.layout0: 
            viewPager.setCurrentItem(0); 
            index = 0;
            break;
		default:
			break;
		}
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
        
	}
	@Override
	public void onPageSelected(int arg0) {
	    // The pager height is fitted to the selected page before the tabs are updated.
	    resetViewPagerHeight(arg0);
		if (arg0 == 0) { 
		    onScrollBottomLis = null;
		    index = 0;
	        meMainPage.setChecked(true);
	        dontaiButton.setChecked(false);
	        careerButton.setChecked(false);
	        radioLine0.setBackgroundColor(getResources().getColor(R.color.renleria_orange));
	        radioLine1.setBackgroundColor(getResources().getColor(R.color.white));
	        radioLine2.setBackgroundColor(getResources().getColor(R.color.white));
		} else if (arg0 == 1) { 
		    // Each time page 1 is selected a fresh listener is installed, starting with
		    // scrollBottom false; it stays in place on other pages but reports nothing there
		    // because onScrollBottomLis is null.
		    meScroll.setOnTouchListener(new TouchListenerImpl());
		    // The cast requires DynamicFragment to implement OnScrollBottomListener.
		    onScrollBottomLis = (OnScrollBottomListener)dynamicFragment;
		    index = 1; 
            dontaiButton.setChecked(true);
            careerButton.setChecked(false);
            meMainPage.setChecked(false);
            radioLine1.setBackgroundColor(getResources().getColor(R.color.renleria_orange));
            radioLine0.setBackgroundColor(getResources().getColor(R.color.white));
            radioLine2.setBackgroundColor(getResources().getColor(R.color.white));
		} else { 
		    onScrollBottomLis = null;
		    index = 2;
		    careerButton.setChecked(true);
		    dontaiButton.setChecked(false);
	        meMainPage.setChecked(false);
	        radioLine2.setBackgroundColor(getResources().getColor(R.color.renleria_orange));
	        radioLine0.setBackgroundColor(getResources().getColor(R.color.white));
	        radioLine1.setBackgroundColor(getResources().getColor(R.color.white));
		}
	}
	/**
	 * Implemented by a child page that is told when a drag on the outer scroll view ends at its
	 * bottom; only true is ever passed.
	 */
	public interface OnScrollBottomListener {
	    void OnScrollBottom(boolean isOnBottom); 
	}
	public void resetViewPagerHeight(int position) {
	    // Measures the child with no height limit and sets the pager height to that plus 50 px,
	    // e.g. a child measuring 1200 gives 1250; when no child exists at that index the height is
	    // left unchanged.
	    View child = viewPager.getChildAt(position);
        if (child != null) {
            child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int h = child.getMeasuredHeight();
            // The cast requires the pager's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = h + 50;
            viewPager.setLayoutParams(params);
        }
    }
	/**
	 * During a drag it records whether the scroll view has reached the end of its content, and on
	 * release it reports that to the current listener.
	 */
	private class TouchListenerImpl implements View.OnTouchListener {
        private boolean scrollBottom = false;
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (onScrollBottomLis != null && scrollBottom) {
                        onScrollBottomLis.OnScrollBottom(scrollBottom);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int scrollY = view.getScrollY();
                    int height = view.getHeight();
                    int scrollViewMeasuredHeight = meScroll.getChildAt(0).getMeasuredHeight();
                    // At the bottom when the visible bottom edge reaches the content height, e.g.
                    // scrollY 800 plus height 1000 reaches content 1800.
                    if ((scrollY + height) >= scrollViewMeasuredHeight) {
                        scrollBottom = true;
                    } else{
                        scrollBottom = false;
                    }
                    break;
            }
            // Returning false lets the scroll view go on scrolling normally.
            return false;
        }
    }
	/**
	 * Static because userIcon is static, so it can be called without an instance. It loads only
	 * when the icon view exists and the stored image URL is non-null and contains a dot.
	 */
	public static void refreshPortrait() {
	    if(userIcon != null && AccountBiz.queryCurrentProfileImageUrl() != null &&
                AccountBiz.queryCurrentProfileImageUrl().contains(".")){
            App.LoadRenleriaPortrait(userIcon, AccountBiz.queryCurrentUserId(), 
                    AccountBiz.queryCurrentProfileImageUrl(), 0);
        }
	}
    @Override
    public void freshFragment(){
        initActinoBar();
        meScroll.smoothScrollTo(0, 0);
    }
	@Override 
    public void onRefresh() {
	    // Reloads the portrait and the header, then only the child page at the current index;
	    // getDynamic receives the arguments 1 and 3 unchanged.
	    refreshPortrait();
        initLabels();
       if (index == 0 && userMainPageFragment != null) {
           userMainPageFragment.getPlayerInfo();
        } else if (index == 1 && dynamicFragment != null) {
            dynamicFragment.getDynamic(1, 3);
        } else if (index == 2 && careerFragment != null) {
            careerFragment.loadFromServer();
        }
    }
}
