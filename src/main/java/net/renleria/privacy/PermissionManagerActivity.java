/*
 * Shows, for each of seven permissions, whether the app holds it, using a label's text and colour,
 * and opens the XXPermissions settings screen when any row is tapped. onCreate inflates the
 * layout, binds the views through ButterKnife and sets up the toolbar. onResume then checks every
 * permission again and refreshes the labels, so a change made on the settings screen shows once
 * the user comes back. The two private helpers turn a granted flag into text and a colour, so
 * every row renders the same way.
 */
package net.renleria.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

public class PermissionManagerActivity extends AppCompatBaseActivity {


    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.pm_tv_locationState)
    public TextView pmTvLocationState;
    @BindView(R.id.pm_ll_location)
    public LinearLayout pmLlLocation;
    @BindView(R.id.pm_tv_micState)
    public TextView pmTvMicState;
    @BindView(R.id.pm_ll_mic)
    public LinearLayout pmLlMic;
    @BindView(R.id.pm_tv_cameraState)
    public TextView pmTvCameraState;
    @BindView(R.id.pm_ll_camera)
    public LinearLayout pmLlCamera;
    @BindView(R.id.pm_tv_storageState)
    public TextView pmTvStorageState;
    @BindView(R.id.pm_ll_storage)
    public LinearLayout pmLlStorage;
    @BindView(R.id.pm_tv_phoneState)
    public TextView pmTvPhoneState;
    @BindView(R.id.pm_ll_phone)
    public LinearLayout pmLlPhone;
    @BindView(R.id.pm_tv_accountState)
    public TextView pmTvAccountState;
    @BindView(R.id.pm_ll_account)
    public LinearLayout pmLlAccount;
    @BindView(R.id.pm_tv_installState)
    public TextView pmTvInstallState;
    @BindView(R.id.pm_ll_install)
    public LinearLayout pmLlInstall;

    /**
     * Maps true to the granted string resource and false to the denied one. It is paired with
     * permissionStateColor, so a label's text and colour always agree.
     */
    private String permissionStateText(boolean isGranted) {
        return StringUtil.getStringId(isGranted
                ? R.string.permission_state_granted
                : R.string.permission_state_denied);
    }

    /**
     * Granted rows get color_777777 and denied rows get color_FF6221, both resolved through
     * AppUtils.
     */
    private int permissionStateColor(boolean isGranted) {
        return AppUtils.getColor(isGranted
                ? R.color.color_777777
                : R.color.color_FF6221);
    }

    /**
     * Must run after ButterKnife.bind because it reads the bound toolbar fields. Clearing the
     * Toolbar's own title leaves baseToolbarTitle as the only title text, and the back icon
     * finishes this activity.
     */
    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.permission_manager));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Starts the screen with a plain explicit Intent and no extras; the screen reads all its state
     * itself in onResume.
     */
    public static void starPermissionManagerActivity(Context context) {
        context.startActivity(new Intent(context, PermissionManagerActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated. In that case HomeActivity is
        // started in a cleared new task, and the setup below still runs for this instance.
        if (null != savedInstanceState) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // The layout must be set before ButterKnife.bind, because the required view lookups throw
        // when an id is not found.
        setContentView(R.layout.activity_permission_manager);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
        initToolbar();
    }

    @Override
    public void onResume() {
        // Initializes MMKV with the application context on every resume, before the checks below.
        MMKV.initialize(RenleriaApplication.context());
        //定位权限
        boolean isLocationGranted = XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION);
        pmTvLocationState.setText(permissionStateText(isLocationGranted));
        pmTvLocationState.setTextColor(permissionStateColor(isLocationGranted));
        //麦克风权限
        boolean isRecordAudioGranted = XXPermissions.isGranted(this, Permission.RECORD_AUDIO);
        pmTvMicState.setText(permissionStateText(isRecordAudioGranted));
        pmTvMicState.setTextColor(permissionStateColor(isRecordAudioGranted));
        //相机权限
        boolean isCameraGranted = XXPermissions.isGranted(this, Permission.CAMERA);
        pmTvCameraState.setText(permissionStateText(isCameraGranted));
        pmTvCameraState.setTextColor(permissionStateColor(isCameraGranted));
        //sd卡权限
        boolean isStorageGranted = XXPermissions.isGranted(this, Permission.Group.STORAGE);
        pmTvStorageState.setText(permissionStateText(isStorageGranted));
        pmTvStorageState.setTextColor(permissionStateColor(isStorageGranted));
        //电话权限
        boolean isPhoneGranted = XXPermissions.isGranted(this, Permission.READ_PHONE_STATE);
        pmTvPhoneState.setText(permissionStateText(isPhoneGranted));
        pmTvPhoneState.setTextColor(permissionStateColor(isPhoneGranted));
        //账户权限
        boolean isAccountGranted = XXPermissions.isGranted(this, android.Manifest.permission.GET_ACCOUNTS);
        pmTvAccountState.setText(permissionStateText(isAccountGranted));
        pmTvAccountState.setTextColor(permissionStateColor(isAccountGranted));
        //安装权限
        boolean isInstallGranted = XXPermissions.isGranted(this, Permission.REQUEST_INSTALL_PACKAGES);
        pmTvInstallState.setText(permissionStateText(isInstallGranted));
        pmTvInstallState.setTextColor(permissionStateColor(isInstallGranted));

        super.onResume();
    }


    @OnClick({R.id.pm_ll_location,
            R.id.pm_ll_camera,
            R.id.pm_ll_mic,
            R.id.pm_ll_storage,
            R.id.pm_ll_phone,
            R.id.pm_ll_account,
            R.id.pm_ll_install})
    public void onViewClicked(View view) {
        // All seven row ids fall through to the same call, so every row opens the same settings
        // screen. Any other id is ignored.
        switch (view.getId()) {
            case R.id.pm_ll_location:
            case R.id.pm_ll_mic:
            case R.id.pm_ll_camera:
            case R.id.pm_ll_storage:
            case R.id.pm_ll_phone:
            case R.id.pm_ll_account:
            case R.id.pm_ll_install:
                XXPermissions.startPermissionActivity(this);
                break;
        }
    }
}
