/*
 * Shows pickers for a profile's birthday, field position, sex, height or weight, and avatar, and
 * fetches a schedule count. Each chosen value then goes one of two ways, decided by the shared
 * path field. For "player" or "child", the value is handed straight to infoCallback. For any other
 * path, the value is first sent to UserService, and the callback fires only when the server
 * reports success. One instance is shared through getInstance, so the path and callback set last
 * apply to every later picker. Callers should therefore call setPath and setInfoValueInterface
 * before showing a picker.
 */
package net.renleria.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.renleria.R;
import net.renleria.account.helper.UploadImageManagerHelper;
import net.renleria.biz.AccountBiz;
import net.renleria.common.Constants;
import net.renleria.model.UserUpdateParam;
import net.renleria.network.service.UserService;
import net.renleria.pojo.UploadPlayer;
import net.renleria.util.AppUtils;
import net.renleria.util.CropUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.PermissionHelper;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.CutomTimePickerDialog;
import net.renleria.view.dialog.HeightWeightDialog;
import net.renleria.view.dialog.InfoSexDialog;

public class UserOrPlayerInfoManager {

    /**
     * Holds the dialog built by the most recent choiceWeightOrHeight call. Each call replaces it.
     */
    public HeightWeightDialog heightWeightDialog;
    /**
     * Keep the last height or weight passed in, with a trailing unit removed. For example, "70kg"
     * is stored as "70".
     */
    public String weight, height;
    /**
     * path selects the branch in every picker. PLAYER_TYPE or CHILD_TYPE means callback only;
     * anything else means a server update first.
     */
    public String type, path;
    /**
     * Single callback slot shared by all pickers. When it is null, results are dropped, but server
     * updates still run.
     */
    public InfoValueInterface infoCallback;

    /**
     * Only PLAYER_TYPE and CHILD_TYPE are compared against path. A path of USER_TYPE therefore
     * takes the server branch like any other value.
     */
    public static final String PLAYER_TYPE = "player";
    public static final String USER_TYPE = "user";
    public static final String CHILD_TYPE = "child";
    /**
     * These strings are what setGender sends and what AccountBiz stores. The callback instead
     * receives the int 0 for men and 1 for women.
     */
    public static final String GENDER_MEN = "men";
    public static final String GENDER_FEMALE = "wo";

    /**
     * Tags each callback value. SEX carries an Integer; BIRTHDAY, HEIGHT, WEIGHT and POSITION
     * carry Strings; SCHEDULE_COUNT carries whatever getUserScheduleCount emits.
     */
    public enum Type {SEX, BIRTHDAY, HEIGHT, WEIGHT, POSITION, SCHEDULE_COUNT}

    public interface InfoValueInterface {
        void callBackInfo(Type type, Object object);
    }

    public static UserOrPlayerInfoManager instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized UserOrPlayerInfoManager getInstance() {
        if (instance == null) instance = new UserOrPlayerInfoManager();
        return instance;
    }

    /**
     * A non-empty birthday is split by AppUtils into year, month and day. If any part is not
     * numeric, parseInt throws before the dialog is shown.
     */
    public void choiceBirthday(final Activity context, String birthday) {
        CutomTimePickerDialog myDialog;
        if (!TextUtils.isEmpty(birthday)) {
            String year = AppUtils.srtGetYear(birthday);
            String month = AppUtils.srtGetMonth(birthday);
            String day = AppUtils.srtGetDay(birthday);
            // The stored month is shifted down by one before it reaches the picker. For example, a
            // month of "03" is passed as 2, while year and day are passed unchanged.
            myDialog = new CutomTimePickerDialog(context, Integer.parseInt(year),
                    Integer.parseInt(month) - 1, Integer.parseInt(day), true, true);
        } else {
            myDialog = new CutomTimePickerDialog(context, true);
        }
        myDialog.showTimeDialog();
        myDialog.setOnDialogClckListener(new CutomTimePickerDialog.dialogClickListener() {
            @Override
            public void negativeClick() {
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void sureBtnClick(final String date) {
                // getAge's result is discarded; the call serves only as a check.
                // IllegalArgumentException aborts with the birth_wrong toast, and a date that
                // doesn't match yyyy-MM-dd is silently ignored.
                try {
                    Constants.getAge(new SimpleDateFormat("yyyy-MM-dd").parse(date));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    ToastUtil.shortText(StringUtil.getStringId(R.string.birth_wrong));
                    return;
                } catch (ParseException e) {
                    return;
                }

                // For player or child, the date goes to the callback without being saved.
                // Otherwise, a UserUpdateParam with only the birthday set is sent as JSON.
                if (PLAYER_TYPE.equals(path) || CHILD_TYPE.equals(path)) {
                    if (infoCallback != null) {
                        infoCallback.callBackInfo(Type.BIRTHDAY, date);
                    }
                } else {
                    UserUpdateParam userUpdateParam = new UserUpdateParam();
                    userUpdateParam.setBirthday(date);
                    UserService.getInstance()
                            .updateUserInfoNew(GsonUtil.toJson(userUpdateParam))
                            .subscribe(response -> {
                                // Only code 200 shows the success toast and then calls back. Any
                                // other code shows the server message, and request errors are only
                                // logged.
                                if (response.getCode() == 200) {
                                    ToastUtil.editSuccessful(context);
                                    if (infoCallback != null) {
                                        infoCallback.callBackInfo(Type.BIRTHDAY, date);
                                    }
                                } else {
                                    ToastUtil.shortText(String.valueOf(response.getMessage()));
                                }
                            }, Throwable::printStackTrace);
                }
            }
        });
    }

    /**
     * 选择场上位置
     */
    public void choicePosition(final Activity context) {
        // The value kept is the text before the first space of the chosen entry. For example, an
        // entry "A B" yields "A".
        String[] items = context.getResources().getStringArray(R.array.location);
        new AlertDialog.Builder(context, R.style.WHITdialog).setItems(items, (dialog, which) -> {
            String position = items[which].split(" ")[0];
            if (PLAYER_TYPE.equals(path) || CHILD_TYPE.equals(path)) {
                if (infoCallback != null) {
                    infoCallback.callBackInfo(Type.POSITION, position);
                }
            } else {
                // Only status 1 triggers the callback. Other statuses or null data do nothing, and
                // a request error shows a retry toast.
                UserService.getInstance().updatePosition(position).subscribe(data -> {
                    if (data != null && data.getStatus() == 1) {
                        if (infoCallback != null) {
                            infoCallback.callBackInfo(Type.POSITION, position);
                        }
                    }
                }, e -> ToastUtil.shortText("修改失败，请重试"));

            }
        }).show();
    }

    public void choiceSex(Context context) {
        InfoSexDialog dialog = new InfoSexDialog(context);
        dialog.showTwoMessageDialog();
        dialog.setOnDialogClickListener(new InfoSexDialog.DialogClickListener() {
            @Override
            public void man() {
                // Each button passes both forms of the gender: the server string and the int given
                // to the callback.
                UserOrPlayerInfoManager.this.updateGender(GENDER_MEN, 0, context);
            }

            @Override
            public void woman() {
                UserOrPlayerInfoManager.this.updateGender(GENDER_FEMALE, 1, context);
            }
        });
    }

    private void updateGender(String genderMen, int s, Context context) {
        // Unlike the other pickers, an empty or null path makes the sex choice do nothing at all,
        // with no server call and no callback.
        if (TextUtils.isEmpty(path)) return;
        if (PLAYER_TYPE.equals(path) || CHILD_TYPE.equals(path)) {
            if (infoCallback != null) {
                infoCallback.callBackInfo(Type.SEX, s);
            }
        } else {
            UserService.getInstance()
                    .setGender(genderMen)
                    .subscribe(data -> {
                        if (data != null && data.getStatus() == 1) {
                            // The locally stored sex is updated before the callback runs, and only
                            // after the server reports status 1.
                            AccountBiz.updateCurrentSex(genderMen);
                            if (infoCallback != null) {
                                infoCallback.callBackInfo(Type.SEX, s);
                            }
                        } else {
                            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_modification_failed));
                        }
                    }, e -> ToastUtil.badNetWork(context));
        }
    }

    /**
     * Only a kind of exactly "weight" selects weight mode; any other kind is treated as height for
     * the dialog and the callback. In the server branch, height is set only when kind equals
     * "height". A null kind throws here.
     */
    public void choiceWeightOrHeight(Activity activity, final String kind, String h) {
        if (kind.equals("weight")) {
            if (!TextUtils.isEmpty(h)) {
                // If "kg" appears, the last two characters are removed. For example, "65kg"
                // becomes "65", and the trimmed text seeds the dialog.
                if (h.contains("kg")) {
                    weight = h.substring(0, h.length() - 2);
                } else {
                    weight = h;
                }
                heightWeightDialog = new HeightWeightDialog(activity, true, weight);
            } else {
                heightWeightDialog = new HeightWeightDialog(activity, true, null);
            }
        } else {
            if (!TextUtils.isEmpty(h)) {
                // The same trimming applies to height. For example, "180cm" becomes "180", and an
                // empty value opens the dialog with no preset.
                if (h.contains("cm")) {
                    height = h.substring(0, h.length() - 2);
                } else {
                    height = h;
                }
                heightWeightDialog = new HeightWeightDialog(activity, false, height);
            } else {
                heightWeightDialog = new HeightWeightDialog(activity, false, null);
            }
        }
        heightWeightDialog.showTimeDialog();
        heightWeightDialog.setOnDialogClckListener(new HeightWeightDialog.dialogClickListener() {
            @Override
            public void negativeClick() {
            }

            @Override
            public void sureBtnClick(String change) {
                // The picked value goes back untouched under WEIGHT or HEIGHT, chosen again from
                // kind.
                if (PLAYER_TYPE.equals(path) || CHILD_TYPE.equals(path)) {
                    if (infoCallback != null) {
                        if (kind.equals("weight")) {
                            infoCallback.callBackInfo(Type.WEIGHT, change);
                        } else {
                            infoCallback.callBackInfo(Type.HEIGHT, change);
                        }
                    }
                } else {
                    UserUpdateParam userUpdateParam1 = new UserUpdateParam();
                    if (kind.equals("weight")) {
                        userUpdateParam1.setWeight(change);
                    }
                    if (kind.equals("height")) {
                        userUpdateParam1.setHeight(change);
                    }
                    UserService.getInstance()
                            .updateUserInfoNew(GsonUtil.toJson(userUpdateParam1))
                            .subscribe(response -> {
                                // Same rule as the birthday update, but no success toast is shown:
                                // code 200 calls back, other codes show the server message.
                                if (response.getCode() == 200) {
                                    if (infoCallback != null) {
                                        if (kind.equals("weight")) {
                                            infoCallback.callBackInfo(Type.WEIGHT, change);
                                        } else {
                                            infoCallback.callBackInfo(Type.HEIGHT, change);
                                        }
                                    }
                                } else {
                                    ToastUtil.shortText(String.valueOf(response.getMessage()));
                                }
                            }, Throwable::printStackTrace);
                }
            }
        });
    }

    // 获取用户赛程数量
    public void getUserScheduleCount(Context context) {
        // Looks up the count for the account currently signed in.
        getUserScheduleCount(context, AccountBiz.queryCurrentUserId());
    }

    public void getUserScheduleCount(Context context, String userId) {
        UserService.getInstance()
                .getUserScheduleCount(userId)
                .subscribe(count -> {
                    // A null count is skipped without a callback, and request errors show the
                    // network-error toast.
                    if (count != null) {
                        if (infoCallback != null) {
                            infoCallback.callBackInfo(Type.SCHEDULE_COUNT, count);
                        }
                    }
                }, e -> ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error)));
    }

    /**
     * 切割头像 图片剪切
     *
     * @param context
     * @param type    为 1 时头像类别为 0，否则为 62
     */
    public void choicePhoto(final FragmentActivity context, int type) {
        // A popup offers album or camera. Each option checks its permissions first, and if they
        // are missing it asks for them at runtime.
        UploadImageManagerHelper mUploadImageManagerHelper = UploadImageManagerHelper.getInstance();
        mUploadImageManagerHelper.popupChoicePhotoDialog(context, new UploadImageManagerHelper.OnImageChooseTypeListener() {
            @Override
            public void onAlbumClickListener() {
                // The album needs both storage permissions. If they are already granted, the
                // gallery opens immediately; otherwise they are requested together.
                if (PermissionHelper.isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && PermissionHelper.isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    pickFromAlbum(context, type);
                } else {
                    // RxPermissions emits true only when every requested permission is granted. If
                    // any is denied, the reminder dialog opens with code 4096 and the storage
                    // hint.
                    new RxPermissions(context)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    pickFromAlbum(context, type);
                                } else {
                                    PermissionHelper.popupRemindDialog(context,
                                            4096,
                                            () -> context.getResources()
                                                    .getString(R.string.renleria_permission_granted_storage_hint));
                                }
                            });
                }
            }

            @Override
            public void onCameraClickListener() {
                // The camera needs only the CAMERA permission. A denial opens the reminder dialog
                // with code 4097 and the camera hint.
                if (PermissionHelper.isPermissionGranted(context,
                        Manifest.permission.CAMERA)) {
                    pickFromCamera(context, type);
                } else {
                    new RxPermissions(context)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    pickFromCamera(context, type);
                                } else {
                                    PermissionHelper.popupRemindDialog(context,
                                            4097,
                                            () -> context.getResources()
                                                    .getString(R.string.renleria_permission_granted_camera_hint));
                                }
                            });
                }
            }
        });
    }

    /**
     * The crop category is set on CropUtils before the pick starts: 0 when type is 1, 62 for any
     * other type.
     */
    public void pickFromAlbum(Activity context, int type) {
        if (type == 1) {
            CropUtils.setPortraitCatagory(0);
        } else {
            CropUtils.setPortraitCatagory(62);
        }
        CropUtils.pickAvatarFromGallery(context);
    }

    /**
     * Same category rule as pickFromAlbum, so the album and camera routes crop alike.
     */
    public void pickFromCamera(Activity context, int type) {
        if (type == 1) {
            CropUtils.setPortraitCatagory(0);
        } else {
            CropUtils.setPortraitCatagory(62);
        }
        CropUtils.pickAvatarFromCamera(context);
    }

    /**
     * The upload always carries the current user id. The head path is added only when it is
     * non-empty, so an empty path sends the id alone.
     */
    public void syncPlayerPhoto(String tempFilePath2, Context context) {
        UploadPlayer uploadPlayer = new UploadPlayer();
        uploadPlayer.setUserId(AccountBiz.queryCurrentUserId());

        if (!TextUtils.isEmpty(tempFilePath2)) {
            uploadPlayer.setHeadPath(tempFilePath2);
        }

        uploadPlayerInfo(context, uploadPlayer);
    }

    /**
     * Sends a caller-built UploadPlayer as is, with no user id or head path filled in here.
     */
    public void syncPlayerPhoto(UploadPlayer uploadPlayer, Context context) {
        uploadPlayerInfo(context, uploadPlayer);
    }

    /**
     * Uploads the player's head for the given match id through a separate endpoint from
     * uploadPlayerInfo.
     */
    public void updateLeaguePlayerHead(Context context, UploadPlayer player, long matchId) {
        UserService
                .getInstance()
                .updateLeaguePlayerHead(player, matchId)
                .subscribe(data -> {
                    // A toast shows only for state 1. Other states do nothing, and request
                    // errors are only logged.
                    if (data != null && data.getState() == 1) {
                        ToastUtil.pictureUploadSuccess(context);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Shared by both syncPlayerPhoto overloads. Only state 1 shows the upload-success toast, and
     * errors are only logged.
     */
    private void uploadPlayerInfo(Context context, UploadPlayer uploadPlayer) {
        UserService
                .getInstance()
                .updateUserInfo(uploadPlayer)
                .subscribe(data -> {
                    if (data != null && data.getState() == 1) {
                        ToastUtil.pictureUploadSuccess(context);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Replaces any earlier callback. Every picker and the schedule count report to this one slot.
     */
    public void setInfoValueInterface(InfoValueInterface callback) {
        infoCallback = callback;
    }

    /**
     * Maps a position code to its Chinese name. Any unmatched code, including an empty one,
     * returns the center name, and a null argument throws.
     */
    public String getPoliction(String s) {
        if (s.equals("PG")) {
            return "控球后卫";
        } else if (s.equals("SG")) {
            return "得分后卫";
        } else if (s.equals("PF")) {
            return "大前锋";
        } else if (s.equals("SF")) {
            return "小前锋";
        } else {
            return "中锋";
        }
    }

    /**
     * Takes effect for every later picker call on the shared instance, since each one reads path
     * only when its result arrives.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }

}
