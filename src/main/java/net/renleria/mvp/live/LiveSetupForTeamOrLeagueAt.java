/*
 * Screen where a user picks a cover image and types a title, then uploads the cover and starts a
 * live stream for a team or league item named in the launching intent. Tapping the cover opens a
 * photo chooser. Every activity result is passed to CropUtils with cropHandler, whose
 * handleCropResult loads the cropped file into coverBitmap and the ImageView. Confirm checks the
 * network, the cover and the title in that order, then uploads a cut version of the cover and
 * hands the full cover file and the intent values to LiveForTeamOrLeagueHelper.startLive. The
 * system font scale is held at 1.0 throughout.
 */
package net.renleria.mvp.live;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import net.renleria.R;
import net.renleria.chinaSportLive.live.LiveForTeamOrLeagueHelper;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.PicUploadService;
import net.renleria.util.AppUtils;
import net.renleria.util.CoverManager;
import net.renleria.util.CropUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;

public class LiveSetupForTeamOrLeagueAt extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.not_bind_schedule_cover)
    public ImageView mCover;
    @BindView(R.id.et_not_bind_live_title)
    public EditText mEditText;
    @BindView(R.id.btn_not_bind_schedule_confirm)
    public Button mConfirm;

    /**
     * Built from coverBitmap only when confirm passes its checks, and passed to startLive.
     */
    public File coverFile;
    /**
     * Null until a cropped image finishes loading, so confirm refuses to proceed before then;
     * onResume shows it again if the screen comes back.
     */
    public Bitmap coverBitmap;
    public String scheduleTime;
    public String liveTitle;
    /**
     * The three choiceItem fields are read from the launching intent in initViews and forwarded
     * unchanged to startLive; a missing extra gives null for the strings and 0 for the type.
     */
    public String choiceItemId;
    public int choiceItemType;
    public String choiceItemName;
    public static final String EXTRA_LEAGUE_NAME = "extra_league_name";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_setup);
        // Binding must come before initViews, which dereferences the bound view fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mToolbarTitle.setText(getString(R.string.live_setup_hint));
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        // The cursor stays hidden until the title field is first tapped; see the
        // et_not_bind_live_title case in onCLick.
        mEditText.setCursorVisible(false);
        choiceItemId = getIntent().getStringExtra("choice_item_id");
        choiceItemType = getIntent().getIntExtra("choice_item_type", 0);
        choiceItemName = getIntent().getStringExtra("choice_item_name");
    }

    @Override
    public Resources getResources() {
        // Overridden so text size ignores the user's font setting: the configuration is changed
        // and pushed back only when its scale is not exactly 1.0, so later calls just return.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropUtils receives every result together with cropHandler; its callbacks are the only
        // way a chosen image reaches coverBitmap.
        CropUtils.handleResult(this, cropHandler, requestCode, resultCode, data);
    }

    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {
        @Override
        public void handleCropError(Intent data) {
            // A null error means the crop result carried no throwable, so the toast falls back to
            // an empty message.
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                Toast.makeText(LiveSetupForTeamOrLeagueAt.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(LiveSetupForTeamOrLeagueAt.this, "", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void handleCropResult(int requestCode, String path, Uri imageUri, int size) {
            // The load is asynchronous and skips both caches, so a new crop saved to the same path
            // is read fresh; coverBitmap keeps its old value, possibly null, until onResourceReady
            // runs.
            Glide.with(LiveSetupForTeamOrLeagueAt.this)
                    .asBitmap()
                    .load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            mCover.setImageBitmap(resource);
                            coverBitmap = resource;
                        }
                    });
        }
    };

    /**
     * One handler serves all three bound views and branches on the view id.
     */
    @OnClick({R.id.not_bind_schedule_cover, R.id.et_not_bind_live_title, R.id.btn_not_bind_schedule_confirm})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.btn_not_bind_schedule_confirm:
                if (NetWorkAvaliable.isNetworkAvailable(this)) {
                    // Each failed check shows a toast and returns before the button is disabled or
                    // any upload starts.
                    if (coverBitmap == null) {
                        ToastUtil.makeShortText(this, R.string.upload_live_cover);
                        return;
                    }
                    liveTitle = mEditText.getText().toString();
                    if (TextUtils.isEmpty(liveTitle)) {
                        ToastUtil.makeShortText(this, R.string.input_live_hint);
                        return;
                    }
                    scheduleTime = AppUtils.ymdHmTime(AppUtils.sysTemFormatSchedule());
                    //本次livestream的cover
                    coverFile = CoverManager.getInstance().getCoverFile(coverBitmap);
                    // Disabled while the upload runs so repeated taps cannot start a second
                    // upload; both the success and error callbacks enable it again.
                    mConfirm.setEnabled(false);
                    PicUploadService.getInstance()
                            .doUploadPhoto(PicUploadService.PhotoType.LIVE_COVER, CoverManager.getInstance().getCutCoverFile(coverBitmap))
                            .subscribe(cutPath -> {
                                mConfirm.setEnabled(true);
                                // A null path only re-enables the button: no stream starts and no
                                // message is shown.
                                if (cutPath != null) {
                                    // The returned remote path is stored under the "live_cover"
                                    // key before the stream starts.
                                    SharedPreferencesUtil.setString("live_cover", cutPath);
                                    LiveForTeamOrLeagueHelper.startLive(
                                            LiveSetupForTeamOrLeagueAt.this,
                                            choiceItemName,
                                            coverFile,
                                            liveTitle,
                                            choiceItemId,
                                            choiceItemType);
                                }
                            }, e -> {
                                mConfirm.setEnabled(true);
                                ErrorUtil.toast(e);
                            });
                } else {
                    ToastUtil.badNetWork(this);
                }
                break;
            case R.id.et_not_bind_live_title:
                mEditText.setCursorVisible(true);
                break;
            case R.id.not_bind_schedule_cover:
                // Request code 1 is passed with the chooser; the result comes back through
                // onActivityResult.
                UserOrPlayerInfoManager.getInstance().choicePhoto(this, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called for its side effect of resetting the scale to 1.0 before the
        // superclass applies the new configuration.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and pause are reported here to pair with the start and resume calls in
        // onResume.
        MobclickAgent.onPageEnd("直播设置");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("直播设置");
        MobclickAgent.onResume(this);
        // mCover is checked because the binding sets it to null on unbind.
        if (coverBitmap != null && mCover != null) {
            mCover.setImageBitmap(coverBitmap);
        }
    }
}
