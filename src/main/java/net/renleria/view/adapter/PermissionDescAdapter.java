/*
 * Binds a list of Android permission strings to rows of the item_permission_desc layout, showing a
 * title and a usage description for each permission. For every row, convert looks up both texts
 * with two parallel switches keyed on the same permission groups, and any permission not listed
 * gets generic fallback text.
 */
package net.renleria.view.adapter;

import android.Manifest;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;

public class PermissionDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PermissionDescAdapter(@Nullable List<String> data) {
        // Hands the row layout to the base adapter; the list itself may be null, as the annotation
        // allows.
        super(R.layout.item_permission_desc, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Title and description are looked up separately for the same item, so both switches must
        // cover the same permission groups or a row could pair a specific title with generic text.
        helper.setText(R.id.tvTitle, getPermissionTitle(item));
        helper.setText(R.id.tvDesc, getPermissionDescription(item));
    }

    /**
     * 获取权限标题
     *
     * @param permission 权限名称
     * @return String 权限标题
     */
    private String getPermissionTitle(String permission) {
        // Fallback kept when no case matches, e.g. a contacts permission gets this generic title.
        String permissionTitle = "权限使用说明";
        // A switch on a String compares with equals and throws NullPointerException for a null
        // item.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                permissionTitle = "定位权限使用说明";
                break;
            case Manifest.permission.RECORD_AUDIO:
                permissionTitle = "麦克风权限使用说明";
                break;
            case Manifest.permission.CAMERA:
                permissionTitle = "相机权限使用说明";
                break;
            // Legacy storage permissions and the newer media-read permissions share one storage
            // title.
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_IMAGES:
                permissionTitle = "读写存储权限使用说明";
                break;
            default:
                break;
        }

        return permissionTitle;
    }

    /**
     * 获取权限描述
     *
     * @param permission 权限名称
     * @return String 权限描述
     */
    private String getPermissionDescription(String permission) {
        // Same generic fallback as the title, so an unlisted permission shows identical text in
        // both views.
        String permissionDescription = "权限使用说明";
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                permissionDescription = "“示例应用”需要申请定位权限，以便在判断用户所在的地区信息，在场馆、赛事报名、赛事观看时会使用";
                break;
            case Manifest.permission.RECORD_AUDIO:
                permissionDescription = "“示例应用”需要申请麦克风权限，以便在视频录制时获取现场声音，在直播、球局录制的场景下会使用";
                break;
            case Manifest.permission.CAMERA:
                permissionDescription = "“示例应用”需要申请相机权限，以便通过拍照获取图片，在更换头像、录入球员图片、报名的场景下会使用";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_IMAGES:
                permissionDescription = "“示例应用”需要申请读写设备的照片、视频及文件权限，用户读取/写入图片、文件、视频等功能";
                break;
            default:
                break;
        }

        return permissionDescription;
    }
}
