/*
 * Fills each row of a popularity ranking list with an entry's name, count and avatar, plus a rank
 * label. The textMode flag, fixed at construction, picks which of two views in the row is shown.
 * totalSize, set from outside through setTotalSize, picks how ranks are drawn: under 3 they count
 * from 1 in orange with a bold italic font, otherwise they count from 4 in grey with the default
 * font.
 */
package cn.alsafen.liveplus.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.alsafen.liveplus.bean.PopularityRankingEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

/**
 * 人气排行
 */
public class PopularityAdapter extends BaseQuickAdapter<PopularityRankingEntry, BaseViewHolder> implements LoadMoreModule {

    public boolean textMode;

    public Context context;

    public int totalSize;

    public PopularityAdapter(Context context, List<PopularityRankingEntry> data, boolean textMode) {
        super(R.layout.item_popularity_hot_list, data);
        this.context = context;
        this.textMode = textMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PopularityRankingEntry item) {
        helper.setText(R.id.item_hot_tv_name, item.getName())
                .setText(R.id.item_hot_tv_count, item.getCount());
        LogoGlide.user(item.getLogo()).into((CircleImageView) helper.getView(R.id.item_hot_iv_head));
        if (textMode) {
            helper.setGone(R.id.item_hot_iv_icon, false);
            helper.setGone(R.id.item_hot_tv_text, true);
        } else {
            helper.setGone(R.id.item_hot_iv_icon, true);
            helper.setGone(R.id.item_hot_tv_text, false);
        }
        TextView tvSort = (TextView) helper.getView(R.id.item_hot_tv_sort);
        if (totalSize < 3) {
            tvSort.setText("0" + (helper.getLayoutPosition() + 1));
            tvSort.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
            tvSort.setTypeface(TypefaceUtil.get(context, "italic_black_bold.ttf"));
        } else {
            // Numbering starts at 4 in this branch and is padded to two digits: position 5 gives 9
            // and shows "09", position 6 gives 10 and shows "10".
            if (helper.getLayoutPosition() + 4 >= 10) {
                tvSort.setText(String.valueOf(helper.getLayoutPosition() + 4));
            } else {
                tvSort.setText("0" + (helper.getLayoutPosition() + 4));
            }
            tvSort.setTextColor(AppUtils.getColor(R.color.color_999999));
            // Resetting the typeface matters because rows are recycled, and a reused view may
            // still carry the italic font from the other branch.
            tvSort.setTypeface(null);
        }
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
