/*
 * Binds each PopularityRankingEntry into one ranking row: avatar, name, one of two count displays
 * chosen by showCount, and a two-digit rank label. The rank numbering depends on totalSize, which
 * the caller sets with setTotalSize before rows are bound. Implementing LoadMoreModule lets
 * BaseQuickAdapter attach its load-more module to this adapter.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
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
import net.renleria.util.SpanUtils;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class ScdFragmentPopularityAdapter extends BaseQuickAdapter<PopularityRankingEntry, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on every bind to pick the rank numbering; it stays 0 until setTotalSize is called,
     * which selects the scheme that starts at 01.
     */
    public int totalSize;
    /**
     * Used in convert only to load the rank label's typeface.
     */
    public Context context;
    //true 显示人气，false 显示贡献值
    public boolean showCount;

    public ScdFragmentPopularityAdapter(Context context, List<PopularityRankingEntry> data, boolean showCount) {
        super(R.layout.item_fragment_popularity_hot, data);
        this.context = context;
        this.showCount = showCount;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PopularityRankingEntry item) {
        LogoGlide.user(item.getLogo()).into((CircleImageView) baseViewHolder.getView(R.id.item_hot_iv_head));
        baseViewHolder.setText(R.id.item_hot_tv_name,item.getName());

        TextView tvCount = baseViewHolder.getView(R.id.item_hot_tv_count);
        TextView tvContribution = baseViewHolder.getView(R.id.item_hot_tv_contribution);
        // Each branch sets the visibility of both count views and of the sup view, because a
        // recycled row may still carry the other mode's state.
        if (showCount){
            baseViewHolder.setGone(R.id.item_hot_tv_sup,false);
            tvContribution.setVisibility(View.GONE);

            tvCount.setText(item.getCount());
            tvCount.setTextColor(AppUtils.getColor(item.isHome()?R.color.color_D12E21:R.color.color_2354CC));
            Drawable drawable = AppUtils.getDrawable(item.isHome() ? R.drawable.icon_hot_red_home : R.drawable.icon_hot_blue_away);
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // to the minimum size first or the icon would not show.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvCount.setCompoundDrawables(drawable,null,null,null);
            tvCount.setVisibility(View.VISIBLE);
        }else {
            tvCount.setVisibility(View.GONE);
            baseViewHolder.setGone(R.id.item_hot_tv_sup,true);

            // Builds the contribution label and the count as one spanned text, each part in its
            // own colour.
            SpanUtils.with(tvContribution)
                    .append("贡献值 ").setForegroundColor(AppUtils.getColor(R.color.color_8E939E))
                    .append(item.getCount()).setForegroundColor(AppUtils.getColor(R.color.color_FF6221))
                    .create();
            tvContribution.setVisibility(View.VISIBLE);
        }


        TextView item_hot_tv_sort = baseViewHolder.getView(R.id.item_hot_tv_sort);
        // With totalSize 2, position 0 reads 01 and position 1 reads 02, in the bold italic font.
        if (totalSize < 3){
            item_hot_tv_sort.setText("0"+(baseViewHolder.getLayoutPosition()+1));
            item_hot_tv_sort.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
            item_hot_tv_sort.setTypeface(TypefaceUtil.get(context,"italic_black_bold.ttf"));
        }else {
            // Otherwise the rank is position + 4, padded to two digits: position 0 gives 04,
            // position 5 gives 09 and position 6 gives 10 with no padding.
            if (baseViewHolder.getLayoutPosition()+4>=10){
                item_hot_tv_sort.setText(baseViewHolder.getLayoutPosition()+4+"");
            }else {
                item_hot_tv_sort.setText("0"+(baseViewHolder.getLayoutPosition()+4));
            }
            item_hot_tv_sort.setTextColor(AppUtils.getColor(R.color.color_8E939E));
            // Clears the typeface a recycled row may still carry from the first branch.
            item_hot_tv_sort.setTypeface(null);
        }
    }

    /**
     * Only stores the value, so rows already bound keep their labels until they are bound again.
     */
    public void setTotalSize(int total) {
        this.totalSize = total;
    }
}
