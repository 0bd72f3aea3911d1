/*
 * Shows a full-screen live camera preview, takes one still photo, freezes it on the preview
 * surface, and on confirm crops a square from it, saves it as a JPEG to the path passed in the
 * launching Intent and records a portrait upload. The camera is held in one field. It is opened in
 * onResume and released in onPause, after a shot, and when the surface is destroyed. Preview
 * starts once both a camera and a surface exist. Two layouts are swapped: the choice layout while
 * shooting and the upload layout after a capture. A retake relaunches a new instance with the same
 * extras.
 */
package net.renleria.mvp.dataStatistics.customCamera;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.renleria.R;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Portrait;
import net.renleria.schedulelive.Cache;
import net.renleria.util.BitmapUtil;
import net.renleria.util.CameraUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.ThreadPool;
import net.renleria.view.CameraAnimationView;
import net.renleria.view.CustomeBgImageView;

public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Back camera, used both to open the device and to correct orientation for the preview and the
     * captured photo.
     */
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    public Paint paint = new Paint();
    /**
     * Null whenever no camera is held; openCameraIfNeeded and releaseCamera both rely on that to
     * avoid opening twice or releasing twice.
     */
    public Camera camera;

    @BindView(R.id.camera_surface)
    public SurfaceView mSurfaceView;
    @BindView(R.id.camera_choice_lay)
    public LinearLayout mChoiceLay;
    @BindView(R.id.camera_upload_lay)
    public LinearLayout mUploadLay;
    @BindView(R.id.camera_bg)
    public CustomeBgImageView mImageView;
    @BindView(R.id.camera_animation_view)
    public CameraAnimationView mStartAnimation;


    //预览surfaceView当前的canvas
    public SurfaceHolder surfaceHolder;

    //屏幕的宽高
    public int screenWidth;
    public int screenHeight;

    /**
     * The four values below come from the Intent extras in initViews and are passed on unchanged
     * when the screen is relaunched for a retake.
     */
    public String savePath;
    public long scheduleId;
    public int cameraFlag;
    public long scheduleUserId;

    /**
     * rawBitmap is the decoded JPEG and photoBitmap is its rotated, screen-sized copy; both are
     * recycled and nulled after a save.
     */
    public Bitmap rawBitmap;
    public Bitmap photoBitmap;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_layout);
        // Views must be bound before initViews, which reads and configures them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("自定义相机");
        MobclickAgent.onPause(this);
        // The camera is given up whenever the screen leaves the foreground and is reopened in
        // onResume.
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("自定义相机");
        MobclickAgent.onResume(this);
        openCameraIfNeeded();
    }


    @OnClick({R.id.photographic_back, R.id.photographic, R.id.reset_choice, R.id.preview_choice, R.id.preview_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photographic_back:
            case R.id.preview_back:
                finish();
                break;
            case R.id.photographic:
                // The layouts are switched before the null-camera check, so the upload layout
                // appears even when no picture can be taken.
                mChoiceLay.setVisibility(View.GONE);
                mUploadLay.setVisibility(View.VISIBLE);
                /*
                 *拍摄照片，次函数无预览，直接拍摄
                 */
                if (null == camera) return;
                // Only the JPEG callback is given (shutter and raw are null), so data holds the
                // compressed JPEG bytes.
                camera.takePicture(null, null, (data, cam) -> {
                    rawBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    photoBitmap = CameraUtil.getInstance().setTakePicktrueOrientation(cameraId, rawBitmap);
                    // Scales to exactly screenWidth × screenHeight, so the drawn frame fills the
                    // surface even if the aspect ratio differs.
                    photoBitmap = Bitmap.createScaledBitmap(photoBitmap, screenWidth, screenHeight, true);
                    // Releasing stops the preview, so the bitmap drawn next stays on the surface
                    // instead of being overwritten by live frames.
                    releaseCamera();
                    ThreadPool.execute(() -> {
                        Canvas canvas = surfaceHolder.lockCanvas();
                        // lockCanvas returns null when the surface is not valid; nothing is drawn
                        // then.
                        if (null == canvas || photoBitmap == null) return;
                        canvas.drawBitmap(photoBitmap, 0, 0, paint);
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    });
                });
                break;
            case R.id.reset_choice:
                openCameraIfNeeded();
                mChoiceLay.setVisibility(View.VISIBLE);
                mUploadLay.setVisibility(View.GONE);
                // A retake starts a fresh instance with the same extras and finishes this one;
                // overridePendingTransition(0, 0) hides the switch.
                startActivity(instance(this, cameraFlag, savePath, scheduleUserId, scheduleId));
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.preview_choice:
                if (photoBitmap == null) return;
                // With dip2px returning 72 and 132 px on a 1080-px-wide screen, size is 1080 − 264
                // = 816, so the crop spans x 72–888 and y 132–948 of photoBitmap.
                int startX = DisplayUtil.dip2px(this, 24);
                int startY = DisplayUtil.dip2px(this, 44);
                int size = screenWidth - 2 * startY;
                // createBitmap throws IllegalArgumentException if the region reaches outside
                // photoBitmap.
                Bitmap bm = Bitmap.createBitmap(photoBitmap, startX, startY, size, size);
                BitmapUtil.saveJPGE_After(this, bm, savePath, 100);
                if (!rawBitmap.isRecycled()) {
                    rawBitmap.recycle();
                }
                if (!photoBitmap.isRecycled()) {
                    photoBitmap.recycle();
                }
                // Nulling both fields makes the photoBitmap check above ignore a second confirm
                // tap.
                rawBitmap = null;
                photoBitmap = null;
                //保存后，自动上传头像
                uploadPortrait();
                break;
        }
    }

    private void initViews() {
        // Blurred background: BlurTransformation takes a radius of 25 and downsamples by 4 before
        // blurring.
        Glide.with(this)
                .load(R.drawable.ic_live_cover_bg_g)
                .dontAnimate()
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 4)))
                .into(mImageView);
        surfaceHolder = mSurfaceView.getHolder();
        // Registering the callback lets surface creation, resizing and destruction start, restart
        // or release the preview.
        surfaceHolder.addCallback(this);
        // These dimensions drive preview and picture size selection, the SurfaceView size, photo
        // scaling and the crop.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Each extra falls back to 0 when absent; savePath stays null if its extra is missing.
        cameraFlag = getIntent().getIntExtra("camera_flag", 0);
        scheduleId = getIntent().getLongExtra("scdId", 0L);
        scheduleUserId = getIntent().getLongExtra("schedule_userId", 0l);

        //保存照片用到的地址
        savePath = getIntent().getStringExtra("camera_save_path");

        mChoiceLay.setVisibility(View.VISIBLE);
        mUploadLay.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mStartAnimation.getLayoutParams();
        // The animation view is made a square as wide as the screen; the cast requires its parent
        // to be a RelativeLayout.
        params.width = params.height = this.screenWidth;
        mStartAnimation.setLayoutParams(params);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.camera_animation);
        mStartAnimation.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mStartAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mStartAnimation.setVisibility(View.GONE);
                mStartAnimation.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 释放camera
     */
    private void releaseCamera() {
        // Safe to call repeatedly: after the first call camera is null and the body is skipped.
        if (null != camera) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCameraIfNeeded() {
        if (camera == null) {
            // openCamera may return null; startCameraPreview then returns without doing anything.
            camera = openCamera(cameraId);
            if (this.surfaceHolder != null) {
                startCameraPreview(camera, this.surfaceHolder);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            // Preview is stopped before reconfiguring for the new surface format or size.
            camera.stopPreview();
            startCameraPreview(camera, holder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera may still be null here, for example when opening failed; startCameraPreview
        // checks for that.
        startCameraPreview(camera, holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not reopened until the next onResume.
        releaseCamera();
    }

    /**
     * 首选是打开相机
     */
    private Camera openCamera(int id) {
        Camera camera1 = null;
        try {
            // Any failure to open, such as the camera being in use or permission denied, is
            // swallowed and null is returned.
            camera1 = Camera.open(id);
        } catch (Exception e) {
        }
        return camera1;
    }


    private void startCameraPreview(Camera camera, SurfaceHolder holder) {
        if (null == camera) return;
        try {
            // Order matters: parameters are applied and the display attached and rotated before
            // startPreview; an IOException while attaching the display closes the screen.
            configureCamera(camera);
            camera.setPreviewDisplay(holder);
            //旋转到正确的角度
            CameraUtil.getInstance().setCameraDisplayOrientation(this, cameraId, camera);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * The extra keys here must match the ones read in initViews.
     */
    public static Intent instance(Context context, int cameraTag, String savePath, long scheduleUserId, long scheduleId) {
        return new Intent(context, CameraActivity.class)
                .putExtra("camera_flag", cameraTag)
                .putExtra("camera_save_path", savePath)
                .putExtra("schedule_userId", scheduleUserId)
                .putExtra("scdId", scheduleId);
    }

    /**
     * 上传头像
     */

    private void uploadPortrait() {
        // An upload is recorded only when DataStatisticsActivity.dataInterfaceType is 1. Flags 1 and 3 take the
        // player path, flag 2 takes the worker path, and any other flag records nothing. The
        // screen finishes in every case.
        if (DataStatisticsActivity.dataInterfaceType == 1) {
            // The schedule id is set on the shared ActionManager before any action is recorded.
            net.renleria.mvp.dataStatistics.upload.action.ActionManager.getInstance().setScId(scheduleId);
            if (cameraFlag == 2) {

                net.renleria.mvp.dataStatistics.upload.action.ActionManager.getInstance().record(new U_Portrait(net.renleria.schedulelive.Cache.cacheScheduleWorkerPortrait(scheduleId, scheduleUserId, savePath)));
            } else if (cameraFlag == 1) {

                net.renleria.mvp.dataStatistics.upload.action.ActionManager.getInstance().record(new U_Portrait(Cache.cacheSchedulPlayerPortrait(scheduleUserId, savePath, scheduleId)));
            } else if (cameraFlag == 3) {

                net.renleria.mvp.dataStatistics.upload.action.ActionManager.getInstance().record(new U_Portrait(Cache.cacheSchedulPlayerPortrait(scheduleUserId, savePath, scheduleId)));
            }
        }
        finish();
    }



    /**
     * 设置相机参数并调整预览框屏幕
     */
    private void configureCamera(Camera camera) {
        if (null == camera) return;
        Camera.Parameters parameters = camera.getParameters();
        if (null == parameters) return;
        //对焦模式
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        //设置预览的分辨率
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // Preview and picture sizes are both chosen from the device's supported lists against the
        // screen size.
        Camera.Size preSize = CameraUtil.getInstance().getCloselyPreSize(true, screenWidth, screenHeight, sizes);
        parameters.setPreviewSize(preSize.width, preSize.height);
        //设置生成照片的分辨率
        List<Camera.Size> picSizes = parameters.getSupportedPictureSizes();
        Camera.Size picSize = CameraUtil.getInstance().getCloselyPreSize(true, screenWidth, screenHeight, picSizes);
        parameters.setPictureSize(picSize.width, picSize.height);

        // All parameter changes take effect together in this single call.
        camera.setParameters(parameters);
        // The SurfaceView is sized to the full screen; the FrameLayout params assume its parent is
        // a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        this.mSurfaceView.setLayoutParams(params);
    }

}
