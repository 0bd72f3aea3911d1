/*
 * Binds one ranked row of a hot-list card, showing either a competition (league name and emblem)
 * or a subject (subject name and logo) depending on the type given at construction. Rows with a
 * hot value get a numeric rank computed by rankOf from the adapter's current data. Rows without
 * one show the topping icon instead of a number.
 */
package net.renleria.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.search.entry.HotData;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;

public class HotDataAdapter extends BaseQuickAdapter<HotData, BaseViewHolder> {

    /**
     * Either TYPE_COMPETITION or TYPE_SUBJECT; any value other than TYPE_COMPETITION is bound as a
     * subject row.
     */
    private int type;

    /**
     * Rank of the row being bound, counted over the items that have a hot value, in list order
     * up to and including that row.
     */
    private int sortIndex = 1;
    /**
     * Same role as sortIndex, for subject rows; each bind overwrites it with rankOf before it is
     * shown.
     */
    private int subSortIndex = 1;

    public static final int TYPE_COMPETITION = 0;
    public static final int TYPE_SUBJECT = 1;

    public HotDataAdapter(List<HotData> data, int type) {
        super(R.layout.item_hot_data_comp_or_sub, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, HotData item) {
        if (type == TYPE_COMPETITION) {
            // setGone(id, true) hides a view, so a ranked row hides the topping icon and shows the
            // rank text.
            if(StringUtil.isNotEmpty(item.getHot())){
                helper.setGone(R.id.item_hot_data_iv_topping,true);
                helper.setGone(R.id.item_hot_data_tv_sort,false);
                // Example: data [A hot, B no hot, C hot] gives C rank 2, and ranks 1 to 3 get the
                // accent color.
                sortIndex = rankOf(item);
                helper.setTextColor(R.id.item_hot_data_tv_sort, AppUtils.getColor(sortIndex<=3? R.color.color_FF6221 : R.color.color_222222));
                helper.setText(R.id.item_hot_data_tv_sort,String.valueOf(sortIndex));
                sortIndex++;
            }else{
                helper.setGone(R.id.item_hot_data_iv_topping,false);
                helper.setGone(R.id.item_hot_data_tv_sort,true);
            }
            LogoGlide.league(item.getEmblemUrl()).into((CircleImageView) helper.getView(R.id.item_hot_data_iv_logo));
            helper.setText(R.id.item_hot_data_tv_name, item.getLeagueName());

        }else {
            if(StringUtil.isNotEmpty(item.getHot())){
                helper.setGone(R.id.item_hot_data_iv_topping,true);
                helper.setGone(R.id.item_hot_data_tv_sort,false);
                subSortIndex = rankOf(item);
                helper.setTextColor(R.id.item_hot_data_tv_sort, AppUtils.getColor(subSortIndex<=3? R.color.color_FF6221 : R.color.color_222222));
                helper.setText(R.id.item_hot_data_tv_sort,String.valueOf(subSortIndex));
                subSortIndex++;
            }else{
                helper.setGone(R.id.item_hot_data_iv_topping,false);
                helper.setGone(R.id.item_hot_data_tv_sort,true);
            }
            LogoGlide.league(item.getLogo()).into((CircleImageView) helper.getView(R.id.item_hot_data_iv_logo));
            helper.setText(R.id.item_hot_data_tv_name, StringUtil.isNotEmpty(item.getSubjectName())? item.getSubjectName() : "");
        }
    }

    /**
     * Counts hot items from the start of the list up to and including item, matched by reference,
     * so an equal but distinct object does not stop the scan; if item is absent the result is the
     * total number of hot items.
     */
    private int rankOf(HotData item) {
        int rank = 0;
        for (HotData data : getData()) {
            if (StringUtil.isNotEmpty(data.getHot())) {
                rank++;
            }
            if (data == item) {
                break;
            }
        }
        return rank;
    }

}
