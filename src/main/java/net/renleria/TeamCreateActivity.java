/*
 * Gathers a logo, a name and a location for a new team, then submits them to TeamService. A logo
 * is chosen and cropped; the cropped file is shown and uploaded, and the returned upload key
 * becomes logoPath. A location comes from ChoseCityActivity as province, city and district names
 * and ids. After validation and a confirmation dialog, startCreateTeam tries to get coordinates if
 * permission and GPS allow, and requestCreateTeam sends everything. On success, or on code 626
 * once the user confirms a popup, onTeamCreated returns RESULT_OK to the caller or opens
 * MyTeamActivity, then closes.
 */
package net.renleria;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import net.renleria.chosecity.ChoseCityActivity;
import net.renleria.manager.ChoosePhotoInfoManager;
import net.renleria.manager.LocationClientManager;
import net.renleria.model.TeamCreateParam;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.TeamService;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.PermissionHelper;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CommonCenterPop;
import net.renleria.view.dialog.OneMessageDialog;

public class TeamCreateActivity extends net.renleria.common.BaseActivity {

    @BindView(R.id.create_button)
    Button mCreateButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tx_team_name_value)
    EditText mEtTeamName;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.league_contacts_edittext)
    EditText mEtContacts;
    @BindView(R.id.iv_team_logo_value)
    CircleImageView mIvTeamLogo;
    @BindView(R.id.toolbar_line)
    View mToolbarLine;
    @BindView(R.id.user_auth_identify_layout)
    View mUserIdentifyLayout;
    @BindView(R.id.ll_team_logo)
    LinearLayout mLlTeamLogo;
    @BindView(R.id.ll_team_location)
    LinearLayout llTeamLocation;
    @BindView(R.id.team_location_value)
    TextView teamLocationValue;


    /**
     * Read on entry and passed on to MyTeamActivity after creation.
     */
    private static final String EXTRA_IS_FROM_MY_TEAM = "isFromMyTeam";

    /**
     * Upload key of the logo, set only when the upload callback runs; until then createTeam
     * refuses to go on, even though the preview already shows the image.
     */
    private String logoPath;
    private boolean isTeamJoin;//是否是从球队申请过来的
    private boolean isBattle;//是否是从发起对战过来的
    /**
     * Location parts from the city picker. Missing names default to empty and missing ids to "0";
     * all stay null until a location is picked, but createTeam needs the location text first.
     */
    private String city;
    private String district;
    private String province;
    private String cityId;
    private String districtId;
    private String provinceId;
    /**
     * Tags the city picker launch; request code 61 is used for the logo photo and crop instead.
     */
    private int choseCityRequestCode = 6312;
    //是否是从现有的球队过来的
    private boolean isFromMyTeam;

    /**
     * Sent as strings and kept at "0" when no location fix is obtained; a fix overwrites them for
     * any later submit.
     */
    private String longitude = "0";

    private String latitude = "0";

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_create;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Both flags decide where onTeamCreated sends the user after creation.
        isTeamJoin = getIntent().getBooleanExtra("isTeamJoin", false);
        isBattle = getIntent().getBooleanExtra("isBattle", false);
        isFromMyTeam = getIntent().getBooleanExtra(EXTRA_IS_FROM_MY_TEAM, false);
        mToolbarTitle.setText(StringUtil.getStringId(R.string.title_activity_team_create));
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(__ -> finish());
        // Applies the app's shared input filters to the team name.
        mEtTeamName.setFilters(AppUtils.inputFilters);
    }

    /**
     * With an empty id, saving and navigation are skipped but the screen still closes.
     */
    private void onTeamCreated(String teamId) {
        if (!TextUtils.isEmpty(teamId)) {
            // Long.valueOf needs a numeric id after deleteStrZero.
            SharedPreferencesUtil.isFirstCreateTeam(this, Long.valueOf(teamId));
            SharedPreferencesUtil.isFirstTeamFind(this);
            Intent intent = new Intent();
            // Battle and join callers both receive RESULT_OK with an empty intent; any other entry
            // opens MyTeamActivity for the new team with isCreate set.
            if (isBattle) {
                setResult(Activity.RESULT_OK, intent);
            } else if (isTeamJoin) {
                setResult(Activity.RESULT_OK, intent);
            } else {
                intent.putExtra("teamId", teamId);
                intent.putExtra(EXTRA_IS_FROM_MY_TEAM, isFromMyTeam);
                intent.putExtra("isCreate", true);
                intent.setClass(TeamCreateActivity.this, MyTeamActivity.class);
                TeamCreateActivity.this.startActivity(intent);
            }
        }
        finish();
    }

    private void requestCreateTeam(String teamName, String longitude, String latitude) {
        // logoPath here is the upload key, not a local file path.
        TeamCreateParam createParam = new TeamCreateParam(teamName, logoPath, province, provinceId, city, cityId, district, districtId, longitude, latitude);
        TeamService.getInstance()
                .createTeam(GsonUtil.toJson(createParam))
                .subscribe(dataResponse -> {
                    // Code 200 carries the new team id in data. Code 626 carries a message and an
                    // id, and onTeamCreated runs only after the user confirms the popup. Any other
                    // code shows the server message with a fallback text.
                    if (dataResponse.getCode() == 200) {
                        //创建成功
                        onTeamCreated(AppUtils.deleteStrZero(String.valueOf(dataResponse.getData())));
                    } else if (dataResponse.getCode() == 626) {
                        showConfirmPopup(String.valueOf(dataResponse.getMessage()), AppUtils.deleteStrZero(String.valueOf(dataResponse.getData())));
                    } else {
                        ToastUtil.errorToast(String.valueOf(dataResponse.getMessage()), StringUtil.getStringId(R.string.create_team_failed_again));
                    }
                    // The loading shown when the user confirmed creation is dismissed on every
                    // outcome, including an error.
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ToastUtil.shortText(StringUtil.getStringId(R.string.create_team_failed_again));
                });
    }

    private void showConfirmPopup(String message, String id) {
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(new CommonCenterPop(this, message, () -> {
                    onTeamCreated(id);
                })).show();
    }

    @OnClick({R.id.create_button, R.id.ll_team_logo, R.id.ll_team_location})
    public void onViewClick(View view) {
        // Ignores rapid repeat taps so one double tap cannot start two creates or two pickers.
        if (AppUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.create_button:
                createTeam();
                break;
            case R.id.ll_team_logo:
                // 61 is the request code cropHandler checks to treat the result as the team logo.
                ChoosePhotoInfoManager.getInstance().choicePhoto(this, 61);
                break;
            case R.id.ll_team_location:
                Intent locationIntent = new Intent(this, ChoseCityActivity.class);
                locationIntent.putExtra("type", "p");
                locationIntent.putExtra("barStyle", true);
                startActivityForResult(locationIntent, choseCityRequestCode);
                break;
            default:
                break;
        }
    }

    private void createTeam() {
        // Checks run in the order logo, name, location; the first one that fails shows its toast
        // and stops.
        if (TextUtils.isEmpty(logoPath)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_hint_upload_team_logo));
            return;
        }
        if (TextUtils.isEmpty(mEtTeamName.getText().toString())) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.please_write_team_name));
            return;
        }

        if (TextUtils.isEmpty(teamLocationValue.getText().toString())) {
            ToastUtil.shortText("地址不能为空");
            return;
        }

        OneMessageDialog dialog = new OneMessageDialog(this,
                StringUtil.getStringId(R.string.tx_team_create_confirm));
        dialog.show();

        dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                showLoading();
                startCreateTeam();
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    private void startCreateTeam() {
        // Without fine-location permission, or with GPS off, the team is created at once with the
        // stored coordinates, which start as "0".
        if (!PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestCreateTeam(mEtTeamName.getText().toString(), longitude, latitude);
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gps) {
                requestCreateTeam(mEtTeamName.getText().toString(), longitude, latitude);
            } else {
                // Each callback path, including a null location, an exception or OnFailed, ends in
                // requestCreateTeam so the request is still sent.
                LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
                    @Override
                    public void OnReceive(BDLocation location) {
                        if (location != null) {
                            try {
                                // Stored in the fields before sending, so they are reused if the
                                // user submits again.
                                longitude = String.valueOf(location.getLongitude());
                                latitude = String.valueOf(location.getLatitude());
                                requestCreateTeam(mEtTeamName.getText().toString(), longitude, latitude);
                            } catch (Exception e) {
                                e.printStackTrace();
                                requestCreateTeam(mEtTeamName.getText().toString(), longitude, latitude);
                            }
                        } else {
                            requestCreateTeam(mEtTeamName.getText().toString(), longitude, latitude);
                        }
                    }

                    @Override
                    public void OnFailed() {
                        requestCreateTeam(mEtTeamName.getText().toString(), longitude, latitude);
                    }
                });
            }
        }
    }

    /**
     * Receives crop results; CropUtils.handleResult dispatches to it from onActivityResult.
     */
    private CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropError(Intent data) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                ToastUtil.shortText(cropError.getMessage());
            }
        }

        @Override
        public void handleCropResult(int requestCode, String path, Uri resultUri, int aspectRatioX) {
            // Only request code 61, the logo choice, is handled.
            if (requestCode == 61) {
                LogoGlide.teamPath(path).into(mIvTeamLogo);
                // The upload callback switches to the UI thread before setting logoPath, then
                // deletes the local cropped file.
                QiniuPicUploadService.getInstance().doUploadImage(path, (code, key, response) -> runOnUiThread(() -> {
                    logoPath = key;
                    FileUtils.delFile(path);
                }));
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, a result with choseCity but no choseCityId stores cityId as "0".
        if (requestCode == choseCityRequestCode && resultCode == Activity.RESULT_OK) {
            String putLocation;
            String location = data.getStringExtra("RESULT_LOCATION");
            province = data.getStringExtra("choseProvince") != null ? data.getStringExtra("choseProvince") : "";
            provinceId = data.getStringExtra("choseProvinceId") != null ? data.getStringExtra("choseProvinceId") : "0";

            city = data.getStringExtra("choseCity") != null ? data.getStringExtra("choseCity") : "";
            cityId = data.getStringExtra("choseCityId") != null ? data.getStringExtra("choseCityId") : "0";

            district = data.getStringExtra("choseDistrict") != null ? data.getStringExtra("choseDistrict") : "";
            districtId = data.getStringExtra("choseDistrictId") != null ? data.getStringExtra("choseDistrictId") : "0";
            putLocation = location;
            // With no location text the parts above are still saved, the label is left as it was,
            // and the crop handling below is skipped.
            if (location == null) return;
            teamLocationValue.setText(putLocation);
        }
        // Every result not returned early above goes to CropUtils, which passes crop outcomes to
        // cropHandler.
        CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location client that startCreateTeam may have started.
        LocationClientManager.getInstance().stopLocationClient();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page opened in onResume under the same page name.
        MobclickAgent.onPageEnd("创建球队");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page that onPause ends.
        MobclickAgent.onPageStart("创建球队");
        MobclickAgent.onResume(this);
    }
}
