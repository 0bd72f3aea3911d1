/*
 * Drives a list of upload slots for identity or certificate photos. Each slot shows an image
 * loaded from a local file or a path string, and in editable mode one trailing slot offers adding
 * a new photo. getCount sizes the list from dataList and maxCount, getView reuses rows through
 * ViewHolder, and bindItem decides for each position whether it is a photo slot or the add slot.
 * The add slot checks camera and storage permissions, then opens a photo chooser, optionally
 * preceded by a sample image dialog chosen from the callback's type. The callback is told whenever
 * a photo is removed.
 */
package net.renleria.account.adapter;

import android.Manifest;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.account.dialog.AuthSampleImagePopupDialog;
import net.renleria.account.helper.UploadImageManagerHelper;
import net.renleria.util.PermissionHelper;
import net.renleria.util.StringUtil;

public class AddAuthImageAdapter extends BaseAdapter {
    //启动本地相册请求码
    public static final int ACTION_PICK_ALBUM = 0;
    //本地身份证类型
    public static final int TYPE_LOCAL = 1;
    //港澳通行证类型
    public static final int TYPE_HM = 2;
    //台湾通行证类型
    public static final int TYPE_TW = 3;
    //外国护照类型
    public static final int TYPE_FOREIGN = 4;
    //上传裁判证图像类型
    public static final int TYPE_JUDGE = 5;
    //上传教练证图像类型
    public static final int TYPE_COACH = 6;
    //数据列表
    public List<String> dataList;
    //可展示上传照片的最大数量
    public int maxCount;
    //可编辑标识，如果为true时，则表示可以点击添加图像  否则表示图像仅供展示，无需编辑
    public boolean editable;
    //Activity对象
    public FragmentActivity activity;
    //缓存imageViews中添加图像的item项对应ImageView
    public SparseArray<ImageView> imageViews;
    //每个item项的背景图像资源id
    public int placeholderResId;
    //提示添加的文字信息
    public String hintAddImageText;
    //指定每个子项背景图像是否可见
    public boolean borderImageVisible;
    //相关操作的事件回调处理器
    public IAddAuthImageAdapterCallback callback;

    /**
     * Defaults to editable, so the trailing add slot appears while fewer than maxCount paths are
     * held.
     */
    public AddAuthImageAdapter(FragmentActivity activity, int maxCount, List<String> dataList, IAddAuthImageAdapterCallback callback) {
        this(activity, true, maxCount, dataList, callback);
    }

    /**
     * dataList is kept by reference, so removals made through the revoke icon change the caller's
     * list as well. The placeholder starts as the authentication drawable and borders start
     * visible.
     */
    public AddAuthImageAdapter(FragmentActivity activity, boolean editable, int maxCount, List<String> dataList, IAddAuthImageAdapterCallback callback) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.dataList = dataList;
        this.imageViews = new SparseArray<>();
        this.editable = editable;
        this.callback = callback;
        this.placeholderResId = R.drawable.authentication_placeholder;
        this.borderImageVisible = true;
    }

    @Override
    public int getCount() {
        // Example with maxCount 3: editable with 2 paths gives 3 rows, the last being the add
        // slot. Three or more paths give 3 rows with no add slot. Not editable with 2 paths gives
        // just 2 rows. A null list counts as 0, so an editable adapter then shows only the add
        // slot.
        int count = dataList == null ? 0 : dataList.size();
        if (!editable){
            return count;
        } else {
            if (count >= maxCount){
                return maxCount;
            } else if (count < maxCount){ //当照片数量比最大数量少时，我们还需要多占一个位置用来添加图像
                return count + 1;
            }
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path; code needing the path reads dataList
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            // A new row is inflated only when no recycled view is supplied; its holder is stored
            // in the tag so reused rows skip the findViewById calls.
            convertView = View.inflate(activity, R.layout.layout_authentication_add_image_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindItem(position);
        return convertView;
    }

    /**
     * Unlike the three setters below, this refreshes the list at once, since editability changes
     * getCount and the revoke icons.
     */
    public void setAdapterEditable(boolean editable){
        this.editable = editable;
        this.notifyDataSetChanged();
    }

    /**
     * This and the next two setters trigger no refresh; they take effect on the next bind.
     */
    public void setBorderImageVisible(boolean visible){
        this.borderImageVisible = visible;
    }

    public void setHintAddImageText(String hintText){
        this.hintAddImageText = hintText;
    }

    public void setPlaceHolderImageResId(int resId){
        this.placeholderResId = resId;
    }

    /**
     * 指定图像上传类型的回调接口
     */
    public interface IAddAuthImageAdapterCallback {
        //撤销某个添加的图像所发出的回调
        void onRevokeBtnClick();

        //弹出图像举例提示框信息
        int onPopupSampleResType();
    }

    public class ViewHolder {
        public ImageView imageView;
        public ImageView revokeIcon;
        public TextView subText;
        public View borderView;

        public ViewHolder(View convertView) {
            borderView = convertView.findViewById(R.id.authentication_upload_image_border);
            imageView = (ImageView) convertView.findViewById(R.id.authentication_upload_image_view);
            revokeIcon = (ImageView) convertView.findViewById(R.id.authentication_revoke_image_icon);
            subText = (TextView) convertView.findViewById(R.id.authentication_add_image_sub_text);
        }

        /**
         * GONE removes the border from the layout, while the revoke icon and sub text use
         * INVISIBLE and keep their space.
         */
        private void updateBorderVisibility(){
            if (borderImageVisible){
                borderView.setVisibility(View.VISIBLE);
            } else {
                borderView.setVisibility(View.GONE);
            }
        }

        public void bindItem(int position){
            // Photo slot: the position falls inside the list and the list does not exceed
            // maxCount.
            if (dataList != null && position < dataList.size() && dataList.size() <= maxCount){
                cacheImageView(position, imageView);
                //显示删除图像的按钮
                if (AddAuthImageAdapter.this.editable)
                    revokeIcon.setVisibility(View.VISIBLE);
                else
                    revokeIcon.setVisibility(View.INVISIBLE);
                //隐藏子文本
                setSubTextVisible(false);
                String path = dataList.get(position);
                // An existing local file is loaded through a file URI, and any other non-empty
                // string is handed to Glide as is. An empty path loads nothing, so a reused view
                // keeps its last image.
                if (!TextUtils.isEmpty(path)){
                    File imageFile = new File(path);
                    if (imageFile.exists()){
                        Glide.with(activity)
                                .load(Uri.fromFile(imageFile))
                                .dontAnimate()
                                .into(imageView);
                    } else {
                        Glide.with(activity)
                                .load(path)
                                .dontAnimate()
                                .into(imageView);
                    }
                }
                // The listener captures this bind's position. Removing a path shifts later paths
                // down, and notifyDataSetChanged rebinds every row so the captured positions are
                // refreshed.
                revokeIcon.setOnClickListener(v -> {
                    dataList.remove(position);
                    callback.onRevokeBtnClick();
                    notifyDataSetChanged();
                });
                imageView.setOnClickListener(new AuthImageClick(position, dataList, imageViews));
                updateBorderVisibility();
            } else if (dataList != null && position == dataList.size() - 1 && dataList.size() == maxCount) {
                cacheImageView(position, imageView);
                //显示删除图像的按钮
                if (AddAuthImageAdapter.this.editable)
                    revokeIcon.setVisibility(View.VISIBLE);
                else
                    revokeIcon.setVisibility(View.INVISIBLE);
                //隐藏子文本
                setSubTextVisible(false);
                String path = dataList.get(position);
                if (!TextUtils.isEmpty(path)){
                    File imageFile = new File(path);
                    if (imageFile.exists()){
                        Glide.with(activity)
                            .load(Uri.fromFile(imageFile))
                            .dontAnimate()
                            .into(imageView);
                    } else {
                        Glide.with(activity)
                            .load(path)
                            .dontAnimate()
                            .into(imageView);
                    }
                }
                revokeIcon.setOnClickListener(v -> {
                    dataList.remove(position);
                    callback.onRevokeBtnClick();
                    notifyDataSetChanged();
                });
                imageView.setOnClickListener(new AuthImageClick(position, dataList, imageViews));
                updateBorderVisibility();
            } else {
                // Reached for the add slot at the position equal to the list size. It is also
                // reached for every position when the list is null or holds more than maxCount
                // paths.
                revokeIcon.setVisibility(View.INVISIBLE);
                updateBorderVisibility();
                if (editable){
                    setSubTextVisible(true);
                    // asBitmap with fitCenter draws the placeholder resource scaled to fit inside
                    // the view.
                    Glide.with(activity)
                            .asBitmap()
                            .load(placeholderResId)
                            .fitCenter()
                            .dontAnimate()
                            .into(imageView);
                    imageView.setOnClickListener(v -> {
                        //检查相机权限
                        boolean isCameraPermissionGranted = PermissionHelper.isPermissionGranted(activity, Manifest.permission.CAMERA);
                        if (!isCameraPermissionGranted){
                            PermissionHelper.popupRemindDialog(activity, 4097, () -> StringUtil.getStringId(R.string.renleria_permission_granted_camera_hint));
                            return;
                        }
                        //检查读写存储权限
                        boolean isReadStoragePermissionGranted = PermissionHelper.isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (!isReadStoragePermissionGranted){
                            PermissionHelper.popupRemindDialog(activity, 4097, () -> StringUtil.getStringId(R.string.renleria_permission_granted_storage_hint));
                            return;
                        }
                        // Zero means no sample, and the plain chooser opens. Any other value opens
                        // a chooser whose album and camera choices first show the sample dialog
                        // for that type.
                        int sampleResType = callback.onPopupSampleResType();
                        if (sampleResType != 0) {
                            //添加具有举例的选择框
                            UploadImageManagerHelper.getInstance().popupChoicePhotoDialog(activity, new UploadImageManagerHelper.OnImageChooseTypeListener() {
                                @Override
                                public void onAlbumClickListener() {
                                    showSampleDialog(ACTION_PICK_ALBUM, sampleResType);
                                }

                                @Override
                                public void onCameraClickListener() {
                                    // ACTION_PICK_ALBUM + 1 serves as the camera pick type;
                                    // showSampleDialog treats every value other than
                                    // ACTION_PICK_ALBUM as camera.
                                    showSampleDialog(ACTION_PICK_ALBUM + 1, sampleResType);
                                }
                            });

                        } else {
                            //添加普通的选择框
                            UploadImageManagerHelper.getInstance().popupChoicePhotoDialog(activity);
                        }
                    });
                } else {
                    // Display-only branch: the revoke icon stays hidden from above and no add
                    // action is set; the path is shown as in a photo slot.
                    cacheImageView(position, imageView);
                    //隐藏子文本
                    setSubTextVisible(false);
                    String path = dataList.get(position);
                    if (!TextUtils.isEmpty(path)){
                        File imageFile = new File(path);
                        if (imageFile.exists()){
                            Glide.with(activity)
                                .load(Uri.fromFile(imageFile))
                                .dontAnimate()
                                .into(imageView);
                        } else {
                            Glide.with(activity)
                                .load(path)
                                .dontAnimate()
                                .into(imageView);
                        }
                    }
                    imageView.setOnClickListener(new AuthImageClick(position, dataList, imageViews));
                }
            }
        }

        private void cacheImageView(int position, ImageView imageView) {
            // Keys are positions, and SparseArray keeps them sorted, so index order matches
            // position order.
            imageViews.put(position, imageView);
            //如果imageViews中的key-value对太多了我们需要删除之，利用statSecond与aimSecond的大小来确定
            int statSecond = dataList.size() >= maxCount ? maxCount : dataList.size();
            int aimSecond = imageViews.size();
            if (aimSecond > statSecond){
                int delCount = aimSecond - statSecond;
                imageViews.removeAtRange(statSecond, delCount);
            }
        }

        private void setSubTextVisible(boolean visible){
            // INVISIBLE keeps the text's layout space. The hint replaces the text only when it is
            // non-empty; otherwise the layout's own text remains.
            subText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            if (visible && !TextUtils.isEmpty(hintAddImageText)){
                subText.setText(hintAddImageText);
            }
        }
    }

    public class AuthImageClick implements View.OnClickListener {
        public int position;
        public List<ImageView> views;
        public List<String> paths;

        /**
         * Copies the cached ImageViews at construction, in position order, so later cache changes
         * do not alter this listener's list.
         */
        public AuthImageClick(int position, List<String> paths, SparseArray<ImageView> imageViews) {
            this.position = position;
            this.paths = paths;
            List<ImageView> tempImageViews = new ArrayList<>();
            for (int i = 0; i < imageViews.size(); i++) {
                tempImageViews.add(imageViews.get(imageViews.keyAt(i)));
            }
            this.views = tempImageViews;
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * 显示某个图像的举例弹框
     *
     * @param sampleResType 当前与图像关联的类型文件
     * @param pickType 身份证照片的上传方式
     */
    private void showSampleDialog(int pickType, int sampleResType){
        // The local sample is the default, so any type outside the six listed constants falls back
        // to it; for example, TYPE_HM (2) picks the hm sample and 7 picks the local one.
        int targetResId = R.drawable.sample_upload_local_img;
        switch (sampleResType){
            case TYPE_LOCAL:
                targetResId = R.drawable.sample_upload_local_img;
                break;
            case TYPE_TW:
                targetResId = R.drawable.sample_upload_tw_img;
                break;
            case TYPE_HM:
                targetResId = R.drawable.sample_upload_hm_img;
                break;
            case TYPE_FOREIGN:
                targetResId = R.drawable.sample_upload_foreign_img;
                break;
            case TYPE_JUDGE:
                targetResId = R.drawable.sample_upload_judge_img;
                break;
            case TYPE_COACH:
                targetResId = R.drawable.sample_upload_coach_img;
                break;
        }
        // The pick action runs only from the dialog's callback, after the sample has been shown;
        // pickType 0 opens the album and any other value the camera.
        AuthSampleImagePopupDialog dialog = new AuthSampleImagePopupDialog(activity, targetResId, () -> {
            //如果弹出了举例弹窗，那就只能是通过相册和相机上传本地的身份证照片
            if (pickType == ACTION_PICK_ALBUM){
                UploadImageManagerHelper.getInstance().operationPickFromAlbum(activity);
            } else {
                UploadImageManagerHelper.getInstance().operationPickFromCamera(activity);
            }
        });
        dialog.showDialog();
    }
}
