/*
 * Screen where the user picks up to nine images and submits them for either a claim or an appeal
 * on athlete data, with the mode fixed by whichever starter launched it. initViews reads the ids
 * from the intent and wires an image grid, and picked paths arrive through onActivityResult into
 * imagePaths, a list the adapter also holds. Submitting uploads each path on its own and collects
 * the returned URLs in uploadedUrls. Only when every path has a URL does it send one JSON request,
 * and onClaimResponse then closes the screen on success.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.renleria.common.BaseActivity;
import net.renleria.model.ClaimAthleteParam;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;

import shared.core.api.service.ImageUploadService;
import app.common.account.service.UserInfoService;
import app.common.language.LanguageUtils;
import net.renleria.util.AppManager;
import net.renleria.util.GsonUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.manager.UmengManager;
import shared.core.ui.adapter.UploadImageAdapter;
import app.common.widget.picker.MediaPicker;

public class BindDataOperationActivity extends BaseActivity {

    /**
     * Passed to the image adapter as its limit on how many images the grid takes.
     */
    private static final int MAX_UPLOAD_COUNT = 9;

    /**
     * Intent key for the page mode; its value decides the title, the request kind and the
     * analytics event.
     */
    private static final String EXTRA_AUTH_PAGE_TYPE = "auth_page_type";

    private static final int PAGE_TYPE_AUTH = 1;

    private static final int PAGE_TYPE_APPEAL = 2;

    @BindView(R.id.upload_image_grid_view)
    public GridView mUploadGridView;

    @BindView(R.id.upload_image_submit_button)
    public View mUploadSubmitBtn;

    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;

    private UploadImageAdapter imageAdapter;

    /**
     * This same list object is handed to the adapter in initViews, so paths added here show in the
     * grid once notifyDataSetChanged runs; it is null before initViews.
     */
    private List<String> imagePaths;

    /**
     * Filled by the upload callbacks in the order the uploads finish, which need not be the order
     * of imagePaths.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    private long profileId;

    private long sourceId;

    private int sourceType;

    private int authPageType;

    /**
     * Starts the screen in claim mode; the three ids travel as plain extras and are read back in
     * initViews.
     */
    public static void startBindDataAuthActivity(Context context, long profileId,
                                                 long sourceId, int sourceType) {
        Intent intent = new Intent(context, BindDataOperationActivity.class);
        intent.putExtra("profileId", profileId);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra(EXTRA_AUTH_PAGE_TYPE, PAGE_TYPE_AUTH);
        context.startActivity(intent);
    }

    /**
     * Form of the callers that give no source type (sourceType 0).
     */
    public static void startBindDataAuthActivity(Context context, long profileId, long sourceId) {
        startBindDataAuthActivity(context, profileId, sourceId, 0);
    }

    /**
     * Appeal-mode form for callers without a source type; sourceType is sent as 0.
     */
    public static void startBindDataAppealActivity(Context context, long profileId, long sourceId) {
        startBindDataAppealActivity(context, profileId, sourceId, 0);
    }

    public static void startBindDataAppealActivity(Context context, long profileId,
                                                   long sourceId, int sourceType) {
        Intent intent = new Intent(context, BindDataOperationActivity.class);
        intent.putExtra("profileId", profileId);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra(EXTRA_AUTH_PAGE_TYPE, PAGE_TYPE_APPEAL);
        context.startActivity(intent);
    }

    @OnClick(R.id.upload_image_submit_button)
    public void onUploadImageBtnClick() {
        if (AppUtils.isFastDoubleClick()) return;
        // Cleared first so that the size check in onComplete counts only this round's URLs against
        // imagePaths.
        uploadedUrls.clear();
        showLoading();
        if (!CollectionUtil.isEmpty(imagePaths)) {
            for (String imagePath : imagePaths) {
                // Every upload starts at once, one per path; with three paths, the claim is sent
                // on the third onComplete, when uploadedUrls.size() reaches 3.
                ImageUploadService.getInstance().doUploadImage(imagePath,
                        new ImageUploadService.UploadListener() {
                            private void showUploadFailed() {
                                dismissLoading();
                                ToastUtils.show("图片上传失败");
                            }

                            @Override
                            public void onAuthFailed() {
                                super.onAuthFailed();
                                dismissLoading();
                                ToastUtils.show("图片上传失败，请重试");
                            }

                            @Override
                            public void onUploadFailed() {
                                super.onUploadFailed();
                                // The failure handling is posted to the UI thread before it hides
                                // the loading view and shows the toast.
                                runOnUiThread(() -> showUploadFailed());
                            }

                            @Override
                            public void onComplete(int imageIndex, String loadId, String loadUrl) {
                                super.onComplete(imageIndex, loadId, loadUrl);
                                // A failed upload adds nothing, so the count never reaches
                                // imagePaths.size() and no claim is sent that round.
                                uploadedUrls.add(loadUrl);
                                if (uploadedUrls.size() == imagePaths.size()) {
                                    submitUploadedImages(BindDataOperationActivity.this, uploadedUrls);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Static accessors like this one let the anonymous listeners reach the activity's private
     * state.
     */
    public static List getUploadedUrls(BindDataOperationActivity bindDataOperationActivity) {
        return bindDataOperationActivity.uploadedUrls;
    }

    /**
     * Called from the upload callback once every image has a URL, and passes the list to
     * applyClaim.
     */
    public static void submitUploadedImages(BindDataOperationActivity bindDataOperationActivity, List urlList) {
        bindDataOperationActivity.applyClaim(urlList);
    }

    public static List getImagePaths(BindDataOperationActivity bindDataOperationActivity) {
        return bindDataOperationActivity.imagePaths;
    }

    private void applyClaim(List<String> urlList) {
        ClaimAthleteParam param;
        // The request kind follows the page mode: claim mode sends BindUser and any other mode
        // sends BindAppeal.
        param = new ClaimAthleteParam(
                profileId,
                authPageType == PAGE_TYPE_AUTH ? "BindUser" : "BindAppeal",
                sourceType,
                sourceId,
                urlList
        );

        // The parameter object is sent as JSON; a reply goes to onClaimResponse and an error goes
        // to onUploadError, and both of them hide the loading view.
        UserInfoService.getInstance().applyOrClaimAthleteData(GsonUtil.toJson(param))
                .subscribe(
                        response -> onClaimResponse(response),
                        throwable -> onUploadError(throwable)
                );
    }

    private void onUploadError(Throwable err) {
        dismissLoading();
        ToastUtils.show("提交失败，请稍后重试");
    }

    private String getTitleText() {
        // Any page type other than PAGE_TYPE_AUTH gets the appeal title; the same text also names
        // the page for analytics in onResume and onPause.
        if (authPageType == PAGE_TYPE_AUTH)
            return LanguageUtils.handleLanguageText(R.string.renleria_claim_operation_title);
        else {
            return LanguageUtils.handleLanguageText(R.string.renleria_appeal_operation_title);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void initToolbar() {
        baseToolbarTitle.setText(getTitleText());
        // The toolbar's own title is blanked so that only the separate title TextView shows text.
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onClaimResponse(RestCodeResponse response) {
        dismissLoading();
        // Code 200 records a mode-specific analytics event, shows the success message and closes
        // the screen; 202 shows a different success toast and also closes; any other code keeps
        // the screen open so the user can submit again.
        if (response.getCode() == 200) {
            // 埋点数据
            if (authPageType == PAGE_TYPE_AUTH) {
                UmengManager.getInstance().onEvent(this, "A0513");
            } else {
                UmengManager.getInstance().onEvent(this, "A0514");
            }
            ToastUtils.show(R.string.renleria_claim_result_success_hint_message);
            finish();
        } else if (response.getCode() == 202) {
            ToastUtils.show("数据认领成功");
            finish();
        } else {
            ToastUtils.show(R.string.renleria_claim_result_failed_hint_message);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_data_operation;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        // Missing extras fall back to 0, and a missing page type falls back to claim mode.
        profileId = getIntent().getLongExtra("profileId", 0);
        sourceId = getIntent().getLongExtra("sourceId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        authPageType = getIntent().getIntExtra(EXTRA_AUTH_PAGE_TYPE, PAGE_TYPE_AUTH);
        initToolbar();
        // Created here, not at the declaration, so that the adapter and this activity hold the
        // same list instance.
        imagePaths = new ArrayList<>();
        imageAdapter = new UploadImageAdapter(this, MAX_UPLOAD_COUNT, imagePaths,
                new UploadImageAdapter.ImageActionListener() {

                    @Override
                    public void onRevokeBtnClick() {
                        // When the adapter reports a removal, the submit button stays enabled only
                        // while at least one path is left.
                        mUploadSubmitBtn.setEnabled(!CollectionUtil.isEmpty(getImagePaths(BindDataOperationActivity.this)));
                    }

                    @Override
                    public int onPopupSampleResType() {
                        return 0;
                    }
                });

        imageAdapter.setBorderImageVisible(false);
        imageAdapter.setPlaceHolderImageResId(R.drawable.default_claim_data_upload_image);
        imageAdapter.setHintAddImageText(StringUtil.getStringId(R.string.renleria_add_image_hint_text));
        mUploadGridView.setAdapter(imageAdapter);

        // Starts disabled because the list is still empty.
        mUploadSubmitBtn.setEnabled(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the list and the button as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 223) {
            if (!CollectionUtil.isEmpty(MediaPicker.obtainPathResult(data))) {
                for (String path : MediaPicker.obtainPathResult(data)) {
                    imagePaths.add(path);
                    imageAdapter.notifyDataSetChanged();
                }
            }
            // Evaluated again after each pick result, so the button turns on once any path exists.
            mUploadSubmitBtn.setEnabled(imagePaths.size() != 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing is keyed by the title text, so the claim and appeal screens are recorded
        // under different names.
        MobclickAgent.onPageEnd(getTitleText());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getTitleText());
        MobclickAgent.onResume(this);
    }
}
