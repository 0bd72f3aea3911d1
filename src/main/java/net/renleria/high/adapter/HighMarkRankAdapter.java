/*
 * Binds leaderboard rows with a name, highlight count, avatar and a two-digit rank label, and
 * pages through LoadMoreModule. The label's number, color and font depend on totalSize, which the
 * caller must set through setTotalSize before rows are bound.
 */
package net.renleria.high.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.high.model.HighLivePlayerEntry;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class HighMarkRankAdapter extends BaseQuickAdapter<HighLivePlayerEntry, BaseViewHolder> implements LoadMoreModule {

    public int totalSize;

    public Context context;

    public HighMarkRankAdapter(Context context, List<HighLivePlayerEntry> data) {
        super(R.layout.item_mark_rank, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HighLivePlayerEntry item) {
        holder.setText(R.id.item_mark_rank_tv_name,item.getName());
        holder.setText(R.id.item_mark_rank_tv_count,item.getHighlightCount());
        LogoGlide.user(item.getLogo()).into((CircleImageView) holder.getView(R.id.item_mark_rank_iv_head));
        TextView sort = holder.getView(R.id.item_mark_rank_tv_sort);
        // When totalSize is under 3, ranks count from 01 and use the accent color with a bold
        // italic font. For example, layout position 1 shows 02.
        if (totalSize < 3) {
            sort.setText("0" + (holder.getLayoutPosition() + 1));
            sort.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
            sort.setTypeface(TypefaceUtil.get(context,"italic_black_bold.ttf"));
        } else {
            // Otherwise ranks are offset by 4, so the first row shows 04, and a leading zero is
            // added below 10. Position 5 gives 09 and position 6 gives 10. The color and the null
            // typeface reset any styling left on a recycled view by the highlighted branch.
            if ((holder.getLayoutPosition() + 4) >= 10) {
                sort.setText(String.valueOf(holder.getLayoutPosition() + 4));
            } else {
                sort.setText("0" + (holder.getLayoutPosition() + 4));
            }
            sort.setTextColor(AppUtils.getColor(R.color.color_999999));
            sort.setTypeface(null);
        }
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
