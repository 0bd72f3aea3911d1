/*
 * Lets the user edit a team's logo, name, intro and location, then sends the edited values to the
 * server. initData fills the form from intent extras. Tapping the logo, intro or location rows
 * opens a photo picker with cropping or another activity, and their results come back through
 * onActivityResult, which updates the text views and the province, city and district fields. A
 * cropped logo is uploaded right away, so logoUrl holds the uploaded address before save is
 * pressed. checkSsoAuth then validates the form and posts a TeamUpdateParam built from the views
 * and those fields.
 */
package net.renleria.teampage;

import android.content.Intent;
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
import butterknife.OnTextChanged;

import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import net.renleria.EditTipActivity;
import net.renleria.R;
import net.renleria.chosecity.ChoseCityActivity;
import net.renleria.common.BaseActivity;
import net.renleria.db.TeamModel;
import net.renleria.manager.ChoosePhotoInfoManager;
import net.renleria.model.TeamUpdateParam;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.TeamService;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CommonCenterPop;

/**
 * 球队信息页
 */
public class TeamInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.tx_team_logo)
    public TextView txTeamLogo;
    @BindView(R.id.tx_team_logo_value)
    public CircleImageView txTeamLogoValue;
    @BindView(R.id.ll_team_logo)
    public LinearLayout llTeamLogo;
    @BindView(R.id.tx_team_name)
    public TextView txTeamName;
    @BindView(R.id.tx_team_name_value)
    public EditText txTeamNameValue;
    @BindView(R.id.ll_team_name)
    public LinearLayout llTeamName;
    @BindView(R.id.tx_team_intro)
    public TextView txTeamIntro;
    @BindView(R.id.tx_team_intro_value)
    public TextView txTeamIntroValue;
    @BindView(R.id.ll_team_intro)
    public LinearLayout llTeamIntro;
    @BindView(R.id.tx_team_location)
    public TextView txTeamLocation;
    @BindView(R.id.tx_team_location_value)
    public TextView txTeamLocationValue;
    @BindView(R.id.ll_team_location)
    public LinearLayout llTeamLocation;

    /**
     * Read from the "teamInfo" extra; initData uses it only for the province, city and district
     * names shown at start.
     */
    public TeamModel teamModel;

    /**
     * These three request codes must stay distinct from one another and from 58, the logo picker's
     * code. onActivityResult passes any other code to the crop handler.
     */
    public final static int REQUEST_CODE_TEAM_NAME = 1000;
    public final static int REQUEST_CODE_LOCATION = 1002;
    public final int requestCodeIntro = 1001;
    /**
     * Starts as the "logoUrl" extra and is replaced only after an upload succeeds. While it is
     * empty, save is refused.
     */
    public String logoUrl;
    public String teamId;

    public String originalTeamName;
    public String currentTeamName;

    public String teamIntro;

    /**
     * Start empty. initData sets only the three names from teamModel, so the ids stay "" until a
     * location is picked. A picked location overwrites all six values.
     */
    public String provinceId = "";
    public String province = "";
    public String cityId = "";
    public String city = "";
    public String districtId = "";
    public String district = "";

    /**
     * 提示信息
     */
    private void showMessageDialog(String message) {
        // The dialog cannot be closed by tapping outside it or by pressing back. finish is handed
        // to it as its callback, so the screen closes from there.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CommonCenterPop(this, message, this::finish))
                .show();
    }


    /**
     * 检查数据
     */
    private void checkSsoAuth() {
        // Checks run in order, and the first one that fails shows a toast and returns before any
        // loading indicator or request.
        if (TextUtils.isEmpty(logoUrl)) {
            ToastUtil.shortText("请上传球队logo");
            return;
        }
        // Any space is rejected, including leading or trailing ones, before the length rule is
        // applied.
        if (txTeamNameValue.getText().toString().contains(" ")) {
            ToastUtil.shortText("球队名称不能有空格");
            return;
        }
        if (!StringUtil.isAllowLength(txTeamNameValue.getText().toString())) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.please_write_team_name));
            return;
        }
        // The loading indicator shown here is dismissed on every path below, on success, server
        // error or exception.
        showLoading();
        // Arguments follow the TeamUpdateParam constructor order: id, intro, name, logo, then
        // province, city and district, each name before its id. The name and intro are read from
        // the views, not from the String fields.
        TeamUpdateParam param = new TeamUpdateParam(teamId, txTeamIntroValue.getText().toString(), txTeamNameValue.getText().toString(), logoUrl, province, provinceId, city, cityId, district, districtId);
        TeamService.getInstance().updateTeamInfo(GsonUtil.toJson(param)).subscribe(restCodeResponse -> {
            // Code 200 closes the screen. Code 626 shows the server message in a blocking dialog.
            // Any other code shows the server message, or "修改失败" when it is null.
            if (restCodeResponse.getCode() == 200) {
                finish();
            } else if (restCodeResponse.getCode() == 626) {
                showMessageDialog(String.valueOf(restCodeResponse.getMessage()));
            } else {
                ToastUtil.shortText(restCodeResponse.getMessage() != null ? String
                        .valueOf(restCodeResponse.getMessage()) : "修改失败");
            }
            dismissLoading();
        }, throwable -> {
            dismissLoading();
            ToastUtil.shortText("修改失败");
        });
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, leave every field unchanged. For OK
        // results, data is used without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_TEAM_NAME) {
                String newValue = data.getStringExtra("newValue");
                txTeamNameValue.setText(newValue);
            } else if (requestCode == requestCodeIntro) {
                String newValue = data.getStringExtra("newValue");
                txTeamIntroValue.setText(newValue);
            } else if (requestCode == REQUEST_CODE_LOCATION) {
                String newValue = data.getStringExtra("RESULT_LOCATION");
                txTeamLocationValue.setText(newValue);
                // Missing extras fall back to " " for names and "0" for ids. For example, a pick
                // that has no district sends district " " with districtId "0".
                province = data.getStringExtra("choseProvince") != null ? data.getStringExtra("choseProvince") : " ";
                provinceId = data.getStringExtra("choseProvinceId") != null ? data.getStringExtra("choseProvinceId") : "0";
                city = data.getStringExtra("choseCity") != null ? data.getStringExtra("choseCity") : " ";
                cityId = data.getStringExtra("choseCityId") != null ? data.getStringExtra("choseCityId") : "0";
                district = data.getStringExtra("choseDistrict") != null ? data.getStringExtra("choseDistrict") : " ";
                districtId = data.getStringExtra("choseDistrictId") != null ? data.getStringExtra("choseDistrictId") : "0";
            } else {
                // Any other request code, including 58 from the logo picker, goes to CropUtils,
                // which reports back through cropHandler below.
                CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Handles the cropper's outcome. A failed crop only shows an error message, and a result for
     * any code other than 58 is ignored.
     */
    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropError(Intent result) {
            // UCrop.getError reads the error from the result intent; when it is null, nothing is
            // shown.
            final Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                ToastUtil.shortText(cropError.getMessage());
            }
        }

        @Override
        public void handleCropResult(int requestCode, String path, Uri resultUri, int cropImageWidth) {
            // 58: request code used when choosing the team logo
            if (requestCode == 58) {
                // The cropped file is shown as a preview at once, before the upload finishes.
                LogoGlide.teamPath(path).into(txTeamLogoValue);
                // The upload callback is moved onto the UI thread because it changes logoUrl and
                // the image view.
                QiniuPicUploadService.getInstance().doUploadImage(path, (status, url, message) ->
                        runOnUiThread(() -> {
                            // A file that could not be read comes back as its own path.
                            if (!path.equals(url)) {
                                logoUrl = url;
                            } else {
                                // On a failed upload the preview goes back to the last uploaded
                                // logo, and logoUrl keeps its earlier value.
                                LogoGlide.team(logoUrl).into(txTeamLogoValue);
                                ToastUtil.shortText("上传失败");
                            }
                            // The local cropped file is deleted after the upload, whether it
                            // succeeded or failed.
                            FileUtils.delFile(path);
                        }));
            }
        }
    };

    @OnClick({R.id.ll_team_logo, R.id.ll_team_intro, R.id.ll_team_location, R.id.save_btn})
    public void onClick(View view) {
        // A second tap arriving too soon after the previous one is ignored, so a double tap
        // cannot, for example, send two save requests.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_team_logo:
                ChoosePhotoInfoManager.getInstance().choicePhoto(this, 58);
                break;
            case R.id.save_btn:
                checkSsoAuth();
                break;
            case R.id.ll_team_intro:
                Intent intent = new Intent(this, EditTipActivity.class);
                intent.putExtra("title", getString(R.string.label_briefing));
                // The intro editor gets a limit of 30 characters under the key "maxLegth", plus
                // the current text and the team id.
                intent.putExtra("maxLegth", 30);
                intent.putExtra("content", txTeamIntroValue.getText().toString());
                intent.putExtra("editType", "team");
                intent.putExtra("teamId", teamId);
                startActivityForResult(intent, requestCodeIntro);
                break;
            case R.id.ll_team_location:
                Intent intent2 = new Intent(TeamInfoActivity.this, ChoseCityActivity.class);
                // The location picker is started with type "p".
                intent2.putExtra("type", "p");
                startActivityForResult(intent2, REQUEST_CODE_LOCATION);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("编辑资料");
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("编辑资料");
        MobclickAgent.onResume(this);
    }

    @OnTextChanged(R.id.tx_team_name_value)
    public void onTeamNameTextChanged(CharSequence content) {
        if (content != null) {
            currentTeamName = content.toString();
        } else {
            currentTeamName = null;
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The save button is hidden in the layout and shown here. The toolbar's back arrow closes
        // the screen without saving.
        saveBtn.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.edit_data);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        // All starting values come from intent extras; any missing extra leaves its field null.
        logoUrl = getIntent().getStringExtra("logoUrl");
        originalTeamName = getIntent().getStringExtra("teamName");
        teamIntro = getIntent().getStringExtra("teamIntro");
        teamId = getIntent().getStringExtra("teamId");
        teamModel = (TeamModel) getIntent().getSerializableExtra("teamInfo");
        LogoGlide.team(logoUrl).into(txTeamLogoValue);
        txTeamNameValue.setText(originalTeamName);
        txTeamIntroValue.setText(teamIntro);
        // Without a teamModel, the location fields keep their empty defaults. The location text is
        // set only when the formatted string is non-empty.
        if (teamModel != null) {
            province = teamModel.getProvince();
            city = teamModel.getCity();
            district = teamModel.getDistrict();
            String locationTxt = RenleriaNameFormatUtil.locationFormat(province, city, district);
            if (!TextUtils.isEmpty(locationTxt)) {
                txTeamLocationValue.setText(locationTxt);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_info;
    }

    @Override
    public Handler createHandler() {
        // This screen uses no Handler, so it returns null.
        return null;
    }
}
