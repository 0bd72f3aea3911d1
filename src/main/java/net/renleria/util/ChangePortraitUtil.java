/*
 * Lets the user pick a new portrait image from the gallery or camera, sends it through a crop
 * screen, and then refreshes and uploads it according to a category number. The constructor stores
 * the caller context and activity in static fields and fixes a timestamp-named JPEG file name.
 * changePortrait with OCCASION_OPTION shows a two-button dialog whose buttons start a gallery pick
 * or a camera capture through startActivityForResult. The caller activity must forward its results
 * to the static onResult, which launches ClipImageActivity for capture and gallery results and
 * applies crop results to the user, player, engine or team portrait, or hands them to a one-shot
 * PicChosenCallback. All state is static, so onResult uses whatever the most recently constructed
 * instance stored.
 */
package net.renleria.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

import net.renleria.R;
import net.renleria.TeamScheduleSettingActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Engine;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.view.climp.ClipImageActivity;
import net.renleria.view.dialog.TwoMessageDialog;

public class ChangePortraitUtil {
    /**
     * Request codes given to startActivityForResult and matched in onResult; they differ from
     * PHOTORESULT (2) and CROP_RESULT_CODE (3), so onResult can tell each kind of result apart.
     */
    public static final int PHOTOZOOM = 0; // 相册
    public static final int PHOTOCAPTURE = 1;// 拍照

    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Occasion values accepted by changePortrait; 99 is the only one that opens the source dialog,
     * and the only one under which onResult reads a Bitmap from a crop result.
     */
    public static final int OCCASION_OPTION = 99;

    public static final int OCCASION_CAMERA = 98;

    /**
     * Request code for the system crop started by startPhotoZoom; CROP_RESULT_CODE is the one
     * passed to ClipImageActivity, and onResult handles both in the same branch.
     */
    public static final int PHOTORESULT = 2;
    private static final int CROP_RESULT_CODE = 3;
    /**
     * onResult returns at once for this request code.
     */
    public static final int NONE = -1;
    /**
     * Static and shared by all instances; each constructor call overwrites it, even though the
     * assignment goes through this.
     */
    public static Context context = null;
    private static Activity callerActivity = null;
    /**
     * Set once per construction, so the path the camera is told to write and the path onResult
     * reads back match only if no new instance is created between capture and result.
     */
    private static String picFileName = null;
    /**
     * Starts at 0; unless changePortrait has set it to OCCASION_OPTION, onResult leaves the
     * cropped photo null.
     */
    private static int OCCASION_CHOSED = 0;// 调用换头像的场合

    /**
     * Static and one-shot: onResult clears it after a single delivery, so it has to be set again
     * before each pick.
     */
    private static PicChosenCallback picChosenCallback;
    private String[] itemLabel = null;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The file name is the
     * current time in milliseconds since the epoch followed by ".jpg".
     */
    public ChangePortraitUtil(Context context) {
        this.context = context;
        callerActivity = (Activity) context;
        this.itemLabel = new String[]{context.getString(R.string.alert_item_gallery),
                context.getString(R.string.alert_item_camera)};
        picFileName = System.currentTimeMillis() + ".jpg";
    }

    public void setPicChosenCallback(PicChosenCallback callback) {
        picChosenCallback = callback;
    }

    /**
     * Only OCCASION_OPTION opens the dialog; OCCASION_CAMERA just records the occasion, and any
     * other value does nothing.
     */
    public void changePortrait(int occasion) {
        if (occasion == OCCASION_OPTION) {
            this.OCCASION_CHOSED = OCCASION_OPTION;

            TwoMessageDialog alert = new TwoMessageDialog(context);
            alert.showTwoMessageDialog();
            // Each dialog button starts one of the two image sources through
            // changePortraitByMethod.
            alert.setOnDialogClckListener(new TwoMessageDialog.dialogClickListener() {
                @Override
                public void takePickBtnClick() {
                    changePortraitByMethod(PHOTOCAPTURE);
                }

                @Override
                public void carmerBtnClick() {
                    changePortraitByMethod(PHOTOZOOM);
                }
            });

        } else if (occasion == OCCASION_CAMERA) {
            this.OCCASION_CHOSED = OCCASION_CAMERA;
        }
    }

    public void changePortrait(int oc, int portraitCatagory) {
    }


    /**
     * An option other than the two request codes matches no case, and nothing is started.
     */
    protected void changePortraitByMethod(int option) {
        switch (option) {
            case PHOTOZOOM:
                // The pick returns a content Uri in the result Intent's data, which onResult turns
                // into a file path.
                callerActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, null)
                        .setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                IMAGE_UNSPECIFIED), PHOTOZOOM);
                break;
            case PHOTOCAPTURE:
                // EXTRA_OUTPUT makes the camera write the full image into the gallery directory
                // under picFileName; onResult rebuilds that same path, because the returned Intent
                // may carry no data.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File picDirectory = DirUtil.getRenleriaGalleryDirFile();
                File picture = new File(picDirectory, picFileName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                callerActivity.startActivityForResult(intent, PHOTOCAPTURE);
                break;
        }
    }


    /**
     * 调用系统裁剪接口，裁剪结果以Bitmap返回
     *
     * @param uri 待裁剪图片
     */
    public static void startPhotoZoom(Uri uri) {
        // return-data true asks for the cropped Bitmap in the "data" extra, which onResult reads;
        // the output is a 1:1 crop scaled to 256 by 256, returned under PHOTORESULT.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        intent.putExtra("return-data", true);
        callerActivity.startActivityForResult(intent, PHOTORESULT);
    }

    /**
     * 启动自定义的裁剪画面
     *
     * @param picPath
     */
    private static void startCropImageActivity(String picPath, int portraitCategory) {
        // Passes CROP_RESULT_CODE and the portrait category along with the image path; onResult
        // handles that code together with PHOTORESULT.
        ClipImageActivity.startActivity(callerActivity, picPath, CROP_RESULT_CODE, portraitCategory);
    }


    /**
     * Called by the caller activity with each activity result, plus the same portrait category it
     * used to start the flow. Capture and gallery results lead to the crop screen, and crop
     * results lead to a portrait update.
     */
    public static void onResult(final int requestCode, int resultCode, Intent data, int portraitCatagory) {
        // A cancelled result leaves everything unchanged.
        if (requestCode == NONE || resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // Handled before the null check on data, because a capture with EXTRA_OUTPUT may return no
        // Intent at all.
        if (requestCode == PHOTOCAPTURE) {
            File tempFile = new File(DirUtil.getRenleriaGalleryDir() + picFileName);
            startCropImageActivity(DirUtil.getRenleriaGalleryDir() + picFileName, portraitCatagory);
        }

        if (data == null) {
            return;
        }
        // 读取相册图片
        if (requestCode == PHOTOZOOM) {
            // Resolves the picked content Uri to a file system path, which the crop screen is
            // given.
            AppUtils.getFilePath(data.getData(), callerActivity);
            startCropImageActivity(AppUtils.getFilePath(data.getData(), callerActivity), portraitCatagory);
        }
        // 处理结果
        if (requestCode == PHOTORESULT || requestCode == CROP_RESULT_CODE) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = null;
                // With any other occasion, photo stays null and is still passed to the refresh or
                // the callback below.
                if (OCCASION_CHOSED == OCCASION_OPTION) {
                    photo = (Bitmap) extras.getParcelable("data");
                } else if (OCCASION_CHOSED == OCCASION_CAMERA) {

                }

                //更新头像
                {
                    // Category 0 is the current user's portrait, which is refreshed and then
                    // uploaded from the user portrait directory.
                    if (portraitCatagory == 0) {
                        App.refreshRenleriaPortraitCacheAndBitmap(photo, AccountBiz.queryCurrentUserId(), 0);
                        App.uploadPortrait(DirUtil.getUserPortraitDir(), AccountBiz.queryCurrentUserId(), 0, null);
                    } else if (portraitCatagory == 1) {
                        // Categories 1 and 3 load the PlayerStatistics whose id the schedule
                        // screen or the team schedule screen last stored in a static field, so
                        // that screen must have set it first.
                        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(ScheduleSettingActivity.clickedPlayerStatisticId);
                        App.refreshRenleriaPortraitCacheAndBitmap(photo, ps, 1);
                        App.uploadPortrait(DirUtil.getSTPPortraitDir(ps), ps.getUserId() + "", 1, ps);
                    } else if (portraitCatagory == 3) {
                        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(TeamScheduleSettingActivity.clickedPlayerStatisticId);
                        App.refreshRenleriaPortraitCacheAndBitmap(photo, ps, 3);
                        App.uploadPortrait(DirUtil.getTPortraitDir(ps), ps.getUserId() + "", 3, ps);
                    } else if (portraitCatagory == 2) {
                        // Category 2 loads the Engine whose id the schedule screen last stored,
                        // and uploads it under the engine's id.
                        Engine eng = MatchBiz.engineDao.load(ScheduleSettingActivity.clickedEngineId);
                        App.refreshRenleriaPortraitCacheAndBitmap(photo, eng);
                        App.uploadPortrait(DirUtil.getEnginePortraitDir(eng), eng.getEngineId() + "", portraitCatagory, eng);
                    } else if ((portraitCatagory == 55
                            || portraitCatagory == 56
                            || portraitCatagory == 58
                            || portraitCatagory == 55)
                            && picChosenCallback != null) {
                        picChosenCallback.onChoosePic(photo);
                        // Cleared so that a later result cannot reach the same listener again.
                        picChosenCallback = null;
                    }
                }
            }
        }
    }

    public interface PortraitUploadSuccessCallback {
        void onPortraitUploadSuccess();
    }

    public interface PicChosenCallback {
        /**
         * Receives the cropped Bitmap, which is null when the occasion was not OPTION.
         */
        void onChoosePic(Bitmap pic);
    }
}
