/*
 * Lets a screen get a photo from the gallery or the camera, either directly or through a two-item
 * bottom dialog. The one-argument dialog runs the permission flow itself, while the other dialog
 * overloads hand the choice to a caller's listener. Each permission flow checks existing grants,
 * requests missing ones through RxPermissions, forwards to CropUtils on a grant, and shows a
 * reminder dialog on refusal. One shared instance is created lazily and holds no state of its own.
 */
package net.renleria.account.helper;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import net.renleria.R;
import net.renleria.account.dialog.BottomPopupSelectDialog;
import net.renleria.network.pojo.authentication.AuthenticationBottomSection;
import net.renleria.util.CropUtils;
import net.renleria.util.PermissionHelper;

public class UploadImageManagerHelper {
    public static UploadImageManagerHelper instance;

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first calls still
     * produce one instance.
     */
    public static synchronized UploadImageManagerHelper getInstance() {
        if (instance == null) {
            instance = new UploadImageManagerHelper();
        }
        return instance;
    }

    /**
     * Both storage permissions must already be granted to skip the request; if either one is
     * missing, both are requested again.
     */
    public void operationPickFromAlbum(FragmentActivity activity) {
        if (PermissionHelper.isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionHelper.isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pickFromGallery(activity);
        } else {
            new RxPermissions(activity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(agree -> {
                                // RxPermissions emits true only when every requested permission is
                                // granted, so a partial grant takes the reminder path.
                                if (agree) {
                                    pickFromGallery(activity);
                                } else {
                                    // 4096 here and 4097 in the camera flow keep the two reminder
                                    // cases apart. The hint text is supplied through a lambda, so
                                    // the string is looked up only when the dialog asks for it.
                                    PermissionHelper.popupRemindDialog(activity, 4096, ()
                                            -> activity.getResources().getString(R.string.renleria_permission_granted_storage_hint));
                                }
                            }
                            , Throwable::printStackTrace);
        }
    }

    public void operationPickFromCamera(FragmentActivity activity) {
        if (PermissionHelper.isPermissionGranted(activity, Manifest.permission.CAMERA)) {
            pickFromCamera(activity);
        } else {
            new RxPermissions(activity)
                    .request(Manifest.permission.CAMERA)
                    .subscribe(agree -> {
                                if (agree) {
                                    pickFromCamera(activity);
                                } else {
                                    PermissionHelper.popupRemindDialog(activity, 4097, ()
                                            -> activity.getResources().getString(R.string.renleria_permission_granted_camera_hint));
                                }
                            }
                            , Throwable::printStackTrace);
        }
    }

    /**
     * Performs no permission check; operationPickFromCamera is the entry point that requests the
     * permission first.
     */
    public void pickFromCamera(Activity activity) {
        CropUtils.pickFromCamera(activity, null, 0);
    }

    public void pickFromGallery(Activity activity) {
        CropUtils.pickFromGallery(activity, null, 0);
    }

    /**
     * The dialog reports a position, and the item order matches the ids, 0 for gallery and 1 for
     * camera. Any position other than 0 is treated as camera, so reordering or adding items would
     * change which action runs.
     */
    public void popupChoicePhotoDialog(FragmentActivity activity) {
        AuthenticationBottomSection[] item = new AuthenticationBottomSection[2];
        item[0] = new AuthenticationBottomSection(0, activity.getResources().getString(R.string.alert_item_gallery));
        item[1] = new AuthenticationBottomSection(1, activity.getResources().getString(R.string.alert_item_camera));
        BottomPopupSelectDialog popupSelectDialog = new BottomPopupSelectDialog(activity, item, position -> {
            if (position == 0) {
                operationPickFromAlbum(activity);
            } else {
                operationPickFromCamera(activity);
            }
        });
        popupSelectDialog.show();
    }

    /**
     * With a null listener, either choice is ignored.
     */
    public void popupChoicePhotoDialog(Activity activity, OnImageChooseTypeListener listener) {
        AuthenticationBottomSection[] item = new AuthenticationBottomSection[2];
        item[0] = new AuthenticationBottomSection(0, activity.getResources().getString(R.string.alert_item_gallery));
        item[1] = new AuthenticationBottomSection(1, activity.getResources().getString(R.string.alert_item_camera));
        BottomPopupSelectDialog popupSelectDialog = new BottomPopupSelectDialog(activity, item, position -> {
            if (position == 0) {
                if (listener == null) return;
                listener.onAlbumClickListener();
            } else {
                if (listener == null) return;
                listener.onCameraClickListener();
            }
        });
        popupSelectDialog.show();
    }

    /**
     * Works like the two-argument overload, plus a dismiss callback that is forwarded only when l
     * is non-null.
     */
    public void popupChoicePhotoDialog(Activity activity, OnImageChooseTypeListener listener, OnDialogDismissListener l) {
        AuthenticationBottomSection[] item = new AuthenticationBottomSection[2];
        item[0] = new AuthenticationBottomSection(0, activity.getResources().getString(R.string.alert_item_gallery));
        item[1] = new AuthenticationBottomSection(1, activity.getResources().getString(R.string.alert_item_camera));
        BottomPopupSelectDialog popupSelectDialog = new BottomPopupSelectDialog(activity, item, position -> {
            if (position == 0) {
                if (listener == null) return;
                listener.onAlbumClickListener();
            } else {
                if (listener == null) return;
                listener.onCameraClickListener();
            }
        }, () -> {
            if (l != null) {
                l.onDialogDismiss();
            }
        });
        popupSelectDialog.show();
    }

    /**
     * Receives the user's choice from the two- and three-argument dialog overloads, one method per
     * selection.
     */
    public interface OnImageChooseTypeListener {
        void onAlbumClickListener();

        void onCameraClickListener();
    }

    public interface OnDialogDismissListener {
        void onDialogDismiss();
    }
}
