/*
 * Hosts one authentication form fragment, chosen by an intent extra: real name, real name by
 * parent, appeal, judge, coach or real-name verify. It titles the toolbar to match and shows a
 * promise dialog on open. The static starters pack the form type, plus an optional schedule,
 * request parameters, state and flags, into the intent that initData reads back. The back button
 * and the toolbar arrow both go through checkSsoAuth, which finishes, opens the home screen, or
 * lets a judge or coach fragment consume the press. onActivityResult forwards camera, gallery and
 * location results to currentFragment, and starts a camera or gallery pick once the matching
 * permission is granted.
 */
package net.renleria.account.aty;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;

import net.renleria.R;
import net.renleria.account.dialog.AuthenticationPromiseDialog;
import net.renleria.account.fragment.AuthenticationJudgeAndCoachFragment;
import net.renleria.account.fragment.AuthenticationRealNameFragment;
import net.renleria.account.helper.UploadImageManagerHelper;
import net.renleria.common.BaseActivity;
import net.renleria.fragment.BaseFragment;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.pojo.authentication.AuthenticationRealNameRequestParam;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.PermissionHelper;
import net.renleria.util.StatusBarUtil;

/**
 * 认证操作，包含实名认证、申诉、裁判认证/教练认证
 */
public class AuthenticationIdentifyOperationActivity extends BaseActivity {
    //默认实名认证界面
    public static final int TYPE_REAL_NAME = 0;
    //实名认证未成年
    public static final int TYPE_REAL_NAME_BY_PARENT = 1;
    //申诉界面
    public static final int TYPE_APPEAL = 2;
    // 裁判界面
    public static final int TYPE_JUDGE = 3;
    // 教练界面
    public static final int TYPE_COACH = 4;
    // 校验个人信息
    public static final int TYPE_REAL_NAME_VERIFY = 5;

    // 选择地区的请求码
    public static final int REQUEST_CODE_LOCATION = 256;

    /**
     * Intent extra keys shared by the starters and initData. If the type extra is missing,
     * initData falls back to TYPE_REAL_NAME.
     */
    public static final String KEY_FRAGMENT_TYPE = "key_fragment_type";
    public static final String KEY_FRAGMENT_STATE = "key_fragment_state";
    public static final String KEY_AUTH_REQUEST_PARAM = "key_auth_request_param";
    public static final String KEY_FROM_LOGIN = "key_from_login";                   // 是否从登录页面跳转到此
    public static final String KEY_LIVE_SCHEDULE = "key_live_schedule";
    public static final String KEY_SELF_APPEAL = "key_self_appeal";     // 个人申诉
    public static final String KEY_IS_VERIFY = "key_is_verify";     // 是否身份校验

    public static final String KEY_BACK_ONLY_FINISH = "key_back_only_finish";   // 点击返回，直接finish当前界面

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;

    @BindString(R.string.renleria_authentication_real_name)
    public String mRealNameTitle;

    @BindString(R.string.renleria_authentication_real_name_by_parent)
    public String mRealNameByParentTitle;

    @BindString(R.string.renleria_authentication_appeal)
    public String mAppealNameTitle;

    @BindString(R.string.renleria_authentication_judge_title)
    public String mJudgeTitle;

    @BindString(R.string.renleria_authentication_coach_title)
    public String mCoachTitle;

    /**
     * Created in showPromiseDialog, and dismissed in onDestroy if still showing.
     */
    public AuthenticationPromiseDialog promiseDialog;

    /**
     * The single fragment added in initData, which checkSsoAuth and onActivityResult both use.
     * Precondition: the type extra must be one of the six TYPE_ constants, because for any other
     * value this field stays null.
     */
    public BaseFragment currentFragment;

    /**
     * Opens the real-name form with a live schedule attached. No request parameters are put in the
     * intent, so the fragment receives null for them.
     */
    public static void startAuthenticationIdentifyFromStartLive(Context context, Schedule schedule) {
        Intent intent = new Intent(context, AuthenticationIdentifyOperationActivity.class);
        intent.putExtra(KEY_FRAGMENT_TYPE, TYPE_REAL_NAME);
        intent.putExtra(KEY_LIVE_SCHEDULE, schedule);
        context.startActivity(intent);
    }

    /**
     * Shorthand with both flags false, so back either finishes the activity or lets a judge or
     * coach fragment handle it.
     */
    public static void startAuthenticationIdentifyOperationActivity(Context context, int fragmentType) {
        startAuthenticationIdentifyOperationActivity(context, fragmentType, false, false);
    }

    /**
     * @param isFromLogin 是否是从登录模块跳转过来
     */
    public static void startAuthenticationIdentifyOperationActivity(Context context, int fragmentType, boolean isFromLogin, boolean isBackOnlyFinish) {
        Intent intent = new Intent(context, AuthenticationIdentifyOperationActivity.class);
        intent.putExtra(KEY_FRAGMENT_TYPE, fragmentType);
        intent.putExtra(KEY_FROM_LOGIN, isFromLogin);
        intent.putExtra(KEY_BACK_ONLY_FINISH, isBackOnlyFinish);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears the activities above any existing instance of this activity
     * in the task, instead of stacking another copy on top.
     */
    public static void startAuthenticationIdentifyOperationActivityClearTop(Context context, int fragmentType, AuthenticationRealNameRequestParam requestParam, boolean fromAppeal, boolean isBackOnlyFinish) {
        Intent intent = new Intent(context, AuthenticationIdentifyOperationActivity.class);
        intent.putExtra(KEY_FRAGMENT_TYPE, fragmentType);
        intent.putExtra(KEY_AUTH_REQUEST_PARAM, requestParam);
        intent.putExtra(KEY_SELF_APPEAL, fromAppeal);   //是否来自个人申诉
        intent.putExtra(KEY_BACK_ONLY_FINISH, isBackOnlyFinish);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * state reaches the judge and coach fragments as judgeState or coachState, defaulting to 0.
     * The other types ignore it.
     */
    public static void startAuthenticationIdentifyOperationActivity(Context context, int fragmentType, int state) {
        Intent intent = new Intent(context, AuthenticationIdentifyOperationActivity.class);
        intent.putExtra(KEY_FRAGMENT_TYPE, fragmentType);
        intent.putExtra(KEY_FRAGMENT_STATE, state);
        context.startActivity(intent);
    }
    /**
     * isVerify is read only in the TYPE_REAL_NAME_VERIFY case.
     */
    public static void startAuthActivity(Context context, int fragmentType, boolean isVerify) {
        Intent intent = new Intent(context, AuthenticationIdentifyOperationActivity.class);
        intent.putExtra(KEY_FRAGMENT_TYPE, fragmentType);
        intent.putExtra(KEY_IS_VERIFY, isVerify);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_operation;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * Decides what back does, in priority order. KEY_BACK_ONLY_FINISH just closes the screen, and
     * KEY_FROM_LOGIN opens HomeActivity before finishing. Otherwise a judge or coach fragment may
     * consume the press, and the activity finishes only if handleBackPressed returns false.
     */
    private void checkSsoAuth() {
        if (getIntent().getBooleanExtra(KEY_BACK_ONLY_FINISH, false)) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra(KEY_FROM_LOGIN, false)) {
            HomeActivity.newIntent(AuthenticationIdentifyOperationActivity.this, 0, null);
            finish();
            return;
        }
        if (currentFragment instanceof AuthenticationJudgeAndCoachFragment) {
            if (((AuthenticationJudgeAndCoachFragment) currentFragment).handleBackPressed()) {
                return;
            }
        }
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing the toolbar's own title leaves mToolbarTitle as the only visible title.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        // The navigation arrow takes the same path as the system back button.
        mToolbar.setNavigationOnClickListener(v -> checkSsoAuth());

        // Example: startAuthenticationIdentifyOperationActivity(ctx, TYPE_COACH, 2) reaches the
        // TYPE_COACH case with coachState 2. That case sets the title to mCoachTitle and creates
        // an AuthenticationJudgeAndCoachFragment.
        int fragmentType = getIntent().getIntExtra(KEY_FRAGMENT_TYPE, TYPE_REAL_NAME);
        boolean backOnlyFinish = getIntent().getBooleanExtra(KEY_BACK_ONLY_FINISH, false);
        switch (fragmentType) {
            case TYPE_REAL_NAME:
                mToolbarTitle.setText(mRealNameTitle);
                Schedule schedule = (Schedule) getIntent().getSerializableExtra(KEY_LIVE_SCHEDULE);
                // Only the clear-top starter sets the request-parameter extra. From the other
                // starters this cast receives null and passes null on to the fragment.
                currentFragment = AuthenticationRealNameFragment.newInstance(TYPE_REAL_NAME, (AuthenticationRealNameRequestParam) getIntent().getSerializableExtra(KEY_AUTH_REQUEST_PARAM), schedule, backOnlyFinish);
                break;
            case TYPE_REAL_NAME_BY_PARENT:
                mToolbarTitle.setText(mRealNameByParentTitle);
                currentFragment = AuthenticationRealNameFragment.newInstance(TYPE_REAL_NAME_BY_PARENT, (AuthenticationRealNameRequestParam) getIntent().getSerializableExtra(KEY_AUTH_REQUEST_PARAM));
                break;
            case TYPE_APPEAL:
                mToolbarTitle.setText(mAppealNameTitle);
                currentFragment = AuthenticationRealNameFragment.newInstance(TYPE_APPEAL, (AuthenticationRealNameRequestParam) getIntent().getSerializableExtra(KEY_AUTH_REQUEST_PARAM), getIntent().getBooleanExtra(KEY_SELF_APPEAL, false));
                break;
            case TYPE_JUDGE:
                int judgeState = getIntent().getIntExtra(KEY_FRAGMENT_STATE, 0);
                mToolbarTitle.setText(mJudgeTitle);
                currentFragment = AuthenticationJudgeAndCoachFragment.newInstance(TYPE_JUDGE, judgeState);
                break;
            case TYPE_COACH:
                int coachState = getIntent().getIntExtra(KEY_FRAGMENT_STATE, 0);
                mToolbarTitle.setText(mCoachTitle);
                currentFragment = AuthenticationJudgeAndCoachFragment.newInstance(TYPE_COACH, coachState);
                break;
            // Verify mode reuses the real-name title and passes TYPE_REAL_NAME to the fragment.
            // The only difference is the isVerify flag.
            case TYPE_REAL_NAME_VERIFY:
                mToolbarTitle.setText(mRealNameTitle);
                currentFragment = AuthenticationRealNameFragment.newInstance(TYPE_REAL_NAME, getIntent().getBooleanExtra(KEY_IS_VERIFY, false));
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit is asynchronous, so the fragment may not be attached yet when the dialog below is
        // shown.
        transaction.add(R.id.authentication_operation_frame_container, currentFragment);
        transaction.commit();
        // 显示Dialog用于弹出诚信宣言
        showPromiseDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code, including the permission codes,
        // which react only when their screen returns RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String filePath;
        switch (requestCode) {
            case 3:// 调用相机拍照
                // On Android 10 and later the captured photo is addressed by a content Uri and
                // resolved to a path. Earlier versions read a stored file path directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    filePath = CropUtils.getRealPathFromUri(this,CropUtils.getCameraTakePhotoUri());
                } else {
                    filePath = CropUtils.getCameraTakePhotoPath();
                }
                currentFragment.notifyDataChanged(filePath);
                break;
            case 1:// 从相册选择图片
                filePath = CropUtils.getFilePathFromUri(this, data.getData());
                // If the gallery Uri cannot be resolved to a path, the result is dropped without
                // notifying the fragment.
                if (TextUtils.isEmpty(filePath)) return;
                currentFragment.notifyDataChanged(filePath);
                break;
            case 4097:// 相机权限
                // Re-checks the grant and starts the camera pick through the shared helper only if
                // the permission is now held.
                if (PermissionHelper.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                    UploadImageManagerHelper.getInstance().pickFromCamera(this);
                }
                break;
            case 4096:// 读取存储权限
                if (PermissionHelper.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    UploadImageManagerHelper.getInstance().pickFromGallery(this);
                }
                break;
            case REQUEST_CODE_LOCATION:
                String address = data.getStringExtra("RESULT_LOCATION");
                // Missing ids default to "0" before parsing. For example, a result with only
                // choseProvinceId "11" calls notifyDataChanged(address, 11, 0, 0).
                String provice = data.getStringExtra("choseProvinceId") != null ? data.getStringExtra("choseProvinceId") : "0";
                String city = data.getStringExtra("choseCityId") != null ? data.getStringExtra("choseCityId") : "0";
                String disc = data.getStringExtra("choseDistrictId") != null ? data.getStringExtra("choseDistrictId") : "0";
                currentFragment.notifyDataChanged(address, Integer.parseInt(provice),
                        Integer.parseInt(city), Integer.parseInt(disc));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        checkSsoAuth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog before dropping the reference, so its window is not left attached
        // to a destroyed activity.
        if (promiseDialog != null && promiseDialog.isShowing()) {
            promiseDialog.dismiss();
        }
        promiseDialog = null;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Runs after the base setup, so the white color and StatusBarUtil's dark mode take
        // precedence over whatever BaseActivity applied.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Runs at the end of each initData, so the dialog appears whichever form is shown.
     */
    private void showPromiseDialog() {
        promiseDialog = new AuthenticationPromiseDialog(this);
        promiseDialog.showDialog();
    }
}
