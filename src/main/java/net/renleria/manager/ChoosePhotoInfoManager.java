/*
 * Opens a photo-source dialog and, once the needed runtime permissions are held, starts picking an
 * avatar from the gallery or the camera through CropUtils. Every choicePhoto overload goes through
 * UploadImageManagerHelper's dialog: the album branch needs both storage permissions, the camera
 * branch only CAMERA, and a denied request shows a reminder dialog (code 4096 for storage, 4097
 * for camera) instead of picking. pickFromAlbum and pickFromCamera set CropUtils' options through
 * static setters before starting the pick.
 */
package net.renleria.manager;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import net.renleria.R;
import net.renleria.account.helper.UploadImageManagerHelper;
import net.renleria.live.db.League;
import net.renleria.util.CropUtils;
import net.renleria.util.PermissionHelper;

public class ChoosePhotoInfoManager {

    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls end up with
     * one shared instance.
     */
    public static ChoosePhotoInfoManager instance;

    public synchronized static ChoosePhotoInfoManager getInstance() {
        if (instance == null) {
            instance = new ChoosePhotoInfoManager();
        }
        return instance;
    }

    /**
     * -1 is passed as the portrait category when the caller gives none.
     */
    public void choicePhoto(FragmentActivity activity) {
        this.choicePhoto(activity, -1);
    }

    /**
     * A non-null league is handed to a new CropUtils whose instance is not kept; registration
     * limits the crop to 520 wide by 400 high, and every option is set before the gallery pick
     * starts.
     */
    public void pickFromAlbum(Activity activity, int portraitCategory, boolean isRegister, League league) {
        if (league != null) {
            new CropUtils(league);
        }
        if(isRegister){
            CropUtils.setCusMaxHeight(400);
            CropUtils.setCusMaxWidth(520);
        }
        CropUtils.setPortraitCatagory(portraitCategory);
        CropUtils.pickAvatarFromGallery(activity);
    }

    /**
     * Same setup as pickFromAlbum, ending in a camera capture instead of a gallery pick.
     */
    public void pickFromCamera(Activity activity, int portraitCategory, boolean isRegister, League league) {
        if (league != null) {
            new CropUtils(league);
        }
        if(isRegister){
            CropUtils.setCusMaxHeight(400);
            CropUtils.setCusMaxWidth(520);
        }
        CropUtils.setPortraitCatagory(portraitCategory);
        CropUtils.pickAvatarFromCamera(activity);
    }

    public void choicePhoto(FragmentActivity activity, int portraitCategory) {
        this.choicePhoto(activity, portraitCategory, false, null);
    }

    /**
     * The album branch checks and requests READ and WRITE storage together, and picks only when
     * all are granted; the camera branch needs just CAMERA.
     */
    public void choicePhoto(FragmentActivity activity, int portraitCategory, boolean isRegister, League league) {
        UploadImageManagerHelper.getInstance().popupChoicePhotoDialog(activity, new UploadImageManagerHelper.OnImageChooseTypeListener() {
            @Override
            public void onAlbumClickListener() {
                if (PermissionHelper.isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        &&PermissionHelper.isPermissionGranted(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    pickFromAlbum(activity,portraitCategory,isRegister,league);
                }else {
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    pickFromAlbum(activity,portraitCategory,isRegister,league);
                                }else {
                                    PermissionHelper.popupRemindDialog(activity,  4096,
                                            () -> activity.getResources().getString(R.string.renleria_permission_granted_storage_hint));
                                }
                            });
                }
            }

            @Override
            public void onCameraClickListener() {
                if (PermissionHelper.isPermissionGranted(activity, Manifest.permission.CAMERA)){
                    pickFromCamera(activity,portraitCategory,isRegister,league);
                }else {
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    pickFromCamera(activity,portraitCategory,isRegister,league);
                                }else {
                                    PermissionHelper.popupRemindDialog(activity,  4097,
                                            () -> activity.getResources().getString(R.string.renleria_permission_granted_camera_hint));
                                }
                            });
                }
            }
        });

    }


    /**
     * Same permission flow with fixed defaults (category -1, not registration, no league), plus a
     * callback when the choice dialog is dismissed.
     */
    public void choicePhoto(FragmentActivity activity, OnDialogDismissListener listener) {

        UploadImageManagerHelper.getInstance().popupChoicePhotoDialog(activity, new UploadImageManagerHelper.OnImageChooseTypeListener() {
            @Override
            public void onAlbumClickListener() {
                if (PermissionHelper.isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        &&PermissionHelper.isPermissionGranted(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    pickFromAlbum(activity,-1,false,null);
                }else {
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    pickFromAlbum(activity,-1,false,null);
                                }else {
                                    PermissionHelper.popupRemindDialog(activity,  4096,
                                            () -> activity.getResources().getString(R.string.renleria_permission_granted_storage_hint));
                                }
                            });
                }
            }

            @Override
            public void onCameraClickListener() {
                if (PermissionHelper.isPermissionGranted(activity, Manifest.permission.CAMERA)){
                    pickFromCamera(activity,-1,false,null);
                }else {
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    pickFromCamera(activity,-1,false,null);
                                }else {
                                    PermissionHelper.popupRemindDialog(activity,  4097,
                                            () -> activity.getResources().getString(R.string.renleria_permission_granted_camera_hint));
                                }
                            });
                }
            }
        }, () -> {
            // A null listener is allowed and simply skipped.
            if (listener != null) {
                listener.onDialogDismiss();
            }
        });


    }

    public interface OnDialogDismissListener {
        void onDialogDismiss();
    }

}
