/*
 * Drives the current user's profile screen: it turns taps on that screen into screen launches,
 * share setups and account calls, and feeds model updates back to the MineView. bindView must run
 * first with a non-null view, because it captures the view's context as the Activity and obtains
 * the Umeng share API that the other methods use. Models registered under three keys push results
 * through updateData, which dispatches on the model key and on the type of the pushed object.
 * Methods that talk back to the view read it from viewRef and return quietly once it is gone.
 */
package net.renleria.mvp.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.renleria.FanActivity;
import net.renleria.FollowerShufflingActivity;
import net.renleria.InformationActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.R;
import net.renleria.account.aty.AccountConfigAty;
import net.renleria.account.aty.AuthenticationAffectionActivity;
import net.renleria.account.aty.AuthenticationIdentifyActivity;
import net.renleria.account.aty.BindPhoneActivity;
import net.renleria.account.aty.ClaimedActivity;
import net.renleria.account.event.UpdateDrawerStateEvent;
import net.renleria.application.Constants;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.browser.WebGameActivity;
import net.renleria.manager.NavigateManager;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.common.model.AccountModel;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.mvp.userInfo.league.UserLeagueActivity;
import net.renleria.mvp.userInfo.team.UserTeamActivity;
import net.renleria.network.service.UserService;
import net.renleria.usermainpage.MyDataActivity;
import net.renleria.usermainpage.MyGameActivity;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.usermainpage.WebUrlData;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.woaobi.AoBiActivity;

import org.greenrobot.eventbus.EventBus;

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * Only stored and read here; setDrawerIconState also pushes it to the view when one is bound.
     */
    public boolean drawerIconState;

    public Activity activity;

    public UMShareAPI shareApi;

    @Override
    public void bindView(MineView view) {
        super.bindView(view);
        if (view != null) {
            // The view's context must be an Activity, or this cast throws ClassCastException; with
            // a null view both fields stay unset.
            activity = (Activity) view.getContext();
            shareApi = UMShareAPI.get(activity);
            view.initLoad();
        }
    }

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> map = new HashMap<String, BaseModel>();
        map.put("user_info", ModelFactory.getInstance().getUserInfoModel());
        map.put("account", ModelFactory.getInstance().getAccountBiz());
        map.put("login_model", ModelFactory.getInstance().getLoginModel());
        return map;
    }

    /**
     * Returns true when there is no current user id, after showing an error toast, so callers read
     * true as "stop here". Only a null id counts as missing; an empty id passes, unlike the
     * isEmpty checks in openMyGames and openUserHomePage.
     */
    private boolean checkCurrentUser() {
        if (AccountBiz.queryCurrentUserId() == null) {
            ToastUtil.makeShortText(activity, activity.getString(R.string.hint_Error_User));
            return true;
        }
        return false;
    }

    public void updateUserNickName(String userNickName) {
        ModelFactory.getInstance().getAccountBiz().syncUserInfoNickName(userNickName);
    }

    public void updateUserPhoto(File photoFile) {
        ModelFactory.getInstance().getAccountBiz().updatePhotoUrl(photoFile);
    }

    /**
     * 打开个人资料编辑页面
     *
     */
    public void toEdit() {
        if (checkCurrentUser()) return;
        InformationActivity.startEditSelfInfoActivity(activity, 0);
    }

    /**
     * 打开用户比赛列表页面
     *
     */
    public void openMyGames() {
        // Network and login are checked before any request is made, and each failing check shows a
        // toast instead.
        if (NetWorkAvaliable.isNetworkAvailable(activity)) {
            if (!TextUtils.isEmpty(AccountBiz.queryCurrentUserId())) {
                // The schedule counts become the start and end extras of MyGameActivity; a null
                // result opens nothing, and a request error shows the network-error toast.
                UserService.getInstance().getUserScheduleCount(AccountBiz.queryCurrentUserId()).subscribe(userScheduleCount -> {
                    if (userScheduleCount == null) return;
                    Intent intent = new Intent(activity, MyGameActivity.class);
                    intent.putExtra("start", userScheduleCount.getBeforeScheduleCount());
                    intent.putExtra("end", userScheduleCount.getAfterScheduleCount());
                    intent.putExtra("userId", AccountBiz.queryCurrentUserId());
                    activity.startActivity(intent);
                }, throwable -> {
                    ToastUtil.makeShortText(activity,StringUtil.getStringId(R.string.pull_to_refresh_network_error));
                });
            } else {
                ToastUtil.makeShortText(activity, activity.getString(R.string.hint_Error_User));
            }
        } else {
            ToastUtil.makeShortText(activity, StringUtil.getStringId(R.string.pull_to_refresh_network_error));
        }
    }

    public void toData(WebUrlData webUrlData) {
        // A null link opens nothing; otherwise the whole WebUrlData object is passed as an extra
        // under MyDataActivity's key.
        if (webUrlData == null) return;
        Intent intent = new Intent(activity, MyDataActivity.class);
        intent.putExtra(MyDataActivity.webViewUrlKey, webUrlData);
        activity.startActivity(intent);
    }

    public void toOtherLogin(){
        ModelFactory.getInstance().getLoginModel().toOtherLogin(activity);
    }

    /**
     * 打开跳转
     *
     * @param url
     */
    public void openNavigation(String url) {
        NavigateManager.navigate(activity, url, "", "");
    }

    /**
     * 打开介绍文档
     *
     */
    public void openIntro() {
        WebBrowserStaticActivity.startWeb(activity, StringUtil.getStringId(R.string.menu_intro), "https://shimo.im/doc/TGpF4YumxnUC8qHO?r=J4DEYP");
    }

    /**
     * 打开嗷币页面
     *
     */
    public void openAoBi() {
        Intent intent = new Intent(activity, AoBiActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开会员页面
     *
     */
    public void openMember() {
        // The shared parameter map from the Flutter manager is passed unchanged to the member
        // page.
        Map<String, Object> map = RenleriaApplication.getInstance().flutterManager.commonParam();
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", map, null, null);
    }

    /**
     * 打开关注页面
     *
     */
    public void openFollowers() {
        Intent intent = new Intent(activity, FollowerShufflingActivity.class);
        intent.putExtra("title", activity.getString(R.string.title_activity_friend));
        intent.putExtra("type", "friend");
        intent.putExtra("showFollowerIcon", true);
        intent.putExtra("path", "球员");
        intent.putExtra("userid", AccountBiz.queryCurrentUserId());
        activity.startActivity(intent);
    }


    /**
     * 打开用户粉丝页面
     *
     */
    public void openFans() {
        Intent i = new Intent();
        i.setClass(activity, FanActivity.class);
        i.putExtra("title", activity.getString(R.string.title_activity_fans));
        i.putExtra("type", "fans");
        i.putExtra("showFansIcon", true);
        i.putExtra("userid", AccountBiz.queryCurrentUserId());
        activity.startActivity(i);
    }


    /**
     * 打开个人主页
     *
     */
    public void openUserHomePage() {

        if (TextUtils.isEmpty(AccountBiz.queryCurrentUserId())) {
            ToastUtil.makeShortText(activity, activity.getString(R.string.hint_Error_User));
            return;
        }
        // Prefers the nickname and falls back to the account name when the nickname is null or
        // empty.
        String nickName = !TextUtils.isEmpty(AccountBiz.queryCurrentUserNickName()) ? AccountBiz.queryCurrentUserNickName() : AccountBiz.queryCurrentUserName();
        // The user id must parse as a long; Long.parseLong throws NumberFormatException otherwise.
        activity.startActivity(UserHomePageActivity.newIntent(activity, Long.parseLong(AccountBiz.queryCurrentUserId()), nickName, true, 1));
    }

    /**
     * 打开用户联赛列表
     *
     */
    public void openUserLeague() {
        if (checkCurrentUser()) return;
        activity.startActivity(UserLeagueActivity.newInstance(activity, AccountBiz.queryCurrentUserId(), null));
    }


    /**
     * 打开用户球队列表
     *
     */
    public void openUserTeam() {
        if (checkCurrentUser()) return;
        activity.startActivity(UserTeamActivity.newInstance(activity, AccountBiz.queryCurrentUserId(), null));
    }

    /**
     * 裁判员分享链接
     *
     * @param refeeUrl
     * @param userName
     */
    public void shareReferee(String refeeUrl, String userName) {
        // A null or empty link skips both the share setup and the page launch.
        if (TextUtils.isEmpty(refeeUrl)) return;
        String title = StringUtil.getStringId(R.string.referee_share_title, userName);
        String content = StringUtil.getStringId(R.string.referee_share_content, userName);
        // The title and content are formatted with the user name and stored in the
        // ShareContentManager singleton before the browser page is launched.
        ShareContentManager.getInstance().setCommonShareInfo(title, content, refeeUrl);
        activity.startActivity(WebBrowserActivity.newIntent(activity, refeeUrl, 3, StringUtil.getStringId(R.string.my_referee)));
    }

    /**
     * 跳转到绑定手机号页面
     *
     */
    public void toBindPhone() {
        Intent intent = new Intent();
        intent.putExtra("createItem", "userBottom");
        intent.setClass(activity, BindPhoneActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开认领页面
     *
     * @param userId
     */
    public void toClaimData(long userId) {
        // Once the view is gone nothing happens, even though only the branch without a phone
        // number uses the view.
        MineView view = viewRef.get();
        if (view == null) return;

        // Claiming needs a stored phone number; without one the view is asked to start phone
        // binding instead.
        if (AccountBiz.queryCurrentPhone() != null) {
            ClaimedActivity.startClaimedActivity(activity, userId);
        } else {
            view.bindPhone();
        }
    }

    /**
     * 分享用户战绩链接
     *
     * @param recordUrl
     * @param userName
     */
    public void shareRecord(String recordUrl, String userName) {
        if (TextUtils.isEmpty(recordUrl)) return;
        String title = StringUtil.getStringId(R.string.record_share_title, userName);
        String content = StringUtil.getStringId(R.string.record_share_content, userName);
        ShareContentManager.getInstance().setCommonShareInfo(title, content, recordUrl);
        activity.startActivity(WebBrowserActivity.newIntent(activity, recordUrl, 3, StringUtil.getStringId(R.string.my_record)));
    }

    /**
     * 获取用户信息
     *
     */
    public void getUserInfo(String event) {
        ModelFactory.getInstance().getAccountBiz().getUserInfo(event);
    }

    /**
     * 刷新碎片
     *
     */
    public void freshFragment() {
        MineView view = viewRef.get();
        if (view == null) return;
        view.freshFragment();
    }

    public void release() {

    }

    public boolean isDrawerIconVisible() {
        return drawerIconState;
    }

    public void postDrawerStateUpdate() {
        EventBus.getDefault().post(UpdateDrawerStateEvent.getInstance(true));
    }

    /**
     * 跳转到网页游戏
     */
    public void openWebGame() {
        Intent intent = new Intent(activity, WebGameActivity.class);
        intent.putExtra("gameUrl", Constants.getParams());
        activity.startActivity(intent);
    }

    public void toIdentifyAuthentication() {
        AuthenticationIdentifyActivity.startAuthenticationIdentifyActivity(activity);
    }

    public void toAffectionAuthentication() {
        AuthenticationAffectionActivity.startAuthenticationAffectionActivity(activity);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MineView view = viewRef.get();
        if (view == null) return;
        view.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateData(BaseModel model, Object object) {
        super.updateData(model, object);
        MineView view = viewRef.get();
        if (view == null) return;

        // login_model pushes integer codes: 1 refreshes the view, and 2 finishes a WeChat binding
        // by hiding its prompt, showing a success toast and opening the account settings screen.
        // Other values are ignored.
        if (model.getModelKey().equals("login_model")) {
            if (object != null && object instanceof Integer) {
                int code = (int) object;
                if (code == 1) {
                    view.onRefresh();
                }else if (code == 2){
                    view.hideBindWexinView();
                    ToastUtil.makeShortText(activity,"绑定成功");
                    activity.startActivity(new Intent(activity,AccountConfigAty.class));
                }
            }
        } else if (model.getModelKey().equals("account")) {

            // account pushes one of three kinds of object, checked in this order: an integer
            // state, a UserNewInfo profile, or a String handed to setUploadUrl.
            if (object != null && object instanceof Integer) {
                int state = (int) object;
                // ERROR_CODE only calls hideView; state 1 hides the perfect-info view and
                // refreshes the screen; other states are ignored.
                if (state == AccountModel.ERROR_CODE) {
                    view.hideView();
                } else if (state == 1) {
                    view.hidePerfectInfoView();
                    view.onRefresh();
                }
            } else if (object instanceof UserNewInfo) {
                UserNewInfo userNewInfo = (UserNewInfo) object;
                // The name and card number are written back through AccountBiz before the view is
                // filled with the profile.
                AccountBiz.updateUserName(userNewInfo.getUserName());
                AccountBiz.updateAccountCardNum(userNewInfo.getCardNum());
                view.setData(userNewInfo);
                view.hideView();
            } else if (object instanceof String) {
                view.setUploadUrl((String) object);
            }
        }
    }

    public void onResume() {
        MineView view = viewRef.get();
        if (view == null) return;
        view.onResume();
    }

    public void setDrawerIconState(boolean iconState) {
        // The flag is stored even when no view is bound, so isDrawerIconVisible still reports it.
        this.drawerIconState = iconState;
        MineView view = viewRef.get();
        if (view == null) return;
        view.setDrawerIconState(drawerIconState);
    }

    /**
     * 跳转到微信登陆
     *
     *
     */
    public void loginWithWeixin() {
        ModelFactory.getInstance().getLoginModel().toWxLogin(activity);
    }

    public void setgetPlatformInfo() {
        // Unlike loginWithWeixin, this asks the share API directly for the WeChat profile, with a
        // UMCallback built on the activity as listener; shareApi stays null until bindView has run
        // with a view.
        shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMCallback(activity));
    }

}
