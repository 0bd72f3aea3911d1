package shared.core.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import app.common.widget.picker.MediaPicker;
import net.renleria.R;

/**
 * Grid of images to upload: one cell per chosen path, each with a revoke icon, and while fewer
 * than maxCount are chosen a last cell that opens the album picker (MediaPicker.REQUEST_CODE_IMAGE,
 * the result goes to the activity's onActivityResult).
 */
public class UploadImageAdapter extends BaseAdapter {

    public interface ImageActionListener {
        /** An image was removed from the list. */
        void onRevokeBtnClick();

        /** A sample image type to show before picking; 0 for none. */
        int onPopupSampleResType();
    }

    private final Activity activity;
    private final int maxCount;
    private final List<String> dataList;
    private final ImageActionListener listener;
    private boolean borderImageVisible = true;
    private int placeholderResId = R.drawable.authentication_placeholder;
    private String hintAddImageText;

    public UploadImageAdapter(Activity activity, int maxCount, List<String> dataList, ImageActionListener listener) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.dataList = dataList;
        this.listener = listener;
    }

    public void setBorderImageVisible(boolean visible) {
        this.borderImageVisible = visible;
    }

    public void setPlaceHolderImageResId(int resId) {
        this.placeholderResId = resId;
    }

    public void setHintAddImageText(String hintText) {
        this.hintAddImageText = hintText;
    }

    @Override
    public int getCount() {
        // With maxCount 3: no image gives 1 cell (add), 2 images give 3, 3 images give 3.
        return Math.min(dataList.size() + 1, maxCount);
    }

    @Override
    public Object getItem(int position) {
        return position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.layout_authentication_add_image_item, null);
        }
        ImageView imageView = convertView.findViewById(R.id.authentication_upload_image_view);
        ImageView revokeIcon = convertView.findViewById(R.id.authentication_revoke_image_icon);
        TextView subText = convertView.findViewById(R.id.authentication_add_image_sub_text);
        convertView.findViewById(R.id.authentication_upload_image_border)
                .setVisibility(borderImageVisible ? View.VISIBLE : View.GONE);
        if (position < dataList.size()) {
            String path = dataList.get(position);
            File file = TextUtils.isEmpty(path) ? null : new File(path);
            Glide.with(activity).load(file != null && file.exists() ? Uri.fromFile(file) : path).dontAnimate().into(imageView);
            revokeIcon.setVisibility(View.VISIBLE);
            subText.setVisibility(View.GONE);
            revokeIcon.setOnClickListener(v -> {
                dataList.remove(position);
                notifyDataSetChanged();
                listener.onRevokeBtnClick();
            });
            imageView.setOnClickListener(null);
        } else {
            imageView.setImageResource(placeholderResId);
            revokeIcon.setVisibility(View.INVISIBLE);
            subText.setVisibility(View.VISIBLE);
            subText.setText(hintAddImageText);
            imageView.setOnClickListener(v ->
                    MediaPicker.getInstance().openMatisse(activity, maxCount - dataList.size()));
        }
        return convertView;
    }
}
