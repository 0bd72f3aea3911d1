/*
 * Binds popularity ranking entries to list rows, showing each entry's name, count, avatar and a
 * two-digit rank label. The rank scheme depends on totalSize, which callers set through
 * setTotalSize before rows are bound. Below 3, rows are numbered from 01 in a highlight color and
 * a bold italic font. Otherwise numbering starts at 04 in gray plain text. Paging comes from
 * LoadMoreModule.
 */
package cn.alsafen.liveplus.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
 * 热度榜单列表
 */
public class FragmentPopularityAdapter extends BaseQuickAdapter<PopularityRankingEntry, BaseViewHolder> implements LoadMoreModule {

    public Context context;
    /**
     * Chooses the numbering scheme in convert. It stays 0 until setTotalSize is called, so the
     * highlighted branch is taken by default.
     */
    public int totalSize;

    public FragmentPopularityAdapter(Context context, List<PopularityRankingEntry> data) {
        super(R.layout.item_popular_fragment_list, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PopularityRankingEntry item) {
        helper.setText(R.id.item_popular_tv_name, item.getName());
        helper.setText(R.id.item_popular_tv_count, item.getCount());
        LogoGlide.user(item.getLogo()).into(((CircleImageView) helper.getView(R.id.item_popular_iv_head)));

        TextView sort = helper.getView(R.id.item_popular_tv_sort);
        // With fewer than 3 entries the rank is layout position + 1 with a leading 0, so position
        // 1 shows "02".
        if (totalSize < 3){
            sort.setText("0" + (helper.getLayoutPosition() + 1));
            sort.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
            Typeface myTypeface = TypefaceUtil.get(context,"italic_black_bold.ttf");
            sort.setTypeface(myTypeface);
        }else{
            // The rank is position + 4, and a leading 0 is added only below 10: position 2 gives
            // "06" and position 6 gives "10".
            if(helper.getLayoutPosition() + 4 >= 10){
                sort.setText(String.valueOf((helper.getLayoutPosition() + 4)));
            }else{
                sort.setText("0" + (helper.getLayoutPosition() + 4));
            }
            sort.setTextColor(AppUtils.getColor(R.color.color_999999));
            // A null typeface clears the bold font that a recycled row may still carry from the
            // other branch.
            sort.setTypeface(null);
        }
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
