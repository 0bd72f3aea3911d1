/*
 * Shows a player's head photo and lets the user pick, crop and upload a new one. Tapping the photo
 * or the upload button opens the photo picker; the crop result comes back through onActivityResult
 * to cropHandler. That handler previews the file, uploads it, then saves the returned URL on the
 * player given by userId. On back or toolbar navigation RESULT_OK is set whenever headUrl is
 * non-empty; headUrl starts as the URL passed in and is replaced after a successful update.
 */
package net.renleria.mvp.mine.editInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.network.service.PlayerService;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.pojo.UploadPlayer;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;

public class PlayerHeadActivity extends BaseActivity {

    @BindView(R.id.iv_head_photo)
    public ImageView mPhoto;
    /**
     * Starts as the intent's head_url and changes only after the server accepts a new URL; whether
     * it is empty decides the result code.
     */
    public String headUrl;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public String userId;

    /**
     * Receives the crop outcomes that CropUtils.handleResult passes on.
     */
    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropResult(int requestCode, final String path, Uri resultUri, int inputType) {
            // Only request code 0 is acted on; other codes are ignored.
            if (requestCode == 0) {
                LogoGlide.playerPath(path).into(mPhoto);
                // The update and the file deletion are posted to the UI thread, and the local file
                // is deleted right after the update request is issued, not after it completes.
                QiniuPicUploadService.getInstance().doUploadImage(path, (key, url, response) ->
                        runOnUiThread(() -> {
                            updatePlayerHead(url);
                            FileUtils.delFile(path);
                        }));
            }
        }

        @Override
        public void handleCropError(Intent Result) {
            // UCrop reads the error carried in the result intent; nothing is shown when there is
            // none.
            final Throwable cropError = UCrop.getError(Result);
            if (cropError != null) {
                ToastUtil.shortText(cropError.getMessage());
            }
        }
    };

    private void updatePlayerHead(String url) {
        UploadPlayer user = new UploadPlayer();
        user.setHeadPath(url);
        user.setUserId(userId);
        PlayerService.getInstance().newUpdatePlayer(user)
                .subscribe(restResponse -> {
                    // Only state 1 counts as success; headUrl then takes the new URL, so leaving
                    // the screen reports RESULT_OK. Other states do nothing.
                    if (restResponse != null&&restResponse.getState()==1){
                        this.headUrl = url;
                        ToastUtil.pictureUploadSuccess(PlayerHeadActivity.this);
                    }
                }, throwable -> ToastUtil.shortText(throwable.getMessage()));
    }

    @Override
    public Handler createHandler() {
        // This screen creates no Handler.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_head;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarTitle.setText(getString(R.string.player_head));
        // The toolbar's own title is blanked so only toolbarTitle's text shows.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        // Toolbar navigation follows the same result rule as onBackPressed.
        toolbar.setNavigationOnClickListener(v -> {
            if (!TextUtils.isEmpty(headUrl)) setResult(Activity.RESULT_OK, getIntent());
            finish();
        });
        // head_url may be absent; then no result is set unless an upload succeeds.
        headUrl = getIntent().getStringExtra("head_url");
        userId = getIntent().getStringExtra("userId");
        LogoGlide.player(headUrl).into(mPhoto);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to CropUtils together with cropHandler.
        CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(headUrl))setResult(Activity.RESULT_OK,getIntent());
        super.onBackPressed();
    }

    @OnClick({R.id.iv_head_photo, R.id.btn_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
            case R.id.iv_head_photo:
                // Both views open the same photo choice.
                UserOrPlayerInfoManager.getInstance().choicePhoto(this, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name here must match the one opened in onResume for analytics page tracking.
        MobclickAgent.onPageEnd("球员头像上传");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("球员头像上传");
        MobclickAgent.onResume(this);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Called after the base setup so these status bar settings are applied last.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
