/*
 * Lists GameLiveRecord clips, each row with a description, a status label and a thumbnail frame
 * read from the clip's file. The thumbnail falls back to a default cover when there is no path or
 * no frame is returned.
 */
package net.renleria.game.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.db.GameLiveRecord;

import app.common.media.FileUtils;
import shared.core.record.ActionUtils;

public class PendingVideoAdapter extends BaseQuickAdapter<GameLiveRecord, BaseViewHolder> {

    public PendingVideoAdapter(List<GameLiveRecord> data) {
        super(R.layout.item_pending_video, data);
    }

    /**
     * Null flags count as false. Generated plus uploaded gives the finished label, generated alone
     * gives the uploading label, and any record not generated gives the editing label.
     */
    private String getStatusText(GameLiveRecord item) {
        if (item.getGenerated() != null && item.getGenerated()) {
            if (item.getUploaded() != null && item.getUploaded())
                return "处理完毕";
            else
                return "上传中...";
        } else
            return "剪辑中...";
    }

    @Override
    public void convert(BaseViewHolder helper, GameLiveRecord item) {
        // The concatenation belongs only to the else branch. A named record shows just its name,
        // and an unnamed one shows "? " followed by the action text.
        helper.setText(R.id.item_pending_tv_desc, !TextUtils.isEmpty(item.getPlayerName()) ? item.getPlayerName() : "? " + ActionUtils.getActionStr(item.getAction()));

        helper.setText(R.id.item_pending_tv_status, getStatusText(item));

        ImageView ivThumbnail = helper.getView(R.id.item_pending_iv_thumbnail);
        if (!TextUtils.isEmpty(item.getPath())) {
            Bitmap bitmap = FileUtils.getVideoFrame(item.getPath());
            if (bitmap != null)
                ivThumbnail.setImageBitmap(bitmap);
            else
                ivThumbnail.setImageResource(R.drawable.icon_live_cover_default);
        } else
            ivThumbnail.setImageResource(R.drawable.icon_live_cover_default);
    }
}
