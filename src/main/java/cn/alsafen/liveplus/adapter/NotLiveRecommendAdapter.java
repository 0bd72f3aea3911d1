/*
 * Binds recommended live rooms for the list shown when nothing is broadcasting. Each row gets a
 * cover image, loaded together with a fallback drawable, plus the hot count and the content name.
 */
package cn.alsafen.liveplus.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.alsafen.liveplus.bean.RecommendLiveEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.LogoGlide;
import net.renleria.view.RoundImageView;

/**
 * 没有直播时的推荐列表  adapter
 */
public class NotLiveRecommendAdapter extends BaseQuickAdapter<RecommendLiveEntry, BaseViewHolder> {

    public NotLiveRecommendAdapter(List<RecommendLiveEntry> data) {
        super(R.layout.item_not_live, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendLiveEntry item) {
        LogoGlide.loadBase(item.getCoverImgUrl(), R.drawable.renleria_bg_play_back_image).into(((RoundImageView) helper.getView(R.id.item_not_live_iv_coverImg)));
        // Null or empty text is written as "" so a recycled row never keeps the previous entry's
        // value.
        helper.setText(R.id.item_not_live_tv_hotCount, !TextUtils.isEmpty(item.getOnlineHotCount()) ? item.getOnlineHotCount() : "");
        helper.setText(R.id.item_not_live_tv_teamName, !TextUtils.isEmpty(item.getContentName()) ? item.getContentName() : "");
    }
}
