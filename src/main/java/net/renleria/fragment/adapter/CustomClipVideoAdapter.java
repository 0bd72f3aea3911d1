/*
 * Binds each clip video entry to a list row with its name, duration, status label, remaining-days
 * tip and cover. It also marks the row whose url matches the playing url. selectUrl stores that
 * url and rebinds every row, so the highlight moves from the old row to the new one.
 */
package net.renleria.fragment.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.CustomClipVideoEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.round.RoundedImageView;

import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;
import shared.core.util.DateUtils;

public class CustomClipVideoAdapter extends BaseQuickAdapter<CustomClipVideoEntry, BaseViewHolder> {

    //当前播放地址
    private String playingUrl;

    public CustomClipVideoAdapter(List<CustomClipVideoEntry> data) {
        super(R.layout.item_custom_clip_video, data);
    }

    public void selectUrl(String url) {
        playingUrl = url;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CustomClipVideoEntry item) {
        helper.setText(R.id.itemCustomTvName, item.getName());
        // Duration is stored as text and parsed as a double, so a non-numeric, non-empty value
        // throws NumberFormatException; an empty value shows a blank.
        helper.setText(R.id.itemCustomTvDuration, !TextUtils.isEmpty(item.getDuration()) ? DateUtils.getVideoFormatTime(Double.parseDouble(item.getDuration())) : "");

        // The status label is visible only when the status equals 1.
        helper.setGone(R.id.itemCustomTvStatus, item.getStatus() != 1);
        helper.setGone(R.id.itemCustomTvDeleteTip, TextUtils.isEmpty(item.getRemainDays()));
        helper.setText(R.id.itemCustomTvDeleteTip, !TextUtils.isEmpty(item.getRemainDays()) ? StringUtil.getStringId(R.string.remain_days, item.getRemainDays()) : "");

        RoundedImageView iv = helper.getView(R.id.itemCustomIvCover);
        LogoGlide.loadBase(item.getCoverUrl(), R.drawable.renleria_bg_beauty_camera_back_image)
                .into(iv);

        if (playingUrl != null && TextUtils.equals(playingUrl, item.getUrl())) {
            helper.setGone(R.id.itemCustomLlPlaying, false);
            iv.setBorderColor(AppUtils.getColor(R.color.color_FF6221));
            iv.setBorderWidth(4.0F);
        } else {
            helper.setGone(R.id.itemCustomLlPlaying, true);
            iv.setBorderColor(AppUtils.getColor(R.color.transparent));
            iv.setBorderWidth(0.0F);
        }

    }


}
