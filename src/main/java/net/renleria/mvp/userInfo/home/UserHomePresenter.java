/*
 * Drives the user home page by loading profile, VIP status and child data through services and
 * models, then pushing the results into a UserHomeLinearLayout. bindView starts the flow: it
 * fetches child info first and only then the profile, so children is set before setData uses it.
 * Profile and friend-request results arrive later through updateData, keyed by the model names
 * registered in createModels. The add and remove flags set before a friend request decide how an
 * Integer result is shown. It also opens the friend, fan, picture preview, edit and share screens
 * from the hosting activity.
 */
package net.renleria.mvp.userInfo.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import net.renleria.FanActivity;
import net.renleria.FollowerShufflingActivity;
import net.renleria.InformationActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.Account;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.AuthenticationService;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.bigpicture.PicturePreviewActivity;

public class UserHomePresenter extends BasePresenter<UserHomeLinearLayout> {

    /**
     * Passed to both edit screens and checked by the activity's onActivityResult to route the
     * result back here.
     */
    public static final int REQUEST_CODE_EDIT = 45;
    /**
     * True when the last profile fetch ran without a current account, so updateInfo reloads on the
     * next resume.
     */
    public boolean needRefresh = false;
    public String userName;
    public Activity activity;
    public long userId;
    public String headPath;
    /**
     * userId is the profile being shown, while currentUserId is the id from the last loaded
     * UserNewInfo and is what friend requests send. It stays 0 until a profile loads.
     */
    public long currentUserId;
    public AuthenticationAffectionItem[] children;
    /**
     * One of the two is true after a friend request starts, and neither is reset when the result
     * arrives, so together they mark the kind of the latest request.
     */
    public boolean isAddingFriend, isRemovingFriend;

    public void addFriend() {
        KLog.e("zzz", "primary account userId:" + currentUserId);
        isAddingFriend = true;
        isRemovingFriend = false;
        // The outcome arrives later in updateData under the follower_key model.
        ModelFactory.getInstance().getFollowerModel().addFriend(String.valueOf(currentUserId));
    }

    public void removeFriend() {
        KLog.e("zzz", "primary account userId:" + currentUserId);
        isAddingFriend = false;
        isRemovingFriend = true;
        ModelFactory.getInstance().getFollowerModel().removeFriend(String.valueOf(currentUserId));
    }

    public void setValue(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * 刷新个人信息
     */
    public void getUserInfo() {
        UserHomeLinearLayout layout = viewRef.get();
        if (layout == null) return;
        // Without a network connection this shows the empty view and a toast and sends no request.
        // Otherwise it asks for userId's profile as seen by the current account, and the result
        // comes back through updateData under user_info.
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            layout.showEmptyView();
            layout.reInit(activity);
            ToastUtil.badNetWork(activity);
            return;
        }
        needRefresh = !AccountBiz.checkIfExistCurrentAccount();
        ModelFactory.getInstance().getUserInfoModel().getUserInfo(AccountBiz.queryCurrentUserId(), userId);
    }

    public void getUserMemberStatus() {
        UserHomeLinearLayout layout = viewRef.get();
        if (layout == null) return;
        AccountService.getInstance()
                .getWAMemberStatus(userId).subscribe(resp -> {
            // Only a 200 code with data updates the VIP icon. Any other response or an error
            // leaves the icon as it is.
            if (resp.getCode() == 200 && resp.getData() != null) {
                layout.setUserVipIcon(resp.getData().isVip());
            }
        }, Throwable::printStackTrace);
    }

    public void editUserInfo() {
        if (AccountBiz.queryCurrentUserId() == null) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_Error_User));
            return;
        }
        // Your own profile opens self-edit; anyone else's opens the affection info screen for
        // userId. Both report back with REQUEST_CODE_EDIT.
        if (userId == Account.uid()) {
            InformationActivity.startEditSelfInfoActivity(activity, REQUEST_CODE_EDIT);
        } else {
            InformationActivity.startAffectionInfoActivity(activity, userId, REQUEST_CODE_EDIT);
        }
    }

    public void toFriend(String name) {
        Intent intent = new Intent(activity, FollowerShufflingActivity.class);
        // An empty or null name falls back to userName for the title. For example, with name ""
        // and userName "Ann", the title is Ann followed by the friends suffix.
        if (TextUtils.isEmpty(name))
            intent.putExtra("title", userName + StringUtil.getStringId(R.string.title_other_friend));
        else intent.putExtra("title", name + StringUtil.getStringId(R.string.title_other_friend));
        // userid is sent as a String here and in toFan, but as a long in toBig.
        intent.putExtra("userid", userId + "");
        intent.putExtra("type", "friend");
        activity.startActivity(intent);
    }

    public void toFan(String name) {
        Intent intent = new Intent(activity, FanActivity.class);
        if (TextUtils.isEmpty(name))
            intent.putExtra("title", userName + StringUtil.getStringId(R.string.title_other_fans));
        else intent.putExtra("title", name + StringUtil.getStringId(R.string.title_other_fans));
        intent.putExtra("type", "fans");
        intent.putExtra("userid", userId + "");
        activity.startActivity(intent);
    }

    public void toBig(String url) {
        Intent intent = new Intent(activity, PicturePreviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("userid", userId);
        activity.startActivity(intent);
    }

    public void share() {
        Bitmap bitmap;
        UMImage thumb = null;
        // The thumbnail is the default logo when no head path is known, or when building the
        // remote image throws a RuntimeException. Otherwise it is the head image built from
        // headPath.
        if (headPath == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_share);
            thumb = new UMImage(activity, bitmap);
        } else {
            try {
                thumb = new UMImage(activity, "https://gatewayapi.example/official/140_" + headPath);
            } catch (RuntimeException e) {
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_share);
                thumb = new UMImage(activity, bitmap);
            }
        }
        // The second image is a capture of the current screen, saved to a file and decoded back
        // into a bitmap.
        String userShareImagePath = AppUtils.GetandSaveCurrentImage(activity);
        bitmap = BitmapFactory.decodeFile(userShareImagePath);
        UMImage imagefriend = new UMImage(activity, bitmap);
        ShareManager.getInstance().initShare(activity, thumb, imagefriend);
        // The user's id and name are set as share content before showShareWindow opens the window.
        ShareContentManager.getInstance().setUserHomeShareInfo(userId, userName);
        ShareManager.getInstance().showShareWindow(0);
    }

    @Override
    public void bindView(UserHomeLinearLayout layout) {
        super.bindView(layout);
        if (layout == null) return;
        // The layout's context must be an Activity, because it is cast here and later used to
        // start screens.
        activity = (Activity) layout.getContext();
        // With no current account, nothing is fetched and the page stays unfilled.
        if (TextUtils.isEmpty(AccountBiz.queryCurrentUserId())) {
            return;
        }
        getUserMemberStatus();
        AuthenticationService.getInstance().getChildInfo()
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        children = response.getData().getChilds();
                    }
                    // getUserInfo runs on both success and error, so a failed child lookup still
                    // loads the profile. In that case children keeps its earlier value, which is
                    // null on the first load.
                    getUserInfo();
                }, throwable -> {
                    getUserInfo();
                    KLog.e("zzz", "getChildInfo, throwable=" + throwable.getMessage());
                    throwable.printStackTrace();
                });
    }

    @Override
    public Map<String, BaseModel> createModels() {
        // These keys must match the strings that updateData compares with getModelKey().
        Map<String, BaseModel> map = new HashMap<>();
        map.put("follower_key", ModelFactory.getInstance().getFollowerModel());
        map.put("user_info", ModelFactory.getInstance().getUserInfoModel());
        return map;
    }


    @Override
    public void updateData(BaseModel model, Object data) {
        super.updateData(model, data);
        UserHomeLinearLayout layout = viewRef.get();
        if (layout == null) return;
        // Results that arrive after the view is gone or the activity is destroyed are dropped.
        if (this.activity.isDestroyed()) return;
        if (TextUtils.equals(model.getModelKey(), "follower_key")) {
            if (data instanceof Integer) {
                int result = (int) data;
                if (isAddingFriend) {
                    // A result of 0 calls the layout's fail handler and 1 its success handler. A
                    // result of -401 dismisses and logs the user out, and any other value does
                    // nothing.
                    if (result == 0) {
                        layout.addFriendFail();
                    } else if (result == 1) {
                        layout.addFriend();
                    } else if (result == -401) {
                        layout.dismiss();
                        LoginManager.getInstance().loginOut(this.activity);
                        return;
                    }
                } else if (isRemovingFriend) {
                    if (result == 0) {
                        layout.removeFriendFail();
                    } else if (result == 1) {
                        layout.removeFriend();
                    } else if (result == -401) {
                        layout.dismiss();
                        LoginManager.getInstance().loginOut(this.activity);
                        return;
                    }
                }
            }
        } else if (TextUtils.equals(model.getModelKey(), "user_info")) {
            // The profile result is a map whose user entry is either a UserNewInfo, which fills
            // the page, or a String, which clears headPath so share falls back to the logo and
            // shows the empty view. Anything else changes nothing.
            Map<String, Object> result = (Map<String, Object>) data;
            if (result.get("user") instanceof UserNewInfo) {
                UserNewInfo info = (UserNewInfo) result.get("user");
                currentUserId = info.getUserId();
                headPath = info.getHeadPath();
                layout.hideEmptyView();
                layout.setData(info, children, activity);
            } else if (result.get("user") != null &&
                    result.get("user") instanceof String) {
                headPath = null;
                layout.showEmptyView();
            }
        }
    }

    public void onActivityResult(boolean isChange) {
        if (isChange) {
            getUserInfo();
        }
    }

    public void updateInfo() {
        if (needRefresh) {
            getUserInfo();
        }
    }
}
