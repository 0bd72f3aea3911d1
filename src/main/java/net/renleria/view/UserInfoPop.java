/*
 * Bottom popup that shows a user's avatar, name and role, a claim, appeal or in-review area chosen
 * by status, and a button that either edits or follows. onCreate fills the views and either sets
 * up edit mode or asks AccountService whether the current user already follows this one. Follow
 * and unfollow taps go through FriendManager with a listener that updates the button, and that
 * listener is cleared on dismiss. Claim and appeal taps close the popup first and then call action
 * with false or true.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import net.renleria.InformationActivity;
import net.renleria.R;
import net.renleria.app.model.FollowParam;
import net.renleria.application.RenleriaApplication;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.SpanUtils;

import net.renleria.network.Account;
import net.renleria.network.error.ErrorUtil;
import app.common.language.LanguageUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.GsonUtil;
import app.common.friend.FriendManager;
import app.common.callback.friend.FriendListener;
import net.renleria.biz.AccountBiz;

public abstract class UserInfoPop extends BottomPopupView {

    /**
     * Status values choose what onCreate shows: 1 the claim text, 3 the appeal row, 2 and 4 the
     * in-review text; any other value leaves the layout's own visibility.
     */
    public static final int STATUS_CLAIMABLE = 1, STATUS_CLAIM_REVIEWING = 2,
            STATUS_APPEALABLE = 3, STATUS_APPEAL_REVIEWING = 4;

    private Context context;
    /**
     * followed holds the last known follow state and decides between follow and unfollow on tap;
     * it starts false until the status request answers.
     */
    private boolean isEdit, followed;
    private TextView inReviewText;
    private WALanguageTextView followButton;
    /**
     * number -1 means no number is shown after the role.
     */
    private int status, sourceType, number = -1;

    private long userId;
    private String headUrl, userName;

    /**
     * Runs after dismissal: true comes from the appeal row, false from the claim text.
     */
    public abstract void action(boolean type);

    public UserInfoPop(
            @NonNull Context context, int status, boolean isEdit, long uid, String headUrl, String name, int sourceType, int number) {
        super(context);
        this.context = context;
        this.status = status;
        this.isEdit = isEdit;
        userId = uid;
        this.headUrl = headUrl;
        userName = name;
        this.sourceType = sourceType;
        this.number = number;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_user_info;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LinearLayout appealLayout = findViewById(R.id.popLlAppeal);
        WALanguageTextView claimText = findViewById(R.id.popTvClaim);
        inReviewText = findViewById(R.id.popTvInReview);
        CircleImageView headImage = findViewById(R.id.popIvHead);
        TextView nameText = findViewById(R.id.popTvName);
        TextView roleText = findViewById(R.id.popTvRole);
        followButton = findViewById(R.id.popTvFollow);
        findViewById(R.id.popTvUserHome).setOnClickListener(this::openPersonalHome);
        LinearLayout bottom = findViewById(R.id.popLlBottom);

        // userId 0 hides the bottom bar and also skips the follow lookup below.
        bottom.setVisibility(userId == 0 ? GONE : VISIBLE);

        LogoGlide.user(headUrl).into(headImage);
        nameText.setText(userName);
        // E.g. number 7 appends a separator and 7 to the role label, while -1 appends nothing.
        roleText.setText(LanguageUtils.handleLanguageText(getSourceTypeName(sourceType)) + (number == -1 ? "" : "｜" + number + "号"));

        switch (status) {
            case STATUS_CLAIMABLE:
                appealLayout.setVisibility(GONE);
                inReviewText.setVisibility(GONE);
                claimText.setVisibility(VISIBLE);
                break;

            case STATUS_CLAIM_REVIEWING:
                appealLayout.setVisibility(GONE);
                inReviewText.setVisibility(VISIBLE);
                claimText.setVisibility(GONE);
                showReviewStatus(status);

                break;

            case STATUS_APPEALABLE:
                appealLayout.setVisibility(VISIBLE);
                inReviewText.setVisibility(GONE);
                claimText.setVisibility(GONE);
                break;

            case STATUS_APPEAL_REVIEWING:
                appealLayout.setVisibility(GONE);
                inReviewText.setVisibility(VISIBLE);
                claimText.setVisibility(GONE);
                showReviewStatus(status);

                break;
        }

        // In edit mode the button becomes an edit entry and no request is made; otherwise the
        // follow state is fetched for the current user and this userId, with type 1 as also used
        // in addFriend and removeFriend.
        if (userId != 0) {
            if (isEdit) {
                followButton.setLanguageText("编辑");
                followButton.setTextColor(AppUtils.getColor(R.color.colorWhite));
                followButton.setBackgroundResource(R.drawable.shape_ff6221_40);
            } else {
                FollowParam param = new FollowParam();
                param.setSubId(userId);
                param.setType(1);
                param.setMainUser(AccountBiz.queryCurrentUserId());
                AccountService.getInstance().isFollowed(GsonUtil.toJson(param))
                        .subscribe(this::onFollowStatusLoaded, this::onFollowStatusError);
            }
        }
        followButton.setOnClickListener(this::onFollowClick);
        appealLayout.setOnClickListener(this::onAppealClick);
        claimText.setOnClickListener(this::onClaimClick);
    }


    private void onFollowStatusLoaded(RestCodeResponse response) {
        // Data is read as a Boolean; null and false both show the follow look.
        if (response.getData() != null && (Boolean) response.getData()) {
            followed = true;
            followButton.setLanguageText("已关注");
            followButton.setTextColor(AppUtils.getColor(R.color.color_111111));
            followButton.setBackgroundResource(R.drawable.shape_trans_40_dcdcdc_1);
        } else {
            followed = false;
            followButton.setLanguageText("+ 关注");
            followButton.setTextColor(AppUtils.getColor(R.color.colorWhite));
            followButton.setBackgroundResource(R.drawable.shape_ff6221_40);
        }
    }

    private void onFollowStatusError(Throwable e) {
        // A failed lookup is shown as not followed, so the next tap tries to follow.
        followed = false;
        followButton.setLanguageText("+ 关注");
        followButton.setTextColor(AppUtils.getColor(R.color.colorWhite));
        followButton.setBackgroundResource(R.drawable.shape_ff6221_40);
    }

    private void onFollowClick(View v) {
        if (AppUtils.isFastDoubleClick(500)) return;
        if (isEdit) {
            // The current user's own id opens self-edit; any other id opens that user's info
            // screen.
            if (userId == (Account.uid())) {
                InformationActivity.startEditSelfInfoActivity(context);
            } else {
                InformationActivity.startAffectionInfoActivity(context, userId);

            }
        } else {
            if (followed) {
                unfollowUser();
            } else {
                followUser();
            }

        }
    }

    private void followUser() {
        // The listener is set just before the request so the reply updates this popup's button;
        // errors and exceptions only toast and leave followed unchanged.
        FriendManager.getInstance().setListener(new FriendListener() {
            @Override
            public void error(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void exception(Throwable e) {
                ErrorUtil.toast(e);
            }

            @Override
            public void success() {
                followed = true;
                followButton.setLanguageText("已关注");
                followButton.setTextColor(AppUtils.getColor(R.color.color_111111));
                followButton.setBackgroundResource(R.drawable.shape_trans_40_dcdcdc_1);
            }
        });
        FriendManager.getInstance().addFriend(userId, 1, userName);
    }

    private void unfollowUser() {
        FriendManager.getInstance().setListener(new FriendListener() {
            @Override
            public void error(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void exception(Throwable e) {
                ErrorUtil.toast(e);
            }

            @Override
            public void success() {
                followed = false;
                followButton.setLanguageText("+ 关注");
                followButton.setTextColor(AppUtils.getColor(R.color.colorWhite));
                followButton.setBackgroundResource(R.drawable.shape_ff6221_40);
            }
        });
        // Same listener pattern as followUser, with success switching the button back to the
        // follow look.
        FriendManager.getInstance().removeFriend(userId, 1);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Drops the listener so FriendManager stops calling into this popup's views after it
        // closes.
        FriendManager.getInstance().setListener(null);
    }

    private void onAppealClick(View v) {
        if (AppUtils.isFastDoubleClick(500)) return;
        // The popup closes first, and action(true) runs only after dismissal.
        dismissWith(this::dismissAndPerformAction);
    }

    private void dismissAndPerformAction() {
        action(true);
    }

    private void onClaimClick(View v) {
        if (AppUtils.isFastDoubleClick(500)) return;
        dismissWith(this::dismissAndCancelAction);
    }

    private void dismissAndCancelAction() {
        action(false);
    }

    private void openPersonalHome(View v) {
        if (AppUtils.isFastDoubleClick(500)) return;
        // Both ids are passed as strings; the popup stays open while the Flutter page starts.
        Map<String, Object> map = new HashMap<>();
        map.put("targetUserId", String.valueOf(userId));
        map.put("loginUserId", String.valueOf(Account.uid()));
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("PersonalHomePage", map);
    }

    /**
     * Any status other than STATUS_CLAIM_REVIEWING gets the appeal-review text, shown in the same
     * highlight color.
     */
    private void showReviewStatus(int status) {
        SpanUtils.with(inReviewText)
                .append(status == STATUS_CLAIM_REVIEWING ? LanguageUtils.handleLanguageText("该数据认领审核中") : LanguageUtils.handleLanguageText("该数据申诉审核中"))
                .setForegroundColor(AppUtils.getColor(R.color.color_FFA800))
                .create();

    }

    /**
     * Maps the codes 5003, 5004, 5005, 5006 and 5008 to their own role labels; any other code,
     * 5007 included, gets the default label, which onCreate passes through handleLanguageText.
     */
    private String getSourceTypeName(int sourceType) {
        switch (sourceType) {
            case 5003:
                return "主教练";
            case 5004:
                return "助理教练";
            case 5005:
                return "领队";
            case 5006:
                return "队医";
            case 5008:
                return "其它工作人员";
            default:
                return "球员";
        }
    }

}
