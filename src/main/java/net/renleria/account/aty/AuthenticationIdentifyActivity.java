/*
 * Screen showing three verification states: real-name card, referee and coach. Each state is one
 * status label whose text, background, size and color follow a numeric code. onResume calls
 * loadIdentifyStatus, which fetches the codes, stores them in cardStatus, refereeStatus and
 * coachStatus, then restyles the labels. onClick reads those stored codes to decide whether a tap
 * opens the operation screen, shows a toast or does nothing. The referee and coach entries both
 * require cardStatus to equal STATUS_PASSED. A fourth label opens a confirm dialog whose confirm
 * action calls ThirdLoginManager.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.network.service.AuthenticationService;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

/**
 * 实名认证, 裁判员认证, 教练员认证页面
 * <p>
 * AuthenticationIdentifyActivity
 */

public class AuthenticationIdentifyActivity extends BaseActivity {


    /**
     * Codes shared by all three states. Code 2 has no constant; like any other unlisted value, it
     * takes the default branches, which look the same as not submitted.
     */
    public static final int STATUS_NOT_SUBMITTED = 0;
    public static final int STATUS_IN_REVIEW = 1;
    public static final int STATUS_PASSED = 3;
    public static final int STATUS_UPDATING = 4;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.authentication_real_name_not_passed_status_tv)
    public TextView mRealNameNotPassedStatusText;
    @BindView(R.id.authentication_real_name_tv)
    public TextView mAuthRealNameText;
    @BindView(R.id.authentication_real_name_id_tv)
    public TextView mAuthRealNameIdText;
    @BindView(R.id.authentication_real_name_passed_status_rl)
    public FrameLayout mRealNamePassedStatusLayout;
    @BindView(R.id.authentication_judge_status_tv)
    public TextView mJudgeStatusTv;
    @BindView(R.id.authentication_coach_status_tv)
    public TextView mCoachStatusTv;
    @BindView(R.id.authentication_tv_remove_auth)
    public TextView mTvRemoveAuth;
    @BindColor(R.color.renleria_common_color_orange)
    public int mOrangeColor;
    @BindColor(R.color.renleria_common_color_grey)
    public int mGreyColor;
    @BindString(R.string.renleria_authentication_identify)
    public String mIdentifyAuthentication;
    @BindString(R.string.renleria_authentication_do_certification)
    public String mDoCertification;
    @BindString(R.string.renleria_coach_or_judge_do_certification)
    public String mCoachOrJudgeDoCertification;
    @BindString(R.string.renleria_authentication_look_up)
    public String mLookUp;
    @BindString(R.string.renleria_authentication_in_review)
    public String mInReview;
    @BindString(R.string.renleria_authentication_update_in_review)
    public String mUpdateInReview;
    @BindDimen(R.dimen.sp_12)
    public int mOtherStatusTextSize;
    @BindDimen(R.dimen.sp_15)
    public int mDoCertificateTextSize;
    /**
     * Last fetched codes. They start at 0 (not submitted), so a tap before the first response
     * behaves as if nothing had been submitted, e.g. tapping the referee label shows the
     * complete-auth toast.
     */
    public int cardStatus;
    public int refereeStatus;
    public int coachStatus;

    public static void startAuthenticationIdentifyActivity(Context context) {
        Intent intent = new Intent(context, AuthenticationIdentifyActivity.class);
        context.startActivity(intent);
    }

    public static void startAuthenticationIdentifyActivityWithClearTop(Context context) {
        Intent intent = new Intent(context, AuthenticationIdentifyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void loadIdentifyStatus() {
        // Each status field is set before its label is restyled, so onClick acts on the same codes
        // the labels show. A failed request only prints the stack trace and keeps the previous
        // codes.
        AuthenticationService.getInstance().fetchIdentifyStatus().subscribe(response -> {
            cardStatus = response.getObject().getCardStatus();
            String name = response.getObject().getName();
            String cardNum = response.getObject().getCardNum();
            updateRealNameStatus(cardStatus);
            // Name and ID number are written only for the passed state; in every other state
            // updateRealNameStatus hides the passed layout instead.
            if (cardStatus == STATUS_PASSED) {
                mAuthRealNameText.setText(TextUtils.isEmpty(name) ? "" : name);
                mAuthRealNameIdText.setText(TextUtils.isEmpty(cardNum) ? "" : cardNum);
            }
            refereeStatus = response.getObject().getRefereeStatus();
            updateRefereeStatus(refereeStatus);
            coachStatus = response.getObject().getCoachStatus();
            updateCoachStatus(coachStatus);
        }, Throwable::printStackTrace);
    }

    /**
     * 1: 审核中; 3: 已通过; 4: 更新资料审核中;
     *
     * @param coachStatus 1: 审核中; 3: 已通过; 4: 更新资料审核中
     */
    private void updateCoachStatus(int coachStatus) {
        // Case 0 and default give the same look: the certification prompt in orange, at the larger
        // size, on the stroked button background. Codes 1 and 4 show grey review text, and 3 shows
        // orange look-up text, all at the smaller size on a transparent background. Example: code
        // 2 falls to default and looks like 0.
        switch (coachStatus) {
            case 0: // 未提交
                mCoachStatusTv.setText(mCoachOrJudgeDoCertification);
                mCoachStatusTv.setBackgroundResource(R.drawable.common_white_with_gray_stroke_btn_selector);
                // COMPLEX_UNIT_PX is needed because the @BindDimen values are already in pixels;
                // passing them as sp would scale them a second time.
                mCoachStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDoCertificateTextSize);
                mCoachStatusTv.setTextColor(mOrangeColor);
                break;
            case 1: // 审核中
                mCoachStatusTv.setText(mInReview);
                mCoachStatusTv.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                mCoachStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOtherStatusTextSize);
                mCoachStatusTv.setTextColor(mGreyColor);
                break;
            case 3: // 已通过
                mCoachStatusTv.setText(mLookUp);
                mCoachStatusTv.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                mCoachStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOtherStatusTextSize);
                mCoachStatusTv.setTextColor(mOrangeColor);
                break;
            case 4: // 更新资料审核中
                mCoachStatusTv.setText(mUpdateInReview);
                mCoachStatusTv.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                mCoachStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOtherStatusTextSize);
                mCoachStatusTv.setTextColor(mGreyColor);
                break;
            default: // 默认未提交
                mCoachStatusTv.setText(mCoachOrJudgeDoCertification);
                // The transparent color is replaced at once by the drawable background on the next
                // line, so the result matches case 0.
                mCoachStatusTv.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                mCoachStatusTv.setBackgroundResource(R.drawable.common_white_with_gray_stroke_btn_selector);
                mCoachStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDoCertificateTextSize);
                mCoachStatusTv.setTextColor(mOrangeColor);
                break;
        }
    }

    private void updateRefereeStatus(int refereeStatus) {
        // Uses the same code-to-style mapping as updateCoachStatus, applied to mJudgeStatusTv.
        switch (refereeStatus) {
            case 0: // 未提交
                mJudgeStatusTv.setText(mCoachOrJudgeDoCertification);
                mJudgeStatusTv.setBackgroundResource(R.drawable.common_white_with_gray_stroke_btn_selector);
                mJudgeStatusTv.setTextColor(mOrangeColor);
                mJudgeStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDoCertificateTextSize);
                break;
            case 1: // 审核中
                mJudgeStatusTv.setText(mInReview);
                mJudgeStatusTv.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                mJudgeStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOtherStatusTextSize);
                mJudgeStatusTv.setTextColor(mGreyColor);
                break;
            case 3: // 已通过
                mJudgeStatusTv.setText(mLookUp);
                mJudgeStatusTv.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                mJudgeStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOtherStatusTextSize);
                mJudgeStatusTv.setTextColor(mOrangeColor);
                break;
            case 4: // 更新资料审核中
                mJudgeStatusTv.setText(mUpdateInReview);
                mJudgeStatusTv.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                mJudgeStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOtherStatusTextSize);
                mJudgeStatusTv.setTextColor(mGreyColor);
                break;
            default:
                mJudgeStatusTv.setText(mCoachOrJudgeDoCertification);
                mJudgeStatusTv.setBackgroundResource(R.drawable.common_white_with_gray_stroke_btn_selector);
                mJudgeStatusTv.setTextColor(mOrangeColor);
                mJudgeStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDoCertificateTextSize);
                break;
        }
    }

    private void updateRealNameStatus(int cardStatus) {
        // Both views are made visible first, so each branch hides only what it doesn't need.
        // Without this, a view hidden for an earlier status would stay hidden after the status
        // changes. Example: 3 shows only the passed layout, 1 shows grey review text, and 0, 2 or
        // any other code show the orange prompt.
        mRealNameNotPassedStatusText.setVisibility(View.VISIBLE);
        mRealNamePassedStatusLayout.setVisibility(View.VISIBLE);
        switch (cardStatus) {
            case STATUS_IN_REVIEW:
                mRealNamePassedStatusLayout.setVisibility(View.GONE);
                mRealNameNotPassedStatusText.setText(mInReview);
                mRealNameNotPassedStatusText.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                mRealNameNotPassedStatusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOtherStatusTextSize);
                mRealNameNotPassedStatusText.setTextColor(mGreyColor);
                break;
            case STATUS_PASSED:
                mRealNameNotPassedStatusText.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                mRealNameNotPassedStatusText.setVisibility(View.GONE);
                break;
            default:
                mRealNamePassedStatusLayout.setVisibility(View.GONE);
                mRealNameNotPassedStatusText.setText(mDoCertification);
                mRealNameNotPassedStatusText.setBackgroundResource(R.drawable.common_white_with_gray_stroke_btn_selector);
                mRealNameNotPassedStatusText.setTextColor(mOrangeColor);
                mRealNameNotPassedStatusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDoCertificateTextSize);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar's own title is emptied; the title text goes into mToolbarTitle instead.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText(mIdentifyAuthentication);
    }

    private void showRemoveAuthDialog() {
        // Confirm popup with an empty title, the hint text, and cancel and confirm labels. The
        // cancel action is an empty lambda, so it only closes the popup.
        new XPopup.Builder(this)
                .asConfirm(
                        "",
                        StringUtil.getStringId(R.string.remove_auth_hint),
                        StringUtil.getStringId(R.string.renleria_common_cancel_text),
                        StringUtil.getStringId(R.string.renleria_concat_custom_service_text),
                        () -> {
                            // Registers with this activity on each confirm, before
                            // toJumpWeChatServer is called.
                            ThirdLoginManager.getInstance().registerWx(this);
                            ThirdLoginManager.getInstance().toJumpWeChatServer("YOUR_WECHAT_SERVICE_ID");
                        }, () -> {
                        }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_identify;
    }

    @OnClick({R.id.authentication_judge_status_tv,
            R.id.authentication_real_name_not_passed_status_tv,
            R.id.authentication_tv_remove_auth,
            R.id.authentication_coach_status_tv})
    public void onClick(View view) {
        // Referee label: a toast is shown unless the real-name card has passed, and codes 1 and 4
        // ignore the tap. Event A0402 is logged only when the code is not 3. Example: cardStatus 3
        // and refereeStatus 3 log A0401 only, then start the operation screen with (3, 2);
        // refereeStatus 0 passes (3, 0).
        switch (view.getId()) {
            case R.id.authentication_judge_status_tv:
                if (cardStatus != STATUS_PASSED) {
                    ToastUtil.shortText(R.string.renleria_authentication_notify_hint_complete_auth);
                    return;
                }
                if (refereeStatus == 1 || refereeStatus == 4) {
                    return;
                }
                UmengManager.getInstance().onEvent(AuthenticationIdentifyActivity.this, "A0401");
                boolean isReApply = refereeStatus == 3;
                if (!isReApply) {
                    UmengManager.getInstance().onEvent(AuthenticationIdentifyActivity.this, "A0402");
                }
                AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(AuthenticationIdentifyActivity.this,
                        3, isReApply ? 2 : 0);
                break;
            case R.id.authentication_real_name_not_passed_status_tv:
                // Real-name label: taps are ignored while in review (1) or passed (3). Any other
                // code logs A0401 and opens the operation screen with 0.
                if (cardStatus == 1 || cardStatus == 3) {
                    return;
                }
                UmengManager.getInstance().onEvent(AuthenticationIdentifyActivity.this, "A0401");
                AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(AuthenticationIdentifyActivity.this, 0);
                break;
            case R.id.authentication_coach_status_tv:
                // Same gate as the referee branch, but the type argument is 4. Only A0403 is
                // logged, and only when the code is not 3; A0401 is not sent here.
                if (cardStatus != STATUS_PASSED) {
                    ToastUtil.shortText(R.string.renleria_authentication_notify_hint_complete_auth);
                    return;
                }
                if (coachStatus == 1 || coachStatus == 4) {
                    return;
                }
                boolean isCoachReApply = coachStatus == 3;
                if (!isCoachReApply) {
                    UmengManager.getInstance().onEvent(AuthenticationIdentifyActivity.this, "A0403");
                }
                AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(AuthenticationIdentifyActivity.this,
                        4, isCoachReApply ? 2 : 0);
                break;
            case R.id.authentication_tv_remove_auth:
                showRemoveAuthDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the labels and stored codes refresh after returning from the
        // operation screen.
        loadIdentifyStatus();
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Applied after the base setup, so this color and dark mode override whatever the base
        // class set.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
