/*
 * Shows the outcome of a real-name authentication attempt and offers the next step for that
 * outcome. Callers start it through one of the static start methods. These pack a result type,
 * optional hint text, and either request params, a user id or a live schedule into the Intent.
 * initData reads the type back and hands it to setupToolbar and showResult. showResult sets the
 * icon and status text, then inflates one of three ViewStubs whose buttons open other
 * authentication, home or live screens and finish this one. The KEY_BACK_ONLY_FINISH extra makes
 * the back paths just close the page instead of opening another screen.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;

import net.renleria.R;
import net.renleria.chinaSportLive.live.LiveForScheduleHelper;
import net.renleria.common.BaseActivity;
import net.renleria.manager.LoginManager;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.pojo.authentication.AuthenticationRealNameRequestParam;
import net.renleria.network.service.AuthenticationService;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.OneMessageDialog;

/**
 * authentication_identify_login_result_bottom_stub
 * 登录后认证结果页面
 *
 * authentication_identify_single_btn_stub
 * 单行按钮视图
 *
 * authentication_identify_two_horizontal_btn_stub
 * 两个水平按钮视图
 */
public class AuthenticationIdentifyResultActivity extends BaseActivity {

    /**
     * Intent extra keys. Each one is written by a start method here and read back in initData,
     * setupToolbar or a click handler, so a rename must change both sides.
     */
    public static final String KEY_AUTH_RESULT_TYPE = "key_auth_result_type";
    public static final String KEY_SUB_CONTENT_TEXT = "key_sub_content_text";
    public static final String KEY_REQUEST_PARAMS = "key_request_params";
    public static final String KEY_SINGLE_BTN_TEXT = "key_single_btn_text";
    public static final String KEY_LIVE_SCHEDULE = "key_live_schedule";
    public static final String KEY_RESPONSE_USER_ID = "key_response_user_id";
    public static final String KEY_BACK_ONLY_FINISH = "key_back_only_finish";

    /**
     * Result types that select the branch in showResult. REVIEW_FALLBACK and REVIEWING render the
     * same way. Any other value, including the -1 default used when the extra is absent, keeps the
     * layout defaults and inflates no buttons.
     */
    public static final int RESULT_TYPE_LOGIN_SUCCESS = 0;
    public static final int RESULT_TYPE_REVIEWING = 1; // 待审核
    public static final int RESULT_TYPE_FAILED = 2; // 审核失败 有申诉
    public static final int RESULT_TYPE_LIVE_PLAY = 3; // 认证成功立即观看
    public static final int RESULT_TYPE_REVIEW_FALLBACK = 4; // 认证待审核 返回
    public static final int RESULT_TYPE_REAUTH = 5; // 认证失败 立即认证
    public static final int RESULT_TYPE_BE_PARENT = 6; // 认证失败 申请成为家长
    public static final int RESULT_TYPE_PASSED = 7; // 认证完成

    /**
     * String fields are filled when the views are bound, so they can be used from initData onward.
     */
    @BindString(R.string.renleria_authentication_real_name) public String mIdentifyRealName;
    @BindString(R.string.renleria_common_back_text) public String mCommonBackText;
    @BindString(R.string.renleria_authentication_identify_login_passed) public String mAuthFromLoginSuccess; // 登录后认证页面认证通过文本
    @BindString(R.string.renleria_authentication_identify_login_hint_msg) public String mAuthFromLoginSuccessHint; // 登录后认证页面提示文本

    @BindString(R.string.renleria_authentication_review) public String mAuthenticationReview; // 认证待审核

    @BindString(R.string.renleria_authentication_failed) public String mAuthenticationFailed; // 认证失败
    @BindString(R.string.renleria_authentication_passed) public String mAuthenticationPassed; // 认证通过
    @BindString(R.string.renleria_authentication_real_name_reauth) public String mAuthenticationReAuth; // 重新认证
    @BindString(R.string.renleria_authentication_apply_to_be_parent) public String mAuthenticationBeParent; // 申请成为家长

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.toolbar_title) public TextView mToolbarTitle;

    @BindView(R.id.authentication_result_icon) public ImageView mAuthResultIcon;
    @BindView(R.id.authentication_result_text) public TextView mAuthResultStatusText;
    @BindView(R.id.authentication_result_hint_text) public TextView mAuthResultHintText;

    /**
     * Button areas held as ViewStubs. showResult inflates at most one of them per result type, and
     * a ViewStub can be inflated only once.
     */
    @BindView(R.id.authentication_identify_login_result_bottom_stub) public ViewStub mAuthIdentifyStub;
    @BindView(R.id.authentication_identify_single_btn_stub) public ViewStub mAuthIdentifySingleBtnStub;
    @BindView(R.id.authentication_identify_two_horizontal_btn_stub) public ViewStub mAuthIdentifyTwoHorizontalStub;

    /**
     * Overload that keeps the default back behaviour by passing onlyFinish as false.
     */
    public static void startAuthResultActivity(Context context,
                                               int type,
                                               String subText,
                                               AuthenticationRealNameRequestParam params) {
        startAuthResultActivity(context, type, subText, params, false);
    }

    /**
     * Variant that carries the original request params as a Serializable extra. The REAUTH and
     * FAILED handlers later read them back and pass them to the operation screen.
     */
    public static void startAuthResultActivity(Context context,
                                               int type,
                                               String subText,
                                               AuthenticationRealNameRequestParam params,
                                               boolean onlyFinish) {
        Intent intent = new Intent(context, AuthenticationIdentifyResultActivity.class);
        intent.putExtra(KEY_AUTH_RESULT_TYPE, type);
        intent.putExtra(KEY_SUB_CONTENT_TEXT, subText);
        intent.putExtra(KEY_REQUEST_PARAMS, params);
        intent.putExtra(KEY_BACK_ONLY_FINISH, onlyFinish);
        context.startActivity(intent);
    }

    /**
     * Overload for results that need a user id. It defaults onlyFinish to false.
     */
    public static void startAuthResultActivity(Context context,
                                               int type,
                                               String subText,
                                               long userId) {
        startAuthResultActivity(context, type, subText, userId, false);
    }

    /**
     * Variant that carries the responding user id. The BE_PARENT handler reads it back with a
     * default of 0 when the extra is absent.
     */
    public static void startAuthResultActivity(Context context,
                                               int type,
                                               String subText,
                                               long userId,
                                               boolean onlyFinish) {
        Intent intent = new Intent(context, AuthenticationIdentifyResultActivity.class);
        intent.putExtra(KEY_AUTH_RESULT_TYPE, type);
        intent.putExtra(KEY_SUB_CONTENT_TEXT, subText);
        intent.putExtra(KEY_RESPONSE_USER_ID, userId);
        intent.putExtra(KEY_BACK_ONLY_FINISH, onlyFinish);
        context.startActivity(intent);
    }

    /**
     * Starts the LIVE_PLAY result. The schedule is handed to startLiveSchedule when the button is
     * tapped. A null or empty btnText turns that button into a plain back button.
     * KEY_BACK_ONLY_FINISH is not set here, so it reads as false.
     */
    public static void startSuccessToPlayLiveResultActivity(Context context,
                                                            String subText,
                                                            String btnText,
                                                            Schedule schedule) {
        Intent intent = new Intent(context, AuthenticationIdentifyResultActivity.class);
        intent.putExtra(KEY_AUTH_RESULT_TYPE, RESULT_TYPE_LIVE_PLAY);
        intent.putExtra(KEY_SUB_CONTENT_TEXT, subText);
        intent.putExtra(KEY_SINGLE_BTN_TEXT, btnText);
        intent.putExtra(KEY_LIVE_SCHEDULE, schedule);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to -1 when the extra is missing, and -1 matches no case in showResult.
        int type = getIntent().getIntExtra(KEY_AUTH_RESULT_TYPE, -1);
        String subText = getIntent().getStringExtra(KEY_SUB_CONTENT_TEXT);

        // setupToolbar sets the title text. The LOGIN_SUCCESS branch of showResult then hides that
        // title view.
        setupToolbar(type);
        showResult(type, subText);
    }

    @Override
    public void setupStatusBar() {
        // Keeps the base status-bar setup, then overrides its colour to white in dark mode.
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    private void setupToolbar(int resultType) {
        // An empty title suppresses the default ActionBar title, so only the custom mToolbarTitle
        // view shows text.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        // With KEY_BACK_ONLY_FINISH set, only this page closes. Otherwise type 0 (LOGIN_SUCCESS)
        // opens HomeActivity with index 0, and any other type, for example 2, reopens the identify
        // screen with clear-top. This page then finishes in both cases.
        mToolbar.setNavigationOnClickListener(v -> {
            if (getIntent().getBooleanExtra(KEY_BACK_ONLY_FINISH, false)) {
                finish();
                return;
            }

            if (resultType == RESULT_TYPE_LOGIN_SUCCESS) {
                startActivity(HomeActivity.newIntent(this, 0, null));
            } else {
                AuthenticationIdentifyActivity.startAuthenticationIdentifyActivityWithClearTop(this);
            }

            finish();
        });
        mToolbarTitle.setText(mIdentifyRealName);
    }

    private void showResult(int type, String subText) {
        // A non-empty caller hint replaces the layout default. The LOGIN_SUCCESS branch below
        // overwrites it again with its own hint.
        if (!TextUtils.isEmpty(subText)) {
            mAuthResultHintText.setText(subText);
        }

        switch (type) {
            case RESULT_TYPE_LOGIN_SUCCESS:
                // The login result hides the toolbar title and uses the two-button bottom stub.
                // One button goes to the authentication form, and the other completes login
                // without authenticating.
                mToolbarTitle.setVisibility(View.GONE);
                mAuthResultIcon.setImageResource(R.drawable.tips_success_icon);
                mAuthResultStatusText.setText(mAuthFromLoginSuccess);
                mAuthResultHintText.setText(mAuthFromLoginSuccessHint);
                View view = mAuthIdentifyStub.inflate();

                TextView mAuthenticationResultBottomToAuth = view.findViewById(R.id.authentication_result_bottom_to_auth);
                mAuthenticationResultBottomToAuth.setOnClickListener(v -> {
                    // Records an analytics event before leaving for the operation screen.
                    UmengManager.getInstance().onEvent(this, "A0201");
                    AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(this, 0, true, false);
                    finish();
                });

                TextView mAuthenticationResultBottomCancel = view.findViewById(R.id.authentication_result_bottom_cancel);
                mAuthenticationResultBottomCancel.setOnClickListener(v -> {
                    UmengManager.getInstance().onEvent(this, "A0202");
                    // Completes the login flow through LoginManager, then closes this page.
                    LoginManager.getInstance().successLogin(this);
                    finish();
                });
                break;
            case RESULT_TYPE_REVIEW_FALLBACK:
            case RESULT_TYPE_REVIEWING:
                // Both reviewing types show the review icon and one back button that only closes
                // the page.
                mAuthResultIcon.setImageResource(R.drawable.tips_reviewed_icon);
                mAuthResultStatusText.setText(mAuthenticationReview);
                View backView = inflateSingleButton(mCommonBackText);
                // inflateSingleButton returns null only when the stub field is null. In that case
                // the page stays without a button and the early return ends showResult.
                if (backView == null) {
                    return;
                }
                backView.setOnClickListener(v -> finish());
                break;
            case RESULT_TYPE_REAUTH:
                mAuthResultIcon.setImageResource(R.drawable.tips_fail_icon);
                mAuthResultStatusText.setText(mAuthenticationFailed);
                final View reAuthView = inflateSingleButton(mAuthenticationReAuth);
                if (reAuthView == null) {
                    return;
                }
                // Reopens the operation screen with clear-top, passing 1 and the request params
                // from KEY_REQUEST_PARAMS. Those params are null when the page was started through
                // the user-id variant.
                reAuthView.setOnClickListener(v -> {
                    AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivityClearTop(
                            this,
                            1,
                            (AuthenticationRealNameRequestParam) getIntent().getSerializableExtra(KEY_REQUEST_PARAMS),
                            false,
                            false);
                    finish();
                });
                break;
            case RESULT_TYPE_BE_PARENT:
                mAuthResultIcon.setImageResource(R.drawable.tips_fail_icon);
                mAuthResultStatusText.setText(mAuthenticationFailed);
                final View beParentView = inflateSingleButton(mAuthenticationBeParent);
                if (beParentView == null) {
                    return;
                }
                // Sends an apply-to-be-parent request for the user id from KEY_RESPONSE_USER_ID,
                // or 0 if that extra is missing. The button is made unclickable while the request
                // is in flight to block repeat taps. Both callbacks hide the loading indicator and
                // re-enable it.
                beParentView.setOnClickListener(v -> {
                    showLoading();
                    UmengManager.getInstance().onEvent(this, "A0605");
                    long userId = getIntent().getLongExtra(KEY_RESPONSE_USER_ID, 0L);
                    v.setClickable(false);
                    AuthenticationService.getInstance().applyToBeParent(userId)
                            .subscribe(
                                    res -> {
                                        dismissLoading();
                                        v.setClickable(true);

                                        // Only state 1 shows the success toast and opens the
                                        // affection screen with clear-top. This page finishes on
                                        // any response, but stays open after an error.
                                        if (res.getState() == 1) {
                                            ToastUtil.makeShortText(this, R.string.renleria_authentication_apply_success_hint);

                                            AuthenticationAffectionActivity.startAuthenticationAffectionActivityClearTop(this);
                                        }

                                        finish();
                                    },
                                    e -> {
                                        // An error is only logged. The page stays open with the
                                        // button clickable again so the user can retry.
                                        CLog.error("devtest", "apply be parent:" + e.getMessage());
                                        dismissLoading();
                                        v.setClickable(true);
                                    }
                            );
                });
                break;
            case RESULT_TYPE_LIVE_PLAY:
                mAuthResultIcon.setImageResource(R.drawable.tips_success_icon);
                mAuthResultStatusText.setText(mAuthenticationPassed);
                // The same emptiness check on btnText picks both the button label and the click
                // handler below.
                String btnText = getIntent().getStringExtra(KEY_SINGLE_BTN_TEXT);
                View singleButtonView;
                if (TextUtils.isEmpty(btnText)) {
                    singleButtonView = inflateSingleButton(mCommonBackText);
                } else {
                    singleButtonView = inflateSingleButton(btnText);
                }
                if (singleButtonView == null) {
                    return;
                }

                if (TextUtils.isEmpty(btnText)) {
                    singleButtonView.setOnClickListener(v -> {
                        // Unless only-finish was requested, sets the need_refresh_mine_view flag
                        // in the FIRST_LOGIN preferences before closing. apply writes the flag
                        // asynchronously.
                        if (getIntent().getBooleanExtra(KEY_BACK_ONLY_FINISH, false)) {
                            finish();
                        } else {
                            getSharedPreferences("FIRST_LOGIN", Context.MODE_PRIVATE)
                                    .edit()
                                    .putBoolean("need_refresh_mine_view", true)
                                    .apply();
                            finish();
                        }
                    });
                } else {
                    singleButtonView.setOnClickListener(v -> {
                        // The page closes only when startLiveSchedule reports success or its
                        // dialog is confirmed.
                        startLiveSchedule((Schedule) getIntent().getSerializableExtra(KEY_LIVE_SCHEDULE));
                    });
                }
                break;
            case RESULT_TYPE_PASSED:
                // A passed result shows the success icon and one back button that only closes the
                // page.
                mAuthResultIcon.setImageResource(R.drawable.tips_success_icon);
                mAuthResultStatusText.setText(mAuthenticationPassed);
                final View finishView = inflateSingleButton(mCommonBackText);
                if (finishView == null) {
                    return;
                }
                finishView.setOnClickListener(v -> finish());
                break;
            case RESULT_TYPE_FAILED:
                // A failed result gets two buttons, re-authenticate and appeal, through
                // checkSsoAuth instead of a single button.
                mAuthResultIcon.setImageResource(R.drawable.tips_fail_icon);
                mAuthResultStatusText.setText(mAuthenticationFailed);
                checkSsoAuth();
                break;
            default:
                break;
        }
    }


    /**
     * Hands the schedule to the live helper for verification. On success this page closes.
     * Otherwise authMsg is shown in a one-button dialog, where confirming closes the page and
     * dismissing keeps it open. needAuth is not consulted.
     */
    private void startLiveSchedule(Schedule schedule) {
        LiveForScheduleHelper.startScheduleLiveWithVerify(this, schedule, (isSuccess, needAuth, authMsg) -> {
            if (isSuccess) {
                finish();
            } else {
                OneMessageDialog messageDialog = new OneMessageDialog(this, authMsg, "知道了",true);
                messageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void negativeClick() {
                        messageDialog.dismiss();
                    }

                    @Override
                    public void sureBtnClick() {
                        messageDialog.dismiss();
                        finish();
                    }
                });
                messageDialog.show();
            }
        });
    }

    /**
     * Inflates the single-button stub, sets the label, and returns the button itself rather than
     * the inflated root, so callers attach the click handler directly. It is called once per
     * showResult, because the stub is replaced in the hierarchy on its first inflate.
     */
    private View inflateSingleButton(String text) {
        if (mAuthIdentifySingleBtnStub == null) {
            return null;
        }
        final View inflate = mAuthIdentifySingleBtnStub.inflate();
        TextView backButton = inflate.findViewById(R.id.authentication_identify_bottom_single_btn);
        backButton.setText(text);
        return backButton;
    }

    /**
     * Builds the failed-result buttons. Re-authenticate passes 0 and false, and appeal passes 2
     * and true. Both forward the request params and the only-finish flag to the operation screen
     * with clear-top, then close this page. The method does nothing when the stub field is null.
     */
    private void checkSsoAuth() {
        if (mAuthIdentifyTwoHorizontalStub == null) {
            return;
        }

        // Read once here and captured by both click handlers.
        final boolean isOnlyFinish = getIntent().getBooleanExtra(KEY_BACK_ONLY_FINISH, false);

        final View twoHorizontalView = mAuthIdentifyTwoHorizontalStub.inflate();
        TextView reAuthenticationText = twoHorizontalView.findViewById(R.id.authentication_auth_button);
        reAuthenticationText.setOnClickListener(v -> {
            AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivityClearTop(
                    this,
                    0,
                    (AuthenticationRealNameRequestParam) getIntent().getSerializableExtra(KEY_REQUEST_PARAMS),
                    false,
                    isOnlyFinish);
            finish();
        });

        TextView appealText = twoHorizontalView.findViewById(R.id.authentication_appeal_button);
        appealText.setOnClickListener(v -> {
            // Records an analytics event before opening the appeal path.
            UmengManager.getInstance().onEvent(this, "A0406");

            AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivityClearTop(
                    this,
                    2,
                    (AuthenticationRealNameRequestParam) getIntent().getSerializableExtra(KEY_REQUEST_PARAMS),
                    true,
                    isOnlyFinish);
            finish();
        });
    }

    /**
     * Returns null, so no Handler is supplied to the base class.
     */
    @Override
    public Handler createHandler() {
        return null;
    }
}
